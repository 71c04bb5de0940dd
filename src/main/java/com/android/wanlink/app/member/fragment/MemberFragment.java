/*
 * Shows the membership page: a pager whose selected page decides which sections below are visible,
 * a grid of VIP price options, a marquee, and three product lists that each preview a few items
 * behind a "more" footer. initData asks the MemberPresenter for four loads, and the results come
 * back through the MemberView methods. Each of those methods stores the full list in a field and
 * feeds a prefix of it to the adapter. vipTab and the loaded lists are shared state: selectVipTab
 * and the show methods both check them before making a section visible. bindViews must run before
 * setListeners, because the listeners attach to the adapters bindViews creates.
 */
package com.android.wanlink.app.member.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.MvpFragment;
import com.android.wanlink.app.bean.GoodsBean;
import com.android.wanlink.app.bean.GoodsListBean;
import com.android.wanlink.app.bean.MemberDtoBean;
import com.android.wanlink.app.bean.MemberGoodsBean;
import com.android.wanlink.app.bean.VipCostBean;
import com.android.wanlink.app.bean.VipVirtualBean;
import com.android.wanlink.app.cart.activity.GoodsDetailActivity;
import com.android.wanlink.app.cart.activity.PayActivity;
import com.android.wanlink.app.cart.activity.VirtualGoodsActivity;
import com.android.wanlink.app.member.adapter.MemberGoodsAdapter1;
import com.android.wanlink.app.member.adapter.MemberGoodsAdapter2;
import com.android.wanlink.app.member.adapter.MemberGoodsAdapter4;
import com.android.wanlink.app.member.adapter.MemberGridAdapter;
import com.android.wanlink.app.member.adapter.MemberPagerAdapter;
import com.android.wanlink.app.member.adapter.VipMarqueeAdapter;
import com.android.wanlink.app.member.view.MemberView;
import com.android.wanlink.app.member.presenter.MemberPresenter;
import com.android.wanlink.event.MessageEvent;
import com.android.wanlink.manager.UserManager;
import com.android.wanlink.util.DateUtils;
import com.android.wanlink.util.DensityUtils;
import com.android.wanlink.util.ImageLoader2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.stx.xmarqueeview.XMarqueeView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen state is kept in fields rather than in the adapters, so a later load or a tab switch can
 * recompute visibility from the full lists.
 */
