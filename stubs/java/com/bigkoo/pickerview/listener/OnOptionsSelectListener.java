/* Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview, not served here): own code, only what wanlink calls. */
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Receives the chosen index of each column when the options picker is confirmed. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
