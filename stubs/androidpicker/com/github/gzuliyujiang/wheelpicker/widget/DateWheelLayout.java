// Stand-in for AndroidPicker's DateWheelLayout (the library is not served here). Year, month and day
// wheels (platform NumberPickers) over a date range. The selected date always stays inside the
// range: turning one wheel limits the others (with setResetWhenLinkage(true) they go back to their
// first entry), and setRange/setDefaultValue clamp the date into the range.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

public class DateWheelLayout extends LinearLayout {

    private final WheelColumn yearColumn;
    private final WheelColumn monthColumn;
    private final WheelColumn dayColumn;
    private DateFormatter formatter = new DateFormatter() {
        @Override
        public String formatYear(int year) {
            return String.valueOf(year);
        }

        @Override
        public String formatMonth(int month) {
            return String.valueOf(month);
        }

        @Override
        public String formatDay(int day) {
            return String.valueOf(day);
        }
    };
    private DateEntity startValue;
    private DateEntity endValue;
    private int year;
    private int month;
    private int day;
    private int minYear;
    private int minMonth;
    private int minDay;
    private boolean resetWhenLinkage = true;

    public DateWheelLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        yearColumn = new WheelColumn(context);
        monthColumn = new WheelColumn(context);
        dayColumn = new WheelColumn(context);
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        addView(yearColumn, params);
        addView(monthColumn, new LayoutParams(params));
        addView(dayColumn, new LayoutParams(params));

        yearColumn.wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            year = minYear + newVal;
            if (resetWhenLinkage) {
                month = Integer.MIN_VALUE;
                day = Integer.MIN_VALUE;
            }
            refresh();
        });
        monthColumn.wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            month = minMonth + newVal;
            if (resetWhenLinkage) {
                day = Integer.MIN_VALUE;
            }
            refresh();
        });
        dayColumn.wheel.setOnValueChangedListener((picker, oldVal, newVal) -> day = minDay + newVal);

        DateEntity today = DateEntity.today();
        setRange(DateEntity.target(today.getYear() - 100, 1, 1),
                DateEntity.target(today.getYear() + 100, 12, 31), today);
    }

    /**
     * The app asks for {@link com.github.gzuliyujiang.wheelpicker.annotation.DateMode#YEAR_MONTH_DAY},
     * which is all the stand-in offers: the three wheels are always shown.
     */
    public void setDateMode(int dateMode) {
    }

    /** Labels shown beside the year, month and day wheels. */
    public void setDateLabel(String year, String month, String day) {
        yearColumn.setLabel(year);
        monthColumn.setLabel(month);
        dayColumn.setLabel(day);
    }

    public void setDateFormatter(DateFormatter formatter) {
        if (formatter != null) {
            this.formatter = formatter;
            refresh();
        }
    }

    /** Whether turning the year (or month) wheel moves the wheels after it back to their first entry. */
    public void setResetWhenLinkage(boolean resetWhenLinkage) {
        this.resetWhenLinkage = resetWhenLinkage;
    }

    /** Limits the wheels to start..end (swapped if given backwards) and selects defaultValue, clamped. */
    public void setRange(DateEntity startValue, DateEntity endValue, DateEntity defaultValue) {
        if (startValue.compareTo(endValue) > 0) {
            DateEntity swap = startValue;
            startValue = endValue;
            endValue = swap;
        }
        this.startValue = copy(startValue);
        this.endValue = copy(endValue);
        setDefaultValue(defaultValue != null ? defaultValue : this.startValue);
    }

    /** Selects date (clamped into the range). */
    public void setDefaultValue(DateEntity date) {
        DateEntity clamped = date;
        if (clamped.compareTo(startValue) < 0) {
            clamped = startValue;
        } else if (clamped.compareTo(endValue) > 0) {
            clamped = endValue;
        }
        year = clamped.getYear();
        month = clamped.getMonth();
        day = clamped.getDay();
        refresh();
    }

    public int getSelectedYear() {
        return year;
    }

    /** 1-12. */
    public int getSelectedMonth() {
        return month;
    }

    public int getSelectedDay() {
        return day;
    }

    /** Clamps year, then month, then day into what the range allows, and shows them on the wheels. */
    private void refresh() {
        if (startValue == null) {
            return;
        }
        int s = startValue.getYear();
        int e = endValue.getYear();
        minYear = s;
        year = clamp(year, s, e);
        String[] years = new String[e - s + 1];
        for (int i = 0; i < years.length; i++) {
            years[i] = formatter.formatYear(s + i);
        }
        yearColumn.setEntries(years, year - s);

        int firstMonth = year == startValue.getYear() ? startValue.getMonth() : 1;
        int lastMonth = year == endValue.getYear() ? endValue.getMonth() : 12;
        minMonth = firstMonth;
        month = clamp(month, firstMonth, lastMonth);
        String[] months = new String[lastMonth - firstMonth + 1];
        for (int i = 0; i < months.length; i++) {
            months[i] = formatter.formatMonth(firstMonth + i);
        }
        monthColumn.setEntries(months, month - firstMonth);

        boolean atStart = year == startValue.getYear() && month == startValue.getMonth();
        boolean atEnd = year == endValue.getYear() && month == endValue.getMonth();
        int firstDay = atStart ? startValue.getDay() : 1;
        int lastDay = atEnd ? endValue.getDay() : daysInMonth(year, month);
        minDay = firstDay;
        day = clamp(day, firstDay, lastDay);
        String[] days = new String[lastDay - firstDay + 1];
        for (int i = 0; i < days.length; i++) {
            days[i] = formatter.formatDay(firstDay + i);
        }
        dayColumn.setEntries(days, day - firstDay);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private static int daysInMonth(int year, int month) {
        switch (month) {
            case 2:
                boolean leap = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
                return leap ? 29 : 28;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            default:
                return 31;
        }
    }

    private static DateEntity copy(DateEntity date) {
        return DateEntity.target(date.getYear(), date.getMonth(), date.getDay());
    }
}
