/*
 * Gives typed access to the item_image layout: a RoundedSquareImageView and a state icon under a
 * ConstraintLayout root. inflate builds the tree and hands it to bind. bind resolves both children
 * and throws with the missing view's resource name if either is absent. The resolved views are
 * fixed in final fields by the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.R;
import com.example.dailymeiyu.util.picselect.RoundedSquareImageView;

public final class ItemImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the image id from Glide's R class, imported here as R, and cast to
   * RoundedSquareImageView.
   */
  @NonNull
  public final RoundedSquareImageView image;

  @NonNull
  public final AppCompatImageView state;

  private ItemImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedSquareImageView image, @NonNull AppCompatImageView state) {
    this.rootView = rootView;
    this.image = image;
    this.state = state;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root and not parent. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(com.example.dailymeiyu.R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.image;
      RoundedSquareImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.state;
      AppCompatImageView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // Reached only when image and state were both found. The root must be a ConstraintLayout for
      // this cast to succeed.
      return new ItemImageBinding((ConstraintLayout) rootView, image, state);
    }
    // id holds the value from the lookup that broke out, which is the view named in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
