/*
 * Binds each message record to a list row showing its title, time and content. For records of type
 * "16" it also shows an apply panel whose two status buttons follow the record's deal status. Each
 * bind sets the visibility of the panel and buttons again, because rows are reused for other
 * records. Taps on the buttons in the pending state are forwarded through the base adapter's
 * item-child click mechanism, so the screen that owns this adapter decides what agree and reject
 * do.
 */
package com.android.wanlink.app.user.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.MsgListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MsgDetailAdapter extends BaseQuickAdapter<MsgListBean.RecordsBean, BaseViewHolder> {

    private Context context;

    public MsgDetailAdapter(Context context,@Nullable List<MsgListBean.RecordsBean> data) {
        super(R.layout.item_msg_detail, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgListBean.RecordsBean item) {
        bindMsgItem(helper, item);
    }

    /**
     * Called from convert for every bind, so any view state set here must be set again for the
     * other branches, or a reused row keeps the previous record's look.
     */
    protected void bindMsgItem(BaseViewHolder helper, MsgListBean.RecordsBean item) {

        helper.setText(R.id.title,item.getTitle());
        helper.setText(R.id.date,item.getCreateTime());
        helper.setText(R.id.content,item.getContent());

        // Only type "16" records carry an apply request; all other types hide the whole panel.
        if ("16".equals(item.getType())) {
            //待申请
            helper.getView(R.id.ll_apply).setVisibility(View.VISIBLE);
            //0待处理、1已同意、2已拒绝
            if ("0".equals(item.getDealStatus())) {
                // Pending: both buttons are shown, and the first is labelled "agree" with the
                // app-coloured background.
                helper.getView(R.id.tv_status1).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_status2).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_status1,"同意");
                helper.setBackgroundRes(R.id.tv_status1,R.drawable.shape_app_solid6);

                // Registering both ids routes their taps to the adapter's item-child click
                // listener, which receives the row position.
                helper.addOnClickListener(R.id.tv_status1);
                helper.addOnClickListener(R.id.tv_status2);

            } else if ("1".equals(item.getDealStatus())) {
                // Handled states show one grey label in the first button and hide the second, so
                // no choice can be made again.
                helper.getView(R.id.tv_status2).setVisibility(View.GONE);
                helper.setText(R.id.tv_status1,"已同意");
                helper.setBackgroundRes(R.id.tv_status1,R.drawable.shape_gray_solid6);

            } else if ("2".equals(item.getDealStatus())) {
                helper.getView(R.id.tv_status2).setVisibility(View.GONE);
                helper.setText(R.id.tv_status1,"已拒绝");
                helper.setBackgroundRes(R.id.tv_status1,R.drawable.shape_gray_solid6);

            }
        } else {
            helper.getView(R.id.ll_apply).setVisibility(View.GONE);

        }

    }
}
