/*
 * Part of the backend stand-in (see StubServer): paying (balance, WeChat prepay, pay password), virtual goods,
 * the member tab and VIP page. Orders to pay: store orders ("orders", oprPayType "1", paid: orderStatus "1" -> "2")
 * and the orders made here ("payOrders": "3" virtual goods, "4" membership; paid: payStatus "0" -> "1").
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.Db.str;

/**
 * Registers the paying, pay-password, virtual-goods and membership routes on the shared StubServer
 * when it is built. Each handler reads the calling member through Req, then changes the member and
 * order objects it gets from s.db. unpaidOrder picks the table by oprPayType and refuses orders of
 * other members or ones no longer open before payByBalance or prepay act on them. Refusals are
 * thrown as StubServer.ApiError with a code and message.
 */
class PayApi {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final StubServer s;

    PayApi(StubServer server) {
        this.s = server;
        s.post("storePayOrder", this::payByBalance);
        s.post("getPrepayId", this::prepay);
        s.post("payPassword/initPayPassword", req -> {
            JsonObject member = req.member();
            if (!str(member, "payPassword").isEmpty()) {
                throw new StubServer.ApiError(1201, "支付密码已设置");
            }
            setPassword(member, req.p("onePassword"), req.p("twoPassword"), req.p("smallMoneyType"));
            return "";
        });
        s.post("payPassword/oldPasswordVerify", req -> {
            checkPassword(req.member(), req.p("oldPassword"));
            return "";
        });
        s.post("payPassword/updatePayPasswordByOldPassword", req -> {
            JsonObject member = req.member();
            checkPassword(member, req.p("oldPassword"));
            return setPassword(member, req.p("oneNewPassword"), req.p("twoNewPassword"), "");
        });
        s.post("payPassword/SmsCodeValidate", req -> {
            smsCode(req.member(), req.p("phone"), req.p("smsCode"), false);
            return "";
        });
        s.post("payPassword/updatePayPassword", req -> {
            JsonObject member = req.member();
            smsCode(member, req.p("phone"), req.p("smsCode"), true);
            return setPassword(member, req.p("onePassword"), req.p("twoPassword"), req.p("smallMoneyType"));
        });
        s.get("virtualItemDetail", req -> virtualGoods(req.need("itemId")));
        s.get("virtualItemOrderCreate", req -> {
            JsonObject goods = virtualGoods(req.need("itemId"));
            if ("0".equals(str(goods, "itemStatus"))) {
                throw new StubServer.ApiError(1301, "该商品已下架");
            }
            JsonObject order = newPayOrder(req.member(), "3", str(goods, "price"));
            order.addProperty("itemId", str(goods, "id"));
            return order;
        });
        s.get("virtualItemList", req -> vipPage());
        s.get("memberCost/getAllCost", req -> s.db.table("vipCosts"));
        s.post("memberPreferenceOpen/createPreferenceOpenOrder", req -> {
            JsonObject cost = s.db.first("vipCosts", "months", req.need("months"));
            if (cost == null) {
                throw new StubServer.ApiError(1302, "会员套餐不存在");
            }
            JsonObject order = newPayOrder(req.member(), "4", str(cost, "cost"));
            order.addProperty("months", cost.get("months").getAsInt());
            return str(order, "orderNo");
        });
        s.get("itemWelfare/getWelfareItemList", req -> goodsPage(req, "welfareItem"));
        s.get("itemShare/getShareItemList", req -> goodsPage(req, "shareItem"));
    }

    /** BalanceBean of a member: the balance is all usable, the password and free-pay flags. */
    private static JsonObject balance(JsonObject member) {
        JsonObject bean = new JsonObject();
        String balance = str(member, "balance").isEmpty() ? "0.00" : str(member, "balance");
        bean.addProperty("balance", balance);
        bean.addProperty("countBalance", balance);
        bean.addProperty("bindBalance", "0.00");
        bean.addProperty("integral", str(member, "integral"));
        bean.addProperty("incomeIntegral", str(member, "integral"));
        bean.addProperty("isPasswordStatus", str(member, "payPassword").isEmpty() ? "0" : "1");
        bean.addProperty("smallMoneyType", "1".equals(str(member, "smallMoneyType")) ? "1" : "0");
        bean.addProperty("isDrawMoneyStatus", "0");
        return bean;
    }

