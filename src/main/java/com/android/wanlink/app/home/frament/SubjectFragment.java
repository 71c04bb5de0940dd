/*
 * Shows one subject page: a colored header, an image banner, a five-column grid of categories and
 * a two-column goods list that pages in from the server. bindViews reads the subject id and color
 * from the arguments, sizes the banner, builds both adapters and then starts a refresh. The
 * refresh calls initData, which asks GoodsPresenter for the subject detail and page 1 of goods.
 * The presenter answers through showSubjectDetail and showGoods, and load-more requests the next
 * page. An empty subject id stops bindViews, initData and setListeners early.
 */
package com.android.wanlink.app.home.frament;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.GoodsBean;
import com.android.wanlink.app.bean.GoodsListBean;
import com.android.wanlink.app.bean.SubjectBean;
import com.android.wanlink.app.bean.SubjectDetailBean;
import com.android.wanlink.app.cart.activity.GoodsDetailActivity;
import com.android.wanlink.app.cart.activity.GoodsListActivity;
import com.android.wanlink.app.home.adapter.HomeGoodsAdapter;
import com.android.wanlink.app.home.adapter.SubjectGridAdapter;
import com.android.wanlink.app.home.presenter.GoodsPresenter;
import com.android.wanlink.app.home.view.SubjectDetailView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.MvpFragment;
import com.android.wanlink.util.DeepLinkRouter;
import com.android.wanlink.util.DensityUtils;
import com.android.wanlink.util.ImageLoader2;
import com.android.wanlink.util.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;

/**
 * 专题Fragment
 */

public class SubjectFragment extends MvpFragment implements SubjectDetailView {

    public static final String ARG_SUBJECT_ID = "SUBJECT_ID";
    public static final String ARG_SUBJECT_BG = "SUBJECT_BG";

