/*
 * Builds the fragment_be_born layout and exposes its two DateTimePickerView children by id,
 * throwing with the resource name of the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dailymeiyu.R;
import com.example.dailymeiyu.view.time.DateTimePickerView;

public final class FragmentBeBornBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DateTimePickerView dateDeliver;

  @NonNull
  public final DateTimePickerView dateView;

  private FragmentBeBornBinding(@NonNull ConstraintLayout rootView,
      @NonNull DateTimePickerView dateDeliver, @NonNull DateTimePickerView dateView) {
    this.rootView = rootView;
    this.dateDeliver = dateDeliver;
    this.dateView = dateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBeBornBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeBornBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the root is added to parent only when attachToParent is true,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_be_born, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBeBornBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      // date_deliver is looked up first, so it is the id reported when both pickers are absent.
      id = R.id.date_deliver;
      DateTimePickerView dateDeliver = ViewBindings.findChildViewById(rootView, id);
      if (dateDeliver == null) {
        break missingId;
      }

      id = R.id.date_view;
      DateTimePickerView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      // Both pickers share one class, so swapped ids would still bind without error; the root must
      // be a ConstraintLayout for the cast.
      return new FragmentBeBornBinding((ConstraintLayout) rootView, dateDeliver, dateView);
    }
    // id names the lookup that failed when the block was left early.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
