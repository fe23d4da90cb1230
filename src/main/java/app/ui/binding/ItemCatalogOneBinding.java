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

import a4.c_2;
import a4.d_2;
import h.e0_2;
import h.g0;

/**
 * View Binding 绑定的类。
 */
public final class ItemCatalogOneBinding implements c_2 {
  /**
   * The root here is a LinearLayoutCompat, not a ConstraintLayout. Both getRoot and the cast in
   * bind depend on the layout's root being that type.
   */
  @e0_2
  private final LinearLayoutCompat rootView;

  @e0_2
  public final ConstraintLayout allView;

  @e0_2
  public final View line;

  @e0_2
  public final AppCompatTextView name;

  @e0_2
  public final RecyclerView recycler;

  @e0_2
  public final AppCompatImageView tag;

  /**
   * Reached only from bind, after all five children are found non-null.
   */
  private ItemCatalogOneBinding(@e0_2 LinearLayoutCompat rootView,
      @e0_2 ConstraintLayout allView, @e0_2 View line, @e0_2 AppCompatTextView name,
      @e0_2 RecyclerView recycler, @e0_2 AppCompatImageView tag) {
    this.rootView = rootView;
    this.allView = allView;
    this.line = line;
    this.name = name;
    this.recycler = recycler;
    this.tag = tag;
  }

  @Override
  @e0_2
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @e0_2
  public static ItemCatalogOneBinding inflate(@e0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e0_2
  public static ItemCatalogOneBinding inflate(@e0_2 LayoutInflater inflater,
      @g0 ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout attributes only, and attaching waits for addView. Passing true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_catalog_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @e0_2
  public static ItemCatalogOneBinding bind(@e0_2 View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = com.example.dailymeiyu.R.id.all_view;
      ConstraintLayout allView = (ConstraintLayout) d_2.a(rootView, id);
      if (allView == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.line;
      // line is kept as a plain View, so any view type under this id passes without a cast.
      View line = d_2.a(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.name;
      AppCompatTextView name = (AppCompatTextView) d_2.a(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.recycler;
      RecyclerView recycler = (RecyclerView) d_2.a(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.tag;
      AppCompatImageView tag = (AppCompatImageView) d_2.a(rootView, id);
      if (tag == null) {
        break missingId;
      }

      return new ItemCatalogOneBinding((LinearLayoutCompat) rootView, allView, line, name, recycler,
          tag);
    }
    // id holds the first lookup that returned null. For example: "Missing required view with ID:
    // com.example.dailymeiyu:id/all_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
