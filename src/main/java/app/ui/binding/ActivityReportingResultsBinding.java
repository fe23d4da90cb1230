package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.dailymeiyu.R;

import a4.c_2;
import a4.d_2;
import h.e0_2;
import h.g0;

/**
 * Holds one final reference to each view with an id in the activity_reporting_results layout, plus
 * the layout's root. Fields are set once in the constructor and never reassigned, so an instance
 * stays tied to the single view tree it was bound from.
 */
public final class ActivityReportingResultsBinding implements c_2 {
  @e0_2
  private final ConstraintLayout rootView;

  @e0_2
  public final AppCompatTextView afterDeliveryDays;

  @e0_2
  public final AppCompatTextView age;

  @e0_2
  public final AppCompatTextView ageText;

  @e0_2
  public final AppCompatImageView back;

  @e0_2
  public final AppCompatTextView bmi;

  @e0_2
  public final AppCompatTextView bmiText;

  @e0_2
  public final AppCompatTextView bodyCondition;

  @e0_2
  public final LinearLayoutCompat bottomLayout;

  @e0_2
  public final AppCompatTextView childbirthDay;

  @e0_2
  public final AppCompatTextView courseTextDes;

  @e0_2
  public final AppCompatImageView expertHead;

  @e0_2
  public final ConstraintLayout expertLayout;

  @e0_2
  public final AppCompatTextView expertText;

  @e0_2
  public final AppCompatImageView fuckIndex1;

  @e0_2
  public final AppCompatImageView fuckIndex2;

  @e0_2
  public final AppCompatImageView fuckIndex3;

  @e0_2
  public final AppCompatImageView fuckIndex4;

  @e0_2
  public final AppCompatImageView fuckIndexImg1;

  @e0_2
  public final AppCompatImageView fuckIndexImg2;

  @e0_2
  public final AppCompatImageView fuckIndexImg3;

  @e0_2
  public final AppCompatImageView fuckIndexImg4;

  @e0_2
  public final ConstraintLayout fuckLayout;

  @e0_2
  public final ImageView fuckNext1;

  @e0_2
  public final ImageView fuckNext3;

  @e0_2
  public final ImageView fuckNext4;

  @e0_2
  public final AppCompatTextView goApp;

  @e0_2
  public final ConstraintLayout head;

  @e0_2
  public final AppCompatTextView height;

  @e0_2
  public final AppCompatTextView heightText;

  @e0_2
  public final ConstraintLayout histogramLayout;

  @e0_2
  public final AppCompatTextView idWidth;

  @e0_2
  public final AppCompatTextView idWidthText;

  @e0_2
  public final AppCompatTextView line1;

  @e0_2
  public final AppCompatTextView line2;

  @e0_2
  public final AppCompatTextView target;

  @e0_2
  public final AppCompatImageView next3;

  @e0_2
  public final AppCompatImageView nextImg;

  @e0_2
  public final ConstraintLayout oneLayout;

  @e0_2
  public final AppCompatImageView repairBg;

  @e0_2
  public final LinearLayoutCompat repairImg;

  @e0_2
  public final AppCompatTextView repairPhase;

  @e0_2
  public final AppCompatTextView repairTitle;

  @e0_2
  public final AppCompatTextView restReporting;

  @e0_2
  public final RecyclerView rvCourse1;

  @e0_2
  public final RecyclerView rvCourse2;

  @e0_2
  public final AppCompatTextView sex;

  @e0_2
  public final AppCompatTextView sexText;

  @e0_2
  public final AppCompatTextView srcBg;

  @e0_2
  public final AppCompatImageView srcImg;

  @e0_2
  public final AppCompatTextView stageGoalText;

  @e0_2
  public final LinearLayoutCompat state1;

  @e0_2
  public final AppCompatTextView state1Text;

  @e0_2
  public final LinearLayoutCompat state2;

  @e0_2
  public final LinearLayoutCompat state3;

  @e0_2
  public final LinearLayoutCompat state4;

  @e0_2
  public final AppCompatTextView status;

