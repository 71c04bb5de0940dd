/*
 * Binds each BranchBean into a service-point row. A row shows an optional distance, a title made
 * of the memo and phone, and a full address.
 */
package com.android.wanlink.app.cart.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.BranchBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @Description: 服务网点列表
 */
public class BranchAdapter extends BaseQuickAdapter {
    private Context context;

    public BranchAdapter(Context context, @Nullable List<BranchBean> data) {
        super(R.layout.item_branch, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        fillBranch(helper, (BranchBean) item);
    }

    protected void fillBranch(BaseViewHolder helper, BranchBean item) {
        // A null or empty distance hides both the distance text and its line. Otherwise both are
        // shown again, which a reused row needs. E.g. distance "1.5" shows 距您约1.5km.
        if (TextUtils.isEmpty(item.getDistance())) {
            helper.getView(R.id.distance).setVisibility(View.GONE);
            helper.getView(R.id.line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.distance).setVisibility(View.VISIBLE);
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
            helper.setText(R.id.distance, "距您约" + item.getDistance() + "km");
        }
        helper.setText(R.id.title, item.getMemo() + "  " + item.getPhone());
        // Joins the address parts with no separator, in the order province, city, county, then
        // street address.
        helper.setText(R.id.desc, item.getProvinceName() + item.getCityName() + item.getCountyName() + item.getAddress());
    }
}
