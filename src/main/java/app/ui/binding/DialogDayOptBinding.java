/*
 * Gives typed access to the dialoge_day_opt layout: a ConstraintLayout holding a close icon, a
 * DatePickerView, a confirm text and a divider view. inflate creates the tree and then calls bind.
 * bind resolves the four children in order and throws on the first one that is absent. The
 * constructor only stores what bind found, so a successful binding has no null fields.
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
import com.example.dailymeiyu.view.time.DatePickerView;

public final class DialogDayOptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  /**
   * Must be a DatePickerView or a subclass, since the lookup result is cast to that type.
   */
  @NonNull
  public final DatePickerView dayPicker;

  @NonNull
  public final AppCompatTextView determine;

  /**
   * Declared as plain View, so a view of any class under this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  private DialogDayOptBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull DatePickerView dayPicker,
      @NonNull AppCompatTextView determine, @NonNull View line) {
    this.rootView = rootView;
    this.close = close;
    this.dayPicker = dayPicker;
    this.determine = determine;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDayOptBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that passes a null parent with no attaching; the dialog's root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDayOptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the returned view is the layout root and not parent.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialoge_day_opt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDayOptBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.day_picker;
      DatePickerView dayPicker = ViewBindings.findChildViewById(rootView, id);
      if (dayPicker == null) {
        break missingId;
      }

      id = R.id.determine;
      AppCompatTextView determine = ViewBindings.findChildViewById(rootView, id);
      if (determine == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Reached only after close, day_picker, determine and line all resolved. The root itself
      // must be a ConstraintLayout for this cast.
      return new DialogDayOptBinding((ConstraintLayout) rootView, close, dayPicker, determine,
          line);
    }
    // id keeps the value of the failed step, so the exception names that view's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
