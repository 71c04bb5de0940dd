/*
 * Binds the cart fragment's views to its fields and routes their clicks, then undoes both on
 * request. The constructor looks up each view by resource id under the given root, casts it and
 * stores it on the fragment. For nine clickable views it also installs a debouncing listener that
 * forwards to the fragment's single onViewClicked handler. Those nine views are kept here because
 * unbind needs them to detach the listeners after it has nulled the fragment's fields. unbind may
 * run only once per binding, and the target reference serves as the already-cleared flag.
 */
package com.android.wanlink.app.cart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.wanlink.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * @ClassName: CartFragment_ViewBinding
 * @Description: 购物车主页
 */
public class CartFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the bound views. unbind sets it to null, and a null value here is
     * what makes a second unbind call fail.
     */
    private CartFragment target;

    /**
     * References to the clickable views, kept only so unbind can remove the listeners set on them.
     * Two of these, the close icons, have no matching field on the fragment.
     */
    private View tvRightView;
    private View ivCloseView;
    private View llCheckView;
    private View tvBuyView;
    private View ivSpecGoodsView;
    private View ivSpecMinusView;
    private View ivSpecPlusView;
    private View tvSpecBuyView;
    private View ivSpecCloseView;

    /**
     * Must run on the main thread. Every lookup is a required one: if an id is missing under
     * source, or the view is not of the expected class, ButterKnife throws with the quoted
     * description. The layout and the fragment's field types therefore have to stay in step.
     */
    @UiThread
    public CartFragment_ViewBinding(final CartFragment target, View source) {
        this.target = target;

        // Reused for each clickable view so its reference can be copied into the matching field
        // above.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread has
        // re-enabled it, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clicked view goes to this same method, so the fragment has to tell them
                // apart by the id of p0.
                target.onViewClicked(p0);
            }
        });
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.rlTip = Utils.findRequiredViewAsType(source, R.id.rl_tip, "field 'rlTip'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_check, "field 'llCheck' and method 'onViewClicked'");
        target.llCheck = Utils.castView(view, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
        llCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.llAmount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'llAmount'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
        target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        tvBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_spec_goods, "field 'ivSpecGoods' and method 'onViewClicked'");
        target.ivSpecGoods = Utils.castView(view, R.id.iv_spec_goods, "field 'ivSpecGoods'", ImageView.class);
        ivSpecGoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSpecTag = Utils.findRequiredViewAsType(source, R.id.tv_spec_tag, "field 'tvSpecTag'", TextView.class);
        target.tvSpecName = Utils.findRequiredViewAsType(source, R.id.tv_spec_name, "field 'tvSpecName'", TextView.class);
        target.tvSpecPrice = Utils.findRequiredViewAsType(source, R.id.tv_spec_price, "field 'tvSpecPrice'", TextView.class);
        target.flowLayoutSpec = Utils.findRequiredViewAsType(source, R.id.flowLayout_spec, "field 'flowLayoutSpec'", TagFlowLayout.class);

        view = Utils.findRequiredView(source, R.id.iv_spec_minus, "field 'ivSpecMinus' and method 'onViewClicked'");
        target.ivSpecMinus = Utils.castView(view, R.id.iv_spec_minus, "field 'ivSpecMinus'", ImageView.class);
        ivSpecMinusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etSpecNum = Utils.findRequiredViewAsType(source, R.id.et_spec_num, "field 'etSpecNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_spec_plus, "field 'ivSpecPlus' and method 'onViewClicked'");
        target.ivSpecPlus = Utils.castView(view, R.id.iv_spec_plus, "field 'ivSpecPlus'", ImageView.class);
        ivSpecPlusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSpecAddCar = Utils.findRequiredViewAsType(source, R.id.tv_spec_add_car, "field 'tvSpecAddCar'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_spec_buy, "field 'tvSpecBuy' and method 'onViewClicked'");
        target.tvSpecBuy = Utils.castView(view, R.id.tv_spec_buy, "field 'tvSpecBuy'", TextView.class);
        tvSpecBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.dialogGoodsSpec = Utils.findRequiredViewAsType(source, R.id.dialog_goods_spec, "field 'dialogGoodsSpec'", RelativeLayout.class);
        target.rlBootm = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBootm'", RelativeLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        // The close icon gets only a click listener and no fragment field is assigned. The field
        // below is the only place this binding keeps it.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_spec_close, "method 'onViewClicked'");
        ivSpecCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CartFragment target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this first marks the binding as released before any field is touched.
        this.target = null;

        target.tvRight = null;
        target.tvTip = null;
        target.rlTip = null;
        target.recyclerView = null;
        target.mRecyclerView = null;
        target.ivCheck = null;
        target.llCheck = null;
        target.tvTotal = null;
        target.llAmount = null;
        target.tvBuy = null;

        target.ivSpecGoods = null;
        target.tvSpecTag = null;
        target.tvSpecName = null;
        target.tvSpecPrice = null;
        target.flowLayoutSpec = null;
        target.ivSpecMinus = null;
        target.etSpecNum = null;
        target.ivSpecPlus = null;
        target.tvSpecAddCar = null;
        target.tvSpecBuy = null;
        target.dialogGoodsSpec = null;
        target.rlBootm = null;
        target.scrollView = null;

        // Removing the listeners detaches the anonymous instances, which capture the fragment,
        // from the views.
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        llCheckView.setOnClickListener(null);
        llCheckView = null;
        tvBuyView.setOnClickListener(null);
        tvBuyView = null;
        ivSpecGoodsView.setOnClickListener(null);
        ivSpecGoodsView = null;
        ivSpecMinusView.setOnClickListener(null);
        ivSpecMinusView = null;
        ivSpecPlusView.setOnClickListener(null);
        ivSpecPlusView = null;
        tvSpecBuyView.setOnClickListener(null);
        tvSpecBuyView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        ivSpecCloseView.setOnClickListener(null);
        ivSpecCloseView = null;
    }
}
