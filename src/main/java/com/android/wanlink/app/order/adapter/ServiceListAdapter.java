/*
 * Renders after-sale service records as rows of item_service_list, each with an image, a name, a
 * spec-and-quantity line and two buttons whose taps are reported through the adapter's child-click
 * mechanism. BaseQuickAdapter calls convert for each row being shown, and convert hands the work
 * to bindItem. bindItem also picks the second button's label and styling from the record's return
 * status and, for some statuses, from its order status or return type.
 */
package com.android.wanlink.app.order.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.ServiceListBean;
import com.android.wanlink.util.ImageLoader2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ServiceListAdapter extends BaseQuickAdapter<ServiceListBean.RecordsBean, BaseViewHolder> {
    /**
     * Used to load the row image and to resolve color resources on every bind.
     */
    private Context context;

    public ServiceListAdapter(Context context, @Nullable List<ServiceListBean.RecordsBean> data) {
        // Every row inflates item_service_list.
        super(R.layout.item_service_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceListBean.RecordsBean item) {
        // bindItem is protected, so a subclass can change how a row is filled without overriding
        // convert.
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, final ServiceListBean.RecordsBean item) {

        ImageLoader2.loadCenterCropDefault(context, item.getPicUrl(), (ImageView) helper.getView(R.id.icon));
        helper.setText(R.id.name, item.getItemName());
        // The spec name and the quantity share one line, separated by four spaces and a quantity
        // label; spec "Red" with amount 2 shows "Red    数量：2".
        helper.setText(R.id.tv_spec, item.getSpecItemName()+"    数量："+item.getAmount());

        // Registering both buttons as child views sends their taps to the item-child-click
        // listener set on this adapter rather than to the row click.
        helper.addOnClickListener(R.id.tv_right_btn1);
        helper.addOnClickListener(R.id.tv_right_btn2);

        TextView applyBtn = helper.getView(R.id.tv_right_btn2);
        // Rows are recycled, so the app-colored text and outline are set again on every bind;
        // without this, a row reused from status "3" or "7" would keep the gray look.
        applyBtn.setTextColor(context.getResources().getColor(R.color.appColor));
        applyBtn.setBackgroundResource(R.drawable.shape_app_stroke14);

        // With return status "0", the label depends on order status: "2" gives the refund-request
        // label and anything else the after-sale-request label. A status outside the listed codes,
        // or null, sets no label, so the button keeps whatever text the layout or the recycled row
        // left.
        if ("0".equals(item.getReturnStatus())) {
            if ("2".equals(item.getOrderStatus())) {
                helper.setText(R.id.tv_right_btn2, "申请退款");
            } else {
                helper.setText(R.id.tv_right_btn2, "申请售后");
            }
        } else if ("1".equals(item.getReturnStatus())) {
            helper.setText(R.id.tv_right_btn2, "申请中");
        } else if ("2".equals(item.getReturnStatus())) {
            helper.setText(R.id.tv_right_btn2, "申请成功");
        } else if ("3".equals(item.getReturnStatus())) {
            helper.setText(R.id.tv_right_btn2, "申请失败");
            // Only statuses "3" and "7" switch the button to the gray hint color and gray outline.
            applyBtn.setTextColor(context.getResources().getColor(R.color.hint));
            applyBtn.setBackgroundResource(R.drawable.shape_gray_stroke14);
        } else if ("4".equals(item.getReturnStatus()) || "5".equals(item.getReturnStatus())
                || "6".equals(item.getReturnStatus()) || "8".equals(item.getReturnStatus())) {
            // Codes "4", "5", "6" and "8" share one label chosen by return type: "0" shows the
            // exchange-in-progress text, and any other value, including null, shows the
            // refund-in-progress text.
            if ("0".equals(item.getReturnType())) {
                helper.setText(R.id.tv_right_btn2, "换货中");
            } else {
                helper.setText(R.id.tv_right_btn2, "退款中");
            }
        } else if ("7".equals(item.getReturnStatus())) {
            helper.setText(R.id.tv_right_btn2, "验收失败");
            applyBtn.setTextColor(context.getResources().getColor(R.color.hint));
            applyBtn.setBackgroundResource(R.drawable.shape_gray_stroke14);
        } else if ("9".equals(item.getReturnStatus())) {
            helper.setText(R.id.tv_right_btn2, "售后成功");
        }
    }
}
