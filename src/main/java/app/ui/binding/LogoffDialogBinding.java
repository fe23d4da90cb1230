/*
 * Wraps the dialog_logoff layout as a typed holder of its root ConstraintLayout and three
 * AppCompatTextView children. Both inflate overloads pass the inflated root to bind, which
 * resolves log_off, thinking and toast_text in that order and calls the private constructor only
 * when all three are present.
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

public final class LogoffDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView logOff;

  @NonNull
  public final AppCompatTextView thinking;

  @NonNull
  public final AppCompatTextView toastText;

  private LogoffDialogBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView logOff, @NonNull AppCompatTextView thinking,
      @NonNull AppCompatTextView toastText) {
    this.rootLayout = rootLayout;
    this.logOff = logOff;
    this.thinking = thinking;
    this.toastText = toastText;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LogoffDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is built without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoffDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.dialog_logoff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoffDialogBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // If log_off is found but thinking is not, the break leaves id at the thinking id and
    // toast_text is never looked up.
    missingId: {
      id = R.id.log_off;
      AppCompatTextView logOff = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (logOff == null) {
        break missingId;
      }

      id = R.id.thinking;
      AppCompatTextView thinking = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (thinking == null) {
        break missingId;
      }

      id = R.id.toast_text;
      AppCompatTextView toastText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (toastText == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a ConstraintLayout.
      return new LogoffDialogBinding((ConstraintLayout) rootView, logOff, thinking, toastText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carries the missing id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
