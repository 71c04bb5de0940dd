/*
 * Shows the goods of one flash-sale session at a time, with a horizontal strip of sessions, a
 * paged goods list and a countdown to the session's start or end. setListeners asks the presenter
 * for the sessions. showFlashConfigs then picks the last session, in list order, whose start is
 * empty or already past, starts the countdown and requests a page of goods. showFlash replaces or
 * appends rows depending on the page field. Choosing another session or the empty view's retry
 * resets page to 1 and reloads, while load-more bumps it. The countdown is one RxJava interval
 * whose ticks become day, hour, minute, second and tenth digits, and reminder requests remember
 * their row in noticeItemBean so the reply can redraw it.
 */
package com.android.wanlink.app.home.activity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.FlashBean;
import com.android.wanlink.app.bean.FlashConfigBean;
import com.android.wanlink.app.bean.FlashNoticeBean;
import com.android.wanlink.app.cart.activity.GoodsDetailActivity;
import com.android.wanlink.app.home.adapter.FlashAdapter;
import com.android.wanlink.app.home.adapter.FlashTimeAdapter;
import com.android.wanlink.app.home.presenter.FlashPresenter;
import com.android.wanlink.app.home.view.FlashView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.util.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 闪购商品页
 */
public class FlashActivity extends TitleBarMvpActivity implements FlashView {

    @BindView(R.id.rv_flash_time)
    RecyclerView rvFlashTime;
    @BindView(R.id.tv_flash_time)
    TextView tvFlashTime;
    @BindView(R.id.tv_flash_day)
    TextView tvFlashDay;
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

    private TextView noMoreView;

    private FlashTimeAdapter timeAdapter;
    private FlashAdapter adapter;

    /**
     * Page last requested for selectedConfig; 1 makes showFlash replace the list, any higher value
     * makes it append.
     */
    private int page = 1;
    /**
     * Item whose reminder request was sent last. The reply updates this item wherever it sits
     * then.
     */
    private FlashBean.RecordsBean noticeItemBean;
    /**
     * Index of the session chosen by showFlashConfigs; clicks at or before it count down to their
     * end, clicks after it count down to their start.
     */
    private int currentIndex = 0;

    /**
     * Session whose goods are listed, read by load-more, retry, showFlash and the countdown; it is
     * null until sessions arrive, which is why startCountdown and the retry check it.
     */
    private FlashConfigBean selectedConfig;
    /**
     * Handle of the running countdown, disposed before another starts so only one timer writes the
     * digits.
     */
    private Disposable countdownSubscription;
    /**
     * Milliseconds to the target time when the countdown started; each tick subtracts another 100,
     * and it is negative when the target is already past.
     */
    private long remainingMillis;
    private long days = 0;
    private long hours = 0;
    private long minutes = 0;
    private long seconds = 0;
    private long millis = 0;
    /**
     * Pads to at least two digits, so 5 becomes 05 while 123 stays 123.
     */
    private DecimalFormat timeFormat = new DecimalFormat("00");

    @Override
    protected BasePresenter createPresenter() {
        return createFlashPresenter();
    }

    protected FlashPresenter createFlashPresenter() {
        return new FlashPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flash;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("限时购");

        timeAdapter = new FlashTimeAdapter(context, new ArrayList<>());
        // Sessions sit in a single horizontal row, and vertical scrolling is turned off for this
        // list.
        rvFlashTime.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvFlashTime.setAdapter(timeAdapter);

        adapter = new FlashAdapter(context, new ArrayList<>());
        rvFlash.setLayoutManager(new LinearLayoutManager(context));
        rvFlash.setAdapter(adapter);
        // Retry from the empty view reloads page 1 of the current session and does nothing before
        // a session has been chosen.
        setEmptyView(adapter, R.mipmap.empty_order, "还没有限时购商品", v -> {
            if (selectedConfig != null) {
                page = 1;
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                ((FlashPresenter) presenter).loadFlashSales(selectedConfig.getId(), page);
            }
        });
        // Footer that showFlash makes visible once the last page has loaded.
        noMoreView = addNoMoreFooter(adapter);
    }

    /**
     * Loading the sessions here leads to showFlashConfigs, which picks a session and requests its first
     * page.
     */
    @Override
    public void setListeners() {
        super.setListeners();
        ((FlashPresenter) presenter).loadFlashConfigs();
    }