  @e0_2
  public final LinearLayoutCompat statusLayout;

  @e0_2
  public final AppCompatTextView statusText;

  @e0_2
  public final AppCompatTextView title;

  @e0_2
  public final AppCompatImageView topShapeBg;

  @e0_2
  public final AppCompatTextView unitDayTv;

  @e0_2
  public final AppCompatImageView userHead;

  @e0_2
  public final ConstraintLayout userInfo;

  @e0_2
  public final AppCompatTextView userName;

  @e0_2
  public final View v1Fuck;

  @e0_2
  public final View v2Fuck;

  @e0_2
  public final View v3Fuck;

  @e0_2
  public final ConstraintLayout viewBg;

  @e0_2
  public final View viewFuckCenter;

  @e0_2
  public final View viewFuckTop;

  @e0_2
  public final AppCompatImageView viewSpace1;

  @e0_2
  public final AppCompatImageView viewSpace2;

  @e0_2
  public final AppCompatTextView width;

  @e0_2
  public final AppCompatTextView widthText;

  /**
   * The constructor is private, so bind() is the only way to create an instance. bind() passes a
   * view for every parameter only after each one was found non-null, so every public field is
   * non-null for the life of the object.
   */
  private ActivityReportingResultsBinding(@e0_2 ConstraintLayout rootView,
      @e0_2 AppCompatTextView afterDeliveryDays, @e0_2 AppCompatTextView age,
      @e0_2 AppCompatTextView ageText, @e0_2 AppCompatImageView back,
      @e0_2 AppCompatTextView bmi, @e0_2 AppCompatTextView bmiText,
      @e0_2 AppCompatTextView bodyCondition, @e0_2 LinearLayoutCompat bottomLayout,
      @e0_2 AppCompatTextView childbirthDay, @e0_2 AppCompatTextView courseTextDes,
      @e0_2 AppCompatImageView expertHead, @e0_2 ConstraintLayout expertLayout,
      @e0_2 AppCompatTextView expertText, @e0_2 AppCompatImageView fuckIndex1,
      @e0_2 AppCompatImageView fuckIndex2, @e0_2 AppCompatImageView fuckIndex3,
      @e0_2 AppCompatImageView fuckIndex4, @e0_2 AppCompatImageView fuckIndexImg1,
      @e0_2 AppCompatImageView fuckIndexImg2, @e0_2 AppCompatImageView fuckIndexImg3,
      @e0_2 AppCompatImageView fuckIndexImg4, @e0_2 ConstraintLayout fuckLayout,
      @e0_2 ImageView fuckNext1, @e0_2 ImageView fuckNext3, @e0_2 ImageView fuckNext4,
      @e0_2 AppCompatTextView goApp, @e0_2 ConstraintLayout head,
      @e0_2 AppCompatTextView height, @e0_2 AppCompatTextView heightText,
      @e0_2 ConstraintLayout histogramLayout, @e0_2 AppCompatTextView idWidth,
      @e0_2 AppCompatTextView idWidthText, @e0_2 AppCompatTextView line1,
      @e0_2 AppCompatTextView line2, @e0_2 AppCompatTextView target,
      @e0_2 AppCompatImageView next3, @e0_2 AppCompatImageView nextImg,
      @e0_2 ConstraintLayout oneLayout, @e0_2 AppCompatImageView repairBg,
      @e0_2 LinearLayoutCompat repairImg, @e0_2 AppCompatTextView repairPhase,
      @e0_2 AppCompatTextView repairTitle, @e0_2 AppCompatTextView restReporting,
      @e0_2 RecyclerView rvCourse1, @e0_2 RecyclerView rvCourse2,
      @e0_2 AppCompatTextView sex, @e0_2 AppCompatTextView sexText,
      @e0_2 AppCompatTextView srcBg, @e0_2 AppCompatImageView srcImg,
      @e0_2 AppCompatTextView stageGoalText, @e0_2 LinearLayoutCompat state1,
      @e0_2 AppCompatTextView state1Text, @e0_2 LinearLayoutCompat state2,
      @e0_2 LinearLayoutCompat state3, @e0_2 LinearLayoutCompat state4,
      @e0_2 AppCompatTextView status, @e0_2 LinearLayoutCompat statusLayout,
      @e0_2 AppCompatTextView statusText, @e0_2 AppCompatTextView title,
      @e0_2 AppCompatImageView topShapeBg, @e0_2 AppCompatTextView unitDayTv,
      @e0_2 AppCompatImageView userHead, @e0_2 ConstraintLayout userInfo,
      @e0_2 AppCompatTextView userName, @e0_2 View v1Fuck, @e0_2 View v2Fuck,
      @e0_2 View v3Fuck, @e0_2 ConstraintLayout viewBg, @e0_2 View viewFuckCenter,
      @e0_2 View viewFuckTop, @e0_2 AppCompatImageView viewSpace1,
      @e0_2 AppCompatImageView viewSpace2, @e0_2 AppCompatTextView width,
      @e0_2 AppCompatTextView widthText) {
    // The root is stored privately and exposed only through getRoot(). Every other view is a
    // public final field.
    this.rootView = rootView;
    this.afterDeliveryDays = afterDeliveryDays;
    this.age = age;
    this.ageText = ageText;
    this.back = back;
    this.bmi = bmi;
    this.bmiText = bmiText;
    this.bodyCondition = bodyCondition;
    this.bottomLayout = bottomLayout;
    this.childbirthDay = childbirthDay;
    this.courseTextDes = courseTextDes;
    this.expertHead = expertHead;
    this.expertLayout = expertLayout;
    this.expertText = expertText;
    this.fuckIndex1 = fuckIndex1;
    this.fuckIndex2 = fuckIndex2;
    this.fuckIndex3 = fuckIndex3;
    this.fuckIndex4 = fuckIndex4;
    this.fuckIndexImg1 = fuckIndexImg1;
    this.fuckIndexImg2 = fuckIndexImg2;
    this.fuckIndexImg3 = fuckIndexImg3;
    this.fuckIndexImg4 = fuckIndexImg4;
    this.fuckLayout = fuckLayout;
    this.fuckNext1 = fuckNext1;
    this.fuckNext3 = fuckNext3;
    this.fuckNext4 = fuckNext4;
    this.goApp = goApp;
    this.head = head;
    this.height = height;
    this.heightText = heightText;
    this.histogramLayout = histogramLayout;
    this.idWidth = idWidth;
    this.idWidthText = idWidthText;
    this.line1 = line1;
    this.line2 = line2;
    this.target = target;
    this.next3 = next3;
    this.nextImg = nextImg;
    this.oneLayout = oneLayout;
    this.repairBg = repairBg;
    this.repairImg = repairImg;
    this.repairPhase = repairPhase;
    this.repairTitle = repairTitle;
    this.restReporting = restReporting;
    this.rvCourse1 = rvCourse1;
    this.rvCourse2 = rvCourse2;
    this.sex = sex;
    this.sexText = sexText;
    this.srcBg = srcBg;
    this.srcImg = srcImg;
    this.stageGoalText = stageGoalText;
    this.state1 = state1;
    this.state1Text = state1Text;
    this.state2 = state2;
    this.state3 = state3;
    this.state4 = state4;
    this.status = status;
    this.statusLayout = statusLayout;
    this.statusText = statusText;
    this.title = title;
    this.topShapeBg = topShapeBg;
    this.unitDayTv = unitDayTv;
    this.userHead = userHead;
    this.userInfo = userInfo;
    this.userName = userName;
    this.v1Fuck = v1Fuck;
    this.v2Fuck = v2Fuck;
    this.v3Fuck = v3Fuck;
    this.viewBg = viewBg;
    this.viewFuckCenter = viewFuckCenter;
    this.viewFuckTop = viewFuckTop;
    this.viewSpace1 = viewSpace1;
    this.viewSpace2 = viewSpace2;
    this.width = width;
    this.widthText = widthText;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind(), never a copy or a child.
   */
  @Override
  @e0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. Layout attributes on the root that need a
   * parent to take effect are dropped, and the caller must add the returned root to a view tree
   * itself.
   */
  @e0_2
  public static ActivityReportingResultsBinding inflate(@e0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. The result's getRoot() is the inflated layout,
   * whether or not it was attached.
   */
  @e0_2
  public static ActivityReportingResultsBinding inflate(@e0_2 LayoutInflater inflater,
      @g0 ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToParent false, even when the caller asks to
    // attach. With true it would return the parent rather than the inflated layout, and bind()
    // needs the layout's own root. Passing parent still lets the root's layout parameters be built
    // for that parent.
    View root = inflater.inflate(R.layout.activity_reporting_results, parent, false);
    if (attachToParent) {
      // Attaching happens here, by hand, only after inflation. If attachToParent is true, parent
      // must not be null, or this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required view of the layout under rootView in a fixed order. It returns a
   * binding only if all of them are present. Each result is cast to its field type right after
   * lookup, so a view whose class does not match throws a ClassCastException at that step, before
   * the remaining ids are checked.
   */
  @e0_2
  public static ActivityReportingResultsBinding bind(@e0_2 View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource ID.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so a break always leaves id pointing at the
      // view that was not found. Reordering these steps changes only which id is reported first,
      // not which views are required.
      id = R.id.after_delivery_days;
      AppCompatTextView afterDeliveryDays = (AppCompatTextView) d_2.a(rootView, id);
      if (afterDeliveryDays == null) {
        break missingId;
      }

      id = R.id.age;
      AppCompatTextView age = (AppCompatTextView) d_2.a(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.age_text;
      AppCompatTextView ageText = (AppCompatTextView) d_2.a(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = (AppCompatImageView) d_2.a(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bmi;
      AppCompatTextView bmi = (AppCompatTextView) d_2.a(rootView, id);
      if (bmi == null) {
        break missingId;
      }

      id = R.id.bmi_text;
      AppCompatTextView bmiText = (AppCompatTextView) d_2.a(rootView, id);
      if (bmiText == null) {
        break missingId;
      }

      id = R.id.body_condition;
      AppCompatTextView bodyCondition = (AppCompatTextView) d_2.a(rootView, id);
      if (bodyCondition == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayoutCompat bottomLayout = (LinearLayoutCompat) d_2.a(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.childbirth_day;
      AppCompatTextView childbirthDay = (AppCompatTextView) d_2.a(rootView, id);
      if (childbirthDay == null) {
        break missingId;
      }

      id = R.id.course_text_des;
      AppCompatTextView courseTextDes = (AppCompatTextView) d_2.a(rootView, id);
      if (courseTextDes == null) {
        break missingId;
      }

      id = R.id.expert_head;
      AppCompatImageView expertHead = (AppCompatImageView) d_2.a(rootView, id);
      if (expertHead == null) {
        break missingId;
      }

      id = R.id.expert_layout;
      ConstraintLayout expertLayout = (ConstraintLayout) d_2.a(rootView, id);
      if (expertLayout == null) {
        break missingId;
      }

      id = R.id.expert_text;
      AppCompatTextView expertText = (AppCompatTextView) d_2.a(rootView, id);
      if (expertText == null) {
        break missingId;
      }

      id = R.id.fuck_index1;
      AppCompatImageView fuckIndex1 = (AppCompatImageView) d_2.a(rootView, id);
      if (fuckIndex1 == null) {
        break missingId;
      }

      id = R.id.fuck_index2;
      AppCompatImageView fuckIndex2 = (AppCompatImageView) d_2.a(rootView, id);
      if (fuckIndex2 == null) {
        break missingId;
      }

      id = R.id.fuck_index3;
      AppCompatImageView fuckIndex3 = (AppCompatImageView) d_2.a(rootView, id);
      if (fuckIndex3 == null) {
        break missingId;
      }

      id = R.id.fuck_index4;
      AppCompatImageView fuckIndex4 = (AppCompatImageView) d_2.a(rootView, id);
      if (fuckIndex4 == null) {
        break missingId;
      }

      id = R.id.fuck_index_img1;
      AppCompatImageView fuckIndexImg1 = (AppCompatImageView) d_2.a(rootView, id);
      if (fuckIndexImg1 == null) {
        break missingId;
      }

      id = R.id.fuck_index_img2;
      AppCompatImageView fuckIndexImg2 = (AppCompatImageView) d_2.a(rootView, id);
      if (fuckIndexImg2 == null) {
        break missingId;
      }

      id = R.id.fuck_index_img3;
      AppCompatImageView fuckIndexImg3 = (AppCompatImageView) d_2.a(rootView, id);
      if (fuckIndexImg3 == null) {
        break missingId;
      }

      id = R.id.fuck_index_img4;
      AppCompatImageView fuckIndexImg4 = (AppCompatImageView) d_2.a(rootView, id);
      if (fuckIndexImg4 == null) {
        break missingId;
      }

      id = R.id.fuck_layout;
      ConstraintLayout fuckLayout = (ConstraintLayout) d_2.a(rootView, id);
      if (fuckLayout == null) {
        break missingId;
      }

      id = R.id.fuck_next_1;
      // fuckNext1, fuckNext3 and fuckNext4 are cast to ImageView rather than AppCompatImageView,
      // so either class in the layout passes. Note that no fuck_next_2 is looked up, so adding one
      // to the layout leaves it unbound.
      ImageView fuckNext1 = (ImageView) d_2.a(rootView, id);
      if (fuckNext1 == null) {
        break missingId;
      }

      id = R.id.fuck_next_3;
      ImageView fuckNext3 = (ImageView) d_2.a(rootView, id);
      if (fuckNext3 == null) {
        break missingId;
      }

      id = R.id.fuck_next_4;
      ImageView fuckNext4 = (ImageView) d_2.a(rootView, id);
      if (fuckNext4 == null) {
        break missingId;
      }

      id = R.id.go_app;
      AppCompatTextView goApp = (AppCompatTextView) d_2.a(rootView, id);
      if (goApp == null) {
        break missingId;
      }

      id = R.id.head;
      ConstraintLayout head = (ConstraintLayout) d_2.a(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.height;
      AppCompatTextView height = (AppCompatTextView) d_2.a(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.height_text;
      AppCompatTextView heightText = (AppCompatTextView) d_2.a(rootView, id);
      if (heightText == null) {
        break missingId;
      }

      id = R.id.histogram_layout;
      ConstraintLayout histogramLayout = (ConstraintLayout) d_2.a(rootView, id);
      if (histogramLayout == null) {
        break missingId;
      }

      id = R.id.id_width;
      AppCompatTextView idWidth = (AppCompatTextView) d_2.a(rootView, id);
      if (idWidth == null) {
        break missingId;
      }

      id = R.id.id_width_text;
      AppCompatTextView idWidthText = (AppCompatTextView) d_2.a(rootView, id);
      if (idWidthText == null) {
        break missingId;
      }

      // This id is taken from com.bumptech.glide.R rather than the app's R class. The lookup
      // succeeds only if a view in this layout carries the value that field holds.
      id = com.bumptech.glide.R.id.line1;
      AppCompatTextView line1 = (AppCompatTextView) d_2.a(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      AppCompatTextView line2 = (AppCompatTextView) d_2.a(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // The field named target is filled from the view with id mubiao. Renaming either side must
      // keep this pairing, because the names no longer match each other.
      id = R.id.mubiao;
      AppCompatTextView target = (AppCompatTextView) d_2.a(rootView, id);
      if (target == null) {
        break missingId;
      }

      id = R.id.next3;
      AppCompatImageView next3 = (AppCompatImageView) d_2.a(rootView, id);
      if (next3 == null) {
        break missingId;
      }

      id = R.id.next_img;
      AppCompatImageView nextImg = (AppCompatImageView) d_2.a(rootView, id);
      if (nextImg == null) {
        break missingId;
      }

      id = R.id.one_layout;
      ConstraintLayout oneLayout = (ConstraintLayout) d_2.a(rootView, id);
      if (oneLayout == null) {
        break missingId;
      }

      id = R.id.repair_bg;
      AppCompatImageView repairBg = (AppCompatImageView) d_2.a(rootView, id);
      if (repairBg == null) {
        break missingId;
      }

      id = R.id.repair_img;
      LinearLayoutCompat repairImg = (LinearLayoutCompat) d_2.a(rootView, id);
      if (repairImg == null) {
        break missingId;
      }

      id = R.id.repair_phase;
      AppCompatTextView repairPhase = (AppCompatTextView) d_2.a(rootView, id);
      if (repairPhase == null) {
        break missingId;
      }

      id = R.id.repair_title;
      AppCompatTextView repairTitle = (AppCompatTextView) d_2.a(rootView, id);
      if (repairTitle == null) {
        break missingId;
      }

      id = R.id.rest_reporting;
      AppCompatTextView restReporting = (AppCompatTextView) d_2.a(rootView, id);
      if (restReporting == null) {
        break missingId;
      }

      id = R.id.rv_course1;
      RecyclerView rvCourse1 = (RecyclerView) d_2.a(rootView, id);
      if (rvCourse1 == null) {
        break missingId;
      }

      id = R.id.rv_course2;
      RecyclerView rvCourse2 = (RecyclerView) d_2.a(rootView, id);
      if (rvCourse2 == null) {
        break missingId;
      }

      id = R.id.sex;
      AppCompatTextView sex = (AppCompatTextView) d_2.a(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.sex_text;
      AppCompatTextView sexText = (AppCompatTextView) d_2.a(rootView, id);
      if (sexText == null) {
        break missingId;
      }

      id = R.id.src_bg;
      AppCompatTextView srcBg = (AppCompatTextView) d_2.a(rootView, id);
      if (srcBg == null) {
        break missingId;
      }

      id = R.id.src_img;
      AppCompatImageView srcImg = (AppCompatImageView) d_2.a(rootView, id);
      if (srcImg == null) {
        break missingId;
      }

      id = R.id.stage_goal_text;
      AppCompatTextView stageGoalText = (AppCompatTextView) d_2.a(rootView, id);
      if (stageGoalText == null) {
        break missingId;
      }

      id = R.id.state1;
      LinearLayoutCompat state1 = (LinearLayoutCompat) d_2.a(rootView, id);
      if (state1 == null) {
        break missingId;
      }

      id = R.id.state1_text;
      AppCompatTextView state1Text = (AppCompatTextView) d_2.a(rootView, id);
      if (state1Text == null) {
        break missingId;
      }

      id = R.id.state2;
      LinearLayoutCompat state2 = (LinearLayoutCompat) d_2.a(rootView, id);
      if (state2 == null) {
        break missingId;
      }

      id = R.id.state3;
      LinearLayoutCompat state3 = (LinearLayoutCompat) d_2.a(rootView, id);
      if (state3 == null) {
        break missingId;
      }

      id = R.id.state4;
      LinearLayoutCompat state4 = (LinearLayoutCompat) d_2.a(rootView, id);
      if (state4 == null) {
        break missingId;
      }

      id = R.id.status;
      AppCompatTextView status = (AppCompatTextView) d_2.a(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_layout;
      LinearLayoutCompat statusLayout = (LinearLayoutCompat) d_2.a(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.status_text;
      AppCompatTextView statusText = (AppCompatTextView) d_2.a(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Like line1, this id comes from com.bumptech.glide.R, so the view in the layout must carry
      // that field's value.
      id = com.bumptech.glide.R.id.title;
      AppCompatTextView title = (AppCompatTextView) d_2.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_shape_bg;
      AppCompatImageView topShapeBg = (AppCompatImageView) d_2.a(rootView, id);
      if (topShapeBg == null) {
        break missingId;
      }

      id = R.id.unit_day_tv;
      AppCompatTextView unitDayTv = (AppCompatTextView) d_2.a(rootView, id);
      if (unitDayTv == null) {
        break missingId;
      }

      id = R.id.user_head;
      AppCompatImageView userHead = (AppCompatImageView) d_2.a(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.user_info;
      ConstraintLayout userInfo = (ConstraintLayout) d_2.a(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.user_name;
      AppCompatTextView userName = (AppCompatTextView) d_2.a(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.v1_fuck;
      // v1Fuck, v2Fuck, v3Fuck, viewFuckCenter and viewFuckTop are kept as plain View with no
      // cast. Changing the element type of these in the layout cannot cause a ClassCastException
      // here.
      View v1Fuck = d_2.a(rootView, id);
      if (v1Fuck == null) {
        break missingId;
      }

      id = R.id.v2_fuck;
      View v2Fuck = d_2.a(rootView, id);
      if (v2Fuck == null) {
        break missingId;
      }

      id = R.id.v3_fuck;
      View v3Fuck = d_2.a(rootView, id);
      if (v3Fuck == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ConstraintLayout viewBg = (ConstraintLayout) d_2.a(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_fuck_center;
      View viewFuckCenter = d_2.a(rootView, id);
      if (viewFuckCenter == null) {
        break missingId;
      }

      id = R.id.view_fuck_top;
      View viewFuckTop = d_2.a(rootView, id);
      if (viewFuckTop == null) {
        break missingId;
      }

      id = R.id.view_space1;
      AppCompatImageView viewSpace1 = (AppCompatImageView) d_2.a(rootView, id);
      if (viewSpace1 == null) {
        break missingId;
      }

      id = R.id.view_space2;
      AppCompatImageView viewSpace2 = (AppCompatImageView) d_2.a(rootView, id);
      if (viewSpace2 == null) {
        break missingId;
      }

      id = R.id.width;
      AppCompatTextView width = (AppCompatTextView) d_2.a(rootView, id);
      if (width == null) {
        break missingId;
      }

      id = R.id.width_text;
      AppCompatTextView widthText = (AppCompatTextView) d_2.a(rootView, id);
      if (widthText == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout runs only after every child lookup has passed. A
      // root of another type therefore fails here with a ClassCastException, not with the
      // missing-view message below. The argument order must follow the constructor's parameter
      // order exactly: many neighbours share a type, such as AppCompatTextView, so swapping two of
      // them still compiles but binds each field to the wrong view.
      return new ActivityReportingResultsBinding((ConstraintLayout) rootView, afterDeliveryDays,
          age, ageText, back, bmi, bmiText, bodyCondition, bottomLayout, childbirthDay,
          courseTextDes, expertHead, expertLayout, expertText, fuckIndex1, fuckIndex2, fuckIndex3,
          fuckIndex4, fuckIndexImg1, fuckIndexImg2, fuckIndexImg3, fuckIndexImg4, fuckLayout,
          fuckNext1, fuckNext3, fuckNext4, goApp, head, height, heightText, histogramLayout,
          idWidth, idWidthText, line1, line2, target, next3, nextImg, oneLayout, repairBg,
          repairImg, repairPhase, repairTitle, restReporting, rvCourse1, rvCourse2, sex, sexText,
          srcBg, srcImg, stageGoalText, state1, state1Text, state2, state3, state4, status,
          statusLayout, statusText, title, topShapeBg, unitDayTv, userHead, userInfo, userName,
          v1Fuck, v2Fuck, v3Fuck, viewBg, viewFuckCenter, viewFuckTop, viewSpace1, viewSpace2, width,
          widthText);
    }
    // This runs only after a break, so id holds the first id in lookup order that had no view.
    // When several views are missing, only the earliest one in the sequence above is reported.
    // Resource names come back as "package:type/entry", so a missing age view reads like
    // "com.example.dailymeiyu:id/age".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not a checked exception. Callers get
    // no binding at all, never one with some fields left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
