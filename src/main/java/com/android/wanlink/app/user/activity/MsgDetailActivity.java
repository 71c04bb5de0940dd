/*
 * Shows a paged list of messages of one type, picked by an Intent extra, and lets the user accept
 * or reject some rows in place. setListeners asks MessagePresenter for page 1 and the answer
 * arrives in showMessageList; scrolling to the end raises page and asks for the next one. A tap on
 * a reply button queues the row with the value chosen, then sendReply goes out. Each onReplySent
 * callback takes the oldest queued pair, sets that row's dealStatus and redraws the row.
 */
package com.android.wanlink.app.user.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.MessageBean;
import com.android.wanlink.app.bean.MsgListBean;
import com.android.wanlink.app.user.adapter.MsgDetailAdapter;
import com.android.wanlink.app.user.presenter.MessagePresenter;
import com.android.wanlink.app.user.view.MessageView;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MsgDetailActivity extends TitleBarMvpActivity<MessageView, MessagePresenter> implements MessageView {
    public static final String EXTRA_MSG_TYPE = "MSG_TYPE";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Read from EXTRA_MSG_TYPE in handleExtras and 0 when absent; it picks the title and goes with
     * every list request.
     */
    private int msgType = 0;
    /**
     * 1-based page of the latest request; showMessageList uses it to choose between replacing and
     * appending.
     */
    private int page = 1;
    private MsgDetailAdapter adapter;
    private List<MsgListBean.RecordsBean> records = new ArrayList<>();
    private TextView noMoreView;
    /**
     * This holds only the value sent to the server. Locally, a rejected item is then marked "2"
     * (see onReplySent).
     */
    private String dealStatus = "0"; //回复结果 1：同意 0：拒绝
    /**
     * Rows with a reply sent, in tap order, and the value sent for each. onReplySent updates the
     * oldest one.
     */
    private List<MsgListBean.RecordsBean> pendingRows = new ArrayList<>();
    /**
     * Runs parallel to pendingRows: index i holds the value sent for row i.
     */
    private List<String> pendingStatuses = new ArrayList<>();

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_detail;
    }

    @Override
    public void handleExtras(Intent intent) {
        super.handleExtras(intent);
        msgType = intent.getIntExtra(EXTRA_MSG_TYPE, 0);
    }

    @Override
    public void setListeners() {
        super.setListeners();
        //加载消息列表
        presenter.loadMessageList(msgType, page);
        // Posts a MessageEvent of type 2 to the default EventBus for any subscriber, right after
        // the first list request.
        MessageEvent event = new MessageEvent();
        event.setType(2);
        EventBus.getDefault().post(event);
    }

    @Override
    public void initView() {
        super.initView();
        // Type 0 gets one title and every other type shares the second.
        if (msgType == 0) {
            setTitleText("商城通知");
        } else {
            setTitleText("商品动态");
        }
        // The list starts from the empty records list; results arrive later through setNewData and
        // addData.
        adapter = new MsgDetailAdapter(this, records);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        //set EmptyView
        setEmptyView(adapter, R.mipmap.empty_message, "还没有通知", v -> {
            page = 1;
            presenter.loadMessageList(msgType, page);
        });
        // Footer that showMessageList shows once the last page has arrived.
        noMoreView = addNoMoreFooter(adapter);
    }

    @Override
    public void initData() {
        super.initData();
        // Load-more raises page before asking, so after page 2 the next request is for page 3.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            presenter.loadMessageList(msgType, page);
        }, recyclerView);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            MsgListBean.RecordsBean bean = (MsgListBean.RecordsBean) adapter.getItem(position);
            // Only rows of type "16" whose dealStatus is still "0" react; on any other row both
            // buttons do nothing.
            if ("16".equals(bean.getType()) && "0".equals(bean.getDealStatus())) {
                switch (view.getId()) {
                    case R.id.tv_status1: //接受
                        dealStatus = "1";
                        // Row and value are queued before the request goes out, so onReplySent
                        // finds them when the answer arrives.
                        pendingRows.add(bean);
                        pendingStatuses.add(dealStatus);
                        presenter.sendReply(bean.getId(), dealStatus);
                        break;

                    case R.id.tv_status2: //拒绝
                        dealStatus = "0";
                        pendingRows.add(bean);
                        pendingStatuses.add(dealStatus);
                        presenter.sendReply(bean.getId(), dealStatus);
                        break;
                }
            }
        });
    }

    @Override
    public void showMessage(MessageBean bean) {
    }

    @Override
    public void showMessageList(MsgListBean bean) {
        // Page 1 (first load or a retry from the empty view) replaces the list; any later page
        // appends to it.
        if (page == 1) {
            adapter.setNewData(bean.getRecords());
        } else {
            adapter.addData(bean.getRecords());
        }
        adapter.loadMoreComplete();
        // Example: current 3 of 3 pages shows the footer and stops load-more; current 2 of 3 hides
        // the footer and keeps load-more on.
        if (bean.getCurrent() >= bean.getPages()) {
            noMoreView.setVisibility(View.VISIBLE);
            adapter.setEnableLoadMore(false);
        } else {
            noMoreView.setVisibility(View.GONE);
            adapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void onReplySent() {
        // Removes the oldest row and its sent value together, so the two lists stay aligned.
        MsgListBean.RecordsBean item = pendingRows.remove(0);
        if ("1".equals(pendingStatuses.remove(0))) {
            showToast("已同意");
            item.setDealStatus("1");
        } else {
            showToast("已拒绝");
            // A sent "0" is stored locally as "2", so the row no longer passes the "0" check in
            // the click listener.
            item.setDealStatus("2");
        }
        // The row may be gone if the list was reloaded; then only the bean changes and nothing is
        // redrawn.
        int index = adapter.getData().indexOf(item);
        if (index >= 0) {
            adapter.notifyItemChanged(index);
        }
    }
}