    @BindView(R.id.top_bg)
    View topBg;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_subject)
    RecyclerView rvSubject;

    private TextView noMoreView;
    private HomeGoodsAdapter goodsAdapter;
    /**
     * Page most recently requested from the presenter; showGoods compares it with 1 to choose
     * between replacing and appending.
     */
    private int pageNum = 1;
    private String subjectId;

    private SubjectGridAdapter subjectAdapter;
    /**
     * The banner calls displayImage for each item passed to setImages in showSubjectDetail, so
     * every item must be a subjectBannerListBean. Each image is drawn with rounded corners (radius
     * 11) and a placeholder, and tapping it hands its link to DeepLinkRouter.
     */
    private ImageLoader bannerImageLoader = new ImageLoader() {
        @Override
        public void displayImage(Context context, Object o, ImageView view) {
            showBanner(context, o, view);
        }

        public void showBanner(final Context context, Object path, final ImageView imageView) {
            final SubjectDetailBean.subjectBannerListBean bannerBean = (SubjectDetailBean.subjectBannerListBean) path;
            ImageLoader2.loadRounded(context, bannerBean.getImgUrl(), imageView, 11, R.mipmap.default_goods_img1);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DeepLinkRouter.route(v.getContext(), bannerBean.getLinkUrl());
                }
            });
        }
    };

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The id and background color travel in the arguments bundle, which Android keeps when it
     * recreates the fragment, so bindViews reads them from there.
     */
    public static SubjectFragment newInstance(SubjectBean subjectBean) {

        SubjectFragment subjectFragment = new SubjectFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SUBJECT_ID, subjectBean.getId());
        args.putString(ARG_SUBJECT_BG, subjectBean.getBgColor());
        subjectFragment.setArguments(args);
        return subjectFragment;
    }

    /**
     * Its return type makes presenter a GoodsPresenter, which the casts in initData and
     * setListeners rely on. A subclass can override it to supply its own.
     */
    protected GoodsPresenter newPresenter() {
        return new GoodsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subject;
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        if (getArguments() != null) {
            subjectId = getArguments().getString(ARG_SUBJECT_ID);

            String subjectBg = getArguments().getString(ARG_SUBJECT_BG);
            // A missing color falls back to a fixed default. Any non-empty value must be a string
            // Color.parseColor accepts, such as #RRGGBB.
            if (TextUtils.isEmpty(subjectBg)) {
                subjectBg = "#1587F6";
            }
            LogUtil.log("SubjectFragment", subjectBg);
            LogUtil.log("SubjectFragment", "subjectId=" + subjectId);
            topBg.setBackgroundColor(Color.parseColor(subjectBg));
        }

        // Returning here leaves the banner unsized and both adapters null, which is why initData
        // and setListeners check the same condition before touching them.
        if (TextUtils.isEmpty(subjectId)) {
            showToast("专题不存在");
            return;
        }

        // The banner spans the screen less 20dp and keeps a 355:150 shape. On a 1080px-wide screen
        // at density 3 the width is 1080 - 60 = 1020, and the height is 1020 * 150 / 355 = 430
        // after integer division.
        int screenWidth = DensityUtils.getScreenWidth() - DensityUtils.dp2px(20.0F);
        int bannerHeight = screenWidth * 150 / 355;
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = bannerHeight;
        banner.setLayoutParams(layoutParams);
        banner.setImageLoader(bannerImageLoader);

        subjectAdapter = new SubjectGridAdapter(context, new ArrayList<SubjectDetailBean.SubjectClsDtoListBean>());
        // Vertical scrolling is switched off so the grid does not consume vertical drags; the
        // goods list below is set up the same way.
        rvSubject.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvSubject.setAdapter(subjectAdapter);

        goodsAdapter = new HomeGoodsAdapter(context, new ArrayList<GoodsBean>());
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(goodsAdapter);

        // The footer returned by addNoMoreFooter sits under the goods, and showGoods toggles it.
        noMoreView = addNoMoreFooter(goodsAdapter);

        // Starts the pull-to-refresh animation; the refresh listener set in setListeners then runs
        // initData for the first load.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initData() {
        super.initData();
        if (TextUtils.isEmpty(subjectId)) {
            return;
        }
        // Going back to page 1 makes showGoods replace the list instead of appending to it.
        pageNum = 1;
        ((GoodsPresenter) presenter).loadSubjectDetail(subjectId);
        ((GoodsPresenter) presenter).loadGoods(subjectId, pageNum);
        // Closes the refresh header after 3 seconds even if no response arrives; showGoods closes
        // it sooner when goods arrive.
        refreshLayout.finishRefresh(3000);
    }

    @Override
    public void setListeners() {
        super.setListeners();
        if (TextUtils.isEmpty(subjectId)) {
            return;
        }
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The footer is closed after one second whatever the response; showGoods then
                // decides whether more pages may be loaded.
                refreshLayout.finishLoadMore(1000);
                // Incremented before the request so showGoods sees a page above 1 and appends.
                pageNum++;
                ((GoodsPresenter) presenter).loadGoods(subjectId, pageNum);
            }
        });

        subjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A category tap opens the goods list for that category, passing its class id and
                // name.
                final SubjectDetailBean.SubjectClsDtoListBean subjectDto = (SubjectDetailBean.SubjectClsDtoListBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("GOODS_CLASS_ID", subjectDto.getItemClsId());
                bundle.putString("GOODS_CLASS_NAME", subjectDto.getName());
                openActivity(GoodsListActivity.class, bundle);
            }
        });

        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A goods tap opens the detail screen with the goods id and its spec configuration
                // id.
                GoodsBean goodsBean = (GoodsBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("GOODS_ID", goodsBean.getId());
                bundle.putString("SPEC_ID", goodsBean.getItemSpecConfigId());
                openActivity(GoodsDetailActivity.class, bundle);
            }
        });
    }


    @Override
    public void showSubjectDetail(SubjectDetailBean subjectDetailBean) {
        // The banner images and the category grid are replaced wholesale each time. The detail is
        // requested only from initData, so load-more never changes them.
        banner.setImages(subjectDetailBean.getSubjectBannerList());
        banner.start();
        subjectAdapter.setNewData(subjectDetailBean.getSubjectClsDtoList());
    }

    @Override
    public void showGoods(GoodsListBean goodsListBean) {
        if (pageNum == 1) {
            goodsAdapter.setNewData(goodsListBean.getRecords());
        } else {
            goodsAdapter.addData(goodsListBean.getRecords());
        }
        goodsAdapter.loadMoreComplete();

        int currentPage = goodsListBean.getCurrent();
        int pages = goodsListBean.getPages();
        // Load-more stays on while pages remain. With 3 pages, current 2 hides the footer and
        // allows another pull, while current 3 shows it and disables load-more. A reply reporting
        // 0 pages also counts as the end.
        if (currentPage >= pages) {
            noMoreView.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(false);
        } else {
            noMoreView.setVisibility(View.GONE);
            refreshLayout.setEnableLoadMore(true);
        }
        refreshLayout.finishRefresh(1000);
    }

    public void onEmpty() {

    }
}
