/*
 * Shows a list of label name and remark pairs in a RecyclerView, with a button that closes the
 * dialog. setup must run before initView, which builds the layout manager from context and hands
 * the items list to the adapter. After initView, calling setup again only replaces the field, not
 * the adapter's data.
 */
package com.android.wanlink.widget.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.GoodsDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import lib.widget.dialog.BaseDialog;

public class GoodsServeDialog extends BaseDialog {

    private Context context;
    private BaseQuickAdapter adapter;
    private RecyclerView recyclerView;
    private List<GoodsDetailBean.ItemLabelRemarkListBean> items = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_serve;
    }

    @Override
    public void initView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        // The adapter wraps the list held in items at this moment; each row uses item_goods_serve.
        adapter = new BaseQuickAdapter<GoodsDetailBean.ItemLabelRemarkListBean, BaseViewHolder>(R.layout.item_goods_serve, items) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsDetailBean.ItemLabelRemarkListBean item) {
                bindItem(helper, item);
            }

            // Puts the label name into R.id.text and its remark into R.id.desc.
            protected void bindItem(BaseViewHolder holder, GoodsDetailBean.ItemLabelRemarkListBean item) {
                holder.setText(R.id.text, item.getLabelName());
                holder.setText(R.id.desc, item.getLabelRemark());
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Only stores both references. The adapter picks the list up in initView.
     */
    public void setup(Context context, List<GoodsDetailBean.ItemLabelRemarkListBean> items) {
        this.context = context;
        this.items = items;
    }
}
