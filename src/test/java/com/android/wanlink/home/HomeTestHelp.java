package com.android.wanlink.home;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.wanlink.app.home.frament.DefaultFragment;
import com.android.wanlink.app.home.frament.HomeFragment;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import stubserver.StubServer;

/** What the home tests share: the home tab's pages, a finger's pull, a picker's confirm, goods made from a seeded one. */
final class HomeTestHelp {

    private HomeTestHelp() {
    }

    /** How a flash slot that starts tomorrow (seed slot 2) is labelled. */
    static String tomorrow() {
        return java.time.LocalDate.now().plusDays(1).format(java.time.format.DateTimeFormatter.ofPattern("MM月dd日"));
    }

    static HomeFragment homeTab(FragmentActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        return null;
    }

    /** The recommended page (page 0 of the home tab). */
    static View recommendPage(FragmentActivity main) {
        for (Fragment f : homeTab(main).getChildFragmentManager().getFragments()) {
            if (f instanceof DefaultFragment && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    /** A finger drags down (dy > 0: pull to refresh) or up (dy < 0: pull to load more) across the view. */
    static void pull(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        float[] ys = {y, y + Math.signum(dy) * 40, y + dy};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, actions[i], x, ys[Math.min(i, 2)], 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
        ShadowLooper.idleMainLooper();
    }

    /** Confirms the choice the picker on screen shows (its "确定" button). */
    static void confirmPicker() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        View sure = find(shown.get(shown.size() - 1).getWindow().getDecorView(), "确定");
        sure.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A goods row like seeded goods 1, under a new id and name. */
    static JsonObject copyOfGoods1(StubServer server, String id, String name) {
        JsonObject goods = server.db.byId("goods", "1").deepCopy();
        goods.addProperty("id", id);
        goods.addProperty("name", name);
        return server.db.insert("goods", goods);
    }
}
