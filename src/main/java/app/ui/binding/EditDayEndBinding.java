/*
 * Gives typed access to the six views of the activity_edit_day_end layout, under a
 * ConstraintLayout root: two images, a header container and three text views. Calls flow from
 * inflate, which creates the views, into bind, which finds each id in turn and builds the binding.
 * bind throws if any id is missing, so a binding always holds six non-null views.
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

public final class EditDayEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final ConstraintLayout head;

  @NonNull
  public final AppCompatTextView startTraining;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView topImg;

  /**
   * Private, so bind is the only caller and every view passed here was found.
   */
  private EditDayEndBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView back,
      @NonNull AppCompatTextView desc, @NonNull ConstraintLayout head,
      @NonNull AppCompatTextView startTraining, @NonNull AppCompatTextView title,
      @NonNull AppCompatImageView topImg) {
    this.root = root;
    this.back = back;
    this.desc = desc;
    this.head = head;
    this.startTraining = startTraining;
    this.title = title;
    this.topImg = topImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EditDayEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout parameters at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditDayEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout's own root, which bind requires. Adding it to the
    // parent afterwards gives the same final tree. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_edit_day_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditDayEndBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // The lookups run in field order, so with several views missing, the message names only the
      // first failure. For example, with both back and top_img absent it reports back.
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.head;
      ConstraintLayout head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.start_training;
      AppCompatTextView startTraining = ViewBindings.findChildViewById(rootView, id);
      if (startTraining == null) {
        break missingId;
      }

      id = com.bumptech.glide.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is the last check. Reaching the constructor below means all six views were found.
      id = R.id.top_img;
      AppCompatImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new EditDayEndBinding((ConstraintLayout) rootView, back, desc, head, startTraining,
          title, topImg);
    }
    // id was left at the failed lookup by the break. getResourceName makes it readable in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
