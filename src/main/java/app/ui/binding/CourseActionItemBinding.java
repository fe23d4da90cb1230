/*
 * Gives typed access to the views of the item_course_action layout: a rounded-corner image, a
 * plain view drawn over it and two text views. Both inflate overloads end in bind, and callers can
 * also pass an existing root to bind directly. bind looks up each child by id in a fixed order and
 * builds the instance only when every lookup succeeds. If a lookup fails, it throws with the
 * resource name of the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dailymeiyu.R;
import com.example.dailymeiyu.view.RoundCornerImageView;

/**
 * Holds the root view and the four children once, so callers read final fields instead of
 * searching the view tree again.
 */
public final class CourseActionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView bgImg;

  @NonNull
  public final View fuckMask;

  @NonNull
  public final AppCompatTextView textLeft;

  @NonNull
  public final AppCompatTextView textRight;

  private CourseActionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView bgImg, @NonNull View fuckMask,
      @NonNull AppCompatTextView textLeft, @NonNull AppCompatTextView textRight) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.fuckMask = fuckMask;
    this.textLeft = textLeft;
    this.textRight = textRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the returned view is the layout
    // root itself and not the parent that bind would otherwise receive.
    View root = inflater.inflate(R.layout.item_course_action, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here; the
    // one-argument overload passes null with false and never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseActionItemBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so after a break it still holds the id of the view that
    // was absent.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, so the constructor
    // runs only when all four children were found.
    missingId: {
      id = R.id.bg_img;
      RoundCornerImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.fuck_mask;
      View fuckMask = ViewBindings.findChildViewById(rootView, id);
      if (fuckMask == null) {
        break missingId;
      }

      id = R.id.text_left;
      AppCompatTextView textLeft = ViewBindings.findChildViewById(rootView, id);
      if (textLeft == null) {
        break missingId;
      }

      id = R.id.text_right;
      AppCompatTextView textRight = ViewBindings.findChildViewById(rootView, id);
      if (textRight == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException and not with the missing-id message.
      return new CourseActionItemBinding((ConstraintLayout) rootView, bgImg, fuckMask, textLeft,
          textRight);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name,
    // so the message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
