/*
 * Gives typed access to the views of the activity_edit_day layout: a back image, a header
 * container, a RecyclerView and three text views. Both inflate overloads create the view tree and
 * hand its root to bind. bind resolves six ids in order and constructs the binding only if none is
 * missing. The activity holds the instance and reads the public fields directly; getRoot returns
 * the view passed to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dailymeiyu.R;

public final class EditDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final ConstraintLayout head;

  @NonNull
  public final RecyclerView rvDays;

  @NonNull
  public final AppCompatTextView submit;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, with arguments in the order bind finds them. This ties each instance to a set of
   * views that were all resolved.
   */
  private EditDayBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView backImage,
      @NonNull AppCompatTextView desc, @NonNull ConstraintLayout head,
      @NonNull RecyclerView rvDays, @NonNull AppCompatTextView submit,
      @NonNull AppCompatTextView title) {
    this.root = root;
    this.backImage = backImage;
    this.desc = desc;
    this.head = head;
    this.rvDays = rvDays;
    this.submit = submit;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EditDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the layout root as the return value, so bind
    // receives that root and not the parent. Attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditDayBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // The field backImage is filled from the id R.id.back. Renaming either side changes what
      // callers see but not which view is looked up.
      id = R.id.back;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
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

      // A view found under this id that is not a RecyclerView raises ClassCastException at this
      // assignment rather than the missing-view exception.
      id = R.id.rv_days;
      RecyclerView rvDays = ViewBindings.findChildViewById(rootView, id);
      if (rvDays == null) {
        break missingId;
      }

      id = R.id.submit;
      AppCompatTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = com.bumptech.glide.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All six lookups succeeded to get here. The cast requires the root to be a
      // ConstraintLayout.
      return new EditDayBinding((ConstraintLayout) rootView, backImage, desc, head, rvDays, submit,
          title);
    }
    // After a break, id is the first id that was not found. Its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
