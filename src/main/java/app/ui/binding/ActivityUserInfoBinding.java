/*
 * Gives typed access to the activity_user_info layout: a back button, a head image and six
 * UserInfoItemView rows. inflate builds the tree and passes its root to bind, which finds each
 * required child by id before calling the private constructor. An instance therefore exists only
 * when all eight children were found; otherwise bind throws and names the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dailymeiyu.R;
import com.example.dailymeiyu.view.UserInfoItemView;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final UserInfoItemView birthday;

  @NonNull
  public final AppCompatImageView userHead;

  @NonNull
  public final UserInfoItemView userId;

  @NonNull
  public final UserInfoItemView userName;

  @NonNull
  public final UserInfoItemView userPhone;

  @NonNull
  public final UserInfoItemView userQq;

  @NonNull
  public final UserInfoItemView userWechat;

  /**
   * Only bind calls this, after null-checking each argument, so no public field of an instance is
   * ever null.
   */
  private ActivityUserInfoBinding(@NonNull LinearLayoutCompat root,
      @NonNull AppCompatImageView back, @NonNull UserInfoItemView birthday,
      @NonNull AppCompatImageView userHead, @NonNull UserInfoItemView userId,
      @NonNull UserInfoItemView userName, @NonNull UserInfoItemView userPhone,
      @NonNull UserInfoItemView userQq, @NonNull UserInfoItemView userWechat) {
    this.root = root;
    this.back = back;
    this.birthday = birthday;
    this.userHead = userHead;
    this.userId = userId;
    this.userName = userName;
    this.userPhone = userPhone;
    this.userQq = userQq;
    this.userWechat = userWechat;
  }

  /**
   * The return type is narrowed to LinearLayoutCompat, matching the cast bind applies to the root.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be generated for it. Attachment is left to
    // the explicit addView so that the value returned is always this layout's root.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // A null lookup breaks here to the code after the block; id then holds the id that failed.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Six of the children are UserInfoItemView, so each must be declared with that class in the
      // layout; a different class fails the cast on assignment rather than reaching the
      // missing-view path.
      id = R.id.birthday;
      UserInfoItemView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.user_head;
      AppCompatImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.user_id;
      UserInfoItemView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.user_name;
      UserInfoItemView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_phone;
      UserInfoItemView userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      id = R.id.user_qq;
      UserInfoItemView userQq = ViewBindings.findChildViewById(rootView, id);
      if (userQq == null) {
        break missingId;
      }

      id = R.id.user_wechat;
      UserInfoItemView userWechat = ViewBindings.findChildViewById(rootView, id);
      if (userWechat == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views. The cast requires the layout's root
      // element to be a LinearLayoutCompat.
      return new ActivityUserInfoBinding((LinearLayoutCompat) rootView, back, birthday, userHead,
          userId, userName, userPhone, userQq, userWechat);
    }
    // The numeric id is converted to its full resource name so that the message points at the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
