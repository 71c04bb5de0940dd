/*
 * Tests the brand list, a brand's own page, and claiming a brand coupon against the fake server.
 * brand opens BrandDetailActivity directly with a brand id, and names reads the goods grid by its
 * name views. The list test checks row content and the tiles that open goods or brands. The coupon
 * test checks that a claim happens only once, even across a reopen. The sort test shows that each
 * sort or filter choice reorders or narrows the same three goods of brand 2. Every check after a
 * click waits for the server's answer.
 */
package com.android.wanlink.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.wanlink.AppTestBase;
import com.android.wanlink.R;
import com.android.wanlink.app.cart.activity.GoodsDetailActivity;
import com.android.wanlink.app.home.activity.BrandActivity;
import com.android.wanlink.app.home.activity.BrandDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The brand list, a brand's goods sorted and filtered, and claiming its coupon. */
public class BrandTest extends AppTestBase {

    /** The goods names a grid shows, in order. */
    private static List<String> names(RecyclerView grid) {
        // Unlike GoodsListTest.names, the text is not trimmed, and only laid-out rows are read.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView name = grid.getChildAt(i).findViewById(R.id.name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    private static BrandDetailActivity brand(String id) {
        return start(BrandDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), BrandDetailActivity.class)
                .putExtra(BrandDetailActivity.EXTRA_BRAND_ID, id));
    }

    @Test
    public void theBrandListOpensABrandAndItsGoods() {
        loginAs("13800000001");
        BrandActivity list = start(BrandActivity.class);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView);
        // Waits on the adapter count, not child count, because rows off screen are not laid out as
        // children.
        waitUntil("the brands", () -> rows.getAdapter().getItemCount() == 4);
        assertEquals("品牌馆", ((TextView) list.getWindow().findViewById(R.id.center_title)).getText().toString());
        // Row 0 holds the brand name, then each of its three goods as a VIP price followed by the
        // regular price.
        assertEquals(Arrays.asList("北大荒", "¥45.90", "¥49.90", "¥27.90", "¥29.90", "¥36.90", "¥39.90"), texts(rows.getChildAt(0)));

        click(rows.getChildAt(0).findViewById(R.id.ll_goods2));
        Intent goods = nextStarted(list);
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("3", goods.getStringExtra("GOODS_ID"));
        // Scrolling and then idling the main looper lets row 2 be bound, so
        // findViewHolderForAdapterPosition does not return null.
        rows.scrollToPosition(2);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        click(rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.banner));
        assertEquals("3", nextStarted(list).getStringExtra(BrandDetailActivity.EXTRA_BRAND_ID));
        // The third goods slot of row 2 is INVISIBLE rather than GONE, so the row keeps its layout
        // when that brand has fewer goods.
        assertEquals(View.INVISIBLE, rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ll_goods3).getVisibility());
    }

    @Test
    public void aBrandsCouponIsClaimedOnce() {
        loginAs("13800000001");
        BrandDetailActivity detail = brand("3");
        ViewGroup coupons = (ViewGroup) detail.findViewById(R.id.ll_coupon);
        // Waits for both the coupon and the goods count, because they may arrive in separate
        // replies.
        waitUntil("the brand", () -> coupons.getChildCount() == 1
                && "共2件商品".equals(((TextView) detail.findViewById(R.id.tv_num)).getText().toString()));
        assertEquals("蓝月亮", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(Arrays.asList("浓缩洗衣液", "原木抽纸"), names((RecyclerView) detail.findViewById(R.id.recyclerView)));
        assertEquals("满60元可用", ((TextView) coupons.getChildAt(0).findViewById(R.id.tv_total)).getText().toString());
        assertEquals("领取时间 2026.12.01 - 2099.12.31", ((TextView) coupons.getChildAt(0).findViewById(R.id.tv_time)).getText().toString());
        assertEquals("领取", ((TextView) coupons.getChildAt(0).findViewById(R.id.tv_get)).getText().toString());

        click(coupons.getChildAt(0));
        waitUntil("the claim", () -> "已领取".equals(((TextView) coupons.getChildAt(0).findViewById(R.id.tv_get)).getText().toString()));
        // Exactly one claim row for member 1 and coupon 3 proves the click stored a claim.
        assertEquals(1, server.db.where("memberCoupons", m -> "1".equals(m.get("memberId").getAsString())
                && "3".equals(m.get("couponId").getAsString())).size());

        BrandDetailActivity again = brand("3");
        ViewGroup later = (ViewGroup) again.findViewById(R.id.ll_coupon);
        waitUntil("the brand again", () -> later.getChildCount() == 1);
        // Reopening reads the claim from the server, so the coupon already shows as claimed.
        assertEquals("已领取", ((TextView) later.getChildAt(0).findViewById(R.id.tv_get)).getText().toString());
        click(later.getChildAt(0));
        // Clicking a claimed coupon adds no row, so the store still holds only the one claim.
        assertEquals(1, server.db.rows("memberCoupons").size());
    }

    @Test
    public void aBrandsGoodsSortBySalesAndPriceAndFilterByShippingAndPrice() {
        loginAs("13800000001");
        BrandDetailActivity detail = brand("2");
        RecyclerView grid = (RecyclerView) detail.findViewById(R.id.recyclerView);
        waitUntil("the goods", () -> names(grid).size() == 3);
        assertEquals(Arrays.asList("压榨花生油", "不锈钢保温杯", "会员大礼包"), names(grid));

        // By sales, the gift pack moves ahead of the cup.
        click(detail.findViewById(R.id.tv_sort2));
        waitUntil("by sales", () -> names(grid).equals(Arrays.asList("压榨花生油", "会员大礼包", "不锈钢保温杯")));
        click(detail.findViewById(R.id.ll_sort3));
        waitUntil("by price, lowest first", () -> names(grid).equals(Arrays.asList("不锈钢保温杯", "压榨花生油", "会员大礼包")));
        // A second click on the price sort flips it from lowest first to highest first.
        click(detail.findViewById(R.id.ll_sort3));
        waitUntil("by price, highest first", () -> names(grid).equals(Arrays.asList("会员大礼包", "压榨花生油", "不锈钢保温杯")));

        click(detail.findViewById(R.id.ll_sort4));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_screen).getVisibility());
        // The first filter tag, together with a price range of 60 to 100, leaves only the oil, and
        // the count label follows it to 1.
        click(((ViewGroup) detail.findViewById(R.id.rl_screen).findViewById(R.id.flowlayout)).getChildAt(0));
        ((EditText) detail.findViewById(R.id.et_start_price)).setText("60");
        ((EditText) detail.findViewById(R.id.et_end_price)).setText("100");
        click(detail.findViewById(R.id.tv_sure));
        waitUntil("the shipping-free goods from 60 to 100", () -> names(grid).equals(Arrays.asList("压榨花生油"))
                && "共1件商品".equals(((TextView) detail.findViewById(R.id.tv_num)).getText().toString()));

        click(detail.findViewById(R.id.ll_sort4));
        click(detail.findViewById(R.id.tv_reset));
        // Reset drops both the tag and the price range, bringing all three goods back.
        waitUntil("all again", () -> names(grid).size() == 3);
    }
}
