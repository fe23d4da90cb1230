/*
 * Binds a layout whose root is a LinearLayoutCompat to typed fields for a header of user views,
 * two ConstraintLayout sections with icons, and seven MineItemView rows. inflate creates the view
 * tree from the layout resource, optionally attaches it to a parent, and delegates to bind. bind
 * resolves eighteen child ids in declaration order and only then calls the private constructor. An
 * absent child makes bind throw a NullPointerException carrying the resource name of the first id
 * not found, so callers never see a binding with null fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dailymeiyu.R;
import com.example.dailymeiyu.view.MineItemView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * The root, exposed as its concrete LinearLayoutCompat type through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootLayout;

  /**
   * The seven MineItemView rows share one type and differ only by id. A swapped id in the layout
   * would therefore bind to the wrong field with no error.
   */
  @NonNull
  public final MineItemView aboutUs;

  @NonNull
  public final MineItemView agreement;

  @NonNull
  public final MineItemView appSet;

  @NonNull
  public final AppCompatImageView collectIcon;

  @NonNull
  public final MineItemView contactGroup;

  @NonNull
  public final MineItemView contactPerson;

  /**
   * Bound from the iv_avatar id, which differs from this field name.
   */
  @NonNull
  public final AppCompatImageView avatarImage;

  /**
   * Two ConstraintLayout sections, each paired with its own icon field.
   */
  @NonNull
  public final ConstraintLayout myCollect;

  @NonNull
  public final ConstraintLayout myRecord;

  @NonNull
  public final LinearLayoutCompat nameLayout;

  @NonNull
  public final MineItemView privacy;

  @NonNull
  public final AppCompatImageView recordIcon;

  @NonNull
  public final MineItemView userFeedback;

  @NonNull
  public final AppCompatTextView userId;

  /**
   * Declared as a plain TextView while userId and userName are AppCompatTextView. Each declared
   * type must be the inflated class or a supertype of it, or the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final TextView userInfo;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final View userView;

  /**
   * Bound from the view_avatar_frame id.
   */
  @NonNull
  public final View avatarFrame;

  /**
   * Private, so a binding exists only after bind has verified every argument is non-null.
   */
  private FragmentMineBinding(@NonNull LinearLayoutCompat rootView, @NonNull MineItemView aboutUs,
      @NonNull MineItemView agreement, @NonNull MineItemView appSet,
      @NonNull AppCompatImageView collectIcon, @NonNull MineItemView contactGroup,
      @NonNull MineItemView contactPerson, @NonNull AppCompatImageView avatarImage,
      @NonNull ConstraintLayout myCollect, @NonNull ConstraintLayout myRecord,
      @NonNull LinearLayoutCompat nameLayout, @NonNull MineItemView privacy,
      @NonNull AppCompatImageView recordIcon, @NonNull MineItemView userFeedback,
      @NonNull AppCompatTextView userId, @NonNull TextView userInfo,
      @NonNull AppCompatTextView userName, @NonNull View userView, @NonNull View avatarFrame) {
    this.rootLayout = rootView;
    this.aboutUs = aboutUs;
    this.agreement = agreement;
    this.appSet = appSet;
    this.collectIcon = collectIcon;
    this.contactGroup = contactGroup;
    this.contactPerson = contactPerson;
    this.avatarImage = avatarImage;
    this.myCollect = myCollect;
    this.myRecord = myRecord;
    this.nameLayout = nameLayout;
    this.privacy = privacy;
    this.recordIcon = recordIcon;
    this.userFeedback = userFeedback;
    this.userId = userId;
    this.userInfo = userInfo;
    this.userName = userName;
    this.userView = userView;
    this.avatarFrame = avatarFrame;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. parent only supplies the
    // LayoutParams type for it.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search below rootView by id. The root is never looked up; it is only cast when the
   * binding is built.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup alive after the block so the exception can name it.
    int id;
    // A break exits this block and falls through to the throw, skipping the return. Reaching the
    // end of the block returns instead.
    missingId: {
      id = R.id.about_us;
      MineItemView aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.agreement;
      MineItemView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.app_set;
      MineItemView appSet = ViewBindings.findChildViewById(rootView, id);
      if (appSet == null) {
        break missingId;
      }

      id = R.id.collect_icon;
      AppCompatImageView collectIcon = ViewBindings.findChildViewById(rootView, id);
      if (collectIcon == null) {
        break missingId;
      }

      id = R.id.contact_group;
      MineItemView contactGroup = ViewBindings.findChildViewById(rootView, id);
      if (contactGroup == null) {
        break missingId;
      }

      id = R.id.contact_person;
      MineItemView contactPerson = ViewBindings.findChildViewById(rootView, id);
      if (contactPerson == null) {
        break missingId;
      }

      // Field and id names differ here.
      id = R.id.iv_avatar;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.my_collect;
      ConstraintLayout myCollect = ViewBindings.findChildViewById(rootView, id);
      if (myCollect == null) {
        break missingId;
      }

      id = R.id.my_record;
      ConstraintLayout myRecord = ViewBindings.findChildViewById(rootView, id);
      if (myRecord == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayoutCompat nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.privacy;
      MineItemView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.record_icon;
      AppCompatImageView recordIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordIcon == null) {
        break missingId;
      }

      id = R.id.user_feedback;
      MineItemView userFeedback = ViewBindings.findChildViewById(rootView, id);
      if (userFeedback == null) {
        break missingId;
      }

      id = R.id.user_id;
      AppCompatTextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.user_info;
      TextView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.user_name;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_view;
      View userView = ViewBindings.findChildViewById(rootView, id);
      if (userView == null) {
        break missingId;
      }

      id = R.id.view_avatar_frame;
      View avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayoutCompat. Any other root type throws a
      // ClassCastException here, after all lookups have passed.
      return new FragmentMineBinding((LinearLayoutCompat) rootView, aboutUs, agreement, appSet,
          collectIcon, contactGroup, contactPerson, avatarImage, myCollect, myRecord, nameLayout,
          privacy, recordIcon, userFeedback, userId, userInfo, userName, userView, avatarFrame);
    }
    // For example, with only user_view absent, the break leaves id at R.id.user_view, and the
    // message names package:id/user_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Because lookups run in order, only the first absent view is reported even when several are
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
