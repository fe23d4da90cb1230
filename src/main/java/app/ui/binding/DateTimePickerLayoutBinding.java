/*
 * Wraps a date-and-time picker layout whose root is a ConstraintLayout, keeping one typed
 * reference per required child view so callers avoid repeated lookups. inflate builds the view
 * tree from the layout resource, optionally attaches it to a parent, and hands the root to bind.
 * bind looks up each child by id in a fixed order and calls the private constructor only once
 * every lookup succeeds. A missing child stops binding with a NullPointerException naming that id,
 * so a finished binding never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.dailymeiyu.R;
import com.example.dailymeiyu.view.time.DatePickerView;

public final class DateTimePickerLayoutBinding implements ViewBinding {
  /**
   * The bound tree's root, reachable only through getRoot, which returns the concrete
   * ConstraintLayout type as its ViewBinding result.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Five label-and-picker pairs follow, for day, hour, minute, month and year. Each picker is a
   * DatePickerView and each label a plain TextView.
   */
  @NonNull
  public final TextView dayLabel;

  @NonNull
  public final DatePickerView dayPicker;

  @NonNull
  public final TextView hourLabel;

  @NonNull
  public final DatePickerView hourPicker;

  /**
   * Bound from the ly_body id, so this field name does not match its id.
   */
  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final TextView minuteLabel;

  @NonNull
  public final DatePickerView minutePicker;

  @NonNull
  public final TextView monthLabel;

  @NonNull
  public final DatePickerView monthPicker;

  /**
   * Typed only as View, so any widget class carrying the select_bg id satisfies the lookup.
   */
  @NonNull
  public final View selectBg;

  @NonNull
  public final TextView yearLabel;

  @NonNull
  public final DatePickerView yearPicker;

  /**
   * Private so that instances come only from bind, which passes every argument only after checking
   * it is non-null.
   */
  private DateTimePickerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dayLabel, @NonNull DatePickerView dayPicker, @NonNull TextView hourLabel,
      @NonNull DatePickerView hourPicker, @NonNull LinearLayout bodyLayout,
      @NonNull TextView minuteLabel, @NonNull DatePickerView minutePicker,
      @NonNull TextView monthLabel, @NonNull DatePickerView monthPicker, @NonNull View selectBg,
      @NonNull TextView yearLabel, @NonNull DatePickerView yearPicker) {
    this.rootLayout = rootView;
    this.dayLabel = dayLabel;
    this.dayPicker = dayPicker;
    this.hourLabel = hourLabel;
    this.hourPicker = hourPicker;
    this.bodyLayout = bodyLayout;
    this.minuteLabel = minuteLabel;
    this.minutePicker = minutePicker;
    this.monthLabel = monthLabel;
    this.monthPicker = monthPicker;
    this.selectBg = selectBg;
    this.yearLabel = yearLabel;
    this.yearPicker = yearPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DateTimePickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams until the
    // caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateTimePickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout's own root rather
    // than the parent. The parent is still passed so the root gets LayoutParams suited to that
    // parent type.
    View root = inflater.inflate(R.layout.date_time_picker_layout, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null whenever attachToParent
    // is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateTimePickerLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the block so the failure path can report which id was being looked up when
    // a lookup returned null.
    int id;
    // Each break jumps past the return to the code after this block. Normal completion returns, so
    // the throw below runs only when a lookup misses.
    missingId: {
      id = R.id.day_label;
      // The lookup result is generic. A view found under this id but of a different class fails
      // with a ClassCastException at this assignment, not with the NullPointerException below.
      TextView dayLabel = ViewBindings.findChildViewById(rootView, id);
      if (dayLabel == null) {
        break missingId;
      }

      id = R.id.day_picker;
      DatePickerView dayPicker = ViewBindings.findChildViewById(rootView, id);
      if (dayPicker == null) {
        break missingId;
      }

      id = R.id.hour_label;
      TextView hourLabel = ViewBindings.findChildViewById(rootView, id);
      if (hourLabel == null) {
        break missingId;
      }

      id = R.id.hour_picker;
      DatePickerView hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.ly_body;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.minute_label;
      TextView minuteLabel = ViewBindings.findChildViewById(rootView, id);
      if (minuteLabel == null) {
        break missingId;
      }

      id = R.id.minute_picker;
      DatePickerView minutePicker = ViewBindings.findChildViewById(rootView, id);
      if (minutePicker == null) {
        break missingId;
      }

      id = R.id.month_label;
      TextView monthLabel = ViewBindings.findChildViewById(rootView, id);
      if (monthLabel == null) {
        break missingId;
      }

      id = R.id.month_picker;
      DatePickerView monthPicker = ViewBindings.findChildViewById(rootView, id);
      if (monthPicker == null) {
        break missingId;
      }

      id = R.id.select_bg;
      View selectBg = ViewBindings.findChildViewById(rootView, id);
      if (selectBg == null) {
        break missingId;
      }

      id = R.id.year_label;
      TextView yearLabel = ViewBindings.findChildViewById(rootView, id);
      if (yearLabel == null) {
        break missingId;
      }

      id = R.id.year_picker;
      DatePickerView yearPicker = ViewBindings.findChildViewById(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. Any other root type throws a
      // ClassCastException here, after all lookups have already succeeded.
      return new DateTimePickerLayoutBinding((ConstraintLayout) rootView, dayLabel, dayPicker,
          hourLabel, hourPicker, bodyLayout, minuteLabel, minutePicker, monthLabel, monthPicker,
          selectBg, yearLabel, yearPicker);
    }
    // For example, if only year_picker is absent, id still holds R.id.year_picker, and the name
    // comes back in the form package:id/year_picker.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in declaration order, so when several views are absent only the first missing
    // one is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
