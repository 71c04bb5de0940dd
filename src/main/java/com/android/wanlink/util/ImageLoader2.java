/*
 * Wraps Glide loads into an ImageView with preset placeholders and shapes: plain, centre-cropped,
 * circular, rounded-corner and thumbnail. The short helpers fix a placeholder resource and
 * delegate to a general method. The banner variants also attach a click handler that opens the
 * config's href outside the app. getImagePath chooses which file of a picked LocalMedia is shown,
 * and pauseRequests/resumeRequests control the Glide requests tied to a context.
 */
package com.android.wanlink.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.android.wanlink.R;
import com.android.wanlink.app.bean.ConfigBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;

/**
 * description : 图片加载
 */
public class ImageLoader2 {

    /**
     * Prefers the compressed path, then the cropped path, then the original. A media item that is
     * both compressed and cropped therefore shows the compressed file.
     */
    public static String getImagePath(LocalMedia media) {
        if (media.isCompressed()) {
            return media.getCompressPath();
        } else if (media.isCut()) {
            return media.getCutPath();
        } else {
            return media.getPath();
        }
    }

    public static void loadMedia(Context context, LocalMedia media, ImageView imageView) {
        String path = getImagePath(media);
        loadCenterCropDefault(context, path, imageView);
    }

    public static void loadImage(Context context, String path, ImageView imageView) {
        loadImageWithPlaceholder(context, path, imageView, R.mipmap.default_goods_img);
    }
    /**
     * Sets only a placeholder, with no scaling transform, so the ImageView's own scaleType decides
     * the layout.
     */
    public static void loadImageWithPlaceholder(Context context, String path, ImageView imageView, int placeholder) {
        RequestOptions mRequestOptions = new RequestOptions();
        mRequestOptions.placeholder(placeholder);
        Glide.with(context)
                .load(path)
                .apply(mRequestOptions)
                .into(imageView);
    }

    /**
     * config.getValue() is loaded as the image source. A click handler is attached only when href
     * is non-empty; with an empty href no listener is set here, so one set earlier on a reused
     * view stays.
     */
    public static void loadBanner(Context context, ConfigBean config, ImageView imageView, int placeholder) {
        RequestOptions mRequestOptions = new RequestOptions();
        mRequestOptions.placeholder(placeholder);
        Glide.with(context)
                .load(config.getValue())
                .apply(mRequestOptions)
                .into(imageView);
        if (!TextUtils.isEmpty(config.getHref())) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(config.getHref()));
                    // NEW_TASK is needed because the context passed in may be an application
                    // context rather than an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
        }
    }
    public static void loadRoundedBanner(final Context context, final ConfigBean config, ImageView imageView, int placeholder, int dp) {
        // RoundedCorners takes pixels, so the dp argument is converted through DensityUtils first.
        int radius = DensityUtils.dp2px(dp);
        RequestOptions mRequestOptions = new RequestOptions();
        mRequestOptions.placeholder(placeholder);
        // CenterCrop runs before RoundedCorners, so the corners are cut on the already cropped
        // image that fills the view.
        mRequestOptions.transforms(new CenterCrop(), new RoundedCorners(radius));
        Glide.with(context)
                .load(config.getValue())
                .apply(mRequestOptions)
                .into(imageView);

        if (!TextUtils.isEmpty(config.getHref())) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(config.getHref()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
        }
    }

    public static void loadCenterCrop(Context context, String path, ImageView imageView, int placeholder) {
        RequestOptions mRequestOptions = new RequestOptions();
        mRequestOptions.placeholder(placeholder);
        // centerCrop scales the image to fill the view and crops whatever overflows.
        mRequestOptions.centerCrop();
        Glide.with(context)
                .load(path)
                .apply(mRequestOptions)
                .into(imageView);
    }
    public static void loadCenterCropDefault(Context context, String path, ImageView imageView) {
        loadCenterCrop(context, path, imageView, R.mipmap.default_goods_img);
    }
    public static void loadCenterCropAlt(Context context, String path, ImageView imageView) {
        // The same as loadCenterCropDefault except for the placeholder resource.
        loadCenterCrop(context, path, imageView, R.mipmap.default_goods_img1);
    }

    /**
     * 加载圆形图片
     * @param context 上下文
     * @param path 图片路径
     * @param imageView 图片控件
     * @param placeholder 占位图
     */
    public static void loadCircle(Context context, String path, ImageView imageView, int placeholder) {
        RequestOptions mRequestOptions = new RequestOptions();
        mRequestOptions.placeholder(placeholder);
        // circleCrop crops the image to the largest circle that fits inside it.
        mRequestOptions.circleCrop();
        Glide.with(context)
                .load(path)
                .apply(mRequestOptions)
                .into(imageView);
    }
    public static void loadAvatar(Context context, String path, ImageView imageView) {
        loadCircle(context, path, imageView, R.mipmap.user_avatar);
    }

    /**
     * 加载圆角矩形图片
     * @param context 上下文
     * @param path 图片路径
     * @param imageView 图片控件
     * @param dp dp
     * @param placeholder 占位图
     */
    public static void loadRounded(Context context, String path, ImageView imageView, int dp ,int placeholder) {
        // The image handling is the same as in loadRoundedBanner, without the click handler.
        int radius = DensityUtils.dp2px(dp);
        RequestOptions mRequestOptions = new RequestOptions();
        mRequestOptions.placeholder(placeholder);
        mRequestOptions.transforms(new CenterCrop(), new RoundedCorners(radius));
        Glide.with(context)
                .load(path)
                .apply(mRequestOptions)
                .into(imageView);
    }
    public static void loadRoundedWithDefault(Context context, String path, ImageView imageView, int dp) {
        loadRounded(context, path, imageView, dp, R.mipmap.default_goods_img);
    }
    /**
     * 加载Thumbnail图片
     *
     * @param context   上下文
     * @param path      图片路径
     * @param imageView 图片控件
     */
    public static void loadThumbnail(Context context, String path, ImageView imageView) {
        // thumbnail(0.1f) first shows a copy at a tenth of the size until the full image has
        // loaded.
        Glide.with(context)
            .load(path)
            .thumbnail(0.1f)
            .into(imageView);
    }

    /**
     * Glide 暂停和重启请求
     */
    public static void pauseRequests(Context context) {
        // Requests paused through this context's request manager stay paused until resumeRequests
        // is called for the same context.
        Glide.with(context).pauseRequests();
    }
    public static void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }
}
