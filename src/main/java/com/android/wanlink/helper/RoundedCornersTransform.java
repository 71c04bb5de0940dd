/*
 * Glide transformation that center-crops the image to the target size and draws it into a pooled
 * ARGB_8888 bitmap with rounded corners, except those marked square through setSquareCorners. The
 * radius and the four flags form one key that feeds the disk cache key, equals and hashCode, so
 * Glide caches each configuration apart.
 */
package com.android.wanlink.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * description : Glide 圆角变换，可单独指定哪些角保持直角。图片先按目标尺寸居中裁剪
 */
public class RoundedCornersTransform extends BitmapTransformation {

    private static final String ID = "com.android.wanlink.helper.RoundedCornersTransform";

    private final int radius;
    private boolean leftTop;
    private boolean rightTop;
    private boolean leftBottom;
    private boolean rightBottom;

    public RoundedCornersTransform(Context context, int radius) {
        this.radius = radius;
    }

    /**
     * A corner passed true stays square; the others are rounded.
     */
    public void setSquareCorners(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // centerCrop can return the input itself when it already fits; that is checked before
        // pooling below.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        // Pixels outside the rounded corners stay transparent, hence setHasAlpha.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader samples source at the same coordinates it is drawn to, so any shape drawn
        // with this paint shows the matching part of the image.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Canvas canvas = new Canvas(result);
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // Square corners are painted over the rounded ones.
        if (leftTop) {
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (rightTop) {
            // Example: with width 100 and radius 10 this fills x 90..100, y 0..10, making the
            // top-right corner square again.
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (leftBottom) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (rightBottom) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        // Detaches the canvas from result before it is returned.
        canvas.setBitmap(null);
        // Only the intermediate bitmap made by centerCrop is pooled; the input is not this
        // transform's to recycle.
        if (source != toTransform) {
            pool.put(source);
        }
        return result;
    }

    private String key() {
        // E.g. radius 8 with only leftTop square gives the ID followed by 8truefalsefalsefalse.
        return ID + radius + leftTop + rightTop + leftBottom + rightBottom;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransform && key().equals(((RoundedCornersTransform) o).key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }
}
