/*
 * Binds the home page's quick-entry grid: convert passes each entry to bindGrid, which loads its
 * icon and sets its name in the item_subject_grid layout, also used by the subject grid.
 */
package com.android.wanlink.app.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.IndexBean;
import com.android.wanlink.util.ImageLoader2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeGridAdapter extends BaseQuickAdapter<IndexBean.QuickEntryListBean, BaseViewHolder> {


    private Context context;

    public HomeGridAdapter(Context context, @Nullable List<IndexBean.QuickEntryListBean> data) {
        super(R.layout.item_subject_grid, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexBean.QuickEntryListBean item) {
        bindGrid(helper, item);
    }

    protected void bindGrid(BaseViewHolder helper, IndexBean.QuickEntryListBean item) {
        ImageView icon = helper.getView(R.id.icon);
        // The icon goes through ImageLoader2's center-crop loader with its default image.
        ImageLoader2.loadCenterCropDefault(context, item.getIconUrl(), icon);

        helper.setText(R.id.text, item.getQuickName());
    }

}
