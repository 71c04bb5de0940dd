/*
 * Part of the backend stand-in (see StubServer): the cart, checkout (totals priced for the member, freight by the
 * "freights" rules, orders), addresses and the stores for pickup.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static stubserver.Db.money;
import static stubserver.Db.num;
import static stubserver.Db.str;

/**
 * Registers the cart, checkout, address and store routes on the StubServer, and every handler
 * reads and changes the shared s.db tables. Most handlers start from req.member() and only touch
 * rows whose memberId equals that member's id; any other row is treated as missing. Checkout data
 * flows through lines(), which looks up goods and spec for each item and prices it with price().
 * total(), count() and freight() turn those lines into money, and createOrder additionally checks
 * delivery and coupon. Any rule that fails throws StubServer.ApiError with a numeric code, before
 * the handler writes anything further.
 */
class CartApi {

    private final StubServer s;

    CartApi(StubServer server) {
        this.s = server;
        s.get("order/cart/list", req -> {
            JsonObject member = req.member();
            List<JsonObject> list = new ArrayList<>();
            // Only the caller's rows are listed, each rebuilt by cartBean. A row whose goods or
            // spec no longer exists makes the whole list fail with 1301, because spec() throws.
            for (JsonObject row : s.db.where("carts", c -> str(c, "memberId").equals(str(member, "id")))) {
                list.add(cartBean(row));
            }
            return list;
        });
        s.put("order/cart/update", this::updateCart);
        s.post("order/cart/delete", this::deleteCart);
        s.post("order/count/order", req -> {
            // The extra passed to count is vare minus favMoney exactly as the client sent them,
            // not recomputed here. For example, goods 100, vare 10 and favMoney 20 give a
            // totalPrice of 90.
            JsonObject params = parse(req.need("orderParamJson")).getAsJsonObject();
            return count(lines(req.member(), params.getAsJsonArray("orderDetailJson")),
                    num(params, "vare") - num(params, "favMoney"));
        });
        s.post("order/count/freight", req -> {
            JsonObject member = req.member();
            JsonObject freight = new JsonObject();
            // itemParamJson is a bare array, unlike orderParamJson. address() rejects an id that
            // is not the caller's with 1202 before any freight is worked out.
            freight.addProperty("totalPrice", money(freight(address(member, req.need("addressId")),
                    lines(member, parse(req.need("itemParamJson")).getAsJsonArray()))));
            return freight;
        });
        s.post("order/create", this::createOrder);
        s.get("member/address/selectAddressList", req -> addresses(str(req.member(), "id")));
        s.get("member/address/getDefaultAddress", req -> {
            List<JsonObject> list = addresses(str(req.member(), "id"));
            if (list.isEmpty()) {
                // A member with no addresses gets error 1201 instead of an empty answer.
                throw new StubServer.ApiError(1201, "请添加收货地址");
            }
            // The first address marked isDefault "1" wins; with none marked, the first address in
            // table order is returned.
            return list.stream().filter(a -> "1".equals(str(a, "isDefault"))).findFirst().orElse(list.get(0));
        });
        // A fresh object has no id, so saveAddress inserts it. The update route below passes the
        // stored object instead, so that one is edited in place.
        s.post("member/address/addAddress", req -> saveAddress(req, new JsonObject()));
        s.post("member/address/updateAddress", req -> saveAddress(req, address(req.member(), req.need("id"))));
        s.post("member/address/deleteAddress", this::deleteAddress);
        s.get("branchList", this::branches);
    }

    /** The stores matching memo; from a sent point other than 0,0 each carries its distance in km. */
    private List<JsonObject> branches(Req req) {
        // After trim an empty memo matches every store, since String.contains("") is true.
        String memo = req.p("memo").trim();
        double lng = req.d("lng");
        double lat = req.d("lat");
        List<JsonObject> stores = new ArrayList<>();
        for (JsonObject store : s.db.where("stores", b -> str(b, "memo").contains(memo) || str(b, "address").contains(memo))) {
            // The store is copied so that the added distance never reaches the stored row.
            JsonObject row = store.deepCopy();
            // A point of exactly 0,0 counts as no location sent. Locale.ROOT keeps the decimal
            // point a dot, so 2.345 km becomes "2.3".
            if (lng != 0 || lat != 0) {
                row.addProperty("distance", String.format(Locale.ROOT, "%.1f", km(lat, lng, num(store, "lat"), num(store, "lng"))));
            }
            stores.add(row);
        }
        return stores;
    }

