/*
 * Binds the fragment_height_weight layout: two text views and two rulers, a RulerView and a
 * VerticalRulerView, under a ConstraintLayout root. inflate builds the layout and hands it to
 * bind, which looks each child up by ID, keeps them in public final fields and stops with a
 * NullPointerException naming the first absent ID. Callers read the rulers and texts through these
 * fields and show getRoot().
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
import com.example.dailymeiyu.view.RulerView;
import com.example.dailymeiyu.view.VerticalRulerView;

public final class FragmentHeightWeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView heightPerson;

  @NonNull
  public final RulerView rulerHeight;

  /**
   * Found under the ID ruler_height1, whose name does not follow the field name, so changing that
   * layout ID means changing the lookup in bind.
   */
  @NonNull
  public final VerticalRulerView verticalRulerHeight;

  @NonNull
  public final AppCompatTextView widthPerson;

  private FragmentHeightWeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView heightPerson, @NonNull RulerView rulerHeight,
      @NonNull VerticalRulerView verticalRulerHeight, @NonNull AppCompatTextView widthPerson) {
    this.rootView = rootView;
    this.heightPerson = heightPerson;
    this.rulerHeight = rulerHeight;
    this.verticalRulerHeight = verticalRulerHeight;
    this.widthPerson = widthPerson;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeightWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeightWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false the caller must add getRoot() itself; when it is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_height_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeightWeightBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // Lookups run in field order, so with several views missing the message names the earliest: if
    // height_person is present and ruler_height is missing, id holds R.id.ruler_height at the
    // break.
    missingId: {
      id = R.id.height_person;
      AppCompatTextView heightPerson = ViewBindings.findChildViewById(rootView, id);
      if (heightPerson == null) {
        break missingId;
      }

      id = R.id.ruler_height;
      RulerView rulerHeight = ViewBindings.findChildViewById(rootView, id);
      if (rulerHeight == null) {
        break missingId;
      }

      id = R.id.ruler_height1;
      VerticalRulerView verticalRulerHeight = ViewBindings.findChildViewById(rootView, id);
      if (verticalRulerHeight == null) {
        break missingId;
      }

      id = R.id.width_person;
      AppCompatTextView widthPerson = ViewBindings.findChildViewById(rootView, id);
      if (widthPerson == null) {
        break missingId;
      }

      return new FragmentHeightWeightBinding((ConstraintLayout) rootView, heightPerson, rulerHeight,
          verticalRulerHeight, widthPerson);
    }
    // getResourceName turns the numeric ID into its full resource name, in the form
    // package:id/name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
