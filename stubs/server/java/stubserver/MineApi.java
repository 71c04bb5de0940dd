/* Part of the backend stand-in (see StubServer): the mine tab, profile, messages, favourites, follows and settings. */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.Db.str;

/**
 * Tables: messages (MsgListBean rows + memberId, msgType "0" mall notice / "1" goods news, read,
 * applicantId for a type "16" request to see the member's phone), follows (memberId follows followId),
 * collects (memberId, itemId, createTime), merchantForms, regions (areaId → areaName).
 */
class MineApi {

    private static final String[] PROFILE = {"headImg", "nickName", "company", "realName", "birthday"};
    private static final String[] AREAS = {"homeProvince", "homeCity", "homeCounty", "siteProvince", "siteCity", "siteCounty"};

    private final StubServer s;

    MineApi(StubServer server) {
        this.s = server;
        s.post("member/logout", req -> {
            req.member();
            s.tokens.remove(req.token);
            return null;
        });
        s.post("member/updateMember", this::updateMember);
        s.get("message/messageCountGroupByType", this::messageCounts);
        s.get("message/messageListByType", this::messageList);
        s.post("applyMobileDeal", this::dealApplyMobile);
        s.get("memberItemCollection/getList", req -> {
            String id = str(req.member(), "id");
            List<JsonObject> rows = new ArrayList<>();
            newestFirst(s.db.where("collects", c -> str(c, "memberId").equals(id)))
                    .forEach(c -> rows.add(collectBean(s.db.byId("goods", str(c, "itemId")))));
            return Db.page(rows, req.i("page", 1), req.i("pageSize", 20));
        });
        s.get("news/followList", req -> people(req, true));
        s.get("news/fansList", req -> people(req, false));
        s.post("news/followAdd", this::follow);
        s.post("news/followDel", req -> {
            JsonObject row = follows(str(req.member(), "id"), req.need("memberId"));
            if (row == null) {
                throw new StubServer.ApiError(1405, "未关注该用户");
            }
            s.db.table("follows").remove(row);
            return null;
        });
        s.post("memberThirdparty/submitForm", req -> {
            JsonObject form = new JsonObject();
            form.addProperty("memberId", str(req.member(), "id"));
            for (String field : new String[]{"name", "mobile", "companyName", "companyAddress", "detail"}) {
                form.addProperty(field, req.need(field));
            }
            if (!form.get("mobile").getAsString().matches("1\\d{10}")) {
                throw new StubServer.ApiError(1406, "手机号格式错误");
            }
            form.addProperty("createTime", Db.now());
            s.db.insert("merchantForms", form);
            return null;
        });
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject r) -> str(r, "createTime")).reversed());
        return rows;
    }

    /** The eleven profile fields as sent (an absent one is cleared); area names from the regions table. */
    private Object updateMember(Req req) {
        JsonObject member = req.member();
        for (String field : PROFILE) {
            member.addProperty(field, req.p(field));
        }
        for (String field : AREAS) {
            String areaId = req.p(field);
            JsonObject area = areaId.isEmpty() ? null : s.db.first("regions", "areaId", areaId);
            if (!areaId.isEmpty() && area == null) {
                throw new StubServer.ApiError(1401, "地区不存在");
            }
            member.addProperty(field, areaId);
            member.addProperty(field + "Name", area == null ? "" : str(area, "areaName"));
        }
        return null;
    }

    private List<JsonObject> messages(String memberId, String msgType) {
        return newestFirst(s.db.where("messages", m -> str(m, "memberId").equals(memberId) && str(m, "msgType").equals(msgType)));
    }

    /** MessageBean: unread count and latest title of the mall notices (system) and goods news (dynamic). */
    private Object messageCounts(Req req) {
        String id = str(req.member(), "id");
        JsonObject bean = new JsonObject();
        String[] groups = {"system", "dynamic"};
        for (int i = 0; i < groups.length; i++) {
            List<JsonObject> all = messages(id, String.valueOf(i));
            JsonObject group = new JsonObject();
            group.addProperty("count", all.stream().filter(m -> !"true".equals(str(m, "read"))).count());
            group.addProperty("lastetMsg", all.isEmpty() ? "" : str(all.get(0), "title"));
            bean.add(groups[i], group);
        }
        return bean;
    }

    /** One page of a kind's messages; the page's messages count as read from then on. */
    private Object messageList(Req req) {
        JsonObject page = Db.page(messages(str(req.member(), "id"), req.need("type")), req.i("page", 1), req.i("pageSize", 20));
        page.getAsJsonArray("records").forEach(m -> m.getAsJsonObject().addProperty("read", true));
        return page;
    }

    /** Answers a member's request to see this member's phone: status "1" grants it, anything else refuses. */
    private Object dealApplyMobile(Req req) {
        JsonObject message = s.db.byId("messages", req.need("messageId"));
        if (message == null || !str(message, "memberId").equals(str(req.member(), "id")) || !str(message, "type").equals("16")) {
            throw new StubServer.ApiError(1402, "消息不存在");
        }
        if (!str(message, "dealStatus").equals("0")) {
            throw new StubServer.ApiError(1403, "该申请已处理");
        }
        message.addProperty("dealStatus", "1".equals(req.need("status")) ? "1" : "2");
        return null;
    }

    /** CollectBean.RecordsBean of a goods row: its default spec's prices and rebate. */
    private static JsonObject collectBean(JsonObject goods) {
        JsonObject spec = GoodsApi.defaultSpec(goods);
        JsonObject bean = new JsonObject();
        bean.addProperty("itemId", str(goods, "id"));
        for (String field : new String[]{"status", "mainPicUrl", "name"}) {
            bean.addProperty(field, str(goods, field));
        }
        for (String field : new String[]{"itemRebate", "scVipPrice1", "scVipPrice2"}) {
            bean.addProperty(field, str(spec, field));
        }
        return bean;
    }

    private JsonObject follows(String memberId, String followId) {
        List<JsonObject> rows = s.db.where("follows", f -> str(f, "memberId").equals(memberId) && str(f, "followId").equals(followId));
        return rows.isEmpty() ? null : rows.get(0);
    }

    private Object follow(Req req) {
        String id = str(req.member(), "id");
        String target = req.need("memberId");
        if (s.db.byId("members", target) == null) {
            throw new StubServer.ApiError(1005, "用户不存在");
        }
        if (target.equals(id) || follows(id, target) != null) {
            throw new StubServer.ApiError(1405, target.equals(id) ? "不能关注自己" : "已关注该用户");
        }
        JsonObject row = new JsonObject();
        row.addProperty("memberId", id);
        row.addProperty("followId", target);
        row.addProperty("createTime", Db.now());
        s.db.insert("follows", row);
        return null;
    }

    /**
     * FollowBean / FansBean: the members this one follows (userStatus 1, or 2 when they follow back),
     * or its fans (userStatus 0, or 2 when followed back).
     */
    private Object people(Req req, boolean following) {
        String id = str(req.member(), "id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : newestFirst(s.db.where("follows", f -> str(f, following ? "memberId" : "followId").equals(id)))) {
            String other = str(f, following ? "followId" : "memberId");
            JsonObject member = s.db.byId("members", other);
            JsonObject bean = new JsonObject();
            bean.addProperty("userId", other);
            bean.addProperty("headImg", str(member, "headImg"));
            bean.addProperty("userName", str(member, "nickName"));
            bean.addProperty("vipGrade", str(member, "vipClsId"));
            bean.addProperty("fansCount", String.valueOf(s.db.where("follows", x -> str(x, "followId").equals(other)).size()));
            bean.addProperty("newsCount", String.valueOf(s.db.where("news", x -> str(x, "memberId").equals(other)).size()));
            boolean mutual = following ? follows(other, id) != null : follows(id, other) != null;
            bean.addProperty("userStatus", mutual ? 2 : following ? 1 : 0);
            rows.add(bean);
        }
        return Db.page(rows, req.i("page", 1), req.i("pageSize", 20));
    }
}
