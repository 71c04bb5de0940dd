/*
 * Shows the user's saved goods a page at a time and lets each item be removed or opened. pageNum
 * drives paging: it starts at 1, grows on each load-more request, and is reset to 1 from the empty
 * view. showCollect replaces the list for page 1 and appends for later pages. Removal requests are
 * queued in pendingDeletes and answered in order by onCollectCancelled, which drops the item from
 * the list and posts a MessageEvent with code 3.
 */
package com.android.wanlink.app.user.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.CollectBean;
import com.android.wanlink.app.cart.activity.GoodsDetailActivity;
import com.android.wanlink.app.user.adapter.CollectAdapter;
import com.android.wanlink.app.user.presenter.CollectPresenter;
import com.android.wanlink.app.user.view.CollectView;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.event.MessageEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CollectActivity extends TitleBarMvpActivity<CollectView, CollectPresenter> implements CollectView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private CollectAdapter adapter;
    /**
     * Initial backing list handed to the adapter.
     */
    private List<CollectBean.RecordsBean> records = new ArrayList<>();
    private int pageNum = 1;
    /**
     * Items whose cancel request is awaiting a reply, oldest first; each reply removes one.
     */
    private final LinkedList<CollectBean.RecordsBean> pendingDeletes = new LinkedList<>();
    private TextView emptyView;

    @Override
    protected CollectPresenter createPresenter() {
        return new CollectPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    public void setListeners() {
        super.setListeners();

        presenter.loadCollects(pageNum);
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("商品收藏");

        adapter = new CollectAdapter(CollectActivity.this, records);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        addDividerDecoration(recyclerView);
        setEmptyView(adapter, R.mipmap.empty_collect, "还没有收藏商品", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying from the empty view restarts at page 1, so the reply replaces the list
                // instead of appending to it.
                pageNum = 1;
                presenter.loadCollects(pageNum);
            }
        });

        emptyView = addNoMoreFooter(adapter);
    }

    @Override
    public void initData() {
        super.initData();

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNum is raised before the request, so showCollect sees a value above 1 and
                // appends.
                pageNum = pageNum + 1;
                presenter.loadCollects(pageNum);
            }
        }, recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_delete:
                        CollectBean.RecordsBean bean = (CollectBean.RecordsBean) adapter.getItem(position);
                        // The bean is queued before the request, so the reply can find it even if
                        // rows shift in the meantime.
                        pendingDeletes.add(bean);
                        presenter.cancelCollect(bean.getItemId());
                        break;
                    case R.id.slideLayout:
                        CollectBean.RecordsBean data = (CollectBean.RecordsBean) adapter.getItem(position);
                        // Status "0" blocks opening: the user gets a toast and no detail screen.
                        if ("0".equals(data.getStatus())) {
                            showToast("该商品已下架");
                            return;
                        }

                        Bundle bundle = new Bundle();
                        // The detail screen receives the item id under GOODS_ID.
                        bundle.putString("GOODS_ID", data.getItemId());
                        openActivity(GoodsDetailActivity.class, bundle);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void showCollect(CollectBean bean) {
        if (pageNum == 1) {
            adapter.setNewData(bean.getRecords());
        } else {
            adapter.addData(bean.getRecords());
        }
        adapter.loadMoreComplete();
        // Once the current page reaches the page count, the no-more footer shows and paging stops.
        // For example, page 3 of 3 disables load more, while page 2 of 3 keeps it on.
        if (bean.getCurrent() >= bean.getPages()) {
            emptyView.setVisibility(View.VISIBLE);
            adapter.setEnableLoadMore(false);
        } else {
            emptyView.setVisibility(View.GONE);
            adapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void onCollectCancelled() {
        // The oldest item whose cancel was requested leaves the list, wherever it sits now.
        int index = adapter.getData().indexOf(pendingDeletes.poll());
        if (index >= 0) {
            adapter.remove(index);
        }

        // The event with code 3 is posted on every reply, even when no row was removed.
        MessageEvent event = new MessageEvent();
        event.setCode(3);
        EventBus.getDefault().post(event);
    }
}
