/* Stand-in for CombineBitmap (com.othershe.combinebitmap, not served here): own code, only what wanlink calls. */
package com.othershe.combinebitmap.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.FutureTarget;
import com.othershe.combinebitmap.layout.DingLayoutManager;
import com.othershe.combinebitmap.layout.ILayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Collects the settings, then build() loads the urls with Glide off the main thread, combines
 * them with the layout manager and shows the result in the ImageView (a grey placeholder until
 * then). A newer build() for the same ImageView wins over an older one still loading.
 */
public class Builder {
    private static final Map<ImageView, Object> LATEST = new WeakHashMap<>();
    private final Context context;
    private ILayoutManager layoutManager = new DingLayoutManager();
    private int sizeDp = 50;
    private int gapDp;
    private String[] urls = new String[0];
    private ImageView imageView;

    public Builder(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Builder setLayoutManager(ILayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    /** Side of the combined square, in dp. */
    public Builder setSize(int size) {
        sizeDp = size;
        return this;
    }

    /** Space between the images, in dp. */
    public Builder setGap(int gap) {
        gapDp = gap;
        return this;
    }

    public Builder setUrls(String... urls) {
        this.urls = urls == null ? new String[0] : urls.clone();
        return this;
    }

    public Builder setImageView(ImageView imageView) {
        this.imageView = imageView;
        return this;
    }

    public void build() {
        final ImageView target = imageView;
        if (target == null) {
            return;
        }
        final Object request = new Object();
        LATEST.put(target, request);
        target.setImageDrawable(new ColorDrawable(0xFFEEEEEE));
        float density = context.getResources().getDisplayMetrics().density;
        final int size = Math.max(1, (int) (sizeDp * density + 0.5f));
        final int gap = (int) (gapDp * density + 0.5f);
        final String[] sources = urls;
        final ILayoutManager manager = layoutManager;
        final Handler main = new Handler(Looper.getMainLooper());
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                List<FutureTarget<Bitmap>> futures = new ArrayList<>();
                Bitmap[] bitmaps = new Bitmap[sources.length];
                RequestManager glide = null;
                try {
                    glide = Glide.with(context);
                    for (int i = 0; i < sources.length; i++) {
                        FutureTarget<Bitmap> future = glide.asBitmap().load(sources[i]).submit(size, size);
                        futures.add(future);
                        try {
                            bitmaps[i] = future.get();
                        } catch (Exception e) {
                            bitmaps[i] = null;
                        }
                    }
                } catch (RuntimeException e) {
                    // Glide unusable here: every image becomes a placeholder.
                }
                final Bitmap combined = manager.combineBitmap(size, gap, bitmaps);
                for (FutureTarget<Bitmap> future : futures) {
                    glide.clear(future);
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (LATEST.get(target) == request) {
                            LATEST.remove(target);
                            target.setImageBitmap(combined);
                        }
                    }
                });
            }
        });
    }
}
