/*
 * Binds each grid entry of the user page to a cell showing an icon, taken from the entry as a
 * drawable resource id, and a caption.
 */
package com.android.wanlink.app.user.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.UserGridBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UserAdapter extends BaseQuickAdapter<UserGridBean, BaseViewHolder> {

    private Context context;

    public UserAdapter(Context context, @Nullable List<UserGridBean> data) {
        super(R.layout.item_user_grid, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserGridBean item) {
        bindGridItem(helper, item);

    }

    protected void bindGridItem(BaseViewHolder helper, UserGridBean item) {
        helper.setImageResource(R.id.icon,item.getIconId());
        helper.setText(R.id.text,item.getText());
    }
}
