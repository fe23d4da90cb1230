/*
 * Binds one row of the item_record_data layout, a ConstraintLayout root plus twelve required
 * descendants, into a final, typed holder. The inflate overloads load the layout and delegate to
 * bind. bind reuses the root itself as contentLayout and then looks up the other ids in order. It
 * builds the holder only if every lookup succeeds, and otherwise throws naming the first absent
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dailymeiyu.R;
import com.example.dailymeiyu.view.RoundCornerImageView;

public final class ItemRecordDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, since bind fills it by casting the root rather than by an
   * id lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView completeDay;

  @NonNull
  public final AppCompatTextView dayOfPlan;

  @NonNull
  public final AppCompatTextView endStatus;

  @NonNull
  public final RoundCornerImageView imgBg;

  @NonNull
  public final AppCompatTextView recordTime;

  @NonNull
  public final LinearLayoutCompat rightDay;

  /**
   * This is android.widget.SeekBar, so a seek_bar id declared with a different class throws
   * ClassCastException during the lookup.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final AppCompatTextView titleRecord;

  @NonNull
  public final AppCompatTextView todayTotalWorkout;

  @NonNull
  public final AppCompatTextView totalDay;

  @NonNull
  public final AppCompatTextView tvDes;

  /**
   * Typed as plain View, so any view carrying view_tag is accepted, and only its absence can fail
   * the lookup.
   */
  @NonNull
  public final View viewTag;

  private ItemRecordDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView completeDay,
      @NonNull AppCompatTextView dayOfPlan, @NonNull AppCompatTextView endStatus,
      @NonNull RoundCornerImageView imgBg, @NonNull AppCompatTextView recordTime,
      @NonNull LinearLayoutCompat rightDay, @NonNull SeekBar seekBar,
      @NonNull AppCompatTextView titleRecord, @NonNull AppCompatTextView todayTotalWorkout,
      @NonNull AppCompatTextView totalDay, @NonNull AppCompatTextView tvDes,
      @NonNull View viewTag) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.completeDay = completeDay;
    this.dayOfPlan = dayOfPlan;
    this.endStatus = endStatus;
    this.imgBg = imgBg;
    this.recordTime = recordTime;
    this.rightDay = rightDay;
    this.seekBar = seekBar;
    this.titleRecord = titleRecord;
    this.todayTotalWorkout = todayTotalWorkout;
    this.totalDay = totalDay;
    this.tvDes = tvDes;
    this.viewTag = viewTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the row's own root is returned; a RecyclerView adapter
    // would typically pass its parent with attach false to get correct layout params.
    View root = inflater.inflate(R.layout.item_record_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // straight away instead of reporting a missing view.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Lookup order decides the message: with complete_day and tv_des both absent, complete_day
      // is named because it is checked first.
      id = R.id.complete_day;
      AppCompatTextView completeDay = ViewBindings.findChildViewById(rootView, id);
      if (completeDay == null) {
        break missingId;
      }

      id = R.id.day_of_plan;
      AppCompatTextView dayOfPlan = ViewBindings.findChildViewById(rootView, id);
      if (dayOfPlan == null) {
        break missingId;
      }

      id = R.id.end_status;
      AppCompatTextView endStatus = ViewBindings.findChildViewById(rootView, id);
      if (endStatus == null) {
        break missingId;
      }

      id = R.id.img_bg;
      // RoundCornerImageView is an app view; the assignment casts the found view to it, so the
      // layout must declare img_bg with that class or a subclass.
      RoundCornerImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.record_time;
      AppCompatTextView recordTime = ViewBindings.findChildViewById(rootView, id);
      if (recordTime == null) {
        break missingId;
      }

      id = R.id.right_day;
      LinearLayoutCompat rightDay = ViewBindings.findChildViewById(rootView, id);
      if (rightDay == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.title_record;
      AppCompatTextView titleRecord = ViewBindings.findChildViewById(rootView, id);
      if (titleRecord == null) {
        break missingId;
      }

      id = R.id.today_total_workout;
      AppCompatTextView todayTotalWorkout = ViewBindings.findChildViewById(rootView, id);
      if (todayTotalWorkout == null) {
        break missingId;
      }

      id = R.id.total_day;
      AppCompatTextView totalDay = ViewBindings.findChildViewById(rootView, id);
      if (totalDay == null) {
        break missingId;
      }

      id = R.id.tv_des;
      AppCompatTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.view_tag;
      View viewTag = ViewBindings.findChildViewById(rootView, id);
      if (viewTag == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside contentLayout, so the private root and
      // the public contentLayout end up as one instance.
      return new ItemRecordDataBinding((ConstraintLayout) rootView, contentLayout, completeDay,
          dayOfPlan, endStatus, imgBg, recordTime, rightDay, seekBar, titleRecord,
          todayTotalWorkout, totalDay, tvDes, viewTag);
    }
    // id still holds the lookup that broke out, and its resource name is placed in the thrown
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
