/*
 * Shows unread message counts and the latest message text for two message groups, and opens the
 * detail list for either one. setListeners asks MessagePresenter for the unread counts, and
 * showMessage fills the views from the result. The screen also subscribes to EventBus, and a
 * MessageEvent of type 2 requests the counts again so the badges stay current while the screen is
 * open. The list and reply callbacks of MessageView are left empty.
 */
package com.android.wanlink.app.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.MessageBean;
import com.android.wanlink.app.bean.MsgListBean;
import com.android.wanlink.app.user.presenter.MessagePresenter;
import com.android.wanlink.app.user.view.MessageView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.event.MessageEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageActivity extends TitleBarMvpActivity implements MessageView {
    @BindView(R.id.mall_num)
    TextView mallNum;
    @BindView(R.id.mall_msg)
    TextView mallMsg;
    @BindView(R.id.goods_num)
    TextView goodsNum;
    @BindView(R.id.goods_msg)
    TextView goodsMsg;

    @Override
    protected BasePresenter createPresenter() {
        return newMessagePresenter();
    }

    protected MessagePresenter newMessagePresenter() {
        return new MessagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void setListeners() {
        super.setListeners();
        ((MessagePresenter) presenter).loadUnreadCount();
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("会员消息");
    }

    /**
     * Enables the EventBus subscription, so that onEvent receives MessageEvent.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Only type 2 triggers a reload; other event types are ignored.
        if (event.getType() == 2) {
            ((MessagePresenter) presenter).loadUnreadCount();
        }
    }

    @Override
    public void showMessage(MessageBean messageBean) {
        if (messageBean == null) {
            return;
        }
        // The system group feeds the mall views and the dynamic group feeds the goods views. A
        // null group leaves its views as they were.
        if (messageBean.getSystem() != null) {
            int scoreCount = messageBean.getSystem().getCount();
            String lastMsg = messageBean.getSystem().getLastetMsg();
            // The badge is shown only for a positive count. For example, 3 shows "3" and 0 hides
            // the badge, while the last-message text is set in either case.
            if (scoreCount > 0) {
                mallNum.setVisibility(View.VISIBLE);
                mallNum.setText(String.valueOf(scoreCount));
            } else {
                mallNum.setVisibility(View.GONE);
            }
            mallMsg.setText(lastMsg);
        }
        if (messageBean.getDynamic() != null) {
            int scoreCount2 = messageBean.getDynamic().getCount();
            String lastMsg2 = messageBean.getDynamic().getLastetMsg();
            if (scoreCount2 > 0) {
                goodsNum.setVisibility(View.VISIBLE);
                goodsNum.setText(String.valueOf(scoreCount2));
            } else {
                goodsNum.setVisibility(View.GONE);
            }
            goodsMsg.setText(lastMsg2);
        }
    }

    @Override
    public void showMessageList(MsgListBean msgListBean) {

    }

    @Override
    public void onReplySent() {

    }

    @OnClick({R.id.rl_goods, R.id.rl_mall})
    public void onViewClicked(View view) {
        // The two rows open the same detail screen, told apart only by MSG_TYPE: goods sends 1 and
        // mall sends 0.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_goods:
                bundle.putInt("MSG_TYPE", 1);
                openActivity(MsgDetailActivity.class, bundle);
                break;
            case R.id.rl_mall:
                bundle.putInt("MSG_TYPE", 0);
                openActivity(MsgDetailActivity.class, bundle);
                break;
        }
    }
}
