/*
 * Binds one score change record to a row showing its description, time and amount. A positive
 * amount gets a leading plus sign. ScoreDetailAdapter uses it as the nested list inside an
 * expanded month.
 */
package com.android.wanlink.app.user.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.ScoreChangeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ScoreChangeAdapter extends BaseQuickAdapter<ScoreChangeBean, BaseViewHolder> {

    private Context context;

    public ScoreChangeAdapter(Context context, @Nullable List<ScoreChangeBean> data) {
        super(R.layout.item_score_change, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreChangeBean item) {
        bindChangeItem(helper, item);

    }

    /**
     * The amount arrives as a string, so the sign is added to the text rather than computed.
     */
    protected void bindChangeItem(BaseViewHolder helper, ScoreChangeBean item) {

        helper.setText(R.id.title,item.getOpeDesc());
        helper.setText(R.id.date,item.getCreateTime());

        String score = item.getChangeNums();
        // Expects a numeric string when non-empty. For example "5" becomes "+5", while "-3" and
        // "0" are shown unchanged. Empty text skips parsing and is shown as is.
        if (!TextUtils.isEmpty(score) && Double.parseDouble(score)>0) {
            score = "+" + score;
        }
        helper.setText(R.id.money,score);
    }
}
