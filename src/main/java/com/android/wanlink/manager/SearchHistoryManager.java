/*
 * Keeps two independent keyword lists, goods and orders, each read lazily from its own preference
 * key on first access and written back as JSON after every add. Both paths share add and read,
 * differing only in the key and the cached field.
 */
package com.android.wanlink.manager;

import android.text.TextUtils;

import com.android.wanlink.util.SpHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * description : 商品和订单的搜索记录，最新的在前、不重复，存在 SharedPreferences 里。
 * 返回的列表就是保存的那份，增删后调用方刷新即可
 */
public class SearchHistoryManager {

    private static final SearchHistoryManager INSTANCE = new SearchHistoryManager();
    private static final String KEY_GOODS = "key_search_history";
    private static final String KEY_ORDER = "key_order_search_history";
    private static final int MAX_SIZE = 10;

    private List<String> history;
    private List<String> orderHistory;

    public static SearchHistoryManager getInstance() {
        return INSTANCE;
    }

    public List<String> getHistory() {
        if (history == null) {
            history = read(KEY_GOODS);
        }
        return history;
    }

    public void addHistory(String keyword) {
        add(getHistory(), KEY_GOODS, keyword);
    }

    public void clearHistory() {
        getHistory().clear();
        // An empty string is what read treats as no history, so the next process start also sees
        // an empty list.
        SpHelper.put(null, KEY_GOODS, "");
    }

    public List<String> getOrderHistory() {
        if (orderHistory == null) {
            orderHistory = read(KEY_ORDER);
        }
        return orderHistory;
    }

    public void addOrderHistory(String keyword) {
        add(getOrderHistory(), KEY_ORDER, keyword);
    }

    public void clearOrderHistory() {
        getOrderHistory().clear();
        SpHelper.put(null, KEY_ORDER, "");
    }

    /**
     * Moves the keyword to the front and keeps at most MAX_SIZE entries.
     */
    private void add(List<String> list, String key, String keyword) {
        // Empty or null keywords are ignored and nothing is saved.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // Removing an equal entry first keeps the list free of duplicates: [a, b, c] plus b gives
        // [b, a, c]; an eleventh distinct keyword drops the oldest, the last one.
        list.remove(keyword);
        list.add(0, keyword);
        while (list.size() > MAX_SIZE) {
            list.remove(list.size() - 1);
        }
        SpHelper.put(null, key, new Gson().toJson(list));
    }

    private List<String> read(String key) {
        List<String> list = new ArrayList<>();
        // A missing key yields the default empty string, so a first run gets an empty list.
        String json = (String) SpHelper.get(null, key, "");
        if (!TextUtils.isEmpty(json)) {
            List<String> saved = new Gson().fromJson(json, new TypeToken<List<String>>() {
            }.getType());
            if (saved != null) {
                list.addAll(saved);
            }
        }
        return list;
    }
}
