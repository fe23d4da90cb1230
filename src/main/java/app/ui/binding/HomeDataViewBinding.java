/*
 * Gives typed access to three text views in the home_data_view layout, whose root is a
 * LinearLayoutCompat. inflate builds the layout and passes its root to bind. bind can also wrap a
 * view that was inflated elsewhere. bind throws naming the first missing id, so a built binding
 * always has all three views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dailymeiyu.R;

public final class HomeDataViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final AppCompatTextView tvData;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView unit;

  /**
   * Private, so the only instances are those bind creates after every lookup succeeded.
   */
  private HomeDataViewBinding(@NonNull LinearLayoutCompat root, @NonNull AppCompatTextView tvData,
      @NonNull AppCompatTextView tvDes, @NonNull AppCompatTextView unit) {
    this.root = root;
    this.tvData = tvData;
    this.tvDes = tvDes;
    this.unit = unit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static HomeDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root, not the parent, which bind needs. A
    // true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.home_data_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDataViewBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Each lookup breaks out on the first null, so ids after a missing one are not checked.
      id = R.id.tv_data;
      AppCompatTextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_des;
      AppCompatTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.unit;
      AppCompatTextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat.
      return new HomeDataViewBinding((LinearLayoutCompat) rootView, tvData, tvDes, unit);
    }
    // id holds the first id that was not found, and its resource name forms the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
