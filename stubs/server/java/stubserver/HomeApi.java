/* Part of the backend stand-in (see StubServer): the home tab and its pages (subjects, flash sales, top lines, brands, house supervision, purchasing). */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static stubserver.Db.str;

class HomeApi {

    private final StubServer s;

    HomeApi(StubServer server) {
        this.s = server;
        s.get("index/module", req -> index());
        s.get("index/recommendItem", req -> goodsPage(req, g -> flag(g, "recommend"), null));
        s.get("subject/allSubject", req -> s.db.table("subjects"));
        s.get("subject/detail", this::subjectDetail);
        s.get("subject/newItems", req -> goodsPage(req, g -> contains(g.getAsJsonArray("subjectIds"), req.need("subjectId")),
                Comparator.comparing((JsonObject g) -> str(g, "createTime")).reversed()));
        s.get("flashConfig/getFlashConfigList", req -> s.db.table("flashConfigs"));
        s.get("flashItem/flashItemList", this::flashItems);
        s.post("flashNotice/addNotice", this::addNotice);
        s.post("flashNotice/removeNotice", this::removeNotice);
        s.get("topLineType/topLineQuery", req -> s.db.table("topLineTypes"));
        s.get("topLine/topLineQueryByRecommendType", req -> topLines(req, t -> flag(t, "recommend")));
        s.get("topLine/topLineQuery", this::topLineQuery);
        s.get("brand/list", this::brands);
        s.get("brand/detail", req -> brand(req.need("brandId")));
        s.get("coupon/brand/list", this::brandCoupons);
        s.get("brand/item/list", this::brandGoods);
        s.post("finish/apply", this::finishApply);
        s.get("getHelpCateList", req -> s.db.table("buyCates"));
        s.get("memberNames", req -> buyMembers());
        s.post("addRecord", this::addRecord);
        s.post("apply", this::managerApply);
    }

