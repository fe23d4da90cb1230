/*
 * Gives typed access to the views of the main activity layout, so callers do not look each one up
 * by id. Both inflate overloads build the tree from R.layout.activity_main and pass its root to
 * bind. bind finds fourteen required children by id, stops with the resource name of the first one
 * it cannot find, and stores the rest in public final fields. The root itself stays private and is
 * returned by getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.dailymeiyu.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the view it is given to ConstraintLayout, so a layout whose top
   * element is some other class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once in the constructor and never changes. The declared type must
   * match the view class in the layout, because the generic lookup is cast when it is assigned in
   * bind; a mismatch throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView courseIv;

  @NonNull
  public final LottieAnimationView courseJson;

  @NonNull
  public final LinearLayoutCompat courseLayout;

  @NonNull
  public final TextView courseText;

  @NonNull
  public final FrameLayout fragments;

  @NonNull
  public final AppCompatImageView homeIv;

  @NonNull
  public final LottieAnimationView homeJson;

  @NonNull
  public final LinearLayoutCompat homeLayout;

  @NonNull
  public final TextView homeText;

  @NonNull
  public final LinearLayoutCompat menu;

  @NonNull
  public final AppCompatImageView mineIv;

  @NonNull
  public final LottieAnimationView mineJson;

  @NonNull
  public final LinearLayoutCompat mineLayout;

  @NonNull
  public final TextView mineText;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView courseIv, @NonNull LottieAnimationView courseJson,
      @NonNull LinearLayoutCompat courseLayout, @NonNull TextView courseText,
      @NonNull FrameLayout fragments, @NonNull AppCompatImageView homeIv,
      @NonNull LottieAnimationView homeJson, @NonNull LinearLayoutCompat homeLayout,
      @NonNull TextView homeText, @NonNull LinearLayoutCompat menu,
      @NonNull AppCompatImageView mineIv, @NonNull LottieAnimationView mineJson,
      @NonNull LinearLayoutCompat mineLayout, @NonNull TextView mineText) {
    this.rootView = rootView;
    this.courseIv = courseIv;
    this.courseJson = courseJson;
    this.courseLayout = courseLayout;
    this.courseText = courseText;
    this.fragments = fragments;
    this.homeIv = homeIv;
    this.homeJson = homeJson;
    this.homeLayout = homeLayout;
    this.homeText = homeText;
    this.menu = menu;
    this.mineIv = mineIv;
    this.mineJson = mineJson;
    this.mineLayout = mineLayout;
    this.mineText = mineText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_* attributes from the XML are not resolved against any
   * container until the caller adds the view somewhere.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here even when attaching. The parent is still supplied so the root gets
    // layout params that suit it, and the inflater returns the inflated root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that after a break it still holds the id that was not found.
    int id;
    // A failed lookup breaks out of this labelled block and skips the return, landing on the error
    // path below. The label and the later String share a name, which Java allows because labels
    // and variables are separate namespaces.
    missingId: {
      id = R.id.course_iv;
      // Yields null when no matching view exists under rootView. Lookups run in this fixed order,
      // so if several views are missing, only the first in this order is reported.
      AppCompatImageView courseIv = ViewBindings.findChildViewById(rootView, id);
      if (courseIv == null) {
        break missingId;
      }

      id = R.id.course_json;
      LottieAnimationView courseJson = ViewBindings.findChildViewById(rootView, id);
      if (courseJson == null) {
        break missingId;
      }

      id = R.id.course_layout;
      LinearLayoutCompat courseLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseLayout == null) {
        break missingId;
      }

      id = R.id.course_text;
      TextView courseText = ViewBindings.findChildViewById(rootView, id);
      if (courseText == null) {
        break missingId;
      }

      id = R.id.fragments;
      FrameLayout fragments = ViewBindings.findChildViewById(rootView, id);
      if (fragments == null) {
        break missingId;
      }

      id = R.id.home_iv;
      AppCompatImageView homeIv = ViewBindings.findChildViewById(rootView, id);
      if (homeIv == null) {
        break missingId;
      }

      id = R.id.home_json;
      LottieAnimationView homeJson = ViewBindings.findChildViewById(rootView, id);
      if (homeJson == null) {
        break missingId;
      }

      id = R.id.home_layout;
      LinearLayoutCompat homeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLayout == null) {
        break missingId;
      }

      id = R.id.home_text;
      TextView homeText = ViewBindings.findChildViewById(rootView, id);
      if (homeText == null) {
        break missingId;
      }

      id = R.id.menu;
      LinearLayoutCompat menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.mine_iv;
      AppCompatImageView mineIv = ViewBindings.findChildViewById(rootView, id);
      if (mineIv == null) {
        break missingId;
      }

      id = R.id.mine_json;
      LottieAnimationView mineJson = ViewBindings.findChildViewById(rootView, id);
      if (mineJson == null) {
        break missingId;
      }

      id = R.id.mine_layout;
      LinearLayoutCompat mineLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineLayout == null) {
        break missingId;
      }

      id = R.id.mine_text;
      TextView mineText = ViewBindings.findChildViewById(rootView, id);
      if (mineText == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new ActivityMainBinding((ConstraintLayout) rootView, courseIv, courseJson,
          courseLayout, courseText, fragments, homeIv, homeJson, homeLayout, homeText, menu, mineIv,
          mineJson, mineLayout, mineText);
    }
    // Converts the numeric id into its full resource name, in the form package:id/entry, so the
    // exception names the absent view, for example course_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
