/*
 * Binds each score earning task to a row showing its description, reward text and a progress
 * button. The button reads as done once the completed count reaches the limit. Otherwise it shows
 * the progress as a fraction. Taps on the button are forwarded through the base adapter's
 * item-child click mechanism.
 */
package com.android.wanlink.app.user.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.ScoreEarnBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ScoreEarnAdapter extends BaseQuickAdapter<ScoreEarnBean.MemberEarnIntegralDtoListBean, BaseViewHolder> {

    private Context context;

    public ScoreEarnAdapter(Context context, @Nullable List<ScoreEarnBean.MemberEarnIntegralDtoListBean> data) {
        super(R.layout.item_score_earn, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreEarnBean.MemberEarnIntegralDtoListBean item) {
        bindEarnItem(helper, item);

    }

    protected void bindEarnItem(BaseViewHolder helper, ScoreEarnBean.MemberEarnIntegralDtoListBean item) {
        helper.setText(R.id.title,item.getDesc());
        helper.setText(R.id.score,item.getIntegralDesc());

        // Reaching or passing the limit counts as done. For example, complete 5 with limit 5 shows
        // the finished label.
        if (item.getComplete()>=item.getLimit()) {
            helper.setText(R.id.complete,"已完成");
            helper.setBackgroundRes(R.id.complete,R.drawable.shape_score_btn2);

        } else {
            // Unfinished tasks show "go complete" above the progress. For example, complete 2 with
            // limit 5 gives a second line "2/5".
            helper.setText(R.id.complete,"去完成\n" + item.getComplete() + "/" + item.getLimit());
            helper.setBackgroundRes(R.id.complete,R.drawable.shape_score_btn1);
        }
        // Registered in both states, so the click listener also fires for finished tasks and must
        // check the state itself.
        helper.addOnClickListener(R.id.complete);

    }
}
