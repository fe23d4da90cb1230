package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.example.dailymeiyu.R;

/**
 * Binding for activity_login_key. Unlike the code-login screen its root is a FrameLayout, and it
 * has allView, codeLogin and otherLogin in place of the phone and code inputs.
 */
public final class LoginKeyBinding implements a4.c_2 {
  @h.e0_2
  private final FrameLayout rootLayout;

  @h.e0_2
  public final TextView agreementToast;

  @h.e0_2
  public final Button allView;

  @h.e0_2
  public final AppCompatImageView checkAgreement;

  @h.e0_2
  public final AppCompatImageView codeLogin;

  @h.e0_2
  public final ImageView img;

  @h.e0_2
  public final LinearLayoutCompat llAgreement;

  @h.e0_2
  public final AppCompatTextView look;

  @h.e0_2
  public final AppCompatTextView otherLogin;

  @h.e0_2
  public final AppCompatImageView qqLogin;

  @h.e0_2
  public final TextView textAgreement;

  @h.e0_2
  public final LinearLayoutCompat title;

  @h.e0_2
  public final VideoView videoView;

  @h.e0_2
  public final AppCompatImageView wechatLogin;

  private LoginKeyBinding(@h.e0_2 FrameLayout rootLayout,
      @h.e0_2 TextView agreementToast, @h.e0_2 Button allView,
      @h.e0_2 AppCompatImageView checkAgreement, @h.e0_2 AppCompatImageView codeLogin,
      @h.e0_2 ImageView img, @h.e0_2 LinearLayoutCompat llAgreement,
      @h.e0_2 AppCompatTextView look, @h.e0_2 AppCompatTextView otherLogin,
      @h.e0_2 AppCompatImageView qqLogin, @h.e0_2 TextView textAgreement,
      @h.e0_2 LinearLayoutCompat title, @h.e0_2 VideoView videoView,
      @h.e0_2 AppCompatImageView wechatLogin) {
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

  @h.e0_2
  @Override
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @h.e0_2
  public static LoginKeyBinding inflate(@h.e0_2 LayoutInflater inflater) {
    // No parent, so the root's layout_* attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @h.e0_2
  public static LoginKeyBinding inflate(@h.e0_2 LayoutInflater inflater,
      @h.g0 ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below. A true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_login_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @h.e0_2
  public static LoginKeyBinding bind(@h.e0_2 View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so after a break it names the first absent view. Lookups run
    // in field order, and only the first missing view is ever reported.
    missingId: {
      id = R.id.agreement_toast;
      TextView agreementToast = (TextView) a4.d_2.a(rootView, id);
      if (agreementToast == null) {
        break missingId;
      }

      id = R.id.all_view;
      Button allView = (Button) a4.d_2.a(rootView, id);
      if (allView == null) {
        break missingId;
      }

      id = R.id.check_agreement;
      AppCompatImageView checkAgreement = (AppCompatImageView) a4.d_2.a(rootView, id);
      if (checkAgreement == null) {
        break missingId;
      }

      id = R.id.code_login;
      AppCompatImageView codeLogin = (AppCompatImageView) a4.d_2.a(rootView, id);
      if (codeLogin == null) {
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

      id = R.id.look;
      AppCompatTextView look = (AppCompatTextView) a4.d_2.a(rootView, id);
      if (look == null) {
        break missingId;
      }

      id = R.id.other_login;
      AppCompatTextView otherLogin = (AppCompatTextView) a4.d_2.a(rootView, id);
      if (otherLogin == null) {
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

      // Taken from Glide's R class rather than the app's, so the layout's title view must use that
      // id value.
      id = com.bumptech.glide.R.id.title;
      LinearLayoutCompat title = (LinearLayoutCompat) a4.d_2.a(rootView, id);
      if (title == null) {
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

      // rootView must be a FrameLayout and each child must match its cast, otherwise
      // ClassCastException is thrown instead of the missing-view message.
      return new LoginKeyBinding((FrameLayout) rootView, agreementToast, allView, checkAgreement,
          codeLogin, img, llAgreement, look, otherLogin, qqLogin, textAgreement, title, videoView,
          wechatLogin);
    }
    // Reached only by a break, e.g. "Missing required view with ID:
    // com.example.dailymeiyu:id/all_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
