/* Part of the backend stand-in (see StubServer): goods: categories, lists, search, goods detail, add to cart, collect, flash reminders. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static stubserver.Db.str;

class GoodsApi {

    private final StubServer s;

    GoodsApi(StubServer server) {
        this.s = server;
        s.get("item/itemCls/itemClsList", req -> s.db.table("categories"));
        s.get("item/list", this::list);
        s.get("item/itemClsBrandList", this::classBrands);
        s.get("itemWord/getWordList", req -> s.db.table("hotWords"));
        s.get("item/vagueList", this::keyWords);
        s.get("item/details", this::detail);
        s.post("order/cart/add", this::addToCart);
        s.post("order/count/item", this::countItems);
        s.post("memberItemCollection/collectOrCancel", this::collect);
        s.get("coupon/item/list", req -> {
            JsonObject coupon = s.db.byId("coupons", req.need("couponId"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject goods : listed()) {
                if (coupon != null && CouponApi.fits(coupon, goods)) {
                    rows.add(goodsBean(goods));
                }
            }
            return Db.page(rows, req.i("page", 1), req.i("pageSize", 20));
        });
    }

    private List<JsonObject> listed() {
        return s.db.where("goods", g -> "1".equals(str(g, "status")));
    }

    static JsonObject defaultSpec(JsonObject goods) {
        JsonArray specs = goods.getAsJsonArray("itemSpecConfigList");
        for (JsonElement spec : specs) {
            if ("1".equals(str(spec.getAsJsonObject(), "isDefault"))) {
                return spec.getAsJsonObject();
            }
        }
        return specs.get(0).getAsJsonObject();
    }

    static JsonObject spec(JsonObject goods, String specId) {
        for (JsonElement spec : goods.getAsJsonArray("itemSpecConfigList")) {
            if (specId.equals(str(spec.getAsJsonObject(), "id"))) {
                return spec.getAsJsonObject();
            }
        }
        return null;
    }

    /** A goods row as the GoodsBean of lists: the goods' own fields with its default spec's. */
    static JsonObject goodsBean(JsonObject goods) {
        JsonObject spec = defaultSpec(goods);
        JsonObject bean = new JsonObject();
        for (String f : Arrays.asList("id", "name", "mainPicUrl", "status", "isAutotrophy", "isPostage", "selfMention",
                "isReturn", "mainWatermarkPic", "qualityGoods", "label", "labelList", "saleCount")) {
            bean.add(f, goods.get(f));
        }
        for (String f : Arrays.asList("scVipPrice1", "scVipPrice2", "stockQty", "itemRebate", "itemSpecItemName", "flashConfigId")) {
            bean.add(f, spec.get(f));
        }
        bean.addProperty("itemSpecConfigId", str(spec, "id"));
        return bean;
    }

    private static boolean vip(JsonObject member) {
        return member != null && !"00".equals(str(member, "vipClsId"));
    }

    /** The price a member pays outside a flash sale: members ("01", "11") the second price, others the first. */
    private static BigDecimal price(JsonObject member, JsonObject spec) {
        return new BigDecimal(str(spec, vip(member) ? "scVipPrice2" : "scVipPrice1"));
    }

    private static boolean flashRunning(JsonObject spec) {
        String now = Db.now();
        return !str(spec, "startTime").isEmpty() && now.compareTo(str(spec, "startTime")) > 0
                && now.compareTo(str(spec, "endTime")) < 0;
    }

    private static int num(JsonObject row, String field) {
        String v = str(row, field);
        return v.isEmpty() ? 0 : Integer.parseInt(v);
    }

    /**
     * How many more units of a flash or welfare spec the member may buy: activityLimit is the limit per
     * member ("0" none), less what the member's orders that are not closed already hold; never more
     * than the activity (flash) or the stock (welfare) has left.
     */
    private int memberLimitLeft(JsonObject member, JsonObject spec) {
        int left = num(spec, str(spec, "flashConfigId").isEmpty() ? "stockQty" : "lastActivityQty");
        int limit = num(spec, "activityLimit");
        if (limit == 0) {
            return left;
        }
        int bought = 0;
        String memberId = member == null ? "" : str(member, "id");
        for (JsonObject order : s.db.where("orders", o -> str(o, "memberId").equals(memberId)
                && !"6".equals(str(o, "orderStatus")) && o.has("orderListDetails"))) {
            for (JsonElement d : order.getAsJsonArray("orderListDetails")) {
                if (str(spec, "id").equals(str(d.getAsJsonObject(), "specItemConfigId"))) {
                    bought += num(d.getAsJsonObject(), "amount");
                }
            }
        }
        return Math.max(0, Math.min(left, limit - bought));
    }

    private Object list(Req req) {
        return Db.page(matching(req), req.i("page", 1), req.i("pageSize", 20));
    }

    /** The listed goods that meet a goods list's filters, in its order, as GoodsBean rows. */
    private List<JsonObject> matching(Req req) {
        String cls = req.p("itemClsId");
        List<String> classes = new ArrayList<>(Arrays.asList(cls));
        JsonObject parent = s.db.byId("categories", cls);
        if (parent != null) {
            parent.getAsJsonArray("itemClsList").forEach(c -> classes.add(str(c.getAsJsonObject(), "id")));
        }
        String name = req.p("name").trim();
        List<String> brands = Arrays.asList(req.p("brandId").split(","));
        JsonObject member = req.memberOrNull();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject goods : listed()) {
            JsonObject bean = goodsBean(goods);
            BigDecimal price = price(member, bean);
            boolean inClass = cls.isEmpty() || "0".equals(cls) || classes.contains(str(goods, "classId"));
            if (inClass && str(goods, "name").contains(name)
                    && (!"1".equals(req.p("isPostage")) || "1".equals(str(goods, "isPostage")))
                    && (req.p("brandId").isEmpty() || brands.contains(str(goods, "brandId")))
                    && (req.p("startMoney").isEmpty() || price.compareTo(new BigDecimal(req.p("startMoney"))) >= 0)
                    && (req.p("endMoney").isEmpty() || price.compareTo(new BigDecimal(req.p("endMoney"))) <= 0)) {
                rows.add(bean);
            }
        }
        if ("0".equals(req.p("retailSales"))) {
            rows.sort(Comparator.comparingInt((JsonObject g) -> num(g, "saleCount")).reversed());
        } else if (!req.p("price").isEmpty()) {
            Comparator<JsonObject> byPrice = Comparator.comparing(g -> price(member, g));
            rows.sort("1".equals(req.p("price")) ? byPrice.reversed() : byPrice);
        }
        return rows;
    }

    /** The brands of the listed goods of a class (or of its sub-classes), each once. */
    private Object classBrands(Req req) {
        JsonArray brands = new JsonArray();
        for (JsonObject g : matching(req)) {
            JsonObject brand = s.db.byId("brands", str(s.db.byId("goods", str(g, "id")), "brandId"));
            JsonObject bean = new JsonObject();
            bean.addProperty("id", str(brand, "id"));
            bean.addProperty("name", str(brand, "name"));
            if (!brands.contains(bean)) {
                brands.add(bean);
            }
        }
        return brands;
    }

    private Object keyWords(Req req) {
        String word = req.p("itemName").trim().toLowerCase();
        JsonArray words = new JsonArray();
        for (JsonObject goods : listed()) {
            if (!word.isEmpty() && str(goods, "name").toLowerCase().contains(word)) {
                JsonObject bean = new JsonObject();
                bean.addProperty("id", str(goods, "id"));
                bean.addProperty("itemName", str(goods, "name"));
                words.add(bean);
            }
        }
        return words;
    }

    private JsonObject goods(String id) {
        return s.db.need("goods", "id", id, 1201, "商品不存在");
    }

    private Object detail(Req req) {
        JsonObject goods = goods(req.need("id"));
        JsonObject member = req.memberOrNull();
        String memberId = member == null ? "" : str(member, "id");
        JsonObject bean = goods.deepCopy();
        JsonObject first = goodsBean(goods);
        for (String f : Arrays.asList("itemSpecConfigId", "scVipPrice1", "scVipPrice2", "stockQty", "itemRebate", "itemSpecItemName")) {
            bean.add(f, first.get(f));
        }
        if (str(goods, "picUrl").isEmpty()) {
            JsonArray pics = new JsonArray();
            if (!str(goods, "mainPicUrl").isEmpty()) {
                pics.add(str(goods, "mainPicUrl"));
            }
            bean.addProperty("picUrl", pics.toString());
        }
        bean.addProperty("isCollect", collectOf(memberId, str(goods, "id")) == null ? "0" : "1");
        for (JsonElement e : bean.getAsJsonArray("itemSpecConfigList")) {
            JsonObject spec = e.getAsJsonObject();
            JsonObject notice = s.db.where("flashNotices", n -> str(n, "memberId").equals(memberId)
                    && str(n, "itemSpecConfigId").equals(str(spec, "id"))).stream().findFirst().orElse(null);
            spec.addProperty("flashNoticeId", notice == null ? "" : str(notice, "id"));
            spec.addProperty("activityMemberLimit", String.valueOf(memberLimitLeft(member, spec)));
        }
        JsonObject link = new JsonObject();
        for (String f : Arrays.asList("id", "name", "describe", "mainPicUrl")) {
            link.add(f, goods.get(f));
        }
        link.addProperty("linkUrl", "wanlink://item/detail?id=" + str(goods, "id"));
        bean.add("itemScItemLinkDto", link);
        JsonObject prams = bean.getAsJsonObject("itemScItemSpecPrams");
        if (str(prams, "brandName").isEmpty()) {
            JsonObject brand = s.db.byId("brands", str(goods, "brandId"));
            prams.addProperty("brandName", brand == null ? "" : str(brand, "name"));
        }
        List<JsonObject> reviews = s.db.where("reviews", r -> str(r, "itemId").equals(str(goods, "id")));
        reviews.sort(Comparator.comparing((JsonObject r) -> str(r, "judgeTime")).reversed());
        long good = reviews.stream().filter(r -> num(r, "desStar") >= 4 || str(r, "desStar").isEmpty()).count();
        bean.addProperty("reviewNumber", String.valueOf(reviews.size()));
        bean.addProperty("reviewScore", reviews.isEmpty() ? "" : "好评率" + good * 100 / reviews.size() + "%");
        JsonArray latest = new JsonArray();
        reviews.stream().limit(2).forEach(latest::add);
        bean.add("itemReviewList", latest);
        JsonArray hotRecords = new JsonArray();
        JsonArray hotSell = new JsonArray();
        List<JsonObject> others = s.db.where("goods", g -> "1".equals(str(g, "status")) && !g.equals(goods));
        others.stream().filter(g -> "true".equals(str(g, "recommend"))).limit(6).forEach(g -> hotRecords.add(goodsBean(g)));
        others.sort(Comparator.comparingInt((JsonObject g) -> num(g, "saleCount")).reversed());
        others.stream().limit(6).forEach(g -> hotSell.add(goodsBean(g)));
        bean.add("hotRecordList", hotRecords);
        bean.add("hotSellList", hotSell);
        return bean;
    }

    /** A listed goods row and its spec, or the app's errors. */
    private JsonObject[] buyable(String itemId, String specId) {
        JsonObject goods = goods(itemId);
        JsonObject spec = spec(goods, specId);
        if (spec == null) {
            throw new StubServer.ApiError(1201, "商品规格不存在");
        }
        if (!"1".equals(str(goods, "status"))) {
            throw new StubServer.ApiError(1202, "该商品已下架");
        }
        return new JsonObject[]{goods, spec};
    }

    private static void checkStock(JsonObject goods, JsonObject spec, int amount) {
        if (amount < 1) {
            throw new StubServer.ApiError(1001, "参数错误：amount");
        }
        if (amount > num(spec, "stockQty")) {
            throw new StubServer.ApiError(1203, str(goods, "name") + "库存不足");
        }
    }

    /** Adds to the member's cart row of the spec (or a new row); the answer is the row's new amount. */
    private Object addToCart(Req req) {
        String memberId = str(req.member(), "id");
        JsonObject[] gs = buyable(req.need("itemId"), req.need("specConfigId"));
        JsonObject goods = gs[0];
        JsonObject spec = gs[1];
        JsonObject row = s.db.where("carts", c -> str(c, "memberId").equals(memberId)
                && str(c, "specConfigId").equals(str(spec, "id"))).stream().findFirst().orElse(null);
        int amount = req.i("amount", 0) + (row == null ? 0 : num(row, "amount"));
        checkStock(goods, spec, amount);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("memberId", memberId);
            row.addProperty("itemId", str(goods, "id"));
            row.addProperty("specConfigId", str(spec, "id"));
            row.addProperty("itemName", str(goods, "name"));
            row.addProperty("specName", str(spec, "itemSpecItemName"));
            row.addProperty("specItemName", str(spec, "itemSpecItemName"));
            row.addProperty("picUrl", str(spec, "picUrl").isEmpty() ? str(goods, "mainPicUrl") : str(spec, "picUrl"));
            for (String f : Arrays.asList("isAutotrophy", "isPostage", "status", "isVipItem")) {
                row.add(f, goods.get(f));
            }
            for (String f : Arrays.asList("scVipPrice1", "scVipPrice2", "stockQty", "discountPrice", "activityLimit", "activityMemberLimit")) {
                row.add(f, spec.get(f));
            }
            row.add("maxMakeMoney", spec.get("itemRebate"));
            row.add("discountQty", spec.get("lastActivityQty"));
            row.add("discountBeginTime", spec.get("startTime"));
            row.add("discountEndTime", spec.get("endTime"));
            row.addProperty("createTime", Db.now());
            s.db.insert("carts", row);
        }
        row.addProperty("amount", String.valueOf(amount));
        JsonObject bean = new JsonObject();
        bean.addProperty("amount", amount);
        return bean;
    }

    /**
     * The total of a list of ItemParams as the member pays it: members' flash units (as many as the
     * member's limit and the activity have left) at the flash price, the rest at the member's price.
     */
    private Object countItems(Req req) {
        JsonObject member = req.memberOrNull();
        int totalAmount = 0;
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : new JsonParser().parse(req.need("orderCartParamJson")).getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            JsonObject[] gs = buyable(str(item, "itemId"), str(item, "specItemConfigId"));
            int amount = num(item, "amount");
            checkStock(gs[0], gs[1], amount);
            int flash = vip(member) && flashRunning(gs[1]) ? Math.min(amount, memberLimitLeft(member, gs[1])) : 0;
            total = total.add(new BigDecimal(str(gs[1], "discountPrice").isEmpty() ? "0" : str(gs[1], "discountPrice"))
                    .multiply(BigDecimal.valueOf(flash)))
                    .add(price(member, gs[1]).multiply(BigDecimal.valueOf(amount - flash)));
            totalAmount += amount;
        }
        JsonObject count = new JsonObject();
        count.addProperty("totalAmount", totalAmount);
        count.addProperty("totalPrice", total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        return count;
    }

    private JsonObject collectOf(String memberId, String itemId) {
        return s.db.where("collects", c -> str(c, "memberId").equals(memberId) && str(c, "itemId").equals(itemId))
                .stream().findFirst().orElse(null);
    }

    /** type "1" collects the goods, "0" removes it from the member's favourites; the answer is the favourite row. */
    private Object collect(Req req) {
        String memberId = str(req.member(), "id");
        JsonObject goods = goods(req.need("itemId"));
        JsonObject row = collectOf(memberId, str(goods, "id"));
        if ("1".equals(req.need("type")) && row == null) {
            JsonObject bean = goodsBean(goods);
            row = new JsonObject();
            row.addProperty("memberId", memberId);
            row.addProperty("itemId", str(goods, "id"));
            for (String f : Arrays.asList("status", "mainPicUrl", "itemRebate", "name", "scVipPrice1", "scVipPrice2")) {
                row.add(f, bean.get(f));
            }
            row.addProperty("createTime", Db.now());
            s.db.insert("collects", row);
        } else if ("0".equals(req.p("type")) && row != null) {
            s.db.remove("collects", str(row, "id"));
        } else if ("0".equals(req.p("type"))) {
            throw new StubServer.ApiError(1404, "未收藏该商品");
        }
        return row == null ? new JsonObject() : row;
    }
}
