/*
 * Gives typed access to the dialog_comment layout: a close image, three RatingBar views and a
 * submit text view under a ConstraintLayout root. Both inflate overloads end in bind, which looks
 * up the five children by id. It returns a binding only when all five are present; otherwise it
 * throws an exception naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.dailymeiyu.R;
import com.example.dailymeiyu.view.RatingBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * View Binding 绑定的类。
 */
public final class DialogCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  /**
   * RatingBar here is the app's own class imported from com.example.dailymeiyu.view, not
   * android.widget.RatingBar, so bind casts found views to that type.
   */
  @NonNull
  public final RatingBar courseLevel;

  @NonNull
  public final RatingBar helpCourse;

  @NonNull
  public final RatingBar starCourse;

  @NonNull
  public final AppCompatTextView submit;

  /**
   * Private, so a binding exists only once bind has found every child.
   */
  private DialogCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull RatingBar courseLevel,
      @NonNull RatingBar helpCourse, @NonNull RatingBar starCourse,
      @NonNull AppCompatTextView submit) {
    this.rootView = rootView;
    this.close = close;
    this.courseLevel = courseLevel;
    this.helpCourse = helpCourse;
    this.starCourse = starCourse;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root that bind expects,
    // even when a parent is given.
    View root = inflater.inflate(R.layout.dialog_comment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Lookups run in the order close, course_level, help_course, star_course, submit. If
    // help_course is absent, id still holds R.id.help_course when the break jumps out, and
    // star_course and submit are never searched.
    missingId: {
      id = com.example.dailymeiyu.R.id.close;
      AppCompatImageView close = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.course_level;
      RatingBar courseLevel = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (courseLevel == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.help_course;
      RatingBar helpCourse = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (helpCourse == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.star_course;
      RatingBar starCourse = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (starCourse == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.submit;
      AppCompatTextView submit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new DialogCommentBinding((ConstraintLayout) rootView, close, courseLevel, helpCourse,
          starCourse, submit);
    }
    // Turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
