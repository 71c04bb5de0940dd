/*
 * Lists headline items one page at a time, either all of them or, when a type id was passed in,
 * only that type's items. initData and the adapter's load-more listener ask TopLinePresenter for a
 * page using the current sort order and pageNum. The presenter replies through showTopLines or
 * showTopLinesByType, which replace the list on page 1 and append on later pages. The hot and new
 * tabs switch the sort order and start again from page 1.
 */
package com.android.wanlink.app.home.frament;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.TopLineBean;
import com.android.wanlink.app.bean.TopLineTypeBean;
import com.android.wanlink.app.home.activity.TopLineDetailActivity;
import com.android.wanlink.app.home.adapter.TopLineAdapter;
import com.android.wanlink.app.home.presenter.TopLinePresenter;
import com.android.wanlink.app.home.view.TopLineView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.MvpFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 头条首页Fragment
 *
 */

public class TopLineFragment extends MvpFragment implements TopLineView {

    public static final String ARG_TYPE_ID = "TYPE_ID";

    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Empty means all types. getString may also leave it null, and every check uses
     * TextUtils.isEmpty, which treats empty and null the same.
     */
    private String typeId = "";
    private TopLineAdapter topLineAdapter;
    private TextView noMoreView;
    /**
     * Page last requested; it is raised before each load-more request and reset to 1 when the sort
     * tab changes.
     */
    private int pageNum = 1;
    private String sortType = "0"; //热门＝0 ＆ 最新＝1


    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    public static TopLineFragment newInstance(String typeId) {

        TopLineFragment fragment = new TopLineFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TYPE_ID, typeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The casts to TopLinePresenter throughout rely on this return type.
     */
    protected TopLinePresenter newPresenter() {
        return new TopLinePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_top_line;
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        if (getArguments() != null) {
            typeId = getArguments().getString(ARG_TYPE_ID);
        }

        topLineAdapter = new TopLineAdapter(context, new ArrayList<TopLineBean.RecordsBean>());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(topLineAdapter);

        // The footer from addNoMoreFooter is shown only once the last page has arrived.
        noMoreView = addNoMoreFooter(topLineAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // An empty type id requests the unfiltered list; otherwise the typed request is sent with
        // an empty first argument.
        if (TextUtils.isEmpty(typeId)) {
            ((TopLinePresenter) presenter).loadTopLines(sortType, pageNum);
        } else {
            ((TopLinePresenter) presenter).loadTopLinesByType("", typeId, sortType, pageNum);
        }
    }

    @Override
    public void setListeners() {
        super.setListeners();
        //加载更多
        topLineAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                if (TextUtils.isEmpty(typeId)) {
                    ((TopLinePresenter) presenter).loadTopLines(sortType, pageNum);
                } else {
                    ((TopLinePresenter) presenter).loadTopLinesByType("", typeId, sortType, pageNum);
                }

            }
        }, recyclerView);

        topLineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped item, identified only by its id.
                final TopLineBean.RecordsBean item = (TopLineBean.RecordsBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("TOP_LINE_ID", item.getId());
                openActivity(TopLineDetailActivity.class, bundle);
            }
        });

    }

    @Override
    public void showTopLines(TopLineBean topLineBean) {
        if (pageNum == 1) {
            topLineAdapter.setNewData(topLineBean.getRecords());
        } else {
            topLineAdapter.addData(topLineBean.getRecords());
        }
        // loadMoreComplete ends the adapter's loading footer. Then current versus pages decides
        // whether more may be loaded: for example, current 4 of 4 shows the no-more footer and
        // turns load-more off.
        topLineAdapter.loadMoreComplete();

        int currentPage = topLineBean.getCurrent();
        int pages = topLineBean.getPages();
        if (currentPage >= pages) {
            noMoreView.setVisibility(View.VISIBLE);
            topLineAdapter.setEnableLoadMore(false);
        } else {
            noMoreView.setVisibility(View.GONE);
            topLineAdapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void showTopLineTypes(List<TopLineTypeBean> topLineTypeBeanList) {

    }

    /**
     * Handles replies to the typed request the same way showTopLines handles the unfiltered ones.
     */
    @Override
    public void showTopLinesByType(TopLineBean topLineBean) {
        if (pageNum == 1) {
            topLineAdapter.setNewData(topLineBean.getRecords());
        } else {
            topLineAdapter.addData(topLineBean.getRecords());
        }
        topLineAdapter.loadMoreComplete();

        int currentPage = topLineBean.getCurrent();
        int pages = topLineBean.getPages();
        if (currentPage >= pages) {
            noMoreView.setVisibility(View.VISIBLE);
            topLineAdapter.setEnableLoadMore(false);
        } else {
            noMoreView.setVisibility(View.GONE);
            topLineAdapter.setEnableLoadMore(true);
        }
    }

    @OnClick({R.id.tv_hot, R.id.tv_new})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_hot:
                // The tapped tab gets the app color and the tag background and the other tab is
                // reset, so exactly one looks selected.
                tvHot.setTextColor(context.getResources().getColor(R.color.appColor));
                tvHot.setBackgroundResource(R.drawable.shape_top_line_tag);
                tvNew.setTextColor(context.getResources().getColor(R.color.color444));
                tvNew.setBackgroundResource(R.color.white);
                sortType = "0";

                pageNum = 1;
                // Clearing and redrawing before the request keeps items in the old order from
                // showing while the new first page loads; the page-1 reply then replaces the list.
                topLineAdapter.getData().clear();
                topLineAdapter.notifyDataSetChanged();
                if (TextUtils.isEmpty(typeId)) {
                    ((TopLinePresenter) presenter).loadTopLines(sortType, pageNum);
                } else {
                    ((TopLinePresenter) presenter).loadTopLinesByType("", typeId, sortType, pageNum);
                }
                break;
            case R.id.tv_new:
                tvNew.setTextColor(context.getResources().getColor(R.color.appColor));
                tvNew.setBackgroundResource(R.drawable.shape_top_line_tag);
                tvHot.setTextColor(context.getResources().getColor(R.color.color444));
                tvHot.setBackgroundResource(R.color.white);
                sortType = "1";

                pageNum = 1;
                topLineAdapter.getData().clear();
                topLineAdapter.notifyDataSetChanged();
                if (TextUtils.isEmpty(typeId)) {
                    ((TopLinePresenter) presenter).loadTopLines(sortType, pageNum);
                } else {
                    ((TopLinePresenter) presenter).loadTopLinesByType("", typeId, sortType, pageNum);
                }
                break;
        }
    }
}
