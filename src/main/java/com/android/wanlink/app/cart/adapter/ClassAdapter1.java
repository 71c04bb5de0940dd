/*
 * Renders the first-level category list with exactly one highlighted row. bindClass compares each
 * row's layout position with selectedPosition. The match gets a white background, a visible select
 * tag and bold app-colored text. The other rows get the page background, no tag and normal gray
 * text. setSelectedPosition stores a new index and rebinds every row, so the previously selected
 * row is restyled as well.
 */
package com.android.wanlink.app.cart.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.ClassBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @Description: 商品分类列表1
 */
public class ClassAdapter1 extends BaseQuickAdapter {
    private Context context;
    /**
     * Index of the highlighted row. Row 0 is highlighted until setSelectedPosition is called, and
     * a value outside the list highlights no row.
     */
    private int selectedPosition = 0;

    public ClassAdapter1(Context context, @Nullable List<ClassBean> data) {
        super(R.layout.item_class1, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindClass(helper, (ClassBean) item);
    }

    protected void bindClass(BaseViewHolder helper, ClassBean item) {
        TextView textView = helper.getView(R.id.text);
        // Both branches set every styled property, so a reused row never keeps the look of the
        // other state.
        if (helper.getLayoutPosition() == selectedPosition) {
            helper.getView(R.id.item_view).setBackgroundColor(context.getResources().getColor(R.color.white));
            helper.getView(R.id.select_tag).setVisibility(View.VISIBLE);

            textView.setText(item.getName());
            textView.setTextColor(context.getResources().getColor(R.color.appColor));
            textView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        } else {
            helper.getView(R.id.item_view).setBackgroundColor(context.getResources().getColor(R.color.appBg));
            helper.getView(R.id.select_tag).setVisibility(View.GONE);

            textView.setText(item.getName());
            textView.setTextColor(context.getResources().getColor(R.color.color444));
            textView.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
