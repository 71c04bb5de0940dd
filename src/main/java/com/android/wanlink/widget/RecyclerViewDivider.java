/*
 * Draws a coloured line after RecyclerView children and reserves room for it through item offsets.
 * Builder collects sizes in dp and a resolved colour, and the constructor converts them to pixels
 * once. getItemOffsets and onDraw both ask hasDivider, so space is reserved and painted for the
 * same items. A vertical orientation puts the line below each item; any other value puts it to the
 * item's right.
 */
package com.android.wanlink.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.wanlink.util.DensityUtils;

/**
 * description : 列表分割线。orientation 1 为竖直列表（线画在条目下方），sizes 和 margins 以 dp 计；
 * style 3 只在条目之间画线，其余样式最后一条下方也画
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    public static final int STYLE_BETWEEN = 3;

    private final Paint paint = new Paint();
    private final int orientation;
    private final int style;
    private final int size;
    private final int marginLeft;
    private final int marginRight;

    private RecyclerViewDivider(Builder builder) {
        paint.setColor(builder.color);
        orientation = builder.orientation;
        style = builder.style;
        // Floored at one pixel, so a very thin size still shows a line: 0.2dp at density 2 gives
        // 0.4 + 0.5, which casts to 0 and is raised to 1.
        size = Math.max(1, DensityUtils.dp2px(builder.size));
        // Margins are not floored, so a 0dp margin gives no inset.
        marginLeft = DensityUtils.dp2px(builder.marginLeft);
        marginRight = DensityUtils.dp2px(builder.marginRight);
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        // For a view being removed this can be NO_POSITION (-1). Under STYLE_BETWEEN that still
        // counts as having a line whenever the adapter holds items.
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // For example, with five items under STYLE_BETWEEN, positions 0 to 3 get a line and
        // position 4 does not. Every other style lines all five.
        return style != STYLE_BETWEEN || position < count - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            return;
        }
        if (orientation == RecyclerView.VERTICAL) {
            // Only the bottom edge, or the right edge below, grows by the pixel size, which is
            // exactly where onDraw paints.
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            if (orientation == RecyclerView.VERTICAL) {
                // Fills the reserved gap under the child, shortened by the left and right margins.
                c.drawRect(child.getLeft() + marginLeft, child.getBottom(),
                        child.getRight() - marginRight, child.getBottom() + size, paint);
            } else {
                // In the horizontal case marginLeft trims the top of the line and marginRight
                // trims its bottom.
                c.drawRect(child.getRight(), child.getTop() + marginLeft,
                        child.getRight() + size, child.getBottom() - marginRight, paint);
            }
        }
    }

    public static class Builder {
        private final Context context;
        /**
         * The defaults are vertical, style 0 (a line after every item), size 1dp and no margins.
         * The colour stays 0, fully transparent, until setColorRes is called.
         */
        private int orientation = RecyclerView.VERTICAL;
        private int style;
        private int color;
        private float size = 1f;
        private float marginLeft;
        private float marginRight;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        public Builder setColorRes(int colorRes) {
            // The colour is resolved from the resource id here, once, not on each draw.
            this.color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder setSize(float size) {
            this.size = size;
            return this;
        }

        /**
         * Sets both sides; a later setMarginLeft or setMarginRight overrides one of them.
         */
        public Builder setMargin(float margin) {
            this.marginLeft = margin;
            this.marginRight = margin;
            return this;
        }

        public Builder setMarginLeft(float marginLeft) {
            this.marginLeft = marginLeft;
            return this;
        }

        public Builder setMarginRight(float marginRight) {
            this.marginRight = marginRight;
            return this;
        }

        public RecyclerViewDivider build() {
            return new RecyclerViewDivider(this);
        }
    }
}
