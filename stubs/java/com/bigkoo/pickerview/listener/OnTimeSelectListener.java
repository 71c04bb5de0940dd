/* Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview, not served here): own code, only what wanlink calls. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Receives the chosen date when the time picker is confirmed. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
