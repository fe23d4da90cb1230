/*
 * Binds the item_coures_video layout, whose root is a LinearLayoutCompat, to its two text views.
 * inflate builds the tree and passes it to bind, which finds time_total, then title_course, and
 * throws naming whichever is missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dailymeiyu.R;

public final class CourseVideoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView timeTotalView;

  @NonNull
  public final AppCompatTextView titleCourseView;

  private CourseVideoItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView timeTotalView, @NonNull AppCompatTextView titleCourseView) {
    this.rootView = rootView;
    this.timeTotalView = timeTotalView;
    this.titleCourseView = titleCourseView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off and done by addView below, so the inflater returns the item root
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.item_coures_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseVideoItemBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last; it is reported if that view is missing.
    int id;
    // id is set before each lookup: if time_total is found but title_course is not, the break
    // leaves id on title_course and the exception names it.
    missingId: {
      id = R.id.time_total;
      AppCompatTextView timeTotalView = ViewBindings.findChildViewById(rootView, id);
      if (timeTotalView == null) {
        break missingId;
      }

      id = R.id.title_course;
      AppCompatTextView titleCourseView = ViewBindings.findChildViewById(rootView, id);
      if (titleCourseView == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; any other root type throws ClassCastException here.
      return new CourseVideoItemBinding((LinearLayoutCompat) rootView, timeTotalView,
          titleCourseView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
