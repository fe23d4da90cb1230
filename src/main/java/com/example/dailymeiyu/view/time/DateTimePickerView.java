/*
 * Shows a date and time picker built from up to five scrolling columns (year, month, day, hour,
 * minute), each limited to the range held by startDate and endDate. The constructor reads styled
 * attributes and builds a PickerConfig. It then looks up the child views, applies the config and
 * calls initWithDate, which loads the range bounds, fills the lists, binds the column listeners
 * and moves the columns to a given date. A selection in a column writes into the shared
 * selectedCalendar and rebuilds the next column; each rebuild posts the following one 100 ms
 * later, so one change cascades down to minutes. ShowType decides which columns are shown and
 * rebuilt, and getSelect returns the calendar.
 */
package com.example.dailymeiyu.view.time;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.dailymeiyu.R;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Every column handler and refresh method reads and writes the one selectedCalendar, and the range
 * bounds live in the int fields below.
 */
public class DateTimePickerView extends LinearLayout {

    private Date startDate;
    /**
     * Read only by findViews, which copies it into endCalendar, so a value set after that copy
     * does not reach the columns.
     */
    private Date endDate = Calendar.getInstance().getTime();
    private OnDateChangeListener listener;
    /**
     * Compared through its value field: a column is active when showType.value is at least that
     * column's ShowType value.
     */
    private ShowType showType;
    /**
     * When true, each refresh keeps the calendar's current field if the rebuilt list still holds
     * it; the constructor always turns it on through the config.
     */
    private boolean selectCurrent;
    /**
     * Holds the day-of-month number last chosen in the day column, not a list position. It starts
     * at 0, which formatNumber turns into "00"; no day list holds that, so refreshDays uses its
     * fallback until a day is picked.
     */
    private int selectedDayIndex = 0;
    /**
     * Result of the picker, returned by getSelect; loadRange resets it to the range start before
     * setSelectedTime moves it.
     */
    private Calendar selectedCalendar;
    private Calendar startCalendar;
    private Calendar endCalendar;
    private int startYear; //开始的年，即最小的年
    /**
     * Filled by loadRange from endCalendar; endMonth is 1-based like startMonth.
     */
    private int endYear;
    private int startMonth;//开始的月，即最小的月
    private int endMonth;
    private int startDay;//开始的日，即最小的日
    private int endDay;
    private int startHour;//开始的小时即最小的小时
    private int endHour;
    private int startMinute;//开始的分钟，即最小的分钟
    private int endMinute;
    private LinearLayout body;
    private DatePickerView yearPicker;
    private DatePickerView monthPicker;
    private DatePickerView dayPicker;
    private DatePickerView hourPicker;
    private DatePickerView minutePicker;
    private TextView yearLabel;
    private TextView monthLabel;
    private TextView dayLabel;
    private TextView hourLabel;
    private TextView minuteLabel;
    private View selectBgView;
    /**
     * Taken from styled attribute index 0; findViews applies it only when it is non-null.
     */
    private Drawable selectBgDrawable;
    private int highlightColor;
    /**
     * -1 marks an attribute that was not set. Opaque white is also the int -1, so a white value
     * takes the same path as an absent one.
     */
    private int selectionColor;
    /**
     * The lists are created once and then cleared and refilled on each rebuild, and the same
     * objects are passed to setData.
     */
    private ArrayList<String> years;
    private ArrayList<String> months;
    private ArrayList<String> days;
    private ArrayList<String> hours;
    private ArrayList<String> minutes;
    private View rootView;

    //设置默认最小时间1960, 一月,  1日
    private static final int START_YEAR = 1960;
    private static final int MIN_MONTH = 1;
    private static final int MAX_MONTH = 12;
    private static final int MIN_DAY = 1;
    private static final int MIN_HOUR = 0;
    private static final int MAX_HOUR = 23;
    private static final int MIN_MINUTE = 0;
    private static final int MAX_MINUTE = 59;
    private Context context;

    public DateTimePickerView(Context context) {
        this(context, null);
    }

    public DateTimePickerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters here: startDate and endDate must be final before findViews copies them into
     * calendars. findViews must run before applyConfig, which uses the views, and applyConfig must
     * run before initWithDate, whose refresh methods read showType.
     */
    public DateTimePickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root attaches the layout's children directly to this view, so the
        // later lookups run on rootView.
        rootView = LayoutInflater.from(context).inflate(R.layout.date_time_picker_layout, this);

        Calendar defaultCalendar = Calendar.getInstance();
        // Only year through minute are set, so seconds and milliseconds keep the values of the
        // current moment.
        defaultCalendar.set(Calendar.YEAR, START_YEAR);
        defaultCalendar.set(Calendar.MONTH, MIN_MONTH - 1);
        defaultCalendar.set(Calendar.DAY_OF_MONTH, MIN_DAY);
        defaultCalendar.set(Calendar.HOUR_OF_DAY, MIN_HOUR);
        defaultCalendar.set(Calendar.MINUTE, MIN_MINUTE);
        startDate = defaultCalendar.getTime();