    @Override
    public void initData() {
        super.initData();
        // 抢购时间点不同的时候，去加载对应那个点的所有商品
        timeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The last item is the blank FlashConfigBean appended in showFlashConfigs, so clicks on
                // it are ignored.
                if (position < adapter.getItemCount() - 1) {
                    selectedConfig = (FlashConfigBean) adapter.getItem(position);
                    // Sessions up to currentIndex count down to their end and later ones to their
                    // start; with currentIndex 2, clicking position 1 shows time to its end and
                    // clicking position 3 shows time to its start.
                    if (position <= currentIndex) {
                        startCountdown(1);
                    } else {
                        startCountdown(2);
                    }
                    timeAdapter.setSelectedPosition(position);

                    // Reset the page before clearing and reloading, so showFlash replaces the
                    // list instead of appending.
                    page = 1;
                    FlashActivity.this.adapter.getData().clear();
                    FlashActivity.this.adapter.notifyDataSetChanged();
                    ((FlashPresenter) presenter).loadFlashSales(selectedConfig.getId(), page);
                }
            }
        });
        // 闪购商品分页加载
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Bumped before the request, so showFlash sees page > 1 and appends.
                page++;
                ((FlashPresenter) presenter).loadFlashSales(selectedConfig.getId(), page);
            }
        }, rvFlash);
        // 商品项点击跳转到详情
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row and tapping its ll_flash child both open the goods detail with the
                // same GOODS_ID and SPEC_ID keys.
                FlashBean.RecordsBean bean = (FlashBean.RecordsBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("GOODS_ID", bean.getItemId());
                bundle.putString("SPEC_ID", bean.getItemSpecConfigId());
                openActivity(GoodsDetailActivity.class, bundle);
            }
        });
        // 点击整行跳转到详情，点击预约、提醒分别做处理
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FlashBean.RecordsBean bean = (FlashBean.RecordsBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ll_flash:
                        Bundle bundle = new Bundle();
                        bundle.putString("GOODS_ID", bean.getItemId());
                        bundle.putString("SPEC_ID", bean.getItemSpecConfigId());
                        openActivity(GoodsDetailActivity.class, bundle);
                        break;
                    case R.id.ll_notice:
                        // Remember the row so showFlashNotice / onRequestSuccess update the
                        // same item.
                        noticeItemBean = bean;
                        ((FlashPresenter) presenter).loadFlashNotice(bean.getFlashConfigId(), bean.getItemSpecConfigId());
                        break;
                    // Cancel sends the stored notice id; onRequestSuccess then clears it on the
                    // same remembered item.
                    case R.id.tv_cancel_notice:
                        noticeItemBean = bean;
                        ((FlashPresenter) presenter).loadNoticeAck(bean.getNoticeId());
                        break;
                }
            }
        });

    }


    /**
     * 刷新抢购时间点
     */
    @Override
    public void showFlashConfigs(List<FlashConfigBean> configs) {
        // With a single session the strip is hidden and the countdown always targets its end; page
        // is used as it stands. An empty list matches neither branch, so nothing is chosen or
        // requested.
        if (configs.size() == 1) {
            selectedConfig = configs.get(0);
            startCountdown(1);
            rvFlashTime.setVisibility(View.GONE);
            ((FlashPresenter) presenter).loadFlashSales(selectedConfig.getId(), page);
        } else if (configs.size() > 1) {
            rvFlashTime.setVisibility(View.VISIBLE);
            currentIndex = 0;
            boolean started = false;
            // The scan runs from the last session back to the first. For starts at 10:00, 12:00
            // and 14:00 seen at 13:00, index 2 is still ahead and index 1 has passed, so
            // currentIndex is 1 and its end is counted down. If none has started, currentIndex
            // stays 0 and the countdown targets the first session's start.
            for (int i = configs.size() - 1; i >= 0; i--) {
                String startTime = configs.get(i).getStartTime();
                if (TextUtils.isEmpty(startTime)) {
                    currentIndex = i;
                    started = true;
                    break;
                }
                Date startDate = DateUtils.parseDate(startTime, "yyyy-MM-dd HH:mm:ss");
                if (new Date().getTime() > startDate.getTime()) {
                    currentIndex = i;
                    started = true;
                    break;
                }
            }
            selectedConfig = configs.get(currentIndex);
            startCountdown(started ? 1 : 2);
            // A blank session is appended to the list passed in, after selectedConfig has been
            // picked; the strip's click handler ignores that last position.
            configs.add(new FlashConfigBean());
            timeAdapter.setCurrentPosition(currentIndex);
            timeAdapter.setNewData(configs);
            ((FlashPresenter) presenter).loadFlashSales(selectedConfig.getId(), page);
        }
    }

    /**
     * 刷新当前抢购时间点的所有商品
     */
    @Override
    public void showFlash(FlashBean bean) {
        // The stage is recomputed only when both times are present; otherwise the stored falshType
        // goes to the adapter unchanged.
        String startTime = selectedConfig.getStartTime();
        String endTime = selectedConfig.getEndTime();
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            Date startDate = DateUtils.parseDate(startTime, "yyyy-MM-dd HH:mm:ss");
            Date endDate = DateUtils.parseDate(endTime, "yyyy-MM-dd HH:mm:ss");
            Date now = new Date();
            // Cases in order: now at or after the end gives 0, strictly after the start up to the
            // end gives 1, and anything else, including now exactly at the start, gives 2.
            if (now.getTime() >= endDate.getTime()) {
                selectedConfig.setFalshType(0); // 抢购已结束
            } else if (now.getTime() > startDate.getTime() && now.getTime() <= endDate.getTime()) {
                selectedConfig.setFalshType(1); // 正在抢购中
            } else {
                selectedConfig.setFalshType(2); // 还未开始抢购
            }
        }
        adapter.setFlashStage(selectedConfig.getFalshType());
        // Page 1 replaces the rows, which covers the first load, a session switch and a retry;
        // later pages append.
        if (page == 1) {
            adapter.setNewData(bean.getRecords());
        } else {
            adapter.addData(bean.getRecords());
        }
        // The load-more spinner is released before deciding whether paging continues.
        adapter.loadMoreComplete();
        // Paging stops when the reply's current page reaches its page count. With current 3 and
        // pages 3 the footer appears and load-more is turned off; with pages 0 the first page
        // already ends it.
        if (bean.getCurrent() >= bean.getPages()) {
            noMoreView.setVisibility(View.VISIBLE);
            adapter.setEnableLoadMore(false);
        } else {
            noMoreView.setVisibility(View.GONE);
            adapter.setEnableLoadMore(true);
        }
    }

    /**
     * 根据抢购状态启动倒计时
     */
    private void startCountdown(int type) {
        // Does nothing without a session. The old timer is disposed even when this call then
        // returns early for a missing time, so the digits keep their last values.
        if (selectedConfig == null) return;
        if (countdownSubscription != null && !countdownSubscription.isDisposed()) {
            countdownSubscription.dispose();
        }
        // Type 1 counts down to the end time, and any other type counts down to the start time.
        if (type == 1) {
            if (TextUtils.isEmpty(selectedConfig.getEndTime())) return;
            Date endDate = DateUtils.parseDate(selectedConfig.getEndTime());
            remainingMillis = endDate.getTime() - new Date().getTime();
            tvFlashTime.setText("距结束");
        } else {
            if (TextUtils.isEmpty(selectedConfig.getStartTime())) return;
            Date startDate = DateUtils.parseDate(selectedConfig.getStartTime());
            remainingMillis = startDate.getTime() - new Date().getTime();
            tvFlashTime.setText("距开始");
        }
        // Ticks 0, 1, 2 and so on every 100 ms, the first after 100 ms, and each tick is moved to
        // the main thread before it touches views. The stream never completes by itself and keeps
        // showing zeros after the time runs out, until it is disposed.
        Observable.interval(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Kept so the next startCountdown can stop this timer; addDisposable also
                        // registers it with the base activity.
                        countdownSubscription = d;
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull Long tick) {
                        onTick(tick);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 每次倒计时更新刷新UI
     */
    public void onTick(@NonNull Long tick) {
        if (context == null) return;
        // Elapsed time is tick times 100 ms, clamped at 0 so a past target shows all zeros. For
        // 90,061,500 ms left this gives days 1, hours 1, minutes 1, seconds 1 and tenths 5, shown
        // as 01 01 01 01 5.
        long allMillis = Math.max(0, remainingMillis - (tick * 100));
        days = allMillis / (24 * 60 * 60 * 1000);
        hours = allMillis % (24 * 60 * 60 * 1000) / (60 * 60 * 1000);
        minutes = allMillis % (60 * 60 * 1000) / (60 * 1000);
        seconds = allMillis % (60 * 1000) / 1000;
        // Only the tenths digit is kept, so this value runs from 0 to 9 and is shown without
        // padding.
        millis = allMillis % 1000 / 100;
        tvFlashDay.setText(timeFormat.format(days));
        tvFlashHour.setText(timeFormat.format(hours));
        tvFlashMinute.setText(timeFormat.format(minutes));
        tvFlashSecond.setText(timeFormat.format(seconds));
        tvFlashMs.setText(String.valueOf(millis));
    }

    @Override
    public void showFlashNotice(FlashNoticeBean bean) {
        // Stores the new notice id on the remembered item and redraws its row if it is still in
        // the list; if the list was reloaded in the meantime, only the object changes.
        noticeItemBean.setNoticeId(bean.getId());
        int position = adapter.getData().indexOf(noticeItemBean);
        if (position >= 0) {
            adapter.notifyItemChanged(position);
        }
        showToast("订阅提醒通知成功");
    }

    @Override
    public void onRequestSuccess() {
        // Clears the notice id to an empty string on the remembered item and redraws its row if it
        // is still listed.
        noticeItemBean.setNoticeId("");
        int position = adapter.getData().indexOf(noticeItemBean);
        if (position >= 0) {
            adapter.notifyItemChanged(position);
        }
        showToast("取消提醒通知成功");
    }

}
