/*
 * Builds the fragment_collect_course layout, whose root is a SmartRefreshLayout, and exposes five
 * children found by id plus the root again as refreshLayout. inflate creates the tree and hands it
 * to bind, which stops at the first missing child and throws with its resource name; otherwise
 * every field is set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dailymeiyu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCollectCourseBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppCompatTextView courseCenter;

  @NonNull
  public final AppCompatTextView courseCenterData;

  @NonNull
  public final LinearLayoutCompat dataShow;

  @NonNull
  public final LinearLayoutCompat noCollect;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCollect;

  /**
   * Parameters put rvCollect before refreshLayout, the reverse of the field order, so callers must
   * pass them by this signature, not by field order.
   */
  private FragmentCollectCourseBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppCompatTextView courseCenter, @NonNull AppCompatTextView courseCenterData,
      @NonNull LinearLayoutCompat dataShow, @NonNull LinearLayoutCompat noCollect,
      @NonNull RecyclerView rvCollect, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.courseCenter = courseCenter;
    this.courseCenterData = courseCenterData;
    this.dataShow = dataShow;
    this.noCollect = noCollect;
    // refreshLayout and rootView end up as the same object, so getRoot() and refreshLayout are
    // interchangeable.
    this.refreshLayout = refreshLayout;
    this.rvCollect = rvCollect;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does it only when asked, and needs a
    // non-null parent then.
    View root = inflater.inflate(R.layout.fragment_collect_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectCourseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      // Lookups run in this order, so the earliest missing id here is the one named in the error.
      id = R.id.course_center;
      AppCompatTextView courseCenter = ViewBindings.findChildViewById(rootView, id);
      if (courseCenter == null) {
        break missingId;
      }

      id = R.id.course_center_data;
      AppCompatTextView courseCenterData = ViewBindings.findChildViewById(rootView, id);
      if (courseCenterData == null) {
        break missingId;
      }

      id = R.id.data_show;
      LinearLayoutCompat dataShow = ViewBindings.findChildViewById(rootView, id);
      if (dataShow == null) {
        break missingId;
      }

      id = R.id.no_collect;
      LinearLayoutCompat noCollect = ViewBindings.findChildViewById(rootView, id);
      if (noCollect == null) {
        break missingId;
      }

      id = R.id.rv_collect;
      RecyclerView rvCollect = ViewBindings.findChildViewById(rootView, id);
      if (rvCollect == null) {
        break missingId;
      }

      // The root view itself is the refresh layout.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;
      // The same object fills both the root and the refreshLayout slots, so no lookup for it can
      // fail; the cast above throws ClassCastException if the root is not a SmartRefreshLayout.
      return new FragmentCollectCourseBinding(refreshLayout, courseCenter,
          courseCenterData, dataShow, noCollect, rvCollect, refreshLayout);
    }
    // id still holds the lookup that broke the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
