/*
 * A themed Dialog; only the three-argument constructor also sets its content from a layout
 * resource, the other leaves the content unset.
 */
package com.android.wanlink.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;

public class LayoutDialog extends Dialog {

    public LayoutDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public LayoutDialog(@NonNull Context context, int themeResId, int layoutId) {
        super(context, themeResId);
        setContentView(layoutId);
    }
}
