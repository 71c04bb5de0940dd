package com.android.wanlink.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.view.View;

import com.haibin.calendarview.MonthView;
import com.haibin.calendarview.c_2;

public class CalendarMonthView extends MonthView {
    private int radius;
    public CalendarMonthView(Context context) {
        super(context);
        //兼容硬件加速无效的代码
        setLayerType(View.LAYER_TYPE_SOFTWARE, o);
        o.setMaskFilter(new BlurMaskFilter(20, BlurMaskFilter.Blur.SOLID));
        //兼容硬件加速无效的代码
        setLayerType(View.LAYER_TYPE_SOFTWARE, n);
        n.setMaskFilter(new BlurMaskFilter(20, BlurMaskFilter.Blur.SOLID));
    }

    @Override
    protected void a() {
        // Integer division runs first: a minimum of 53 gives 53 / 5 = 10, then 20.
        radius = Math.min(w, v) / 5 * 2;
    }

    @Override
    protected void a(int x, int y) {

    }

    @Override
    protected boolean a(Canvas canvas, c_2 calendar, int x, int y, boolean hasScheme) {
        if (hasScheme) {//标记的日子
            // Only scheme days get the o circle. It uses the same centre and radius as the n
            // circle.
            canvas.drawCircle(x + w / 2, y + v / 2, radius, o);
        }
        return false;
    }

    @Override
    protected void a(Canvas canvas, c_2 calendar, int x, int y) {
        // Drawn with n on every call, scheme or not.
        canvas.drawCircle(x + w / 2, y + v / 2, radius, n);
    }

    @Override
    protected void a(Canvas canvas, c_2 calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // Uses the field this.x, not the parameter x.
        float cy = this.x + y;
        int cx = x + w / 2;

        if (hasScheme) {
            // e() takes precedence over d(). The d() paint is p with a scheme and h without.
            canvas.drawText(String.valueOf(calendar.c()), cx, cy, calendar.e() ?
                    r : calendar.d() ? p : this.i);
        } else {
            canvas.drawText(String.valueOf(calendar.c()), cx, cy, calendar.e() ?
                    r : calendar.d() ? h : this.i);
        }

    }
}
