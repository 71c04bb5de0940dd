/*
 * Binds the home-page strip of flash-sale time slots, using its own layout and colors. Each
 * position but the last shows the start time and a label derived by comparing now with the slot's
 * start and end, and stores the derived type on the item through setFalshType. The last position
 * shows only the wait view. selectedPosition controls the highlight and currentPosition the
 * wording of a running slot. setSelectedPosition redraws all rows while setCurrentPosition does
 * not, so the host refreshes after calling it.
 */
package com.android.wanlink.app.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.FlashConfigBean;
import com.android.wanlink.util.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Date;
import java.util.List;

public class HomeFlashTimeAdapter extends BaseQuickAdapter<FlashConfigBean, BaseViewHolder> {


    private int selectedPosition = 0;
    private int currentPosition = 0;

    private Context context;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setCurrentPosition(int currentPosition) {
        // Setting the current position also selects it, so after the next refresh the running slot
        // carries the highlight.
        this.selectedPosition = currentPosition;
        this.currentPosition = currentPosition;
    }

    public HomeFlashTimeAdapter(Context context, @Nullable List<FlashConfigBean> data) {
        super(R.layout.item_home_flash_time, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FlashConfigBean item) {
        bindFlashTime(helper, item);
    }

    protected void bindFlashTime(BaseViewHolder helper, FlashConfigBean item) {
        int position = helper.getLayoutPosition();

        // The last entry is never parsed, and only the wait view shows there.
        if (position == mData.size() - 1) {
            helper.getView(R.id.view_wait).setVisibility(View.VISIBLE);
            helper.getView(R.id.view_item).setVisibility(View.GONE);
        } else {
            // A white background and the hint text color are restored on each bind, undoing a
            // highlight left on a recycled row.
            helper.getView(R.id.text).setBackgroundResource(R.color.white);
            helper.setTextColor(R.id.text, context.getResources().getColor(R.color.hint));
            helper.getView(R.id.view_wait).setVisibility(View.GONE);
            helper.getView(R.id.view_item).setVisibility(View.VISIBLE);

            String startTimeStr = item.getStartTime();
            String endTimeStr = item.getEndTime();
            // Without both times the row shows a placeholder time and text, and the item's type is
            // not written.
            if (TextUtils.isEmpty(startTimeStr) || TextUtils.isEmpty(endTimeStr)) {
                helper.setText(R.id.time, "00:00");
                helper.setText(R.id.text, "无数据");
            } else {
                Date startTime = DateUtils.parseDate(startTimeStr, "yyyy-MM-dd HH:mm:ss");
                Date endTime   = DateUtils.parseDate(endTimeStr, "yyyy-MM-dd HH:mm:ss");
                Date currentTime = new Date();

                String timeStr = DateUtils.formatDate(startTime, "HH:mm");
                helper.setText(R.id.time, timeStr);
                // Now at or after the end gives type 0 and the sold-out label. Start before now
                // gives type 1, worded by whether this row is currentPosition. Now at or before
                // the start gives type 2 with the start shown as month and day.
                if (currentTime.getTime() >= endTime.getTime()) {
                    helper.setText(R.id.text, "已告罄");
                    item.setFalshType(0);
                } else if (currentTime.getTime() > startTime.getTime() && currentTime.getTime() <= endTime.getTime()) {
                    if (position == currentPosition) {
                        helper.setText(R.id.text, "正在疯抢");
                    } else {
                        helper.setText(R.id.text, "已开抢");
                    }
                    item.setFalshType(1);
                } else {
                    String dateStr = DateUtils.formatDate(startTime, "MM月dd日");
                    helper.setText(R.id.text, dateStr);
                    item.setFalshType(2);
                }
            }

            // Applied last so that the highlight background and white text override the defaults
            // set above.
            if (selectedPosition == position) {
                helper.getView(R.id.text).setBackgroundResource(R.mipmap.home_flash_tag_bg);
                helper.setTextColor(R.id.text, context.getResources().getColor(R.color.white));
            }
        }
    }
}
