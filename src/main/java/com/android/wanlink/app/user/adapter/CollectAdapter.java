/*
 * Binds favourited goods into swipe-to-reveal rows with a rounded product image, name, two prices,
 * an optional rebate badge, and a cover for items whose status is not "1". The rebate badge
 * depends on the signed-in user's class id from UserManager as well as on the item. Open or closed
 * slide state is kept on each bean and coordinated through one SlideManager shared by all rows,
 * and the delete button and row are reported as child clicks.
 */
package com.android.wanlink.app.user.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.CollectBean;
import com.android.wanlink.manager.UserManager;
import com.android.wanlink.util.ImageLoader2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.d.lib.slidelayout.SlideLayout;
import com.d.lib.slidelayout.SlideManager;

import java.util.List;

public class CollectAdapter extends BaseQuickAdapter {

    private Context context;

    private SlideManager swipeHelper;

    public CollectAdapter(Context context, @Nullable List<CollectBean.RecordsBean> data) {
        super(R.layout.item_collect, data);
        this.context = context;
        swipeHelper = new SlideManager();
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindData(helper, (CollectBean.RecordsBean) item);
    }

    protected void bindData(BaseViewHolder helper, CollectBean.RecordsBean bean) {
        //内容显示
        ImageLoader2.loadRoundedWithDefault(context, bean.getMainPicUrl(), (ImageView) helper.getView(R.id.icon), 3);

        String vipGrade = UserManager.getInstance().getVipClassId();
        // Hidden up front so recycled rows drop an earlier badge; it shows only when the user's
        // class id is "01" and the rebate parses above zero, so "3.2" shows "最高赚 ¥3.2".
        helper.getView(R.id.rebate).setVisibility(View.GONE);
        if ("01".equals(vipGrade)) {
            // Null or empty rebates short-circuit before parsing; any other text must parse as a
            // double.
            if (!TextUtils.isEmpty(bean.getItemRebate()) && Double.parseDouble(bean.getItemRebate()) > 0) {
                helper.getView(R.id.rebate).setVisibility(View.VISIBLE);
                helper.setText(R.id.rebate, "最高赚 ¥" + bean.getItemRebate());
            }
        }

        // Any status other than "1", null included, shows the cover.
        if ("1".equals(bean.getStatus())) {
            helper.getView(R.id.cover).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.cover).setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.name, "         " + bean.getName());

        helper.setText(R.id.vip_price, "¥" + bean.getScVipPrice2());
        // vip_price takes ScVipPrice2 and price takes ScVipPrice1.
        helper.setText(R.id.price, "¥" + bean.getScVipPrice1());


        //侧滑操作
        final SlideLayout view = helper.getView(R.id.slideLayout);
        view.setOpen(bean.isOpen, false);
        view.setOnStateChangeListener(new SlideLayout.OnStateChangeListener() {
            @Override
            public void onStateChanged(SlideLayout layout, boolean isOpen) {
                bean.isOpen = isOpen;
                // The bean field outlives the recycled view, so the later setOpen call restores
                // the state of the user's last swipe.
                swipeHelper.onChange(layout, isOpen);
            }

            @Override
            public boolean onInterceptTouchEvent(SlideLayout layout) {
                return swipeHelper.closeAll(layout);
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        helper.addOnClickListener(R.id.btn_delete);
        helper.addOnClickListener(R.id.slideLayout);
    }

}