    /** The great-circle distance in km between two points given in degrees. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        // Haversine formula with an Earth radius of 6371 km. Example: points one degree of
        // latitude apart on the same longitude give 2·6371·asin(sin 0.5°) ≈ 111.2 km.
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a));
    }

    private static JsonElement parse(String json) {
        return new JsonParser().parse(json);
    }

    private JsonObject spec(JsonObject goods, String specId) {
        // An unknown itemId (goods null) is reported as the same 1301 as an unknown spec.
        JsonObject spec = goods == null ? null : GoodsApi.spec(goods, specId);
        if (spec == null) {
            throw new StubServer.ApiError(1301, "商品不存在");
        }
        return spec;
    }

    /** The member's price of a spec: "00" pays scVipPrice1, others scVipPrice2 or a running flash price. */
    private static String price(JsonObject member, JsonObject spec) {
        // A "00" member always gets scVipPrice1 and never the flash price.
        if ("00".equals(str(member, "vipClsId"))) {
            return str(spec, "scVipPrice1");
        }
        String now = Db.now();
        // The flash price needs a non-empty startTime, now strictly after startTime and at or
        // before endTime, and both activityMemberLimit and lastActivityQty above 0. The comparison
        // is on strings, so it relies on Db.now() and the stored times sharing one sortable
        // format.
        boolean flash = !str(spec, "startTime").isEmpty() && now.compareTo(str(spec, "startTime")) > 0
                && now.compareTo(str(spec, "endTime")) <= 0 && num(spec, "activityMemberLimit") > 0
                && num(spec, "lastActivityQty") > 0;
        return flash ? str(spec, "discountPrice") : str(spec, "scVipPrice2");
    }

    /** A cart row as CartListBean, its goods fields read from the catalogue now. */
    private JsonObject cartBean(JsonObject row) {
        // A copy, so the stored cart row keeps only its own fields.
        JsonObject bean = row.deepCopy();
        JsonObject goods = s.db.byId("goods", str(row, "itemId"));
        JsonObject spec = spec(goods, str(row, "specConfigId"));
        bean.addProperty("itemName", str(goods, "name"));
        // The spec's picture wins; the goods' main picture is used only when the spec has none.
        bean.addProperty("picUrl", str(spec, "picUrl").isEmpty() ? str(goods, "mainPicUrl") : str(spec, "picUrl"));
        for (String f : new String[]{"status", "isAutotrophy", "isPostage", "isVipItem"}) {
            bean.addProperty(f, str(goods, f));
        }
        for (String f : new String[]{"stockQty", "scVipPrice1", "scVipPrice2", "discountPrice", "activityLimit", "activityMemberLimit"}) {
            bean.addProperty(f, str(spec, f));
        }
        // The spec fields are renamed to the bean's names, for example lastActivityQty becomes
        // discountQty.
        bean.addProperty("specItemName", str(spec, "itemSpecItemName"));
        bean.addProperty("discountQty", str(spec, "lastActivityQty"));
        bean.addProperty("discountBeginTime", str(spec, "startTime"));
        bean.addProperty("discountEndTime", str(spec, "endTime"));
        return bean;
    }

    private JsonObject cartRow(JsonObject member, String id) {
        JsonObject row = s.db.byId("carts", id);
        // Missing rows and other members' rows both give 1302.
        if (row == null || !str(row, "memberId").equals(str(member, "id"))) {
            throw new StubServer.ApiError(1302, "购物车商品不存在");
        }
        return row;
    }

    /** A new amount within the stock: more than the stock leaves the stock. */
    private Object updateCart(Req req) {
        JsonObject row = cartRow(req.member(), req.need("cartId"));
        int amount = Integer.parseInt(req.need("amount"));
        int stock = (int) num(spec(s.db.byId("goods", str(row, "itemId")), str(row, "specConfigId")), "stockQty");
        // stock is read first, so a missing goods or spec fails with 1301 before amount is
        // checked. Example: amount 5 with stock 3 stores "3" and answers 3.
        if (amount < 1) {
            throw new StubServer.ApiError(1001, "参数错误：amount");
        }
        if (stock < 1) {
            throw new StubServer.ApiError(1303, "该商品已售罄");
        }
        // The row keeps the amount as a string, while the answer gives it as a number.
        row.addProperty("amount", String.valueOf(Math.min(amount, stock)));
        JsonObject bean = new JsonObject();
        bean.addProperty("amount", Math.min(amount, stock));
        return bean;
    }

