/*
 * Runs a membership purchase screen: a pager whose selected page switches between two alternate
 * layouts, a grid of priced plans, a two-column list of items, and a marquee, and it starts
 * payment for the chosen plan. setListeners asks the presenter to load the plan costs and the
 * display content, and the presenter replies through showVipCosts and showVipVirtual, which fill
 * adapters created in initView, so those adapters must exist before the replies arrive. The chosen
 * plan is kept in selectedCost: the first plan when the costs load, then whichever grid item is
 * tapped. The pay button sends that plan's months to the presenter, and its startPay callback
 * opens PayActivity. The marquee flips only between onStart and onStop.
 */
package com.android.wanlink.app.user.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.VipCostBean;
import com.android.wanlink.app.bean.VipVirtualBean;
import com.android.wanlink.app.cart.activity.PayActivity;
import com.android.wanlink.app.user.adapter.VipGoodsAdapter;
import com.android.wanlink.app.user.adapter.VipGridAdapter;
import com.android.wanlink.app.user.adapter.VipMarqueeAdapter;
import com.android.wanlink.app.user.adapter.VipPagerAdapter;
import com.android.wanlink.app.user.presenter.VipPresenter;
import com.android.wanlink.app.user.view.VipView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.manager.UserManager;
import com.android.wanlink.util.ImageLoader2;
import com.gyf.immersionbar.ImmersionBar;
import com.stx.xmarqueeview.XMarqueeView;

import java.util.ArrayList;
import java.util.List;

public class UserVipActivity extends TitleBarMvpActivity implements VipView {

