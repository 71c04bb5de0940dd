/*
 * A fragment that supplies only its layout resource and returns no presenter, leaving view binding
 * entirely to MvpFragment.
 */
package com.android.wanlink.app.community;

import android.view.View;

import com.android.wanlink.R;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.MvpFragment;

/**
 * description: 邻里圈
 */
public class CommunityFragment extends MvpFragment {
    public static CommunityFragment newInstance() {
        return new CommunityFragment();
    }
    /**
     * No presenter is created, so this fragment holds none.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
    }
}
