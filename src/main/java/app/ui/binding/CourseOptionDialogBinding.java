/*
 * Binds the dialog_course_opt layout to eleven typed fields: ten child views looked up by id, and
 * the ConstraintLayout root, which appears twice, as rootView and as mainLayout. inflate builds
 * the tree and delegates to bind, which checks the children in a fixed order and stops at the
 * first missing one, throwing an exception that names it. Fields are final, so each one refers to
 * the same view for as long as the binding lives.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dailymeiyu.R;

public final class CourseOptionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adjustingLayout;

  /**
   * Holds the same object as rootView, so reading mainLayout and calling getRoot give one view,
   * not two.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final LinearLayoutCompat allViewLayout;

  @NonNull
  public final ConstraintLayout askForLeaveLayout;

  @NonNull
  public final AppCompatTextView askForLeaveDateView;

  @NonNull
  public final AppCompatTextView askForLeaveTextView;

  @NonNull
  public final LinearLayoutCompat closeLayout;

  @NonNull
  public final ConstraintLayout remakeCourseLayout;

  @NonNull
  public final AppCompatTextView removeCourseView;

  @NonNull
  public final AppCompatImageView rightNextView;

  @NonNull
  public final ConstraintLayout shareCourseLayout;

  private CourseOptionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adjustingLayout, @NonNull ConstraintLayout mainLayout,
      @NonNull LinearLayoutCompat allViewLayout, @NonNull ConstraintLayout askForLeaveLayout,
      @NonNull AppCompatTextView askForLeaveDateView, @NonNull AppCompatTextView askForLeaveTextView,
      @NonNull LinearLayoutCompat closeLayout, @NonNull ConstraintLayout remakeCourseLayout,
      @NonNull AppCompatTextView removeCourseView, @NonNull AppCompatImageView rightNextView,
      @NonNull ConstraintLayout shareCourseLayout) {
    this.rootView = rootView;
    this.adjustingLayout = adjustingLayout;
    this.mainLayout = mainLayout;
    this.allViewLayout = allViewLayout;
    this.askForLeaveLayout = askForLeaveLayout;
    this.askForLeaveDateView = askForLeaveDateView;
    this.askForLeaveTextView = askForLeaveTextView;
    this.closeLayout = closeLayout;
    this.remakeCourseLayout = remakeCourseLayout;
    this.removeCourseView = removeCourseView;
    this.rightNextView = rightNextView;
    this.shareCourseLayout = shareCourseLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseOptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseOptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off here and done by addView below, so the inflater returns the layout
    // root itself rather than the parent.
    View root = inflater.inflate(R.layout.dialog_course_opt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseOptionDialogBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last; it is reported if that view is missing.
    int id;
    // id is set before each lookup, so a break leaves it on the missing view: if adjusting and
    // all_view exist but ask_for_leave does not, the message names ask_for_leave.
    missingId: {
      id = R.id.adjusting;
      ConstraintLayout adjustingLayout = ViewBindings.findChildViewById(rootView, id);
      if (adjustingLayout == null) {
        break missingId;
      }

      // Not looked up: the root itself is used, so id stays at R.id.adjusting and no null check
      // happens; the cast throws ClassCastException if the root is another type.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.all_view;
      // The generic lookup casts to the declared type on return, so a view of another class under
      // this id throws ClassCastException instead of breaking out.
      LinearLayoutCompat allViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (allViewLayout == null) {
        break missingId;
      }

      id = R.id.ask_for_leave;
      ConstraintLayout askForLeaveLayout = ViewBindings.findChildViewById(rootView, id);
      if (askForLeaveLayout == null) {
        break missingId;
      }

      id = R.id.ask_for_leave_date;
      AppCompatTextView askForLeaveDateView = ViewBindings.findChildViewById(rootView, id);
      if (askForLeaveDateView == null) {
        break missingId;
      }

      id = R.id.ask_for_leave_text;
      AppCompatTextView askForLeaveTextView = ViewBindings.findChildViewById(rootView, id);
      if (askForLeaveTextView == null) {
        break missingId;
      }

      id = R.id.close;
      LinearLayoutCompat closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.remake_course;
      ConstraintLayout remakeCourseLayout = ViewBindings.findChildViewById(rootView, id);
      if (remakeCourseLayout == null) {
        break missingId;
      }

      id = R.id.remove_course;
      AppCompatTextView removeCourseView = ViewBindings.findChildViewById(rootView, id);
      if (removeCourseView == null) {
        break missingId;
      }

      id = R.id.right_next;
      AppCompatImageView rightNextView = ViewBindings.findChildViewById(rootView, id);
      if (rightNextView == null) {
        break missingId;
      }

      id = R.id.share_course;
      ConstraintLayout shareCourseLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareCourseLayout == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; rootView is passed both as the root and as
      // mainLayout.
      return new CourseOptionDialogBinding((ConstraintLayout) rootView, adjustingLayout, mainLayout,
          allViewLayout, askForLeaveLayout, askForLeaveDateView, askForLeaveTextView, closeLayout,
          remakeCourseLayout, removeCourseView, rightNextView, shareCourseLayout);
    }
    // The resource name of the id left by the break becomes the message of the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