    /** An unpaid order of the member: a store order ("orders") for type "1", a recharge ("recharges") for "2", else one made here. */
    private JsonObject unpaidOrder(JsonObject member, String orderNo, String oprPayType) {
        boolean store = "1".equals(oprPayType);
        boolean recharge = "2".equals(oprPayType);
        JsonObject order = s.db.first(store ? "orders" : recharge ? "recharges" : "payOrders", "orderNo", orderNo);
        if (order == null || !str(order, "memberId").equals(str(member, "id"))
                || !store && !recharge && !str(order, "oprPayType").equals(oprPayType)) {
            throw new StubServer.ApiError(1202, "订单不存在");
        }
        if (!(store ? "1".equals(str(order, "orderStatus")) : "0".equals(str(order, recharge ? "status" : "payStatus")))) {
            throw new StubServer.ApiError(1203, "订单已支付或已关闭");
        }
        return order;
    }

    private static String amount(JsonObject order) {
        return !str(order, "payable").isEmpty() ? str(order, "payable")
                : !str(order, "payment").isEmpty() ? str(order, "payment") : str(order, "money");
    }

    private Object payByBalance(Req req) {
        JsonObject member = req.member();
        String oprPayType = req.need("payType");
        JsonObject order = unpaidOrder(member, req.need("orderNo"), oprPayType);
        double left = Double.parseDouble(balance(member).get("countBalance").getAsString()) - Double.parseDouble(amount(order));
        if (left < -0.001) {
            throw new StubServer.ApiError(1204, "余额不足");
        }
        if (!(req.p("password").isEmpty() && "1".equals(str(member, "smallMoneyType")))) {
            checkPassword(member, req.p("password"));
        }
        member.addProperty("balance", String.format("%.2f", left));
        String now = LocalDateTime.now().format(TIME);
        if ("1".equals(oprPayType)) {
            order.addProperty("orderStatus", "2");
            order.addProperty("payTime", now);
        } else {
            order.addProperty("payStatus", "1");
            order.addProperty("payTime", now);
            if ("4".equals(oprPayType)) {
                openMembership(member, order.get("months").getAsInt());
            }
        }
        return null;
    }

    /** A paid membership plan: "00" becomes "11"; the expiry moves on by the plan's months. */
    private static void openMembership(JsonObject member, int months) {
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime from = str(member, "expiredTime").isEmpty() || "00".equals(str(member, "vipClsId")) ? now
                : LocalDateTime.parse(str(member, "expiredTime"), TIME);
        member.addProperty("expiredTime", (from.isAfter(now) ? from : now).plusMonths(months).format(TIME));
        if ("00".equals(str(member, "vipClsId"))) {
            member.addProperty("vipClsId", "11");
        }
        member.addProperty("openTime", now.format(TIME));
    }

    /** WeChat's prepay for an unpaid order; it stays unpaid until the billing side says otherwise. */
    private Object prepay(Req req) {
        JsonObject member = req.member();
        String oprPayType = req.need("oprPayType");
        JsonObject order = unpaidOrder(member, req.need("orderNo"), oprPayType);
        JsonObject prepay = new JsonObject();
        prepay.addProperty("orderNo", str(order, "orderNo"));
        prepay.addProperty("oprPayType", oprPayType);
        prepay.addProperty("memberId", str(member, "id"));
        prepay.addProperty("payment", amount(order));
        prepay.addProperty("payStatus", "0");
        s.db.insert("wxPrepays", prepay);
        JsonObject bean = new JsonObject();
        // Unlike WeChat Pay, whose app-pay parameters carry the merchant's app id and partner id,
        // a prepay id issued by WeChat's order API and a sign computed from the sorted fields with
        // the merchant key, this stub sends a placeholder app id, a fixed partner id and a prepay
        // id built from the stored row's id. Its sign is only the hex of the Java hash code of the
        // other fields' JSON.
        bean.addProperty("appid", "YOUR_WX_APP_ID");
        bean.addProperty("partnerid", "stub");
        bean.addProperty("prepayid", "wx" + str(prepay, "id"));
        bean.addProperty("noncestr", Long.toHexString(s.random.nextLong()));
        bean.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        bean.addProperty("package", "Sign=WXPay");
        bean.addProperty("sign", Integer.toHexString(bean.toString().hashCode()));
        return bean;
    }

    private static void checkPassword(JsonObject member, String password) {
        if (str(member, "payPassword").isEmpty()) {
            throw new StubServer.ApiError(1205, "请先设置支付密码");
        }
        if (!str(member, "payPassword").equals(password)) {
            throw new StubServer.ApiError(1206, "支付密码错误");
        }
    }

