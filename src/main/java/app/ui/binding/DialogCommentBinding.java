package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.dailymeiyu.R;
import com.example.dailymeiyu.view.RatingBar;

import a4.c_2;
import a4.d_2;
import h.e0_2;
import h.g0;

/**
 * View Binding 绑定的类。
 */
public final class DialogCommentBinding implements c_2 {
  @e0_2
  private final ConstraintLayout rootView;

  @e0_2
  public final AppCompatImageView close;

  @e0_2
  public final RatingBar courseLevel;

  @e0_2
  public final RatingBar helpCourse;

  @e0_2
  public final RatingBar starCourse;

  @e0_2
  public final AppCompatTextView submit;

  /**
   * Private, so instances come only from bind, and bind calls this only after every child has been
   * found non-null.
   */
  private DialogCommentBinding(@e0_2 ConstraintLayout rootView,
      @e0_2 AppCompatImageView close, @e0_2 RatingBar courseLevel,
      @e0_2 RatingBar helpCourse, @e0_2 RatingBar starCourse,
      @e0_2 AppCompatTextView submit) {
    this.rootView = rootView;
    this.close = close;
    this.courseLevel = courseLevel;
    this.helpCourse = helpCourse;
    this.starCourse = starCourse;
    this.submit = submit;
  }

  @Override
  @e0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @e0_2
  public static DialogCommentBinding inflate(@e0_2 LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container, and the
    // root is never attached.
    return inflate(inflater, null, false);
  }

  @e0_2
  public static DialogCommentBinding inflate(@e0_2 LayoutInflater inflater,
      @g0 ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout attributes, and attaching waits for addView
    // below. Passing true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @e0_2
  public static DialogCommentBinding bind(@e0_2 View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = com.example.dailymeiyu.R.id.close;
      AppCompatImageView close = (AppCompatImageView) d_2.a(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.course_level;
      RatingBar courseLevel = (RatingBar) d_2.a(rootView, id);
      if (courseLevel == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.help_course;
      RatingBar helpCourse = (RatingBar) d_2.a(rootView, id);
      if (helpCourse == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.star_course;
      RatingBar starCourse = (RatingBar) d_2.a(rootView, id);
      if (starCourse == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.submit;
      AppCompatTextView submit = (AppCompatTextView) d_2.a(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogCommentBinding((ConstraintLayout) rootView, close, courseLevel, helpCourse,
          starCourse, submit);
    }
    // id still holds the lookup that failed, so the message names the first missing child. For
    // example: "Missing required view with ID: com.example.dailymeiyu:id/close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
