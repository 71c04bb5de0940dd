/*
 * Shows one subject: its banner, a five-column grid of its classes and a two-column, paged list of
 * its goods, each loaded through GoodsPresenter by the subject id read from the launching Intent.
 * A refresh resets pageNum to 1 and requests both the subject detail and the first goods page,
 * while a load-more raises pageNum and requests the next page. The presenter answers through
 * showSubjectDetail and showGoods. showGoods reads pageNum to choose between replacing and
 * appending, so pageNum must always hold the page last requested. Without a subject id every setup
 * method returns early and nothing is requested.
 */
package com.android.wanlink.app.home.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.GoodsBean;
import com.android.wanlink.app.bean.GoodsListBean;
import com.android.wanlink.app.bean.SubjectDetailBean;
import com.android.wanlink.app.cart.activity.GoodsDetailActivity;
import com.android.wanlink.app.cart.activity.GoodsListActivity;
import com.android.wanlink.app.home.adapter.HomeGoodsAdapter;
import com.android.wanlink.app.home.adapter.SubjectGridAdapter;
import com.android.wanlink.app.home.presenter.GoodsPresenter;
import com.android.wanlink.app.home.view.SubjectDetailView;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.util.ImageLoader2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;

/**
 * 专题页面
 **/

public class SubjectActivity extends TitleBarMvpActivity<SubjectDetailView, GoodsPresenter> implements SubjectDetailView {
    /**
     * Intent extra key under which a caller passes the subject id as a String; initView reads it.
     */
    public static final String EXTRA_SUBJECT_ID = "SUBJECT_ID";
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_subject)
    RecyclerView rvSubject;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Page of goods last requested: starts at 1, goes back to 1 on each refresh, and is
     * incremented before each load-more request.
     */
    private int pageNum = 1;
    private HomeGoodsAdapter goodsAdapter;
    private SubjectGridAdapter gridAdapter;
    /**
     * Footer returned by addNoMoreFooter; showGoods shows it once the last page has arrived and
     * hides it otherwise.
     */
    private TextView emptyView;

    /**
     * Null or empty when the Intent lacks the extra, and each setup method checks it before doing
     * anything.
     */
    private String subjectId;

    @Override
    protected GoodsPresenter createPresenter() {
        return new GoodsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subject;
    }

    @Override
    public void initView() {
        super.initView();
        // 获取数据
        if (getIntent() != null && getIntent().getExtras() != null) {
            subjectId = getIntent().getStringExtra(EXTRA_SUBJECT_ID);
        }
        // With no id the adapters, banner loader and auto refresh are all skipped, and
        // setListeners and initData make the same check, so they never reach the adapters that
        // were left null here.
        if (TextUtils.isEmpty(subjectId)) {
            showToast("专题不存在");
            return;
        }

        // The banner is handed whole banner beans rather than URLs, so this custom loader has to
        // pull the image URL out of each one.
        banner.setImageLoader(bannerImageLoader);
        //  网格
        gridAdapter = new SubjectGridAdapter(context, new ArrayList<SubjectDetailBean.SubjectClsDtoListBean>());
        rvSubject.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {  //屏蔽RecyclerView的滑动
                return false;
            }
        });
        rvSubject.setAdapter(gridAdapter);

        // 商品
        goodsAdapter = new HomeGoodsAdapter(context, new ArrayList<GoodsBean>());
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {  //屏蔽RecyclerView的滑动
                return false;
            }
        });
        recyclerView.setAdapter(goodsAdapter);
        // Kept in a field so showGoods can toggle the footer after each page.
        emptyView = addNoMoreFooter(goodsAdapter);

        // 自动刷新
        refreshLayout.autoRefresh();
    }

    @Override
    public void setListeners() {
        super.setListeners();
        if (TextUtils.isEmpty(subjectId)) {
            return;
        }

        // A refresh always starts over at page 1, so the next showGoods replaces the list instead
        // of appending to it.
        pageNum = 1;
        presenter.loadSubjectDetail(subjectId);
        presenter.loadGoods(subjectId, pageNum);

        // Ends the refresh indicator after 3000 ms even if no response comes back; a successful
        // showGoods ends it sooner.
        refreshLayout.finishRefresh(3000);
    }

    @Override
    public void initData() {
        super.initData();
        if (TextUtils.isEmpty(subjectId)) {
            return;
        }

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reuses setListeners, which resets paging and reloads both the
                // subject detail and the first goods page.
                setListeners();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Stops the load-more indicator after 1000 ms whatever the response is.
                refreshLayout.finishLoadMore(1000);
                // pageNum is raised before the request so that showGoods sees a value above 1 and
                // appends; for example, after page 1 the next request is for page 2.
                pageNum++;
                presenter.loadGoods(subjectId, pageNum);
            }
        });

        gridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The grid holds the subject's classes (as in SubjectFragment): a tap lists the
                // class's goods.
                SubjectDetailBean.SubjectClsDtoListBean item = (SubjectDetailBean.SubjectClsDtoListBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("GOODS_CLASS_ID", item.getItemClsId());
                bundle.putString("GOODS_CLASS_NAME", item.getName());
                openActivity(GoodsListActivity.class, bundle);
            }
        });

        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsBean item = (GoodsBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("GOODS_ID", item.getId());
                bundle.putString("SPEC_ID", item.getItemSpecConfigId());
                openActivity(GoodsDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void showSubjectDetail(SubjectDetailBean subjectDetailBean) {
        // Title, banner images and class grid all come from one detail response, and setNewData
        // replaces any grid items left from an earlier load.
        setTitleText(subjectDetailBean.getSubject().getSubjectName());
        banner.setImages(subjectDetailBean.getSubjectBannerList());
        banner.start();

        gridAdapter.setNewData(subjectDetailBean.getSubjectClsDtoList());
    }

    @Override
    public void showGoods(GoodsListBean goodsListBean) {
        // Page 1 means a refresh and replaces the list; any later page is added after the items
        // already shown.
        if (pageNum == 1) {
            goodsAdapter.setNewData(goodsListBean.getRecords());
        } else {
            goodsAdapter.addData(goodsListBean.getRecords());
        }

        refreshLayout.finishLoadMore();
        goodsAdapter.loadMoreComplete();

        // When the current page has reached the page count (for example current 3 of pages 3), the
        // no-more footer appears and load-more is switched off. Otherwise (for example 2 of 3) the
        // footer hides and load-more is switched on again, which also restores it after a refresh.
        if (goodsListBean.getCurrent() >= goodsListBean.getPages()) {
            emptyView.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(false);
        } else {
            emptyView.setVisibility(View.GONE);
            refreshLayout.setEnableLoadMore(true);
        }

        // Ends any running refresh after 1000 ms, ahead of the 3000 ms fallback set in
        // setListeners.
        refreshLayout.finishRefresh(1000);
    }

    /**
     * Assumes each banner path is a subjectBannerListBean, matching the list that
     * showSubjectDetail gives the banner; any other type makes the cast throw ClassCastException.
     */
    private ImageLoader bannerImageLoader = new ImageLoader() {
        @Override
        public  void displayImage(Context context, Object path, ImageView imageView) {
            loadBannerImage(context, path, imageView);
        }

        public void loadBannerImage(Context context, Object path, ImageView imageView) {
            com.android.wanlink.app.bean.SubjectDetailBean.subjectBannerListBean banner =
                    (com.android.wanlink.app.bean.SubjectDetailBean.subjectBannerListBean) path;
            ImageLoader2.loadRounded(context, banner.getImgUrl(), imageView, 11, R.mipmap.default_goods_img1);
        }
    };
}
