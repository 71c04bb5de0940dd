/*
 * Binds fan records into rows with avatar, user name, fan and post counts, a VIP badge, and a
 * follow button whose text and style follow the relation status. Taps on the button reach the
 * adapter's item-child click listener.
 */
package com.android.wanlink.app.user.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.FansBean;
import com.android.wanlink.util.ImageLoader2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FansAdapter extends BaseQuickAdapter {

    private Context context;

    public FansAdapter(Context context, @Nullable List<FansBean.RecordsBean> data) {
        super(R.layout.item_fans, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindData(helper, (FansBean.RecordsBean) item);
    }

    protected void bindData(BaseViewHolder helper, FansBean.RecordsBean bean) {
        ImageLoader2.loadAvatar(context, bean.getHeadImg(), (ImageView) helper.getView(R.id.icon));
        helper.setText(R.id.name, bean.getUserName());
        helper.setText(R.id.desc,"粉丝:" + bean.getFansCount() + "  共发布动态:" + bean.getNewsCount() + "动态");

        // "00" and "01" each have their own badge; any other grade, null included, gets
        // user_vip11.
        if ("00".equals(bean.getVipGrade())) {
            helper.setImageResource(R.id.vip, R.mipmap.user_vip00);
        } else if ("01".equals(bean.getVipGrade())) {
            helper.setImageResource(R.id.vip, R.mipmap.user_vip01);
        } else{
            helper.setImageResource(R.id.vip, R.mipmap.user_vip11);
        }

        // Each branch sets text, colour and background together so a recycled button never mixes
        // styles; 0 gets the gray stroke with color444 text, while 1 and every other value use the
        // app-colour stroke and text and differ only in label.
        if(bean.getUserStatus() == 0){
            //未关注
            helper.setText(R.id.btn_follow,"关注");
            helper.setTextColor(R.id.btn_follow,context.getResources().getColor(R.color.color444));
            helper.setBackgroundRes(R.id.btn_follow,R.drawable.shape_gray_stroke10);
        } else if(bean.getUserStatus() == 1){
            //已关注
            helper.setText(R.id.btn_follow,"已关注");
            helper.setTextColor(R.id.btn_follow,context.getResources().getColor(R.color.appColor));
            helper.setBackgroundRes(R.id.btn_follow,R.drawable.shape_app_stroke10);
        }else{
            //相互关注
            helper.setText(R.id.btn_follow,"相互关注");
            helper.setTextColor(R.id.btn_follow,context.getResources().getColor(R.color.appColor));
            helper.setBackgroundRes(R.id.btn_follow,R.drawable.shape_app_stroke10);
        }

        helper.addOnClickListener(R.id.btn_follow);
    }

}
