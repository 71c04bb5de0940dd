/*
 * Fetches the branch list for an area, province and class from the remote service and hands it to
 * the attached BranchListView. The request goes through ResponseTransformer.handleResponse and
 * then the scheduler transformer before a BaseObserver bound to the view receives it. A failure
 * shows the ApiException message as a toast and leaves the view untouched.
 */
package com.android.wanlink.app.cart.presenter;

import io.reactivex.annotations.NonNull;
import com.android.wanlink.app.bean.BranchBean;
import com.android.wanlink.app.cart.view.BranchListView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

import java.util.List;

public class BranchPresenter extends BasePresenter<BranchListView> {

    public void loadBranches(String areaId, String provinceId, String classId) {
        // The fourth argument to getBranchList is fixed to an empty string, so callers cannot set
        // it.
        RetrofitClient.getService().getBranchList(areaId, provinceId, classId, "")
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<List<BranchBean>>(getView()) {
                    @Override
                    public void onSuccess(@NonNull List<BranchBean> result) {
                        // The response arrives asynchronously, so the view is checked again before
                        // use; if it has detached since the call, the list is dropped.
                        if (isViewAttached()) {
                            getView().showBranches(result);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }
}