    /** Sets the pay password (6 digits, typed twice alike); an empty free-pay flag keeps the member's. */
    private static JsonObject setPassword(JsonObject member, String one, String two, String smallMoneyType) {
        if (!one.matches("\\d{6}")) {
            throw new StubServer.ApiError(1207, "请输入6位数字密码");
        }
        if (!one.equals(two)) {
            throw new StubServer.ApiError(1208, "两次密码不一致");
        }
        member.addProperty("payPassword", one);
        if (!smallMoneyType.isEmpty()) {
            member.addProperty("smallMoneyType", "1".equals(smallMoneyType) ? "1" : "0");
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("smallMoneyType", balance(member).get("smallMoneyType").getAsString());
        return bean;
    }

    /** The SMS code last sent to the member's own phone; used up when the password is reset with it. */
    private void smsCode(JsonObject member, String phone, String code, boolean useUp) {
        if (!phone.equals(str(member, "phone"))) {
            throw new StubServer.ApiError(1209, "请输入本账号绑定的手机号");
        }
        if (code.isEmpty() || !code.equals(s.smsCodes.get(phone))) {
            throw new StubServer.ApiError(1004, "验证码错误");
        }
        if (useUp) {
            s.smsCodes.remove(phone);
        }
    }

    private JsonObject virtualGoods(String id) {
        JsonObject goods = s.db.byId("virtualGoods", id);
        if (goods == null) {
            throw new StubServer.ApiError(1303, "商品不存在");
        }
        return goods;
    }

    /** A membership or virtual-goods order to pay: VirtualPayBean {orderNo, payment}. */
    private JsonObject newPayOrder(JsonObject member, String oprPayType, String payment) {
        JsonObject order = new JsonObject();
        String id = s.db.newId();
        order.addProperty("id", id);
        order.addProperty("orderNo", ("4".equals(oprPayType) ? "M" : "V")
                + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + id);
        order.addProperty("payment", payment);
        order.addProperty("oprPayType", oprPayType);
        order.addProperty("memberId", str(member, "id"));
        order.addProperty("payStatus", "0");
        return s.db.insert("payOrders", order);
    }

    /** VipVirtualBean: the page's images, the listed virtual goods, and the latest members to open a card. */
    private JsonObject vipPage() {
        JsonObject page = s.db.root.getAsJsonObject("vipPage").deepCopy();
        JsonArray items = new JsonArray();
        for (JsonObject goods : s.db.where("virtualGoods", g -> !"0".equals(str(g, "itemStatus")))) {
            JsonObject item = new JsonObject();
            item.addProperty("itemId", str(goods, "id"));
            item.addProperty("itemType", 1);
            item.addProperty("picUrl", str(goods, "mainPicUrl"));
            item.addProperty("itemName", str(goods, "itemName"));
            item.addProperty("price", str(goods, "price"));
            items.add(item);
        }
        page.add("vipItemList", items);
        List<JsonObject> opened = s.db.where("members", m -> !"00".equals(str(m, "vipClsId")));
        opened.sort(Comparator.comparing((JsonObject m) -> str(m, "openTime")).reversed());
        JsonArray open = new JsonArray();
        for (JsonObject m : opened.subList(0, Math.min(10, opened.size()))) {
            JsonObject row = new JsonObject();
            row.addProperty("headImg", str(m, "headImg"));
            row.addProperty("nickName", str(m, "nickName"));
            row.addProperty("vipClsId", str(m, "vipClsId"));
            open.add(row);
        }
        page.add("vipOpenList", open);
        return page;
    }

    /** Listed goods with the flag, each with its default spec's prices (GoodsBean / MemberGoodsBean rows). */
    private Object goodsPage(Req req, String flag) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject goods : s.db.where("goods", g -> g.get(flag).getAsBoolean() && "1".equals(str(g, "status")))) {
            JsonObject row = goods.deepCopy();
            row.remove("itemSpecConfigList");
            JsonObject spec = GoodsApi.defaultSpec(goods);
            for (String f : new String[]{"scVipPrice1", "scVipPrice2", "stockQty", "itemRebate", "itemSpecItemName",
                    "activityLimit", "flashConfigId"}) {
                row.add(f, spec.get(f));
            }
            row.addProperty("itemSpecConfigId", str(spec, "id"));
            rows.add(row);
        }
        return Db.page(rows, req.i("page", 1), req.i("pageSize", 20));
    }

}
