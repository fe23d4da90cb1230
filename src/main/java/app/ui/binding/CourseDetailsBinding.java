/*
 * Holds typed references to the views of the activity_course_details layout so callers can reach
 * them without looking each one up by id. A caller either inflates the layout through one of the
 * two inflate methods or passes an already inflated root to bind. Both routes end in bind, which
 * resolves all 61 child views and only then calls the private constructor. The fields are final
 * and set once, so each reference stays tied to the view tree it was bound from. If any child is
 * absent, no instance is created and bind throws instead.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jzvd.JzvdStd;

import com.example.dailymeiyu.R;
import com.example.dailymeiyu.view.RoundCornerImageView;

/**
 * Implements ViewBinding so generic code can call getRoot without knowing the concrete layout. The
 * constructor is private and only bind calls it, so every instance has passed the full set of
 * lookups.
 */
public final class CourseDetailsBinding implements ViewBinding {
  /**
   * The top of the bound tree. It is private and exposed only through getRoot, which narrows the
   * return type to ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actionCount;

  @NonNull
  public final AppCompatTextView actionPr;

  @NonNull
  public final LinearLayoutCompat addCourse;

  @NonNull
  public final AppCompatImageView addCourseImg;

  @NonNull
  public final AppCompatTextView addCourseText;

  @NonNull
  public final AppCompatImageView backCourse;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatImageView collectImg;

  @NonNull
  public final LinearLayoutCompat collectLayout;

  @NonNull
  public final AppCompatTextView collectText;

  @NonNull
  public final AppCompatTextView courseCatalog;

  @NonNull
  public final AppCompatTextView courseDes;

  @NonNull
  public final SeekBar courseSeek;

  @NonNull
  public final AppCompatTextView customTag;

  @NonNull
  public final AppCompatTextView difficultyTag;

  @NonNull
  public final AppCompatTextView equipments;

  @NonNull
  public final ConstraintLayout head;

  /**
   * Declared as plain View, so bind accepts any view class under head_view and callers get only
   * the base View methods unless they cast.
   */
  @NonNull
  public final View headView;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final ImageView imageVideo;

  /**
   * Typed as the JzvdStd widget from the cn.jzvd library, so the view under jz_video must be that
   * class or a subclass of it.
   */
  @NonNull
  public final JzvdStd jzVideo;

  @NonNull
  public final AppCompatTextView kindTag;

  @NonNull
  public final ConstraintLayout layoutCourseInfo;

  @NonNull
  public final AppCompatTextView lessonDay;

  @NonNull
  public final AppCompatTextView lessonFit;

  @NonNull
  public final AppCompatTextView lessonNote;

  @NonNull
  public final AppCompatTextView lessonPeople;

  /**
   * line1, line2, line3 and lineBottom are all bound as plain View, so their lookups can fail only
   * when the id is absent, never because of the view's class.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayoutCompat numLayout;

  @NonNull
  public final LinearLayoutCompat personCountHotLayout;

  @NonNull
  public final AppCompatTextView personCountHotText;

  @NonNull
  public final LinearLayoutCompat prepLayout;

  /**
   * Declared as TextView rather than AppCompatTextView, unlike most text fields here, so any
   * TextView subclass under preparation is accepted.
   */
  @NonNull
  public final TextView preparation;

  @NonNull
  public final AppCompatTextView progressText;

  @NonNull
  public final RecyclerView rvAction;

  @NonNull
  public final RecyclerView rvCatalog;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final AppCompatTextView showAll;

  @NonNull
  public final AppCompatImageView startPlay;

  @NonNull
  public final AppCompatTextView startVideo;

  @NonNull
  public final AppCompatTextView systemTag;

  @NonNull
  public final LinearLayoutCompat tagLayout;

  @NonNull
  public final LinearLayoutCompat tags;

  /**
   * Uses the app's own RoundCornerImageView type, so the view under tips_img must be that class or
   * a subclass of it.
   */
  @NonNull
  public final RoundCornerImageView tipsImg;

  @NonNull
  public final ImageView tipsPlay;

  @NonNull
  public final AppCompatTextView tipsText;

  @NonNull
  public final RelativeLayout tipsVideoImage;

  @NonNull
  public final AppCompatTextView titleCourse;

  @NonNull
  public final View toastBg;

  @NonNull
  public final AppCompatTextView todayTitle;

