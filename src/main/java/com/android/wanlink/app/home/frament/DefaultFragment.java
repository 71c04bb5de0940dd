/*
 * Builds a shop home screen with these sections: a top banner, a headline marquee, a quick-entry
 * grid, a company section (banner, six class tiles and goods), a flash-sale section with session
 * tabs and a live countdown, and a paged recommended-goods grid. Pull-to-refresh starts
 * automatically once views are bound and calls initData, which asks HomePresenter for index,
 * headline, flash-session and goods data; the replies come back through the HomeView callbacks,
 * which fill the adapters. Flash state is shared: showFlashConfigs or a tab tap sets
 * currentFlashConfig before loadFlash is requested, and both showFlash and startCountdown read
 * that config. pageNumber links load-more requests to showGoodsList, which replaces the list on
 * page 1 and appends otherwise.
 */
package com.android.wanlink.app.home.frament;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.FlashBean;
import com.android.wanlink.app.bean.FlashConfigBean;
import com.android.wanlink.app.bean.FlashNoticeBean;
import com.android.wanlink.app.bean.GoodsBean;
import com.android.wanlink.app.bean.GoodsListBean;
import com.android.wanlink.app.bean.IndexBean;
import com.android.wanlink.app.bean.TopLineBean;
import com.android.wanlink.app.cart.activity.ClassActivity;
import com.android.wanlink.app.cart.activity.GoodsDetailActivity;
import com.android.wanlink.app.home.activity.FlashActivity;
import com.android.wanlink.app.home.activity.TopLineActivity;
import com.android.wanlink.app.home.adapter.FlashAdapter;
import com.android.wanlink.app.home.adapter.HomeFlashTimeAdapter;
import com.android.wanlink.app.home.adapter.HomeGoodsAdapter;
import com.android.wanlink.app.home.adapter.HomeGridAdapter;
import com.android.wanlink.app.home.adapter.TopLineMarqueeAdapter;
import com.android.wanlink.app.home.presenter.HomePresenter;
import com.android.wanlink.app.home.view.HomeView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.MvpFragment;
import com.android.wanlink.event.MessageEvent;
import com.android.wanlink.util.DateUtils;
import com.android.wanlink.util.DeepLinkRouter;
import com.android.wanlink.util.DensityUtils;
import com.android.wanlink.util.ImageLoader2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xmarqueeview.XMarqueeView;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DefaultFragment extends MvpFragment implements HomeView {
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.xmv_top_line)
    XMarqueeView xmvTopLine;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_subject)
    RecyclerView rvSubject;
    @BindView(R.id.company_banner)
    Banner companyBanner;
    @BindView(R.id.iv_company1)
    ImageView ivCompany1;
    @BindView(R.id.iv_company2)
    ImageView ivCompany2;
    @BindView(R.id.iv_company3)
    ImageView ivCompany3;
    @BindView(R.id.iv_company4)
    ImageView ivCompany4;
    @BindView(R.id.iv_company5)
    ImageView ivCompany5;
    @BindView(R.id.iv_company6)
    ImageView ivCompany6;
    @BindView(R.id.rv_company)
    RecyclerView rvCompany;
    @BindView(R.id.view_home_company)
    LinearLayout viewHomeCompany;
    @BindView(R.id.rv_flash_time)
    RecyclerView rvFlashTime;
    @BindView(R.id.tv_flash_day)
    TextView tvFlashDay;
    @BindView(R.id.tv_flash_time)
    TextView tvFlashTime;
    @BindView(R.id.tv_flash_hour)
    TextView tvFlashHour;
    @BindView(R.id.tv_flash_minute)
    TextView tvFlashMinute;
    @BindView(R.id.tv_flash_second)
    TextView tvFlashSecond;
    @BindView(R.id.tv_flash_ms)
    TextView tvFlashMs;
    @BindView(R.id.rv_flash)
    RecyclerView rvFlash;
    @BindView(R.id.view_home_flash)
    LinearLayout viewHomeFlash;
    @BindView(R.id.recommend_banner)
    Banner recommendBanner;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.view_home_recommend)
    LinearLayout viewHomeRecommend;

    private TopLineMarqueeAdapter topLineAdapter;
    private HomeGridAdapter subjectAdapter;
    private HomeFlashTimeAdapter flashTimeAdapter;
    private FlashAdapter flashAdapter;
    private HomeGoodsAdapter companyGoodsAdapter;
    private HomeGoodsAdapter recommendGoodsAdapter;

    private TextView noMoreDataView;


    /**
     * Handle of the one running countdown timer; startCountdown disposes it before starting
     * another, so two timers never write to the same countdown labels.
     */
    private Disposable countdownDisposable;
    //闪购提醒
    private FlashBean.RecordsBean noticeItemBean;


    /**
     * Index of the session judged to be running, in the list passed to showFlashConfigs. A tapped
     * tab at or before this index counts down to its end; a later tab counts down to its start.
     */
    private int currentFlashIndex = 0;
    /**
     * Session the flash section currently shows. It must be set before loadFlash is requested,
     * because showFlash reads its times to pick the sale stage.
     */
    private FlashConfigBean currentFlashConfig;
    /**
     * Milliseconds from the moment startCountdown ran to the target time. This is captured once,
     * and each tick subtracts the time elapsed since then.
     */
    private long countdownMillis;
    /**
     * Fields that hold the last tick's split of the remaining time. They are rewritten on every
     * tick.
     */
    private long countdownDays = 0;
    private long countdownHours = 0;
    private long countdownMinutes = 0;
    private long countdownSeconds = 0;
    private long countdownMilliseconds = 0;
    /**
     * Pads values to two digits, so 5 shows as "05" and 12 as "12".
     */
    private DecimalFormat timeFormatter = new DecimalFormat("00");

    /**
     * Class tiles from the last index reply. onViewClicked reads it with the same bounds
     * showCompanyMust used to fill the six tiles.
     */
    private List<IndexBean.ItemClsListBean> companyClassList = new ArrayList<>();
    /**
     * Class chosen by the latest tile tap. It is reset to null on every click so an empty tile
     * cannot reuse an earlier choice.
     */
    private IndexBean.ItemClsListBean selectedCompanyClass = null;

    /**
     * Page of recommended goods last requested. It is 1 after a refresh and grows by one on each
     * load-more.
     */
    private int pageNumber = 1;
    /**
     * Image loader for the top banner. Each image is drawn with corner radius 11 and a
     * placeholder, and its click routes the banner's link. The analytics event name joins "banner"
     * with the position that showIndex stores, for example "banner0" for the first slide.
     */
    private ImageLoader bannerImageLoader = new ImageLoader() {
        @Override
        public void displayImage(Context context, Object o, ImageView view) {
            displayBanner(context, o, view);
        }

        public void displayBanner(Context context, Object o, ImageView imageView) {
            // Banners built with this loader are given BannerListBean items, so the cast holds for
            // the lists passed to setImages below.
            IndexBean.BannerListBean bean = (IndexBean.BannerListBean) o;
            ImageLoader2.loadRounded(context, bean.getImgUrl(), imageView, 11, R.mipmap.default_goods_img1);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DeepLinkRouter.route(v.getContext(), bean.getLinkUrl());
                    MobclickAgent.onEvent(DefaultFragment.this.context, "banner" + bean.getPosition());
                }
            });
        }
    };
    /**
     * Loader shared by the company and recommend banners. It draws images the same way as the top
     * banner, but it reports the fixed event "banner" with the banner name as the label instead of
     * a position.
     */
    private ImageLoader companyBannerImageLoader = new ImageLoader() {
        @Override
        public void displayImage(Context context, Object o, ImageView view) {
            displayBanner(context, o, view);
        }

        public void displayBanner(Context context, Object o, ImageView imageView) {
            IndexBean.BannerListBean bean = (IndexBean.BannerListBean) o;
            ImageLoader2.loadRounded(context, bean.getImgUrl(), imageView, 11, R.mipmap.default_goods_img1);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DeepLinkRouter.route(v.getContext(), bean.getLinkUrl());
                    MobclickAgent.onEvent(DefaultFragment.this.context, "banner", bean.getBannerName());
                }
            });
        }
    };

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to the protected factory below. The many casts of presenter to HomePresenter
        // depend on that factory's return type.
        return createHomePresenter();
    }

    public static DefaultFragment newInstance() {
        return new DefaultFragment();
    }

    protected HomePresenter createHomePresenter() {
        return new HomePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_default;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .flymeOSStatusBarFontColor(R.color.white)
                .keyboardEnable(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appColor)
                .init();
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);

        // Every banner is the screen width minus 20 dp, with a height in a 150:355 ratio. For
        // example, a 1080 px wide screen at 3x density gives a width of 1080 − 60 = 1020 and a
        // height of 1020 × 150 / 355 = 430 after integer division.
        int bannerWidth = DensityUtils.getScreenWidth() - DensityUtils.dp2px(20.0F);
        int bannerHeight = bannerWidth * 150 / 355;
        ViewGroup.LayoutParams bannerParams = banner.getLayoutParams();
        bannerParams.width = bannerWidth;
        bannerParams.height = bannerHeight;
        banner.setLayoutParams(bannerParams);
        ViewGroup.LayoutParams companyBannerParams = companyBanner.getLayoutParams();
        companyBannerParams.width = bannerWidth;
        companyBannerParams.height = bannerHeight;
        companyBanner.setLayoutParams(companyBannerParams);
        ViewGroup.LayoutParams recommendBannerParams = recommendBanner.getLayoutParams();
        recommendBannerParams.width = bannerWidth;
        recommendBannerParams.height = bannerHeight;
        recommendBanner.setLayoutParams(recommendBannerParams);

        banner.setImageLoader(bannerImageLoader);
        companyBanner.setImageLoader(this.companyBannerImageLoader);
        recommendBanner.setImageLoader(this.companyBannerImageLoader);

        subjectAdapter = new HomeGridAdapter(context, new ArrayList<>());
        // These lists sit inside the NestedScrollView. Each layout manager refuses vertical
        // scrolling so the outer view handles it, and the quick-entry grid shows five columns.
        rvSubject.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvSubject.setAdapter(subjectAdapter);

        flashTimeAdapter = new HomeFlashTimeAdapter(context, new ArrayList<>());
        rvFlashTime.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvFlashTime.setAdapter(flashTimeAdapter);

        flashAdapter = new FlashAdapter(context, new ArrayList<>());
        rvFlash.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvFlash.setAdapter(flashAdapter);

        companyGoodsAdapter = new HomeGoodsAdapter(context, new ArrayList<>());
        // The company goods and recommended goods are two-column staggered grids that do not
        // scroll on their own.
        rvCompany.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvCompany.setAdapter(companyGoodsAdapter);

        recommendGoodsAdapter = new HomeGoodsAdapter(context, new ArrayList<>());
        rvRecommend.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvRecommend.setAdapter(recommendGoodsAdapter);

        // Footer that shows when the last page of recommended goods has arrived; showGoodsList
        // toggles it.
        noMoreDataView = addNoMoreFooter(recommendGoodsAdapter);
        // Starts the refresh animation, which fires the refresh listener set in setListeners and
        // so makes the first initData call.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setListeners() {
        super.setListeners();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads every section, then posts a MessageEvent of type 15 on the default
                // EventBus for any subscribers.
                initData();
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setType(15);
                EventBus.getDefault().post(messageEvent);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Ends the load-more animation after 1000 ms whether or not a reply has come. The
                // page number is bumped before the request, so showGoodsList sees a page above 1
                // and appends.
                refreshLayout.finishLoadMore(1000);
                pageNumber++;
                ((HomePresenter) presenter).loadFlashGoods(pageNumber);
            }
        });

        subjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IndexBean.QuickEntryListBean bean = (IndexBean.QuickEntryListBean) adapter.getItem(position);
                DeepLinkRouter.route(context, bean.getLinkUrl());
                MobclickAgent.onEvent(context, "quick_entry" + position);
            }
        });
        flashTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The last entry is the empty "more" item appended in showFlashConfigs, so it
                // opens the full flash screen. Any other entry switches sessions.
                if (position < adapter.getItemCount() - 1) {
                    currentFlashConfig = (FlashConfigBean) adapter.getItem(position);
                    // Sessions up to the running one count down to their end (type 1), and later
                    // ones count down to their start (type 2). For example, with currentFlashIndex
                    // 1, tapping tab 0 or 1 gives type 1 and tab 2 gives type 2.
                    if (position <= currentFlashIndex) {
                        startCountdown(1);
                    } else {
                        startCountdown(2);
                    }
                    // The new config is stored before loadFlash is requested, so showFlash judges
                    // the stage from the tapped session.
                    flashTimeAdapter.setSelectedPosition(position);
                    ((HomePresenter) presenter).loadFlash(currentFlashConfig.getId());
                } else {
                    openActivity(FlashActivity.class);
                }
            }
        });
        flashAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FlashBean.RecordsBean bean = (FlashBean.RecordsBean) adapter.getItem(position);

                Bundle bundle = new Bundle();
                bundle.putString("GOODS_ID", bean.getItemId());
                bundle.putString("SPEC_ID", bean.getItemSpecConfigId());
                openActivity(GoodsDetailActivity.class, bundle);
            }
        });
        flashAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FlashBean.RecordsBean bean = (FlashBean.RecordsBean) adapter.getItem(position);

                int viewId = view.getId();
                switch (viewId) {
                    // Tapping the flash block inside a row opens goods detail with the same extras
                    // as tapping the row itself.
                    case R.id.ll_flash: {
                        Bundle bundle = new Bundle();
                        bundle.putString("GOODS_ID", bean.getItemId());
                        bundle.putString("SPEC_ID", bean.getItemSpecConfigId());
                        openActivity(GoodsDetailActivity.class, bundle);
                    }
                    break;
                    case R.id.ll_notice: {
                        // The success callbacks act on the item tapped here, wherever it sits
                        // when the reply comes back.
                        noticeItemBean = bean;
                        ((HomePresenter) presenter).loadFlashNotice(bean.getFlashConfigId(), bean.getItemSpecConfigId());
                    }
                    break;
                    // Cancels the reminder by the notice id stored on the item. onNoticeAckSuccess
                    // then clears that id on the remembered item.
                    case R.id.tv_cancel_notice: {
                        noticeItemBean = bean;
                        ((HomePresenter) presenter).loadNoticeAck(bean.getNoticeId());
                    }
                    break;
                }
            }
        });

        companyGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsBean bean = (GoodsBean) adapter.getItem(position);

                Bundle bundle = new Bundle();
                bundle.putString("GOODS_ID", bean.getId());
                bundle.putString("SPEC_ID", bean.getItemSpecConfigId());
                openActivity(GoodsDetailActivity.class, bundle);
            }
        });
        recommendGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsBean bean = (GoodsBean) adapter.getItem(position);

                Bundle bundle = new Bundle();
                bundle.putString("GOODS_ID", bean.getId());
                bundle.putString("SPEC_ID", bean.getItemSpecConfigId());
                openActivity(GoodsDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void initData() {
        // Runs on every pull-to-refresh, including the automatic one from bindViews.
        super.initData();

        // The flash section stays hidden until showFlash receives a non-empty record list.
        viewHomeFlash.setVisibility(View.GONE);

        // Resets paging so the goods reply replaces the recommended list instead of appending to
        // it.
        pageNumber = 1;
        ((HomePresenter) presenter).loadIndex();
        ((HomePresenter) presenter).loadTopLine();
        ((HomePresenter) presenter).loadFlashConfigs();
        ((HomePresenter) presenter).loadFlashGoods(pageNumber);
        // Closes the refresh header after 3000 ms even if no reply arrives. showIndex closes it
        // sooner, after 1000 ms, once the index data is shown.
        refreshLayout.finishRefresh(3000);
    }

    @Override
    public void showIndex(IndexBean result) {
        // 首页Banner
        List<IndexBean.BannerListBean> topBannerList = result.getTop_banner().getBannerList();
        // Stores each slide's index on the bean. The top banner loader uses it to build per-slide
        // analytics event names.
        for (int i = 0; i < topBannerList.size(); i++) {
            topBannerList.get(i).setPosition(i);
        }
        banner.setImages(topBannerList);
        banner.start();
        // 快捷入口
        subjectAdapter.setNewData(result.getQuick_entry().getQuickEntryList());
        // 企业必备
        showCompanyMust(result);
        // 推荐爆款
        showHomeBanner(result);

        refreshLayout.finishRefresh(1000);
    }

    private void showCompanyMust(IndexBean result) {
        // The company banner images use the shared company loader set in bindViews.
        List<IndexBean.BannerListBean> bannerList = result.getCompany_must().getBannerList();
        companyBanner.setImages(bannerList);
        companyBanner.start();

        companyClassList = result.getCompany_must().getItemClsList();
        // Fills at most six tiles in list order; extra classes are ignored. With fewer than six,
        // the remaining tiles get no new image, and tapping them opens nothing because
        // onViewClicked checks the same bounds. The first two tiles use one placeholder and the
        // last four use another.
        if (companyClassList.size() > 0) {
            ImageLoader2.loadRounded(context, companyClassList.get(0).getImgUrl(), ivCompany1, 3, R.mipmap.default_goods_img1);
        }
        if (companyClassList.size() > 1) {
            ImageLoader2.loadRounded(context, companyClassList.get(1).getImgUrl(), ivCompany2, 3, R.mipmap.default_goods_img1);
        }
        if (companyClassList.size() > 2) {
            ImageLoader2.loadRounded(context, companyClassList.get(2).getImgUrl(), ivCompany3, 3, R.mipmap.default_goods_img2);
        }
        if (companyClassList.size() > 3) {
            ImageLoader2.loadRounded(context, companyClassList.get(3).getImgUrl(), ivCompany4, 3, R.mipmap.default_goods_img2);
        }
        if (companyClassList.size() > 4) {
            ImageLoader2.loadRounded(context, companyClassList.get(4).getImgUrl(), ivCompany5, 3, R.mipmap.default_goods_img2);
        }
        if (companyClassList.size() > 5) {
            ImageLoader2.loadRounded(context, companyClassList.get(5).getImgUrl(), ivCompany6, 3, R.mipmap.default_goods_img2);
        }

        List<GoodsBean> itemList = result.getCompany_must().getItemList();
        companyGoodsAdapter.setNewData(itemList);
    }

    /**
     * Despite its name, this fills only the recommend banner, using the home_banner list from the
     * index reply.
     */
    private void showHomeBanner(IndexBean result) {
        List<IndexBean.BannerListBean> bannerList = result.getHome_banner().getBannerList();
        recommendBanner.setImages(bannerList);
        recommendBanner.start();
    }

    @Override
    public void showTopLine(TopLineBean result) {
        // The marquee adapter is created once. Later replies reuse the same object with the new
        // records and set it on the view again before flipping restarts.
        if (topLineAdapter == null) {
            topLineAdapter = new TopLineMarqueeAdapter(result.getRecords(), context);
            xmvTopLine.setAdapter(topLineAdapter);
        } else {
            topLineAdapter.setData(result.getRecords());
            xmvTopLine.setAdapter(topLineAdapter);
        }
        xmvTopLine.startFlipping();
    }

    @Override
    public void showFlashConfigs(List<FlashConfigBean> result) {
        // Each reply starts again from the first session before the running one is searched for.
        currentFlashIndex = 0;
        // With one session, the tab strip is hidden and the countdown always runs to that
        // session's end. With zero sessions nothing is started or requested, so the flash section
        // stays hidden as initData left it.
        if (result.size() == 1) {
            currentFlashConfig = result.get(0);
            startCountdown(1);
            rvFlashTime.setVisibility(View.GONE);
            ((HomePresenter) presenter).loadFlash(currentFlashConfig.getId());
        } else if (result.size() > 1) {
            rvFlashTime.setVisibility(View.VISIBLE);
            boolean flashStarted = false;
            // Walks from the last session back to the first and stops at the first one that has an
            // empty start time or a start time already passed. For example, with sessions starting
            // at 10:00, 14:00 and 20:00 and the time now 15:00, i = 2 fails, i = 1 matches, so
            // index 1 is running and counts to its end. If none match, index 0 is used and counts
            // to its start.
            for (int i = result.size() - 1; i >= 0; i--) {
                String startTime = result.get(i).getStartTime();
                if (TextUtils.isEmpty(startTime)) {
                    currentFlashIndex = i;
                    flashStarted = true;
                    break;
                } else {
                    Date itemDate = DateUtils.parseDate(startTime, "yyyy-MM-dd HH:mm:ss");
                    if (new Date().getTime() > itemDate.getTime()) {
                        currentFlashIndex = i;
                        flashStarted = true;
                        break;
                    }
                }
            }
            currentFlashConfig = result.get(currentFlashIndex);
            startCountdown(flashStarted ? 1 : 2);
            // trailing empty entry acts as the "more" button
            result.add(new FlashConfigBean());
            // The running index is passed to the adapter before the data, so the strip marks it on
            // first draw.
            flashTimeAdapter.setCurrentPosition(currentFlashIndex);
            flashTimeAdapter.setNewData(result);
            ((HomePresenter) presenter).loadFlash(currentFlashConfig.getId());
        }
    }

    @Override
    public void showFlash(FlashBean result) {
        // A null or empty record list hides the whole flash section.
        if (result.getRecords() == null || result.getRecords().size() == 0) {
            viewHomeFlash.setVisibility(View.GONE);
        } else {
            viewHomeFlash.setVisibility(View.VISIBLE);

            String startTime = currentFlashConfig.getStartTime();
            String endTime = currentFlashConfig.getEndTime();
            // Sets the stage from the current time: 0 once the end is reached, 1 while strictly
            // after the start and up to the end, and 2 before or at the start. If either time is
            // empty, the stage already on the config is kept.
            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                Date startDate = DateUtils.parseDate(startTime, "yyyy-MM-dd HH:mm:ss");
                Date endDate = DateUtils.parseDate(endTime, "yyyy-MM-dd HH:mm:ss");
                Date currentDate = new Date();
                if (currentDate.getTime() >= endDate.getTime()) {
                    currentFlashConfig.setFalshType(0);
                } else if (currentDate.getTime() > startDate.getTime() && currentDate.getTime() <= endDate.getTime()) {
                    currentFlashConfig.setFalshType(1);
                } else {
                    currentFlashConfig.setFalshType(2);
                }
            }

            flashAdapter.setFlashStage(currentFlashConfig.getFalshType());
            flashAdapter.setNewData(result.getRecords());
        }
    }

    @Override
    public void showGoodsList(GoodsListBean result) {
        // Page 1 replaces the list, and later pages append to it.
        if (pageNumber == 1) {
            recommendGoodsAdapter.setNewData(result.getRecords());
        } else {
            recommendGoodsAdapter.addData(result.getRecords());
        }
        refreshLayout.finishLoadMore();
        recommendGoodsAdapter.loadMoreComplete();
        // When the reply's current page reaches the page count, the footer is shown and load-more
        // is turned off. For example, current 3 of 3 pages stops paging, while 2 of 3 keeps it on.
        if (result.getCurrent() >= result.getPages()) {
            noMoreDataView.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(false);
        } else {
            noMoreDataView.setVisibility(View.GONE);
            refreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void showFlashNotice(FlashNoticeBean result) {
        // This updates the item saved at click time and redraws its row if it is still listed.
        FlashBean.RecordsBean bean = noticeItemBean;
        // The new notice id is stored on the item so a later cancel tap can send it to
        // loadNoticeAck.
        bean.setNoticeId(result.getId());

        // The item's position is searched again because the list may have been replaced since the
        // tap; a negative result means the item is gone and nothing is redrawn.
        int position = flashAdapter.getData().indexOf(bean);
        if (position >= 0) {
            flashAdapter.notifyItemChanged(position);
        }
        showToast("订阅提醒通知成功");
    }

    @Override
    public void onNoticeAckSuccess() {
        FlashBean.RecordsBean bean = noticeItemBean;
        // The stored notice id is cleared and the row is redrawn if the item is still listed,
        // mirroring showFlashNotice.
        bean.setNoticeId("");

        int position = flashAdapter.getData().indexOf(bean);
        if (position >= 0) {
            flashAdapter.notifyItemChanged(position);
        }
        showToast("取消提醒通知成功");
    }

    /**
     * Counts down to currentFlashConfig's end when falshType is 1 and to its start otherwise. The
     * label text switches to match.
     */
    private void startCountdown(int falshType) {
        if (currentFlashConfig == null) {
            return;
        }

        // The old timer is stopped before the time checks, so a config with no usable time leaves
        // the labels frozen at their last values rather than running two timers.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        if (falshType == 1) {
            if (TextUtils.isEmpty(currentFlashConfig.getEndTime())) {
                return;
            }
            Date endDate = DateUtils.parseDate(currentFlashConfig.getEndTime());
            // Can be negative if the target has already passed. The clamp in onNext then shows
            // zeros.
            countdownMillis = endDate.getTime() - new Date().getTime();
            tvFlashTime.setText("距结束");
        } else {
            if (TextUtils.isEmpty(currentFlashConfig.getStartTime())) {
                return;
            }
            Date startDate = DateUtils.parseDate(currentFlashConfig.getStartTime());
            countdownMillis = startDate.getTime() - new Date().getTime();
            tvFlashTime.setText("距开始");
        }

        // Emits 0, 1, 2, … every 100 ms with no end, and each value is handled on the main thread
        // because it updates TextViews.
        Observable.interval(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Kept both here, so the next startCountdown can stop it, and in the base
                        // class through addDisposable.
                        countdownDisposable = d;
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        // Ticks that arrive after the fragment has lost its context are skipped
                        // without touching the views.
                        if (context == null) {
                            return;
                        }

                        // Ticks arrive every 100 ms, so tick n has used 100*n ms of the remaining
                        // time. For example, 90,061,500 ms splits into 1 day, 1 hour, 1 minute, 1
                        // second and 5 in the tenths slot. Past the target it stays at zero.
                        long temp = Math.max(0, countdownMillis - 100 * aLong);
                        countdownDays = temp / (24 * 60 * 60 * 1000);
                        countdownHours = (temp % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
                        countdownMinutes = (temp % (60 * 60 * 1000)) / (60 * 1000);
                        countdownSeconds = (temp % (60 * 1000)) / 1000;
                        countdownMilliseconds = (temp % 1000) / 100;

                        tvFlashDay.setText(timeFormatter.format(countdownDays));
                        tvFlashHour.setText(timeFormatter.format(countdownHours));
                        tvFlashMinute.setText(timeFormatter.format(countdownMinutes));
                        tvFlashSecond.setText(timeFormatter.format(countdownSeconds));
                        // The tenths of a second show as one unpadded digit, from 0 to 9.
                        tvFlashMs.setText(String.valueOf(countdownMilliseconds));
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Marquee flipping and banner autoplay run only while the fragment is started; onStop
        // pauses all four.
        xmvTopLine.startFlipping();
        banner.startAutoPlay();
        companyBanner.startAutoPlay();
        recommendBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        xmvTopLine.stopFlipping();
        banner.stopAutoPlay();
        companyBanner.stopAutoPlay();
        recommendBanner.stopAutoPlay();
    }

    @OnClick({R.id.iv_top_line, R.id.iv_flash, R.id.iv_company1, R.id.iv_company2,
            R.id.iv_company3, R.id.iv_company4, R.id.iv_company5, R.id.iv_company6})
    public void onViewClicked(View view) {
        // A tile with no class behind it opens nothing (not the class tapped before).
        selectedCompanyClass = null;
        switch (view.getId()) {
            // The headline and flash icons open their full-list screens. The six company tiles
            // open the class screen with the tapped class's parent id as CLASS_ID.
            case R.id.iv_top_line: {
                openActivity(TopLineActivity.class);
            }
            break;
            case R.id.iv_flash: {
                openActivity(FlashActivity.class);
            }
            break;
            case R.id.iv_company1: {
                if (companyClassList.size() > 0) {
                    selectedCompanyClass = companyClassList.get(0);
                }
                if (selectedCompanyClass != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("CLASS_ID", selectedCompanyClass.getParentId());
                    openActivity(ClassActivity.class, bundle);
                }
            }
            break;
            case R.id.iv_company2: {
                if (companyClassList.size() > 1) {
                    selectedCompanyClass = companyClassList.get(1);
                }
                if (selectedCompanyClass != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("CLASS_ID", selectedCompanyClass.getParentId());
                    openActivity(ClassActivity.class, bundle);
                }
            }
            break;
            case R.id.iv_company3: {
                if (companyClassList.size() > 2) {
                    selectedCompanyClass = companyClassList.get(2);
                }
                if (selectedCompanyClass != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("CLASS_ID", selectedCompanyClass.getParentId());
                    openActivity(ClassActivity.class, bundle);
                }
            }
            break;
            case R.id.iv_company4: {
                if (companyClassList.size() > 3) {
                    selectedCompanyClass = companyClassList.get(3);
                }
                if (selectedCompanyClass != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("CLASS_ID", selectedCompanyClass.getParentId());
                    openActivity(ClassActivity.class, bundle);
                }
            }
            break;
            case R.id.iv_company5: {
                if (companyClassList.size() > 4) {
                    selectedCompanyClass = companyClassList.get(4);
                }
                if (selectedCompanyClass != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("CLASS_ID", selectedCompanyClass.getParentId());
                    openActivity(ClassActivity.class, bundle);
                }
            }
            break;
            case R.id.iv_company6: {
                if (companyClassList.size() > 5) {
                    selectedCompanyClass = companyClassList.get(5);
                }
                if (selectedCompanyClass != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("CLASS_ID", selectedCompanyClass.getParentId());
                    openActivity(ClassActivity.class, bundle);
                }
            }
            break;
        }
    }
}
