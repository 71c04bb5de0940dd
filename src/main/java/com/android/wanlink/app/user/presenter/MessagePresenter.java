/*
 * Serves a MessageView with three separate requests: an unread count, a page of messages and a
 * reply action. Each goes through ResponseTransformer and SchedulerTransformer, and they share no
 * state. Results reach the view only while it is attached, and failures become a toast with the
 * ApiException message.
 */
package com.android.wanlink.app.user.presenter;

import com.android.wanlink.app.bean.MessageBean;
import com.android.wanlink.app.bean.MsgListBean;
import com.android.wanlink.app.user.view.MessageView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.http.RetrofitClient;
import com.android.wanlink.http.exception.ApiException;
import com.android.wanlink.http.rx.BaseObserver;
import com.android.wanlink.http.rx.ResponseTransformer;
import com.android.wanlink.http.rx.SchedulerTransformer;

import io.reactivex.annotations.NonNull;

public class MessagePresenter extends BasePresenter<MessageView> {

    public void loadUnreadCount() {
        // The type argument is fixed at 0, so this count always asks for that single type.
        RetrofitClient.getService().getMessageCountByType(0)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<MessageBean>(getView()) {

                    @Override
                    public void onSuccess(@NonNull MessageBean messageBean) {
                        if (isViewAttached())
                            getView().showMessage(messageBean);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }
    public void loadMessageList(int i,int j) {
        // i and j pass through unchanged as the first two arguments, and the third is fixed at 20.
        // The method keeps no record of which page was last loaded, so the caller must track it.
        RetrofitClient.getService().getMessageListByType(i, j, 20)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<MsgListBean>(getView()) {

                    @Override
                    public void onSuccess(@NonNull MsgListBean msgListBean) {
                        if (isViewAttached())
                            getView().showMessageList(msgListBean);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }

    //发送回复
    public void sendReply(String type, String replyWord) {
        // type and replyWord are sent as given, with no checks. The String the service returns is
        // not used: the view only learns that the reply went through, via onReplySent.
        RetrofitClient.getService().dealApplyMobile(type, replyWord)
                .compose(ResponseTransformer.handleResponse())
                .compose(SchedulerTransformer.ioToMainSchedulers())
                .subscribe(new BaseObserver<String>(getView()) {
                    @Override
                    public void onSuccess(@NonNull String msgBean) {
                        if (isViewAttached())
                            getView().onReplySent();
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showToast(e.getMsg());
                    }
                });
    }
}
