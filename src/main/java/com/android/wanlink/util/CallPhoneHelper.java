/*
 * Shows a confirmation dialog titled with the phone number. When the user confirms, it asks for
 * the call permission at run time and passes the result to makeCall. makeCall places the call
 * directly only when permission was granted.
 */
package com.android.wanlink.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.android.wanlink.widget.dialog.CommonDialog;
import com.luck.picture.lib.permissions.RxPermissions;

/**
 * description : 拨打电话辅助类
 */
public class CallPhoneHelper {

    private static final String TAG = CallPhoneHelper.class.getSimpleName();

    /**
     * Bundles call, storage, phone-state and camera permissions, but callPhone itself requests
     * only CALL_PHONE.
     */
    public static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CALL_PHONE,
            //存储权限
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            //“设备权限”
            Manifest.permission.READ_PHONE_STATE,
            //相机权限
            Manifest.permission.CAMERA};

    @SuppressLint("MissingPermission")
    public static void callPhone(final Activity activity, final String phone) {
        new CommonDialog(activity)
                .setTitleText(phone)
                .setCancelText("取消")
                .setConfirmText("呼叫")
                .setConfirmListener(new CommonDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        RxPermissions rxPermissions = new RxPermissions(activity);
                        // The flag emitted for the CALL_PHONE request is passed straight to
                        // makeCall.
                        rxPermissions.request(Manifest.permission.CALL_PHONE)
                            .subscribe(granted -> makeCall(phone, activity, granted));
                    }
                }).show();
    }

    private static void makeCall(String phone, Activity activity, Boolean granted) throws Exception {
        // When permission is refused nothing happens and no message is shown. ACTION_CALL starts
        // the call without further input, so the dialog above is the only confirmation step.
        if (granted) {
            Intent intent = new Intent(Intent.ACTION_CALL); //直接拨打
            // The "tel:" prefix turns the number into a telephone URI, so "123456" becomes
            // "tel:123456".
            intent.setData(Uri.parse("tel:" + phone));
            activity.startActivity(intent);
        }
    }
}
