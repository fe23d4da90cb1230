/*
 * Binds the list-item layout, R.layout.item_dialog_action, to fifteen typed child views under a
 * ConstraintLayout root. inflate builds the tree and passes its root to bind. bind looks up every
 * child by id in a fixed order; the first missing one stops the process with a
 * NullPointerException that carries its resource name. The result holds only final references, so
 * one instance stays tied to one inflated view tree.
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

public final class ItemDialogActionBinding implements ViewBinding {
  /**
   * bind casts the supplied root to ConstraintLayout; a view of another class throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actionName;

  @NonNull
  public final AppCompatTextView actionNum;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatImageView imgAction;

  /**
   * line1, line2, contentLayout and restLayout are all required ConstraintLayout children, so
   * every one must exist in the layout even where only some are visible.
   */
  @NonNull
  public final ConstraintLayout line1;

  @NonNull
  public final ConstraintLayout line2;

  @NonNull
  public final ConstraintLayout restLayout;

  @NonNull
  public final AppCompatTextView restText;

  @NonNull
  public final AppCompatTextView restTime;

  @NonNull
  public final AppCompatTextView round;

  @NonNull
  public final AppCompatTextView round1;

  /**
   * Typed as plain View, so the layout may use any view class for viewBottom, viewContentBottom
   * and viewTop without a cast failure.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewContentBottom;

  @NonNull
  public final View viewTop;

  /**
   * Private; instances come only from bind, after all fifteen views have been found.
   */
  private ItemDialogActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actionName, @NonNull AppCompatTextView actionNum,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView img,
      @NonNull AppCompatImageView imgAction, @NonNull ConstraintLayout line1,
      @NonNull ConstraintLayout line2, @NonNull ConstraintLayout restLayout,
      @NonNull AppCompatTextView restText, @NonNull AppCompatTextView restTime,
      @NonNull AppCompatTextView round, @NonNull AppCompatTextView round1,
      @NonNull View viewBottom, @NonNull View viewContentBottom, @NonNull View viewTop) {
    this.rootView = rootView;
    this.actionName = actionName;
    this.actionNum = actionNum;
    this.contentLayout = contentLayout;
    this.img = img;
    this.imgAction = imgAction;
    this.line1 = line1;
    this.line2 = line2;
    this.restLayout = restLayout;
    this.restText = restText;
    this.restTime = restTime;
    this.round = round;
    this.round1 = round1;
    this.viewBottom = viewBottom;
    this.viewContentBottom = viewContentBottom;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against a container;
   * the caller must attach getRoot() itself.
   */
  @NonNull
  public static ItemDialogActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root for bind. The parent is
    // passed only to supply layout params.
    View root = inflater.inflate(R.layout.item_dialog_action, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogActionBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that on a break the error path reports exactly
    // that id.
    int id;
    // Each null lookup breaks out of this block past the return. The label reuses the name of the
    // String declared after it, which is legal because labels have their own namespace.
    missingId: {
      id = R.id.action_name;
      // Lookups run in the listed order. If, say, both img and round are missing, img is reported,
      // because its lookup comes first.
      AppCompatTextView actionName = ViewBindings.findChildViewById(rootView, id);
      if (actionName == null) {
        break missingId;
      }

      id = R.id.action_num;
      AppCompatTextView actionNum = ViewBindings.findChildViewById(rootView, id);
      if (actionNum == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_action;
      AppCompatImageView imgAction = ViewBindings.findChildViewById(rootView, id);
      if (imgAction == null) {
        break missingId;
      }

      // This id comes from com.bumptech.glide.R instead of the app's R class; the lookup succeeds
      // only if a view in the layout has that id value.
      id = com.bumptech.glide.R.id.line1;
      ConstraintLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      ConstraintLayout line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.rest_layout;
      ConstraintLayout restLayout = ViewBindings.findChildViewById(rootView, id);
      if (restLayout == null) {
        break missingId;
      }

      id = R.id.rest_text;
      AppCompatTextView restText = ViewBindings.findChildViewById(rootView, id);
      if (restText == null) {
        break missingId;
      }

      id = R.id.rest_time;
      AppCompatTextView restTime = ViewBindings.findChildViewById(rootView, id);
      if (restTime == null) {
        break missingId;
      }

      id = R.id.round;
      AppCompatTextView round = ViewBindings.findChildViewById(rootView, id);
      if (round == null) {
        break missingId;
      }

      id = R.id.round1;
      AppCompatTextView round1 = ViewBindings.findChildViewById(rootView, id);
      if (round1 == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_content_bottom;
      View viewContentBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewContentBottom == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null.
      return new ItemDialogActionBinding((ConstraintLayout) rootView, actionName, actionNum,
          contentLayout, img, imgAction, line1, line2, restLayout, restText, restTime, round,
          round1, viewBottom, viewContentBottom, viewTop);
    }
    // getResourceName turns the int into a package:id/entry name, so the exception names the view
    // that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
