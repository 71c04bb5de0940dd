/*
 * Shows the cart list above a two-column goods grid, and lets the user check rows, change amounts,
 * delete rows and go to checkout. Click handlers send requests through the CartPresenter, and
 * results come back through the CartView methods. showCartList replaces the list and resets
 * selection and edit state, showCart drops deleted rows, updateCart writes back a confirmed
 * amount, and showCartCount sets the total. Checked state lives on each CartListBean as isCheck.
 * isEditing, allChecked, selectedIds, selectedId, currentPosition, currentAmount and
 * pendingUpdates are shared fields: one handler fills them and a later handler or callback reads
 * them. refreshBottomBar turns the checked rows into JSON for the total request, and goToCheckout
 * checks those rows before opening CountActivity with the last total received.
 */
package com.android.wanlink.app.cart.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.app.MainActivity;
import com.android.wanlink.app.bean.CartBean;
import com.android.wanlink.app.bean.CartCountBean;
import com.android.wanlink.app.bean.CartListBean;
import com.android.wanlink.app.bean.ConfigBean;
import com.android.wanlink.app.bean.GoodsBean;
import com.android.wanlink.app.bean.GoodsListBean;
import com.android.wanlink.app.bean.ItemParams;
import com.android.wanlink.app.cart.activity.CountActivity;
import com.android.wanlink.app.cart.activity.GoodsDetailActivity;
import com.android.wanlink.app.cart.adapter.CartAdapter;
import com.android.wanlink.app.cart.presenter.CartPresenter;
import com.android.wanlink.app.cart.view.CartView;
import com.android.wanlink.app.home.adapter.HomeGoodsAdapter;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.MvpFragment;
import com.android.wanlink.event.MessageEvent;
import com.android.wanlink.manager.UserManager;
import com.android.wanlink.util.DensityUtils;
import com.android.wanlink.util.ImageLoader2;
import com.android.wanlink.util.StringUtils;
import com.android.wanlink.widget.dialog.CommonDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every handler casts presenter to CartPresenter, so whatever createCartPresenter returns must be
 * a CartPresenter. isEditing switches tv_buy between deleting checked rows and checking out.
 */
