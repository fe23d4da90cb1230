/*
 * Gives typed access to the four required views of the activity_app_set layout, whose root is a
 * LinearLayoutCompat. inflate loads the layout and passes its root to bind. bind checks back,
 * cancel, head and log_out in that order, then either returns the holder or throws with the first
 * absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dailymeiyu.R;

/**
 * Each field is final and non-null once constructed; getRoot returns the same LinearLayoutCompat
 * that bind received.
 */
public final class ActivityAppSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ConstraintLayout cancelButton;

  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final AppCompatTextView logOut;

  private ActivityAppSetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView backButton, @NonNull ConstraintLayout cancelButton,
      @NonNull ConstraintLayout headLayout, @NonNull AppCompatTextView logOut) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cancelButton = cancelButton;
    this.headLayout = headLayout;
    this.logOut = logOut;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that the returned view is the layout root, which bind then
    // searches; the parent only supplies layout params at this point.
    View root = inflater.inflate(R.layout.activity_app_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, so with cancel and log_out both absent the error names cancel,
    // the second id checked.
    missingId: {
      id = R.id.back;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cancel;
      ConstraintLayout cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.head;
      ConstraintLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.log_out;
      AppCompatTextView logOut = ViewBindings.findChildViewById(rootView, id);
      if (logOut == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat happens after every lookup, so a root of the wrong type
      // throws ClassCastException here.
      return new ActivityAppSetBinding((LinearLayoutCompat) rootView, backButton, cancelButton,
          headLayout, logOut);
    }
    // id holds the lookup that broke out of the block, and its resource name goes into the thrown
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
