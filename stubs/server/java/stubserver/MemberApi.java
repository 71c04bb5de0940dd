/* Part of the backend stand-in (see StubServer): configs, SMS codes, sign-in, register, members. */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static stubserver.Db.str;

class MemberApi {

    private final StubServer s;

    MemberApi(StubServer server) {
        this.s = server;
        s.get("selectAll", req -> s.db.table("configs"));
        s.post("smsCodes", this::sendSmsCode);
        s.post("member/login/phone", this::loginByPhone);
        s.post("member/login", this::loginByUnionId);
        s.post("member/register", this::register);
        s.get("member/selectMember", req -> userBean(req.member(), null));
        s.get("member/allNums", req -> userBean(req.member(), null));
        s.get("member/selectMemberByInviteCode", req -> recommend(inviter(req.need("inviteCode"))));
        s.get("member/recommendList", req -> {
            JsonArray list = new JsonArray();
            s.db.where("members", m -> m.has("recommend") && m.get("recommend").getAsBoolean())
                    .forEach(m -> list.add(recommend(m)));
            return list;
        });
        s.get("order/cart/count", req -> {
            JsonObject count = new JsonObject();
            String memberId = str(req.member(), "id");
            count.addProperty("totalAmount", s.db.where("carts", c -> str(c, "memberId").equals(memberId))
                    .stream().mapToInt(c -> c.get("amount").getAsInt()).sum());
            return count;
        });
    }

    private Object sendSmsCode(Req req) {
        String phone = req.need("phone");
        String code = String.format("%06d", s.random.nextInt(1000000));
        s.smsCodes.put(phone, code);
        System.out.println("[stub server] SMS code for " + phone + " (type " + req.p("type") + "): " + code);
        return null;
    }

    /** The SMS code must be the one last sent to the phone; it is used up by a match. */
    private void checkSmsCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(s.smsCodes.get(phone))) {
            throw new StubServer.ApiError(1004, "验证码错误");
        }
        s.smsCodes.remove(phone);
    }

    private Object loginByPhone(Req req) {
        String phone = req.need("phone");
        JsonObject member = s.db.need("members", "phone", phone, 1005, "用户不存在");
        checkSmsCode(phone, req.p("smsCode"));
        return userBean(member, s.newToken(str(member, "id")));
    }

    private Object loginByUnionId(Req req) {
        JsonObject member = s.db.need("members", "unionId", req.need("unionId"), 1005, "用户不存在");
        return userBean(member, s.newToken(str(member, "id")));
    }

    /**
     * A new member under an inviter. With a WeChat union id the phone may belong to a member
     * already: that member is bound to the union id instead.
     */
    private Object register(Req req) {
        String phone = req.need("phone");
        String unionId = req.p("unionId");
        JsonObject inviter = inviter(req.need("inviteCode"));
        checkSmsCode(phone, req.p("smsCode"));
        JsonObject member = s.db.first("members", "phone", phone);
        if (member != null && unionId.isEmpty()) {
            throw new StubServer.ApiError(1006, "手机号已注册");
        }
        if (member == null) {
            member = new JsonObject();
            member.addProperty("phone", phone);
            member.addProperty("nickName", "用户" + phone.substring(phone.length() - 4));
            member.addProperty("headImg", "");
            member.addProperty("vipClsId", "00");
            member.addProperty("inviteCode", newInviteCode());
            member.addProperty("introduceId", str(inviter, "id"));
            member.addProperty("introduceName", str(inviter, "nickName"));
            member.addProperty("introduceHeadImg", str(inviter, "headImg"));
            s.db.insert("members", member);
        }
        if (!unionId.isEmpty()) {
            member.addProperty("unionId", unionId);
        }
        return userBean(member, s.newToken(str(member, "id")));
    }

    private String newInviteCode() {
        String code;
        do {
            code = String.format("%06d", s.random.nextInt(1000000));
        } while (s.db.first("members", "inviteCode", code) != null);
        return code;
    }

    private JsonObject inviter(String inviteCode) {
        return s.db.need("members", "inviteCode", inviteCode, 1007, "邀请码不存在");
    }

    private static JsonObject recommend(JsonObject member) {
        JsonObject bean = new JsonObject();
        bean.addProperty("inviteCode", str(member, "inviteCode"));
        bean.addProperty("headImg", str(member, "headImg"));
        bean.addProperty("nickName", str(member, "nickName"));
        return bean;
    }

    /** UserBean: the member with the counts the mine tab shows, all computed from the tables. */
    JsonObject userBean(JsonObject member, String token) {
        String id = str(member, "id");
        JsonObject user = new JsonObject();
        JsonObject dto = member.deepCopy();
        dto.remove("payPassword");
        for (String field : new String[]{"vipId", "homeProvinceName", "homeCityName", "homeCountyName",
                "siteProvinceName", "siteCityName", "siteCountyName"}) {
            if (!dto.has(field)) {
                dto.addProperty(field, "");
            }
        }
        user.add("memberDto", dto);
        user.addProperty("token", token == null ? "" : token);
        user.addProperty("msgCount", s.db.where("messages", m -> str(m, "memberId").equals(id)
                && !m.get("read").getAsBoolean()).size());
        user.addProperty("isSign", s.db.where("signs", m -> str(m, "memberId").equals(id)
                && str(m, "date").equals(java.time.LocalDate.now().toString())).size() > 0);
        JsonObject orders = new JsonObject();
        orders.addProperty("waitPayNum", String.valueOf(orderCount(id, "1")));
        orders.addProperty("waitSendNum", String.valueOf(orderCount(id, "2")));
        orders.addProperty("waitReceiveNum", String.valueOf(orderCount(id, "3")));
        orders.addProperty("afterSalesNum", String.valueOf(s.db.where("returns",
                r -> str(r, "memberId").equals(id) && !str(r, "returnStatus").equals("9")).size()));
        user.add("orderNumDto", orders);
        JsonObject attention = new JsonObject();
        attention.addProperty("attentionNum", String.valueOf(s.db.where("follows", f -> str(f, "memberId").equals(id)).size()));
        attention.addProperty("collectionNum", String.valueOf(s.db.where("collects", c -> str(c, "memberId").equals(id)).size()));
        attention.addProperty("fansNum", String.valueOf(s.db.where("follows", f -> str(f, "followId").equals(id)).size()));
        attention.addProperty("integralNum", str(member, "integral").isEmpty() ? "0" : str(member, "integral"));
        user.add("attentionNumDto", attention);
        return user;
    }

    private int orderCount(String memberId, String status) {
        return s.db.where("orders", o -> str(o, "memberId").equals(memberId) && str(o, "orderStatus").equals(status)).size();
    }
}
