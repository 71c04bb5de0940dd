/*
 * Exercises the coupon screens with memberCoupons rows seeded for member 1. A useStatus of 1
 * places a coupon under the to-use tab, and a useStatus of 2 places it under the used tab. The
 * first test claims a coupon and then walks the tabs. The second taps the use buttons, which open
 * either a goods class list or the coupon's own goods screen. claimed reads the server table
 * directly to confirm that a claim was stored.
 */
package com.android.wanlink.score;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.android.wanlink.R;
import com.android.wanlink.app.cart.activity.GoodsDetailActivity;
import com.android.wanlink.app.cart.activity.GoodsListActivity;
import com.android.wanlink.app.user.activity.CouponActivity;
import com.android.wanlink.app.user.activity.CouponGoodsActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Coupons by tab, claiming one, using one, and a coupon's goods. */
public class CouponTest extends MineTabTestBase {

    private static boolean claimed(String couponId) {
        // True when member 1 has a memberCoupons row for this coupon with useStatus 1, which is
        // the state a successful claim leaves.
        return !server.db.where("memberCoupons", m -> "1".equals(m.get("memberId").getAsString())
                && couponId.equals(m.get("couponId").getAsString()) && "1".equals(m.get("useStatus").getAsString())).isEmpty();
    }

    @Test
    public void couponsByTabAndClaimingOne() {
        // Coupon 1 is seeded as held with useStatus 2. That keeps it out of the claim list, and it
        // later shows as the single row under tab3.
        insert("memberCoupons", "memberId", "1", "couponId", "1", "useStatus", "2");
        loginAs("13800000001");
        Intent open = fromGrid("优惠券");
        assertOpens(CouponActivity.class, open);
        CouponActivity coupons = start(CouponActivity.class, open);
        RecyclerView list = (RecyclerView) coupons.findViewById(R.id.recyclerView);

        // Rows are matched by their restriction text. The wait needs both claimable coupons to be
        // laid out before the tap.
        waitUntil("the coupons to claim", () -> rowOrNull(list, "仅限粮油分类可用") != null
                && rowOrNull(list, "仅限特定商品可用") != null);
        assertNull("a claimed coupon is not offered again", rowOrNull(list, "满99元减10元优惠券"));
        click(row(list, "仅限粮油分类可用").findViewById(R.id.receive));

        waitUntil("the claimed coupon under 待使用", () -> "领取成功".equals(lastToast())
                && rowOrNull(list, "立即使用") != null);
        assertEquals(true, texts(row(list, "立即使用")).contains("满49元减5元优惠券"));
        assertEquals(true, claimed("2"));

        click(coupons.findViewById(R.id.tv_tab3));
        waitUntil("the used coupon", () -> rowOrNull(list, "已使用") != null);
        // The adapter counts one item besides the coupons. With that item taken off, the used tab
        // holds exactly coupon 1.
        assertEquals(1, list.getAdapter().getItemCount() - 1);
        click(coupons.findViewById(R.id.tv_tab4));
        waitUntil("no expired coupons", () -> texts(list).contains("暂无优惠券"));
    }

    @Test
    public void usingACouponOpensTheGoodsItFits() {
        // Coupons 2 and 4 are held with useStatus 1, so both show under tab2 with use buttons
        // instead of claim buttons.
        insert("memberCoupons", "memberId", "1", "couponId", "2", "useStatus", "1");
        insert("memberCoupons", "memberId", "1", "couponId", "4", "useStatus", "1");
        loginAs("13800000001");
        CouponActivity coupons = start(CouponActivity.class);
        RecyclerView list = (RecyclerView) coupons.findViewById(R.id.recyclerView);
        click(coupons.findViewById(R.id.tv_tab2));
        // Requiring that no claim button is left tells the wait that tab2's rows have replaced the
        // first tab's rows.
        waitUntil("the coupons to use", () -> rowOrNull(list, "仅限特定商品可用") != null
                && rowOrNull(list, "立即领取") == null);

        // On this tab the same receive button uses the coupon. A class-limited coupon opens the
        // goods list of its class, id 11.
        click(row(list, "仅限粮油分类可用").findViewById(R.id.receive));
        Intent classGoods = nextStarted(coupons);
        assertOpens(GoodsListActivity.class, classGoods);
        assertEquals("11", classGoods.getStringExtra("GOODS_CLASS_ID"));
        assertEquals("粮油", classGoods.getStringExtra("GOODS_CLASS_NAME"));

        // A coupon limited to certain goods opens CouponGoodsActivity instead, which lists only
        // the goods that coupon covers.
        click(row(list, "仅限特定商品可用").findViewById(R.id.receive));
        Intent open = nextStarted(coupons);
        assertOpens(CouponGoodsActivity.class, open);
        CouponGoodsActivity goods = start(CouponGoodsActivity.class, open);
        RecyclerView rows = (RecyclerView) goods.findViewById(R.id.recyclerView);
        waitUntil("the coupon's goods", () -> rowOrNull(rows, "浓缩洗衣液") != null && rowOrNull(rows, "不锈钢保温杯") != null);
        // Goods outside the coupon's list are not shown.
        assertNull(rowOrNull(rows, "有机大米"));

        click(row(rows, "浓缩洗衣液"));
        Intent detail = nextStarted(goods);
        assertOpens(GoodsDetailActivity.class, detail);
        // The detail screen gets both the goods id and the spec id of the tapped row.
        assertEquals("4", detail.getStringExtra("GOODS_ID"));
        assertEquals("401", detail.getStringExtra("SPEC_ID"));
    }
}