    private static boolean flag(JsonObject row, String field) {
        return row.has(field) && row.get(field).getAsBoolean();
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array == null ? new JsonArray() : array) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** One page of goods on sale that pass the test, in the given order (else the catalogue's). */
    private JsonObject goodsPage(Req req, Predicate<JsonObject> test, Comparator<JsonObject> order) {
        List<JsonObject> rows = s.db.where("goods", g -> "1".equals(str(g, "status")) && test.test(g));
        if (order != null) {
            rows.sort(order);
        }
        List<JsonObject> beans = new ArrayList<>();
        rows.forEach(g -> beans.add(GoodsApi.goodsBean(g)));
        return Db.page(beans, req.i("page", 1), req.i("pageSize", 10));
    }

    /** The home modules: banners and entries as kept, the company tiles from the catalogue's classes, its goods by id. */
    private JsonObject index() {
        JsonObject index = s.db.root.getAsJsonObject("index").deepCopy();
        JsonObject company = index.getAsJsonObject("company_must");
        JsonArray classes = new JsonArray();
        for (JsonObject category : s.db.rows("categories")) {
            for (JsonElement cls : category.getAsJsonArray("itemClsList")) {
                JsonObject tile = new JsonObject();
                tile.addProperty("imgUrl", str(cls.getAsJsonObject(), "picUrl"));
                tile.addProperty("parentId", str(category, "id"));
                classes.add(tile);
            }
        }
        company.add("itemClsList", classes);
        JsonArray goods = new JsonArray();
        for (JsonElement id : company.remove("itemIds").getAsJsonArray()) {
            JsonObject row = s.db.byId("goods", id.getAsString());
            if (row != null && "1".equals(str(row, "status"))) {
                goods.add(GoodsApi.goodsBean(row));
            }
        }
        company.add("itemList", goods);
        return index;
    }

    private Object subjectDetail(Req req) {
        JsonObject subject = s.db.need("subjects", "id", req.need("subjectId"), 1201, "专题不存在");
        JsonObject detail = new JsonObject();
        JsonObject head = new JsonObject();
        for (String field : new String[]{"id", "subjectName", "bgColor"}) {
            head.add(field, subject.get(field));
        }
        detail.add("subject", head);
        detail.add("subjectBannerList", subject.get("bannerList"));
        JsonArray classes = new JsonArray();
        for (JsonElement id : subject.getAsJsonArray("clsIds")) {
            for (JsonObject category : s.db.rows("categories")) {
                for (JsonElement cls : category.getAsJsonArray("itemClsList")) {
                    if (str(cls.getAsJsonObject(), "id").equals(id.getAsString())) {
                        JsonObject dto = new JsonObject();
                        dto.addProperty("itemClsId", id.getAsString());
                        dto.addProperty("name", str(cls.getAsJsonObject(), "name"));
                        dto.addProperty("imgUrl", str(cls.getAsJsonObject(), "picUrl"));
                        classes.add(dto);
                    }
                }
            }
        }
        detail.add("subjectClsDtoList", classes);
        return detail;
    }

    private JsonObject flashConfig(String id) {
        return s.db.need("flashConfigs", "id", id, 1301, "场次不存在");
    }

    /** The flash items of a slot: every spec in the catalogue sold in that slot, with the member's reminder. */
    private Object flashItems(Req req) {
        String configId = str(flashConfig(req.need("flashConfigId")), "id");
        String memberId = req.p("memberId");
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject goods : s.db.where("goods", g -> "1".equals(str(g, "status")))) {
            for (JsonElement e : goods.getAsJsonArray("itemSpecConfigList")) {
                JsonObject spec = e.getAsJsonObject();
                if (!configId.equals(str(spec, "flashConfigId"))) {
                    continue;
                }
                JsonObject notice = notice(memberId, configId, str(spec, "id"));
                JsonObject row = new JsonObject();
                row.addProperty("itemId", str(goods, "id"));
                row.addProperty("itemSpecConfigId", str(spec, "id"));
                row.addProperty("flashConfigId", configId);
                row.addProperty("name", str(goods, "name"));
                row.addProperty("describe", str(goods, "describe"));
                row.addProperty("mainPicUrl", str(goods, "mainPicUrl"));
                row.addProperty("isAutotrophy", str(goods, "isAutotrophy"));
                row.addProperty("itemSpecName", str(spec, "itemSpecItemName"));
                row.addProperty("scVipPrice1", str(spec, "scVipPrice1"));
                row.addProperty("discountPrice", str(spec, "discountPrice"));
                row.addProperty("activityQty", spec.get("activityQty").getAsInt());
                row.addProperty("lastActivityQty", spec.get("lastActivityQty").getAsInt());
                row.addProperty("activityLimit", str(spec, "activityLimit"));
                row.addProperty("indexPicUrl", str(spec, "picUrl"));
                row.addProperty("noticeId", notice == null ? "" : str(notice, "id"));
                records.add(row);
            }
        }
        return Db.page(records, req.i("page", 1), req.i("pageSize", 20));
    }

    private JsonObject notice(String memberId, String configId, String specId) {
        List<JsonObject> found = s.db.where("flashNotices", n -> str(n, "memberId").equals(memberId)
                && str(n, "flashConfigId").equals(configId) && str(n, "itemSpecConfigId").equals(specId));
        return found.isEmpty() ? null : found.get(0);
    }

