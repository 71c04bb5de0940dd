/*
 * Binds each checkout line into item_count, showing image, name, spec with quantity, a computed
 * unit price and an editable remark. The chosen price and flash flag are written back onto the
 * CartListBean, and so is every remark edit, so the list data holds what the rows show. The member
 * level is read once from UserManager in the constructor, so a level change after construction is
 * not seen by this adapter.
 */
package com.android.wanlink.app.cart.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.CartListBean;
import com.android.wanlink.manager.UserManager;
import com.android.wanlink.util.DateUtils;
import com.android.wanlink.util.ImageLoader2;
import com.android.wanlink.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Date;
import java.util.List;

public class CountAdapter extends BaseQuickAdapter<CartListBean, BaseViewHolder> {

    private Context context;
    /**
     * Captured once at construction and compared with "00" on every bind to choose the starting
     * price column.
     */
    private String memberLevel;

    public CountAdapter(Context context, @Nullable List<CartListBean> data) {
        super(R.layout.item_count, data);
        this.context = context;

        memberLevel = UserManager.getInstance().getVipClassId();
    }

    @Override
    protected void convert(BaseViewHolder helper, CartListBean item) {
        bindCartItem(helper, item);
    }

    /***
     * 结算单条目
     */
    protected void bindCartItem(BaseViewHolder holder, final CartListBean bean) {
        ImageLoader2.loadCenterCropDefault(context, bean.getPicUrl(), (ImageView) holder.getView(R.id.icon));
        holder.setText(R.id.name, bean.getItemName());

        // Spec and quantity share one TextView, separated by four spaces, e.g. spec "Red" with
        // amount 2 shows "Red    数量：2".
        holder.setText(R.id.tv_spec, bean.getSpecItemName() + "    数量：" + bean.getAmount());

        // Reset on every bind so a bean keeps the flash flag only when the window and quantity
        // checks below pass again.
        bean.isFlash = false;
        TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
        // scVipPrice1 is kept only when the level is exactly "00"; any other level, including
        // null, switches to scVipPrice2 and may go on to the discount price.
        String price = bean.getScVipPrice1();
        if (!"00".equals(memberLevel)) {
            price = bean.getScVipPrice2();

            String beginTime = bean.getDiscountBeginTime();
            String endTime = bean.getDiscountEndTime();

            // The window is checked only when both bounds are non-empty; a missing bound leaves
            // scVipPrice2 in place.
            if (!TextUtils.isEmpty(beginTime) && !TextUtils.isEmpty(endTime)) {
                Date start = DateUtils.parseDate(beginTime, "yyyy-MM-dd HH:mm:ss");
                Date end = DateUtils.parseDate(endTime, "yyyy-MM-dd HH:mm:ss");
                Date now = new Date();

                // Flash-sale price applies only inside the discount window
                if (now.getTime() > start.getTime() && now.getTime() <= end.getTime()) {
                    // The window excludes its start and includes its end: now equal to start fails
                    // the check, while now equal to end passes.
                    final int limit = Integer.parseInt(bean.getActivityMemberLimit());
                    final int count = Integer.parseInt(bean.getDiscountQty());

                    // Both the member limit and the discount quantity must be positive, e.g. limit
                    // 2 with quantity 0 keeps scVipPrice2 and isFlash stays false.
                    if (limit > 0 && count > 0) {
                        price = bean.getDiscountPrice();
                        bean.isFlash = true;
                    }
                }
            }
        }

        // The shown price is stored on the bean, so the bean and the view carry the same value.
        bean.price = price;
        tvPrice.setText(StringUtils.formatPrice("¥" + price, 12, 18));

        EditText etRemark = holder.getView(R.id.et_remark);
        // Holders are recycled, so the watcher added on an earlier bind is kept in the view's tag
        // under R.id.et_remark and removed first; otherwise the setText below would fire it and
        // write this remark into the previously bound bean.
        Object oldWatcher = etRemark.getTag(R.id.et_remark);
        if (oldWatcher instanceof TextWatcher) {
            etRemark.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // Runs after the old watcher is removed and before the new one is added, so restoring the
        // text updates no bean.
        etRemark.setText(bean.remark);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit is mirrored into the bean, so the remark survives scrolling and
                // rebinding.
                bean.remark = s.toString();
            }
        };
        etRemark.addTextChangedListener(watcher);
        // Stored so the next bind of this view can find and detach this watcher.
        etRemark.setTag(R.id.et_remark, watcher);
    }

}