    @BindView(R.id.layout_vip1)
    RelativeLayout layout_vip1;
    @BindView(R.id.layout_vip2)
    LinearLayout layout_vip2;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.marqueeView)
    XMarqueeView marqueeView;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.indicator1)
    View indicator1;
    @BindView(R.id.indicator2)
    View indicator2;
    @BindView(R.id.iv_vip_title)
    ImageView ivVipTitle;
    @BindView(R.id.iv_bottom1)
    ImageView ivBottom1;
    @BindView(R.id.iv_bottom2)
    ImageView ivBottom2;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.btn_vip)
    Button btnVip;

    @BindView(R.id.btn_bottom)
    Button btnBottom;

    private VipGridAdapter gridAdapter;
    private VipGoodsAdapter goodsAdapter;

    /**
     * The first plan once the plans load (the grid highlights it), then the tapped one.
     */
    private VipCostBean selectedCost; //选中的会员

    /**
     * Replaced by the bean's list in showVipVirtual; the adapter is created with this initial
     * empty list and is given the new list through setNewData.
     */
    private List<VipVirtualBean.VipItemListBean> vipItems = new ArrayList<>();
    /**
     * Grid taps index into this list by position, so it must match what the grid shows;
     * showVipCosts sets both from the same list.
     */
    private List<VipCostBean> costList = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        // The presenter comes only from clearContainer, so every cast of presenter to VipPresenter
        // in this class relies on it returning a VipPresenter.
        return clearContainer();
    }
    protected VipPresenter clearContainer() {
        return new VipPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_vip;
    }


    @Override
    public void initStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(false)
                .flymeOSStatusBarFontColor(R.color.white)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .statusBarColor(R.color.appColor)
                .init();
    }

    @Override
    public void setListeners() {
        // Both loads start here, after the base listeners are set up, and their results return
        // through showVipCosts and showVipVirtual.
        super.setListeners();
        ((VipPresenter) presenter).loadVipCosts();
        ((VipPresenter) presenter).loadVipVirtual();
    }

    @Override
    public void initView() {
        super.initView();
        setTitleColor(getResources().getColor(R.color.white));
        setTitleBarColor(getResources().getColor(R.color.appColor));
        setBackIcon(R.mipmap.white_back);
        setTitleText("会员开通");

        VipPagerAdapter adapter = new VipPagerAdapter(this);
        viewPager.setAdapter(adapter);
        // Adds 40 px between pages and keeps up to two pages on each side of the current one
        // alive.
        viewPager.setPageMargin(40);
        viewPager.setOffscreenPageLimit(2);

        // A member whose vip class id is "01" starts on page 1 and any other member on page 0.
        // This assumes a current user with a member record, because otherwise this chain of calls
        // fails. updateIndicator is called directly so that the indicator and layouts match the
        // starting page.
        if ("01".equals(UserManager.getInstance().getUser().getMemberDto().getVipClsId())) {
            viewPager.setCurrentItem(1);
            updateIndicator(1);
        } else {
            viewPager.setCurrentItem(0);
            updateIndicator(0);
        }

        gridAdapter = new VipGridAdapter(context);
        gridView.setAdapter(gridAdapter);

        // Two-column vertical staggered grid with canScrollVertically() overridden to always return
        // false.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        goodsAdapter = new VipGoodsAdapter(this, vipItems);

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(goodsAdapter);
        recyclerView.setFocusable(false);
    }

    /**
     * Position 0 highlights indicator1 and shows layout_vip1. Every other position highlights
     * indicator2 and shows layout_vip2, so only two states exist.
     */
    private void updateIndicator(int position) {
        if (position == 0) {
            indicator1.setBackgroundResource(R.drawable.shape_app_solid2);
            indicator2.setBackgroundResource(R.drawable.shape_vip_indicator);
            layout_vip1.setVisibility(View.VISIBLE);
            layout_vip2.setVisibility(View.GONE);
        } else {
            indicator1.setBackgroundResource(R.drawable.shape_vip_indicator);
            indicator2.setBackgroundResource(R.drawable.shape_app_solid2);
            layout_vip2.setVisibility(View.VISIBLE);
            layout_vip1.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        super.initData();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // For example, at scrollY 2001 the bottom button shows and at 2000 it hides.
                // Tapping it scrolls to y 1000, and this listener then hides it again.
                if (scrollY > 2000) {
                    btnBottom.setVisibility(View.VISIBLE);
                } else {
                    btnBottom.setVisibility(View.GONE);
                }
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The same position both highlights the grid cell and picks the plan from
                // costList.
                gridAdapter.setSelectedPosition(position);
                selectedCost = costList.get(position);
            }
        });
    }

    @OnClick({R.id.btn_vip, R.id.btn_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_vip:
                // If no plan has been chosen, because the costs have not loaded or the list was
                // empty, the tap does nothing.
                if (selectedCost != null) {
                    ((VipPresenter) presenter).loadPayInfo(selectedCost.getMonths());
                }
                break;
            case R.id.btn_bottom:
                // Scrolls to an absolute offset of 1000 px, not by 1000 px.
                scrollView.scrollTo(0, 1000);
                break;
            default:
                break;
        }
    }

    @Override
    public void showVipCosts(List<VipCostBean> costs) {
        // costs must not be null, because size() is called on it below.
        this.costList = costs;
        gridAdapter.setItems(costs);
        // An empty list leaves selectedCost as it was, which is null on the first load.
        if (costs.size() > 0) {
            selectedCost = costs.get(0);
        }
    }

    @Override
    public void startPay(String orderNo) {
        // The payment passed on is the cost of whichever plan is selected when this callback runs,
        // together with the order number from the presenter and a fixed pay type.
        Bundle bundle = new Bundle();
        bundle.putString(PayActivity.ORDER_NO, orderNo);
        bundle.putString(PayActivity.PAYMENT, selectedCost.getCost());
        bundle.putString(PayActivity.OPR_PAY_TYPE, "4");
        openActivity(PayActivity.class, bundle);
    }

    @Override
    public void showVipVirtual(VipVirtualBean bean) {
        // The two bottom images come from the bean's URLs; the item list and the marquee are
        // filled from the same bean.
        ImageLoader2.loadImage(this, bean.getVipUrl(), ivBottom1);
        ImageLoader2.loadImage(this, bean.getPartnerUrl(), ivBottom2);
        vipItems = bean.getVipItemList();
        goodsAdapter.setNewData(vipItems);
        List<VipVirtualBean.VipOpenListBean> vipOpenList = bean.getVipOpenList();
        // Each call builds a new marquee adapter from the bean's open list and replaces the
        // previous one.
        VipMarqueeAdapter marqueeAdapter = new VipMarqueeAdapter(vipOpenList, this);
        marqueeView.setAdapter(marqueeAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Flipping starts in onStart and stops in onStop, so the marquee only animates while the
        // screen is visible.
        marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        marqueeView.stopFlipping();
    }
}
