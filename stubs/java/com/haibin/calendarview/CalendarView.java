/* Stand-in for CalendarView (com.haibin.calendarview, not served here): own code, only what wanlink calls. */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A week bar over one month. The month is drawn by the MonthView class named in the layout's
 * month_view attribute (a built-in plain one otherwise). Switching months selects the month's
 * first day (today in the current month) and reports it with isClick false; tapping a day
 * selects it and reports it with isClick true.
 */
public class CalendarView extends LinearLayout {
    private final MonthView monthView;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener listener;
    private final java.util.Calendar today = java.util.Calendar.getInstance();
    private int shownYear;
    private int shownMonth;
    private String selectedKey;

    public interface OnCalendarSelectListener {
        /**
         * This stub never calls onCalendarOutOfRange because it has no min/max date range. The
         * library has such a range and reports days picked outside it through this callback.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout weekBar = new LinearLayout(context);
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView week = new TextView(context);
            week.setText(name);
            week.setGravity(Gravity.CENTER);
            week.setTextColor(0xFF999999);
            week.setTextSize(12);
            int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
            week.setPadding(0, pad, 0, pad);
            weekBar.addView(week, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        monthView = createMonthView(context, attrs);
        monthView.owner = this;
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        showMonth(getCurYear(), getCurMonth(), key(getCurYear(), getCurMonth(), getCurDay()));
    }

    private static MonthView createMonthView(Context context, AttributeSet attrs) {
        String className = null;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("month_view".equals(attrs.getAttributeName(i))) {
                className = attrs.getAttributeValue(i);
            }
        }
        if (className != null && !className.isEmpty()) {
            try {
                return (MonthView) Class.forName(className, true, context.getClassLoader())
                        .getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException | ClassCastException e) {
                throw new IllegalStateException("Cannot create month view " + className, e);
            }
        }
        return new PlainMonthView(context);
    }

    public int getCurYear() {
        return today.get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return today.get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return today.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    /** Marks the days whose key (Calendar.toString(), yyyyMMdd) is in the map with its scheme. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates == null ? new HashMap<String, Calendar>() : schemeDates;
        showMonth(shownYear, shownMonth, selectedKey);
    }

    public void scrollToCurrent() {
        moveTo(getCurYear(), getCurMonth());
    }

    public void scrollToNext() {
        moveTo(shownMonth == 12 ? shownYear + 1 : shownYear, shownMonth == 12 ? 1 : shownMonth + 1);
    }

    public void scrollToPre() {
        moveTo(shownMonth == 1 ? shownYear - 1 : shownYear, shownMonth == 1 ? 12 : shownMonth - 1);
    }

    private void moveTo(int year, int month) {
        boolean current = year == getCurYear() && month == getCurMonth();
        report(showMonth(year, month, key(year, month, current ? getCurDay() : 1)), false);
    }

    void onDayClicked(Calendar day) {
        report(showMonth(day.getYear(), day.getMonth(), day.toString()), true);
    }

    private void report(Calendar selected, boolean isClick) {
        if (listener != null && selected != null) {
            listener.onCalendarSelect(selected, isClick);
        }
    }

    private static String key(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar.toString();
    }

    /** Shows whole weeks (Sunday first) around the month; returns the selected day. */
    private Calendar showMonth(int year, int month, String selected) {
        shownYear = year;
        shownMonth = month;
        selectedKey = selected;
        String todayKey = key(getCurYear(), getCurMonth(), getCurDay());
        java.util.Calendar cursor = java.util.Calendar.getInstance();
        cursor.clear();
        cursor.set(year, month - 1, 1);
        int lead = cursor.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int cells = (lead + cursor.getActualMaximum(java.util.Calendar.DAY_OF_MONTH) + 6) / 7 * 7;
        cursor.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        List<Calendar> days = new ArrayList<>();
        Calendar selectedDay = null;
        monthView.selectedIndex = -1;
        for (int i = 0; i < cells; i++) {
            Calendar day = new Calendar();
            day.setYear(cursor.get(java.util.Calendar.YEAR));
            day.setMonth(cursor.get(java.util.Calendar.MONTH) + 1);
            day.setDay(cursor.get(java.util.Calendar.DAY_OF_MONTH));
            day.currentMonth = day.getMonth() == month;
            day.currentDay = day.toString().equals(todayKey);
            Calendar scheme = schemes.get(day.toString());
            if (scheme != null) {
                day.setScheme(scheme.getScheme());
                day.setSchemeColor(scheme.getSchemeColor());
            }
            if (day.toString().equals(selected)) {
                monthView.selectedIndex = i;
                selectedDay = day;
            }
            days.add(day);
            cursor.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        monthView.items = days;
        monthView.requestLayout();
        monthView.invalidate();
        return selectedDay;
    }

    /** Used when the layout names no month view: a dot under marked days, a ring on the selected one. */
    private static class PlainMonthView extends MonthView {
        PlainMonthView(Context context) {
            super(context);
            mSelectedPaint.setStyle(android.graphics.Paint.Style.STROKE);
            mSelectedPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 3f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - mItemHeight / 8f, mItemHeight / 16f, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                    calendar.isCurrentDay() ? mCurDayTextPaint
                            : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
