package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

import com.example.dailymeiyu.R;

import a4.c_2;
import a4.d_2;
import h.e0_2;
import h.g0;

/**
 * View Binding 绑定的类。
 */
public final class ActivityExplainCourseDetailsBinding implements c_2 {
  /**
   * Its type must match the cast in bind. A layout with any other root type fails there with
   * ClassCastException.
   */
  @e0_2
  private final ConstraintLayout rootView;

  @e0_2
  public final AppCompatImageView backExplain;

  @e0_2
  public final LinearLayoutCompat bottomLayout;

  @e0_2
  public final AppCompatTextView collect;

  @e0_2
  public final ConstraintLayout contentLayout;

  @e0_2
  public final AppCompatTextView courseJoint;

  @e0_2
  public final AppCompatTextView customTag;

  @e0_2
  public final AppCompatTextView difficultyTag;

  @e0_2
  public final ConstraintLayout head;

  @e0_2
  public final View headView;

  @e0_2
  public final ConstraintLayout imageLayout;

  @e0_2
  public final JzvdStd jzVideo;

  @e0_2
  public final AppCompatTextView kindTag;

  @e0_2
  public final View line;

  @e0_2
  public final LinearLayoutCompat personCountHotLayout;

  @e0_2
  public final AppCompatTextView personCountHotText;

  @e0_2
  public final RecyclerView rvJoint;

  @e0_2
  public final NestedScrollView scrollView;

  @e0_2
  public final AppCompatImageView share;

  @e0_2
  public final AppCompatImageView startPlay;

  @e0_2
  public final AppCompatTextView startPlayBottom;

  @e0_2
  public final AppCompatTextView systemTag;

  @e0_2
  public final LinearLayoutCompat tagLayout;

  @e0_2
  public final AppCompatTextView titleCourseVideo;

  @e0_2
  public final AppCompatImageView topImage;

  @e0_2
  public final AppCompatTextView tvDesc;

  @e0_2
  public final AppCompatTextView tvJoint;

  @e0_2
  public final RelativeLayout videoViewParent;

  @e0_2
  public final AppCompatTextView vipTag;

  /**
   * Private and called only from bind once all 28 children are non-null, so no public field is
   * ever null.
   */
  private ActivityExplainCourseDetailsBinding(@e0_2 ConstraintLayout rootView,
      @e0_2 AppCompatImageView backExplain, @e0_2 LinearLayoutCompat bottomLayout,
      @e0_2 AppCompatTextView collect, @e0_2 ConstraintLayout contentLayout,
      @e0_2 AppCompatTextView courseJoint, @e0_2 AppCompatTextView customTag,
      @e0_2 AppCompatTextView difficultyTag, @e0_2 ConstraintLayout head,
      @e0_2 View headView, @e0_2 ConstraintLayout imageLayout, @e0_2 JzvdStd jzVideo,
      @e0_2 AppCompatTextView kindTag, @e0_2 View line,
      @e0_2 LinearLayoutCompat personCountHotLayout,
      @e0_2 AppCompatTextView personCountHotText, @e0_2 RecyclerView rvJoint,
      @e0_2 NestedScrollView scrollView, @e0_2 AppCompatImageView share,
      @e0_2 AppCompatImageView startPlay, @e0_2 AppCompatTextView startPlayBottom,
      @e0_2 AppCompatTextView systemTag, @e0_2 LinearLayoutCompat tagLayout,
      @e0_2 AppCompatTextView titleCourseVideo, @e0_2 AppCompatImageView topImage,
      @e0_2 AppCompatTextView tvDesc, @e0_2 AppCompatTextView tvJoint,
      @e0_2 RelativeLayout videoViewParent, @e0_2 AppCompatTextView vipTag) {
    this.rootView = rootView;
    this.backExplain = backExplain;
    this.bottomLayout = bottomLayout;
    this.collect = collect;
    this.contentLayout = contentLayout;
    this.courseJoint = courseJoint;
    this.customTag = customTag;
    this.difficultyTag = difficultyTag;
    this.head = head;
    this.headView = headView;
    this.imageLayout = imageLayout;
    this.jzVideo = jzVideo;
    this.kindTag = kindTag;
    this.line = line;
    this.personCountHotLayout = personCountHotLayout;
    this.personCountHotText = personCountHotText;
    this.rvJoint = rvJoint;
    this.scrollView = scrollView;
    this.share = share;
    this.startPlay = startPlay;
    this.startPlayBottom = startPlayBottom;
    this.systemTag = systemTag;
    this.tagLayout = tagLayout;
    this.titleCourseVideo = titleCourseVideo;
    this.topImage = topImage;
    this.tvDesc = tvDesc;
    this.tvJoint = tvJoint;
    this.videoViewParent = videoViewParent;
    this.vipTag = vipTag;
  }

