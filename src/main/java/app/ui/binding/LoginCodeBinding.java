/*
 * Wraps the activity_login_code layout as a typed holder of its root ConstraintLayout and eighteen
 * child views, among them two edit texts, a video view and several image and text views. Both
 * inflate overloads end in bind, which resolves the children one by one in a fixed order and
 * builds the binding only after all eighteen are found. Callers reach the views through the public
 * final fields and the root through getRoot; nothing is reassigned after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dailymeiyu.R;

public final class LoginCodeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than View.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView agreementToast;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView checkAgreement;

  @NonNull
  public final AppCompatEditText codeEt;

  @NonNull
  public final TextView desText;

  @NonNull
  public final AppCompatTextView getCode;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayoutCompat llAgreement;

  @NonNull
  public final AppCompatTextView login;

  @NonNull
  public final AppCompatTextView look;

  @NonNull
  public final AppCompatEditText phoneEt;

  @NonNull
  public final AppCompatImageView qqLogin;

  @NonNull
  public final TextView textAgreement;

  @NonNull
  public final LinearLayoutCompat threeLogin;

  /**
   * title is a LinearLayoutCompat container, distinct from titleText, which is the text view.
   */
  @NonNull
  public final LinearLayoutCompat title;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final AppCompatImageView wechatLogin;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * views without further checks.
   */
  private LoginCodeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView agreementToast, @NonNull AppCompatImageView back,
      @NonNull AppCompatImageView checkAgreement, @NonNull AppCompatEditText codeEt,
      @NonNull TextView desText, @NonNull AppCompatTextView getCode, @NonNull ImageView img,
      @NonNull LinearLayoutCompat llAgreement, @NonNull AppCompatTextView login,
      @NonNull AppCompatTextView look, @NonNull AppCompatEditText phoneEt,
      @NonNull AppCompatImageView qqLogin, @NonNull TextView textAgreement,
      @NonNull LinearLayoutCompat threeLogin, @NonNull LinearLayoutCompat title,
      @NonNull TextView titleText, @NonNull VideoView videoView,
      @NonNull AppCompatImageView wechatLogin) {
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

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    // Returns the same root instance that bind received, so callers can place it in a view
    // hierarchy.
    return rootLayout;
  }

  @NonNull
  public static LoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false still gives the root layout params suited
    // to parent; addView below then attaches it, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginCodeBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup assigns id before searching, so a break leaves id naming the child that was not
    // found. The order of the steps decides which id is reported when several are absent: with
    // both back and login missing, back's id is reported because it is checked first.
    missingId: {
      id = R.id.agreement_toast;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when nothing carries the id.
      TextView agreementToast = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (agreementToast == null) {
        break missingId;
      }

      // id is reassigned before every lookup; dropping an assignment would make a failure report
      // the previous child's id.
      id = R.id.back;
      AppCompatImageView back = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.check_agreement;
      AppCompatImageView checkAgreement = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkAgreement == null) {
        break missingId;
      }

      id = R.id.code_et;
      AppCompatEditText codeEt = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.des_text;
      TextView desText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (desText == null) {
        break missingId;
      }

      id = R.id.get_code;
      AppCompatTextView getCode = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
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

      id = R.id.login;
      AppCompatTextView login = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.look;
      AppCompatTextView look = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (look == null) {
        break missingId;
      }

      id = R.id.phone_et;
      AppCompatEditText phoneEt = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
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

      id = R.id.three_login;
      LinearLayoutCompat threeLogin = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (threeLogin == null) {
        break missingId;
      }

      // The title id is taken from the Glide library's R class, unlike the other ids here.
      id = com.bumptech.glide.R.id.title;
      LinearLayoutCompat title = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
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

      // The root cast requires rootView to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new LoginCodeBinding((ConstraintLayout) rootView, agreementToast, back, checkAgreement,
          codeEt, desText, getCode, img, llAgreement, login, look, phoneEt, qqLogin, textAgreement,
          threeLogin, title, titleText, videoView, wechatLogin);
    }
    // getResourceName gives the full package:type/entry form of the id, which the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown as a NullPointerException, so callers that catch only other exception
    // types will not intercept a layout that lacks a required child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
