/*
 * Lists the user's fans page by page through FansPresenter and lets the user call removeFan from a
 * row's follow button. Paging follows pageNum: it is reset to 1 for the first load and the
 * empty-view retry, raised for load-more, and read by showFans to replace or append. A button tap
 * queues the row in pendingFans before the request. onFanRemoved later takes the head of that
 * queue, marks it and posts an EventBus message. The pairing assumes replies come back in the
 * order the requests were sent.
 */
package com.android.wanlink.app.user.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.FansBean;
import com.android.wanlink.app.user.adapter.FansAdapter;
import com.android.wanlink.app.user.presenter.FansPresenter;
import com.android.wanlink.app.user.view.FansView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.event.MessageEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝列表Activity
 */
public class FansActivity extends TitleBarMvpActivity implements FansView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private FansAdapter fansAdapter;
    private TextView footerView;

    private int pageNum = 1;
    /**
     * Rows with a request sent, in tap order. onFanRemoved updates the oldest one.
     */
    private List<FansBean.RecordsBean> pendingFans = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        return clearContainer();
    }

    protected FansPresenter clearContainer(){
        return new FansPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fans;
    }

    /**
     * Initial list handed to the adapter. After that, rows arrive only through setNewData and
     * addData.
     */
    private List<FansBean.RecordsBean> fansList = new ArrayList<>();
    @Override
    public void setListeners() {
        super.setListeners();
        ((FansPresenter) presenter).loadFans(pageNum);
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("粉丝列表");
        fansAdapter = new FansAdapter(this, fansList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(fansAdapter);
        addDividerDecoration(recyclerView);

        // A tap on the empty view reloads from page 1.
        setEmptyView(fansAdapter, R.mipmap.empty_contact, "还没有粉丝", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNum = 1;
                ((FansPresenter) presenter).loadFans(pageNum);
            }
        });
        footerView = addNoMoreFooter(fansAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        fansAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request so that showFans appends instead of replacing.
                pageNum++;
                ((FansPresenter) presenter).loadFans(pageNum);
            }
        }, recyclerView);

        fansAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FansBean.RecordsBean fans = (FansBean.RecordsBean) adapter.getItem(position);
            }
        });

        fansAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a row's follow button sends a request, and only for fans whose userStatus
                // is 0. Other statuses send nothing.
                if (view.getId() == R.id.btn_follow) {
                    FansBean.RecordsBean fans = (FansBean.RecordsBean) adapter.getItem(position);
                    if (fans.getUserStatus() == 0) {
                        // Queued before the request so that onFanRemoved can find this row when
                        // the reply arrives.
                        pendingFans.add(fans);
                        ((FansPresenter) presenter).removeFan(fans.getUserId());
                    }
                }
            }
        });
    }

    @Override
    public void showFans(FansBean fans) {
        // Page 1 replaces the adapter's rows, and any later page is added after them.
        if (pageNum == 1) {
            fansAdapter.setNewData(fans.getRecords());
        } else {
            fansAdapter.addData(fans.getRecords());
        }
        fansAdapter.loadMoreComplete();

        // Example: current 4 with pages 4 shows the no-more footer and turns load-more off, while
        // current 2 of 4 keeps load-more on.
        if (fans.getCurrent() >= fans.getPages()) {
            footerView.setVisibility(View.VISIBLE);
            fansAdapter.setEnableLoadMore(false);
        } else {
            footerView.setVisibility(View.GONE);
            fansAdapter.setEnableLoadMore(true);
        }
    }

    /**
     * Sets userStatus 2 on the oldest pending row and redraws only that row, if still listed. Then
     * it builds a type 4 MessageEvent and posts it on the default EventBus.
     */
    @Override
    public void onFanRemoved() {
        // The head is consumed even when its row is no longer listed, so the next reply pairs with
        // the next tap.
        FansBean.RecordsBean fans = pendingFans.remove(0);
        // The bean is changed in place, so notifying that single position redraws it with the new
        // status without reloading.
        fans.setUserStatus(2);
        int index = fansAdapter.getData().indexOf(fans);
        if (index >= 0) {
            fansAdapter.notifyItemChanged(index);
        }

        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setType(4);
        EventBus.getDefault().post(messageEvent);
    }
}
