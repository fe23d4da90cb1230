/*
 * Binds the fragment_explain_course layout, whose root is a SmartRefreshLayout. It exposes a
 * banner area, a position view, a bottom text, a title row and two RecyclerViews. inflate creates
 * the tree detached and optionally attaches it; bind resolves each child by id in order and
 * throws, naming the first missing one. The refresh layout is not looked up: the root itself fills
 * both the private root and the public refreshLayout field.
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

import com.example.dailymeiyu.R;
import com.example.dailymeiyu.view.BannerPositionView;
import com.example.dailymeiyu.view.MyBanner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentExplainCourseBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LinearLayoutCompat bannerLayout;

  @NonNull
  public final BannerPositionView bannerPosition;

  @NonNull
  public final AppCompatTextView bottomToast;

  @NonNull
  public final LinearLayoutCompat courseTitle;

  @NonNull
  public final RecyclerView rvArticle;

  @NonNull
  public final RecyclerView rvExplain;

  /**
   * Holds the same object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Found under the id xbanner rather than under a name matching the field.
   */
  @NonNull
  public final MyBanner banner;

  /**
   * Private; only bind calls it, once all children have been found.
   */
  private FragmentExplainCourseBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LinearLayoutCompat bannerLayout, @NonNull BannerPositionView bannerPosition,
      @NonNull AppCompatTextView bottomToast, @NonNull LinearLayoutCompat courseTitle,
      @NonNull RecyclerView rvArticle, @NonNull RecyclerView rvExplain,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull MyBanner banner) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.bannerPosition = bannerPosition;
    this.bottomToast = bottomToast;
    this.courseTitle = courseTitle;
    this.rvArticle = rvArticle;
    this.rvExplain = rvExplain;
    this.refreshLayout = refreshLayout;
    this.banner = banner;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static FragmentExplainCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExplainCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the value handed to bind.
    View root = inflater.inflate(R.layout.fragment_explain_course, parent, false);
    // When the flag is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExplainCourseBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Each id is set before its lookup so that the error can name the view that came back null.
    missingId: {
      id = R.id.banner_layout;
      LinearLayoutCompat bannerLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.banner_position;
      BannerPositionView bannerPosition = (BannerPositionView) ViewBindings.findChildViewById(rootView, id);
      if (bannerPosition == null) {
        break missingId;
      }

      id = R.id.bottom_toast;
      AppCompatTextView bottomToast = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomToast == null) {
        break missingId;
      }

      id = R.id.course_title;
      LinearLayoutCompat courseTitle = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.rv_article;
      RecyclerView rvArticle = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvArticle == null) {
        break missingId;
      }

      id = R.id.rv_explain;
      RecyclerView rvExplain = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvExplain == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root is already in hand; this cast throws
      // ClassCastException if the root is another type.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // id is reassigned before this lookup so that a missing banner is reported under its own id
      // rather than rv_explain.
      id = R.id.xbanner;
      MyBanner banner = (MyBanner) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      return new FragmentExplainCourseBinding((SmartRefreshLayout) rootView, bannerLayout,
          bannerPosition, bottomToast, courseTitle, rvArticle, rvExplain, refreshLayout, banner);
    }
    // Reached only by a break; the message names the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
