/*
 * Shows saved bank cards in swipe-to-reveal rows with the bank logo, bank name and a masked card
 * number. Each row restores its open or closed state from its bean, and one SlideManager shared by
 * all rows tracks which row is open so touching one can close the others. The delete button and
 * the row itself are reported through the adapter's item-child click listener.
 */
package com.android.wanlink.app.user.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.BankCardBean;
import com.android.wanlink.util.ImageLoader2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.d.lib.slidelayout.SlideLayout;
import com.d.lib.slidelayout.SlideManager;

import java.util.List;

public class BankAdapter extends BaseQuickAdapter {

    private Context context;

    /**
     * One instance per adapter, shared by every row this adapter binds.
     */
    private SlideManager swipeHelper;

    public BankAdapter(Context context, @Nullable List<BankCardBean> data) {
        super(R.layout.item_bank, data);
        this.context = context;
        swipeHelper = new SlideManager();
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindData(helper, (BankCardBean) item);
    }

    protected void bindData(BaseViewHolder helper, BankCardBean bean) {
        ImageLoader2.loadCenterCropDefault(context, bean.getBankLogo(), (ImageView) helper.getView(R.id.icon));
        helper.setText(R.id.name, bean.getBankName());

        String cardNo = bean.getCardNo();
        // Masked only when the number has more than three characters: "6222001234" shows "****
        // **** **** **** 234". Shorter or empty numbers leave the text unchanged.
        if (!TextUtils.isEmpty(cardNo) && cardNo.length() > 3){
            helper.setText(R.id.desc,"**** **** **** **** " + cardNo.substring(cardNo.length() - 3));
        }

        final SlideLayout view = helper.getView(R.id.slideLayout);
        // The state is kept on the bean because row views are recycled, so a reused view reopens
        // or closes to match the card it now shows.
        view.setOpen(bean.isOpen, false);
        view.setOnStateChangeListener(new SlideLayout.OnStateChangeListener() {
            @Override
            public void onStateChanged(SlideLayout layout, boolean isOpen) {
                bean.isOpen = isOpen;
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
