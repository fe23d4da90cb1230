/*
 * Binds a layout whose root is a SmartRefreshLayout to typed fields for its RecyclerViews, titles,
 * HomeDataView counters, containers and plain marker views. inflate turns the layout resource into
 * views, optionally attaches them to a parent, and passes the root to bind. bind resolves eighteen
 * child ids in a fixed order and takes refreshLayout from the root itself, then builds the binding
 * through the private constructor. The first id that resolves to null ends binding with a
 * NullPointerException naming it, so every field of a returned instance is set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dailymeiyu.R;
import com.example.dailymeiyu.view.HomeDataView;
import com.example.dailymeiyu.view.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Holds the same object as refreshLayout, because bind passes the cast root for both.
   */
  @NonNull
  private final SmartRefreshLayout rootLayout;

  @NonNull
  public final LinearLayoutCompat addCourser;

  @NonNull
  public final ShadowLayout currentDayNoData;

  @NonNull
  public final LinearLayoutCompat dataShow;

  @NonNull
  public final AppCompatImageView dateView;

  @NonNull
  public final ConstraintLayout goDay;

  @NonNull
  public final AppCompatTextView goDayText;

  @NonNull
  public final AppCompatTextView homeTitle;

  @NonNull
  public final View noCourseLine;

  @NonNull
  public final AppCompatTextView recommendTitle;

  /**
   * The four RecyclerViews are only located here. A RecyclerView shows no items until a layout
   * manager and an adapter are set on it.
   */
  @NonNull
  public final RecyclerView rvCourseToday;

  @NonNull
  public final RecyclerView rvCourser;

  @NonNull
  public final RecyclerView rvRecommendCourse;

  @NonNull
  public final RecyclerView rvWeek;

  /**
   * Not looked up by id. It is the root view itself, so it can never be the missing view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Three counters of the HomeDataView type. They are distinguished only by id, so a swapped id in
   * the layout would bind to the wrong field without any error.
   */
  @NonNull
  public final HomeDataView tvDay;

  @NonNull
  public final HomeDataView tvDuration;

  @NonNull
  public final HomeDataView tvToday;

  /**
   * Bound from the v1 id under a different field name.
   */
  @NonNull
  public final View divider;

  /**
   * Takes the root and refreshLayout as separate arguments, although bind always supplies the same
   * view for both.
   */
  private FragmentHomeBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LinearLayoutCompat addCourser, @NonNull ShadowLayout currentDayNoData,
      @NonNull LinearLayoutCompat dataShow, @NonNull AppCompatImageView dateView,
      @NonNull ConstraintLayout goDay, @NonNull AppCompatTextView goDayText,
      @NonNull AppCompatTextView homeTitle, @NonNull View noCourseLine,
      @NonNull AppCompatTextView recommendTitle, @NonNull RecyclerView rvCourseToday,
      @NonNull RecyclerView rvCourser, @NonNull RecyclerView rvRecommendCourse,
      @NonNull RecyclerView rvWeek, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull AppCompatTextView title, @NonNull HomeDataView tvDay,
      @NonNull HomeDataView tvDuration, @NonNull HomeDataView tvToday, @NonNull View divider) {
    this.rootLayout = rootView;
    this.addCourser = addCourser;
    this.currentDayNoData = currentDayNoData;
    this.dataShow = dataShow;
    this.dateView = dateView;
    this.goDay = goDay;
    this.goDayText = goDayText;
    this.homeTitle = homeTitle;
    this.noCourseLine = noCourseLine;
    this.recommendTitle = recommendTitle;
    this.rvCourseToday = rvCourseToday;
    this.rvCourser = rvCourser;
    this.rvRecommendCourse = rvRecommendCourse;
    this.rvWeek = rvWeek;
    this.refreshLayout = refreshLayout;
    this.title = title;
    this.tvDay = tvDay;
    this.tvDuration = tvDuration;
    this.tvToday = tvToday;
    this.divider = divider;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the return value is the layout's root, not parent.
    // parent is passed only so the root receives LayoutParams generated for that parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast on the first absent child rather than returning a partly filled binding.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the failure path after the block can name it.
    int id;
    // Every break skips the return and falls through to the throw. Completing the block returns
    // instead, so the throw runs only on a miss.
    missingId: {
      id = R.id.add_courser;
      LinearLayoutCompat addCourser = ViewBindings.findChildViewById(rootView, id);
      if (addCourser == null) {
        break missingId;
      }

      id = R.id.current_day_no_data;
      ShadowLayout currentDayNoData = ViewBindings.findChildViewById(rootView, id);
      if (currentDayNoData == null) {
        break missingId;
      }

      id = R.id.data_show;
      LinearLayoutCompat dataShow = ViewBindings.findChildViewById(rootView, id);
      if (dataShow == null) {
        break missingId;
      }

      id = R.id.date_view;
      AppCompatImageView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.go_day;
      ConstraintLayout goDay = ViewBindings.findChildViewById(rootView, id);
      if (goDay == null) {
        break missingId;
      }

      id = R.id.go_day_text;
      AppCompatTextView goDayText = ViewBindings.findChildViewById(rootView, id);
      if (goDayText == null) {
        break missingId;
      }

      id = R.id.home_title;
      AppCompatTextView homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      id = R.id.no_course_line;
      View noCourseLine = ViewBindings.findChildViewById(rootView, id);
      if (noCourseLine == null) {
        break missingId;
      }

      id = R.id.recommend_title;
      AppCompatTextView recommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitle == null) {
        break missingId;
      }

      id = R.id.rv_course_today;
      RecyclerView rvCourseToday = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseToday == null) {
        break missingId;
      }

      id = R.id.rv_courser;
      RecyclerView rvCourser = ViewBindings.findChildViewById(rootView, id);
      if (rvCourser == null) {
        break missingId;
      }

      id = R.id.rv_recommend_course;
      RecyclerView rvRecommendCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendCourse == null) {
        break missingId;
      }

      id = R.id.rv_week;
      RecyclerView rvWeek = ViewBindings.findChildViewById(rootView, id);
      if (rvWeek == null) {
        break missingId;
      }

      // A root of another type throws a ClassCastException at this point, before the remaining
      // lookups run. id is not updated here because nothing is searched.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // This id is read from the Glide library's R class instead of the app's. The lookup compares
      // only the integer value, so the layout's title view must carry that same id value.
      id = com.bumptech.glide.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_day;
      HomeDataView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      HomeDataView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_today;
      HomeDataView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.v1;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Repeats the root cast from above, which has already succeeded by this point.
      return new FragmentHomeBinding((SmartRefreshLayout) rootView, addCourser, currentDayNoData,
          dataShow, dateView, goDay, goDayText, homeTitle, noCourseLine, recommendTitle,
          rvCourseToday, rvCourser, rvRecommendCourse, rvWeek, refreshLayout, title, tvDay,
          tvDuration, tvToday, divider);
    }
    // For example, if rv_week is absent, the break leaves id at R.id.rv_week, and the message ends
    // with a name in the form package:id/rv_week.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
