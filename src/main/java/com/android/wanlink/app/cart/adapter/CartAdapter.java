/*
 * Binds cart rows and runs live countdowns for the flash-sale rows among them. bindCart chooses
 * each row's displayed price from the user's VIP class and any running discount window, and stores
 * it in item.price. For a flash row it also registers a Countdown in flashItems, keyed by layout
 * position. The first flash row starts one shared one-second RxJava interval, which rewrites every
 * registered countdown text on the main thread. setNewData and cancelCountdown stop that timer and
 * empty the map. A shared SlideManager coordinates the swipe-to-reveal delete menus across rows.
 */
package com.android.wanlink.app.cart.adapter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.CartListBean;
import com.android.wanlink.manager.UserManager;
import com.android.wanlink.util.DateUtils;
import com.android.wanlink.util.ImageLoader2;
import com.android.wanlink.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.d.lib.slidelayout.SlideLayout;
import com.d.lib.slidelayout.SlideManager;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * @Description: 购物车商品列表
 */
public class CartAdapter extends BaseQuickAdapter {
    /**
     * One manager serves all rows, so it can close other rows' menus when one row's slide menu is
     * touched.
     */
    private SlideManager slideManager;
    private Context context;
    /**
     * Subscription of the countdown interval. A non-null value means a timer is running, which
     * startCountdown checks so it never starts a second one.
     */
    private Disposable timerDisposable;
    /**
     * Pads hours, minutes and seconds to two digits, e.g. 5 becomes 05.
     */
    private DecimalFormat timeFormat = new DecimalFormat("00");

    public CartAdapter(Context context, @Nullable List<CartListBean> data) {
        super(R.layout.item_cart, data);
        this.context = context;
        slideManager = new SlideManager();
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindCart(helper, (CartListBean) item);
    }

    protected void bindCart(final BaseViewHolder helper, final CartListBean item) {
        ImageLoader2.loadRoundedWithDefault(context, item.getPicUrl(), helper.getView(R.id.icon), 3);
        helper.setText(R.id.name, item.getItemName());
        helper.setText(R.id.et_num, item.getAmount());
        helper.setText(R.id.tv_spec, item.getSpecItemName());

        String vipClassId = UserManager.getInstance().getVipClassId();
        // The rebate label is hidden on every bind. It is shown only for VIP class "01" with a
        // positive maximum earning, and a non-numeric value makes parseDouble throw.
        helper.getView(R.id.rebate).setVisibility(View.GONE);
        if ("01".equals(vipClassId)) {
            if (!TextUtils.isEmpty(item.getMaxMakeMoney()) && Double.parseDouble(item.getMaxMakeMoney()) > 0) {
                helper.getView(R.id.rebate).setVisibility(View.VISIBLE);
                helper.setText(R.id.rebate, "最高赚 ¥" + item.getMaxMakeMoney());
            }
        }
        // Only status "1" hides the cover overlay. Any other status, including null, shows it.
        if ("1".equals(item.getStatus())) {
            helper.getView(R.id.cover).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.cover).setVisibility(View.VISIBLE);
        }

