/*
 * Binds the record-list layout, R.layout.activity_mine_record, to seven typed view references
 * under a LinearLayoutCompat root. inflate builds the tree and passes it to bind. bind checks each
 * required id in turn and either builds the binding or throws with the name of the first id it
 * cannot find.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMineRecordBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a LinearLayoutCompat. bind casts to that class, so
   * a layout with a different top element fails with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView backRecord;

  @NonNull
  public final AppCompatTextView courseCenter;

  /**
   * dataShowLayout and noDataLayout are both required, so the layout must contain both at once,
   * even if only one is shown at a time.
   */
  @NonNull
  public final ConstraintLayout dataShowLayout;

  @NonNull
  public final AppCompatTextView lookCourseCenter;

  @NonNull
  public final LinearLayoutCompat noDataLayout;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Private; bind is the only caller, and it passes only views it has confirmed exist.
   */
  private ActivityMineRecordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView backRecord, @NonNull AppCompatTextView courseCenter,
      @NonNull ConstraintLayout dataShowLayout, @NonNull AppCompatTextView lookCourseCenter,
      @NonNull LinearLayoutCompat noDataLayout, @NonNull RecyclerView rvRecord,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.backRecord = backRecord;
    this.courseCenter = courseCenter;
    this.dataShowLayout = dataShowLayout;
    this.lookCourseCenter = lookCourseCenter;
    this.noDataLayout = noDataLayout;
    this.rvRecord = rvRecord;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent and without attaching; the caller must add getRoot()
   * to a container itself.
   */
  @NonNull
  public static ActivityMineRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so the inflater returns the inflated root itself. The
    // parent is passed only so that the root's layout params are built for it.
    View root = inflater.inflate(R.layout.activity_mine_record, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineRecordBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup currently running. After a break it names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.back_record;
      // A null result sends control to the throw after the block, so none of the lookups that
      // follow run.
      AppCompatImageView backRecord = ViewBindings.findChildViewById(rootView, id);
      if (backRecord == null) {
        break missingId;
      }

      id = R.id.course_center;
      AppCompatTextView courseCenter = ViewBindings.findChildViewById(rootView, id);
      if (courseCenter == null) {
        break missingId;
      }

      id = R.id.data_show_layout;
      ConstraintLayout dataShowLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataShowLayout == null) {
        break missingId;
      }

      id = R.id.look_course_center;
      AppCompatTextView lookCourseCenter = ViewBindings.findChildViewById(rootView, id);
      if (lookCourseCenter == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      LinearLayoutCompat noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.rv_record;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // All seven lookups succeeded, so every constructor argument is non-null.
      return new ActivityMineRecordBinding((LinearLayoutCompat) rootView, backRecord, courseCenter,
          dataShowLayout, lookCourseCenter, noDataLayout, rvRecord, smartRefresh);
    }
    // getResourceName turns the int id into a readable package:id/entry string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
