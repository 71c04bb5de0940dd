/*
 * Shows income record filter options as a row of tabs, and highlights the tab at the selected
 * position. That tab gets white text on the shape_app_solid14 background. The owner sets the
 * selection with setSelectedPosition, which rebinds every row, and reads it back with
 * getSelectedPosition.
 */
package com.android.wanlink.app.user.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.PickerEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 收益记录选项卡adapter
 */

public class IncomeSelectAdapter extends BaseQuickAdapter<PickerEntity, BaseViewHolder> {

    private Context context;
    /**
     * -1 matches no layout position, so no tab is highlighted until a position is set.
     */
    private int selectedPosition = -1;  //当前被选中的item position，默认-1无选中

    public IncomeSelectAdapter(Context context, @Nullable List<PickerEntity> data) {
        super(R.layout.item_income_select, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PickerEntity item) {
        bindPicker(helper, item);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * 绑定选项item
     */
    protected void bindPicker(BaseViewHolder helper, PickerEntity bean) {
        helper.setText(R.id.text, bean.getName());
        // Both branches set the text color and the background, so a recycled row never keeps an
        // old highlight.
        if (selectedPosition == helper.getLayoutPosition()) {
            helper.setTextColor(R.id.text, context.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.text, R.drawable.shape_app_solid14);
        } else {
            helper.setTextColor(R.id.text, context.getResources().getColor(R.color.color444));
            helper.setBackgroundRes(R.id.text, R.drawable.shape_bg_solid14);
        }
    }
}
