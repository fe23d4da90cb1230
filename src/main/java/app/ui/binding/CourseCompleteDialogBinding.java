/*
 * Binds the dialog_course_complete layout, a ConstraintLayout root with two text views, to typed
 * fields. inflate builds the tree and passes it to bind, which finds both views in order and
 * throws if either is absent.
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

import com.bumptech.glide.R;

public final class CourseCompleteDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView timeLongView;

  private CourseCompleteDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textView, @NonNull AppCompatTextView timeLongView) {
    this.rootView = rootView;
    this.textView = textView;
    this.timeLongView = timeLongView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseCompleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseCompleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // R in this file is imported from Glide, so the app's layout has to be named through its fully
    // qualified R class.
    View root = inflater.inflate(com.example.dailymeiyu.R.layout.dialog_course_complete, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseCompleteDialogBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last; it is reported if that view is missing.
    int id;
    missingId: {
      // Because of the import, R.id.text resolves to Glide's R class; the view in the layout must
      // carry that id value for the lookup to succeed.
      id = R.id.text;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The app's own id, written fully qualified for the same reason as the layout name.
      id = com.example.dailymeiyu.R.id.time_long;
      AppCompatTextView timeLongView = ViewBindings.findChildViewById(rootView, id);
      if (timeLongView == null) {
        break missingId;
      }

      // Reached only when both lookups return non-null; the root must be a ConstraintLayout or the
      // cast throws.
      return new CourseCompleteDialogBinding((ConstraintLayout) rootView, textView, timeLongView);
    }
    // Reached only after a break, so id holds the first missing view's id, which is turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
