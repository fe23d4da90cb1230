/*
 * Gives typed access to the views of the item_course_directory layout, whose root is a
 * ShadowLayout holding a description text view, a state image and a title text view. Both inflate
 * overloads inflate the layout without attaching it, optionally add it to the parent by hand, and
 * then hand it to bind. bind checks the three ids in order and returns an instance only when all
 * of them resolve. Otherwise it throws and names the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dailymeiyu.R;
import com.example.dailymeiyu.view.ShadowLayout;

public final class CourseDirectoryItemBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatImageView state;

  @NonNull
  public final AppCompatTextView title;

  private CourseDirectoryItemBinding(@NonNull ShadowLayout rootView,
      @NonNull AppCompatTextView desc, @NonNull AppCompatImageView state,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.state = state;
    this.title = title;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDirectoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDirectoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that bind receives the layout root; a true attachToParent
    // then needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.item_course_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDirectoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id set to the view it was searching for and jumps past the return
    // to the error path.
    missingId: {
      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.state;
      AppCompatImageView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = com.bumptech.glide.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ShadowLayout; a different root type raises
      // ClassCastException here.
      return new CourseDirectoryItemBinding((ShadowLayout) rootView, desc, state, title);
    }
    // This line is reached only through a break, so id always names one of the three views that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
