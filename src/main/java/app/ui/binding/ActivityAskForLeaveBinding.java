/*
 * Inflates or wraps the activity_ask_for_leave layout and exposes six child views as final fields
 * on one holder object. Both inflate overloads lead into bind. bind looks up each child under the
 * given root in a fixed order, then either builds the holder through the private constructor or
 * throws an error that names the first id it could not find. The holder keeps only these
 * references, so getRoot returns the same ConstraintLayout that was passed to bind.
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

import com.example.dailymeiyu.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAskForLeaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatTextView dayOpt;

  @NonNull
  public final AppCompatTextView decelerate;

  @NonNull
  public final ConstraintLayout head;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatTextView selectAskText;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private ActivityAskForLeaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull AppCompatTextView dayOpt,
      @NonNull AppCompatTextView decelerate, @NonNull ConstraintLayout head,
      @NonNull RecyclerView recycler, @NonNull AppCompatTextView selectAskText) {
    this.rootView = rootView;
    this.back = back;
    this.dayOpt = dayOpt;
    this.decelerate = decelerate;
    this.head = head;
    this.recycler = recycler;
    this.selectAskText = selectAskText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the returned root gets no layout
   * params from a container.
   */
  @NonNull
  public static ActivityAskForLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAskForLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that the root View itself is returned and passed
    // to bind; attaching, when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.activity_ask_for_leave, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAskForLeaveBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Each step stores its id before the lookup, so a break out of this block leaves id holding
    // the view that came back null. Because views are checked in declaration order, only the first
    // missing one is reported.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.day_opt;
      AppCompatTextView dayOpt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dayOpt == null) {
        break missingId;
      }

      id = R.id.decelerate;
      AppCompatTextView decelerate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (decelerate == null) {
        break missingId;
      }

      id = R.id.head;
      ConstraintLayout head = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.select_ask_text;
      AppCompatTextView selectAskText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (selectAskText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a root of any other type throws
      // ClassCastException rather than the missing-view error.
      return new ActivityAskForLeaveBinding((ConstraintLayout) rootView, back, dayOpt, decelerate,
          head, recycler, selectAskText);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
