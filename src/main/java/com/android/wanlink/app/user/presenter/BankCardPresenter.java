/*
 * Lists the user's bank cards and deletes one by id. Each is a single request whose result reaches
 * BankCardView only while it is attached, and whose failure becomes a toast. The delete does not
 * reload the list, so the card list on screen changes only if loadBankCards is called again.
 */
package com.android.wanlink.app.user.presenter;

import com.android.wanlink.app.bean.BankCardBean;
import com.android.wanlink.app.user.view.BankCardView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

import io.reactivex.annotations.NonNull;

import java.util.List;

// 银行卡
public class BankCardPresenter extends BasePresenter<BankCardView> {

    /**
     * No paging arguments are sent; the whole card list arrives in one response and goes to
     * showBankCards.
     */
    public void loadBankCards() {
        RetrofitClient.getService()
                .getBankCards()
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<List<BankCardBean>>(getView()) {
                    @Override
                    public void onSuccess(@NonNull List<BankCardBean> result) {
                        if (isViewAttached()) {
                            getView().showBankCards(result);
                        }
                    }

                    @Override
                    public void onFailure(ApiException throwable) {
                        showToast(throwable.getMsg());
                    }
                });
    }

    // 根据Id删除银行卡
    public void deleteBankCard(String id) {
        // The request made is removeBankCard with the given id, and its string reply is not passed
        // on.
        RetrofitClient.getService()
                .removeBankCard(id)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<String>(getView()) {
                    @Override
                    public void onSuccess(@NonNull String result) {
                        if (isViewAttached()) {
                            // onBankCardDeleted takes no arguments, so the view has to keep track
                            // of which card it asked to delete.
                            getView().onBankCardDeleted();
                        }
                    }

                    @Override
                    public void onFailure(ApiException throwable) {
                        showToast(throwable.getMsg());
                    }
                });
    }
}
