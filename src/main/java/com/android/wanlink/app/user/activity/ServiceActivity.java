/*
 * Opens a customer-service chat for the logged-in member. initView sends users with no member
 * record to login; otherwise openChatSession caches the member as a chat user and opens the chat
 * client, whose success triggers the presenter's loadService. showService names the agent in the
 * title, shows a notice when the current time is outside today's 08:30 to 18:00 window, caches the
 * agent and creates a conversation with them. showConversation then hands that conversation to the
 * chat fragment. onDestroy closes the client only if opening it succeeded.
 */
package com.android.wanlink.app.user.activity;

import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.chatkit.LCChatKitUser;
import cn.leancloud.chatkit.activity.LCIMConversationFragment;
import cn.leancloud.chatkit.cache.LCIMConversationItemCache;
import cn.leancloud.chatkit.cache.LCIMProfileCache;
import cn.leancloud.chatkit.utils.LCIMConversationUtils;
import cn.leancloud.chatkit.utils.LCIMLogUtils;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.MemberDtoBean;
import com.android.wanlink.app.bean.ServiceBean;
import com.android.wanlink.app.user.presenter.ServicePresenter;
import com.android.wanlink.app.user.view.ServiceView;
import com.android.wanlink.base.BasePresenter;
import com.android.wanlink.base.TitleBarMvpActivity;
import com.android.wanlink.helper.ChatUserCache;
import com.android.wanlink.manager.UserManager;
import com.android.wanlink.util.DateUtils;
import com.android.wanlink.widget.dialog.CommonDialog;
import com.avos.avoscloud.AVCallback;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMTemporaryConversation;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;

import java.util.Arrays;
import java.util.Date;

public class ServiceActivity extends TitleBarMvpActivity implements ServiceView {
    // 服务上线时间8:30-18:00
    private static final String WORK_START_SUFFIX = " 08:30";
    private static final String WORK_END_SUFFIX = " 18:00";

    private String currentUserId = "";
    /**
     * Agent's member id, set in showService and passed to the chat fragment with the conversation.
     */
    private String serviceMemberId = "";
    private MemberDtoBean member;
    /**
     * Set only when the client opens without error, so onDestroy closes it only in that case.
     */
    private AVIMClient imClient;
    private LCIMConversationFragment chatFragment;

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    protected ServicePresenter buildPresenter() {
        return new ServicePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("万邻客服");
        member = UserManager.getInstance().getMemberDto();
        if (member == null) {
            // Returning here skips the fragment lookup and the chat session when no member record
            // exists.
            goToLogin();
            return;
        }
        // The chat fragment is declared in the layout and found by its id, not created here.
        chatFragment = (LCIMConversationFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_chat);
        chatFragment.setHasOptionsMenu(true);
        openChatSession();
    }

    private void openChatSession() {
        currentUserId = member.getId();
        String currentUserName = member.getNickName();
        LCChatKitUser currentUser = new LCChatKitUser(currentUserId, currentUserName, member.getHeadImg());
        // The same user record goes into both ChatUserCache and LCIMProfileCache.
        ChatUserCache.getInstance().addOrUpdateUser(currentUser);
        LCIMProfileCache.getInstance().cacheUser(currentUser);
        LCChatKit.getInstance().open(currentUserId, new AVIMClientCallback() {
            @Override
            public void done(AVIMClient avimClient, AVIMException e) {
                if (null == e) {
                    imClient = avimClient;
                    ((ServicePresenter) presenter).loadService();
                } else {
                    // If opening fails, the error is shown and the screen closes, so loadService
                    // is never called.
                    showToast(e.toString());
                    finish();
                }
            }
        });
    }

    protected void showConversation(AVIMConversation conversation) {
        if (conversation != null) {
            if (conversation instanceof AVIMTemporaryConversation) {
                System.out.println("Conversation expired flag: " + ((AVIMTemporaryConversation) conversation).isExpired());
            }
            // Both the conversation and the agent's id go to the fragment, so serviceMemberId must
            // already be set; showService sets it before creating the conversation.
            chatFragment.setConversation(conversation, serviceMemberId);
            // The conversation id is also recorded in the chat kit's conversation cache.
            LCIMConversationItemCache.getInstance().insertConversation(conversation.getConversationId());
            // Only a failure of this name lookup is acted on, by logging it; the returned name is
            // not used.
            LCIMConversationUtils.getConversationName(conversation, new AVCallback<String>() {
                @Override
                protected void internalDone0(String s, AVException e) {
                    if (null != e) {
                        LCIMLogUtils.logException(e);
                    }
                }
            });
        }
    }

    @Override
    public void showService(ServiceBean bean) {
        setTitleText(bean.getNickName());
        String message = "亲，抱歉哦！，客服" + bean.getNickName() + "下班啦，如果您需要咨询，可在下方留言，以便" + bean.getNickName() + "上线后及时回复！谢谢哒！";
        // Both window bounds are built from today's date, so the window always refers to the
        // current day.
        String today = DateUtils.getNowString("yyyy-MM-dd");
        String workStart = today + WORK_START_SUFFIX;
        String workEnd = today + WORK_END_SUFFIX;
        Date workStartTime = DateUtils.parseDate(workStart, "yyyy-MM-dd HH:mm");
        Date workEndTime = DateUtils.parseDate(workEnd, "yyyy-MM-dd HH:mm");
        Date nowTime = new Date();
        boolean isBetween = DateUtils.isBetween(workStartTime, workEndTime, nowTime);
        // The notice is only informational: when the time falls outside the window the chat is
        // still created below.
        if (!isBetween) {
            new CommonDialog(context)
                    .setTitleText(message)
                    .setCancelText("")
                    .setConfirmText("好的，我知道了！")
                    .show();
        }

        serviceMemberId = bean.getMemberId();
        LCChatKitUser receiver = new LCChatKitUser(serviceMemberId, bean.getNickName(), bean.getHeadImg());
        ChatUserCache.getInstance().addOrUpdateUser(receiver);
        LCIMProfileCache.getInstance().cacheUser(receiver);
        // The conversation has the agent as its only listed member and is created through
        // LCChatKit's client rather than the imClient field.
        LCChatKit.getInstance().getClient()
                .createConversation(Arrays.asList(serviceMemberId), "", null, false, true, new AVIMConversationCreatedCallback() {

                    @Override
                    public void done(AVIMConversation conversation, AVIMException e) {
                        // On failure the error message is shown and no conversation reaches the
                        // fragment.
                        if (e != null) {
                            showToast(e.getMessage());
                        } else {
                            showConversation(conversation);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != imClient) {
            // The close callback is empty, so a failure to close is not reported.
            imClient.close(new AVIMClientCallback() {
                @Override
                public void done(AVIMClient avimClient, AVIMException e) {
                }
            });
        }
    }
}
