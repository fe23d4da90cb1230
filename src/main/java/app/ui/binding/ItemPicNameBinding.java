/*
 * Gives typed access to the item_pic_name layout: one image and one text view under a
 * LinearLayoutCompat root. inflate builds the view tree and passes its root to bind. bind finds
 * both children, then calls the private constructor, or throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dailymeiyu.R;

public final class ItemPicNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatTextView name;

  private ItemPicNameBinding(@NonNull LinearLayoutCompat root,
      @NonNull AppCompatImageView imageOne, @NonNull AppCompatTextView name) {
    this.root = root;
    this.imageOne = imageOne;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static ItemPicNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below does any attaching, so bind sees this
    // layout's root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_pic_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicNameBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // The labeled block lets either failed lookup skip to the throw with id set to the failing id.
    // If image_one and name are both missing, only image_one is reported.
    missingId: {
      id = R.id.image_one;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayoutCompat; another root class
      // throws ClassCastException here.
      return new ItemPicNameBinding((LinearLayoutCompat) rootView, imageOne, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
