/*
 * Binds the two-button dialog layout, R.layout.dialog_time_toast, to typed views. inflate builds
 * the tree and passes the root to bind, which finds both text views by id or throws naming the
 * first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dailymeiyu.R;

public final class DialogTimeToastBinding implements ViewBinding {
  /**
   * The root must be a ConstraintLayout, because bind casts to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView continueText;

  @NonNull
  public final AppCompatTextView end;

  private DialogTimeToastBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView continueText, @NonNull AppCompatTextView end) {
    this.rootView = rootView;
    this.continueText = continueText;
    this.end = end;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the view to parent only on request; parent must be
   * non-null in that case.
   */
  @NonNull
  public static DialogTimeToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_time_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeToastBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path reports the id that failed.
    int id;
    missingId: {
      id = R.id.continue_text;
      AppCompatTextView continueText = ViewBindings.findChildViewById(rootView, id);
      if (continueText == null) {
        break missingId;
      }

      // Taken from com.bumptech.glide.R instead of the app's R class; the view must carry that id
      // value for the lookup to succeed.
      id = com.bumptech.glide.R.id.end;
      AppCompatTextView end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      // Both lookups succeeded by this point.
      return new DialogTimeToastBinding((ConstraintLayout) rootView, continueText, end);
    }
    // A missing view becomes a NullPointerException whose message holds the full resource name, in
    // the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