public class MemberFragment extends MvpFragment implements MemberView {
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.marqueeView)
    XMarqueeView marqueeView;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.tv_vip_text)
    TextView tvVipText;
    @BindView(R.id.layout_vip1)
    RelativeLayout layoutVip1;
    @BindView(R.id.layout_vip2)
    RelativeLayout layoutVip2;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.layout2)
    LinearLayout layout2;
    @BindView(R.id.layout3)
    LinearLayout layout3;
    @BindView(R.id.recyclerView4)
    RecyclerView recyclerView4;
    @BindView(R.id.layout4)
    LinearLayout layout4;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.btn_bottom)
    Button btnBottom;
    /**
     * Latest vertical scroll offset in pixels, read by initImmersionBar.
     */
    private int scrollY=0;
    private int vipTab=0;//selected pager page, 0 or 1

    private MemberPagerAdapter pagerAdapter;
    private MemberGridAdapter gridAdapter;
    private VipMarqueeAdapter marqueeAdapter;
    /**
     * Price options from the last cost load, in the order the grid shows them, so a grid position
     * indexes straight into this list.
     */
    private List<VipCostBean> costList=new ArrayList<>();
    /**
     * Cost used for the pay request and for the PAYMENT amount. It defaults to the first option
     * after each non-empty cost load and changes on grid taps.
     */
    private VipCostBean selectedCost;
    /**
     * Full member-goods list from the latest load. The adapter may show only the first two, and
     * the footer tap swaps in this whole list.
     */
    private List<MemberGoodsBean.RecordsBean> records=new ArrayList<>();
    private MemberGoodsAdapter1 goodsAdapter1;
    /**
     * Footer views that expand each list are kept so the show methods can toggle them per load.
     */
    private View moreView1;
    /**
     * Full goods list from the latest load, previewed two at a time like records.
     */
    private List<GoodsBean> goodsList=new ArrayList<>();
    private MemberGoodsAdapter2 goodsAdapter2;
    private View moreView2;
    /**
     * Full virtual VIP item list from the latest load, previewed four at a time.
     */
    private List<VipVirtualBean.VipItemListBean> vipItems=new ArrayList<>();
    private MemberGoodsAdapter4 goodsAdapter4;
    private View moreView4;
    /**
     * Member from UserManager, refreshed on bind, on resume and on event code 12. Null is handled
     * as logged out: the login text shows and the vip1 button goes to login.
     */
    private MemberDtoBean memberInfo;

    @Override
    protected BasePresenter createPresenter() {
        // Goes through the overridable newMemberPresenter, so a subclass can supply another
        // MemberPresenter. initData and onViewClicked cast presenter to that type.
        return newMemberPresenter();
    }

    public static MemberFragment newInstance() {
        return new MemberFragment();
    }

    protected MemberPresenter newMemberPresenter() {
        return new MemberPresenter();
    }

    @Override
    public void initImmersionBar() {
        // The title bar turns solid only past 300px. For example, scrollY 301 gives the yellow bar
        // and yellow status bar, while exactly 300 stays transparent. This runs again on every
        // scroll change, so the bar tracks the current offset.
        if (scrollY>300){
            tvTitleBar.setBackgroundColor(context.getResources().getColor(R.color.yellow_bar));
            ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).flymeOSStatusBarFontColor(R.color.white)
                    .keyboardEnable(true).fitsSystemWindows(false).statusBarColor(R.color.yellow_bar).init();
        }else {
            tvTitleBar.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).flymeOSStatusBarFontColor(R.color.white)
                    .keyboardEnable(true).fitsSystemWindows(false).init();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_member;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event){
        // Only code 12 is handled; other events are ignored. It refreshes the cached member and
        // the date line, then reloads all four data sets, but leaves name, avatar and section
        // visibility to updateUserInfo on the next resume.
        if (event.getCode()==12){
            memberInfo= UserManager.getInstance().getMemberInfo();
            if (memberInfo != null) {
                tvDate.setText("您还没有开通会员");
                // A class id other than "00" with a non-empty expiry replaces the message with the
                // formatted date plus the suffix. An empty expiry keeps the message.
                if (!"00".equals(memberInfo.getVipClsId())) {
                    String expiredTime = memberInfo.getExpiredTime();
                    if (!TextUtils.isEmpty(expiredTime)) {
                        String expireDate = DateUtils.formatDate(expiredTime, "yyyy-MM-dd");
                        tvDate.setText(expireDate + "到期");
                    }
                }
            }
            // Redraws the pager pages with the updated member before the data reloads.
            pagerAdapter.notifyDataSetChanged();
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onEvent(context,"member");
        // Runs on every return to the screen, so all four loads repeat each time and the header is
        // rebuilt from the latest member.
        memberInfo=UserManager.getInstance().getMemberInfo();
        initData();
        updateUserInfo();
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        memberInfo=UserManager.getInstance().getMemberInfo();
        // Open clicks on a pager page scroll to the current tab's purchase area: layoutVip1 on tab
        // 0, layout4 on tab 1, leaving 68dp converted to pixels above it. btn_bottom and
        // member-goods taps from non-members use the same target.
        pagerAdapter = new MemberPagerAdapter(context, new MemberPagerAdapter.OnInviteListener() {
            @Override
            public void onOpenClick() {
                if (vipTab==0) {
                    scrollView.scrollTo(0, layoutVip1.getTop()- DensityUtils.dp2px(68.0F));
                }else {
                    scrollView.scrollTo(0, layout4.getTop()- DensityUtils.dp2px(68.0F));
                }
            }
        });
        viewPager.setAdapter(pagerAdapter);
        // Sets a 40px gap between pages and keeps up to two pages on each side alive, so they are
        // not rebuilt on swipe.
        viewPager.setPageMargin(40);
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
        // With all lists still empty, this shows only layoutVip1 and the tab 0 button text. Other
        // sections appear as loads arrive.
        selectVipTab(0);

        gridAdapter = new MemberGridAdapter(context);
        gridView.setAdapter(gridAdapter);

        goodsAdapter1 = new MemberGoodsAdapter1(context, records);
        // Vertical scrolling is switched off so the list lays out at full height and the enclosing
        // NestedScrollView scrolls the whole page instead.
        recyclerView1.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView1.setAdapter(goodsAdapter1);
        // Keeps the list from taking focus, which would make the scroll view jump to it when it is
        // laid out.
        recyclerView1.setFocusable(false);
        // Inflated with no parent because the adapter attaches it as a footer.
        moreView1 = LayoutInflater.from(context).inflate(R.layout.view_member_more, null);
        goodsAdapter1.addFooterView(moreView1);
        // Hides itself and hands the adapter the records field as it is at click time, so a tap
        // after a reload expands the latest list. Example: with 5 records the preview shows 2, and
        // the tap shows all 5.
        moreView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreView1.setVisibility(View.GONE);
                goodsAdapter1.setNewData(records);
            }
        });

        // Goods list uses a single column and is otherwise set up like the member-goods list,
        // expanding to goodsList on a footer tap.
        goodsAdapter2 = new MemberGoodsAdapter2(context, goodsList);
        recyclerView2.setLayoutManager(new LinearLayoutManager(context){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView2.setAdapter(goodsAdapter2);
        recyclerView2.setFocusable(false);
        moreView2 = LayoutInflater.from(context).inflate(R.layout.view_member_more, null);
        goodsAdapter2.addFooterView(moreView2);
        moreView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreView2.setVisibility(View.GONE);
                goodsAdapter2.setNewData(goodsList);
            }
        });

        // Virtual VIP items use a two-column grid and expand to vipItems on a footer tap.
        goodsAdapter4 = new MemberGoodsAdapter4(context, vipItems);
        recyclerView4.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView4.setAdapter(goodsAdapter4);
        recyclerView4.setFocusable(false);
        moreView4 = LayoutInflater.from(context).inflate(R.layout.view_member_more, null);
        goodsAdapter4.addFooterView(moreView4);
        moreView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreView4.setVisibility(View.GONE);
                goodsAdapter4.setNewData(vipItems);
            }
        });
        // Fills the header for the member read above; when logged out, only the login text shows.
        updateUserInfo();
    }

    private void updateUserInfo() {
        // Starts from the logged-out state and switches to the member header only when memberInfo
        // is present, so after a logout the next call shows the login text.
        tvLogin.setVisibility(View.VISIBLE);
        tvName.setVisibility(View.GONE);
        tvDate.setVisibility(View.GONE);
        if (memberInfo != null) {
            tvLogin.setVisibility(View.GONE);
            tvName.setVisibility(View.VISIBLE);
            tvDate.setVisibility(View.VISIBLE);
            ImageLoader2.loadAvatar(context,memberInfo.getHeadImg(),ivAvatar);
            tvName.setText(memberInfo.getNickName());

            tvDate.setText("您还没有开通会员");
            // Same date rule as in onEvent.
            if (!"00".equals(memberInfo.getVipClsId())) {
                String expiredTime = memberInfo.getExpiredTime();
                if (!TextUtils.isEmpty(expiredTime)) {
                    String expireDate = DateUtils.formatDate(expiredTime, "yyyy-MM-dd");
                    tvDate.setText(expireDate + "到期");
                }
            }

            // Class "01" opens on page 1 and every other member on page 0; a null member leaves
            // the pager where it is. selectVipTab is called directly because setCurrentItem to the
            // page already shown fires no page-selected callback.
            if ("01".equals(memberInfo.getVipClsId())) {
                viewPager.setCurrentItem(1);
                selectVipTab(1);
            }else {
                viewPager.setCurrentItem(0);
                selectVipTab(0);
            }
        }
    }

    @Override
    public void initData() {
        // Starts four independent loads. Each result arrives through its own show method, in
        // whatever order they complete, and each show method works with whatever the other lists
        // hold at that moment.
        super.initData();
        ((MemberPresenter) presenter).loadVipCosts();
        ((MemberPresenter) presenter).loadVipVirtual();
        ((MemberPresenter) presenter).loadGoodsList();
        ((MemberPresenter) presenter).loadMemberGoods();
    }

    /**
     * Hides all six sections, then shows them per tab. Tab 0 shows layoutVip1, plus layout1 if
     * records exist. Tab 1 shows layoutVip2 and layout3 always, and shows layout1, layout2 and
     * layout4 only when their lists are non-empty. Example: tab 1 with 3 records, no goods and 5
     * VIP items shows layoutVip2, layout1, layout3 and layout4.
     */
    private void selectVipTab(int tab) {
        // Stored first because the show methods and the scroll targets read it.
        vipTab=tab;
        layoutVip1.setVisibility(View.GONE);
        layoutVip2.setVisibility(View.GONE);
        layout1.setVisibility(View.GONE);
        layout2.setVisibility(View.GONE);
        layout3.setVisibility(View.GONE);
        layout4.setVisibility(View.GONE);
        if (tab==0){
            layoutVip1.setVisibility(View.VISIBLE);
            if (records.size()>0) {
                layout1.setVisibility(View.VISIBLE);
            }
            btnBottom.setText("开通立享超低会员价");
        }else {
            layoutVip2.setVisibility(View.VISIBLE);
            if (records.size()>0) {
                layout1.setVisibility(View.VISIBLE);
            }
            if (goodsList.size()>0) {
                layout2.setVisibility(View.VISIBLE);
            }
            if (vipItems.size()>0) {
                layout4.setVisibility(View.VISIBLE);
            }
            layout3.setVisibility(View.VISIBLE);
            btnBottom.setText("开通立即领取优惠券大礼包");
        }
    }

    @Override
    public void setListeners() {
        super.setListeners();
        // Swiping the pager is what switches tabs. These listeners rely on bindViews having
        // created the views and adapters.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectVipTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Qualified with MemberFragment.this because the parameter shadows the field.
                MemberFragment.this.scrollY=scrollY;
                initImmersionBar();
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid positions match costList order because both come from the same showVipCosts
                // call.
                gridAdapter.setSelectedIndex(position);
                selectedCost=costList.get(position);
            }
        });
        goodsAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Members with a class id other than "00" open the item's detail with its goods
                // and spec ids. Logged-out users and class "00" are scrolled to the current tab's
                // purchase area instead.
                if (memberInfo!=null&&!"00".equals(memberInfo.getVipClsId())){
                    MemberGoodsBean.RecordsBean item=goodsAdapter1.getItem(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("GOODS_ID", item.getId());
                    bundle.putString("SPEC_ID",item.getItemSpecConfigId());
                    openActivity(GoodsDetailActivity.class,bundle);
                }else {
                    if (vipTab==0) {
                        scrollView.scrollTo(0, layoutVip1.getTop()- DensityUtils.dp2px(68.0F));
                    }else {
                        scrollView.scrollTo(0, layout4.getTop()- DensityUtils.dp2px(68.0F));
                    }
                }
            }
        });
        goodsAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for any user, unlike the member-goods list.
                GoodsBean item=goodsAdapter2.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("GOODS_ID", item.getId());
                bundle.putString("SPEC_ID",item.getItemSpecConfigId());
                openActivity(GoodsDetailActivity.class,bundle);
            }
        });
        goodsAdapter4.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VipVirtualBean.VipItemListBean item=goodsAdapter4.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("GOODS_ID", item.getItemId());
                // Item type 1 opens the virtual goods screen and any other type opens the detail
                // screen. Only the item id is passed, with no spec id.
                if (item.getItemType()==1) {
                    openActivity(VirtualGoodsActivity.class, bundle);
                }else {
                    openActivity(GoodsDetailActivity.class,bundle);
                }
            }
        });
    }

    @OnClick({R.id.tv_login, R.id.btn_bottom, R.id.btn_vip1, R.id.btn_vip2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                goToLogin();
                break;
            case R.id.btn_bottom:
                if (vipTab==0) {
                    scrollView.scrollTo(0, layoutVip1.getTop()- DensityUtils.dp2px(68.0F));
                }else {
                    scrollView.scrollTo(0, layout4.getTop()- DensityUtils.dp2px(68.0F));
                }
                break;
            // Logged-out users go to login first. If no cost is selected, for example before costs
            // load or when the list came back empty, the click does nothing.
            case R.id.btn_vip1:
                if (memberInfo==null){
                    goToLogin();
                    return;
                }
                if (selectedCost!=null) {
                    ((MemberPresenter) presenter).loadPayInfo(selectedCost.getMonths());
                }
                break;
            // Always targets layout4, whatever the tab.
            case R.id.btn_vip2:
                scrollView.scrollTo(0, layout4.getTop()- DensityUtils.dp2px(68.0F));
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The marquee runs only while the fragment is started; showVipVirtual also restarts it
        // after new data.
        marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        marqueeView.stopFlipping();
    }

    @Override
    public void showVipCosts(List<VipCostBean> costs) {
        costList=costs;
        gridAdapter.setVipList(costs);
        if (costs.size()>0){
            selectedCost=costs.get(0);
        }
    }

    @Override
    public void showVipVirtual(VipVirtualBean bean) {
        vipItems=bean.getVipItemList();
        // layout4 shows only on tab 1 when items exist. More than four items previews four: for
        // example, 6 items show 4 with the footer visible.
        if (vipItems.size()>0&&vipTab==1) {
            layout4.setVisibility(View.VISIBLE);
        }else {
            layout4.setVisibility(View.GONE);
        }
        if (vipItems.size()>4) {
            goodsAdapter4.setNewData(vipItems.subList(0,4));
            moreView4.setVisibility(View.VISIBLE);
        }else {
            goodsAdapter4.setNewData(vipItems);
            moreView4.setVisibility(View.GONE);
        }

        // The marquee adapter is created once and reused with new data. Setting it on the view
        // again makes the view pick up the change.
        if (marqueeAdapter==null){
            marqueeAdapter=  new VipMarqueeAdapter(bean.getVipOpenList(), context);
            marqueeView.setAdapter(marqueeAdapter);
        }else {
            marqueeAdapter.setData(bean.getVipOpenList());
            marqueeView.setAdapter(marqueeAdapter);
        }
        marqueeView.startFlipping();
    }

    @Override
    public void showMemberGoods(MemberGoodsBean bean) {
        records=bean.getRecords();
        // layout1 shows on either tab whenever records exist, matching selectVipTab. More than two
        // records previews two with the footer visible.
        if (records.size()==0){
            layout1.setVisibility(View.GONE);
        }else {
            layout1.setVisibility(View.VISIBLE);
        }
        if (records.size()>2) {
            goodsAdapter1.setNewData(records.subList(0,2));
            moreView1.setVisibility(View.VISIBLE);
        }else {
            goodsAdapter1.setNewData(records);
            moreView1.setVisibility(View.GONE);
        }
    }

    @Override
    public void showGoodsList(GoodsListBean bean){
        goodsList=bean.getRecords();
        // layout2 appears only on tab 1. More than two goods previews the first two.
        if (goodsList.size()>0&&vipTab==1) {
            layout2.setVisibility(View.VISIBLE);
        }else {
            layout2.setVisibility(View.GONE);
        }
        if (goodsList.size()>2) {
            goodsAdapter2.setNewData(goodsList.subList(0,2));
            moreView2.setVisibility(View.VISIBLE);
        }else {
            goodsAdapter2.setNewData(goodsList);
            moreView2.setVisibility(View.GONE);
        }
    }

    @Override
    public void startPay(String orderNo) {
        // Amount and type go to PayActivity as strings: PAYMENT is the selected cost's getCost,
        // read at this moment, and OPR_PAY_TYPE is the fixed "4".
        MobclickAgent.onEvent(context, "member_detail1");
        Bundle bundle = new Bundle();
        bundle.putString("ORDER_NO", orderNo);
        bundle.putString("PAYMENT",String.valueOf(selectedCost.getCost()));
        bundle.putString("OPR_PAY_TYPE","4");
        openActivity(PayActivity.class,bundle);
    }
}