    /** A reminder for a slot that has not started yet, once per member and spec. */
    private Object addNotice(Req req) {
        String memberId = str(req.member(), "id");
        JsonObject config = flashConfig(req.need("flashConfigId"));
        String specId = req.need("itemSpecConfigId");
        JsonObject inSlot = null;
        for (JsonObject goods : s.db.rows("goods")) {
            for (JsonElement spec : goods.getAsJsonArray("itemSpecConfigList")) {
                if (str(spec.getAsJsonObject(), "id").equals(specId)
                        && str(spec.getAsJsonObject(), "flashConfigId").equals(str(config, "id"))) {
                    inSlot = spec.getAsJsonObject();
                }
            }
        }
        if (inSlot == null) {
            throw new StubServer.ApiError(1303, "该商品不在本场抢购中");
        }
        // A spec's own sale time, where it has one, comes before its slot's.
        String start = str(inSlot, "startTime").isEmpty() ? str(config, "startTime") : str(inSlot, "startTime");
        if (Db.now().compareTo(start) >= 0) {
            throw new StubServer.ApiError(1302, "抢购已开始");
        }
        if (notice(memberId, str(config, "id"), specId) != null) {
            throw new StubServer.ApiError(1304, "已订阅提醒");
        }
        JsonObject notice = new JsonObject();
        notice.addProperty("memberId", memberId);
        notice.addProperty("flashConfigId", str(config, "id"));
        notice.addProperty("itemSpecConfigId", specId);
        s.db.insert("flashNotices", notice);
        JsonObject bean = new JsonObject();
        bean.addProperty("id", str(notice, "id"));
        return bean;
    }

    private Object removeNotice(Req req) {
        String memberId = str(req.member(), "id");
        JsonObject notice = s.db.byId("flashNotices", req.need("noticeId"));
        if (notice == null || !str(notice, "memberId").equals(memberId)) {
            throw new StubServer.ApiError(1305, "提醒不存在");
        }
        s.db.remove("flashNotices", str(notice, "id"));
        return null;
    }

    /** Top lines that pass the test, hot ("0": most looked at) or new ("1": latest) first. */
    private JsonObject topLines(Req req, Predicate<JsonObject> test) {
        List<JsonObject> rows = s.db.where("topLines", test);
        rows.sort("1".equals(req.p("newHot")) ? Comparator.comparing((JsonObject t) -> str(t, "createTime")).reversed()
                : Comparator.comparing((JsonObject t) -> Integer.parseInt(str(t, "lookCount"))).reversed());
        return Db.page(rows, req.i("page", 1), req.i("pageSize", 20));
    }

    /** By type, or one top line by id: reading it counts a look. */
    private Object topLineQuery(Req req) {
        String id = req.p("id");
        String typeId = req.p("typeId");
        JsonObject page = topLines(req, t -> (id.isEmpty() || str(t, "id").equals(id)) && (typeId.isEmpty() || str(t, "typeId").equals(typeId)));
        if (!id.isEmpty()) {
            JsonObject row = s.db.byId("topLines", id);
            if (row == null) {
                throw new StubServer.ApiError(1401, "头条不存在");
            }
            row.addProperty("lookCount", String.valueOf(Integer.parseInt(str(row, "lookCount")) + 1));
        }
        return page;
    }

    private List<JsonObject> brandGoodsRows(String brandId) {
        return s.db.where("goods", g -> "1".equals(str(g, "status")) && str(g, "brandId").equals(brandId));
    }