    private Object deleteCart(Req req) {
        JsonObject member = req.member();
        // Each id passes cartRow before its removal, so an invalid id throws 1302 after the
        // earlier ids are already gone.
        for (String id : req.need("cartIds").split(",")) {
            s.db.remove("carts", str(cartRow(member, id), "id"));
        }
        JsonObject bean = new JsonObject();
        // The answer is the caller's remaining total quantity across all rows, not the number of
        // rows.
        bean.addProperty("amount", s.db.where("carts", c -> str(c, "memberId").equals(str(member, "id")))
                .stream().mapToInt(c -> c.get("amount").getAsInt()).sum());
        return bean;
    }

    /** ItemParams rows as lines {goods, spec, amount, price, item}, priced for the member. */
    private List<JsonObject> lines(JsonObject member, JsonArray items) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject goods = s.db.byId("goods", str(item, "itemId"));
            // Items name the spec specItemConfigId, whereas cart rows use specConfigId.
            JsonObject spec = spec(goods, str(item, "specItemConfigId"));
            JsonObject line = new JsonObject();
            line.add("goods", goods);
            line.add("spec", spec);
            line.add("item", item);
            line.addProperty("amount", (int) num(item, "amount"));
            line.addProperty("price", price(member, spec));
            lines.add(line);
        }
        return lines;
    }

    private static double total(List<JsonObject> lines) {
        // Sums price × amount, for example 9.9×2 + 5×1 = 24.8.
        return lines.stream().mapToDouble(l -> num(l, "price") * l.get("amount").getAsInt()).sum();
    }

    /** CartCountBean: the amount and the goods total plus extra (freight less discount), never below 0. */
    private static JsonObject count(List<JsonObject> lines, double extra) {
        JsonObject count = new JsonObject();
        count.addProperty("totalAmount", lines.stream().mapToInt(l -> l.get("amount").getAsInt()).sum());
        // The total is floored at 0, so a discount larger than goods plus freight gives 0.
        count.addProperty("totalPrice", money(Math.max(0, total(lines) + extra)));
        return count;
    }

    /** Goods not shipped free cost the rule's fee for the address's province, unless they reach its freeAbove. */
    private double freight(JsonObject address, List<JsonObject> lines) {
        List<JsonObject> charged = new ArrayList<>();
        // Goods with isPostage "1" are left out, and so are not counted toward freeAbove either.
        lines.stream().filter(l -> !"1".equals(str(l.getAsJsonObject("goods"), "isPostage"))).forEach(charged::add);
        JsonObject rule = s.db.first("freights", "provinceCode", str(address, "provinceCode"));
        // With no rule for the province, the rule with an empty provinceCode is used.
        rule = rule == null ? s.db.first("freights", "provinceCode", "") : rule;
        // Example: charged goods totalling 80 against a freeAbove of 99 cost the fee; at 120 they
        // cost 0. With nothing charged the freight is 0.
        return charged.isEmpty() || total(charged) >= num(rule, "freeAbove") ? 0 : num(rule, "fee");
    }

    /** OrderParams → an order "1" 待付款 shaped like OrderListBean.RecordsBean; its cart rows go, its coupon is used. */
    private Object createOrder(Req req) {
        JsonObject member = req.member();
        String memberId = str(member, "id");
        JsonObject params = parse(req.need("orderParamJson")).getAsJsonObject();
        List<JsonObject> lines = lines(member, params.getAsJsonArray("orderDetailJson"));
        // An empty orderDetailJson is rejected with 1001.
        if (lines.isEmpty()) {
            throw new StubServer.ApiError(1001, "参数错误：orderDetailJson");
        }
        JsonObject order = new JsonObject();
        JsonArray details = new JsonArray();
        for (JsonObject line : lines) {
            JsonObject goods = line.getAsJsonObject("goods");
            JsonObject spec = line.getAsJsonObject("spec");
            int amount = line.get("amount").getAsInt();
            // Every line must have status "1" and an amount from 1 to stockQty. The first failing
            // line aborts before the order or coupon is touched.
            if (!"1".equals(str(goods, "status"))) {
                throw new StubServer.ApiError(1304, str(goods, "name") + "，已下线");
            }
            if (amount < 1 || amount > num(spec, "stockQty")) {
                throw new StubServer.ApiError(1305, str(goods, "name") + "，库存还剩" + str(spec, "stockQty") + "件");
            }
            JsonObject detail = new JsonObject();
            detail.addProperty("detailId", s.db.newId());
            detail.addProperty("itemId", str(goods, "id"));
            detail.addProperty("specItemConfigId", str(spec, "id"));
            detail.addProperty("itemName", str(goods, "name"));
            detail.addProperty("specItemName", str(spec, "itemSpecItemName"));
            // The detail's picture is always the goods' main picture, unlike cartBean.
            detail.addProperty("picUrl", str(goods, "mainPicUrl"));
            detail.addProperty("dealPrice", str(line, "price"));
            detail.addProperty("amount", String.valueOf(amount));
            detail.addProperty("totalPrice", money(num(line, "price") * amount));
            detail.addProperty("isReturn", str(goods, "isReturn"));
            detail.addProperty("isVipItem", str(goods, "isVipItem"));
            detail.addProperty("isReview", "0");
            detail.addProperty("cusStatus", "0");
            // The line's remark comes from the item's vipWord.
            detail.addProperty("remark", str(line.getAsJsonObject("item"), "vipWord"));
            details.add(detail);
        }
        double goodsTotal = total(lines);
        double vare = 0;
        String deliverType = str(params, "deliverType");
        // Delivery "2" charges freight to a checked address of the caller. Pickup "1" charges no
        // freight and needs an existing store given by the plain branchId request parameter, not a
        // field of params.
        if ("2".equals(deliverType)) {
            JsonObject address = address(member, str(params, "vipAddressId"));
            vare = freight(address, lines);
            order.addProperty("vipAddressId", str(address, "id"));
        } else if ("1".equals(deliverType) && s.db.byId("stores", req.p("branchId")) != null) {
            JsonObject store = s.db.byId("stores", req.p("branchId"));
            order.addProperty("storeId", str(store, "id"));
            order.addProperty("brandAddr", str(store, "memo") + " " + str(store, "provinceName") + str(store, "cityName")
                    + str(store, "countyName") + str(store, "address"));
        } else {
            // Any other deliverType, or pickup with an unknown store, gives 1306.
            throw new StubServer.ApiError(1306, "请选择收货地址");
        }
        String couponId = str(params, "couponId");
        double fav = 0;
        if (!couponId.isEmpty()) {
            JsonObject mine = s.db.byId("memberCoupons", couponId);
            // A member coupon belonging to someone else is treated like a missing one.
            JsonObject coupon = mine == null || !str(mine, "memberId").equals(memberId) ? null
                    : s.db.byId("coupons", str(mine, "couponId"));
            // The coupon must have useStatus "1" from CouponApi.useStatus. Its fulfilMoeny
            // threshold is compared with the goods total only, without freight, and at least one
            // line's goods must fit it.
            if (coupon == null || !"1".equals(CouponApi.useStatus(mine, coupon)) || goodsTotal < num(coupon, "fulfilMoeny")
                    || lines.stream().noneMatch(l -> CouponApi.fits(coupon, l.getAsJsonObject("goods")))) {
                throw new StubServer.ApiError(1307, "优惠券不可用");
            }
            fav = num(coupon, "favMoney");
            // The coupon is marked used only after all its checks have passed.
            mine.addProperty("useStatus", "2");
            order.addProperty("couponId", couponId);
        }
        // Example: goods 100, coupon 20 and freight 10 give a payable of 90; the result is floored
        // at 0.
        String payable = money(Math.max(0, goodsTotal - fav + vare));
        // The order number is a second-resolution timestamp followed by s.db.newId().
        order.addProperty("orderNo", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + s.db.newId());
        order.addProperty("memberId", memberId);
        order.addProperty("orderStatus", "1");
        order.addProperty("isCancle", "0");
        order.addProperty("isCus", "0");
        order.addProperty("sourceType", req.p("sourceType"));
        order.addProperty("deliverType", deliverType);
        order.addProperty("isInvoice", str(params, "isInvoice"));
        order.addProperty("vipName", str(params, "vipName"));
        order.addProperty("vipMobile", str(params, "vipMobile"));
        order.addProperty("vipDetailAddress", str(params, "vipAddress"));
        order.addProperty("payment", money(goodsTotal));
        order.addProperty("favMoney", money(fav));
        order.addProperty("vare", money(vare));
        order.addProperty("payable", payable);
        order.addProperty("totoalAmount", String.valueOf(lines.stream().mapToInt(l -> l.get("amount").getAsInt()).sum()));
        order.addProperty("deliverNo", "");
        order.addProperty("orderTime", Db.now());
        order.add("orderListDetails", details);
        s.db.insert("orders", order);
        for (JsonObject line : lines) {
            // Only items that carry a cartId of the caller's own cart remove a cart row. Items
            // without a cartId leave the cart as it is.
            JsonObject cart = s.db.byId("carts", str(line.getAsJsonObject("item"), "cartId"));
            if (cart != null && str(cart, "memberId").equals(memberId)) {
                s.db.remove("carts", str(cart, "id"));
            }
        }
        JsonObject created = new JsonObject();
        created.addProperty("orderNo", str(order, "orderNo"));
        created.addProperty("payable", payable);
        return created;
    }

    private List<JsonObject> addresses(String memberId) {
        return s.db.where("addresses", a -> str(a, "memberId").equals(memberId));
    }

    private JsonObject address(JsonObject member, String id) {
        JsonObject address = s.db.byId("addresses", id);
        if (address == null || !str(address, "memberId").equals(str(member, "id"))) {
            throw new StubServer.ApiError(1202, "收货地址不存在");
        }
        return address;
    }

    /** Fills an address from the request (region names from the "regions" table); one default per member. */
    private Object saveAddress(Req req, JsonObject address) {
        String memberId = str(req.member(), "id");
        // Each level's code must exist in regions or the save fails with 1203. The names are taken
        // from that table, not from the request.
        for (String level : new String[]{"province", "city", "county"}) {
            JsonObject region = s.db.first("regions", "areaId", req.p(level + "Code"));
            if (region == null) {
                throw new StubServer.ApiError(1203, "请选择地区");
            }
            address.addProperty(level + "Code", str(region, "areaId"));
            address.addProperty(level + "Name", str(region, "areaName"));
        }
        // The phone must be 11 digits starting with 1. This check runs after the region checks, so
        // a bad region is reported first.
        if (!req.need("phone").matches("1\\d{10}")) {
            throw new StubServer.ApiError(1204, "手机号格式错误");
        }
        address.addProperty("memberId", memberId);
        address.addProperty("consignee", req.need("consignee"));
        address.addProperty("phone", req.need("phone"));
        address.addProperty("address", req.need("address"));
        List<JsonObject> others = addresses(memberId);
        // This removes by identity, which excludes the address being updated because the update
        // route passes the stored object itself. Without it, a member's only address would count
        // as another address.
        others.removeIf(a -> a == address);
        // A member's first address always becomes the default, whatever isDefault says.
        boolean isDefault = "1".equals(req.p("isDefault")) || others.isEmpty();
        if (isDefault) {
            // All other addresses are cleared only when this one becomes the default.
            others.forEach(a -> a.addProperty("isDefault", "0"));
        }
        address.addProperty("isDefault", isDefault ? "1" : "0");
        // Only a new address, which has no id yet, is inserted. The id returned afterwards comes
        // from the stored object.
        if (!address.has("id")) {
            s.db.insert("addresses", address);
        }
        return str(address, "id");
    }

    private Object deleteAddress(Req req) {
        JsonObject member = req.member();
        JsonObject address = address(member, req.need("id"));
        s.db.remove("addresses", str(address, "id"));
        List<JsonObject> rest = addresses(str(member, "id"));
        // Deleting the default address promotes the first remaining address, if there is one.
        if ("1".equals(str(address, "isDefault")) && !rest.isEmpty()) {
            rest.get(0).addProperty("isDefault", "1");
        }
        return str(address, "id");
    }
}
