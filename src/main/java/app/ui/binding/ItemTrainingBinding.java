/*
 * Binds the item_training layout, whose ShadowLayout root wraps a content container, an edit image
 * and three text views for course state, time and title. inflate reads the layout and bind fetches
 * each child by ID into final fields. A missing child raises a NullPointerException naming it, so
 * no instance exists with an unset view.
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
import com.example.dailymeiyu.view.ShadowLayout;

public final class ItemTrainingBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final AppCompatImageView courseEdit;

  @NonNull
  public final AppCompatTextView courseState;

  @NonNull
  public final AppCompatTextView courseTime;

  @NonNull
  public final AppCompatTextView courseTitle;

  private ItemTrainingBinding(@NonNull ShadowLayout rootView,
      @NonNull LinearLayoutCompat content, @NonNull AppCompatImageView courseEdit,
      @NonNull AppCompatTextView courseState, @NonNull AppCompatTextView courseTime,
      @NonNull AppCompatTextView courseTitle) {
    this.rootView = rootView;
    this.content = content;
    this.courseEdit = courseEdit;
    this.courseState = courseState;
    this.courseTime = courseTime;
    this.courseTitle = courseTitle;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  /**
   * Gives no parent, so the root gets no layout params from a container; when a parent will lay
   * this view out, the three-argument form builds them from it.
   */
  @NonNull
  public static ItemTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even when not attaching so the inflater can create the root's LayoutParams
    // from it.
    View root = inflater.inflate(R.layout.item_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = com.bumptech.glide.R.id.content;
      LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.course_edit;
      AppCompatImageView courseEdit = ViewBindings.findChildViewById(rootView, id);
      if (courseEdit == null) {
        break missingId;
      }

      id = R.id.course_state;
      AppCompatTextView courseState = ViewBindings.findChildViewById(rootView, id);
      if (courseState == null) {
        break missingId;
      }

      id = R.id.course_time;
      AppCompatTextView courseTime = ViewBindings.findChildViewById(rootView, id);
      if (courseTime == null) {
        break missingId;
      }

      id = R.id.course_title;
      AppCompatTextView courseTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast needs the inflated root to be a
      // ShadowLayout, or ClassCastException is thrown.
      return new ItemTrainingBinding((ShadowLayout) rootView, content, courseEdit, courseState,
          courseTime, courseTitle);
    }
    // If course_time is missing, the lookups for content, course_edit and course_state have
    // already passed and id still holds R.id.course_time, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
