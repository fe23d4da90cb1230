/*
 * Binds the item_catalog_one layout, whose root is a LinearLayoutCompat, to typed references for
 * its five children: a ConstraintLayout, a plain View, a name text view, a nested RecyclerView and
 * an image. Both inflate overloads pass the inflated root to bind. bind looks up the children in a
 * fixed order and either builds the binding or throws an exception naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.dailymeiyu.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * View Binding 绑定的类。
 */
public final class ItemCatalogOneBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a LinearLayoutCompat, and getRoot returns that
   * type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout allView;

  /**
   * A plain View, so bind stores whatever view has the line id without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatImageView tag;

  /**
   * Private, so instances come only from bind after all five children are found.
   */
  private ItemCatalogOneBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout allView, @NonNull View line, @NonNull AppCompatTextView name,
      @NonNull RecyclerView recycler, @NonNull AppCompatImageView tag) {
    this.rootView = rootView;
    this.allView = allView;
    this.line = line;
    this.name = name;
    this.recycler = recycler;
    this.tag = tag;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatalogOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatalogOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated layout root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.item_catalog_one, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatalogOneBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Lookups run all_view, line, name, recycler, tag. If recycler is absent, id holds
    // R.id.recycler at the break, the message names recycler, and tag is never searched.
    missingId: {
      id = com.example.dailymeiyu.R.id.all_view;
      ConstraintLayout allView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (allView == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.name;
      AppCompatTextView name = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.tag;
      AppCompatImageView tag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat here, so passing a view tree whose top view is of
      // another type fails with ClassCastException even if every child was found.
      return new ItemCatalogOneBinding((LinearLayoutCompat) rootView, allView, line, name, recycler,
          tag);
    }
    // id still holds the failed lookup, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
