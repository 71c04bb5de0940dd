/*
 * Binds the category grid of a subject page: convert hands each category to bindSubjectGrid, which
 * loads its image and sets its name in the item_subject_grid layout, also used by the home
 * quick-entry grid.
 */
package com.android.wanlink.app.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.SubjectDetailBean;
import com.android.wanlink.util.ImageLoader2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SubjectGridAdapter extends BaseQuickAdapter<SubjectDetailBean.SubjectClsDtoListBean, BaseViewHolder> {


    private Context context;

    public SubjectGridAdapter(Context context, @Nullable List<SubjectDetailBean.SubjectClsDtoListBean> data) {
        super(R.layout.item_subject_grid, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectDetailBean.SubjectClsDtoListBean item) {
        bindSubjectGrid(helper, item);
    }

    protected void bindSubjectGrid(BaseViewHolder helper, SubjectDetailBean.SubjectClsDtoListBean item) {
        ImageView icon = helper.getView(R.id.icon);
        // The category image goes through ImageLoader2.loadAvatar, the same loader used for user
        // avatars in the recommend list.
        ImageLoader2.loadAvatar(context, item.getImgUrl(), icon);
        helper.setText(R.id.text, item.getName());
    }

}
