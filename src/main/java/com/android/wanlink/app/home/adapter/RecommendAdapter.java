/*
 * Binds rows of recommended users: convert passes each RecommendBean to bindRecommend, which shows
 * the nickname, an invite-code line and the avatar image.
 */
package com.android.wanlink.app.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.RecommendBean;
import com.android.wanlink.util.ImageLoader2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecommendAdapter extends BaseQuickAdapter<RecommendBean, BaseViewHolder> {


    private Context context;

    public RecommendAdapter(Context context, @Nullable List<RecommendBean> data) {
        super(R.layout.item_recommend, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendBean item) {
        bindRecommend(helper, item);
    }

    protected void bindRecommend(BaseViewHolder helper, RecommendBean item) {
        ImageView avatar = helper.getView(R.id.avatar);
        helper.setText(R.id.name, item.getNickName());
        // The code is appended by string concatenation after a fixed invite-code prefix, so a null
        // code appears as the text "null".
        helper.setText(R.id.code, "邀请码:" + item.getInviteCode());

        ImageLoader2.loadAvatar(context, item.getHeadImg(), avatar);
    }

}
