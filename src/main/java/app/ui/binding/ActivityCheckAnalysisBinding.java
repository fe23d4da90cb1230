/*
 * Binds the activity_check_analysis layout and exposes an image, a SeekBar and two text views as
 * final fields. inflate always inflates without attaching and then hands the root to bind. bind
 * resolves each child by id and either returns the holder or throws for the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.dailymeiyu.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCheckAnalysisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final SeekBar seek;

  @NonNull
  public final AppCompatTextView seekText;

  @NonNull
  public final AppCompatTextView stateText;

  private ActivityCheckAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView img, @NonNull SeekBar seek,
      @NonNull AppCompatTextView seekText, @NonNull AppCompatTextView stateText) {
    this.rootView = rootView;
    this.img = img;
    this.seek = seek;
    this.seekText = seekText;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true, so the inflated root, not
    // the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.activity_check_analysis, parent, false);
    // Adding the view here needs a non-null parent; passing true with a null parent throws from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckAnalysisBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run in the order img, seek, seek_text, state_text, and the first null breaks out
    // with id still set to that view. For example, a layout lacking only state_text reports
    // state_text.
    missingId: {
      id = R.id.img;
      AppCompatImageView img = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.seek;
      // A view with this id that is not a SeekBar fails here with ClassCastException, not with the
      // missing-view message.
      SeekBar seek = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seek == null) {
        break missingId;
      }

      id = R.id.seek_text;
      AppCompatTextView seekText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (seekText == null) {
        break missingId;
      }

      id = R.id.state_text;
      AppCompatTextView stateText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      return new ActivityCheckAnalysisBinding((ConstraintLayout) rootView, img, seek, seekText,
          stateText);
    }
    // The NullPointerException carries the resolved resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
