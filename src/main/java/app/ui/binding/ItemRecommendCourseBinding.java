/*
 * Builds the item_recommend_course layout and exposes its image, tag and two text children as
 * typed fields. inflate creates the tree and passes it to bind; bind checks each id in turn and
 * either returns a holder with all four views or throws naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dailymeiyu.R;
import com.example.dailymeiyu.view.RoundCornerImageView;

public final class ItemRecommendCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView courseImg;

  @NonNull
  public final AppCompatTextView tag;

  @NonNull
  public final TextView tvCourseDes;

  @NonNull
  public final TextView tvCourseTitle;

  private ItemRecommendCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView courseImg, @NonNull AppCompatTextView tag,
      @NonNull TextView tvCourseDes, @NonNull TextView tvCourseTitle) {
    this.rootView = rootView;
    this.courseImg = courseImg;
    this.tag = tag;
    this.tvCourseDes = tvCourseDes;
    this.tvCourseTitle = tvCourseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; when attachToParent is true the root is added by addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_recommend_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendCourseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.course_img;
      // The lookup is cast to RoundCornerImageView on assignment, so another class under
      // course_img throws ClassCastException.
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
      // Typed as plain TextView, so any TextView subclass under this id is accepted.
      TextView tvCourseDes = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDes == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      // Only reached when all four views were found; the root must be a ConstraintLayout for this
      // cast.
      return new ItemRecommendCourseBinding((ConstraintLayout) rootView, courseImg, tag,
          tvCourseDes, tvCourseTitle);
    }
    // id is the lookup that failed, given as its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
