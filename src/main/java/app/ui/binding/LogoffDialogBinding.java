package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.dailymeiyu.R;

/**
 * Binding for dialog_logoff: a ConstraintLayout root with logOff, thinking and toastText children,
 * all required.
 */
public final class LogoffDialogBinding implements a4.c_2 {
  @h.e0_2
  private final ConstraintLayout rootLayout;

  @h.e0_2
  public final AppCompatTextView logOff;

  @h.e0_2
  public final AppCompatTextView thinking;

  @h.e0_2
  public final AppCompatTextView toastText;

  private LogoffDialogBinding(@h.e0_2 ConstraintLayout rootLayout,
      @h.e0_2 AppCompatTextView logOff, @h.e0_2 AppCompatTextView thinking,
      @h.e0_2 AppCompatTextView toastText) {
    this.rootLayout = rootLayout;
    this.logOff = logOff;
    this.thinking = thinking;
    this.toastText = toastText;
  }

  @h.e0_2
  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @h.e0_2
  public static LogoffDialogBinding inflate(@h.e0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @h.e0_2
  public static LogoffDialogBinding inflate(@h.e0_2 LayoutInflater inflater,
      @h.g0 ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent only supplies LayoutParams. The addView
    // below does the attach and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_logoff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @h.e0_2
  public static LogoffDialogBinding bind(@h.e0_2 View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Assigning id before each lookup lets a break carry the missing view's id out of the block. A
    // new view needs the same assign, look up and check order.
    missingId: {
      id = R.id.log_off;
      AppCompatTextView logOff = (AppCompatTextView) a4.d_2.a(rootView, id);
      if (logOff == null) {
        break missingId;
      }

      id = R.id.thinking;
      AppCompatTextView thinking = (AppCompatTextView) a4.d_2.a(rootView, id);
      if (thinking == null) {
        break missingId;
      }

      id = R.id.toast_text;
      AppCompatTextView toastText = (AppCompatTextView) a4.d_2.a(rootView, id);
      if (toastText == null) {
        break missingId;
      }

      return new LogoffDialogBinding((ConstraintLayout) rootView, logOff, thinking, toastText);
    }
    // getResourceName turns the id into "package:type/entry", e.g.
    // "com.example.dailymeiyu:id/thinking". The exception is thrown instead of returning a partial
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
