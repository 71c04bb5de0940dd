/* Stand-in for CalendarView (com.haibin.calendarview, not served here): own code, only what wanlink calls. */
package com.haibin.calendarview;

import android.text.TextUtils;

/** One day of the calendar, with an optional scheme mark (text and colour). */
public class Calendar {
    private int year;
    private int month;
    private int day;
    private int schemeColor;
    private String scheme;
    boolean currentMonth;
    boolean currentDay;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /** 1 to 12. */
    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    /** Whether the day belongs to the month on show. */
    public boolean isCurrentMonth() {
        return currentMonth;
    }

    /** Whether the day is today. */
    public boolean isCurrentDay() {
        return currentDay;
    }

    boolean hasScheme() {
        return !TextUtils.isEmpty(scheme);
    }

    /** yyyyMMdd, the key CalendarView looks scheme dates up by. */
    @Override
    public String toString() {
        return year + (month < 10 ? "0" : "") + month + (day < 10 ? "0" : "") + day;
    }
}
