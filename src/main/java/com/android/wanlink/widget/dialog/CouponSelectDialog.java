/*
 * A bottom-style coupon picker: it lists coupons in a paging RecyclerView and reports the choice
 * to an OnCouponSelectListener. setup must run before initView, since initView reads context to
 * build the adapter, layout manager and footer. setCoupons may come before or after initView.
 * Before, it only stores the list and flag for initView. After, it also toggles the footer and
 * load more and replaces the adapter data. Picking a coupon, choosing "unused" or opening the
 * coupon page each dismiss the dialog first.
 */
package com.android.wanlink.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.CouponListBean;
import com.android.wanlink.app.cart.adapter.GoodsCouponAdapter;
import com.android.wanlink.app.user.activity.CouponActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import lib.widget.dialog.BaseDialog;

public class CouponSelectDialog extends BaseDialog {

    private Context context;
    private GoodsCouponAdapter adapter;
    private RecyclerView recyclerView;
    private TextView footerView;
    private OnCouponSelectListener listener;

    /**
     * Starts empty so initView can build the adapter even if setCoupons has not run yet.
     */
    private List<CouponListBean.RecordsBean> coupons = new ArrayList<>();
    private boolean noMoreData = false;

    @Override
    public int getLayoutId() {
        return R.layout.view_count_coupon;
    }

    @Override
    public void initView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        adapter = new GoodsCouponAdapter(context, coupons);
        adapter.setStatus(1);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // Footer shown once every page has been loaded
        footerView = new TextView(context);
        // LayoutParams sizes are in pixels, so the footer is 100 px tall on every screen density.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100);
        footerView.setLayoutParams(layoutParams);
        footerView.setText("没有更多数据了");
        footerView.setTextSize(14);
        footerView.setTextColor(context.getResources().getColor(R.color.hint));
        footerView.setGravity(Gravity.CENTER);
        // Added once here. Afterwards setCoupons only changes its visibility.
        adapter.addFooterView(footerView);
        // Applies the flag saved by an earlier setCoupons call. If none came, noMoreData is false,
        // so the footer is hidden and load more is on.
        if (noMoreData) {
            footerView.setVisibility(View.VISIBLE);
            adapter.setEnableLoadMore(false);
        } else {
            footerView.setVisibility(View.GONE);
            adapter.setEnableLoadMore(true);
        }

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only child views the adapter registers for clicks reach this. The listener gets
                // the position the adapter reports for the clicked row.
                dismiss();
                if (listener != null) {
                    listener.onCouponSelected(position);
                }
            }
        });

        // Registered only if more pages remained when initView ran.
        if (!noMoreData) {
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // setCoupons replaces the adapter data with setNewData. A caller adding a page
                    // should therefore pass the earlier pages and the new one together.
                    if (listener != null) {
                        listener.onLoadMore();
                    }
                }
            }, recyclerView);
        }

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // -1 means no coupon is used
        view.findViewById(R.id.tv_unused).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.onCouponSelected(-1);
                }
            }
        });
        view.findViewById(R.id.coupon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses before starting CouponActivity from the context given to setup.
                dismiss();

                Intent intent = new Intent(context, CouponActivity.class);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Must be called before the view is built, because initView dereferences context.
     */
    public void setup(Context context, OnCouponSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Example: calling setCoupons(list, true) after initView shows the footer, turns load more off
     * and shows list. The same call before initView only stores both values.
     */
    public void setCoupons(List<CouponListBean.RecordsBean> coupons, boolean noMoreData) {
        this.coupons = coupons;
        this.noMoreData = noMoreData;
        if (adapter != null) {
            if (noMoreData) {
                footerView.setVisibility(View.VISIBLE);
                adapter.setEnableLoadMore(false);
            } else {
                footerView.setVisibility(View.GONE);
                adapter.setEnableLoadMore(true);
            }
            adapter.setNewData(coupons);
        }
    }

    public interface OnCouponSelectListener {
        void onLoadMore();
        void onCouponSelected(int position);
    }
}
