/*
 * Binds the item_reporting_course layout's two text views, a description and a title, beneath a
 * ConstraintLayout root. inflate loads the layout and passes the root to bind. bind looks up
 * tv_course_des and then tv_course_title, and throws naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dailymeiyu.R;

public final class ItemReportingCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView courseDes;

  @NonNull
  public final TextView courseTitle;

  private ItemReportingCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView courseDes, @NonNull TextView courseTitle) {
    this.rootView = rootView;
    this.courseDes = courseDes;
    this.courseTitle = courseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportingCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportingCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reporting_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportingCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The description is checked before the title, so when both are missing the error names
      // tv_course_des.
      id = R.id.tv_course_des;
      TextView courseDes = ViewBindings.findChildViewById(rootView, id);
      if (courseDes == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView courseTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after both text views are found, so a wrong root
      // type throws ClassCastException here.
      return new ItemReportingCourseBinding((ConstraintLayout) rootView, courseDes, courseTitle);
    }
    // Reached only by a break, so id is the failing lookup and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