        TypedArray s = context.obtainStyledAttributes(attrs, R.styleable.dateTimePickerViewAttrs);
        // Styleable indices: 0 is the selection background, 1 the show type, 2 the selection color
        // and 3 the highlight color; -1 means the attribute is absent.
        int showType = s.getInt(1, -1);
        selectBgDrawable = s.getDrawable(0);   //选中背景
        selectionColor = s.getColor(2, -1);
        highlightColor = s.getColor(3, -1);
        s.recycle();

        // Maps the attribute to a show type and range start. 1 gives MONTH and keeps the 1960
        // default. 0 gives DAY and starts at 1970-12-01. Any other value, absent included, gives
        // DAY and starts at 1970-01-01. In each case the range ends at the current moment.
        ShowType type = ShowType.DAY;
        if (showType == 1) {
            type = ShowType.MONTH;
        } else if (showType == 0) {
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.set(Calendar.YEAR, 1970);
            // Calendar months are 0-based, so 11 is December.
            startCalendar.set(Calendar.MONTH, 11);
            startCalendar.set(Calendar.DAY_OF_MONTH, 1);
            startCalendar.set(Calendar.HOUR_OF_DAY, 0);
            startCalendar.set(Calendar.MINUTE, 0);
            startDate = startCalendar.getTime();
            endDate = Calendar.getInstance().getTime();
        } else {
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.set(Calendar.YEAR, 1970);
            startCalendar.set(Calendar.MONTH, 0);
            startCalendar.set(Calendar.DAY_OF_MONTH, 1);
            startCalendar.set(Calendar.HOUR_OF_DAY, 0);
            startCalendar.set(Calendar.MINUTE, 0);
            startDate = startCalendar.getTime();
            endDate = Calendar.getInstance().getTime();
        }

        // Label colors and selectCurrent are fixed here; the attributes can replace only the
        // selected color and the three label colors below.
        DateTimePickerView.PickerConfig config = new DateTimePickerView.PickerConfig(context)
                .setYearColor(Color.parseColor("#917DE5"))
                .setMonthColor(Color.parseColor("#917DE5"))
                .setDayColor(Color.parseColor("#917DE5"))
                .setSelectCurrent(true)
                .setShowLabel(true)
                .setShowType(type);

        if (selectionColor != -1) {
            config.setSelectedColor(selectionColor);
        }

        if (highlightColor != -1) {
            // One highlight color replaces the year, month and day label colors at once; hour and
            // minute keep the config defaults.
            config.setYearColor(highlightColor).setMonthColor(highlightColor).setDayColor(highlightColor);
        }

        findViews();
        applyConfig(config);

