/*
 * Shows VIP price plans in a grid, with one plan highlighted as selected. The screen supplies
 * plans through setItems and moves the highlight through setSelectedPosition. Both calls redraw
 * the whole grid. getView reuses cell views through a tagged holder. Each cell shows the plan's
 * name, its price, a per-month equivalent and a struck-through original price.
 */
package com.android.wanlink.app.user.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.VipCostBean;
import com.android.wanlink.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class VipGridAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts empty so getCount returns 0 before setItems is called. setItems replaces the
     * reference instead of copying it.
     */
    private List<VipCostBean> items = new ArrayList<>();
    /**
     * Starts at 0, so the first plan is highlighted until the screen chooses another.
     */
    private int selectedPosition = 0;

    public VipGridAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<VipCostBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new cell is inflated only when no recycled view is given. The holder is stored as the
        // tag so later binds skip the view lookups.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_vip_grid, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        VipCostBean bean = items.get(i);

        // Every bind sets one of the two backgrounds, so a reused cell does not keep an old
        // highlight.
        if (i == selectedPosition) {
            holder.rlVip.setBackgroundColor(context.getResources().getColor(R.color.vip_selected));

        } else {
            holder.rlVip.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }

        holder.tvTitle.setText(bean.getRemark());
        holder.tvCost.setText(String.valueOf(bean.getCost()));

        if (!TextUtils.isEmpty(bean.getCost())) {
            // The monthly price is the cost divided by the plan's months, formatted with the
            // pattern "0.0". For example, cost "38" over 12 months is about 3.17 before
            // formatting. A plan with 0 months divides to infinity, because the division is done
            // in double.
            double cost = Double.parseDouble(bean.getCost());
            double avg = cost / bean.getMonths();
            String avgStr = StringUtils.formatNumber(avg, "0.0");
            holder.tvText.setText("折合" + avgStr + "元/月");
        }

        holder.tvOldCost.setText("原价" + bean.getOriginalCost() + "元");
        // The strike-through flag is ORed into the existing paint flags, so other text styling
        // stays in place.
        holder.tvOldCost.getPaint().setFlags(holder.tvOldCost.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_cost)
        TextView tvCost;
        @BindView(R.id.tv_text)
        TextView tvText;
        @BindView(R.id.tv_old_cost)
        TextView tvOldCost;
        @BindView(R.id.rl_vip)
        RelativeLayout rlVip;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
