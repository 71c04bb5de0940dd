/*
 * Grid adapter for the membership price plans. setVipList replaces the plan list and
 * setSelectedIndex moves the highlight, and both redraw the grid. getView inflates a cell or
 * reuses one through a ViewHolder stored as the view's tag. It styles the selected cell apart from
 * the others, then shows the remark, the cost, and a per-month price with the original cost.
 */
package com.android.wanlink.app.member.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.VipCostBean;
import com.android.wanlink.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MemberGridAdapter extends BaseAdapter{

    private Context context;
    /**
     * Starts as an empty list so getCount returns 0 before data arrives. setVipList keeps the
     * caller's list reference, and passing null would make getCount throw.
     */
    private List<VipCostBean> vipList = new ArrayList<>();
    /**
     * Defaults to the first plan. An index outside the list highlights no cell.
     */
    private int selectedIndex = 0;

    public MemberGridAdapter(Context context){
        this.context = context;
    }

    public void setVipList(List<VipCostBean> vipList){
        this.vipList = vipList;
        notifyDataSetChanged();
    }

    public void setSelectedIndex(int selectedIndex){
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return vipList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position. Plan data is only read inside getView.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder = null;
        if (view == null) {
            // Inflating with a null parent means the item root's layout params from XML are not
            // applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_member_grid, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            // The holder was stored as the tag when this view was first inflated, so a recycled
            // view skips the view lookups.
            holder = (ViewHolder) view.getTag();
        }

        VipCostBean bean = vipList.get(i);

        // Both branches set all three properties, because a recycled cell still carries the last
        // position's highlight.
        if (i == selectedIndex) {
            holder.rlVip.setBackgroundResource(R.drawable.shape_member_selected);
            holder.ivCheck.setVisibility(View.VISIBLE);
            holder.rlBox.setBackgroundResource(R.drawable.shape_member_stroke6);
        } else {
            holder.rlVip.setBackgroundResource(R.color.transparent);
            holder.ivCheck.setVisibility(View.GONE);
            holder.rlBox.setBackgroundResource(R.drawable.shape_gray_stroke6);
        }

        holder.tvTitle.setText(bean.getRemark());
        // String.valueOf on a null cost shows the text "null" here, while the branch below blanks
        // the detail line.
        holder.tvCost.setText(String.valueOf(bean.getCost()));

        if (!TextUtils.isEmpty(bean.getCost())) {
            // The per-month price is cost divided by months. For example, a cost of "38" over 12
            // months gives 3.1666, which the "0.0" pattern shows as 3.2. Because this is double
            // division, zero months gives infinity instead of throwing.
            double bb = (double)bean.getMonths();
            String price1 = StringUtils.formatNumber(Double.parseDouble(bean.getCost()) / bb,"0.0");
            holder.tvText.setText("折合" + price1 + "元/月\n原价" + bean.getOriginalCost() + "元");
        } else {
            holder.tvText.setText("");
        }

        return view;
    }

    /**
     * Plain holder whose fields ButterKnife fills from the item view when it is constructed.
     */
    static class ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_cost)
        TextView tvCost;
        @BindView(R.id.tv_text)
        TextView tvText;
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.rl_vip)
        RelativeLayout rlVip;
        @BindView(R.id.rl_box)
        RelativeLayout rlBox;
        ViewHolder(View view) { ButterKnife.bind(this, view); }
    }

}
