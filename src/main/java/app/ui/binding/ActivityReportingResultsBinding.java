/*
 * Wraps the view tree of the activity_reporting_results layout in an object that holds one typed,
 * final reference per child view the screen works with. An instance comes either from inflate,
 * which inflates the layout and then passes its root to bind, or from bind directly, given a root
 * inflated elsewhere. bind looks up each child by resource ID in a fixed order and casts it to its
 * field's type. Only after every lookup has returned a view does it call the private constructor,
 * which copies the views into the fields. If any lookup returns null, no instance is created and
 * bind throws a NullPointerException naming the first absent ID.
 */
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivityReportingResultsBinding implements ViewBinding {
  /**
   * The root the other fields were found under. It is exposed only through getRoot and is set from
   * the View given to bind after a cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Text fields like this one are cast to AppCompatTextView in bind. If the view found under the
   * ID is some other class at runtime, the cast throws ClassCastException rather than the
   * missing-view NullPointerException.
   */
  @NonNull
  public final AppCompatTextView afterDeliveryDays;

  @NonNull
  public final AppCompatTextView age;

  @NonNull
  public final AppCompatTextView ageText;

  /**
   * Image fields like this one are cast to AppCompatImageView in bind, with the same
   * ClassCastException outcome when the found view is of another class.
   */
  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatTextView bmi;

  @NonNull
  public final AppCompatTextView bmiText;

  @NonNull
  public final AppCompatTextView bodyCondition;

  /**
   * Holds the container itself; its children are reachable only through their own fields or
   * through this container.
   */
  @NonNull
  public final LinearLayoutCompat bottomLayout;

  @NonNull
  public final AppCompatTextView childbirthDay;

  @NonNull
  public final AppCompatTextView courseTextDes;

  @NonNull
  public final AppCompatImageView expertHead;

  /**
   * Fields are flat. expertLayout and any views placed inside it in the XML are each found by
   * searching from the root, not from expertLayout, so how the XML nests them does not change how
   * they are looked up.
   */
  @NonNull
  public final ConstraintLayout expertLayout;

  @NonNull
  public final AppCompatTextView expertText;

  /**
   * The four fuckIndex fields and the four fuckIndexImg fields are eight separate lookups with
   * their own IDs, and each of the eight must be present for bind to succeed.
   */
  @NonNull
  public final AppCompatImageView fuckIndex1;

  @NonNull
  public final AppCompatImageView fuckIndex2;

  @NonNull
  public final AppCompatImageView fuckIndex3;

  @NonNull
  public final AppCompatImageView fuckIndex4;

  @NonNull
  public final AppCompatImageView fuckIndexImg1;

  @NonNull
  public final AppCompatImageView fuckIndexImg2;

  @NonNull
  public final AppCompatImageView fuckIndexImg3;

  @NonNull
  public final AppCompatImageView fuckIndexImg4;

  @NonNull
  public final ConstraintLayout fuckLayout;

  /**
   * Typed as ImageView rather than AppCompatImageView, so the cast in bind accepts any ImageView
   * subclass found under this ID.
   */
  @NonNull
  public final ImageView fuckNext1;

  @NonNull
  public final ImageView fuckNext3;

  @NonNull
  public final ImageView fuckNext4;

  @NonNull
  public final AppCompatTextView goApp;

  @NonNull
  public final ConstraintLayout head;

  @NonNull
  public final AppCompatTextView height;

  @NonNull
  public final AppCompatTextView heightText;

  @NonNull
  public final ConstraintLayout histogramLayout;

  @NonNull
  public final AppCompatTextView idWidth;

  @NonNull
  public final AppCompatTextView idWidthText;

  /**
   * Its ID constant is taken from Glide's R class rather than the app's R, but the field is still
   * filled by searching this layout's tree for a view with that ID.
   */
  @NonNull
  public final AppCompatTextView line1;

  @NonNull
  public final AppCompatTextView line2;

  /**
   * The field is named target, but bind finds it under R.id.mubiao, so a search of the layout for
   * an ID named target will not locate it.
   */
  @NonNull
  public final AppCompatTextView target;

  @NonNull
  public final AppCompatImageView next3;

  @NonNull
  public final AppCompatImageView nextImg;

  @NonNull
  public final ConstraintLayout oneLayout;

  @NonNull
  public final AppCompatImageView repairBg;

  @NonNull
  public final LinearLayoutCompat repairImg;

  @NonNull
  public final AppCompatTextView repairPhase;

  @NonNull
  public final AppCompatTextView repairTitle;

  @NonNull
  public final AppCompatTextView restReporting;

  /**
   * The binding only holds the reference to this RecyclerView. It sets no adapter or layout
   * manager, so anything the list shows has to be configured by the code that uses the binding.
   */
  @NonNull
  public final RecyclerView rvCourse1;

  @NonNull
  public final RecyclerView rvCourse2;

  @NonNull
  public final AppCompatTextView sex;

  @NonNull
  public final AppCompatTextView sexText;

  @NonNull
  public final AppCompatTextView srcBg;

  @NonNull
  public final AppCompatImageView srcImg;

  @NonNull
  public final AppCompatTextView stageGoalText;

  @NonNull
  public final LinearLayoutCompat state1;

  @NonNull
  public final AppCompatTextView state1Text;

  @NonNull
  public final LinearLayoutCompat state2;

  @NonNull
  public final LinearLayoutCompat state3;

  @NonNull
  public final LinearLayoutCompat state4;

  @NonNull
  public final AppCompatTextView status;

  @NonNull
  public final LinearLayoutCompat statusLayout;

  @NonNull
  public final AppCompatTextView statusText;

  /**
   * Like line1, this field's ID constant comes from Glide's R class, while the view is still
   * looked up in this layout.
   */
  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView topShapeBg;

  @NonNull
  public final AppCompatTextView unitDayTv;

  @NonNull
  public final AppCompatImageView userHead;

  @NonNull
  public final ConstraintLayout userInfo;

  @NonNull
  public final AppCompatTextView userName;

  /**
   * Fields typed as plain View get no cast in bind, so any view class under these IDs is accepted,
   * and only absence makes bind fail.
   */
  @NonNull
  public final View v1Fuck;

  @NonNull
  public final View v2Fuck;

  @NonNull
  public final View v3Fuck;

  @NonNull
  public final ConstraintLayout viewBg;

  @NonNull
  public final View viewFuckCenter;

  @NonNull
  public final View viewFuckTop;

  @NonNull
  public final AppCompatImageView viewSpace1;

  @NonNull
  public final AppCompatImageView viewSpace2;

  @NonNull
  public final AppCompatTextView width;

  @NonNull
  public final AppCompatTextView widthText;

  /**
   * Takes one argument per field and assigns each one unchanged, without null checks of its own;
   * it relies on bind having rejected every null first. Many adjacent parameters share a type, so
   * swapping two of them in bind's call would compile and quietly wire the wrong view. The
   * argument list in bind must therefore follow this order exactly.
   */
  private ActivityReportingResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView afterDeliveryDays, @NonNull AppCompatTextView age,
      @NonNull AppCompatTextView ageText, @NonNull AppCompatImageView back,
      @NonNull AppCompatTextView bmi, @NonNull AppCompatTextView bmiText,
      @NonNull AppCompatTextView bodyCondition, @NonNull LinearLayoutCompat bottomLayout,
      @NonNull AppCompatTextView childbirthDay, @NonNull AppCompatTextView courseTextDes,
      @NonNull AppCompatImageView expertHead, @NonNull ConstraintLayout expertLayout,
      @NonNull AppCompatTextView expertText, @NonNull AppCompatImageView fuckIndex1,
      @NonNull AppCompatImageView fuckIndex2, @NonNull AppCompatImageView fuckIndex3,
      @NonNull AppCompatImageView fuckIndex4, @NonNull AppCompatImageView fuckIndexImg1,
      @NonNull AppCompatImageView fuckIndexImg2, @NonNull AppCompatImageView fuckIndexImg3,
      @NonNull AppCompatImageView fuckIndexImg4, @NonNull ConstraintLayout fuckLayout,
      @NonNull ImageView fuckNext1, @NonNull ImageView fuckNext3, @NonNull ImageView fuckNext4,
      @NonNull AppCompatTextView goApp, @NonNull ConstraintLayout head,
      @NonNull AppCompatTextView height, @NonNull AppCompatTextView heightText,
      @NonNull ConstraintLayout histogramLayout, @NonNull AppCompatTextView idWidth,
      @NonNull AppCompatTextView idWidthText, @NonNull AppCompatTextView line1,
      @NonNull AppCompatTextView line2, @NonNull AppCompatTextView target,
      @NonNull AppCompatImageView next3, @NonNull AppCompatImageView nextImg,
      @NonNull ConstraintLayout oneLayout, @NonNull AppCompatImageView repairBg,
      @NonNull LinearLayoutCompat repairImg, @NonNull AppCompatTextView repairPhase,
      @NonNull AppCompatTextView repairTitle, @NonNull AppCompatTextView restReporting,
      @NonNull RecyclerView rvCourse1, @NonNull RecyclerView rvCourse2,
      @NonNull AppCompatTextView sex, @NonNull AppCompatTextView sexText,
      @NonNull AppCompatTextView srcBg, @NonNull AppCompatImageView srcImg,
      @NonNull AppCompatTextView stageGoalText, @NonNull LinearLayoutCompat state1,
      @NonNull AppCompatTextView state1Text, @NonNull LinearLayoutCompat state2,
      @NonNull LinearLayoutCompat state3, @NonNull LinearLayoutCompat state4,
      @NonNull AppCompatTextView status, @NonNull LinearLayoutCompat statusLayout,
      @NonNull AppCompatTextView statusText, @NonNull AppCompatTextView title,
      @NonNull AppCompatImageView topShapeBg, @NonNull AppCompatTextView unitDayTv,
      @NonNull AppCompatImageView userHead, @NonNull ConstraintLayout userInfo,
      @NonNull AppCompatTextView userName, @NonNull View v1Fuck, @NonNull View v2Fuck,
      @NonNull View v3Fuck, @NonNull ConstraintLayout viewBg, @NonNull View viewFuckCenter,
      @NonNull View viewFuckTop, @NonNull AppCompatImageView viewSpace1,
      @NonNull AppCompatImageView viewSpace2, @NonNull AppCompatTextView width,
      @NonNull AppCompatTextView widthText) {
    // The fields are final and set only here, so a binding's views never change after
    // construction. A layout that is inflated again needs a new binding.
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
   * Returns the exact object passed to bind, already cast to ConstraintLayout, not a copy. It is
   * the view whose tree was searched for every other field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. With a null parent, the
   * inflater has no container from which to build layout parameters, so the root's layout_
   * attributes are not turned into LayoutParams at inflation time.
   */
  @NonNull
  public static ActivityReportingResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportingResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build layout parameters from
    // parent but leaves the adding to the next step. This way the inflater returns the layout's
    // own root and never the parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_reporting_results, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The view is added before bind runs, so a bind failure after that leaves the view
    // already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding share one code path, so an inflated layout that lacks a required view
    // fails here, in the same way a direct call to bind would.
    return bind(root);
  }

  /**
   * Accepts a root from any source, such as a view inflated by other code. The root must contain
   * every ID looked up below, and must itself be a ConstraintLayout for the final construction
   * step to succeed.
   */
  @NonNull
  public static ActivityReportingResultsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource ID.
    int id;
    // The labeled block stands in for deeply nested ifs. Every null check breaks out to the code
    // after the block, while the success path returns from inside it, so reaching the code after
    // the block always means a lookup failed.
    missingId: {
      // The assignment to id must come before its lookup in every step, including any step added
      // later, or a failure would report the previous view's ID.
      id = R.id.after_delivery_days;
      // The cast runs before the null check, and casting null is allowed in Java. A view of the
      // wrong class therefore throws ClassCastException here, while an absent view reaches the
      // break.
      AppCompatTextView afterDeliveryDays = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (afterDeliveryDays == null) {
        break missingId;
      }

      id = R.id.age;
      AppCompatTextView age = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      // Worked example: if after_delivery_days and age are found but age_text is absent, the break
      // leaves id equal to R.id.age_text. No later view such as back is looked up, and the
      // exception names age_text alone, even if later views are missing too.
      id = R.id.age_text;
      AppCompatTextView ageText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bmi;
      AppCompatTextView bmi = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bmi == null) {
        break missingId;
      }

      id = R.id.bmi_text;
      AppCompatTextView bmiText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bmiText == null) {
        break missingId;
      }

      id = R.id.body_condition;
      AppCompatTextView bodyCondition = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyCondition == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayoutCompat bottomLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.childbirth_day;
      AppCompatTextView childbirthDay = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (childbirthDay == null) {
        break missingId;
      }

      id = R.id.course_text_des;
      AppCompatTextView courseTextDes = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (courseTextDes == null) {
        break missingId;
      }

      id = R.id.expert_head;
      AppCompatImageView expertHead = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (expertHead == null) {
        break missingId;
      }

      id = R.id.expert_layout;
      ConstraintLayout expertLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (expertLayout == null) {
        break missingId;
      }

      id = R.id.expert_text;
      AppCompatTextView expertText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (expertText == null) {
        break missingId;
      }

      // The lookups run in the same order as the constructor's parameters. When several views are
      // missing, the one reported is whichever comes first in this sequence.
      id = R.id.fuck_index1;
      AppCompatImageView fuckIndex1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (fuckIndex1 == null) {
        break missingId;
      }

      id = R.id.fuck_index2;
      AppCompatImageView fuckIndex2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (fuckIndex2 == null) {
        break missingId;
      }

      id = R.id.fuck_index3;
      AppCompatImageView fuckIndex3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (fuckIndex3 == null) {
        break missingId;
      }

      id = R.id.fuck_index4;
      AppCompatImageView fuckIndex4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (fuckIndex4 == null) {
        break missingId;
      }

      id = R.id.fuck_index_img1;
      AppCompatImageView fuckIndexImg1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (fuckIndexImg1 == null) {
        break missingId;
      }

      id = R.id.fuck_index_img2;
      AppCompatImageView fuckIndexImg2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (fuckIndexImg2 == null) {
        break missingId;
      }

      id = R.id.fuck_index_img3;
      AppCompatImageView fuckIndexImg3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (fuckIndexImg3 == null) {
        break missingId;
      }

      id = R.id.fuck_index_img4;
      AppCompatImageView fuckIndexImg4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (fuckIndexImg4 == null) {
        break missingId;
      }

      id = R.id.fuck_layout;
      ConstraintLayout fuckLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (fuckLayout == null) {
        break missingId;
      }

      // fuckNext1, fuckNext3 and fuckNext4 are cast to plain ImageView, unlike the
      // AppCompatImageView casts around them.
      id = R.id.fuck_next_1;
      ImageView fuckNext1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fuckNext1 == null) {
        break missingId;
      }

      id = R.id.fuck_next_3;
      ImageView fuckNext3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fuckNext3 == null) {
        break missingId;
      }

      id = R.id.fuck_next_4;
      ImageView fuckNext4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fuckNext4 == null) {
        break missingId;
      }

      id = R.id.go_app;
      AppCompatTextView goApp = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (goApp == null) {
        break missingId;
      }

      id = R.id.head;
      ConstraintLayout head = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.height;
      AppCompatTextView height = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.height_text;
      AppCompatTextView heightText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (heightText == null) {
        break missingId;
      }

      id = R.id.histogram_layout;
      ConstraintLayout histogramLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (histogramLayout == null) {
        break missingId;
      }

      id = R.id.id_width;
      AppCompatTextView idWidth = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (idWidth == null) {
        break missingId;
      }

      id = R.id.id_width_text;
      AppCompatTextView idWidthText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (idWidthText == null) {
        break missingId;
      }

      // The ID value here comes from Glide's R class. The search is the same as for every other
      // field, and a null result breaks out the same way.
      id = com.bumptech.glide.R.id.line1;
      AppCompatTextView line1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      AppCompatTextView line2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // The lookup uses mubiao while the local variable and field are named target. A missing view
      // here is reported in the exception by its resource name, mubiao.
      id = R.id.mubiao;
      AppCompatTextView target = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (target == null) {
        break missingId;
      }

      id = R.id.next3;
      AppCompatImageView next3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (next3 == null) {
        break missingId;
      }

      id = R.id.next_img;
      AppCompatImageView nextImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (nextImg == null) {
        break missingId;
      }

      id = R.id.one_layout;
      ConstraintLayout oneLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (oneLayout == null) {
        break missingId;
      }

      id = R.id.repair_bg;
      AppCompatImageView repairBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (repairBg == null) {
        break missingId;
      }

      id = R.id.repair_img;
      LinearLayoutCompat repairImg = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (repairImg == null) {
        break missingId;
      }

      id = R.id.repair_phase;
      AppCompatTextView repairPhase = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (repairPhase == null) {
        break missingId;
      }

      id = R.id.repair_title;
      AppCompatTextView repairTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (repairTitle == null) {
        break missingId;
      }

      id = R.id.rest_reporting;
      AppCompatTextView restReporting = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (restReporting == null) {
        break missingId;
      }

      // Both RecyclerView lookups are required, so bind fails even if only one of the two lists is
      // absent from the layout.
      id = R.id.rv_course1;
      RecyclerView rvCourse1 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCourse1 == null) {
        break missingId;
      }

      id = R.id.rv_course2;
      RecyclerView rvCourse2 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCourse2 == null) {
        break missingId;
      }

      id = R.id.sex;
      AppCompatTextView sex = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.sex_text;
      AppCompatTextView sexText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (sexText == null) {
        break missingId;
      }

      id = R.id.src_bg;
      AppCompatTextView srcBg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (srcBg == null) {
        break missingId;
      }

      id = R.id.src_img;
      AppCompatImageView srcImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (srcImg == null) {
        break missingId;
      }

      id = R.id.stage_goal_text;
      AppCompatTextView stageGoalText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (stageGoalText == null) {
        break missingId;
      }

      id = R.id.state1;
      LinearLayoutCompat state1 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (state1 == null) {
        break missingId;
      }

      id = R.id.state1_text;
      AppCompatTextView state1Text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (state1Text == null) {
        break missingId;
      }

      id = R.id.state2;
      LinearLayoutCompat state2 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (state2 == null) {
        break missingId;
      }

      id = R.id.state3;
      LinearLayoutCompat state3 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (state3 == null) {
        break missingId;
      }

      id = R.id.state4;
      LinearLayoutCompat state4 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (state4 == null) {
        break missingId;
      }

      id = R.id.status;
      AppCompatTextView status = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_layout;
      LinearLayoutCompat statusLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.status_text;
      AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Like line1, the ID constant comes from Glide's R class.
      id = com.bumptech.glide.R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_shape_bg;
      AppCompatImageView topShapeBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (topShapeBg == null) {
        break missingId;
      }

      id = R.id.unit_day_tv;
      AppCompatTextView unitDayTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (unitDayTv == null) {
        break missingId;
      }

      id = R.id.user_head;
      AppCompatImageView userHead = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.user_info;
      ConstraintLayout userInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.user_name;
      AppCompatTextView userName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // No cast is applied here, because the field type is View. Only a null result can make this
      // step fail.
      id = R.id.v1_fuck;
      View v1Fuck = ViewBindings.findChildViewById(rootView, id);
      if (v1Fuck == null) {
        break missingId;
      }

      id = R.id.v2_fuck;
      View v2Fuck = ViewBindings.findChildViewById(rootView, id);
      if (v2Fuck == null) {
        break missingId;
      }

      id = R.id.v3_fuck;
      View v3Fuck = ViewBindings.findChildViewById(rootView, id);
      if (v3Fuck == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ConstraintLayout viewBg = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_fuck_center;
      View viewFuckCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewFuckCenter == null) {
        break missingId;
      }

      id = R.id.view_fuck_top;
      View viewFuckTop = ViewBindings.findChildViewById(rootView, id);
      if (viewFuckTop == null) {
        break missingId;
      }

      id = R.id.view_space1;
      AppCompatImageView viewSpace1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewSpace1 == null) {
        break missingId;
      }

      id = R.id.view_space2;
      AppCompatImageView viewSpace2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewSpace2 == null) {
        break missingId;
      }

      id = R.id.width;
      AppCompatTextView width = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (width == null) {
        break missingId;
      }

      // This is the last lookup; the constructor is reached only after it returns a non-null view.
      id = R.id.width_text;
      AppCompatTextView widthText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (widthText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child has been found. A root
      // of another type therefore passes all the lookups and then fails with ClassCastException
      // instead of the missing-view message. The arguments must follow the constructor's parameter
      // order.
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
    // Reached only through a break, with id holding the failed lookup's ID. getResourceName turns
    // that number into a package:type/entry name, so a missing status_text view gives a message
    // ending in id/status_text rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps bind's @NonNull promise. A layout without a
    // required view fails at bind time rather than leaving a null field to be hit later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
