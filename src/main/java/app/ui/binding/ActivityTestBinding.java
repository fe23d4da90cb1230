/*
 * Gives typed access to the activity_test layout, whose root must be a ConstraintLayout that
 * contains a DateTimePickerView and a TextView. inflate builds the tree and hands it to bind. bind
 * finds both children, throws on the first one that is missing, and has the constructor store
 * them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.R;
import com.example.dailymeiyu.view.time.DateTimePickerView;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DateTimePickerView time;

  @NonNull
  public final TextView tvId;

  private ActivityTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull DateTimePickerView time, @NonNull TextView tvId) {
    this.rootView = rootView;
    this.time = time;
    this.tvId = tvId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, because inflating with true would return parent instead of the layout
    // root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(com.example.dailymeiyu.R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.time;
      DateTimePickerView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      // Only reached when both lookups succeed. A root that is not a ConstraintLayout fails this
      // cast.
      return new ActivityTestBinding((ConstraintLayout) rootView, time, tvId);
    }
    // id names the view whose lookup failed, because each step sets id before it searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
