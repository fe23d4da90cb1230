/*
 * Connects the views of the course-completion layout to typed, public, final fields so callers can
 * reach each view without looking it up by id. A caller gets an instance from one of the two
 * inflate methods or from bind. The inflate methods build the layout and then pass its root to
 * bind. bind looks up every required child view by resource id and passes all of them to the
 * private constructor. If any id is not found under the root, bind throws instead of returning a
 * partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dailymeiyu.R;

public final class CourseCompleteBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its ConstraintLayout type is why bind casts the
   * root view it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is assigned exactly once by the constructor and is never null after
   * bind succeeds, so callers can use it without checking.
   */
  @NonNull
  public final AppCompatTextView actionCount;

  @NonNull
  public final ConstraintLayout actionDes;

  @NonNull
  public final AppCompatTextView actionTitle;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView bg;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  @NonNull
  public final AppCompatTextView completeText;

  @NonNull
  public final AppCompatTextView completeTime;

  @NonNull
  public final AppCompatImageView congrats;

  @NonNull
  public final AppCompatImageView difficultyCheck;

  @NonNull
  public final LinearLayoutCompat difficultyLayout;

  @NonNull
  public final AppCompatTextView exceedUser;

  @NonNull
  public final AppCompatTextView feedBack;

  @NonNull
  public final ConstraintLayout feelLayout;

  @NonNull
  public final AppCompatTextView fullDuration;

  @NonNull
  public final ConstraintLayout head;

  @NonNull
  public final AppCompatImageView headUser;

  @NonNull
  public final LinearLayoutCompat headUserLayout;

  @NonNull
  public final AppCompatTextView lessonNum;

  @NonNull
  public final View line1;

  @NonNull
  public final AppCompatImageView mark;

  @NonNull
  public final AppCompatTextView markText;

  @NonNull
  public final AppCompatTextView nameUser;

  @NonNull
  public final AppCompatImageView noBadCheck;

  @NonNull
  public final LinearLayoutCompat noBadLayout;

  @NonNull
  public final AppCompatTextView personNum;

  @NonNull
  public final LinearLayoutCompat recommendation;

  @NonNull
  public final AppCompatTextView share;

  @NonNull
  public final AppCompatImageView simpleCheck;

  @NonNull
  public final LinearLayoutCompat simpleLayout;

  /**
   * The fields t1, t2 and t3 are bound to the ids of the same names and follow the same non-null
   * rule as the others.
   */
  @NonNull
  public final AppCompatTextView t1;

  @NonNull
  public final AppCompatTextView t2;

  @NonNull
  public final AppCompatTextView t3;

  @NonNull
  public final AppCompatTextView titleFeel;

  @NonNull
  public final AppCompatImageView userGroup;

  @NonNull
  public final LinearLayoutCompat userInfo;

  private CourseCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actionCount, @NonNull ConstraintLayout actionDes,
      @NonNull AppCompatTextView actionTitle, @NonNull AppCompatImageView back,
      @NonNull AppCompatImageView bg, @NonNull LinearLayoutCompat bottomLayout,
      @NonNull AppCompatTextView completeText, @NonNull AppCompatTextView completeTime,
      @NonNull AppCompatImageView congrats, @NonNull AppCompatImageView difficultyCheck,
      @NonNull LinearLayoutCompat difficultyLayout, @NonNull AppCompatTextView exceedUser,
      @NonNull AppCompatTextView feedBack, @NonNull ConstraintLayout feelLayout,
      @NonNull AppCompatTextView fullDuration, @NonNull ConstraintLayout head,
      @NonNull AppCompatImageView headUser, @NonNull LinearLayoutCompat headUserLayout,
      @NonNull AppCompatTextView lessonNum, @NonNull View line1, @NonNull AppCompatImageView mark,
      @NonNull AppCompatTextView markText, @NonNull AppCompatTextView nameUser,
      @NonNull AppCompatImageView noBadCheck, @NonNull LinearLayoutCompat noBadLayout,
      @NonNull AppCompatTextView personNum, @NonNull LinearLayoutCompat recommendation,
      @NonNull AppCompatTextView share, @NonNull AppCompatImageView simpleCheck,
      @NonNull LinearLayoutCompat simpleLayout, @NonNull AppCompatTextView t1,
      @NonNull AppCompatTextView t2, @NonNull AppCompatTextView t3,
      @NonNull AppCompatTextView titleFeel, @NonNull AppCompatImageView userGroup,
      @NonNull LinearLayoutCompat userInfo) {
    this.rootView = rootView;
    this.actionCount = actionCount;
    this.actionDes = actionDes;
    this.actionTitle = actionTitle;
    this.back = back;
    this.bg = bg;
    this.bottomLayout = bottomLayout;
    this.completeText = completeText;
    this.completeTime = completeTime;
    this.congrats = congrats;
    this.difficultyCheck = difficultyCheck;
    this.difficultyLayout = difficultyLayout;
    this.exceedUser = exceedUser;
    this.feedBack = feedBack;
    this.feelLayout = feelLayout;
    this.fullDuration = fullDuration;
    this.head = head;
    this.headUser = headUser;
    this.headUserLayout = headUserLayout;
    this.lessonNum = lessonNum;
    this.line1 = line1;
    this.mark = mark;
    this.markText = markText;
    this.nameUser = nameUser;
    this.noBadCheck = noBadCheck;
    this.noBadLayout = noBadLayout;
    this.personNum = personNum;
    this.recommendation = recommendation;
    this.share = share;
    this.simpleCheck = simpleCheck;
    this.simpleLayout = simpleLayout;
    this.t1 = t1;
    this.t2 = t2;
    this.t3 = t3;
    this.titleFeel = titleFeel;
    this.userGroup = userGroup;
    this.userInfo = userInfo;
  }

  /**
   * Returns the same view that was passed to bind, so the caller can attach it to a window or
   * parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout parameters are not resolved
   * against any container.
   */
  @NonNull
  public static CourseCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is added to it
   * directly.
   */
  @NonNull
  public static CourseCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, even when attachment is requested.
    // Otherwise LayoutInflater would return the parent rather than the inflated root, and bind
    // would search the wrong view.
    View root = inflater.inflate(R.layout.activity_course_complete, parent, false);
    // Adding the view by hand after inflation keeps root pointing at the layout's own top view
    // while still honouring the attach request.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view, for example one from an activity's content, provided it
   * contains every required id below it. The lookups run in the order the fields are declared, and
   * the first missing view stops the search.
   */
  @NonNull
  public static CourseCompleteBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id of the view that was
    // not found.
    int id;
    // The labelled block acts as a single exit point for failure. A successful run returns from
    // inside the block, so the code after it runs only when a lookup came back null.
    missingId: {
      // For example, if action_count is found but action_des is not, then id holds R.id.action_des
      // when the break happens, and the exception names that resource.
      id = R.id.action_count;
      // findChildViewById searches below rootView rather than at rootView itself, and the result
      // is cast to the declared field type. A view with the right id but a different class fails
      // with a ClassCastException instead of reaching the null check.
      AppCompatTextView actionCount = ViewBindings.findChildViewById(rootView, id);
      if (actionCount == null) {
        break missingId;
      }

      id = R.id.action_des;
      ConstraintLayout actionDes = ViewBindings.findChildViewById(rootView, id);
      if (actionDes == null) {
        break missingId;
      }

      id = R.id.action_title;
      AppCompatTextView actionTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionTitle == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bg;
      AppCompatImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayoutCompat bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.complete_text;
      AppCompatTextView completeText = ViewBindings.findChildViewById(rootView, id);
      if (completeText == null) {
        break missingId;
      }

      id = R.id.complete_time;
      AppCompatTextView completeTime = ViewBindings.findChildViewById(rootView, id);
      if (completeTime == null) {
        break missingId;
      }

      id = R.id.congrats;
      AppCompatImageView congrats = ViewBindings.findChildViewById(rootView, id);
      if (congrats == null) {
        break missingId;
      }

      id = R.id.difficulty_check;
      AppCompatImageView difficultyCheck = ViewBindings.findChildViewById(rootView, id);
      if (difficultyCheck == null) {
        break missingId;
      }

      id = R.id.difficulty_layout;
      LinearLayoutCompat difficultyLayout = ViewBindings.findChildViewById(rootView, id);
      if (difficultyLayout == null) {
        break missingId;
      }

      id = R.id.exceed_user;
      AppCompatTextView exceedUser = ViewBindings.findChildViewById(rootView, id);
      if (exceedUser == null) {
        break missingId;
      }

      id = R.id.feed_back;
      AppCompatTextView feedBack = ViewBindings.findChildViewById(rootView, id);
      if (feedBack == null) {
        break missingId;
      }

      id = R.id.feel_layout;
      ConstraintLayout feelLayout = ViewBindings.findChildViewById(rootView, id);
      if (feelLayout == null) {
        break missingId;
      }

      id = R.id.full_duration;
      AppCompatTextView fullDuration = ViewBindings.findChildViewById(rootView, id);
      if (fullDuration == null) {
        break missingId;
      }

      id = R.id.head;
      ConstraintLayout head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.head_user;
      AppCompatImageView headUser = ViewBindings.findChildViewById(rootView, id);
      if (headUser == null) {
        break missingId;
      }

      id = R.id.head_user_layout;
      LinearLayoutCompat headUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (headUserLayout == null) {
        break missingId;
      }

      id = R.id.lesson_num;
      AppCompatTextView lessonNum = ViewBindings.findChildViewById(rootView, id);
      if (lessonNum == null) {
        break missingId;
      }

      id = com.bumptech.glide.R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.mark;
      AppCompatImageView mark = ViewBindings.findChildViewById(rootView, id);
      if (mark == null) {
        break missingId;
      }

      id = R.id.mark_text;
      AppCompatTextView markText = ViewBindings.findChildViewById(rootView, id);
      if (markText == null) {
        break missingId;
      }

      id = R.id.name_user;
      AppCompatTextView nameUser = ViewBindings.findChildViewById(rootView, id);
      if (nameUser == null) {
        break missingId;
      }

      id = R.id.no_bad_check;
      AppCompatImageView noBadCheck = ViewBindings.findChildViewById(rootView, id);
      if (noBadCheck == null) {
        break missingId;
      }

      id = R.id.no_bad_layout;
      LinearLayoutCompat noBadLayout = ViewBindings.findChildViewById(rootView, id);
      if (noBadLayout == null) {
        break missingId;
      }

      id = R.id.person_num;
      AppCompatTextView personNum = ViewBindings.findChildViewById(rootView, id);
      if (personNum == null) {
        break missingId;
      }

      id = R.id.recommendation;
      LinearLayoutCompat recommendation = ViewBindings.findChildViewById(rootView, id);
      if (recommendation == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatTextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.simple_check;
      AppCompatImageView simpleCheck = ViewBindings.findChildViewById(rootView, id);
      if (simpleCheck == null) {
        break missingId;
      }

      id = R.id.simple_layout;
      LinearLayoutCompat simpleLayout = ViewBindings.findChildViewById(rootView, id);
      if (simpleLayout == null) {
        break missingId;
      }

      id = R.id.t1;
      AppCompatTextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      AppCompatTextView t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }

      id = R.id.t3;
      AppCompatTextView t3 = ViewBindings.findChildViewById(rootView, id);
      if (t3 == null) {
        break missingId;
      }

      id = R.id.title_feel;
      AppCompatTextView titleFeel = ViewBindings.findChildViewById(rootView, id);
      if (titleFeel == null) {
        break missingId;
      }

      id = R.id.user_group;
      AppCompatImageView userGroup = ViewBindings.findChildViewById(rootView, id);
      if (userGroup == null) {
        break missingId;
      }

      id = R.id.user_info;
      LinearLayoutCompat userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; a root of any other type
      // throws a ClassCastException here, after all the lookups have passed.
      return new CourseCompleteBinding((ConstraintLayout) rootView, actionCount, actionDes,
          actionTitle, back, bg, bottomLayout, completeText, completeTime, congrats,
          difficultyCheck, difficultyLayout, exceedUser, feedBack, feelLayout, fullDuration, head,
          headUser, headUserLayout, lessonNum, line1, mark, markText, nameUser, noBadCheck,
          noBadLayout, personNum, recommendation, share, simpleCheck, simpleLayout, t1, t2, t3,
          titleFeel, userGroup, userInfo);
    }
    // Turns the numeric id into its resource name for the message; an id unknown to these
    // resources would make getResourceName throw its own exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with the name of the first missing view, so a layout that lacks a required id is
    // reported by name instead of causing a null dereference later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
