/*
 * Wraps the dialog_feedback_success layout, which exposes no child views and gives only its
 * ConstraintLayout root. Inflation is detached and optionally followed by addView, and then bind
 * wraps the root without any id lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.dailymeiyu.R;

public final class FeedbackSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FeedbackSuccessDialogBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_feedback_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackSuccessDialogBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is that rootView is not null, and that failure
    // is reported with the name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the one remaining requirement: a root that is not a ConstraintLayout throws
    // ClassCastException.
    return new FeedbackSuccessDialogBinding((ConstraintLayout) rootView);
  }
}
