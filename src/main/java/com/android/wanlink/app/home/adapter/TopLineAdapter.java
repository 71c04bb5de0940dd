/*
 * Binds headline rows: convert passes each record to bindTopLine, which loads a rounded image with
 * a default through ImageLoader2 and sets the title, the author and the view count.
 */
package com.android.wanlink.app.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.TopLineBean;
import com.android.wanlink.util.ImageLoader2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TopLineAdapter extends BaseQuickAdapter<TopLineBean.RecordsBean, BaseViewHolder> {

    private Context context;

    public TopLineAdapter(Context context, @Nullable List<TopLineBean.RecordsBean> data) {
        super(R.layout.item_top_line, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TopLineBean.RecordsBean item) {
        bindTopLine(helper, item);
    }

    protected void bindTopLine(BaseViewHolder helper, TopLineBean.RecordsBean item) {
        ImageView img = helper.getView(R.id.img);
        ImageLoader2.loadRoundedWithDefault(context, item.getImageUrl(), img, 6);
        helper.setText(R.id.title, item.getToplineName());
        // The author line is shown only for a non-empty author and is set to GONE otherwise, so
        // the row closes up that space. Visibility is set in both cases because rows are recycled.
        if (!TextUtils.isEmpty(item.getToplineAuthor())) {
            helper.getView(R.id.name).setVisibility(View.VISIBLE);
            helper.setText(R.id.name, item.getToplineAuthor());
        } else {
            helper.getView(R.id.name).setVisibility(View.GONE);
        }
        helper.setText(R.id.name, item.getToplineAuthor());
        helper.setText(R.id.num, item.getLookCount());
    }

}
