/*
 * Gives typed access to the item_home_course layout, whose root is a ShadowLayout holding a
 * LinearLayoutCompat content area, two image views and three text views. inflate produces the tree
 * and bind looks up the six children in a fixed order. bind throws on the first child that is
 * missing, and only then are the found views stored. The imported R is Glide's, so only the
 * content id is read from it, and the app's ids are written with their full package.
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

import com.bumptech.glide.R;
import com.example.dailymeiyu.view.ShadowLayout;

public final class ItemHomeCourseBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ShadowLayout, so this layout's root must be that class
   * or a subclass.
   */
  @NonNull
  private final ShadowLayout rootView;

  /**
   * Resolved through the content id from Glide's R class; every other child here uses the app's R.
   */
  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final AppCompatImageView courseEdit;

  @NonNull
  public final AppCompatTextView timeAndNum;

  @NonNull
  public final AppCompatTextView tvAskOfLeave;

  /**
   * Declared as AppCompatImageView, so the view under tv_status must be an image view despite the
   * field's name, or the lookup cast fails.
   */
  @NonNull
  public final AppCompatImageView tvStatus;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemHomeCourseBinding(@NonNull ShadowLayout rootView,
      @NonNull LinearLayoutCompat content, @NonNull AppCompatImageView courseEdit,
      @NonNull AppCompatTextView timeAndNum, @NonNull AppCompatTextView tvAskOfLeave,
      @NonNull AppCompatImageView tvStatus, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.content = content;
    this.courseEdit = courseEdit;
    this.timeAndNum = timeAndNum;
    this.tvAskOfLeave = tvAskOfLeave;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root, which bind needs, while true would return
    // parent. With attachToParent true, parent must not be null.
    View root = inflater.inflate(com.example.dailymeiyu.R.layout.item_home_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCourseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.course_edit;
      AppCompatImageView courseEdit = ViewBindings.findChildViewById(rootView, id);
      if (courseEdit == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.time_and_num;
      AppCompatTextView timeAndNum = ViewBindings.findChildViewById(rootView, id);
      if (timeAndNum == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.tv_ask_of_leave;
      AppCompatTextView tvAskOfLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvAskOfLeave == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.tv_status;
      AppCompatImageView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six children resolved. The cast requires the root view to be a
      // ShadowLayout.
      return new ItemHomeCourseBinding((ShadowLayout) rootView, content, courseEdit, timeAndNum,
          tvAskOfLeave, tvStatus, tvTitle);
    }
    // id still names the child whose lookup failed, for example tv_title if that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
