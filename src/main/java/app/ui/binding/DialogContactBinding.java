/*
 * Gives typed access to the dialog_contact layout, whose ConstraintLayout root holds three image
 * views and four text views. Either inflate overload inflates the layout and passes its root to
 * bind. bind looks up the seven children in a fixed order and builds the binding only when every
 * one is found. Otherwise it throws an exception naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.dailymeiyu.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * View Binding 绑定的类。
 */
public final class DialogContactBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bottomText1;

  @NonNull
  public final AppCompatTextView bottomText2;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView erweimaImg;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView saveImg;

  /**
   * Private, so every instance comes from bind with all seven views already found and cast.
   */
  private DialogContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bottomText1, @NonNull AppCompatTextView bottomText2,
      @NonNull AppCompatImageView close, @NonNull AppCompatImageView erweimaImg,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView saveImg) {
    this.rootView = rootView;
    this.bottomText1 = bottomText1;
    this.bottomText2 = bottomText2;
    this.close = close;
    this.erweimaImg = erweimaImg;
    this.image = image;
    this.name = name;
    this.saveImg = saveImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root and not the parent; any attaching
    // happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_contact, parent, false);
    // Attaching needs a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The order of the lookups decides the error message. With both bottom_text2 and erweima_img
    // absent, the search stops at bottom_text2, so only that name appears in the exception.
    missingId: {
      id = com.example.dailymeiyu.R.id.bottom_text1;
      // Returns null when no view below rootView has this id; the cast assumes the layout declares
      // an AppCompatTextView there.
      AppCompatTextView bottomText1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomText1 == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.bottom_text2;
      AppCompatTextView bottomText2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomText2 == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.close;
      AppCompatImageView close = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.erweima_img;
      AppCompatImageView erweimaImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (erweimaImg == null) {
        break missingId;
      }

      id = com.bumptech.glide.R.id.image;
      AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.name;
      AppCompatTextView name = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.save_img;
      AppCompatTextView saveImg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (saveImg == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast of the root to ConstraintLayout is
      // the final check.
      return new DialogContactBinding((ConstraintLayout) rootView, bottomText1, bottomText2, close,
          erweimaImg, image, name, saveImg);
    }
    // id holds the lookup that failed, so its resource name identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
