package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.R;

/**
 * Binding for dialog_loading. The root must be a FrameLayout holding an image and a tv child.
 */
public final class LoadingDialogBinding implements a4.c_2 {
  @h.e0_2
  private final FrameLayout rootLayout;

  @h.e0_2
  public final ImageView image;

  @h.e0_2
  public final TextView tv;

  private LoadingDialogBinding(@h.e0_2 FrameLayout rootLayout, @h.e0_2 ImageView image,
      @h.e0_2 TextView tv) {
    this.rootLayout = rootLayout;
    this.image = image;
    this.tv = tv;
  }

  @h.e0_2
  @Override
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @h.e0_2
  public static LoadingDialogBinding inflate(@h.e0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @h.e0_2
  public static LoadingDialogBinding inflate(@h.e0_2 LayoutInflater inflater,
      @h.g0 ViewGroup parent, boolean attachToParent) {
    // The layout comes from the app's R, written out in full because R is imported from Glide.
    View root = inflater.inflate(com.example.dailymeiyu.R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @h.e0_2
  public static LoadingDialogBinding bind(@h.e0_2 View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Plain R here is Glide's R class, so this id comes from the library while tv's id comes
      // from the app. Changing the import changes which id is looked up.
      id = R.id.image;
      ImageView image = (ImageView) a4.d_2.a(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.tv;
      TextView tv = (TextView) a4.d_2.a(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new LoadingDialogBinding((FrameLayout) rootView, image, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
