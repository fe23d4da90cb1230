package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.dailymeiyu.R;

/**
 * Holds direct references to the children of activity_login_code so callers avoid repeated id
 * lookups. Every field is assigned once in the constructor and never reassigned.
 */
public final class LoginCodeBinding implements a4.c_2 {
  @h.e0_2
  private final ConstraintLayout rootLayout;

  @h.e0_2
  public final TextView agreementToast;

  @h.e0_2
  public final AppCompatImageView back;

  @h.e0_2
  public final AppCompatImageView checkAgreement;

  @h.e0_2
  public final AppCompatEditText codeEt;

  @h.e0_2
  public final TextView desText;

  @h.e0_2
  public final AppCompatTextView getCode;

  @h.e0_2
  public final ImageView img;

  @h.e0_2
  public final LinearLayoutCompat llAgreement;

  @h.e0_2
  public final AppCompatTextView login;

  @h.e0_2
  public final AppCompatTextView look;

  @h.e0_2
  public final AppCompatEditText phoneEt;

  @h.e0_2
  public final AppCompatImageView qqLogin;

  @h.e0_2
  public final TextView textAgreement;

  @h.e0_2
  public final LinearLayoutCompat threeLogin;

  @h.e0_2
  public final LinearLayoutCompat title;

  @h.e0_2
  public final TextView titleText;

  @h.e0_2
  public final VideoView videoView;

  @h.e0_2
  public final AppCompatImageView wechatLogin;

  /**
   * Private: instances come only from bind, which has already rejected any missing child, so every
   * argument here is non-null.
   */
  private LoginCodeBinding(@h.e0_2 ConstraintLayout rootLayout,
      @h.e0_2 TextView agreementToast, @h.e0_2 AppCompatImageView back,
      @h.e0_2 AppCompatImageView checkAgreement, @h.e0_2 AppCompatEditText codeEt,
      @h.e0_2 TextView desText, @h.e0_2 AppCompatTextView getCode, @h.e0_2 ImageView img,
      @h.e0_2 LinearLayoutCompat llAgreement, @h.e0_2 AppCompatTextView login,
      @h.e0_2 AppCompatTextView look, @h.e0_2 AppCompatEditText phoneEt,
      @h.e0_2 AppCompatImageView qqLogin, @h.e0_2 TextView textAgreement,
      @h.e0_2 LinearLayoutCompat threeLogin, @h.e0_2 LinearLayoutCompat title,
      @h.e0_2 TextView titleText, @h.e0_2 VideoView videoView,
      @h.e0_2 AppCompatImageView wechatLogin) {
    this.rootLayout = rootLayout;
    this.agreementToast = agreementToast;
    this.back = back;
    this.checkAgreement = checkAgreement;
    this.codeEt = codeEt;
    this.desText = desText;
    this.getCode = getCode;
    this.img = img;
    this.llAgreement = llAgreement;
    this.login = login;
    this.look = look;
    this.phoneEt = phoneEt;
    this.qqLogin = qqLogin;
    this.textAgreement = textAgreement;
    this.threeLogin = threeLogin;
    this.title = title;
    this.titleText = titleText;
    this.videoView = videoView;
    this.wechatLogin = wechatLogin;
  }

  @h.e0_2
  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @h.e0_2
  public static LoginCodeBinding inflate(@h.e0_2 LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes get no LayoutParams from a container. Use the
    // three-argument form when the root will sit inside a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @h.e0_2
  public static LoginCodeBinding inflate(@h.e0_2 LayoutInflater inflater,
      @h.g0 ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so parent only supplies the root's LayoutParams and the
    // attach happens below. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_login_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @h.e0_2
  public static LoginCodeBinding bind(@h.e0_2 View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding exactly the view
    // that was absent. Keep that order when adding a view, or the error names the wrong one.
    missingId: {
      id = R.id.agreement_toast;
      TextView agreementToast = (TextView) a4.d_2.a(rootView, id);
      if (agreementToast == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = (AppCompatImageView) a4.d_2.a(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.check_agreement;
      AppCompatImageView checkAgreement = (AppCompatImageView) a4.d_2.a(rootView, id);
      if (checkAgreement == null) {
        break missingId;
      }

      id = R.id.code_et;
      AppCompatEditText codeEt = (AppCompatEditText) a4.d_2.a(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.des_text;
      TextView desText = (TextView) a4.d_2.a(rootView, id);
      if (desText == null) {
        break missingId;
      }

      id = R.id.get_code;
      AppCompatTextView getCode = (AppCompatTextView) a4.d_2.a(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) a4.d_2.a(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayoutCompat llAgreement = (LinearLayoutCompat) a4.d_2.a(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.login;
      AppCompatTextView login = (AppCompatTextView) a4.d_2.a(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.look;
      AppCompatTextView look = (AppCompatTextView) a4.d_2.a(rootView, id);
      if (look == null) {
        break missingId;
      }

      id = R.id.phone_et;
      AppCompatEditText phoneEt = (AppCompatEditText) a4.d_2.a(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.qq_login;
      AppCompatImageView qqLogin = (AppCompatImageView) a4.d_2.a(rootView, id);
      if (qqLogin == null) {
        break missingId;
      }

      id = R.id.text_agreement;
      TextView textAgreement = (TextView) a4.d_2.a(rootView, id);
      if (textAgreement == null) {
        break missingId;
      }

      id = R.id.three_login;
      LinearLayoutCompat threeLogin = (LinearLayoutCompat) a4.d_2.a(rootView, id);
      if (threeLogin == null) {
        break missingId;
      }

      // This id is read from Glide's R class, not the app's, so the view in activity_login_code
      // must carry that same id value for the lookup to succeed.
      id = com.bumptech.glide.R.id.title;
      LinearLayoutCompat title = (LinearLayoutCompat) a4.d_2.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) a4.d_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = (VideoView) a4.d_2.a(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.wechat_login;
      AppCompatImageView wechatLogin = (AppCompatImageView) a4.d_2.a(rootView, id);
      if (wechatLogin == null) {
        break missingId;
      }

      // The root is cast here, and each child was cast above. A layout that declares a different
      // view class fails with ClassCastException, not the missing-view error below.
      return new LoginCodeBinding((ConstraintLayout) rootView, agreementToast, back, checkAgreement,
          codeEt, desText, getCode, img, llAgreement, login, look, phoneEt, qqLogin, textAgreement,
          threeLogin, title, titleText, videoView, wechatLogin);
    }
    // Only reached through a break. getResourceName gives the "package:type/entry" form, e.g.
    // "com.example.dailymeiyu:id/code_et" when the code field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
