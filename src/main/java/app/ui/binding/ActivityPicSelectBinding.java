/*
 * Gives typed access to the views of the activity_pic_select layout, so callers use fields instead
 * of repeated findViewById calls. Either inflate overload builds the view tree and passes its root
 * to bind. bind looks up nine required children by id, stops at the first one that is absent, and
 * passes them all to the private constructor. getRoot returns the ConstraintLayout that bind
 * received, which a caller would install as the screen's content. Every field is final and set
 * once, so a binding stays tied to the single view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dailymeiyu.R;

public final class ActivityPicSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final ConstraintLayout head;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerItem;

  @NonNull
  public final AppCompatTextView selectEnd;

  @NonNull
  public final AppCompatTextView title;

  private ActivityPicSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull ConstraintLayout bottom,
      @NonNull AppCompatTextView cancel, @NonNull ConstraintLayout head, @NonNull ImageView menu,
      @NonNull RecyclerView recycler, @NonNull RecyclerView recyclerItem,
      @NonNull AppCompatTextView selectEnd, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.back = back;
    this.bottom = bottom;
    this.cancel = cancel;
    this.head = head;
    this.menu = menu;
    this.recycler = recycler;
    this.recyclerItem = recyclerItem;
    this.selectEnd = selectEnd;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, while true would return
    // the parent, which bind cannot use. Attaching is therefore done by hand below. parent may be
    // null only when attachToParent is false, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_pic_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicSelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.back;
      // The result is cast to the variable's declared type, so a view of an unrelated class under
      // this id throws ClassCastException instead of returning null.
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // This id and the one for title are read from Glide's R class, while the other lookups here
      // use the app's R.
      id = com.bumptech.glide.R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.cancel;
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.head;
      ConstraintLayout head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recycler_item;
      RecyclerView recyclerItem = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItem == null) {
        break missingId;
      }

      id = R.id.select_end;
      AppCompatTextView selectEnd = ViewBindings.findChildViewById(rootView, id);
      if (selectEnd == null) {
        break missingId;
      }

      id = com.bumptech.glide.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views.
      return new ActivityPicSelectBinding((ConstraintLayout) rootView, back, bottom, cancel, head,
          menu, recycler, recyclerItem, selectEnd, title);
    }
    // id still holds the value whose lookup broke out of the block. For example, if R.id.cancel
    // had no view, the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
