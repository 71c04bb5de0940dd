/*
 * Part of the backend stand-in (see StubServer): coupons — the ones still to claim, claiming, and a member's
 * coupons by use status ("1" unused, "2" used, "3" expired), also those that fit an order being checked out.
 * Coupon types: "2" a goods class, "3" listed goods (itemIds), "6" a brand; any other type fits all goods.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Db.str;

class CouponApi {

    private final StubServer s;

    CouponApi(StubServer server) {
        this.s = server;
        s.get("coupon/unclaimed/list", this::unclaimed);
        s.post("coupon/receive", this::receive);
        s.get("coupon/member/list", this::mine);
    }

    /** Whether a coupon may be used on a goods row: any goods, its class, listed goods, or its brand. */
    static boolean fits(JsonObject coupon, JsonObject goods) {
        switch (str(coupon, "couponType")) {
            case "2":
                return str(coupon, "itemClsId").equals(str(goods, "classId"));
            case "3":
                return coupon.getAsJsonArray("itemIds").contains(goods.get("id"));
            case "6":
                return str(coupon, "brandId").equals(str(goods, "brandId"));
            default:
                return true;
        }
    }

    private Object unclaimed(Req req) {
        JsonObject member = req.memberOrNull();
        String memberId = member == null ? "" : str(member, "id");
        JsonObject goods = req.p("itemId").isEmpty() ? null : s.db.byId("goods", req.p("itemId"));
        String now = Db.now();
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject coupon : s.db.rows("coupons")) {
            boolean claimed = !s.db.where("memberCoupons", m -> str(m, "memberId").equals(memberId)
                    && str(m, "couponId").equals(str(coupon, "id"))).isEmpty();
            if (!claimed && now.compareTo(str(coupon, "receiveBeginTime")) >= 0
                    && now.compareTo(str(coupon, "receiveEndTime")) <= 0 && (goods == null || fits(coupon, goods))) {
                JsonObject row = coupon.deepCopy();
                row.addProperty("couponId", str(coupon, "id"));
                open.add(row);
            }
        }
        return Db.page(open, req.i("page", 1), req.i("pageSize", 20));
    }

    private Object receive(Req req) {
        String memberId = str(req.member(), "id");
        JsonObject coupon = s.db.byId("coupons", req.need("couponId"));
        if (coupon == null || Db.now().compareTo(str(coupon, "receiveEndTime")) > 0) {
            throw new StubServer.ApiError(1101, "优惠券已失效");
        }
        if (!s.db.where("memberCoupons", m -> str(m, "memberId").equals(memberId)
                && str(m, "couponId").equals(str(coupon, "id"))).isEmpty()) {
            throw new StubServer.ApiError(1102, "您已领取过该优惠券");
        }
        JsonObject mine = new JsonObject();
        mine.addProperty("memberId", memberId);
        mine.addProperty("couponId", str(coupon, "id"));
        mine.addProperty("useStatus", "1");
        s.db.insert("memberCoupons", mine);
        JsonObject bean = new JsonObject();
        bean.addProperty("couponId", str(coupon, "id"));
        return bean;
    }

    /** The status a member's coupon shows: an unused one past its end is expired. */
    static String useStatus(JsonObject mine, JsonObject coupon) {
        return "1".equals(str(mine, "useStatus")) && Db.now().compareTo(str(coupon, "effectEndTime")) > 0
                ? "3" : str(mine, "useStatus");
    }

    private Object mine(Req req) {
        String memberId = str(req.member(), "id");
        String status = req.p("useStatus");
        List<JsonObject> goods = new ArrayList<>();
        if (!req.p("itemIdListJson").isEmpty()) {
            for (JsonElement item : new JsonParser().parse(req.p("itemIdListJson")).getAsJsonArray()) {
                JsonObject row = s.db.byId("goods", str(item.getAsJsonObject(), "itemId"));
                if (row != null) {
                    goods.add(row);
                }
            }
        }
        double payment = req.p("payment").isEmpty() ? -1 : req.d("payment");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject mine : s.db.where("memberCoupons", m -> str(m, "memberId").equals(memberId))) {
            JsonObject coupon = s.db.byId("coupons", str(mine, "couponId"));
            if (!status.isEmpty() && !status.equals(useStatus(mine, coupon))) {
                continue;
            }
            if (!req.p("itemIdListJson").isEmpty() && goods.stream().noneMatch(g -> fits(coupon, g))) {
                continue;
            }
            if (payment >= 0 && payment < Double.parseDouble(str(coupon, "fulfilMoeny"))) {
                continue;
            }
            JsonObject row = coupon.deepCopy();
            row.addProperty("id", str(mine, "id"));
            row.addProperty("couponId", str(coupon, "id"));
            rows.add(row);
        }
        return Db.page(rows, req.i("page", 1), req.i("pageSize", 20));
    }
}
