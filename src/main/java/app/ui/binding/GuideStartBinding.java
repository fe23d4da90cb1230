/*
 * Binds the activity_guide_start layout to its ConstraintLayout root, two text views, an image
 * view and a Guideline. inflate builds the tree and passes it to bind, which looks each child up
 * by id in a fixed order and throws, naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dailymeiyu.R;

public final class GuideStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView goAppView;

  /**
   * Guideline is a ConstraintLayout helper view; bind finds it like any other child, so its id
   * must be present in the layout too.
   */
  @NonNull
  public final Guideline guidelineView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView testView;

  private GuideStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView goAppView, @NonNull Guideline guidelineView,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView testView) {
    this.rootView = rootView;
    this.goAppView = goAppView;
    this.guidelineView = guidelineView;
    this.imageView = imageView;
    this.testView = testView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off and done by addView below, so the inflater returns the layout root
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_guide_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideStartBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last; it is reported if that view is missing.
    int id;
    // id is set before each lookup: if go_app is found but guideline3 is not, the break leaves id
    // on guideline3 and the exception names it.
    missingId: {
      id = R.id.go_app;
      AppCompatTextView goAppView = ViewBindings.findChildViewById(rootView, id);
      if (goAppView == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guidelineView = ViewBindings.findChildViewById(rootView, id);
      if (guidelineView == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.test;
      AppCompatTextView testView = ViewBindings.findChildViewById(rootView, id);
      if (testView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new GuideStartBinding((ConstraintLayout) rootView, goAppView, guidelineView, imageView,
          testView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
