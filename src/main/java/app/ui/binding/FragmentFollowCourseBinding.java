/*
 * Binds the fragment_follow_course layout, whose SmartRefreshLayout root holds a banner area, a
 * BannerPositionView, a course title row, a RecyclerView and a MyBanner. inflate builds the layout
 * and passes its root to bind, which resolves each child by ID in a fixed order and throws a
 * NullPointerException naming the first one not found. The refreshLayout field is not looked up:
 * it is the root itself, so refreshLayout and getRoot() return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.dailymeiyu.R;
import com.example.dailymeiyu.view.BannerPositionView;
import com.example.dailymeiyu.view.MyBanner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentFollowCourseBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LinearLayoutCompat bannerLayout;

  @NonNull
  public final BannerPositionView bannerPosition;

  @NonNull
  public final LinearLayoutCompat courseTitle;

  @NonNull
  public final RecyclerView rvFollow;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MyBanner xbanner;

  private FragmentFollowCourseBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LinearLayoutCompat bannerLayout, @NonNull BannerPositionView bannerPosition,
      @NonNull LinearLayoutCompat courseTitle, @NonNull RecyclerView rvFollow,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull MyBanner xbanner) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.bannerPosition = bannerPosition;
    this.courseTitle = courseTitle;
    this.rvFollow = rvFollow;
    this.refreshLayout = refreshLayout;
    this.xbanner = xbanner;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_follow_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowCourseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // ViewBindings.findChildViewById searches only the children of rootView, so the root's own ID
    // is never matched, and a root that is not a ViewGroup yields null at the first lookup.
    missingId: {
      id = R.id.banner_layout;
      LinearLayoutCompat bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.banner_position;
      BannerPositionView bannerPosition = ViewBindings.findChildViewById(rootView, id);
      if (bannerPosition == null) {
        break missingId;
      }

      id = R.id.course_title;
      LinearLayoutCompat courseTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.rv_follow;
      RecyclerView rvFollow = ViewBindings.findChildViewById(rootView, id);
      if (rvFollow == null) {
        break missingId;
      }

      // The root is cast, not searched for, and this happens before the xbanner lookup, so a root
      // of another type throws ClassCastException here even if xbanner is also absent.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.xbanner;
      MyBanner xbanner = ViewBindings.findChildViewById(rootView, id);
      if (xbanner == null) {
        break missingId;
      }

      // rootView and refreshLayout passed here are one instance, cast twice.
      return new FragmentFollowCourseBinding((SmartRefreshLayout) rootView, bannerLayout,
          bannerPosition, courseTitle, rvFollow, refreshLayout, xbanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
