/*
 * Gives typed access to the views of the activity_login layout: agreement text and toggle, several
 * login-option images and texts, a title row, an image and a VideoView under a ConstraintLayout
 * root. Callers either inflate the layout through an inflate overload, which attaches it to a
 * parent only on request and then calls bind, or bind a root they already have. bind looks up
 * fourteen ids in a fixed order and breaks out at the first view that is absent. The fields are
 * filled only when every lookup succeeds; otherwise a NullPointerException names the missing id.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dailymeiyu.R;

/**
 * All fourteen children are held as final fields, so after binding, callers work through these
 * references instead of searching the view tree again.
 */
public final class LoginActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreementToast;

  @NonNull
  public final AppCompatImageView checkAgreement;

  @NonNull
  public final AppCompatImageView codeLogin;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayoutCompat llAgreement;

  @NonNull
  public final AppCompatTextView look;

  @NonNull
  public final AppCompatTextView otherLogin;

  @NonNull
  public final AppCompatTextView phoneKeyCode;

  @NonNull
  public final AppCompatTextView phoneLogin;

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

  private LoginActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreementToast, @NonNull AppCompatImageView checkAgreement,
      @NonNull AppCompatImageView codeLogin, @NonNull ImageView image,
      @NonNull LinearLayoutCompat llAgreement, @NonNull AppCompatTextView look,
      @NonNull AppCompatTextView otherLogin, @NonNull AppCompatTextView phoneKeyCode,
      @NonNull AppCompatTextView phoneLogin, @NonNull AppCompatImageView qqLogin,
      @NonNull TextView textAgreement, @NonNull LinearLayoutCompat title,
      @NonNull VideoView videoView, @NonNull AppCompatImageView wechatLogin) {
    this.rootView = rootView;
    this.agreementToast = agreementToast;
    this.checkAgreement = checkAgreement;
    this.codeLogin = codeLogin;
    this.image = image;
    this.llAgreement = llAgreement;
    this.look = look;
    this.otherLogin = otherLogin;
    this.phoneKeyCode = phoneKeyCode;
    this.phoneLogin = phoneLogin;
    this.qqLogin = qqLogin;
    this.textAgreement = textAgreement;
    this.title = title;
    this.videoView = videoView;
    this.wechatLogin = wechatLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached, so that the value passed to bind is the layout root itself.
    // When attachToParent is true, the root is added by hand and parent must not be null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break the error path can name
    // the view that was not found.
    int id;
    // This labeled block groups all fourteen lookups; a single break from any of them skips the
    // constructor and goes straight to the throw.
    missingId: {
      id = R.id.agreement_toast;
      TextView agreementToast = ViewBindings.findChildViewById(rootView, id);
      if (agreementToast == null) {
        break missingId;
      }

      id = R.id.check_agreement;
      AppCompatImageView checkAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkAgreement == null) {
        break missingId;
      }

      id = R.id.code_login;
      AppCompatImageView codeLogin = ViewBindings.findChildViewById(rootView, id);
      if (codeLogin == null) {
        break missingId;
      }

      // The field named image is bound from the id img, so a search for an id named image in the
      // layout will not find this view.
      id = R.id.img;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayoutCompat llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.look;
      AppCompatTextView look = ViewBindings.findChildViewById(rootView, id);
      if (look == null) {
        break missingId;
      }

      id = R.id.other_login;
      AppCompatTextView otherLogin = ViewBindings.findChildViewById(rootView, id);
      if (otherLogin == null) {
        break missingId;
      }

      id = R.id.phone_key_code;
      AppCompatTextView phoneKeyCode = ViewBindings.findChildViewById(rootView, id);
      if (phoneKeyCode == null) {
        break missingId;
      }

      id = R.id.phone_login;
      AppCompatTextView phoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (phoneLogin == null) {
        break missingId;
      }

      id = R.id.qq_login;
      AppCompatImageView qqLogin = ViewBindings.findChildViewById(rootView, id);
      if (qqLogin == null) {
        break missingId;
      }

      id = R.id.text_agreement;
      TextView textAgreement = ViewBindings.findChildViewById(rootView, id);
      if (textAgreement == null) {
        break missingId;
      }

      // Like every other lookup, this one is typed by the receiving variable: the view found under
      // this id is used as a LinearLayoutCompat.
      id = com.bumptech.glide.R.id.title;
      LinearLayoutCompat title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The lookup order sets which id is reported: if both the video view and the wechat image
      // were absent, only video_view would appear in the exception.
      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.wechat_login;
      AppCompatImageView wechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (wechatLogin == null) {
        break missingId;
      }

      // The constructor arguments follow the same order as the parameter list; the cast requires a
      // ConstraintLayout root and throws ClassCastException for any other type.
      return new LoginActivityBinding((ConstraintLayout) rootView, agreementToast, checkAgreement,
          codeLogin, image, llAgreement, look, otherLogin, phoneKeyCode, phoneLogin, qqLogin,
          textAgreement, title, videoView, wechatLogin);
    }
    // The failing id is turned into its resource name so that the message identifies the missing
    // view by name and not by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
