/*
 * Gives typed access to the five required children of the item_image_show layout: a close image,
 * two RoundCornerImageView children, and two containers. inflate creates the tree and passes the
 * root to bind. bind checks the children in declaration order and builds an instance only when
 * every one is present. If one is absent, bind throws a NullPointerException that names the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dailymeiyu.R;
import com.example.dailymeiyu.view.RoundCornerImageView;

public final class ItemImageShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView close;

  /**
   * Two separate RoundCornerImageView children, found under different ids, so each must exist in
   * the layout.
   */
  @NonNull
  public final RoundCornerImageView image;

  @NonNull
  public final RoundCornerImageView img;

  @NonNull
  public final LinearLayoutCompat loadImg;

  @NonNull
  public final ConstraintLayout updateImg;

  /**
   * Private; bind is the only caller, after each argument has been confirmed non-null.
   */
  private ItemImageShowBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView close,
      @NonNull RoundCornerImageView image, @NonNull RoundCornerImageView img,
      @NonNull LinearLayoutCompat loadImg, @NonNull ConstraintLayout updateImg) {
    this.root = root;
    this.close = close;
    this.image = image;
    this.img = img;
    this.loadImg = loadImg;
    this.updateImg = updateImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemImageShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; attachment is explicit so bind receives the
    // layout root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_image_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageShowBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // This id constant comes from the Glide library's R class, not the app's. The lookup and any
      // failure message use whatever integer that constant holds.
      id = com.bumptech.glide.R.id.image;
      RoundCornerImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img;
      RoundCornerImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.load_img;
      LinearLayoutCompat loadImg = ViewBindings.findChildViewById(rootView, id);
      if (loadImg == null) {
        break missingId;
      }

      id = R.id.update_img;
      ConstraintLayout updateImg = ViewBindings.findChildViewById(rootView, id);
      if (updateImg == null) {
        break missingId;
      }

      // Reached only with all five children found. The cast requires the layout's root element to
      // be a ConstraintLayout.
      return new ItemImageShowBinding((ConstraintLayout) rootView, close, image, img, loadImg,
          updateImg);
    }
    // The integer id is turned into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
