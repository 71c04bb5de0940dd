/*
 * A coupon list dialog with paging: it shows coupons in a RecyclerView and forwards row clicks and
 * load-more requests to an OnGoodsCouponListener. setup must precede initView, which uses context
 * to build the adapter, layout manager and footer. setCoupons stores the list and flag; once the
 * adapter exists, it also sets the footer, load more and data. Unlike CouponSelectDialog, a row
 * click leaves the dialog open and the load-more listener is always registered. It also has no
 * unused or coupon-page actions and does not set an adapter status.
 */
package com.android.wanlink.widget.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.CouponListBean;
import com.android.wanlink.app.cart.adapter.GoodsCouponAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import lib.widget.dialog.BaseDialog;

public class GoodsCouponDialog extends BaseDialog {

    private Context context;
    private GoodsCouponAdapter adapter;
    private RecyclerView recyclerView;
    private TextView footerView;
    private OnGoodsCouponListener listener;

    private List<CouponListBean.RecordsBean> coupons = new ArrayList<>();
    /**
     * Defaults to false, so without an earlier setCoupons the footer starts hidden and load more
     * starts on.
     */
    private boolean noMoreData = false;

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_coupon;
    }

    @Override
    public void initView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        adapter = new GoodsCouponAdapter(context, coupons);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // Footer shown once every page has been loaded
        footerView = new TextView(context);
        // Height is in pixels, 100 px regardless of density.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100);
        footerView.setLayoutParams(layoutParams);
        footerView.setText("没有更多数据了");
        footerView.setTextSize(14);
        footerView.setTextColor(context.getResources().getColor(R.color.hint));
        footerView.setGravity(Gravity.CENTER);
        // Added once. Later setCoupons calls only toggle its visibility.
        adapter.addFooterView(footerView);
        // Registered always, since setCoupons may later report that more pages remain. Registering
        // turns load more on, so the flag is applied after it.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (listener != null) {
                    listener.onLoadMore();
                }
            }
        }, recyclerView);
        // Example: with noMoreData true, registering above turned load more on, and this branch
        // turns it back off and shows the footer.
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
                // No dismiss here, so the dialog stays open after a selection. Closing is left to
                // iv_close or the caller.
                if (listener != null) {
                    listener.onCouponSelected(position);
                }
            }
        });

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Call before the view is built, because initView dereferences context.
     */
    public void setup(Context context, OnGoodsCouponListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Before initView this only stores the values for initView to apply. Afterwards it also
     * updates the footer and load more at once.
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
            // Replaces the adapter data outright, so a paging caller passes the combined list of
            // all pages loaded so far.
            adapter.setNewData(coupons);
        }
    }

    public interface OnGoodsCouponListener {
        void onLoadMore();
        void onCouponSelected(int position);
    }
}
