/*
 * Lists the users the current user follows, page by page, through FollowPresenter, and lets the
 * user send cancelFollow from a row's button. pageNum drives paging: it is reset to 1 for the
 * first load and the empty-view retry, raised for load-more, and read by showFollow to replace or
 * append. Each button tap queues its row in pendingCancels before the request. onFollowCancelled
 * takes the queue head and removes that row from the adapter. The pairing relies on replies coming
 * back in request order.
 */
package com.android.wanlink.app.user.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.FollowBean;
import com.android.wanlink.app.user.adapter.FollowAdapter;
import com.android.wanlink.app.user.presenter.FollowPresenter;
import com.android.wanlink.app.user.view.FollowView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.event.MessageEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注列表Activity
 */
public class FollowActivity extends TitleBarMvpActivity implements FollowView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private FollowAdapter followAdapter;
    private TextView footerView;

    private int pageNum = 1;
    /**
     * Rows with a cancel request sent, in tap order. onFollowCancelled removes the oldest one.
     */
    private List<FollowBean.RecordsBean> pendingCancels = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        return clearContainer();
    }

    protected FollowPresenter clearContainer(){
        return new FollowPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow;
    }

    /**
     * Initial list handed to the adapter. Later pages go through setNewData and addData instead.
     */
    private List<FollowBean.RecordsBean> followList = new ArrayList<>();
    @Override
    public void setListeners() {
        super.setListeners();
        ((FollowPresenter) presenter).loadFollows(pageNum);
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("关注列表");
        followAdapter = new FollowAdapter(this, followList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(followAdapter);
        addDividerDecoration(recyclerView);

        // A tap on the empty view reloads from page 1.
        setEmptyView(followAdapter, R.mipmap.empty_contact, "还没有关注其他人", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNum = 1;
                ((FollowPresenter) presenter).loadFollows(pageNum);
            }
        });
        footerView = addNoMoreFooter(followAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        followAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request so that showFollow appends instead of replacing.
                pageNum++;
                ((FollowPresenter) presenter).loadFollows(pageNum);
            }
        }, recyclerView);

        followAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FollowBean.RecordsBean follow = (FollowBean.RecordsBean) adapter.getItem(position);
            }
        });

        followAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.btn_follow) {
                    // Every tap on a row's follow button records the row and sends
                    // cancelFollow for that user, with no status check.
                    FollowBean.RecordsBean follow = (FollowBean.RecordsBean) adapter.getItem(position);
                    // Queued before the request so that onFollowCancelled can match the reply to
                    // this row.
                    pendingCancels.add(follow);
                    ((FollowPresenter) presenter).cancelFollow(follow.getUserId());
                }
            }
        });
    }

    @Override
    public void showFollow(FollowBean follow) {
        // Page 1 replaces the adapter's rows, and any later page is added after them.
        if (pageNum == 1) {
            followAdapter.setNewData(follow.getRecords());
        } else {
            followAdapter.addData(follow.getRecords());
        }
        followAdapter.loadMoreComplete();

        // Example: current 3 with pages 3 shows the no-more footer and turns load-more off, while
        // current 1 of 3 keeps load-more on.
        if (follow.getCurrent() >= follow.getPages()) {
            footerView.setVisibility(View.VISIBLE);
            followAdapter.setEnableLoadMore(false);
        } else {
            footerView.setVisibility(View.GONE);
            followAdapter.setEnableLoadMore(true);
        }
    }

    /**
     * Drops the oldest pending row from the adapter, if still listed. Then it builds a type 4
     * MessageEvent and posts it on the default EventBus.
     */
    @Override
    public void onFollowCancelled() {
        // With an empty queue, the list is left alone but the event is still posted.
        if (!pendingCancels.isEmpty()) {
            // The queue head is removed even when its row is no longer listed, so the next reply
            // pairs with the next tap. Removing by index also notifies the RecyclerView.
            int index = followAdapter.getData().indexOf(pendingCancels.remove(0));
            if (index >= 0) {
                followAdapter.remove(index);
            }
        }

        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setType(4);
        EventBus.getDefault().post(messageEvent);
    }
}
