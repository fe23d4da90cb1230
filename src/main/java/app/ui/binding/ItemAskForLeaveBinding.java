package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.R;

import a4.c_2;
import a4.d_2;
import h.e0_2;
import h.g0;

/**
 * View Binding 绑定的类。
 */
public final class ItemAskForLeaveBinding implements c_2 {
  @e0_2
  private final ConstraintLayout rootView;

  @e0_2
  public final AppCompatTextView text;

  /**
   * Built only by bind, once the single text child is found.
   */
  private ItemAskForLeaveBinding(@e0_2 ConstraintLayout rootView, @e0_2 AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @e0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @e0_2
  public static ItemAskForLeaveBinding inflate(@e0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @e0_2
  public static ItemAskForLeaveBinding inflate(@e0_2 LayoutInflater inflater,
      @g0 ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout attributes, but attaching waits for addView below. Passing true
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(com.example.dailymeiyu.R.layout.item_ask_for_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @e0_2
  public static ItemAskForLeaveBinding bind(@e0_2 View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // This id is read from com.bumptech.glide.R, not the app's R, so the layout's text child
      // must carry that id.
      id = R.id.text;
      AppCompatTextView text = (AppCompatTextView) d_2.a(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemAskForLeaveBinding((ConstraintLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
