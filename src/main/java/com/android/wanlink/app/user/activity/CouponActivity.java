/*
 * Shows the user's coupons in four tabs, numbered 0 to 3 by tabType, as a paged list. selectTab
 * restyles the tabs, resets to page 1 and requests data. showCouponList tells the adapter which
 * tab it renders, then replaces or appends rows by pageNum and toggles the "no more" footer. Child
 * taps in tab 0 claim a coupon; in tab 1 they open a screen chosen by coupon type. A successful
 * claim switches to tab 1, which reloads that list from page 1.
 */
package com.android.wanlink.app.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.CouponListBean;
import com.android.wanlink.app.bean.CouponReciveBean;
import com.android.wanlink.app.cart.activity.ClassActivity;
import com.android.wanlink.app.cart.activity.GoodsListActivity;
import com.android.wanlink.app.cart.adapter.GoodsCouponAdapter;
import com.android.wanlink.app.home.activity.BrandDetailActivity;
import com.android.wanlink.app.user.presenter.CouponPresenter;
import com.android.wanlink.app.user.view.CouponView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public class CouponActivity extends TitleBarMvpActivity implements CouponView {
    @BindView(R.id.tv_tab1)
    TextView tvTab1;
    @BindView(R.id.tv_tab2)
    TextView tvTab2;
    @BindView(R.id.tv_tab3)
    TextView tvTab3;
    @BindView(R.id.tv_tab4)
    TextView tvTab4;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private TextView footerView;
    private GoodsCouponAdapter adapter;

    /**
     * Index of the selected tab, from 0 to 3. It is sent with each request, passed to the adapter,
     * and decides what a child tap does.
     */
    private int tabType = 0;
    /**
     * Page to request, starting at 1. Reset to 1 on every tab change and every empty-view retry;
     * advanced only by load-more.
     */
    private int pageNum = 1;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected CouponPresenter newPresenter() {
        return new CouponPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    public void setListeners() {
        // The first load uses the defaults, tab 0 and page 1, without going through selectTab, so
        // no tab is restyled here.
        super.setListeners();
        ((CouponPresenter) presenter).loadCoupons(pageNum, tabType);
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("优惠券");

        adapter = new GoodsCouponAdapter(this, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // Tapping the empty view reloads page 1 of the current tab.
        setEmptyView(adapter, R.mipmap.empty_coupon, "暂无优惠券", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageNum = 1;
                ((CouponPresenter) presenter).loadCoupons(pageNum, tabType);
            }
        });

        footerView = addNoMoreFooter(adapter);
    }

    @Override
    public void initData() {
        super.initData();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request, so showCouponList sees pageNum above 1 and
                // appends.
                pageNum++;
                ((CouponPresenter) presenter).loadCoupons(pageNum, tabType);
            }
        }, recyclerView);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is cast to a coupon record; the adapter holds only
                // CouponListBean.RecordsBean rows.
                CouponListBean.RecordsBean item = (CouponListBean.RecordsBean) adapter.getItem(position);

                // Only tabs 0 and 1 react. Child taps in tabs 2 and 3 do nothing.
                if (tabType == 0) {
                    ((CouponPresenter) presenter).receiveCoupon(item.getId());
                } else if (tabType == 1) {
                    // Type "2" with a category id opens the goods list for that category. Type "3"
                    // opens the goods tied to the coupon id. Type "6" with a brand id opens that
                    // brand. Anything else, including "2" or "6" without its id, falls through to
                    // ClassActivity.
                    if ("2".equals(item.getCouponType()) &&
                            !TextUtils.isEmpty(item.getItemClsId())) {
                        //打开商品分类
                        Intent intent = new Intent(context, GoodsListActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("GOODS_CLASS_ID", item.getItemClsId());
                        bundle.putString("GOODS_CLASS_NAME", item.getItemClsName());
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } else if ("3".equals(item.getCouponType())) {
                        //打开优惠券适用商品
                        Bundle bundle = new Bundle();
                        bundle.putString("COUPON_ID", item.getCouponId());
                        openActivity(CouponGoodsActivity.class, bundle);
                    } else if ("6".equals(item.getCouponType()) &&
                            !TextUtils.isEmpty(item.getBrandId())) {
                        //打开品牌详情
                        Bundle bundle = new Bundle();
                        bundle.putString("BRAND_ID", item.getBrandId());
                        openActivity(BrandDetailActivity.class, bundle);
                    } else {
                        // Fallback for coupon types with no specific target, or with an empty
                        // category or brand id.
                        openActivity(ClassActivity.class);
                    }
                }
            }
        });
    }

    @OnClick({R.id.tv_tab1, R.id.tv_tab2, R.id.tv_tab3, R.id.tv_tab4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tab1:
                selectTab(0);
                break;
            case R.id.tv_tab2:
                selectTab(1);
                break;
            case R.id.tv_tab3:
                selectTab(2);
                break;
            case R.id.tv_tab4:
                selectTab(3);
                break;
        }
    }

    /**
     * Resets all four tabs to the unselected colour and size, stores the new tab, resets paging,
     * issues the request, then highlights the chosen tab. A type outside 0 to 3 still triggers a
     * load, but no tab is highlighted.
     */
    private void selectTab(int type) {
        tvTab1.setTextColor(context.getResources().getColor(R.color.color444));
        tvTab2.setTextColor(context.getResources().getColor(R.color.color444));
        tvTab3.setTextColor(context.getResources().getColor(R.color.color444));
        tvTab4.setTextColor(context.getResources().getColor(R.color.color444));
        // setTextSize with a bare number uses sp units; selected tabs use 14 and the rest use 12.
        tvTab1.setTextSize(12);
        tvTab2.setTextSize(12);
        tvTab3.setTextSize(12);
        tvTab4.setTextSize(12);

        tabType = type;
        pageNum = 1;
        ((CouponPresenter) presenter).loadCoupons(pageNum, tabType);
        switch (type) {
            case 0:
                tvTab1.setTextColor(context.getResources().getColor(R.color.appColor));
                tvTab1.setTextSize(14);
                break;
            case 1:
                tvTab2.setTextColor(context.getResources().getColor(R.color.appColor));
                tvTab2.setTextSize(14);
                break;
            case 2:
                tvTab3.setTextColor(context.getResources().getColor(R.color.appColor));
                tvTab3.setTextSize(14);
                break;
            case 3:
                tvTab4.setTextColor(context.getResources().getColor(R.color.appColor));
                tvTab4.setTextSize(14);
                break;
        }
    }

    @Override
    public void showCouponList(CouponListBean data) {
        // The adapter is told the current tab before rows are applied, so new and appended rows
        // render for that tab.
        adapter.setStatus(tabType);
        // Page 1 replaces the list, for example after a tab switch or a retry; later pages append
        // to it.
        if (pageNum == 1) {
            adapter.setNewData(data.getRecords());
        } else {
            adapter.addData(data.getRecords());
        }
        adapter.loadMoreComplete();

        // Example: current 3 and pages 3 shows the footer and stops load-more. Current 1 and pages
        // 4 hides the footer and keeps load-more on.
        if (data.getCurrent() >= data.getPages()) {
            footerView.setVisibility(View.VISIBLE);
            adapter.setEnableLoadMore(false);
        } else {
            footerView.setVisibility(View.GONE);
            adapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void showCouponReceive(CouponReciveBean data) {
        showToast("领取成功");
        // Moves to tab 1 through selectTab, which restyles the tabs and reloads page 1 of that
        // tab.
        selectTab(1);
    }
}
