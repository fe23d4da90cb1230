/*
 * Binds the share dialog layout to six typed views under a ConstraintLayout root. Views are
 * inflated from R.layout.dialog_share and passed through bind. bind finds each required child by
 * id and throws NullPointerException naming the first one that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dailymeiyu.R;

public final class DialogShareBinding implements ViewBinding {
  /**
   * bind casts the supplied root to this class, so the layout's top element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * allView is a child found by id, separate from rootView, and is also typed ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout allView;

  @NonNull
  public final AppCompatTextView closeView;

  @NonNull
  public final AppCompatTextView lineTop;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final LinearLayoutCompat weixinCircle;

  @NonNull
  public final LinearLayoutCompat wxShare;

  /**
   * Only bind constructs this, once every lookup has returned a view.
   */
  private DialogShareBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout allView,
      @NonNull AppCompatTextView closeView, @NonNull AppCompatTextView lineTop,
      @NonNull AppCompatTextView title, @NonNull LinearLayoutCompat weixinCircle,
      @NonNull LinearLayoutCompat wxShare) {
    this.rootView = rootView;
    this.allView = allView;
    this.closeView = closeView;
    this.lineTop = lineTop;
    this.title = title;
    this.weixinCircle = weixinCircle;
    this.wxShare = wxShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view manually below, so bind always receives
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks here, with id still set to the id that failed.
    missingId: {
      id = R.id.all_view;
      ConstraintLayout allView = ViewBindings.findChildViewById(rootView, id);
      if (allView == null) {
        break missingId;
      }

      id = R.id.close_view;
      AppCompatTextView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.line_top;
      AppCompatTextView lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      // This id constant is read from com.bumptech.glide.R rather than the app's R class, so the
      // lookup finds the layout view that carries that id value.
      id = com.bumptech.glide.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.weixin_circle;
      LinearLayoutCompat weixinCircle = ViewBindings.findChildViewById(rootView, id);
      if (weixinCircle == null) {
        break missingId;
      }

      id = R.id.wx_share;
      LinearLayoutCompat wxShare = ViewBindings.findChildViewById(rootView, id);
      if (wxShare == null) {
        break missingId;
      }

      // Reached only when all six views were found.
      return new DialogShareBinding((ConstraintLayout) rootView, allView, closeView, lineTop, title,
          weixinCircle, wxShare);
    }
    // Builds the message from the id's resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
