/*
 * Gives typed access to the views of the item_course layout: a collection-time label, a rounded
 * course image, a tag and the course title and description text views, all under a
 * LinearLayoutCompat root. Callers either use an inflate overload, which inflates the layout,
 * optionally attaches it and then calls bind, or call bind on a view they already have. bind
 * resolves the five ids in a fixed order and stops at the first one that is absent. In that case
 * it throws, and the message carries that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dailymeiyu.R;
import com.example.dailymeiyu.view.RoundCornerImageView;

/**
 * Each instance pairs one inflated root with its five children. The fields are final and are set
 * only by the private constructor, so a binding can only come from bind.
 */
public final class CourseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView collectTime;

  @NonNull
  public final RoundCornerImageView courseImg;

  @NonNull
  public final AppCompatTextView tag;

  @NonNull
  public final TextView tvCourseDes;

  @NonNull
  public final TextView tvCourseTitle;

  private CourseItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView collectTime, @NonNull RoundCornerImageView courseImg,
      @NonNull AppCompatTextView tag, @NonNull TextView tvCourseDes,
      @NonNull TextView tvCourseTitle) {
    this.rootView = rootView;
    this.collectTime = collectTime;
    this.courseImg = courseImg;
    this.tag = tag;
    this.tvCourseDes = tvCourseDes;
    this.tvCourseTitle = tvCourseTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the call returns the item root, which bind needs.
    // Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemBinding bind(@NonNull View rootView) {
    // id records the current lookup, so the throw at the end can report which view was missing.
    int id;
    missingId: {
      // Lookups run in this fixed order. If several views are absent, only the first in this order
      // is named in the exception.
      id = R.id.collect_time;
      AppCompatTextView collectTime = ViewBindings.findChildViewById(rootView, id);
      if (collectTime == null) {
        break missingId;
      }

      id = R.id.course_img;
      RoundCornerImageView courseImg = ViewBindings.findChildViewById(rootView, id);
      if (courseImg == null) {
        break missingId;
      }

      id = R.id.tag;
      AppCompatTextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv_course_des;
      TextView tvCourseDes = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDes == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed; otherwise a
      // ClassCastException is thrown instead of the missing-id error.
      return new CourseItemBinding((LinearLayoutCompat) rootView, collectTime, courseImg, tag,
          tvCourseDes, tvCourseTitle);
    }
    // Converts the integer id of the failed lookup into its resource name so that the
    // NullPointerException message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
