/* Stand-in for CombineBitmap (com.othershe.combinebitmap, not served here): own code, only what wanlink calls. */
package com.othershe.combinebitmap.layout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Up to four images in a square: one fills it, two split it into halves, three put one half
 * on the left and two quarters on the right, four take a quarter each. Missing images are grey.
 */
public class DingLayoutManager implements ILayoutManager {

    @Override
    public Bitmap combineBitmap(int size, int gap, Bitmap[] bitmaps) {
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(0xFFFFFFFF);
        int count = Math.max(1, Math.min(4, bitmaps.length));
        int half = (size - gap) / 2;
        int far = size - half;
        Rect[] cells;
        if (count == 1) {
            cells = new Rect[]{new Rect(0, 0, size, size)};
        } else if (count == 2) {
            cells = new Rect[]{new Rect(0, 0, half, size), new Rect(far, 0, size, size)};
        } else if (count == 3) {
            cells = new Rect[]{new Rect(0, 0, half, size), new Rect(far, 0, size, half), new Rect(far, far, size, size)};
        } else {
            cells = new Rect[]{new Rect(0, 0, half, half), new Rect(far, 0, size, half),
                    new Rect(0, far, half, size), new Rect(far, far, size, size)};
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        Paint placeholder = new Paint();
        placeholder.setColor(0xFFDDDDDD);
        for (int i = 0; i < cells.length; i++) {
            Bitmap bitmap = i < bitmaps.length ? bitmaps[i] : null;
            if (bitmap == null || bitmap.isRecycled()) {
                canvas.drawRect(cells[i], placeholder);
            } else {
                canvas.drawBitmap(bitmap, centerCrop(bitmap, cells[i]), cells[i], paint);
            }
        }
        return result;
    }

    /** The middle part of the bitmap with the cell's aspect ratio. */
    private static Rect centerCrop(Bitmap bitmap, Rect cell) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if ((long) w * cell.height() > (long) h * cell.width()) {
            int cropW = h * cell.width() / Math.max(1, cell.height());
            return new Rect((w - cropW) / 2, 0, (w + cropW) / 2, h);
        }
        int cropH = w * cell.height() / Math.max(1, cell.width());
        return new Rect(0, (h - cropH) / 2, w, (h + cropH) / 2);
    }
}
