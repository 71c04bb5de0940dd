/* Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview, not served here): own code, only what wanlink calls. */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * One to three linked columns: the second shows options2Items.get(first choice), the third
 * options3Items.get(first).get(second); changing a column resets the ones after it.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private final int[] chosen = new int[3];
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        setSelectOptions(0, 0, 0);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        chosen[0] = option1;
        chosen[1] = option2;
        chosen[2] = option3;
        fill();
    }

    @Override
    protected void onCreateColumns(LinearLayout row) {
        for (int i = 0; i < wheels.length; i++) {
            final int level = i;
            // The columns are platform NumberPicker wheels rather than the library's own
            // WheelView, so none of that view's look or options apply.
            wheels[i] = newWheel(row);
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    chosen[level] = newVal;
                    // Every later column goes back to its first item here, whereas the library by
                    // default keeps the later column's current index, cut down to the new list's
                    // last item, and resets to the first item only when item restoring is turned
                    // on.
                    for (int j = level + 1; j < chosen.length; j++) {
                        chosen[j] = 0;
                    }
                    fill();
                }
            });
        }
        fill();
    }

    private List<?> column(int level) {
        if (level == 0) {
            return items1;
        }
        if (level == 1) {
            return items2 != null && chosen[0] < items2.size() ? items2.get(chosen[0]) : null;
        }
        List<List<T>> third = items3 != null && chosen[0] < items3.size() ? items3.get(chosen[0]) : null;
        return third != null && chosen[1] < third.size() ? third.get(chosen[1]) : null;
    }

    private void fill() {
        if (wheels[0] == null) {
            return;
        }
        for (int level = 0; level < wheels.length; level++) {
            boolean used = level == 0 || (level == 1 ? items2 != null : items3 != null);
            wheels[level].setVisibility(used ? View.VISIBLE : View.GONE);
            List<?> list = column(level);
            int n = list == null ? 0 : list.size();
            chosen[level] = Math.max(0, Math.min(chosen[level], n - 1));
            String[] labels = new String[Math.max(n, 1)];
            labels[0] = "";
            for (int i = 0; i < n; i++) {
                labels[i] = label(list.get(i));
            }
            NumberPicker wheel = wheels[level];
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(labels.length - 1);
            wheel.setDisplayedValues(labels);
            wheel.setValue(chosen[level]);
        }
    }

    @Override
    protected void onSubmit(View v) {
        // Nothing to choose from: closing is all the confirm button does.
        if (listener != null && items1 != null && !items1.isEmpty()) {
            listener.onOptionsSelect(chosen[0], chosen[1], chosen[2], v);
        }
    }
}
