/*
 * Binds the dialog_course_toast layout to six typed child views and its ConstraintLayout root.
 * inflate builds the tree and passes it to bind. bind looks up each child in a fixed order and
 * throws naming the first id it cannot find; on success every field is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dailymeiyu.R;

public final class CourseToastDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnLeftView;

  @NonNull
  public final AppCompatTextView btnRightView;

  @NonNull
  public final AppCompatImageView closeView;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  /**
   * Typed as the platform TextView, so any TextView subclass in the layout under this id binds
   * here; the same holds for contentTextView.
   */
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView contentTextView;

  private CourseToastDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnLeftView, @NonNull AppCompatTextView btnRightView,
      @NonNull AppCompatImageView closeView, @NonNull LinearLayoutCompat contentLayout,
      @NonNull TextView titleView, @NonNull TextView contentTextView) {
    this.rootView = rootView;
    this.btnLeftView = btnLeftView;
    this.btnRightView = btnRightView;
    this.closeView = closeView;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.contentTextView = contentTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseToastDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseToastDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off and done by addView below, so the inflater returns the layout root
    // itself, which bind expects.
    View root = inflater.inflate(R.layout.dialog_course_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseToastDialogBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last; it is reported if that view is missing.
    int id;
    // id is set before each lookup, so a break leaves it on the missing view: if btn_left is found
    // but btn_right is not, the exception names btn_right.
    missingId: {
      id = R.id.btn_left;
      AppCompatTextView btnLeftView = ViewBindings.findChildViewById(rootView, id);
      if (btnLeftView == null) {
        break missingId;
      }

      id = R.id.btn_right;
      AppCompatTextView btnRightView = ViewBindings.findChildViewById(rootView, id);
      if (btnRightView == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // This constant comes from Glide's R class, not the app's, so the layout's view must carry
      // that same id value to be found.
      id = com.bumptech.glide.R.id.title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root must be a ConstraintLayout or the cast
      // throws.
      return new CourseToastDialogBinding((ConstraintLayout) rootView, btnLeftView, btnRightView,
          closeView, contentLayout, titleView, contentTextView);
    }
    // The id left by the break is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