  @Override
  @e0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @e0_2
  public static ActivityExplainCourseDetailsBinding inflate(@e0_2 LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @e0_2
  public static ActivityExplainCourseDetailsBinding inflate(@e0_2 LayoutInflater inflater,
      @g0 ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout attributes only, and addView below does the attaching. Passing
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_explain_course_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @e0_2
  public static ActivityExplainCourseDetailsBinding bind(@e0_2 View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in field order. If several children are missing, only the first in this order
      // is reported, so reordering changes which name the error shows.
      id = com.example.dailymeiyu.R.id.back_explain;
      // Each cast throws ClassCastException when a child with this id exists but has another type.
      // Only a null result reaches the error below.
      AppCompatImageView backExplain = (AppCompatImageView) d_2.a(rootView, id);
      if (backExplain == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.bottom_layout;
      LinearLayoutCompat bottomLayout = (LinearLayoutCompat) d_2.a(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.collect;
      AppCompatTextView collect = (AppCompatTextView) d_2.a(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) d_2.a(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.course_joint;
      AppCompatTextView courseJoint = (AppCompatTextView) d_2.a(rootView, id);
      if (courseJoint == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.custom_tag;
      AppCompatTextView customTag = (AppCompatTextView) d_2.a(rootView, id);
      if (customTag == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.difficulty_tag;
      AppCompatTextView difficultyTag = (AppCompatTextView) d_2.a(rootView, id);
      if (difficultyTag == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.head;
      ConstraintLayout head = (ConstraintLayout) d_2.a(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.head_view;
      // headView and line keep the plain View type, so a view of any kind under these ids is
      // accepted without a cast.
      View headView = d_2.a(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.image_layout;
      ConstraintLayout imageLayout = (ConstraintLayout) d_2.a(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.jz_video;
      JzvdStd jzVideo = (JzvdStd) d_2.a(rootView, id);
      if (jzVideo == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.kind_tag;
      AppCompatTextView kindTag = (AppCompatTextView) d_2.a(rootView, id);
      if (kindTag == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.line;
      View line = d_2.a(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.person_count_hot_layout;
      LinearLayoutCompat personCountHotLayout = (LinearLayoutCompat) d_2.a(rootView, id);
      if (personCountHotLayout == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.person_count_hot_text;
      AppCompatTextView personCountHotText = (AppCompatTextView) d_2.a(rootView, id);
      if (personCountHotText == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.rv_joint;
      RecyclerView rvJoint = (RecyclerView) d_2.a(rootView, id);
      if (rvJoint == null) {
        break missingId;
      }

      // This id comes from com.bumptech.glide.R rather than the app's R. The layout's scroll view
      // must carry that id for the lookup to succeed.
      id = com.bumptech.glide.R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) d_2.a(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.share;
      AppCompatImageView share = (AppCompatImageView) d_2.a(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.start_play;
      AppCompatImageView startPlay = (AppCompatImageView) d_2.a(rootView, id);
      if (startPlay == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.start_play_bottom;
      AppCompatTextView startPlayBottom = (AppCompatTextView) d_2.a(rootView, id);
      if (startPlayBottom == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.system_tag;
      AppCompatTextView systemTag = (AppCompatTextView) d_2.a(rootView, id);
      if (systemTag == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.tag_layout;
      LinearLayoutCompat tagLayout = (LinearLayoutCompat) d_2.a(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.title_course_video;
      AppCompatTextView titleCourseVideo = (AppCompatTextView) d_2.a(rootView, id);
      if (titleCourseVideo == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.top_image;
      AppCompatImageView topImage = (AppCompatImageView) d_2.a(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.tv_desc;
      AppCompatTextView tvDesc = (AppCompatTextView) d_2.a(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.tv_joint;
      AppCompatTextView tvJoint = (AppCompatTextView) d_2.a(rootView, id);
      if (tvJoint == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.video_view_parent;
      RelativeLayout videoViewParent = (RelativeLayout) d_2.a(rootView, id);
      if (videoViewParent == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.vip_tag;
      AppCompatTextView vipTag = (AppCompatTextView) d_2.a(rootView, id);
      if (vipTag == null) {
        break missingId;
      }

      return new ActivityExplainCourseDetailsBinding((ConstraintLayout) rootView, backExplain,
          bottomLayout, collect, contentLayout, courseJoint, customTag, difficultyTag, head,
          headView, imageLayout, jzVideo, kindTag, line, personCountHotLayout, personCountHotText,
          rvJoint, scrollView, share, startPlay, startPlayBottom, systemTag, tagLayout,
          titleCourseVideo, topImage, tvDesc, tvJoint, videoViewParent, vipTag);
    }
    // getResourceName gives the "package:type/entry" form. For example, a missing vip_tag yields
    // "Missing required view with ID: com.example.dailymeiyu:id/vip_tag".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers get no compile-time warning, and a missing
    // layout child shows up only at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
