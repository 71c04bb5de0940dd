/* Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview, not served here): own code, only what wanlink calls. */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** Year, month and day columns starting at today; confirm hands back that day at 00:00. */
public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener listener;
    private final Calendar date = Calendar.getInstance();
    private NumberPicker year;
    private NumberPicker month;
    private NumberPicker day;

    /**
     * The library builds this view from TimePickerBuilder options; this stub takes only the
     * listener, so its columns, labels and year range are fixed in the code below.
     */
    public TimePickerView(Context context, OnTimeSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setDate(Calendar date) {
        if (date != null) {
            this.date.setTimeInMillis(date.getTimeInMillis());
            fill();
        }
    }

    @Override
    protected void onCreateColumns(LinearLayout row) {
        year = wheel(row, "年");
        month = wheel(row, "月");
        day = wheel(row, "日");
        // Years are fixed at 1900 to 2100 here, while the library lets the builder set its own
        // date range.
        year.setMinValue(1900);
        year.setMaxValue(2100);
        month.setMinValue(1);
        month.setMaxValue(12);
        day.setMinValue(1);
        fill();
    }

    private NumberPicker wheel(LinearLayout row, final String unit) {
        NumberPicker wheel = newWheel(row);
        wheel.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return value + unit;
            }
        });
        wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                int d = day.getValue();
                date.set(Calendar.DAY_OF_MONTH, 1);
                date.set(Calendar.YEAR, year.getValue());
                date.set(Calendar.MONTH, month.getValue() - 1);
                date.set(Calendar.DAY_OF_MONTH, Math.min(d, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
                fill();
            }
        });
        return wheel;
    }

    private void fill() {
        if (year == null) {
            return;
        }
        year.setValue(date.get(Calendar.YEAR));
        month.setValue(date.get(Calendar.MONTH) + 1);
        day.setMaxValue(date.getActualMaximum(Calendar.DAY_OF_MONTH));
        day.setValue(date.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void onSubmit(View v) {
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        chosen.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        if (listener != null) {
            listener.onTimeSelect(chosen.getTime(), v);
        }
    }
}
