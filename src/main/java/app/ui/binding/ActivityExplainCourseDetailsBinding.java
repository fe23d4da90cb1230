/*
 * Gives typed access to the views of the activity_explain_course_details layout, whose root is a
 * ConstraintLayout. A caller can inflate the layout through either inflate overload, or pass an
 * already inflated root to bind. Both routes end in bind, which looks up all 28 child views by id
 * and hands them, with the root, to the private constructor. The resulting object holds only final
 * references, so it always describes the single view tree it was built from.
 */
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

import com.example.dailymeiyu.view.ExplainJzvdStd;

import com.example.dailymeiyu.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * View Binding 绑定的类。
 */
public final class ActivityExplainCourseDetailsBinding implements ViewBinding {
  /**
   * The top-level view of the layout, kept private and reached only through getRoot, which returns
   * it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backExplain;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  @NonNull
  public final AppCompatTextView collect;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView courseJoint;

  @NonNull
  public final AppCompatTextView customTag;

  @NonNull
  public final AppCompatTextView difficultyTag;

  @NonNull
  public final ConstraintLayout head;

  /**
   * Declared as a plain View, so bind stores whatever view carries the head_view id without a
   * cast; the line field below works the same way.
   */
  @NonNull
  public final View headView;

  @NonNull
  public final ConstraintLayout imageLayout;

  /**
   * Typed as the app's own ExplainJzvdStd class; bind casts the found child to it, so a view of
   * another class under jz_video fails with ClassCastException rather than with the missing-view
   * error.
   */
  @NonNull
  public final ExplainJzvdStd jzVideo;

  @NonNull
  public final AppCompatTextView kindTag;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayoutCompat personCountHotLayout;

  @NonNull
  public final AppCompatTextView personCountHotText;

  @NonNull
  public final RecyclerView rvJoint;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final AppCompatImageView startPlay;

  @NonNull
  public final AppCompatTextView startPlayBottom;

  @NonNull
  public final AppCompatTextView systemTag;

  @NonNull
  public final LinearLayoutCompat tagLayout;

  @NonNull
  public final AppCompatTextView titleCourseVideo;

  @NonNull
  public final AppCompatImageView topImage;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvJoint;

  @NonNull
  public final RelativeLayout videoViewParent;

  @NonNull
  public final AppCompatTextView vipTag;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private ActivityExplainCourseDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backExplain, @NonNull LinearLayoutCompat bottomLayout,
      @NonNull AppCompatTextView collect, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView courseJoint, @NonNull AppCompatTextView customTag,
      @NonNull AppCompatTextView difficultyTag, @NonNull ConstraintLayout head,
      @NonNull View headView, @NonNull ConstraintLayout imageLayout, @NonNull ExplainJzvdStd jzVideo,
      @NonNull AppCompatTextView kindTag, @NonNull View line,
      @NonNull LinearLayoutCompat personCountHotLayout,
      @NonNull AppCompatTextView personCountHotText, @NonNull RecyclerView rvJoint,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatImageView share,
      @NonNull AppCompatImageView startPlay, @NonNull AppCompatTextView startPlayBottom,
      @NonNull AppCompatTextView systemTag, @NonNull LinearLayoutCompat tagLayout,
      @NonNull AppCompatTextView titleCourseVideo, @NonNull AppCompatImageView topImage,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvJoint,
      @NonNull RelativeLayout videoViewParent, @NonNull AppCompatTextView vipTag) {
    // Plain assignments with no checks of their own; the androidx @NonNull annotations are hints
    // for lint and the IDE, not runtime checks.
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

  /**
   * Returns the same view that was passed to bind, narrowed to ConstraintLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent from which to build the root's layout params,
   * and nothing is attached.
   */
  @NonNull
  public static ActivityExplainCourseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only with a non-null parent, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityExplainCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching is requested. A non-null parent still
    // supplies layout params for the root. If attachToRoot were true, inflate would return the
    // parent instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_explain_course_details, parent, false);
    if (attachToParent) {
      // Adding the view here, after inflation, keeps root pointing at the layout's own top view
      // for the bind call below.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout. rootView itself must be a ConstraintLayout, or
   * the cast in the final return throws ClassCastException.
   */
  @NonNull
  public static ActivityExplainCourseDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The label lets any failed lookup skip the return and fall through to the error code. id is
    // assigned before each lookup, so after a break it still holds the id that was not found.
    // Example: if back_explain and bottom_layout resolve but collect does not, the break happens
    // with id equal to R.id.collect, the exception names collect, and the later lookups are never
    // tried.
    missingId: {
      id = com.example.dailymeiyu.R.id.back_explain;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none has the id. The cast assumes the layout declares an AppCompatImageView under
      // back_explain.
      AppCompatImageView backExplain = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backExplain == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.bottom_layout;
      LinearLayoutCompat bottomLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.collect;
      AppCompatTextView collect = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.course_joint;
      AppCompatTextView courseJoint = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (courseJoint == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.custom_tag;
      AppCompatTextView customTag = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (customTag == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.difficulty_tag;
      AppCompatTextView difficultyTag = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (difficultyTag == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.head;
      ConstraintLayout head = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.head_view;
      View headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.image_layout;
      ConstraintLayout imageLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.jz_video;
      // A view of a different class under this id would pass the null check and then fail on this
      // cast.
      ExplainJzvdStd jzVideo = (ExplainJzvdStd) ViewBindings.findChildViewById(rootView, id);
      if (jzVideo == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.kind_tag;
      AppCompatTextView kindTag = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (kindTag == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.person_count_hot_layout;
      LinearLayoutCompat personCountHotLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (personCountHotLayout == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.person_count_hot_text;
      AppCompatTextView personCountHotText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (personCountHotText == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.rv_joint;
      RecyclerView rvJoint = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvJoint == null) {
        break missingId;
      }

      id = com.bumptech.glide.R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.share;
      AppCompatImageView share = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.start_play;
      AppCompatImageView startPlay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (startPlay == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.start_play_bottom;
      AppCompatTextView startPlayBottom = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (startPlayBottom == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.system_tag;
      AppCompatTextView systemTag = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (systemTag == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.tag_layout;
      LinearLayoutCompat tagLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.title_course_video;
      AppCompatTextView titleCourseVideo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleCourseVideo == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.top_image;
      AppCompatImageView topImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.tv_desc;
      AppCompatTextView tvDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.tv_joint;
      AppCompatTextView tvJoint = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJoint == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.video_view_parent;
      RelativeLayout videoViewParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoViewParent == null) {
        break missingId;
      }

      id = com.example.dailymeiyu.R.id.vip_tag;
      AppCompatTextView vipTag = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vipTag == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeed. The root cast comes last, so a root that is not
      // a ConstraintLayout fails here even though every child was found.
      return new ActivityExplainCourseDetailsBinding((ConstraintLayout) rootView, backExplain,
          bottomLayout, collect, contentLayout, courseJoint, customTag, difficultyTag, head,
          headView, imageLayout, jzVideo, kindTag, line, personCountHotLayout, personCountHotText,
          rvJoint, scrollView, share, startPlay, startPlayBottom, systemTag, tagLayout,
          titleCourseVideo, topImage, tvDesc, tvJoint, videoViewParent, vipTag);
    }
    // getResourceName turns the numeric id into its package:type/entry form, such as a name ending
    // in id/collect, so the message names the view and not a bare number. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout without a required child breaks at bind time, instead of leaving
    // a null field for later code to trip over.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