    private Object brands(Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject brand : s.db.rows("brands")) {
            JsonObject row = brand.deepCopy();
            JsonArray goods = new JsonArray();
            brandGoodsRows(str(brand, "id")).stream().limit(3).forEach(g -> goods.add(GoodsApi.goodsBean(g)));
            row.add("brandItemDtoList", goods);
            rows.add(row);
        }
        return Db.page(rows, req.i("page", 1), req.i("pageSize", 20));
    }

    private JsonObject brand(String id) {
        return s.db.need("brands", "id", id, 1501, "品牌不存在");
    }

    /** The brand's coupons open for claiming, "1" where the caller has claimed one already. */
    private Object brandCoupons(Req req) {
        String brandId = str(brand(req.need("brandId")), "id");
        JsonObject member = req.memberOrNull();
        String memberId = member == null ? "" : str(member, "id");
        String now = Db.now();
        JsonArray list = new JsonArray();
        for (JsonObject coupon : s.db.where("coupons", c -> "6".equals(str(c, "couponType")) && str(c, "brandId").equals(brandId)
                && now.compareTo(str(c, "receiveBeginTime")) >= 0 && now.compareTo(str(c, "receiveEndTime")) <= 0)) {
            JsonObject row = coupon.deepCopy();
            row.addProperty("userStatus", s.db.where("memberCoupons", m -> str(m, "memberId").equals(memberId)
                    && str(m, "couponId").equals(str(coupon, "id"))).isEmpty() ? "0" : "1");
            list.add(row);
        }
        return list;
    }

    /**
     * The brand's goods: "1" shipping free only; a price range on the shown price (scVipPrice2); sort "1" as
     * listed, "2" by sales, "3" by price, sortAsc "1" rising and otherwise falling.
     */
    private Object brandGoods(Req req) {
        List<JsonObject> beans = new ArrayList<>();
        brandGoodsRows(str(brand(req.need("brandId")), "id")).forEach(g -> beans.add(GoodsApi.goodsBean(g)));
        double start = req.d("startMoney");
        double end = req.p("endMoney").isEmpty() ? Double.MAX_VALUE : req.d("endMoney");
        beans.removeIf(g -> "1".equals(req.p("isPostage")) && !"1".equals(str(g, "isPostage"))
                || Double.parseDouble(str(g, "scVipPrice2")) < start || Double.parseDouble(str(g, "scVipPrice2")) > end);
        Comparator<JsonObject> order = null;
        if ("2".equals(req.p("sortType"))) {
            order = Comparator.comparingInt(g -> g.get("saleCount").getAsInt());
        } else if ("3".equals(req.p("sortType"))) {
            order = Comparator.comparingDouble(g -> Double.parseDouble(str(g, "scVipPrice2")));
        }
        if (order != null) {
            beans.sort("1".equals(req.p("sortAsc")) ? order : order.reversed());
        }
        return Db.page(beans, req.i("page", 1), req.i("pageSize", 20));
    }

    /** A house-supervision booking. */
    private Object finishApply(Req req) {
        JsonObject row = new JsonObject();
        row.addProperty("memberId", str(req.member(), "id"));
        for (String field : new String[]{"provinceCode", "cityCode", "countyCode", "villageName", "name", "contactWay"}) {
            row.addProperty(field, req.need(field));
        }
        row.addProperty("createTime", Db.now());
        s.db.insert("decorations", row);
        return null;
    }

    /** Who asked for purchasing lately, newest first. */
    private Object buyMembers() {
        JsonArray list = new JsonArray();
        List<JsonObject> records = s.db.rows("buyRecords");
        for (int i = records.size() - 1; i >= 0 && list.size() < 10; i--) {
            JsonObject member = s.db.byId("members", str(records.get(i), "memberId"));
            JsonObject bean = new JsonObject();
            bean.addProperty("headImg", str(member, "headImg"));
            bean.addProperty("nickName", str(member, "nickName"));
            list.add(bean);
        }
        return list;
    }

    private Object addRecord(Req req) {
        String memberId = str(req.member(), "id");
        req.need("need");
        req.need("phone");
        s.db.need("buyCates", "id", req.need("cateId"), 1601, "采购分类不存在");
        JsonObject row = new JsonObject();
        row.addProperty("memberId", memberId);
        for (String field : new String[]{"need", "cateId", "detailRemark", "pics", "phone"}) {
            row.addProperty(field, req.p(field));
        }
        row.addProperty("createTime", Db.now());
        s.db.insert("buyRecords", row);
        return null;
    }

    /** A purchasing manager application, one per member. */
    private Object managerApply(Req req) {
        String memberId = str(req.member(), "id");
        if (s.db.first("buyManagers", "memberId", memberId) != null) {
            throw new StubServer.ApiError(1602, "您已提交过申请");
        }
        JsonObject row = new JsonObject();
        row.addProperty("memberId", memberId);
        for (String field : new String[]{"name", "sex", "areaDesc", "itemDesc", "experienceDesc", "phone"}) {
            row.addProperty(field, req.need(field));
        }
        row.addProperty("picUrl", req.p("picUrl"));
        row.addProperty("createTime", Db.now());
        s.db.insert("buyManagers", row);
        return null;
    }
}
