/*
 * Shows the paged reviews for one product, with four filter tabs. The product id comes from the
 * Intent. At startup the presenter is asked for page 1 and for the summary text, and it answers
 * through showReviewList, showReview and showError. pageIndex is shared by every path: tab clicks
 * and the empty-view retry reset it to 1, the load-more listener increments it, showError rolls it
 * back, and showReviewList reads it to choose between replacing and appending rows. The filter
 * strings go with every list request, each set to "" or "1".
 */
package com.android.wanlink.app.order.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.ReviewBean;
import com.android.wanlink.app.bean.ReviewListBean;
import com.android.wanlink.app.order.adapter.ReviewListAdapter;
import com.android.wanlink.app.order.presenter.ReviewListPresenter;
import com.android.wanlink.app.order.view.ReviewListView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品评价.
 *
 */

public class ReviewListActivity extends TitleBarMvpActivity implements ReviewListView {
    
    /**
     * Intent extra key for the product id, read in initView.
     */
    public final static String EXTRA_GOODS_ID = "GOODS_ID";
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.tv_review)
    TextView tvReview;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_img)
    TextView tvImg;
    @BindView(R.id.tv_nice)
    TextView tvNice;
    @BindView(R.id.tv_new)
    TextView tvNew;

    private TextView noMoreView;
    private ReviewListAdapter adapter;
    /**
     * Handed to the adapter when it is created; later rows arrive through setNewData and addData.
     */
    private List<ReviewBean> reviews = new ArrayList<>();

    /**
     * The 1-based page number of the most recent list request.
     */
    private int pageIndex = 1;
    private String goodsId = "";

    /**
     * Each filter is either "" for off or "1" for on, and onViewClicked turns on at most one of
     * them; filterReserved is sent as "" in every request made here.
     */
    private String filterNice = ""; //精选评论
    private String filterImage = ""; //带图评论
    private String filterNew = "";  //最新评论
    private String filterReserved = ""; //预留（未用）

    @Override
    protected BasePresenter createPresenter() {
        return createReviewListPresenter();
    }

    protected ReviewListPresenter createReviewListPresenter() {
        return new ReviewListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_review_list;
    }

    @Override
    public void setListeners() {
        // The first list load and the summary request both use goodsId, which is read in initView,
        // so they depend on initView having run first.
        super.setListeners();
        ((ReviewListPresenter) presenter).loadReviewList(goodsId, pageIndex, filterNice, filterImage, filterNew, filterReserved);

        //详情
        ((ReviewListPresenter) presenter).loadReviewDetail(goodsId);

    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("商品评价");

        // The guard skips the read when no extras were passed, and goodsId then stays "".
        if (getIntent() != null && getIntent().getExtras() != null) {
            goodsId = getIntent().getStringExtra(EXTRA_GOODS_ID);   //商品ID
        }

        adapter = new ReviewListAdapter(this, reviews);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        addDividerDecoration(recyclerView);

        // Tapping the empty view retries page 1 with the current filters.
        setEmptyView(adapter, R.mipmap.empty_order, "还没有商品评价", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageIndex = 1;
                ((ReviewListPresenter) presenter).loadReviewList(goodsId, pageIndex, filterNice, filterImage, filterNew, filterReserved);

            }
        });

        // The footer is shown or hidden in showReviewList, depending on whether the last page has
        // been reached.
        noMoreView = addNoMoreFooter(adapter);

        adapter.setEnableLoadMore(true);
    }

    @Override
    public void initData() {
        super.initData();

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request so its reply is appended; showError undoes the
                // increment if the request fails.
                pageIndex++;
                ((ReviewListPresenter) presenter).loadReviewList(goodsId, pageIndex, filterNice, filterImage, filterNew, filterReserved);

            }
        }, recyclerView);

    }

    @Override
    public void showReviewList(ReviewListBean reviewList) {
        // Page 1 replaces the rows and puts the total in the header, while later pages append
        // their rows.
        if (pageIndex == 1) {
            tvEvaluate.setText("商品评价(" + reviewList.getTotal() + ")");

            adapter.setNewData(reviewList.getRecords());
        } else {
            adapter.addData(reviewList.getRecords());
        }
        adapter.loadMoreComplete();
        // With current=3 and pages=3 the footer shows and load-more is turned off; with current=2
        // and pages=3 the footer hides and load-more stays on.
        if (reviewList.getCurrent() >= reviewList.getPages()) {
            noMoreView.setVisibility(View.VISIBLE);
            adapter.setEnableLoadMore(false);
        } else {
            noMoreView.setVisibility(View.GONE);
            adapter.setEnableLoadMore(true);
        }

    }

    @Override
    public void showReview(String review) {
        tvReview.setText(review);
    }

    @Override
    public void showError(String err) {
        // Only load-more failures are rolled back; a failed page-1 load leaves the rows unchanged
        // and pageIndex at 1.
        if (pageIndex > 1) {
            pageIndex--;
            adapter.loadMoreFail();
        }
    }

    @OnClick({R.id.tv_all, R.id.tv_img, R.id.tv_nice, R.id.tv_new})
    public void onViewClicked(View view) {
        // All four tabs first get the unselected look, the filters are cleared and the page is
        // reset; then the clicked tab is highlighted, its one filter is set and the list reloads.
        // The "all" tab sends every filter as "".
        tvAll.setBackgroundResource(R.drawable.shape_review_unselect);
        tvAll.setTextColor(context.getResources().getColor(R.color.color444));
        tvImg.setBackgroundResource(R.drawable.shape_review_unselect);
        tvImg.setTextColor(context.getResources().getColor(R.color.color444));
        tvNice.setBackgroundResource(R.drawable.shape_review_unselect);
        tvNice.setTextColor(context.getResources().getColor(R.color.color444));
        tvNew.setBackgroundResource(R.drawable.shape_review_unselect);
        tvNew.setTextColor(context.getResources().getColor(R.color.color444));

        filterNice = "";
        filterImage = "";
        filterNew = "";
        filterReserved = "";
        pageIndex = 1;
        switch (view.getId()) {
            case R.id.tv_all: //全部评论
                tvAll.setBackgroundResource(R.drawable.shape_review_selected);
                tvAll.setTextColor(context.getResources().getColor(R.color.appColor));

                //加载数据
                ((ReviewListPresenter) presenter).loadReviewList(goodsId, pageIndex, filterNice, filterImage, filterNew, filterReserved);

                break;
            case R.id.tv_img: //带图评论
                tvImg.setBackgroundResource(R.drawable.shape_review_selected);
                tvImg.setTextColor(context.getResources().getColor(R.color.appColor));
                filterImage = "1";
                //加载数据
                ((ReviewListPresenter) presenter).loadReviewList(goodsId, pageIndex, filterNice, filterImage, filterNew, filterReserved);

                break;
            case R.id.tv_nice: //精选评论
                tvNice.setBackgroundResource(R.drawable.shape_review_selected);
                tvNice.setTextColor(context.getResources().getColor(R.color.appColor));
                filterNice = "1";
                //加载数据
                ((ReviewListPresenter) presenter).loadReviewList(goodsId, pageIndex, filterNice, filterImage, filterNew, filterReserved);

                break;
            case R.id.tv_new: //最新评论
                tvNew.setBackgroundResource(R.drawable.shape_review_selected);
                tvNew.setTextColor(context.getResources().getColor(R.color.appColor));
                filterNew = "1";
                //加载数据
                ((ReviewListPresenter) presenter).loadReviewList(goodsId, pageIndex, filterNice, filterImage, filterNew, filterReserved);

                break;
        }
    }
}