        // Show types other than 0 open on 1995-01-01 00:00, and type 0 opens on the current
        // moment; both go through initWithDate, which resets and refills the range before
        // selecting.
        if (showType != 0) {
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.set(Calendar.YEAR, 1995);
            startCalendar.set(Calendar.MONTH, 0);
            startCalendar.set(Calendar.DAY_OF_MONTH, 1);
            startCalendar.set(Calendar.HOUR_OF_DAY, 0);
            startCalendar.set(Calendar.MINUTE, 0);
            initWithDate(startCalendar.getTime());
        } else {
            initWithDate(Calendar.getInstance().getTime());
        }
    }

    /**
     * Each handler writes its column's value into selectedCalendar and then rebuilds the next
     * finer column. That rebuild posts the one after it, so a year change rebuilds months, days,
     * hours and minutes in turn. Called from initWithDate each time it runs.
     */
    private void bindListeners() {
        yearPicker.setOnSelectListener(new DatePickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                // Year labels are plain numbers such as "2003", parsed straight into YEAR before
                // the month list is rebuilt for that year.
                getCalendar(DateTimePickerView.this).set(Calendar.YEAR, Integer.parseInt(text));
                refreshMonthsFrom(DateTimePickerView.this);
            }
        });
        monthPicker.setOnSelectListener(new DatePickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                // The day is set to 1 before the month changes, because Calendar is lenient by
                // default and would roll a late day forward. For example, Jan 31 set to February
                // of 2023 would become March 3. refreshDays restores the chosen day afterwards
                // when the new month has it.
                getCalendar(DateTimePickerView.this).set(Calendar.DAY_OF_MONTH, 1);
                // Labels are 1-based and zero-padded, so "02" becomes 2 and is stored as MONTH 1.
                getCalendar(DateTimePickerView.this).set(Calendar.MONTH, Integer.parseInt(text) - 1);
                refreshDaysFrom(DateTimePickerView.this);
            }
        });
        dayPicker.setOnSelectListener(new DatePickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                // Stores the chosen day number; refreshDays looks it up again in the new list.
                setSelectedDayIndex(DateTimePickerView.this, Integer.parseInt(text));
                // The day is read back through the static accessor, so the calendar gets the same
                // number that was just stored.
                getCalendar(DateTimePickerView.this).set(Calendar.DAY_OF_MONTH, getSelectedDayIndex(DateTimePickerView.this));
                refreshHoursFrom(DateTimePickerView.this);
            }
        });
        hourPicker.setOnSelectListener(new DatePickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                // Hour labels run "00" to "23", matching HOUR_OF_DAY directly.
                getCalendar(DateTimePickerView.this).set(Calendar.HOUR_OF_DAY, Integer.parseInt(text));
                refreshMinutesFrom(DateTimePickerView.this);
            }
        });
        minutePicker.setOnSelectListener(new DatePickerView.OnSelectListener() {
            @Override
            public void onSelect(String text) {
                // Minute is the finest column, so nothing is rebuilt after it.
                getCalendar(DateTimePickerView.this).set(Calendar.MINUTE, Integer.parseInt(text));
            }
        });

    }

    /**
     * Rebuilds the month list for the selected year. The start year lists startMonth to 12, the
     * end year 1 to endMonth, and any other year 1 to 12. minIndex ends as the list position to
     * select, and maxIndex as the month number written back. Returns at once when only the year
     * column is active.
     */
    private void refreshMonths() {
        if (showType.value < ShowType.MONTH.value)
            return;

        months.clear();

        int currentYear = selectedCalendar.get(Calendar.YEAR);
        int minIndex = 0;
        int maxIndex = 1;
        int currentMonth = selectedCalendar.get(Calendar.MONTH) + 1;
        // The start year is tested first, so a range inside one year takes this branch.
        if (currentYear == startYear) {
            // Fallback when the current month is not listed or selectCurrent is off: the first
            // listed month, startMonth, at position 0.
            maxIndex = startMonth;
            for (int month = startMonth; month <= MAX_MONTH; month++) {
                months.add(formatNumber(month));
                if (selectCurrent && currentMonth == month) {
                    // The list begins at startMonth, so the position is the month minus
                    // startMonth. With startMonth 3 and current month 5, the position is 2.
                    minIndex = month - startMonth;
                    maxIndex = month;
                }
            }
        } else if (currentYear == endYear) {
            minIndex = 0;
            // Outside the start year the list begins at January, so the fallback is month 1 at
            // position 0.
            maxIndex = 1;
            for (int month = 1; month <= endMonth; month++) {
                months.add(formatNumber(month));
                if (selectCurrent && currentMonth == month) {
                    minIndex = month - 1;
                    maxIndex = month;
                }
            }
        } else {
            minIndex = 0;
            maxIndex = 1;
            for (int month = 1; month <= MAX_MONTH; month++) {
                months.add(formatNumber(month));
                if (selectCurrent && currentMonth == month) {
                    minIndex = month - 1;
                    maxIndex = month;
                }
            }

        }
        // Calendar months are 0-based, hence maxIndex - 1; the day of month is left as it was.
        selectedCalendar.set(Calendar.MONTH, maxIndex - 1);

        monthPicker.setData(months);
        monthPicker.setSelected(minIndex);
        updateScrollable();

        // Days are rebuilt 100 ms later through the view's message queue, not inline, so the month
        // column already holds its new data when the day list is built.
        monthPicker.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshDaysFrom(DateTimePickerView.this);
            }
        }, 100);
    }

    /**
     * Rebuilds the day list for the selected year and month in the same way as refreshMonths, with
     * the month length as the upper limit. Returns when the day column is inactive.
     */
    private void refreshDays() {
        if (showType.value < ShowType.DAY.value)
            return;

        days.clear();

        // Depends on YEAR and MONTH already being in the calendar; for February 2024 this gives
        // 29, for February 2023, 28.
        int maxDay = selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int currentMonth = selectedCalendar.get(Calendar.MONTH) + 1;
        int currentYear = selectedCalendar.get(Calendar.YEAR);
        int currentDay = selectedCalendar.get(Calendar.DAY_OF_MONTH);
        int minIndex = 0;
        int maxIndex = 1;
        // Only the start year and month together narrow the list, which then runs from startDay to
        // the month's last day.
        if (currentYear == startYear && currentMonth == startMonth) {
            maxIndex = startDay;
            for (int day = maxIndex; day <= maxDay; day++) {
                days.add(formatNumber(day));
                if (selectCurrent && currentDay == day) {
                    minIndex = day - startDay;
                    maxIndex = day;
                }
            }
        } else if (currentYear == endYear && currentMonth == endMonth) {
            minIndex = 0;
            maxIndex = 1;
            for (int day = maxIndex; day <= endDay; day++) {
                days.add(formatNumber(day));
                if (selectCurrent && currentDay == day) {
                    minIndex = day - 1;
                    maxIndex = day;
                }
            }
        } else {
            minIndex = 0;
            maxIndex = 1;
            for (int day = maxIndex; day <= maxDay; day++) {
                days.add(formatNumber(day));
                if (selectCurrent && currentDay == day) {
                    minIndex = day - 1;
                    maxIndex = day;
                }
            }
        }

        // Fallback day, written before the lookup below; it is replaced when the stored chosen day
        // is in the new list.
        selectedCalendar.set(Calendar.DAY_OF_MONTH, maxIndex);

        dayPicker.setData(days);
        // selectedDayIndex holds the last day number chosen in the day column. When the new list
        // has that day it stays selected, in the wheel and in the calendar; otherwise the position
        // computed above is used.
        int selectedIndex = days.indexOf(formatNumber(selectedDayIndex));
        if (selectedIndex >= 0) {
            dayPicker.setSelected(selectedIndex);
            selectedCalendar.set(Calendar.DAY_OF_MONTH, selectedDayIndex);
        } else {
            dayPicker.setSelected(minIndex);
        }
        updateScrollable();

        // Continues the cascade to hours after another 100 ms delay.
        dayPicker.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshHoursFrom(DateTimePickerView.this);
            }
        }, 100);
    }

    /**
     * Rebuilds the hour list for the selected day. The start day lists startHour to 23, the end
     * day 0 to endHour, and other days 0 to 23. Returns when the hour column is inactive.
     */
    private void refreshHours() {
        if (showType.value < ShowType.HOUR.value)
            return;

        hours.clear();

        int currentYear = selectedCalendar.get(Calendar.YEAR);
        int currentMonth = selectedCalendar.get(Calendar.MONTH) + 1;
        // DATE and DAY_OF_MONTH are the same Calendar field.
        int currentDay = selectedCalendar.get(Calendar.DATE);
        int currentHour = selectedCalendar.get(Calendar.HOUR_OF_DAY);
        int minIndex = 0;
        int maxIndex = 0;
        if (currentYear == startYear && currentMonth == startMonth && currentDay == startDay) {
            // Fallback on the start day is startHour, at position 0 of a list that begins there.
            maxIndex = startHour;
            for (int hour = maxIndex; hour <= MAX_HOUR; hour++) {
                hours.add(formatNumber(hour));
                if (selectCurrent && currentHour == hour) {
                    minIndex = hour - startHour;
                    maxIndex = hour;
                }
            }
        } else if (currentYear == endYear && currentMonth == endMonth && currentDay == endDay) {
            minIndex = 0;
            maxIndex = 0;
            for (int hour = maxIndex; hour <= endHour; hour++) {
                hours.add(formatNumber(hour));
                if (selectCurrent && currentHour == hour) {
                    // Outside the start day the list begins at hour 0, so an hour's position
                    // equals its value.
                    minIndex = hour - 0;
                    maxIndex = hour;
                }
            }
        } else {
            minIndex = 0;
            maxIndex = 0;
            for (int hour = maxIndex; hour <= MAX_HOUR; hour++) {
                hours.add(formatNumber(hour));
                if (selectCurrent && currentHour == hour) {
                    minIndex = hour - 0;
                    maxIndex = hour;
                }
            }
        }
        // Writes the kept hour, or the fallback, back into the calendar before the minutes are
        // rebuilt from it.
        selectedCalendar.set(Calendar.HOUR_OF_DAY, maxIndex);

        hourPicker.setData(hours);
        hourPicker.setSelected(minIndex);
        // Briefly fades and scales the column to show that its list changed.
        animatePulse(hourPicker);
        hourPicker.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshMinutesFrom(DateTimePickerView.this);
            }
        }, 100);
    }

    /**
     * Last step of the cascade: rebuilds the minute list for the selected hour with the same
     * start, end and middle cases. It refreshes scroll locking for all columns and posts nothing
     * further.
     */
    private void refreshMinutes() {
        if (showType.value < ShowType.MINUTE.value)
            return;

        minutes.clear();

        int currentYear = selectedCalendar.get(Calendar.YEAR);
        int currentMonth = selectedCalendar.get(Calendar.MONTH) + 1;
        int currentDay = selectedCalendar.get(Calendar.DAY_OF_MONTH);
        int currentHour = selectedCalendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = selectedCalendar.get(Calendar.MINUTE);
        int minIndex = 0;
        int maxIndex = 0;
        // The start boundary applies only when year, month, day and hour all equal the range
        // start.
        if (currentYear == startYear && currentMonth == startMonth && currentDay == startDay && currentHour == startHour) {
            maxIndex = startMinute;
            for (int minute = maxIndex; minute <= MAX_MINUTE; minute++) {
                minutes.add(formatNumber(minute));
                if (selectCurrent && currentMinute == minute) {
                    minIndex = minute - startMinute;
                    maxIndex = minute;
                }
            }
        } else if (currentYear == endYear && currentMonth == endMonth && currentDay == endDay && currentHour == endHour) {
            minIndex = 0;
            maxIndex = 0;
            for (int minute = maxIndex; minute <= endMinute; minute++) {
                minutes.add(formatNumber(minute));
                if (selectCurrent && currentMinute == minute) {
                    minIndex = minute - 0;
                    maxIndex = minute;
                }
            }
        } else {
            minIndex = 0;
            maxIndex = 0;
            for (int minute = maxIndex; minute <= MAX_MINUTE; minute++) {
                minutes.add(formatNumber(minute));
                if (selectCurrent && currentMinute == minute) {
                    minIndex = minute - 0;
                    maxIndex = minute;
                }
            }
        }

        // Writes the kept minute, or the fallback, back into the calendar.
        selectedCalendar.set(Calendar.MINUTE, maxIndex);

        minutePicker.setData(minutes);
        minutePicker.setSelected(minIndex);
        animatePulse(minutePicker);
        updateScrollable();
    }

    /**
     * Besides looking up the child views, creates selectedCalendar and copies startDate and
     * endDate into startCalendar and endCalendar. Those copies are the range every later method
     * reads.
     */
    private void findViews() {
        selectedCalendar = Calendar.getInstance();

        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        startCalendar.setTime(startDate);
        endCalendar.setTime(endDate);

        body = (LinearLayout) rootView.findViewById(R.id.ly_body);
        yearPicker = (DatePickerView) rootView.findViewById(R.id.year_picker);
        monthPicker = (DatePickerView) rootView.findViewById(R.id.month_picker);
        dayPicker = (DatePickerView) rootView.findViewById(R.id.day_picker);
        hourPicker = (DatePickerView) rootView.findViewById(R.id.hour_picker);
        minutePicker = (DatePickerView) rootView.findViewById(R.id.minute_picker);
        yearLabel = (TextView) rootView.findViewById(R.id.year_label);
        monthLabel = (TextView) rootView.findViewById(R.id.month_label);
        dayLabel = (TextView) rootView.findViewById(R.id.day_label);
        hourLabel = (TextView) rootView.findViewById(R.id.hour_label);
        minuteLabel = (TextView) rootView.findViewById(R.id.minute_label);
        selectBgView = rootView.findViewById(R.id.select_bg);
        // Without a drawable from the attributes, the layout's own background for select_bg stays.
        if (selectBgDrawable != null) {
            selectBgView.setBackground(selectBgDrawable);
        }
    }

    /**
     * Returns the live calendar, not a copy, so later column moves change the object a caller
     * holds; a caller that needs a fixed value must copy it.
     */
    public Calendar getSelect() {
        return selectedCalendar;
    }

    /**
     * Each show type makes its own column and every coarser one visible and hides the rest. Labels
     * follow the same set only when isShowLabel is true.
     */
    private void updateVisibility(ShowType type, boolean isShowLabel) {
        switch (type) {
            case YEAR:
                yearPicker.setVisibility(VISIBLE);
                monthPicker.setVisibility(GONE);
                dayPicker.setVisibility(GONE);
                hourPicker.setVisibility(GONE);
                minutePicker.setVisibility(GONE);
                yearLabel.setVisibility(isShowLabel ? VISIBLE : GONE);
                monthLabel.setVisibility(GONE);
                dayLabel.setVisibility(GONE);
                hourLabel.setVisibility(GONE);
                minuteLabel.setVisibility(GONE);
                break;
            case MONTH:
                yearPicker.setVisibility(VISIBLE);
                monthPicker.setVisibility(VISIBLE);
                dayPicker.setVisibility(GONE);
                hourPicker.setVisibility(GONE);
                minutePicker.setVisibility(GONE);
                yearLabel.setVisibility(isShowLabel ? VISIBLE : GONE);
                monthLabel.setVisibility(isShowLabel ? VISIBLE : GONE);
                dayLabel.setVisibility(GONE);
                hourLabel.setVisibility(GONE);
                minuteLabel.setVisibility(GONE);
                break;
            case DAY:
                yearPicker.setVisibility(VISIBLE);
                monthPicker.setVisibility(VISIBLE);
                dayPicker.setVisibility(VISIBLE);
                hourPicker.setVisibility(GONE);
                minutePicker.setVisibility(GONE);
                yearLabel.setVisibility(isShowLabel ? VISIBLE : GONE);
                monthLabel.setVisibility(isShowLabel ? VISIBLE : GONE);
                dayLabel.setVisibility(isShowLabel ? VISIBLE : GONE);
                hourLabel.setVisibility(GONE);
                minuteLabel.setVisibility(GONE);
                break;
            case HOUR:
                yearPicker.setVisibility(VISIBLE);
                monthPicker.setVisibility(VISIBLE);
                dayPicker.setVisibility(VISIBLE);
                hourPicker.setVisibility(VISIBLE);
                minutePicker.setVisibility(GONE);
                yearLabel.setVisibility(isShowLabel ? VISIBLE : GONE);
                monthLabel.setVisibility(isShowLabel ? VISIBLE : GONE);
                dayLabel.setVisibility(isShowLabel ? VISIBLE : GONE);
                hourLabel.setVisibility(isShowLabel ? VISIBLE : GONE);
                minuteLabel.setVisibility(GONE);
                break;
            case MINUTE:
                yearPicker.setVisibility(VISIBLE);
                monthPicker.setVisibility(VISIBLE);
                dayPicker.setVisibility(VISIBLE);
                hourPicker.setVisibility(VISIBLE);
                minutePicker.setVisibility(VISIBLE);
                yearLabel.setVisibility(isShowLabel ? VISIBLE : GONE);
                monthLabel.setVisibility(isShowLabel ? VISIBLE : GONE);
                dayLabel.setVisibility(isShowLabel ? VISIBLE : GONE);
                hourLabel.setVisibility(isShowLabel ? VISIBLE : GONE);
                minuteLabel.setVisibility(isShowLabel ? VISIBLE : GONE);
                break;
        }
    }

    /**
     * Applied to all five columns, hidden ones included.
     */
    private void setIsLoop(boolean isLoop) {
        yearPicker.setIsLoop(isLoop);
        monthPicker.setIsLoop(isLoop);
        dayPicker.setIsLoop(isLoop);
        hourPicker.setIsLoop(isLoop);
        minutePicker.setIsLoop(isLoop);
    }

    /**
     * Creates each list once and clears it, so the same instances are reused by every later fill
     * and refresh.
     */
    private void resetLists() {
        if (years == null) {
            years = new ArrayList<>();
        }
        if (months == null) {
            months = new ArrayList<>();
        }
        if (days == null) {
            days = new ArrayList<>();
        }
        if (hours == null) {
            hours = new ArrayList<>();
        }
        if (minutes == null) {
            minutes = new ArrayList<>();
        }
        years.clear();
        months.clear();
        days.clear();
        hours.clear();
        minutes.clear();
    }

    /**
     * Copies the range bounds into int fields, turning Calendar's 0-based month into 1 to 12, then
     * resets the selection to the range start. fillLists and every refresh read these fields, so
     * this must run first.
     */
    private void loadRange() {
        startYear = startCalendar.get(Calendar.YEAR);
        startMonth = startCalendar.get(Calendar.MONTH) + 1;
        startDay = startCalendar.get(Calendar.DATE);
        startHour = startCalendar.get(Calendar.HOUR_OF_DAY);
        startMinute = startCalendar.get(Calendar.MINUTE);

        endYear = endCalendar.get(Calendar.YEAR);
        endMonth = endCalendar.get(Calendar.MONTH) + 1;
        endDay = endCalendar.get(Calendar.DATE);
        endHour = endCalendar.get(Calendar.HOUR_OF_DAY);
        endMinute = endCalendar.get(Calendar.MINUTE);
        selectedCalendar.setTime(startCalendar.getTime());
    }

    /**
     * Builds the first lists as if the start boundary applied to every column. For a start of
     * 1970-12-01 00:00 the months are ["12"], the days "01" to "31", the hours "00" to "23" and
     * the minutes "00" to "59". bindData then selects position 0 in each.
     */
    private void fillLists() {
        resetLists();
        for (int i = startYear; i <= endYear; ++i)
            years.add(String.valueOf(i));

        for (int i = startMonth; i <= MAX_MONTH; ++i) {
            months.add(formatNumber(i));
        }

        // Month length of the start month, so the first day list ends at that month's last day.
        int maxDay = startCalendar.getActualMaximum(Calendar.DATE);
        for (int i = startDay; i <= maxDay; ++i) {
            days.add(formatNumber(i));
        }
        for (int i = startHour; i <= MAX_HOUR; ++i) {
            hours.add(formatNumber(i));
        }
        for (int i = startMinute; i <= MAX_MINUTE; ++i) {
            minutes.add(formatNumber(i));
        }
        bindData();
    }

    /**
     * Passes every list to its column and selects position 0. This matches selectedCalendar, which
     * loadRange set to the range start.
     */
    private void bindData() {
        yearPicker.setData(years);
        monthPicker.setData(months);
        dayPicker.setData(days);
        hourPicker.setData(hours);
        minutePicker.setData(minutes);
        yearPicker.setSelected(0);
        monthPicker.setSelected(0);
        dayPicker.setSelected(0);
        hourPicker.setSelected(0);
        minutePicker.setSelected(0);
        updateScrollable();
    }

    /**
     * Rebuilds every active column for the given date's boundaries and selects by label, writing
     * each field into selectedCalendar in order from year to minute. Unlike the listener cascade
     * it runs in one pass with no posted steps. The calendar receives each field of the date even
     * when its label is not in the rebuilt list.
     */
    public void setSelectedTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        yearPicker.setSelected(String.valueOf(year));
        // Only the year is written here; with the YEAR show type the other calendar fields keep
        // the range start set by loadRange.
        selectedCalendar.set(Calendar.YEAR, year);

        if (showType.value >= ShowType.MONTH.value) {
            months.clear();
            // When the whole range lies in one year, the list runs from startMonth to endMonth.
            if (startYear == endYear) {
                for (int monthValue = startMonth; monthValue <= endMonth; monthValue++) {
                    months.add(formatNumber(monthValue));
                }
            } else if (year == startYear) {
                for (int monthValue = startMonth; monthValue <= MAX_MONTH; monthValue++) {
                    months.add(formatNumber(monthValue));
                }
            } else if (year == endYear) {
                for (int monthValue = 1; monthValue <= endMonth; monthValue++) {
                    months.add(formatNumber(monthValue));
                }
            } else {
                for (int monthValue = 1; monthValue <= MAX_MONTH; monthValue++) {
                    months.add(formatNumber(monthValue));
                }
            }
            monthPicker.setData(months);
            monthPicker.setSelected(formatNumber(month));
            // The month is written before the day lists are built, so getActualMaximum below
            // measures the new month.
            selectedCalendar.set(Calendar.MONTH, month - 1);
            animatePulse(monthPicker);
        }


        if (showType.value >= ShowType.DAY.value) {
            days.clear();
            if (year == startYear && month == startMonth) {
                // The month length is read from the calendar on each pass, using the year and
                // month written above.
                for (int dayValue = startDay; dayValue <= selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH); dayValue++) {
                    days.add(formatNumber(dayValue));
                }
            } else if (year == endYear && month == endMonth) {
                for (int dayValue = 1; dayValue <= endDay; dayValue++) {
                    days.add(formatNumber(dayValue));
                }
            } else {
                for (int dayValue = 1; dayValue <= selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH); dayValue++) {
                    days.add(formatNumber(dayValue));
                }
            }

            dayPicker.setData(days);
            dayPicker.setSelected(formatNumber(day));

            selectedCalendar.set(Calendar.DAY_OF_MONTH, day);
            animatePulse(dayPicker);
        }


        if (showType.value >= ShowType.HOUR.value) {
            hours.clear();
            // HOUR implies DAY, so the day block has already run and this equals the date's day.
            int dayValue = selectedCalendar.get(Calendar.DAY_OF_MONTH);
            if (year == startYear && month == startMonth && dayValue == startDay) {

                for (int hourValue = startHour; hourValue <= MAX_HOUR; hourValue++) {
                    hours.add(formatNumber(hourValue));
                }
            } else if (year == endYear && month == endMonth && dayValue == endDay) {

                for (int hourValue = 0; hourValue <= endHour; hourValue++) {
                    hours.add(formatNumber(hourValue));
                }
            } else {


                for (int hourValue = 0; hourValue <= MAX_HOUR; hourValue++) {
                    hours.add(formatNumber(hourValue));
                }
            }

            hourPicker.setData(hours);
            hourPicker.setSelected(formatNumber(hour));

            selectedCalendar.set(Calendar.HOUR_OF_DAY, hour);
            animatePulse(hourPicker);
        }


        if (showType.value >= ShowType.MINUTE.value) {
            minutes.clear();
            int dayValue = selectedCalendar.get(Calendar.DAY_OF_MONTH);
            // Both values come from the blocks above, which MINUTE always runs, so they equal the
            // date's day and hour.
            int hourValue = selectedCalendar.get(Calendar.HOUR_OF_DAY);
            if (year == startYear && month == startMonth && dayValue == startDay && hourValue == startHour) {
                for (int minuteValue = startMinute; minuteValue <= MAX_MINUTE; minuteValue++) {
                    minutes.add(formatNumber(minuteValue));
                }
            } else if (year == endYear && month == endMonth && dayValue == endDay && hourValue == endHour) {
                for (int minuteValue = 0; minuteValue <= endMinute; minuteValue++) {
                    minutes.add(formatNumber(minuteValue));
                }
            } else {
                for (int minuteValue = 0; minuteValue <= MAX_MINUTE; minuteValue++) {
                    minutes.add(formatNumber(minuteValue));
                }
            }

            minutePicker.setData(minutes);
            minutePicker.setSelected(formatNumber(minute));

            selectedCalendar.set(Calendar.MINUTE, minute);
            animatePulse(minutePicker);
        }

        updateScrollable();
    }

    /**
     * A column with one entry or none cannot scroll; for example, a start year whose only month is
     * December locks the month column.
     */
    private void updateScrollable() {
        yearPicker.setCanScroll(years.size() > 1);
        monthPicker.setCanScroll(months.size() > 1);
        dayPicker.setCanScroll(days.size() > 1);
        hourPicker.setCanScroll(hours.size() > 1);
        minutePicker.setCanScroll(minutes.size() > 1);
    }

    /**
     * Public entry point that resets the selection to the range start, refills the lists, rebinds
     * the listeners and then selects the given date. It reuses the range copied by findViews, so a
     * later change to startDate or endDate alone does not alter it.
     */
    public void initWithDate(Date date){
        loadRange();
        fillLists();
        bindListeners();
        setSelectedTime(date);
    }

    /**
     * Pads to two digits: 5 gives "05", 0 gives "00", 12 gives "12". Month, day, hour and minute
     * lookups by label depend on this exact form.
     */
    private String formatNumber(int number) {
        String numberStr;
        if (number < 10) {
            numberStr = "0" + String.valueOf(number);
        } else {
            numberStr = String.valueOf(number);
        }
        return numberStr;
    }

    /**
     * Animates alpha 1 to 0 to 1 and both scales 1 to 1.3 to 1 together over 200 ms, so the view
     * ends as it started.
     */
    private void animatePulse(View view) {
        ObjectAnimator puseAnimator = ObjectAnimator
                .ofPropertyValuesHolder(view,
                        PropertyValuesHolder.ofFloat("alpha", 1f, 0f, 1f),
                        PropertyValuesHolder.ofFloat("scaleX", 1f, 1.3f, 1f),
                        PropertyValuesHolder.ofFloat("scaleY", 1f, 1.3f, 1f));
        puseAnimator.setDuration(200);
        puseAnimator.start();
    }

    /**
     * Pushes colors and label texts to the child views and stores showType and selectCurrent,
     * which every refresh method reads; it must run before initWithDate.
     */
    private void applyConfig(PickerConfig config) {
        if (config == null) {
            config = new PickerConfig(context);
        }
        yearPicker.setColors(config.dividerColor, config.selectedColor);
        monthPicker.setColors(config.dividerColor, config.selectedColor);
        dayPicker.setColors(config.dividerColor, config.selectedColor);
        hourPicker.setColors(config.dividerColor, config.selectedColor);
        minutePicker.setColors(config.dividerColor, config.selectedColor);

        yearLabel.setText(config.yearText);
        monthLabel.setText(config.monthText);
        dayLabel.setText(config.dayText);
        hourLabel.setText(config.hourText);
        minuteLabel.setText(config.minuteText);

        yearLabel.setTextColor(config.yearColor);
        monthLabel.setTextColor(config.monthColor);
        dayLabel.setTextColor(config.dayColor);
        hourLabel.setTextColor(config.hourColor);
        minuteLabel.setTextColor(config.minuteColor);

        showType = config.showType;
        selectCurrent = config.selectCurrent;

        updateVisibility(showType, config.showLabel);
        setIsLoop(config.loop);

    }


    /**
     * Settings for applyConfig, filled by chained setters that each return this. Defaults show all
     * five columns with labels taken from string resources, selectCurrent off and looping off.
     * applyConfig reads the texts, the five label colors, dividerColor, selectedColor, showType,
     * selectCurrent, showLabel and loop.
     */
    public static class PickerConfig {

        public CharSequence yearText;
        public CharSequence monthText;
        public CharSequence dayText;
        public CharSequence hourText;
        public CharSequence minuteText;
        public int yearColor;
        public int monthColor;
        public int dayColor;
        public int hourColor;
        public int minuteColor;
        public int dividerColor;
        public int selectedColor;
        public int backgroundColor;
        public int selectBackgroundColor;
        public int lineColor;
        public int lineHeight;
        public ShowType showType;
        public boolean selectCurrent;
        public boolean showLabel;
        public boolean loop;

        public PickerConfig(Context context) {
            yearText = context.getString(R.string.year);
            monthText = context.getString(R.string.month);
            dayText = context.getString(R.string.day);
            hourText = context.getString(R.string.hour);
            minuteText = context.getString(R.string.minute);
            yearColor = 0xff333333;
            monthColor = 0xff333333;
            dayColor = 0xff333333;
            hourColor = 0xff333333;
            minuteColor = 0xff333333;
            // An eight-digit string is read as alpha then RGB, so this divider color has alpha
            // 0x66.
            dividerColor = Color.parseColor("#66393848");
            selectedColor = Color.parseColor("#917DE5");
            backgroundColor = 0xffffffff;
            selectBackgroundColor = 0xffffffff;
            lineColor = 0xffc9c9c9;
            lineHeight = 1;
            showType = ShowType.MINUTE;
            selectCurrent = false;
            showLabel = true;
            loop = false;
        }

        public PickerConfig setDayColor(@ColorInt int color) {
            dayColor = color;
            return this;
        }

        public PickerConfig setSelectCurrent(boolean selectCurrent) {
            this.selectCurrent = selectCurrent;
            return this;
        }

        public PickerConfig setLoop(boolean isLoop) {
            this.loop = isLoop;
            return this;
        }


        public PickerConfig setMonthColor(@ColorInt int color) {
            monthColor = color;
            return this;
        }

        public PickerConfig setSelectedColor(@ColorInt int allColor) {
            selectedColor = allColor;
            return this;
        }


        public PickerConfig setShowType(ShowType type) {
            showType = type;
            return this;
        }

        public PickerConfig setShowLabel(boolean showLabel) {
            this.showLabel = showLabel;
            return this;
        }

        public PickerConfig setDividerColor(@ColorInt int color) {
            dividerColor = color;
            return this;
        }

        public PickerConfig setYearColor(@ColorInt int color) {
            yearColor = color;
            return this;
        }

    }

    /**
     * Static bridges that give the anonymous column listeners access to this view's private
     * refresh methods and state; each acts on the view passed in.
     */
    public static void refreshMonthsFrom(DateTimePickerView pickerView) {
        pickerView.refreshMonths();
    }

    public static Calendar getCalendar(DateTimePickerView pickerView) {
        return pickerView.selectedCalendar;
    }

    public static void refreshDaysFrom(DateTimePickerView pickerView) {
        pickerView.refreshDays();
    }

    public static int getSelectedDayIndex(DateTimePickerView pickerView) {
        return pickerView.selectedDayIndex;
    }

    /**
     * Stores a day-of-month number and returns that same value.
     */
    public static int setSelectedDayIndex(DateTimePickerView pickerView, int selectedDayIndex) {
        pickerView.selectedDayIndex = selectedDayIndex;
        return selectedDayIndex;
    }

    public static void refreshHoursFrom(DateTimePickerView pickerView) {
        pickerView.refreshHours();
    }

    public static void refreshMinutesFrom(DateTimePickerView pickerView) {
        pickerView.refreshMinutes();
    }

    /**
     * The value order defines nesting: a show type shows every column whose value is at most its
     * own, so MINUTE (4) shows all five and YEAR (0) only years.
     */
    public enum ShowType {
        YEAR(0),
        MONTH(1),
        DAY(2),
        HOUR(3),
        MINUTE(4);

        public int value;

        ShowType(int value) {
            this.value = value;
        }

    }

    /**
     * Callback type for a chosen date; the listener field holds one of these.
     */
    public interface OnDateChangeListener {
        void onDateChanged(Date startDate);
    }


}
