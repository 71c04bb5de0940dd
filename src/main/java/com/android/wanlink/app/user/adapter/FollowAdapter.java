package com.android.wanlink.app.user.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.FollowBean;
import com.android.wanlink.util.ImageLoader2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FollowAdapter extends BaseQuickAdapter {

    private Context context;

    public FollowAdapter(Context context, @Nullable List<FollowBean.RecordsBean> data) {
        super(R.layout.item_follow, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindData(helper, (FollowBean.RecordsBean) item);
    }

    protected void bindData(BaseViewHolder helper, FollowBean.RecordsBean bean) {
        ImageLoader2.loadAvatar(context, bean.getHeadImg(), (ImageView) helper.getView(R.id.icon));
        helper.setText(R.id.name, bean.getUserName());
        helper.setText(R.id.desc,"粉丝:" + bean.getFansCount() + "  共发布动态:" + bean.getNewsCount() + "动态");

        // Same mapping as FansAdapter: "00" and "01" get their own badges, anything else gets
        // user_vip11.
        if ("00".equals(bean.getVipGrade())) {
            helper.setImageResource(R.id.vip, R.mipmap.user_vip00);
        } else if ("01".equals(bean.getVipGrade())) {
            helper.setImageResource(R.id.vip, R.mipmap.user_vip01);
        } else{
            helper.setImageResource(R.id.vip, R.mipmap.user_vip11);
        }

        // Only the label changes here: status 1 shows "已关注" and every other value, 0 included,
        // shows "相互关注"; text colour and background keep whatever the layout defines.
        if(bean.getUserStatus() == 1){
            //已关注
            helper.setText(R.id.btn_follow,"已关注");
        }else{
            //相互关注
            helper.setText(R.id.btn_follow,"相互关注");
        }
        helper.addOnClickListener(R.id.btn_follow);
    }

}
