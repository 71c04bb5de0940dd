/*
 * Shows a paged, filterable list of income orders fetched through IncomeOrderPresenter. Every
 * query sends the same six values held in fields: keyword, start date, end date, status id, type
 * id and page number. Choices made in the filter panel only take effect when a search, reset or
 * confirm triggers a reload. Searching and filtering set pageNum back to 1, and load-more
 * increments it. showIncomeOrder then uses pageNum to decide whether to replace or append rows,
 * and uses the response's current and pages values to switch load-more off at the last page.
 */
package com.android.wanlink.app.user.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.IncomeOrderBean;
import com.android.wanlink.app.bean.PickerEntity;
import com.android.wanlink.app.user.adapter.IncomeOrderAdapter;
import com.android.wanlink.app.user.adapter.IncomeSelectAdapter;
import com.android.wanlink.app.user.presenter.IncomeOrderPresenter;
import com.android.wanlink.app.user.view.IncomeOrderView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.util.DateUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 订单明细
 */
public class IncomeOrderActivity extends TitleBarMvpActivity implements IncomeOrderView {
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.rv_select1)
    RecyclerView rvSelect1;
    @BindView(R.id.rv_select2)
    RecyclerView rvSelect2;
    @BindView(R.id.rl_select)
    RelativeLayout rlSelect;

    /**
     * roleType is read from the ROLE_TYPE extra (0 if absent) and decides which order types the
     * filter panel offers.
     */
    private int roleType = 0;
    private IncomeOrderAdapter orderAdapter;
    /**
     * The footer from addNoMoreFooter, made visible only once the last page has loaded.
     */
    private TextView endHintView;
    private IncomeSelectAdapter statusAdapter;
    private IncomeSelectAdapter typeAdapter;
    /**
     * Query state sent with every load. Reset puts the filter strings back to empty, and pages are
     * counted from 1.
     */
    private String keyword = "";
    private String startDate = "";
    private String endDate = "";
    private String statusId = "";
    private String typeId = "";
    private int pageNum = 1;


    @Override
    protected BasePresenter createPresenter() {
        return clearContainer();
    }

    protected IncomeOrderPresenter clearContainer() {
        return new IncomeOrderPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_income_order;
    }

    @Override
    public void handleExtras(Intent intent) {
        super.handleExtras(intent);
        roleType = intent.getIntExtra("ROLE_TYPE", 0);
    }

    @Override
    public void setListeners() {
        super.setListeners();
        ((IncomeOrderPresenter) presenter).loadIncomeOrders(keyword, startDate, endDate, statusId, typeId, pageNum);
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("订单明细");
        setRightText1("筛选", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 筛选 button toggles the filter panel, and the keyboard is hidden only when the
                // panel opens.
                if (rlSelect.getVisibility() == View.VISIBLE) {
                    rlSelect.setVisibility(View.GONE);
                } else {
                    hideKeyboard();
                    rlSelect.setVisibility(View.VISIBLE);
                }
            }
        });

        orderAdapter = new IncomeOrderAdapter(context, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(orderAdapter);
        setEmptyView(orderAdapter, R.mipmap.empty_order, "暂无数据", null);
        endHintView = addNoMoreFooter(orderAdapter, 100);
        endHintView.setText("目前支持查询最近90天的流水报表");

        //筛选
        initSelectData();
        // Gives initial focus to llHint rather than editText.
        llHint.requestFocus();
    }

    private void initSelectData() {
        //订单状态
        List<PickerEntity> list = new ArrayList<>();
        PickerEntity pickerEntity = new PickerEntity();
        pickerEntity.setId("0");
        pickerEntity.setName("待到账");
        list.add(pickerEntity);
        PickerEntity pickerEntity1 = new PickerEntity();
        pickerEntity1.setId("1");
        pickerEntity1.setName("已到账");
        list.add(pickerEntity1);
        PickerEntity pickerEntity2 = new PickerEntity();
        pickerEntity2.setId("2");
        pickerEntity2.setName("订单失败");
        list.add(pickerEntity2);
        // The status options are fixed at three. Each PickerEntity pairs the id later sent as
        // statusId with its label.
        statusAdapter = new IncomeSelectAdapter(context, list);
        // A three-column grid with vertical scrolling turned off, so the options do not scroll
        // inside the panel.
        rvSelect1.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvSelect1.setAdapter(statusAdapter);

        //订单类型
        List<PickerEntity> list1 = new ArrayList<>();
        PickerEntity pickerEntity3 = new PickerEntity();
        pickerEntity3.setId("7");
        pickerEntity3.setName("我的消费");
        list1.add(pickerEntity3);
        PickerEntity pickerEntity4 = new PickerEntity();
        pickerEntity4.setId("5");
        pickerEntity4.setName("我的分享");
        list1.add(pickerEntity4);
        PickerEntity pickerEntity5 = new PickerEntity();
        pickerEntity5.setId("6");
        pickerEntity5.setName("团队分享返佣");
        list1.add(pickerEntity5);

        // The type list grows with roleType: 2 adds id 8, 3 adds 8 and 9, and 4 adds 8, 9 and 10.
        // Any other value, including the default 0, leaves only 7, 5 and 6. This relies on
        // handleExtras having set roleType before initView runs.
        if (roleType == 2) {
            PickerEntity pickerEntity6 = new PickerEntity();
            pickerEntity6.setId("8");
            pickerEntity6.setName("金牌团队消费");
            list1.add(pickerEntity6);
        } else if (roleType == 3) {
            PickerEntity pickerEntity6 = new PickerEntity();
            pickerEntity6.setId("8");
            pickerEntity6.setName("金牌团队消费");
            list1.add(pickerEntity6);
            PickerEntity pickerEntity7 = new PickerEntity();
            pickerEntity7.setId("9");
            pickerEntity7.setName("银牌团队消费");
            list1.add(pickerEntity7);
        } else if (roleType == 4) {
            PickerEntity pickerEntity6 = new PickerEntity();
            pickerEntity6.setId("8");
            pickerEntity6.setName("金牌团队消费");
            list1.add(pickerEntity6);
            PickerEntity pickerEntity7 = new PickerEntity();
            pickerEntity7.setId("9");
            pickerEntity7.setName("银牌团队消费");
            list1.add(pickerEntity7);
            PickerEntity pickerEntity8 = new PickerEntity();
            pickerEntity8.setId("10");
            pickerEntity8.setName("铜牌团队消费");
            list1.add(pickerEntity8);
        }
        typeAdapter = new IncomeSelectAdapter(context, list1);
        rvSelect2.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvSelect2.setAdapter(typeAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // Load-more increases pageNum before requesting, so showIncomeOrder sees a page above 1
        // and appends the rows.
        orderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                ((IncomeOrderPresenter) presenter).loadIncomeOrders(keyword, startDate, endDate, statusId, typeId, pageNum);
            }
        }, recyclerView);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed first, so llHint stays visible while the field holds only
                // spaces.
                String text = editText.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    llHint.setVisibility(View.VISIBLE);
                } else {
                    llHint.setVisibility(View.GONE);
                }
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key comes without a key event, an Enter key as down and up:
                // one search each. Returning false leaves default handling in place.
                if (actionId == EditorInfo.IME_NULL ||
                        actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        // pageNum goes back to 1 so the response replaces the list instead of
                        // being appended to it.
                        keyword = editText.getText().toString().trim();
                        pageNum = 1;
                        ((IncomeOrderPresenter) presenter).loadIncomeOrders(keyword, startDate, endDate, statusId, typeId, pageNum);
                    }
                }
                return false;
            }
        });
        statusAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a status only records its id and highlights it; nothing reloads until
                // tv_sure or a search. A new pick replaces the old id, so at most one status is
                // active.
                statusId = statusAdapter.getItem(position).getId();
                statusAdapter.setSelectedPosition(position);
            }
        });
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same rule for the type: the last option tapped wins, and the choice is applied
                // at the next reload.
                typeId = typeAdapter.getItem(position).getId();
                typeAdapter.setSelectedPosition(position);
            }
        });
    }

    @OnClick({R.id.tv_star, R.id.tv_end,R.id.tv_reset, R.id.tv_sure, R.id.rl_select})
    public void onViewClicked(View view) {
        // Runs before the switch, so the keyboard is hidden for every handled view.
        hideKeyboard();
        switch (view.getId()) {
            // Closes the panel without reloading, which leaves any unconfirmed choices stored but
            // not yet applied.
            case R.id.rl_select:
                //隐藏筛选
                rlSelect.setVisibility(View.GONE);
                break;
            case R.id.tv_star:
                //开始时间
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Stored as a yyyy-MM-dd string and shown in place of the placeholder
                        // label. The list is not queried until the user confirms or searches.
                        startDate = DateUtils.formatDate(date, "yyyy-MM-dd");
                        tvStar.setText(startDate);
                    }
                }).build().show();
                break;
            case R.id.tv_end:
                //结束时间
                hideKeyboard();
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        endDate = DateUtils.formatDate(date, "yyyy-MM-dd");
                        tvEnd.setText(endDate);
                    }
                }).build().show();
                break;
            case R.id.tv_reset:
                // -1 clears the highlight. Reset does not clear keyword; it reloads page 1
                // without filters.
                statusAdapter.setSelectedPosition(-1);
                typeAdapter.setSelectedPosition(-1);
                tvStar.setText("开始时间");
                tvEnd.setText("结束时间");
                startDate = "";
                endDate = "";
                statusId = "";
                typeId = "";
                // With an empty keyword this reload is the same query as the first load.
                pageNum = 1;
                ((IncomeOrderPresenter) presenter).loadIncomeOrders(keyword, startDate, endDate, statusId, typeId, pageNum);
                break;
            case R.id.tv_sure:
                //确定
                rlSelect.setVisibility(View.GONE);
                // Confirm also picks up text typed into editText without pressing search, so the
                // keyword and the filters are applied together.
                keyword = editText.getText().toString().trim();
                pageNum = 1;
                ((IncomeOrderPresenter) presenter).loadIncomeOrders(keyword, startDate, endDate, statusId, typeId, pageNum);
                break;
        }
    }

    @Override
    public void showIncomeOrder(IncomeOrderBean incomeOrderBean) {
        //首页替换，其余追加
        if (pageNum == 1) {
            // setNewData drops the rows of earlier queries, so the results of a new search never
            // mix with the old list.
            orderAdapter.setNewData(incomeOrderBean.getRecords());
        } else {
            orderAdapter.addData(incomeOrderBean.getRecords());
        }
        // Ends the current load-more state before deciding whether more pages exist.
        orderAdapter.loadMoreComplete();

        //已加载结束
        if (incomeOrderBean.getCurrent() >= incomeOrderBean.getPages()) {
            endHintView.setVisibility(View.VISIBLE);
            orderAdapter.setEnableLoadMore(false);
        } else {
            endHintView.setVisibility(View.GONE);
            orderAdapter.setEnableLoadMore(true);
        }
    }
}