public class CartFragment extends MvpFragment implements CartView {

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBootm;
    @BindView(R.id.ll_amount)
    LinearLayout llAmount;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.rl_tip)
    RelativeLayout rlTip;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    private CartAdapter cartAdapter;
    private HomeGoodsAdapter goodsAdapter;
    @BindView(R.id.dialog_goods_spec)
    RelativeLayout dialogGoodsSpec;

    @BindView(R.id.iv_spec_goods)
    ImageView ivSpecGoods;
    @BindView(R.id.tv_spec_price)
    TextView tvSpecPrice;

    @BindView(R.id.tv_spec_tag)
    TextView tvSpecTag;

    @BindView(R.id.tv_spec_name)
    TextView tvSpecName;
    @BindView(R.id.flowLayout_spec)
    TagFlowLayout flowLayoutSpec;
    @BindView(R.id.iv_spec_minus)
    ImageView ivSpecMinus;
    @BindView(R.id.et_spec_num)
    EditText etSpecNum;
    @BindView(R.id.iv_spec_plus)
    ImageView ivSpecPlus;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_spec_buy)
    TextView tvSpecBuy;
    @BindView(R.id.tv_spec_add_car)
    TextView tvSpecAddCar;

    /**
     * While true, tv_buy deletes the checked rows, offline rows can be checked, and
     * refreshBottomBar hides the total.
     */
    private boolean isEditing = false;
    /**
     * Tracks the ivCheck icon: the ll_check handler flips it, and the row iv_check handler sets it
     * true only when a scan finds every row checked.
     */
    private boolean allChecked = false;
    /**
     * Ids to delete, sent to the presenter as one comma-joined string; checked rows with ids 5 and
     * 9 give "5,9".
     */
    private String selectedId = "";
    /**
     * The same ids as selectedId, kept as a list so showCart can remove the matching rows one at a
     * time and then clear it.
     */
    private List<String> selectedIds = new ArrayList<>();
    /**
     * Adapter position of the last row whose child view was tapped; the spec panel's confirm and
     * image handlers read the row back from it.
     */
    private int currentPosition = 0;
    /**
     * Cart ids of the amount changes sent, in request order. updateCart answers the oldest one.
     */
    private List<String> pendingUpdates = new ArrayList<>();
    /**
     * Working amount: for the row minus and plus buttons it is the new amount sent, and in the
     * spec panel it is the number being edited.
     */
    private int currentAmount = 0;
    /**
     * Last total received in showCartCount, passed to checkout as PAYMENT; it stays empty until
     * the first total arrives.
     */
    private String totalPrice = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cart;
    }

    @Override
    protected BasePresenter createPresenter() {
        return createCartPresenter();
    }

    /**
     * createPresenter delegates to this method, so an override still has to return a CartPresenter
     * for the casts in the handlers to hold.
     */
    protected CartPresenter createCartPresenter() {
        return new CartPresenter();
    }

    public static CartFragment newInstance() {
        CartFragment fragment = new CartFragment();
        return fragment;
    }

    @Override
    public boolean useEventBus() {
        // Must stay true, or onEvent never receives the reload messages.
        return true;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .statusBarColor(R.color.white)
                .init();
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        // If the "shopcar_tip" config is missing or its value is empty, the tip keeps the text
        // from the layout.
        ConfigBean configBean = UserManager.getInstance().findConfigByCode("shopcar_tip");
        if (configBean != null && !TextUtils.isEmpty(configBean.getValue())) {
            tvTip.setText(configBean.getValue());
        }

        cartAdapter = new CartAdapter(context, new ArrayList<>());
        // Vertical scrolling is turned off, so the list never scrolls on its own; scrolling is
        // left to an enclosing scroll container.
        recyclerView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(cartAdapter);

        // The view is inflated with no parent, so its layout params are set by hand, with a fixed
        // 340 dp height converted to pixels.
        View emptyView = getLayoutInflater().inflate(R.layout.view_empty_car, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(340.0F)));
        cartAdapter.setEmptyView(emptyView);
        emptyView.findViewById(R.id.empty_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Passes page index 0 to MainActivity from the empty-cart view.
                bundle.putInt("FRAGMENT_PAGE", 0);
                openActivity(MainActivity.class, bundle);
            }
        });

        goodsAdapter = new HomeGoodsAdapter(context, new ArrayList<>());
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerView.setAdapter(goodsAdapter);
    }

    @Override
    public void initData() {
        // Nothing loads for a logged-out user; the goods grid always loads page 1 only.
        if (isLoggedIn()) {
            ((CartPresenter) presenter).loadCartList();
            ((CartPresenter) presenter).loadGoodsList(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent message) {
        // A type 8 message reloads only the cart list; the goods grid is left as it is.
        if (message.getType() == 8) {
            if (isLoggedIn()) ((CartPresenter) presenter).loadCartList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs every time the fragment resumes, so the cart reloads on each return, and the
        // adapter listeners are set again, replacing the earlier ones.
        initData();
        setListeners();
    }

    @Override
    public void setListeners() {
        super.setListeners();
        cartAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // currentPosition is remembered for the spec panel's confirm and image clicks.
                currentPosition = position;
                // Rows whose status is "0" are treated as offline: most child actions stop with a
                // toast before doing anything.
                CartListBean bean = (CartListBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.btn_delete:
                        selectedIds.clear();
                        selectedIds.add(bean.getId());
                        selectedId = bean.getId();
                        showDeleteDialog();
                        break;
                    case R.id.ll_goods:
                    case R.id.icon:
                        if ("0".equals(bean.getStatus())) {
                            showToast("该商品已下架");
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("GOODS_ID", bean.getItemId());
                        bundle.putString("SPEC_ID", bean.getSpecConfigId());
                        openActivity(GoodsDetailActivity.class, bundle);
                        break;
                    case R.id.iv_check: {
                        // In edit mode, offline rows can still be checked so that they can be
                        // deleted.
                        if (!isEditing && "0".equals(bean.getStatus())) {
                            showToast("该商品已下架");
                            return;
                        }

                        bean.isCheck = !bean.isCheck;
                        // allChecked is worked out again by scanning every row, offline rows
                        // included. For example, with three rows all checked the icon shows
                        // checked; one unchecked row ends the scan and the icon shows unchecked.
                        allChecked = true;
                        ivCheck.setImageResource(R.mipmap.checked);
                        for (int i = 0; i < cartAdapter.getData().size(); i++) {
                            CartListBean listBean = (CartListBean) cartAdapter.getItem(i);
                            if (!listBean.isCheck) {
                                allChecked = false;
                                break;
                            }
                        }
                        if (allChecked) {
                            ivCheck.setImageResource(R.mipmap.checked);
                        } else {
                            ivCheck.setImageResource(R.mipmap.unchecked);
                        }
                        adapter.notifyItemChanged(position);
                        refreshBottomBar();
                        break;
                    }
                    case R.id.iv_minus: {
                        if ("0".equals(bean.getStatus())) {
                            showToast("该商品已下架");
                            return;
                        }

                        // The amount is stored as a string; a value that is not a number makes
                        // parseInt throw NumberFormatException.
                        currentAmount = Integer.parseInt(bean.getAmount());
                        // 如果当前数量为1，减按钮变为删除按钮
                        if (currentAmount <= 1) {
                            selectedIds.clear();
                            selectedIds.add(bean.getId());
                            selectedId = bean.getId();
                            showDeleteDialog();
                        } else {
                            // The row's own amount is left unchanged here; for example "3" sends
                            // "2", and updateCart later writes the amount the server returns.
                            currentAmount--;
                            pendingUpdates.add(bean.getId());
                            ((CartPresenter) presenter)
                                    .updateCartItem(bean.getId(),
                                            String.valueOf(currentAmount));
                        }
                        break;
                    }
                    case R.id.iv_plus: {
                        if ("0".equals(bean.getStatus())) {
                            showToast("该商品已下架");
                            return;
                        }

                        currentAmount = Integer.parseInt(bean.getAmount());
                        // 抢购商品判断限购数量
                        if (bean.isFlash) {
                            int limitAmount = Integer.parseInt(bean.getActivityMemberLimit());
                            int discountAmount = Integer.parseInt(bean.getDiscountQty());
                            if (currentAmount >= limitAmount) {
                                showToast("该商品限购" + limitAmount + "件");
                                return;
                            }
                            if (currentAmount >= discountAmount) {
                                showToast("该商品限购库存还剩" + discountAmount + "件");
                                return;
                            }
                        }
                        int stockAmount = Integer.parseInt(bean.getStockQty());
                        if (currentAmount >= stockAmount) {
                            showToast("该商品库存还剩" + stockAmount + "件");
                            return;
                        }

                        currentAmount++;
                        pendingUpdates.add(bean.getId());
                        ((CartPresenter) presenter)
                                .updateCartItem(bean.getId(),
                                        String.valueOf(currentAmount));
                        break;
                    }
                    case R.id.rl_spec: {
                        if ("0".equals(bean.getStatus())) {
                            showToast("该商品已下架");
                            return;
                        }

                        // Reuses the goods spec panel for editing the amount: add-to-cart is
                        // hidden, and the buy button becomes the confirm that tv_spec_buy handles.
                        ImageLoader2.loadCenterCropDefault(context, bean.getPicUrl(),
                                ivSpecGoods);
                        tvSpecAddCar.setVisibility(View.GONE);
                        tvSpecBuy.setText("确认");
                        // When getIsAutotrophy is "1", the tag is shown and the name is indented
                        // with leading spaces.
                        if ("1".equals(bean.getIsAutotrophy())) {
                            tvSpecTag.setVisibility(View.VISIBLE);
                            tvSpecName.setText("         " + bean.getItemName());
                        } else {
                            tvSpecTag.setVisibility(View.GONE);
                            tvSpecName.setText(bean.getItemName());
                        }
                        tvSpecPrice.setText(StringUtils.formatPrice("¥" + bean.price,
                                12, 18));
                        // Seeds currentAmount from the row, so the panel's plus and minus start
                        // from the stored amount.
                        currentAmount = Integer.parseInt(bean.getAmount());
                        etSpecNum.setText(bean.getAmount());
                        dialogGoodsSpec.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
        });
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsBean bean = (GoodsBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("GOODS_ID", bean.getId());
                bundle.putString("SPEC_ID", bean.getItemSpecConfigId());
                openActivity(GoodsDetailActivity.class, bundle);
            }
        });
    }

    @OnClick({R.id.tv_right, R.id.ll_check, R.id.tv_buy, R.id.iv_spec_close, R.id.iv_close,
            R.id.iv_spec_goods, R.id.iv_spec_plus, R.id.iv_spec_minus,
            R.id.tv_spec_buy})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_spec_close:
                dialogGoodsSpec.setVisibility(View.GONE);
                break;
            case R.id.iv_spec_minus:
                // The panel amount never goes below 1.
                if (currentAmount > 1) {
                    currentAmount--;
                    etSpecNum.setText(String.valueOf(currentAmount));
                }
                break;
            case R.id.iv_spec_plus:
                currentAmount++;
                etSpecNum.setText(String.valueOf(currentAmount));
                break;
            case R.id.tv_spec_buy: {
                // The row is read back through currentPosition, saved when the panel was opened.
                // Its id is queued in pendingUpdates so that updateCart can match the reply.
                CartListBean bean = (CartListBean) cartAdapter.getItem(currentPosition);
                pendingUpdates.add(bean.getId());
                ((CartPresenter) presenter).updateCartItem(bean.getId(), String.valueOf(currentAmount));
                dialogGoodsSpec.setVisibility(View.GONE);
                break;
            }
            case R.id.iv_spec_goods: {
                CartListBean bean = (CartListBean) cartAdapter.getItem(currentPosition);
                Bundle bundle = new Bundle();
                bundle.putString("GOODS_ID", bean.getItemId());
                bundle.putString("SPEC_ID", bean.getSpecConfigId());
                openActivity(GoodsDetailActivity.class, bundle);
                break;
            }
            case R.id.iv_close:
                rlTip.setVisibility(View.GONE);
                break;
            case R.id.ll_check:
                // Check-all marks only rows with status "1", while uncheck-all clears every row.
                // For example, with rows of status "1", "0" and "1", checking all checks two rows
                // and leaves the offline one unchecked.
                allChecked = !allChecked;
                if (allChecked) {
                    ivCheck.setImageResource(R.mipmap.checked);
                    for (int i = 0; i < cartAdapter.getData().size(); i++) {
                        CartListBean bean = (CartListBean) cartAdapter.getItem(i);
                        if ("1".equals(bean.getStatus())) {
                            bean.isCheck = true;
                        }
                    }
                } else {
                    ivCheck.setImageResource(R.mipmap.unchecked);
                    for (int i = 0; i < cartAdapter.getData().size(); i++) {
                        CartListBean bean = (CartListBean) cartAdapter.getItem(i);
                        bean.isCheck = false;
                    }
                }

                cartAdapter.notifyDataSetChanged();
                refreshBottomBar();
                break;
            case R.id.tv_right:
                // Toggles edit mode and relabels both buttons; refreshBottomBar then hides the
                // total while editing or shows it again.
                isEditing = !isEditing;
                if (isEditing) {
                    tvRight.setText("完成");
                    tvBuy.setText("删除");
                } else {
                    tvRight.setText("编辑");
                    tvBuy.setText("立即结算");
                }
                refreshBottomBar();
                break;
            case R.id.tv_buy:
                if (isEditing) {
                    // Rebuilds both selections from the checked rows, so selections made by the
                    // single-row delete buttons are discarded. If nothing is checked, a toast is
                    // shown and no dialog opens.
                    selectedIds.clear();
                    selectedId = "";
                    for (int i = 0; i < cartAdapter.getData().size(); i++) {
                        CartListBean bean = (CartListBean) cartAdapter.getItem(i);
                        if (bean.isCheck) {
                            selectedIds.add(bean.getId());
                            if (TextUtils.isEmpty(selectedId)) {
                                selectedId = bean.getId();
                            } else {
                                selectedId += "," + bean.getId();
                            }
                        }
                    }
                    if (TextUtils.isEmpty(selectedId)) {
                        showToast("请选择要删除的商品");
                        return;
                    }

                    new CommonDialog(context).setTitleText("确定删除选中商品？")
                            .setCancelText("取消")
                            .setConfirmText("确定")
                            .setConfirmListener(new CommonDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    ((CartPresenter) presenter).loadCart(selectedId);
                                }
                            }).show();
                } else {
                    // Outside edit mode, tv_buy validates the checked rows and checks out.
                    goToCheckout();
                }
                break;
        }
    }

    /**
     * Callers must set selectedId and selectedIds first; confirming sends selectedId, and showCart
     * removes the rows listed in selectedIds.
     */
    private void showDeleteDialog() {
        new CommonDialog(context).setTitleText("确定删除该商品？")
                .setCancelText("取消")
                .setConfirmText("确定")
                .setConfirmListener(new CommonDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        ((CartPresenter) presenter).loadCart(selectedId);
                    }
                }).show();
    }

    /**
     * Builds one ItemParams for each checked row, with amount, item, postage flag, spec, cart id
     * and price, and sends the list as JSON to get a total. The total area is shown only when at
     * least one row is checked and edit mode is off; its text is set later in showCartCount.
     */
    private void refreshBottomBar() {
        List<ItemParams> paramsList = new ArrayList<>();
        for (int i = 0; i < cartAdapter.getData().size(); i++) {
            CartListBean listBean = (CartListBean) cartAdapter.getItem(i);
            if (listBean.isCheck) {
                ItemParams params = new ItemParams();
                params.setAmount(listBean.getAmount());
                params.setItemId(listBean.getItemId());
                params.setIsPostage(listBean.getIsPostage());
                params.setSpecItemConfigId(listBean.getSpecConfigId());
                params.setCartId(listBean.getId());
                params.setDealPrice(listBean.price);
                paramsList.add(params);
            }
        }
        if (paramsList.size() > 0 && !isEditing) {
            llAmount.setVisibility(View.VISIBLE);
            ((CartPresenter) presenter)
                    .loadCartCount(new Gson().toJson(paramsList));
        } else {
            llAmount.setVisibility(View.GONE);
        }
    }

    /**
     * Walks the checked rows in order and stops at the first offline, over-limit or over-stock
     * row, with a toast naming it. Checkout uses > where the plus button uses >=, so an amount
     * equal to its limit passes: limit 3 and amount 3 is allowed, while 4 is rejected.
     */
    private void goToCheckout() {
        List<CartListBean> list = new ArrayList<>();
        for (int i = 0; i < cartAdapter.getData().size(); i++) {
            CartListBean listBean = (CartListBean) cartAdapter.getItem(i);
            if (listBean.isCheck) {
                list.add(listBean);
                if ("0".equals(listBean.getStatus())) {
                    showToast(listBean.getItemName() + "，已下线");
                    return;
                }
                // 抢购商品判断限购数量
                if (listBean.isFlash) {
                    if (Integer.parseInt(listBean.getAmount()) >
                            Integer.parseInt(listBean.getActivityMemberLimit())) {
                        showToast(listBean.getItemName() + "，限购" + listBean.getActivityMemberLimit() + "件");
                        return;
                    }
                    if (Integer.parseInt(listBean.getAmount()) > Integer.parseInt(listBean.getDiscountQty())) {
                        showToast(listBean.getItemName() + "，限购库存还剩" + listBean.getDiscountQty() + "件");
                        return;
                    }
                }
                if (Integer.parseInt(listBean.getAmount()) > Integer.parseInt(listBean.getStockQty())) {
                    showToast(listBean.getItemName() + "，库存还剩" + listBean.getStockQty() + "件");
                    return;
                }
            }
        }
        // Only reached when every checked row passed; no checked rows at all gives a toast.
        if (list.size() == 0) {
            showToast("请选择要结算的商品");
            return;
        }
        // The checked rows are handed over through UserManager; only the total goes in the bundle.
        UserManager.getInstance().setCartList(list);

        Bundle bundle = new Bundle();
        bundle.putString("PAYMENT", totalPrice);
        openActivity(CountActivity.class, bundle);
    }

    @Override
    public void showCartList(List<CartListBean> listBeans) {
        // Because the whole list is replaced, the check-all icon, edit mode, button labels and
        // total all go back to their defaults. The bottom bar is hidden when the list is empty.
        disposeAll();
        if (listBeans.size() > 0) {
            rlBootm.setVisibility(View.VISIBLE);
        } else {
            rlBootm.setVisibility(View.GONE);
        }
        allChecked = false;
        selectedIds.clear();
        ivCheck.setImageResource(R.mipmap.unchecked);
        isEditing = false;
        tvRight.setText("编辑");
        tvBuy.setText("立即结算");
        llAmount.setVisibility(View.GONE);

        cartAdapter.setNewData(listBeans);
    }

    @Override
    public void showGoodsList(GoodsListBean bean) {
        // Replaces the grid data with the records of the page returned.
        goodsAdapter.setNewData(bean.getRecords());
    }

    @Override
    public void showCart(CartBean cartBean) {
        // For each selected id, the first matching row is removed, and the inner loop breaks right
        // after, so no index is used once the removal has shifted the rows.
        for (int j = 0; j < selectedIds.size(); j++) {
            String id = selectedIds.get(j);
            for (int i = 0; i < cartAdapter.getData().size(); i++) {
                CartListBean listBean = (CartListBean) cartAdapter.getItem(i);
                if (id.equals(listBean.getId())) {
                    cartAdapter.remove(i);
                    break;
                }
            }
        }
        allChecked = false;
        selectedIds.clear();
        ivCheck.setImageResource(R.mipmap.unchecked);
        llAmount.setVisibility(View.GONE);
        cartAdapter.notifyDataSetChanged();

        // When the list becomes empty, edit mode ends and the button labels are restored, along
        // with hiding the bottom bar.
        if (cartAdapter.getData().size() > 0) {
            rlBootm.setVisibility(View.VISIBLE);
        } else {
            rlBootm.setVisibility(View.GONE);
            isEditing = false;
            tvRight.setText("编辑");
            tvBuy.setText("立即结算");
        }
        // Rows that were checked but not deleted keep their check, so the total is requested again
        // for them.
        refreshBottomBar();
        MessageEvent event = new MessageEvent();
        // After a delete, a type 7 message is posted for other subscribers.
        event.setType(7);
        EventBus.getDefault().post(event);
    }

    @Override
    public void updateCart(CartBean cartBean) {
        // The amount comes back from the server, so the row shows the confirmed value rather than
        // the value requested. The bottom bar is refreshed only for a checked row, because the
        // total covers checked rows only. A reload may have replaced the row, so it is found by id.
        String cartId = pendingUpdates.remove(0);
        for (int i = 0; i < cartAdapter.getData().size(); i++) {
            CartListBean listBean = (CartListBean) cartAdapter.getItem(i);
            if (cartId.equals(listBean.getId())) {
                listBean.setAmount(String.valueOf(cartBean.getAmount()));
                cartAdapter.notifyItemChanged(i);
                if (listBean.isCheck) {
                    refreshBottomBar();
                }
            }
        }
    }

    @Override
    public void showCartCount(CartCountBean cartBean) {
        // Kept as the server's string so that checkout passes it on unchanged.
        totalPrice = cartBean.getTotalPrice();
        tvTotal.setText(StringUtils.formatPrice("¥" + cartBean.getTotalPrice(), 12, 16));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before bindViews has created the adapter.
        if (cartAdapter != null) cartAdapter.cancelCountdown();
    }
}
