/*
 * Wraps the activity_login_key layout as a typed holder of its root FrameLayout and thirteen child
 * views, including a button, a video view and several image and text views. Inflation always
 * finishes in bind, which finds each child in a fixed order and constructs the binding only when
 * all thirteen exist; otherwise it throws with the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dailymeiyu.R;

public final class LoginKeyBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot typed as FrameLayout, so bind's cast of the root must
   * succeed before any instance exists.
   */
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final TextView agreementToast;

  @NonNull
  public final Button allView;

  @NonNull
  public final AppCompatImageView checkAgreement;

  @NonNull
  public final AppCompatImageView codeLogin;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayoutCompat llAgreement;

  @NonNull
  public final AppCompatTextView look;

  @NonNull
  public final AppCompatTextView otherLogin;

  @NonNull
  public final AppCompatImageView qqLogin;

  @NonNull
  public final TextView textAgreement;

  @NonNull
  public final LinearLayoutCompat title;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final AppCompatImageView wechatLogin;

  /**
   * Private; called only by bind once every lookup has returned a view.
   */
  private LoginKeyBinding(@NonNull FrameLayout rootLayout,
      @NonNull TextView agreementToast, @NonNull Button allView,
      @NonNull AppCompatImageView checkAgreement, @NonNull AppCompatImageView codeLogin,
      @NonNull ImageView img, @NonNull LinearLayoutCompat llAgreement,
      @NonNull AppCompatTextView look, @NonNull AppCompatTextView otherLogin,
      @NonNull AppCompatImageView qqLogin, @NonNull TextView textAgreement,
      @NonNull LinearLayoutCompat title, @NonNull VideoView videoView,
      @NonNull AppCompatImageView wechatLogin) {
    this.rootLayout = rootLayout;
    this.agreementToast = agreementToast;
    this.allView = allView;
    this.checkAgreement = checkAgreement;
    this.codeLogin = codeLogin;
    this.img = img;
    this.llAgreement = llAgreement;
    this.look = look;
    this.otherLogin = otherLogin;
    this.qqLogin = qqLogin;
    this.textAgreement = textAgreement;
    this.title = title;
    this.videoView = videoView;
    this.wechatLogin = wechatLogin;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    // Returns the instance passed to bind, not a new view.
    return rootLayout;
  }

  @NonNull
  public static LoginKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false here and handled by addView instead, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginKeyBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each step sets id first and breaks on null, leaving id at the failing child; for example,
    // with all_view absent, the later lookups never run and all_view's id is reported.
    missingId: {
      id = R.id.agreement_toast;
      // The search covers descendants of rootView only and yields null when the id is absent.
      TextView agreementToast = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (agreementToast == null) {
        break missingId;
      }

      id = R.id.all_view;
      // The cast requires the view under all_view to be a Button; any other type throws
      // ClassCastException instead of the missing-view error.
      Button allView = (Button) ViewBindings.findChildViewById(rootView, id);
      if (allView == null) {
        break missingId;
      }

      id = R.id.check_agreement;
      AppCompatImageView checkAgreement = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkAgreement == null) {
        break missingId;
      }

      id = R.id.code_login;
      AppCompatImageView codeLogin = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (codeLogin == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayoutCompat llAgreement = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      // look and otherLogin are the two AppCompatTextView children of this layout.
      id = R.id.look;
      AppCompatTextView look = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (look == null) {
        break missingId;
      }

      id = R.id.other_login;
      AppCompatTextView otherLogin = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (otherLogin == null) {
        break missingId;
      }

      id = R.id.qq_login;
      AppCompatImageView qqLogin = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (qqLogin == null) {
        break missingId;
      }

      id = R.id.text_agreement;
      TextView textAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAgreement == null) {
        break missingId;
      }

      // This id constant comes from the Glide library's R class rather than the app's R.
      id = com.bumptech.glide.R.id.title;
      LinearLayoutCompat title = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = (VideoView) ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.wechat_login;
      AppCompatImageView wechatLogin = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (wechatLogin == null) {
        break missingId;
      }

      // rootView must itself be a FrameLayout; the children were found beneath it, not at it.
      return new LoginKeyBinding((FrameLayout) rootView, agreementToast, allView, checkAgreement,
          codeLogin, img, llAgreement, look, otherLogin, qqLogin, textAgreement, title, videoView,
          wechatLogin);
    }
    // Only reached by a break, so id is always set to a looked-up id here.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the full resource name, such as package:id/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