        if (item.isCheck) {
            helper.setImageResource(R.id.iv_check, R.mipmap.checked);
        } else {
            helper.setImageResource(R.id.iv_check, R.mipmap.unchecked);
        }
        // This layout position is the key for the row's countdown in flashItems.
        final int position = helper.getLayoutPosition();
        // Clears flash state and hides the flash row on every bind, since both the item and a
        // reused view may carry them from before.
        item.isFlash = false;
        helper.getView(R.id.rl_flash).setVisibility(View.GONE);
        //价格处理
        String price = item.getScVipPrice1();
        // The default price is getScVipPrice1. Any VIP class other than "00" switches to
        // getScVipPrice2, and a running flash sale overrides that with getDiscountPrice.
        if (!"00".equals(vipClassId)) {
            price = item.getScVipPrice2();
            String discountBeginTime = item.getDiscountBeginTime();
            String discountEndTime = item.getDiscountEndTime();
            if (!TextUtils.isEmpty(discountBeginTime) && !TextUtils.isEmpty(discountEndTime)) {
                Date date1 = DateUtils.parseDate(discountBeginTime, "yyyy-MM-dd HH:mm:ss");
                Date date2 = DateUtils.parseDate(discountEndTime, "yyyy-MM-dd HH:mm:ss");
                Date date3 = new Date();
                // The window excludes its start time and includes its end time. Both times are
                // parsed with the yyyy-MM-dd HH:mm:ss pattern.
                if (date3.getTime() > date1.getTime() && date3.getTime() <= date2.getTime()) {//开始活动时间
                    // Both counts must parse as integers and be positive for the flash price to
                    // apply. A non-numeric value throws NumberFormatException.
                    int i = Integer.parseInt(item.getActivityMemberLimit());
                    int j = Integer.parseInt(item.getDiscountQty());
                    if (i > 0 && j > 0) {
                        price = item.getDiscountPrice();
                        item.isFlash = true;
                        helper.getView(R.id.rl_flash).setVisibility(View.VISIBLE);
                        // Splits the remaining time into whole days, hours, minutes and seconds.
                        // E.g. 90,061,000 ms gives 1 天 01 : 01 : 01.
                        long cha = date2.getTime() - date3.getTime();
                        long day = cha / (24 * 60 * 60 * 1000);
                        long hour = (cha / (60 * 60 * 1000) - day * 24);
                        long min = ((cha / (60 * 1000)) - day * 24 * 60 - hour * 60);
                        long s = (cha / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
                        // Writes the first text here so the row is filled before the next timer
                        // tick.
                        helper.setText(R.id.flash, "仅剩" + j + "件，" + day + " 天 " + timeFormat.format(hour) + " : " + timeFormat.format(min) + " : " + timeFormat.format(s) + "后结束");
                        TextView flashView = helper.getView(R.id.flash);
                        Countdown countdown = new Countdown();
                        countdown.countdownView = flashView;
                        // Holds the absolute end time. The ticker subtracts the current time from
                        // it.
                        countdown.endMillis = date2.getTime();
                        countdown.qty = item.getDiscountQty();
                        // An entry left by another position that still writes into this reused
                        // view is dropped.
                        Iterator<Map.Entry<Integer, Countdown>> viewIterator = flashItems.entrySet().iterator();
                        while (viewIterator.hasNext()) {
                            if (viewIterator.next().getValue().countdownView == flashView) {
                                viewIterator.remove();
                            }
                        }
                        if (flashItems.containsKey(position)) {
                            flashItems.remove(position);
                        }
                        flashItems.put(position, countdown);
                        // Starts the shared timer if none is running. Later flash rows only add
                        // entries to the map.
                        startCountdown();
                    }
                }
            }
        }
        item.price = price;
        // A row that is not a flash row drops its entry, so the timer stops writing into its view.
        if (!item.isFlash && flashItems.containsKey(position)) {
            flashItems.remove(position);
        }
        ((TextView) helper.getView(R.id.tv_price)).setText(StringUtils.formatPrice("¥" + price, 12, 18));
        final SlideLayout view = helper.getView(R.id.slideLayout);
        // Restores this item's saved open state without animation, since a reused view may have
        // been open for another item.
        view.setOpen(item.isOpen, false);
        view.setOnStateChangeListener(new SlideLayout.OnStateChangeListener() {
            @Override
            public void onStateChanged(SlideLayout menu, boolean isOpen) {
                item.isOpen = isOpen;
                slideManager.onChange(menu, isOpen);
            }

            @Override
            public boolean onInterceptTouchEvent(SlideLayout menu) {
                // Lets the manager close other open menus. Its result decides whether this layout
                // intercepts the touch.
                return slideManager.closeAll(menu);
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping an open row closes its menu instead of leaving it revealed.
                if (view.isOpen()) {
                    view.close();
                }
            }
        });
        helper.getView(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.close();
            }
        });
//         点击事件
        helper.addOnClickListener(R.id.iv_check);
        helper.addOnClickListener(R.id.btn_delete);
        helper.addOnClickListener(R.id.icon);
        helper.addOnClickListener(R.id.ll_goods);
        helper.addOnClickListener(R.id.rl_spec);
        helper.addOnClickListener(R.id.iv_minus);
        helper.addOnClickListener(R.id.iv_plus);
    }

    /**
     * Countdowns by adapter layout position. Both bindCart and the timer's main-thread ticks read
     * and write this map, all on the main thread.
     */
    private Map<Integer, Countdown> flashItems = new HashMap<>();

    /**
     * One running countdown: the TextView it writes, the absolute end time in epoch milliseconds,
     * and the remaining quantity shown in the text.
     */
    static class Countdown {
        public TextView countdownView;
        public long endMillis;
        public String qty;
    }

    @Override
    public void setNewData(@Nullable List data) {
        // Stops the timer before the list changes, since the stored positions refer to the old
        // data.
        cancelCountdown();
        super.setNewData(data);
    }

    public void cancelCountdown() {
        // Acts only while a timer is live. It clears the map, disposes the subscription and resets
        // the field, so the next flash row starts a fresh interval.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            flashItems.clear();
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    private void startCountdown() {
        if (timerDisposable != null) {
            return;
        }
        // Interval ticks arrive on a background scheduler. observeOn moves them to the main
        // thread, where the TextViews are written.
        Observable
                .interval(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Set during subscribe, before any tick, so the null check in
                        // startCountdown already sees it on the next call.
                        timerDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        updateCountdowns(aLong);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }

                    public void updateCountdowns(@NonNull Long aLong) {
                        Iterator<Map.Entry<Integer, Countdown>> iterator = flashItems.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<Integer, Countdown> next = iterator.next();
                            int position = next.getKey();
                            // Entries for positions at or beyond the current item count are
                            // removed. For the others, once the end time has passed the last text
                            // stays as it was and the entry is kept.
                            if (position < getItemCount()) {
                                Countdown countdown = next.getValue();
                                // Remaining time is recomputed from the wall clock on every tick,
                                // so a delayed tick does not shift the countdown.
                                long cha = countdown.endMillis - System.currentTimeMillis();
                                if (cha > 0) {
                                    long day = cha / (24 * 60 * 60 * 1000);
                                    long hour = (cha / (60 * 60 * 1000) - day * 24);
                                    long min = ((cha / (60 * 1000)) - day * 24 * 60 - hour * 60);
                                    long s = (cha / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
                                    String flash = "仅剩" + countdown.qty + "件，" + day + " 天 " + timeFormat.format(hour) + " : " + timeFormat.format(min) + " : " + timeFormat.format(s) + "后结束";
                                    countdown.countdownView.setText(flash);
                                }
                            } else {
                                iterator.remove();
                            }
                        }
                    }
                });
    }
}
