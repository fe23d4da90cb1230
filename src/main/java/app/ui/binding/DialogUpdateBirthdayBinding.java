/*
 * Gives typed access to the dialog_update_birthday layout: a close icon, a DateTimePickerView, a
 * divider and an ok text under a ConstraintLayout root. inflate builds the view tree and calls
 * bind. bind fetches each required child in a fixed order and throws as soon as one is missing. A
 * returned binding holds four non-null children plus the root, and none of them can be reassigned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dailymeiyu.R;
import com.example.dailymeiyu.view.time.DateTimePickerView;

public final class DialogUpdateBirthdayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  /**
   * Filled from the date_deliver id and cast to DateTimePickerView, so the view under that id must
   * be of that class.
   */
  @NonNull
  public final DateTimePickerView dateDeliver;

  /**
   * Typed as plain View, so any view class under the line id is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView ok;

  private DialogUpdateBirthdayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull DateTimePickerView dateDeliver,
      @NonNull View line, @NonNull AppCompatTextView ok) {
    this.rootView = rootView;
    this.close = close;
    this.dateDeliver = dateDeliver;
    this.line = line;
    this.ok = ok;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching; the caller gets a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind needs. Attaching with
    // true would return parent instead. A null parent together with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_update_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBirthdayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.date_deliver;
      DateTimePickerView dateDeliver = ViewBindings.findChildViewById(rootView, id);
      if (dateDeliver == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ok;
      AppCompatTextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast needs the layout's top view to be a
      // ConstraintLayout.
      return new DialogUpdateBirthdayBinding((ConstraintLayout) rootView, close, dateDeliver, line,
          ok);
    }
    // The last id assigned is the one that failed. For example, a missing ok view produces a
    // message that ends in the ok id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
