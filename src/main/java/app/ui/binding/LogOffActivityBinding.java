/*
 * Gives typed access to the views of the activity_log_off layout: a back image, a header layout,
 * an id row with its user-id text, a divider view, a log-off text and a toast text, all under a
 * ConstraintLayout root. Both inflate overloads inflate the layout detached, attach it by hand
 * when asked, and delegate to bind. bind resolves seven ids in a fixed order and constructs the
 * binding only if every one is found. Otherwise it throws with the resource name of the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dailymeiyu.R;

/**
 * The seven public fields are final and are filled once by the private constructor, so callers
 * read the same view objects for the whole life of the binding.
 */
public final class LogOffActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final ConstraintLayout head;

  @NonNull
  public final LinearLayoutCompat idLayout;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView logOff;

  @NonNull
  public final AppCompatTextView toastText;

  @NonNull
  public final AppCompatTextView userId;

  private LogOffActivityBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView back,
      @NonNull ConstraintLayout head, @NonNull LinearLayoutCompat idLayout, @NonNull View line,
      @NonNull AppCompatTextView logOff, @NonNull AppCompatTextView toastText,
      @NonNull AppCompatTextView userId) {
    this.rootView = rootView;
    this.back = back;
    this.head = head;
    this.idLayout = idLayout;
    this.line = line;
    this.logOff = logOff;
    this.toastText = toastText;
    this.userId = userId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogOffActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogOffActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root, which bind needs.
    // Passing true for attachToParent with a null parent would fail at addView below.
    View root = inflater.inflate(R.layout.activity_log_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogOffActivityBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when a lookup breaks out of the block it still
    // identifies the missing view for the message.
    int id;
    missingId: {
      // The order of these checks sets which id is reported: if both back and user_id were absent,
      // only back would be named.
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.head;
      ConstraintLayout head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.id_layout;
      LinearLayoutCompat idLayout = ViewBindings.findChildViewById(rootView, id);
      if (idLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.log_off;
      AppCompatTextView logOff = ViewBindings.findChildViewById(rootView, id);
      if (logOff == null) {
        break missingId;
      }

      id = R.id.toast_text;
      AppCompatTextView toastText = ViewBindings.findChildViewById(rootView, id);
      if (toastText == null) {
        break missingId;
      }

      id = R.id.user_id;
      AppCompatTextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      // This line is reached only after all seven lookups return non-null. The cast requires the
      // root to be a ConstraintLayout, or it throws ClassCastException.
      return new LogOffActivityBinding((ConstraintLayout) rootView, back, head, idLayout, line,
          logOff, toastText, userId);
    }
    // getResourceName turns the failing id into its full resource name, which is appended to the
    // fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
