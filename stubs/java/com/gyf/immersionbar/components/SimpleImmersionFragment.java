/* Stand-in for ImmersionBar's components.SimpleImmersionFragment (not served here): own code, only what wanlink calls. */
package com.gyf.immersionbar.components;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Support fragment that styles the status bar whenever it becomes the visible one: once its
 * activity is created (if visible and not hidden), when shown again after hide(), and when a
 * pager makes it the user-visible page.
 */
public abstract class SimpleImmersionFragment extends Fragment {

    /** Builds and applies this fragment's ImmersionBar (ImmersionBar.with(this)...init()). */
    public abstract void initImmersionBar();

    /** Whether initImmersionBar() runs at all. */
    public abstract boolean immersionBarEnabled();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getUserVisibleHint() && !isHidden()) {
            applyImmersionBar();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            applyImmersionBar();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getActivity() != null && getView() != null) {
            applyImmersionBar();
        }
    }

    private void applyImmersionBar() {
        if (immersionBarEnabled()) {
            initImmersionBar();
        }
    }
}
