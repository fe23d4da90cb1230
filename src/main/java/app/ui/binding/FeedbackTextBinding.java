/*
 * Gives typed access to the item_feedback_text layout, whose root is a LinearLayoutCompat holding
 * a check-state image and a text view. inflate builds the row and bind finds its two children.
 * bind throws with the missing view's resource name if either child is absent. Because the root
 * type here differs from the ConstraintLayout used elsewhere, getRoot returns LinearLayoutCompat.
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

public final class FeedbackTextBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to LinearLayoutCompat, so a layout with another
   * root class fails there.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView checkState;

  @NonNull
  public final AppCompatTextView feedbackText;

  private FeedbackTextBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView checkState, @NonNull AppCompatTextView feedbackText) {
    this.rootView = rootView;
    this.checkState = checkState;
    this.feedbackText = feedbackText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned as is and attached by hand, because inflating with true would
    // return parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_feedback_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.check_state;
      AppCompatImageView checkState = ViewBindings.findChildViewById(rootView, id);
      if (checkState == null) {
        break missingId;
      }

      id = R.id.feedback_text;
      AppCompatTextView feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      // Reached only once both check_state and feedback_text have resolved.
      return new FeedbackTextBinding((LinearLayoutCompat) rootView, checkState, feedbackText);
    }
    // id is the value from the step that broke out, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
