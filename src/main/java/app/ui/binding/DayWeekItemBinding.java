package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.dailymeiyu.R;

/**
 * Binding for one item_day_week row: a ConstraintLayout root with tag and text children.
 */
public final class DayWeekItemBinding implements a4.c_2 {
  @h.e0_2
  private final ConstraintLayout rootLayout;

  @h.e0_2
  public final AppCompatTextView tag;

  @h.e0_2
  public final AppCompatTextView text;

  private DayWeekItemBinding(@h.e0_2 ConstraintLayout rootLayout,
      @h.e0_2 AppCompatTextView tag, @h.e0_2 AppCompatTextView text) {
    this.rootLayout = rootLayout;
    this.tag = tag;
    this.text = text;
  }

  @h.e0_2
  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @h.e0_2
  public static DayWeekItemBinding inflate(@h.e0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @h.e0_2
  public static DayWeekItemBinding inflate(@h.e0_2 LayoutInflater inflater,
      @h.g0 ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's LayoutParams. attachToParent true needs a
    // non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_day_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @h.e0_2
  public static DayWeekItemBinding bind(@h.e0_2 View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tag;
      AppCompatTextView tag = (AppCompatTextView) a4.d_2.a(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // This id comes from Glide's R class while tag's comes from the app's R. Both must match the
      // ids used in item_day_week.
      id = com.bumptech.glide.R.id.text;
      AppCompatTextView text = (AppCompatTextView) a4.d_2.a(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new DayWeekItemBinding((ConstraintLayout) rootView, tag, text);
    }
    // id still holds the failed lookup's id, e.g. "Missing required view with ID:
    // com.example.dailymeiyu:id/tag".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
