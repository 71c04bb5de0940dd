/*
 * Holds the logged-in user in memory, loading it lazily from preferences and writing it back on
 * every setUser; the token and member getters all read through that user. Server configs and the
 * cart being checked out live only in memory and are replaced by reference, not copied.
 */
package com.android.wanlink.manager;

import android.text.TextUtils;

import com.android.wanlink.app.bean.CartListBean;
import com.android.wanlink.app.bean.ConfigBean;
import com.android.wanlink.app.bean.MemberDtoBean;
import com.android.wanlink.app.bean.UserBean;
import com.android.wanlink.util.SpHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * description : 当前用户、token、服务端配置和结算中的购物车。用户和 token 存在 SharedPreferences 里，重启后仍在
 */
public class UserManager {

    private static final UserManager INSTANCE = new UserManager();

    private UserBean user;
    private List<ConfigBean> configs = new ArrayList<>();
    private List<CartListBean> cartList = new ArrayList<>();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    /**
     * Read from the preferences on first use, so a restart keeps the session.
     */
    public UserBean getUser() {
        if (user == null) {
            String json = (String) SpHelper.get(null, SpHelper.KEY_USER, "");
            if (!TextUtils.isEmpty(json)) {
                user = new Gson().fromJson(json, UserBean.class);
            }
        }
        return user;
    }

    /**
     * A user answer without a token (e.g. getMember) keeps the token already held.
     */
    public void setUser(UserBean user) {
        if (user != null && TextUtils.isEmpty(user.getToken())) {
            // getToken still reads the previously held user here, since this.user is replaced only
            // afterwards.
            user.setToken(getToken());
        }
        this.user = user;
        // Null is saved as an empty string, which getUser reads back as no user.
        SpHelper.put(null, SpHelper.KEY_USER, user == null ? "" : new Gson().toJson(user));
    }

    public String getToken() {
        // Empty when nobody is logged in.
        return getUser() == null ? "" : getUser().getToken();
    }

    public void clearToken() {
        if (getUser() != null) {
            getUser().setToken("");
            // Persists the cleared token: setUser sees an empty token, but the user it copies from
            // is this same object, so the token stays empty.
            setUser(getUser());
        }
    }

    public MemberDtoBean getMemberDto() {
        return getUser() == null ? null : getUser().getMemberDto();
    }

    public MemberDtoBean getMemberInfo() {
        return getMemberDto();
    }

    public String getMemberId() {
        return getMemberDto() == null ? "" : getMemberDto().getId();
    }

    public String getVipClassId() {
        return getMemberDto() == null ? "" : getMemberDto().getVipClsId();
    }

    public void setConfigs(List<ConfigBean> configs) {
        this.configs = configs;
    }

    public ConfigBean findConfigByCode(String code) {
        // Linear search returning the first config whose code matches, or null when none does.
        for (ConfigBean config : configs) {
            if (code.equals(config.getCode())) {
                return config;
            }
        }
        return null;
    }

    public List<CartListBean> getCartList() {
        return cartList;
    }

    public void setCartList(List<CartListBean> cartList) {
        this.cartList = cartList;
    }
}
