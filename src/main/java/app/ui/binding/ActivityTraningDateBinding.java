/*
 * Gives typed access to the views of the activity_traning_date layout, so callers never look them
 * up by id themselves. Either inflate overload builds the view tree from that layout and passes
 * its root to bind. bind finds all twenty-four required children, then hands them and the root to
 * the private constructor. bind is the only way to get an instance, so every public field of an
 * existing instance points at a located view. A layout lacking any of these ids makes bind throw
 * instead of returning a partly filled object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.example.dailymeiyu.view.dateView.view.DateView;
import com.example.dailymeiyu.view.dateView.view.DragContainer;

public final class ActivityTraningDateBinding implements ViewBinding {
  /**
   * The top of the inflated tree and the view under which bind searched for every child; getRoot
   * is its only accessor.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final View black;

  @NonNull
  public final LinearLayoutCompat dateLayout;

  @NonNull
  public final LinearLayoutCompat dateNext;

  @NonNull
  public final LinearLayoutCompat dateUp;

  /**
   * These two fields use the app's own view classes, so the layout must declare these elements
   * with those classes or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final DateView dateView;

  @NonNull
  public final DragContainer dragContainer;

  @NonNull
  public final ImageView drop;

  @NonNull
  public final ConstraintLayout head;

  @NonNull
  public final AppCompatTextView newToday;

  @NonNull
  public final LinearLayoutCompat noTraningDataLayout;

  @NonNull
  public final RecyclerView rvCourse;

  @NonNull
  public final AppCompatTextView selectDate;

  @NonNull
  public final LinearLayoutCompat todayCompleted;

  @NonNull
  public final LinearLayoutCompat todayCompletedNo;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final View v2;

  @NonNull
  public final TextView week1;

  @NonNull
  public final TextView week2;

  @NonNull
  public final TextView week3;

  @NonNull
  public final TextView week4;

  @NonNull
  public final TextView week5;

  @NonNull
  public final TextView week6;

  @NonNull
  public final TextView week7;

  private ActivityTraningDateBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView back, @NonNull View black, @NonNull LinearLayoutCompat dateLayout,
      @NonNull LinearLayoutCompat dateNext, @NonNull LinearLayoutCompat dateUp,
      @NonNull DateView dateView, @NonNull DragContainer dragContainer, @NonNull ImageView drop,
      @NonNull ConstraintLayout head, @NonNull AppCompatTextView newToday,
      @NonNull LinearLayoutCompat noTraningDataLayout, @NonNull RecyclerView rvCourse,
      @NonNull AppCompatTextView selectDate, @NonNull LinearLayoutCompat todayCompleted,
      @NonNull LinearLayoutCompat todayCompletedNo, @NonNull LinearLayout topContainer,
      @NonNull View v2, @NonNull TextView week1, @NonNull TextView week2, @NonNull TextView week3,
      @NonNull TextView week4, @NonNull TextView week5, @NonNull TextView week6,
      @NonNull TextView week7) {
    this.root = root;
    this.back = back;
    this.black = black;
    this.dateLayout = dateLayout;
    this.dateNext = dateNext;
    this.dateUp = dateUp;
    this.dateView = dateView;
    this.dragContainer = dragContainer;
    this.drop = drop;
    this.head = head;
    this.newToday = newToday;
    this.noTraningDataLayout = noTraningDataLayout;
    this.rvCourse = rvCourse;
    this.selectDate = selectDate;
    this.todayCompleted = todayCompleted;
    this.todayCompletedNo = todayCompletedNo;
    this.topContainer = topContainer;
    this.v2 = v2;
    this.week1 = week1;
    this.week2 = week2;
    this.week3 = week3;
    this.week4 = week4;
    this.week5 = week5;
    this.week6 = week6;
    this.week7 = week7;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers need
   * no cast to use layout-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root
   * element's layout_ attributes are not applied at inflation.
   */
  @NonNull
  public static ActivityTraningDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTraningDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params that fit the parent without
    // attaching. Attaching is done by hand below, so bind always gets the layout's own root; an
    // attaching inflate call would return the parent instead.
    View root = inflater.inflate(R.layout.activity_traning_date, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTraningDateBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Any failed lookup breaks out of this labeled block straight to the error code below, with id
    // still holding the id being looked up. A full successful pass returns from inside the block
    // and never reaches the throw.
    missingId: {
      // Each step sets id before its lookup so the error path names the one that failed. The order
      // of steps decides which id is reported when several are missing: with both week3 and week5
      // absent, the message names week3.
      id = R.id.back;
      // findChildViewById searches below rootView and returns null when nothing has the id. Its
      // generic result is cast to the local's declared type, so a view of the wrong class throws
      // ClassCastException here instead of being reported as missing.
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.black;
      View black = ViewBindings.findChildViewById(rootView, id);
      if (black == null) {
        break missingId;
      }

      id = R.id.date_layout;
      LinearLayoutCompat dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.date_next;
      LinearLayoutCompat dateNext = ViewBindings.findChildViewById(rootView, id);
      if (dateNext == null) {
        break missingId;
      }

      id = R.id.date_up;
      LinearLayoutCompat dateUp = ViewBindings.findChildViewById(rootView, id);
      if (dateUp == null) {
        break missingId;
      }

      id = R.id.dateview;
      DateView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.drag_container;
      DragContainer dragContainer = ViewBindings.findChildViewById(rootView, id);
      if (dragContainer == null) {
        break missingId;
      }

      id = R.id.drop;
      ImageView drop = ViewBindings.findChildViewById(rootView, id);
      if (drop == null) {
        break missingId;
      }

      id = R.id.head;
      ConstraintLayout head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.new_today;
      AppCompatTextView newToday = ViewBindings.findChildViewById(rootView, id);
      if (newToday == null) {
        break missingId;
      }

      id = R.id.no_traning_data_layout;
      LinearLayoutCompat noTraningDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noTraningDataLayout == null) {
        break missingId;
      }

      id = R.id.rv_course;
      RecyclerView rvCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvCourse == null) {
        break missingId;
      }

      id = R.id.select_date;
      AppCompatTextView selectDate = ViewBindings.findChildViewById(rootView, id);
      if (selectDate == null) {
        break missingId;
      }

      id = R.id.today_completed;
      LinearLayoutCompat todayCompleted = ViewBindings.findChildViewById(rootView, id);
      if (todayCompleted == null) {
        break missingId;
      }

      id = R.id.today_completed_no;
      LinearLayoutCompat todayCompletedNo = ViewBindings.findChildViewById(rootView, id);
      if (todayCompletedNo == null) {
        break missingId;
      }

      id = R.id.top_container;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.week1;
      TextView week1 = ViewBindings.findChildViewById(rootView, id);
      if (week1 == null) {
        break missingId;
      }

      id = R.id.week2;
      TextView week2 = ViewBindings.findChildViewById(rootView, id);
      if (week2 == null) {
        break missingId;
      }

      id = R.id.week3;
      TextView week3 = ViewBindings.findChildViewById(rootView, id);
      if (week3 == null) {
        break missingId;
      }

      id = R.id.week4;
      TextView week4 = ViewBindings.findChildViewById(rootView, id);
      if (week4 == null) {
        break missingId;
      }

      id = R.id.week5;
      TextView week5 = ViewBindings.findChildViewById(rootView, id);
      if (week5 == null) {
        break missingId;
      }

      id = R.id.week6;
      TextView week6 = ViewBindings.findChildViewById(rootView, id);
      if (week6 == null) {
        break missingId;
      }

      id = R.id.week7;
      TextView week7 = ViewBindings.findChildViewById(rootView, id);
      if (week7 == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeeded. The cast requires the layout's root
      // element to be a ConstraintLayout.
      return new ActivityTraningDateBinding((ConstraintLayout) rootView, back, black, dateLayout,
          dateNext, dateUp, dateView, dragContainer, drop, head, newToday, noTraningDataLayout,
          rvCourse, selectDate, todayCompleted, todayCompletedNo, topContainer, v2, week1, week2,
          week3, week4, week5, week6, week7);
    }
    // getResourceName turns the integer into its package:type/entry form. A missing drop view
    // therefore gives a message ending in id/drop, not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
