/*
 * Gives typed access to the views of the dialog_all_action layout: a RecyclerView, two
 * LinearLayoutCompat containers, a nested ConstraintLayout and nine text views. A binding comes
 * either from inflate, which creates the layout and hands its root to bind, or from bind on an
 * existing view. bind checks thirteen ids in a fixed order and stops at the first one not found.
 * The constructor therefore only ever receives views that were found, and the public fields stay
 * fixed for the life of the instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dailymeiyu.R;

public final class AllActionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView actionGroupNum;

  @NonNull
  public final LinearLayoutCompat allView;

  @NonNull
  public final LinearLayoutCompat close;

  @NonNull
  public final AppCompatTextView duration1;

  @NonNull
  public final AppCompatTextView duration2;

  @NonNull
  public final ConstraintLayout layoutInfo;

  @NonNull
  public final AppCompatTextView practiceGroupNum;

  @NonNull
  public final RecyclerView rvActionAll;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView title1;

  @NonNull
  public final AppCompatTextView title2;

  @NonNull
  public final AppCompatTextView title3;

  @NonNull
  public final AppCompatTextView title4;

  /**
   * Takes the root plus thirteen views in the same order bind looks them up. It is private so that
   * no instance can hold a null view.
   */
  private AllActionDialogBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView actionGroupNum, @NonNull LinearLayoutCompat allView,
      @NonNull LinearLayoutCompat close, @NonNull AppCompatTextView duration1,
      @NonNull AppCompatTextView duration2, @NonNull ConstraintLayout layoutInfo,
      @NonNull AppCompatTextView practiceGroupNum, @NonNull RecyclerView rvActionAll,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView title1,
      @NonNull AppCompatTextView title2, @NonNull AppCompatTextView title3,
      @NonNull AppCompatTextView title4) {
    this.root = root;
    this.actionGroupNum = actionGroupNum;
    this.allView = allView;
    this.close = close;
    this.duration1 = duration1;
    this.duration2 = duration2;
    this.layoutInfo = layoutInfo;
    this.practiceGroupNum = practiceGroupNum;
    this.rvActionAll = rvActionAll;
    this.title = title;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AllActionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root gets layout parameters only when some container adds it
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllActionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root itself, whereas attaching during inflation would
    // return the parent and break bind. Attaching by hand afterwards keeps both paths working.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_all_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllActionDialogBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup breaks out of this block on the first null, leaving later ids unchecked. For
    // example, if both close and title4 are absent, the failure reports close, because its check
    // comes third and title4's comes last.
    missingId: {
      id = R.id.action_group_num;
      AppCompatTextView actionGroupNum = ViewBindings.findChildViewById(rootView, id);
      if (actionGroupNum == null) {
        break missingId;
      }

      id = R.id.all_view;
      // The lookup is generic over the view type, so a view with this id that is not a
      // LinearLayoutCompat fails with ClassCastException here, not with the missing-view error.
      LinearLayoutCompat allView = ViewBindings.findChildViewById(rootView, id);
      if (allView == null) {
        break missingId;
      }

      id = R.id.close;
      LinearLayoutCompat close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.duration1;
      AppCompatTextView duration1 = ViewBindings.findChildViewById(rootView, id);
      if (duration1 == null) {
        break missingId;
      }

      id = R.id.duration2;
      AppCompatTextView duration2 = ViewBindings.findChildViewById(rootView, id);
      if (duration2 == null) {
        break missingId;
      }

      id = R.id.layout_info;
      ConstraintLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.practice_group_num;
      AppCompatTextView practiceGroupNum = ViewBindings.findChildViewById(rootView, id);
      if (practiceGroupNum == null) {
        break missingId;
      }

      id = R.id.rv_action_all;
      RecyclerView rvActionAll = ViewBindings.findChildViewById(rootView, id);
      if (rvActionAll == null) {
        break missingId;
      }

      id = com.bumptech.glide.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title1;
      AppCompatTextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      AppCompatTextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      AppCompatTextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title4;
      AppCompatTextView title4 = ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast assumes the inflated root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new AllActionDialogBinding((ConstraintLayout) rootView, actionGroupNum, allView, close,
          duration1, duration2, layoutInfo, practiceGroupNum, rvActionAll, title, title1, title2,
          title3, title4);
    }
    // Reached only through a break, so id holds the first failed lookup. It is converted to its
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
