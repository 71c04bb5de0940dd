/*
 * Part of the backend stand-in (see StubServer): orders (list, detail, cancel, receipt, logistics), reviews,
 * after-sales and the customer-service agent. An order line's after-sale state is its latest row in
 * "returns" (by orderDetailId); a line without one is "0". Return statuses: "1" waiting for audit, "2" approved,
 * "3" refused, "4" on its way back, "5"-"9" the merchant's steps.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static stubserver.Db.str;

class OrderApi {

    private static final List<String> SUCCEEDED = Arrays.asList("2", "4", "5", "6", "8", "9");
    private static final List<String> FAILED = Arrays.asList("3", "7");

    private final StubServer s;

    OrderApi(StubServer server) {
        this.s = server;
        s.get("order/list", this::list);
        s.get("order/detail", req -> view(order(req, req.need("orderNo"))));
        s.post("cancelOrder", this::cancel);
        s.post("comfirmReceive", req -> {
            JsonObject order = order(req, req.need("orderNo"));
            move(order, "3", "4");
            order.addProperty("isCus", "1");
            return "收货成功";
        });
        s.get("queryDetail", this::tracking);
        s.get("orderReturn/selectOrderReturnReason", req -> {
            JsonArray list = new JsonArray();
            s.db.where("returnReasons", r -> str(r, "type").equals(req.p("type"))).forEach(list::add);
            return list;
        });
        s.get("needReviewOrderDetail", this::toReview);
        s.post("itemReviewAll", this::review);
        s.get("selectListByItemId", this::reviews);
        s.get("getReviewScore", req -> score(req.need("itemId")));
        s.post("orderReturn/cancleOrderApply", this::refundOrder);
        s.post("orderReturn/apply", this::apply);
        s.get("orderReturn/afterSalesItemList", this::afterSales);
        s.get("orderReturn/selectOrderReturn", this::afterSale);
        s.post("orderReturn/cancel", this::cancelReturn);
        s.get("orderReturn/check", this::counts);
        s.get("getAllExpress", req -> s.db.table("expresses"));
        s.post("orderReturn/commitExchangeData", this::ship);
        s.get("customService/customServicepAllot", this::allot);
    }

    private List<JsonObject> orders(Req req) {
        String memberId = str(req.member(), "id");
        List<JsonObject> rows = s.db.where("orders", o -> str(o, "memberId").equals(memberId));
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, "orderTime")).reversed());
        return rows;
    }

    private JsonObject order(Req req, String orderNo) {
        for (JsonObject o : orders(req)) {
            if (str(o, "orderNo").equals(orderNo)) {
                return o;
            }
        }
        throw new StubServer.ApiError(1201, "订单不存在");
    }

    private static List<JsonObject> lines(JsonObject order) {
        List<JsonObject> lines = new ArrayList<>();
        if (order.has("orderListDetails")) {
            order.getAsJsonArray("orderListDetails").forEach(d -> lines.add(d.getAsJsonObject()));
        }
        return lines;
    }

    private static void move(JsonObject order, String from, String to) {
        if (!str(order, "orderStatus").equals(from)) {
            throw new StubServer.ApiError(1202, "订单状态已变更，请刷新");
        }
        order.addProperty("orderStatus", to);
    }

    /** The latest after-sale of an order line, or null. */
    private JsonObject latestReturn(String detailId) {
        List<JsonObject> rows = s.db.where("returns", r -> str(r, "orderDetailId").equals(detailId));
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    /** An order as the app reads it: each line with its after-sale id and state. */
    private JsonObject view(JsonObject order) {
        JsonObject out = order.deepCopy();
        for (JsonElement e : out.getAsJsonArray("orderListDetails")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject ret = latestReturn(str(line, "detailId"));
            line.addProperty("afterSaleId", ret == null ? "" : str(ret, "id"));
            line.addProperty("cusStatus", ret == null ? "0" : str(ret, "returnStatus"));
        }
        return out;
    }

    private Object list(Req req) {
        String status = req.p("orderStatus");
        String name = req.p("itemName");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : orders(req)) {
            if ((status.isEmpty() || status.equals(str(o, "orderStatus")))
                    && (name.isEmpty() || lines(o).stream().anyMatch(l -> str(l, "itemName").contains(name)))) {
                rows.add(view(o));
            }
        }
        return Db.page(rows, req.i("page", 1), req.i("pageSize", 20));
    }

    /** Only an unpaid order can be cancelled; it closes with the reason given. */
    private Object cancel(Req req) {
        JsonObject order = order(req, req.need("orderNo"));
        String reason = req.need("cancleType");
        move(order, "1", "6");
        order.addProperty("isCancle", "1");
        order.addProperty("cancelReason", reason);
        return "订单已取消";
    }

    /** Tracking of an order's parcel ("0") or of the goods an exchange sends back ("2"). */
    private Object tracking(Req req) {
        JsonObject shipped;
        if ("0".equals(req.p("shipType"))) {
            shipped = order(req, req.need("orderNo"));
        } else if ("2".equals(req.p("shipType"))) {
            shipped = ownReturn(req, s.db.first("returns", "returnSn", req.need("orderReturnNo")));
        } else {
            throw new StubServer.ApiError(1001, "参数错误：shipType");
        }
        JsonObject delivery = s.db.first("deliveries", "trackingNo", str(shipped, "deliverNo"));
        if (str(shipped, "deliverNo").isEmpty() || delivery == null) {
            throw new StubServer.ApiError(1301, "暂无物流信息");
        }
        return delivery;
    }

    private Object toReview(Req req) {
        JsonObject order = order(req, req.need("orderNo"));
        if (!"4".equals(str(order, "orderStatus"))) {
            throw new StubServer.ApiError(1203, "该订单不能评价");
        }
        JsonArray list = new JsonArray();
        for (JsonObject line : lines(order)) {
            if (!"1".equals(str(line, "isReview"))) {
                JsonObject bean = new JsonObject();
                bean.addProperty("id", str(line, "detailId"));
                bean.addProperty("picUrl", str(line, "picUrl"));
                list.add(bean);
            }
        }
        return list;
    }

    /** Reviews of order lines waiting for one; an order whose lines are all reviewed is done ("5"). */
    private Object review(Req req) {
        JsonObject member = req.member();
        JsonArray items = new JsonParser().parse(req.need("orderItemReviewRequestListJson")).getAsJsonArray();
        List<JsonObject[]> found = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject[] hit = null;
            for (JsonObject o : orders(req)) {
                for (JsonObject line : lines(o)) {
                    if (str(line, "detailId").equals(str(item, "orderDetailId"))) {
                        hit = new JsonObject[]{o, line, item};
                    }
                }
            }
            if (hit == null || !"4".equals(str(hit[0], "orderStatus")) || "1".equals(str(hit[1], "isReview"))) {
                throw new StubServer.ApiError(1204, "商品不存在或已评价");
            }
            for (String star : new String[]{"desStar", "serverStar", "speedStar"}) {
                int n = Integer.parseInt(str(item, star));
                if (n < 1 || n > 5) {
                    throw new StubServer.ApiError(1001, "参数错误：" + star);
                }
            }
            found.add(hit);
        }
        for (JsonObject[] hit : found) {
            JsonObject row = new JsonObject();
            row.addProperty("itemId", str(hit[1], "itemId"));
            row.addProperty("memberId", str(member, "id"));
            row.addProperty("orderDetailId", str(hit[1], "detailId"));
            row.addProperty("specItemName", str(hit[1], "specItemName"));
            row.addProperty("judgeContent", str(hit[2], "judgeContent"));
            row.addProperty("judgePics", hit[2].has("judgePics") ? hit[2].get("judgePics").toString() : "[]");
            for (String star : new String[]{"desStar", "serverStar", "speedStar"}) {
                row.addProperty(star, str(hit[2], star));
            }
            row.addProperty("judgeTime", Db.now());
            s.db.insert("reviews", row);
            hit[1].addProperty("isReview", "1");
            if (lines(hit[0]).stream().allMatch(l -> "1".equals(str(l, "isReview")))) {
                hit[0].addProperty("orderStatus", "5");
            }
        }
        return "评价成功";
    }

    /** A goods' reviews: "精选" are those of 4-5 stars, "带图" those with pictures, "最新" newest first. */
    private Object reviews(Req req) {
        String itemId = req.need("itemId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : s.db.where("reviews", r -> str(r, "itemId").equals(itemId))) {
            if ("1".equals(req.p("isHighOpinion")) && Integer.parseInt(str(r, "desStar")) < 4
                    || "1".equals(req.p("isOnlyImage")) && new JsonParser().parse(str(r, "judgePics")).getAsJsonArray().size() == 0
                    || !str(r, "judgeContent").contains(req.p("judgeContent"))) {
                continue;
            }
            JsonObject bean = r.deepCopy();
            JsonObject member = s.db.byId("members", str(r, "memberId"));
            for (String field : new String[]{"headImg", "nickName", "vipClsId"}) {
                bean.addProperty(field, member == null ? "" : str(member, field));
            }
            rows.add(bean);
        }
        rows.sort(Comparator.comparing((JsonObject r) -> "1".equals(req.p("isNew")) ? str(r, "judgeTime") : str(r, "desStar")).reversed());
        return Db.page(rows, req.i("page", 1), req.i("pageSize", 20));
    }

    /** The share of 4-5 star reviews of a goods. */
    String score(String itemId) {
        List<JsonObject> rows = s.db.where("reviews", r -> str(r, "itemId").equals(itemId));
        if (rows.isEmpty()) {
            return "暂无评分";
        }
        long good = rows.stream().filter(r -> Integer.parseInt(str(r, "desStar")) >= 4).count();
        return "好评率" + Math.round(100.0 * good / rows.size()) + "%";
    }

    /** The member's order holding this line, or an error. */
    private JsonObject[] line(Req req, String detailId) {
        for (JsonObject o : orders(req)) {
            for (JsonObject line : lines(o)) {
                if (str(line, "detailId").equals(detailId)) {
                    return new JsonObject[]{o, line};
                }
            }
        }
        throw new StubServer.ApiError(1205, "订单商品不存在");
    }

    /** A line may ask again only without an after-sale or after a refused one. */
    private void checkNoOpenReturn(JsonObject line) {
        JsonObject ret = latestReturn(str(line, "detailId"));
        if (ret != null && !"3".equals(str(ret, "returnStatus"))) {
            throw new StubServer.ApiError(1206, "该商品已申请售后");
        }
    }

    private JsonObject newReturn(Req req, JsonObject order, JsonObject line, String type) {
        JsonObject row = new JsonObject();
        row.addProperty("id", s.db.newId());
        row.addProperty("memberId", str(req.member(), "id"));
        row.addProperty("orderNo", str(order, "orderNo"));
        row.addProperty("orderDetailId", str(line, "detailId"));
        row.addProperty("returnSn", "R" + str(order, "orderNo") + str(row, "id"));
        row.addProperty("returnStatus", "1");
        row.addProperty("returnType", type);
        row.addProperty("returnAmount", str(line, "amount"));
        row.addProperty("createTime", Db.now());
        return row;
    }

    /** Whole-order refund of an order waiting for shipment: one after-sale ("2") per line. */
    private Object refundOrder(Req req) {
        String reason = req.need("returnReason");
        List<JsonObject[]> hits = new ArrayList<>();
        for (String id : req.need("orderDetailId").split(",")) {
            JsonObject[] hit = line(req, id);
            if (!"2".equals(str(hit[0], "orderStatus")) || !hits.isEmpty() && hits.get(0)[0] != hit[0]) {
                throw new StubServer.ApiError(1207, "该订单不能申请退款");
            }
            checkNoOpenReturn(hit[1]);
            hits.add(hit);
        }
        for (JsonObject[] hit : hits) {
            JsonObject row = newReturn(req, hit[0], hit[1], "2");
            row.addProperty("returnReason", reason);
            row.addProperty("returnWay", "");
            row.addProperty("name", str(hit[0], "vipName"));
            row.addProperty("phone", str(hit[0], "vipMobile"));
            s.db.insert("returns", row);
        }
        return null;
    }

    /** An item's exchange ("0") or refund ("1"); before shipment only a refund. */
    private Object apply(Req req) {
        JsonObject[] hit = line(req, req.need("orderDetailId"));
        String status = str(hit[0], "orderStatus");
        String type = req.need("returnType");
        boolean received = ("4".equals(status) || "5".equals(status)) && "1".equals(str(hit[0], "isCus"))
                && "1".equals(str(hit[1], "isReturn"));
        if (!received && !("2".equals(status) && "1".equals(type)) || !type.matches("[01]")) {
            throw new StubServer.ApiError(1207, "该商品不能申请此售后");
        }
        checkNoOpenReturn(hit[1]);
        int amount = req.i("returnAmount", 0);
        if (amount < 1 || amount > Integer.parseInt(str(hit[1], "amount"))) {
            throw new StubServer.ApiError(1208, "售后数量有误");
        }
        JsonObject row = newReturn(req, hit[0], hit[1], type);
        for (String field : new String[]{"returnReason", "returnWay", "name", "phone"}) {
            row.addProperty(field, req.need(field));
        }
        row.addProperty("returnMemo", req.p("returnMemo"));
        row.addProperty("returnPics", req.p("returnPics"));
        row.addProperty("returnAmount", String.valueOf(amount));
        return s.db.insert("returns", row);
    }

    private Object afterSales(Req req) {
        String tab = req.p("status");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : orders(req)) {
            String status = str(o, "orderStatus");
            for (JsonObject line : lines(o)) {
                JsonObject ret = latestReturn(str(line, "detailId"));
                String returnStatus = ret == null ? "0" : str(ret, "returnStatus");
                boolean open = "2".equals(status) || ("4".equals(status) || "5".equals(status))
                        && "1".equals(str(o, "isCus")) && "1".equals(str(line, "isReturn"));
                if (ret == null && !open || "1".equals(tab) && !"1".equals(returnStatus)
                        || "2".equals(tab) && !SUCCEEDED.contains(returnStatus) || "3".equals(tab) && !FAILED.contains(returnStatus)) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("orderDetailId", str(line, "detailId"));
                row.addProperty("orderStatus", status);
                for (String field : new String[]{"itemName", "picUrl", "specItemName", "amount", "totalPrice"}) {
                    row.addProperty(field, str(line, field));
                }
                row.addProperty("orderReturnId", ret == null ? "" : str(ret, "id"));
                row.addProperty("returnStatus", returnStatus);
                row.addProperty("returnType", ret == null ? "" : str(ret, "returnType"));
                rows.add(row);
            }
        }
        return Db.page(rows, req.i("page", 1), req.i("pageSize", 20));
    }

    private JsonObject ownReturn(Req req, JsonObject ret) {
        if (ret == null || !str(ret, "memberId").equals(str(req.member(), "id"))) {
            throw new StubServer.ApiError(1209, "售后单不存在");
        }
        return ret;
    }

    private Object afterSale(Req req) {
        JsonObject ret = ownReturn(req, s.db.byId("returns", req.need("id")));
        JsonObject[] hit = line(req, str(ret, "orderDetailId"));
        JsonObject line = new JsonObject();
        line.addProperty("id", str(hit[1], "detailId"));
        line.addProperty("orderStatus", str(hit[0], "orderStatus"));
        for (String field : new String[]{"itemName", "picUrl", "specItemName", "amount", "totalPrice"}) {
            line.addProperty(field, str(hit[1], field));
        }
        JsonObject bean = new JsonObject();
        bean.add("orderReturn", ret);
        bean.add("orderDetail", line);
        bean.add("branchConfigNameDto", s.db.byId("stores", str(ret, "branchId")));
        return bean;
    }

    /** An item's after-sale can be withdrawn until the goods are on their way back. */
    private Object cancelReturn(Req req) {
        JsonObject ret = ownReturn(req, s.db.byId("returns", req.need("id")));
        if ("2".equals(str(ret, "returnType"))) {
            throw new StubServer.ApiError(1210, "整单退款请联系客服取消");
        }
        if (!"1".equals(str(ret, "returnStatus")) && !"2".equals(str(ret, "returnStatus"))) {
            throw new StubServer.ApiError(1211, "当前售后状态不能取消");
        }
        s.db.remove("returns", str(ret, "id"));
        return "已取消";
    }

    private Object counts(Req req) {
        String memberId = str(req.member(), "id");
        JsonObject bean = new JsonObject();
        String[] names = {"waitPayNum", "waitSendNum", "waitReceiveNum"};
        for (int i = 0; i < names.length; i++) {
            String status = String.valueOf(i + 1);
            bean.addProperty(names[i], String.valueOf(orders(req).stream().filter(o -> str(o, "orderStatus").equals(status)).count()));
        }
        bean.addProperty("afterSalesNum", String.valueOf(s.db.where("returns",
                r -> str(r, "memberId").equals(memberId) && !"9".equals(str(r, "returnStatus"))).size()));
        return bean;
    }

    /** The return shipment of an approved after-sale: by courier (way "0") or to a store (way "1"). */
    private Object ship(Req req) {
        JsonObject ret = ownReturn(req, s.db.byId("returns", req.need("id")));
        if (!"2".equals(str(ret, "returnStatus"))) {
            throw new StubServer.ApiError(1211, "当前售后状态不能填写退货信息");
        }
        if ("0".equals(str(ret, "returnWay"))) {
            JsonObject express = s.db.byId("expresses", req.need("expressCode"));
            if (express == null) {
                throw new StubServer.ApiError(1212, "请选择快递公司");
            }
            ret.addProperty("expressName", str(express, "name"));
            ret.addProperty("trachingNo", req.need("trachingNo"));
            if ("0".equals(str(ret, "returnType"))) {
                JsonObject address = s.db.byId("addresses", req.need("returnAddrId"));
                if (address == null || !str(address, "memberId").equals(str(ret, "memberId"))) {
                    throw new StubServer.ApiError(1213, "请选择收货地址");
                }
                ret.addProperty("returnAddrId", str(address, "id"));
                ret.addProperty("returnName", str(address, "consignee"));
                ret.addProperty("returnPhone", str(address, "phone"));
                ret.addProperty("returnAddr", str(address, "provinceName") + str(address, "cityName")
                        + str(address, "countyName") + str(address, "address"));
            }
        } else {
            if (s.db.byId("stores", req.p("branchId")) == null) {
                throw new StubServer.ApiError(1214, "请选择门店");
            }
            ret.addProperty("branchId", req.p("branchId"));
            ret.addProperty("name", req.need("name"));
            ret.addProperty("phone", req.need("phone"));
        }
        ret.addProperty("returnMark", req.p("returnMark"));
        ret.addProperty("returnStatus", "4");
        return "提交成功";
    }

    /** The member keeps the agent first given to them; a new member gets the least busy one. */
    private Object allot(Req req) {
        String memberId = str(req.member(), "id");
        JsonObject allot = s.db.first("serviceAllots", "memberId", memberId);
        if (allot == null) {
            JsonObject agent = s.db.rows("customServices").stream().min(Comparator.comparingInt(
                    a -> s.db.where("serviceAllots", x -> str(x, "serviceId").equals(str(a, "memberId"))).size()))
                    .orElseThrow(() -> new StubServer.ApiError(1215, "暂无客服"));
            allot = new JsonObject();
            allot.addProperty("memberId", memberId);
            allot.addProperty("serviceId", str(agent, "memberId"));
            s.db.insert("serviceAllots", allot);
        }
        return s.db.first("customServices", "memberId", str(allot, "serviceId"));
    }
}
