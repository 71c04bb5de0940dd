/*
 * Lists monthly score summaries, and each month can expand to show its individual changes in a
 * nested list. The screen picks one expanded row by calling setSelectedPosition, and every row is
 * then bound again. On each bind, a row compares its layout position with the selection to choose
 * between the expanded style and the collapsed style. The nested RecyclerView of a row view gets
 * its adapter once. Later binds swap in the new month's list, because row views are reused for
 * other months.
 */
package com.android.wanlink.app.user.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.ScoreDetailBean;
import com.android.wanlink.widget.RecyclerViewDivider;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ScoreDetailAdapter extends BaseQuickAdapter<ScoreDetailBean, BaseViewHolder> {
    private Context context;
    /**
     * Position of the expanded row. -1 matches no layout position, so every row starts collapsed.
     */
    private int selectedPosition = -1;

    public ScoreDetailAdapter(Context context, @Nullable List<ScoreDetailBean> data) {
        super(R.layout.item_score_detail, data);
        this.context = context;
    }

    /**
     * Redraws every row so the old row collapses and the new one expands. Passing -1 collapses
     * them all.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreDetailBean item) {
        bindDetailItem(helper, item);

    }

    protected void bindDetailItem(BaseViewHolder helper, ScoreDetailBean item) {

        // Builds the heading by joining the year and month with the Chinese year and month
        // characters.
        helper.setText(R.id.date,item.getYear()+"年"+item.getMonth()+"月");

        String score =item.getIntegralMonthCount();
        // Same rule as the change rows: a positive monthly total gets a "+" prefix, and zero,
        // negative or empty totals are shown as given.
        if (!TextUtils.isEmpty(score) &&Double.parseDouble(score)>0 ) {
            score = "+" + score;
        }
        helper.setText(R.id.total,score);

        final RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // Hidden first so a reused row never shows the previous month's changes. It is shown again
        // below only when expanded and non-empty.
        recyclerView.setVisibility(View.GONE);

        // Layout position rather than the item index is compared with the value the screen passed
        // to setSelectedPosition.
        if (selectedPosition == helper.getLayoutPosition()) {
            helper.setBackgroundRes(R.id.ll_arrow,R.drawable.shape_app_solid3);
            helper.setText(R.id.text,"收起");
            helper.setTextColor(R.id.text, context.getResources().getColor(R.color.white));
            helper.setImageResource(R.id.arrow,R.mipmap.score_arrow2);

            // An expanded month with no changes keeps the nested list hidden but still shows the
            // "collapse" style.
            if (item.getList().size()>0){
                recyclerView.setVisibility(View.VISIBLE);

                // A null adapter means this row view has never been expanded. Setup runs only once
                // per view, so repeated expansions do not stack dividers.
                if (recyclerView.getAdapter() == null) {
                    // the nested list does not scroll on its own
                    recyclerView.setLayoutManager(new LinearLayoutManager(context) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });
                    // The nested adapter starts with this month's list. On later binds the else
                    // branch replaces it with setNewData.
                    recyclerView.setAdapter(new ScoreChangeAdapter(context, item.getList()));

                    recyclerView.addItemDecoration(new RecyclerViewDivider.Builder(context)
                            .setOrientation(1)
                            .setStyle(3)
                            .setColorRes(R.color.line)
                            .setSize(1f)
                            .setMargin(0f)
                            .build());

                } else {
                    ((ScoreChangeAdapter) recyclerView.getAdapter()).setNewData(item.getList());

                }

            }

        } else {
            // Collapsed style: outlined button, "expand" label in app colour and the down arrow
            // image.
            helper.setBackgroundRes(R.id.ll_arrow,R.drawable.shape_app_stroke3);
            helper.setText(R.id.text,"展开");
            helper.setTextColor(R.id.text, context.getResources().getColor(R.color.appColor));
            helper.setImageResource(R.id.arrow,R.mipmap.score_arrow1);

            recyclerView.setVisibility(View.GONE);
        }

    }
}