  @NonNull
  public final ConstraintLayout todayTrain;

  @NonNull
  public final AppCompatTextView todayWorkoutTimes;

  @NonNull
  public final AppCompatImageView topImage;

  /**
   * A platform VideoView held separately from jzVideo; bind requires both to be present.
   */
  @NonNull
  public final VideoView video;

  @NonNull
  public final RelativeLayout videoViewParent;

  @NonNull
  public final AppCompatTextView vipTag;

  @NonNull
  public final AppCompatTextView workoutDuration;

  /**
   * Receives every view already resolved and non-null. It performs no lookups or checks of its
   * own, so the non-null promise of the public fields rests entirely on bind.
   */
  private CourseDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actionCount, @NonNull AppCompatTextView actionPr,
      @NonNull LinearLayoutCompat addCourse, @NonNull AppCompatImageView addCourseImg,
      @NonNull AppCompatTextView addCourseText, @NonNull AppCompatImageView backCourse,
      @NonNull ConstraintLayout bottomLayout, @NonNull AppCompatImageView collectImg,
      @NonNull LinearLayoutCompat collectLayout, @NonNull AppCompatTextView collectText,
      @NonNull AppCompatTextView courseCatalog, @NonNull AppCompatTextView courseDes,
      @NonNull SeekBar courseSeek, @NonNull AppCompatTextView customTag,
      @NonNull AppCompatTextView difficultyTag, @NonNull AppCompatTextView equipments,
      @NonNull ConstraintLayout head, @NonNull View headView,
      @NonNull ConstraintLayout imageLayout, @NonNull ImageView imageVideo,
      @NonNull JzvdStd jzVideo, @NonNull AppCompatTextView kindTag,
      @NonNull ConstraintLayout layoutCourseInfo, @NonNull AppCompatTextView lessonDay,
      @NonNull AppCompatTextView lessonFit, @NonNull AppCompatTextView lessonNote,
      @NonNull AppCompatTextView lessonPeople, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull View lineBottom, @NonNull LinearLayoutCompat numLayout,
      @NonNull LinearLayoutCompat personCountHotLayout,
      @NonNull AppCompatTextView personCountHotText, @NonNull LinearLayoutCompat prepLayout,
      @NonNull TextView preparation, @NonNull AppCompatTextView progressText,
      @NonNull RecyclerView rvAction, @NonNull RecyclerView rvCatalog,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatImageView share,
      @NonNull AppCompatTextView showAll, @NonNull AppCompatImageView startPlay,
      @NonNull AppCompatTextView startVideo, @NonNull AppCompatTextView systemTag,
      @NonNull LinearLayoutCompat tagLayout, @NonNull LinearLayoutCompat tags,
      @NonNull RoundCornerImageView tipsImg, @NonNull ImageView tipsPlay,
      @NonNull AppCompatTextView tipsText, @NonNull RelativeLayout tipsVideoImage,
      @NonNull AppCompatTextView titleCourse, @NonNull View toastBg,
      @NonNull AppCompatTextView todayTitle, @NonNull ConstraintLayout todayTrain,
      @NonNull AppCompatTextView todayWorkoutTimes, @NonNull AppCompatImageView topImage,
      @NonNull VideoView video, @NonNull RelativeLayout videoViewParent,
      @NonNull AppCompatTextView vipTag, @NonNull AppCompatTextView workoutDuration) {
    // Many parameters share a type. If two arguments were swapped in bind's call, the code would
    // still compile but would silently bind the wrong views, so the argument order there must
    // match this list.
    this.rootView = rootView;
    this.actionCount = actionCount;
    this.actionPr = actionPr;
    this.addCourse = addCourse;
    this.addCourseImg = addCourseImg;
    this.addCourseText = addCourseText;
    this.backCourse = backCourse;
    this.bottomLayout = bottomLayout;
    this.collectImg = collectImg;
    this.collectLayout = collectLayout;
    this.collectText = collectText;
    this.courseCatalog = courseCatalog;
    this.courseDes = courseDes;
    this.courseSeek = courseSeek;
    this.customTag = customTag;
    this.difficultyTag = difficultyTag;
    this.equipments = equipments;
    this.head = head;
    this.headView = headView;
    this.imageLayout = imageLayout;
    this.imageVideo = imageVideo;
    this.jzVideo = jzVideo;
    this.kindTag = kindTag;
    this.layoutCourseInfo = layoutCourseInfo;
    this.lessonDay = lessonDay;
    this.lessonFit = lessonFit;
    this.lessonNote = lessonNote;
    this.lessonPeople = lessonPeople;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.lineBottom = lineBottom;
    this.numLayout = numLayout;
    this.personCountHotLayout = personCountHotLayout;
    this.personCountHotText = personCountHotText;
    this.prepLayout = prepLayout;
    this.preparation = preparation;
    this.progressText = progressText;
    this.rvAction = rvAction;
    this.rvCatalog = rvCatalog;
    this.scrollView = scrollView;
    this.share = share;
    this.showAll = showAll;
    this.startPlay = startPlay;
    this.startVideo = startVideo;
    this.systemTag = systemTag;
    this.tagLayout = tagLayout;
    this.tags = tags;
    this.tipsImg = tipsImg;
    this.tipsPlay = tipsPlay;
    this.tipsText = tipsText;
    this.tipsVideoImage = tipsVideoImage;
    this.titleCourse = titleCourse;
    this.toastBg = toastBg;
    this.todayTitle = todayTitle;
    this.todayTrain = todayTrain;
    this.todayWorkoutTimes = todayWorkoutTimes;
    this.topImage = topImage;
    this.video = video;
    this.videoViewParent = videoViewParent;
    this.vipTag = vipTag;
    this.workoutDuration = workoutDuration;
  }

  /**
   * Returns the same root that was passed to bind. Every field points to a view inside this tree,
   * so this is the view to place in a window or container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent, so the root is inflated without parent layout params and is not
   * attached anywhere. The caller must add getRoot to a window or container itself.
   */
  @NonNull
  public static CourseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_course_details and binds it. When attachToParent is true, parent must be
   * non-null, because addView is called on it directly. The one-argument overload always passes
   * null and false.
   */
  @NonNull
  public static CourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it. attachToRoot is
    // always false, so the returned View is the layout root itself rather than the parent, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_course_details, parent, false);
    // Attaching happens before bind runs. If bind then throws, the root stays added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating and the optional attach are the only work done here; all view lookups and their
    // failure handling happen in bind.
    return bind(root);
  }

  /**
   * Resolves the 61 required children under rootView in a fixed order and builds the binding only
   * when all are found. rootView must be a ConstraintLayout holding every one of these ids with
   * compatible view classes. A root of another type passes the lookups but fails at the final cast
   * with a ClassCastException.
   */
  @NonNull
  public static CourseDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets each failed lookup jump past the return to the error path with break,
    // while id keeps the value that failed. For example, if the first 25 lookups succeed and
    // lesson_note is absent, id still holds R.id.lesson_note when control leaves the block.
    missingId: {
      // findChildViewById is generic, so its result is cast to the declared local type at this
      // call. A view that has this id but an unrelated class raises a ClassCastException here
      // instead of reaching the missing-view message.
      id = R.id.action_count;
      AppCompatTextView actionCount = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view under rootView carries this id. Breaking out skips every later
      // lookup, so only this first gap is reported even when several views are absent.
      if (actionCount == null) {
        break missingId;
      }

      // Lookups follow the alphabetical order of the field names, and that order decides which
      // missing id is named. If both lesson_note and video were absent, lesson_note would be
      // reported because it is checked 26th and video 58th.
      id = R.id.action_pr;
      AppCompatTextView actionPr = ViewBindings.findChildViewById(rootView, id);
      if (actionPr == null) {
        break missingId;
      }

      // Container views are bound the same way as leaf views. The search covers the whole subtree,
      // and only existence and class are checked, not position, so moving a view into another
      // container in the layout does not change how it is bound.
      id = R.id.add_course;
      LinearLayoutCompat addCourse = ViewBindings.findChildViewById(rootView, id);
      if (addCourse == null) {
        break missingId;
      }

      id = R.id.add_course_img;
      AppCompatImageView addCourseImg = ViewBindings.findChildViewById(rootView, id);
      if (addCourseImg == null) {
        break missingId;
      }

      id = R.id.add_course_text;
      AppCompatTextView addCourseText = ViewBindings.findChildViewById(rootView, id);
      if (addCourseText == null) {
        break missingId;
      }

      id = R.id.back_course;
      AppCompatImageView backCourse = ViewBindings.findChildViewById(rootView, id);
      if (backCourse == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.collect_img;
      AppCompatImageView collectImg = ViewBindings.findChildViewById(rootView, id);
      if (collectImg == null) {
        break missingId;
      }

      id = R.id.collect_layout;
      LinearLayoutCompat collectLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectLayout == null) {
        break missingId;
      }

      id = R.id.collect_text;
      AppCompatTextView collectText = ViewBindings.findChildViewById(rootView, id);
      if (collectText == null) {
        break missingId;
      }

      id = R.id.course_catalog;
      AppCompatTextView courseCatalog = ViewBindings.findChildViewById(rootView, id);
      if (courseCatalog == null) {
        break missingId;
      }

      id = R.id.course_des;
      AppCompatTextView courseDes = ViewBindings.findChildViewById(rootView, id);
      if (courseDes == null) {
        break missingId;
      }

      id = R.id.course_seek;
      SeekBar courseSeek = ViewBindings.findChildViewById(rootView, id);
      if (courseSeek == null) {
        break missingId;
      }

      id = R.id.custom_tag;
      AppCompatTextView customTag = ViewBindings.findChildViewById(rootView, id);
      if (customTag == null) {
        break missingId;
      }

      id = R.id.difficulty_tag;
      AppCompatTextView difficultyTag = ViewBindings.findChildViewById(rootView, id);
      if (difficultyTag == null) {
        break missingId;
      }

      id = R.id.equipments;
      AppCompatTextView equipments = ViewBindings.findChildViewById(rootView, id);
      if (equipments == null) {
        break missingId;
      }

      id = R.id.head;
      ConstraintLayout head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.head_view;
      // Typed as View, so this step can fail only by absence, never by class.
      View headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.image_layout;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.image_video;
      ImageView imageVideo = ViewBindings.findChildViewById(rootView, id);
      if (imageVideo == null) {
        break missingId;
      }

      id = R.id.jz_video;
      JzvdStd jzVideo = ViewBindings.findChildViewById(rootView, id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.kind_tag;
      AppCompatTextView kindTag = ViewBindings.findChildViewById(rootView, id);
      if (kindTag == null) {
        break missingId;
      }

      id = R.id.layout_course_info;
      ConstraintLayout layoutCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseInfo == null) {
        break missingId;
      }

      id = R.id.lesson_day;
      AppCompatTextView lessonDay = ViewBindings.findChildViewById(rootView, id);
      if (lessonDay == null) {
        break missingId;
      }

      id = R.id.lesson_fit;
      AppCompatTextView lessonFit = ViewBindings.findChildViewById(rootView, id);
      if (lessonFit == null) {
        break missingId;
      }

      id = R.id.lesson_note;
      AppCompatTextView lessonNote = ViewBindings.findChildViewById(rootView, id);
      if (lessonNote == null) {
        break missingId;
      }

      id = R.id.lesson_people;
      AppCompatTextView lessonPeople = ViewBindings.findChildViewById(rootView, id);
      if (lessonPeople == null) {
        break missingId;
      }

      id = com.bumptech.glide.R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = com.bumptech.glide.R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.num_layout;
      LinearLayoutCompat numLayout = ViewBindings.findChildViewById(rootView, id);
      if (numLayout == null) {
        break missingId;
      }

      id = R.id.person_count_hot_layout;
      LinearLayoutCompat personCountHotLayout = ViewBindings.findChildViewById(rootView, id);
      if (personCountHotLayout == null) {
        break missingId;
      }

      id = R.id.person_count_hot_text;
      AppCompatTextView personCountHotText = ViewBindings.findChildViewById(rootView, id);
      if (personCountHotText == null) {
        break missingId;
      }

      id = R.id.prep_layout;
      LinearLayoutCompat prepLayout = ViewBindings.findChildViewById(rootView, id);
      if (prepLayout == null) {
        break missingId;
      }

      id = R.id.preparation;
      TextView preparation = ViewBindings.findChildViewById(rootView, id);
      if (preparation == null) {
        break missingId;
      }

      id = R.id.progress_text;
      AppCompatTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // bind only finds the two RecyclerViews. It sets no adapter on them, and a RecyclerView
      // without an adapter shows no items.
      id = R.id.rv_action;
      RecyclerView rvAction = ViewBindings.findChildViewById(rootView, id);
      if (rvAction == null) {
        break missingId;
      }

      id = R.id.rv_catalog;
      RecyclerView rvCatalog = ViewBindings.findChildViewById(rootView, id);
      if (rvCatalog == null) {
        break missingId;
      }

      id = com.bumptech.glide.R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.show_all;
      AppCompatTextView showAll = ViewBindings.findChildViewById(rootView, id);
      if (showAll == null) {
        break missingId;
      }

      id = R.id.start_play;
      AppCompatImageView startPlay = ViewBindings.findChildViewById(rootView, id);
      if (startPlay == null) {
        break missingId;
      }

      id = R.id.start_video;
      AppCompatTextView startVideo = ViewBindings.findChildViewById(rootView, id);
      if (startVideo == null) {
        break missingId;
      }

      id = R.id.system_tag;
      AppCompatTextView systemTag = ViewBindings.findChildViewById(rootView, id);
      if (systemTag == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      LinearLayoutCompat tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tags;
      LinearLayoutCompat tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.tips_img;
      RoundCornerImageView tipsImg = ViewBindings.findChildViewById(rootView, id);
      if (tipsImg == null) {
        break missingId;
      }

      id = R.id.tips_play;
      ImageView tipsPlay = ViewBindings.findChildViewById(rootView, id);
      if (tipsPlay == null) {
        break missingId;
      }

      id = R.id.tips_text;
      AppCompatTextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.tips_video_image;
      RelativeLayout tipsVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (tipsVideoImage == null) {
        break missingId;
      }

      id = R.id.title_course;
      AppCompatTextView titleCourse = ViewBindings.findChildViewById(rootView, id);
      if (titleCourse == null) {
        break missingId;
      }

      id = R.id.toast_bg;
      View toastBg = ViewBindings.findChildViewById(rootView, id);
      if (toastBg == null) {
        break missingId;
      }

      id = R.id.today_title;
      AppCompatTextView todayTitle = ViewBindings.findChildViewById(rootView, id);
      if (todayTitle == null) {
        break missingId;
      }

      id = R.id.today_train;
      ConstraintLayout todayTrain = ViewBindings.findChildViewById(rootView, id);
      if (todayTrain == null) {
        break missingId;
      }

      id = R.id.today_workout_times;
      AppCompatTextView todayWorkoutTimes = ViewBindings.findChildViewById(rootView, id);
      if (todayWorkoutTimes == null) {
        break missingId;
      }

      id = R.id.top_image;
      AppCompatImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.video;
      VideoView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.video_view_parent;
      RelativeLayout videoViewParent = ViewBindings.findChildViewById(rootView, id);
      if (videoViewParent == null) {
        break missingId;
      }

      id = R.id.vip_tag;
      AppCompatTextView vipTag = ViewBindings.findChildViewById(rootView, id);
      if (vipTag == null) {
        break missingId;
      }

      // The last of the lookups. Reaching the return below means all 61 children were found and
      // none of the locals is null.
      id = R.id.workout_duration;
      AppCompatTextView workoutDuration = ViewBindings.findChildViewById(rootView, id);
      if (workoutDuration == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout. The arguments must
      // appear in the constructor's exact parameter order.
      return new CourseDetailsBinding((ConstraintLayout) rootView, actionCount, actionPr, addCourse,
          addCourseImg, addCourseText, backCourse, bottomLayout, collectImg, collectLayout,
          collectText, courseCatalog, courseDes, courseSeek, customTag, difficultyTag, equipments,
          head, headView, imageLayout, imageVideo, jzVideo, kindTag, layoutCourseInfo, lessonDay,
          lessonFit, lessonNote, lessonPeople, line1, line2, line3, lineBottom, numLayout,
          personCountHotLayout, personCountHotText, prepLayout, preparation, progressText, rvAction,
          rvCatalog, scrollView, share, showAll, startPlay, startVideo, systemTag, tagLayout, tags,
          tipsImg, tipsPlay, tipsText, tipsVideoImage, titleCourse, toastBg, todayTitle, todayTrain,
          todayWorkoutTimes, topImage, video, videoViewParent, vipTag, workoutDuration);
    }
    // Reached only through a break, so id names the first view that was not found. getResourceName
    // turns that number into a readable package:type/entry name for the message, and it throws
    // Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means that any call to bind, or to either inflate method,
    // that returns normally yields a binding whose fields are all non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
