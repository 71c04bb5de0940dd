/*
 * Binds each address record into an item_address row: a heading of consignee and phone, one line
 * joining province, city, county and street address, a default badge, and an edit control whose
 * taps go to the adapter's item-child click listener.
 */
package com.android.wanlink.app.user.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.AddressBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter {

    private Context context;

    public AddressAdapter(Context context, @Nullable List<AddressBean> data) {
        super(R.layout.item_address, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindData(helper, (AddressBean) item);
    }

    protected void bindData(BaseViewHolder helper, AddressBean bean) {
        helper.setText(R.id.title, bean.getConsignee() + "  " + bean.getPhone());
        // The parts are joined with no separator, so any spacing must already be in the stored
        // values.
        helper.setText(R.id.desc, bean.getProvinceName() + bean.getCityName() + bean.getCountyName() + bean.getAddress());
        // Only the exact string "1" shows the badge; null or any other value hides it, which also
        // clears the badge on a recycled row.
        if ("1".equals(bean.getIsDefault())){
            helper.getView(R.id.def).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.def).setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.edit);
    }

}
