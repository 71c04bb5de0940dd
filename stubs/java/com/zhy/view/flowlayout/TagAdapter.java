/* Stand-in for FlowLayout's TagAdapter (com.zhy.view.flowlayout, not served here): own code, only what wanlink calls. */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Makes the tag views of a TagFlowLayout and holds the positions that start selected. */
public abstract class TagAdapter<T> {
    private final List<T> datas;
    private final Set<Integer> presetSelection = new HashSet<>();
    private TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Called when the tag at position becomes selected; view is the one getView returned. */
    public void onSelected(int position, View view) {
    }

    /** Called when the tag at position stops being selected. */
    public void unSelected(int position, View view) {
    }

    /** Makes exactly these positions selected and redraws the tags. */
    public void setSelectedList(int... poses) {
        presetSelection.clear();
        if (poses != null) {
            for (int pos : poses) {
                presetSelection.add(pos);
            }
        }
        notifyDataChanged();
    }

    /** Redraws the tags from the data, back to the preset selection. */
    public void notifyDataChanged() {
        if (layout != null) {
            layout.rebuild();
        }
    }

    Set<Integer> getPresetSelection() {
        return presetSelection;
    }

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }
}
