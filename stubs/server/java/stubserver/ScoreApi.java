/*
 * Part of the backend stand-in (see StubServer): score (points) center, changes by month, score tasks, daily
 * sign-in, the welfare application, and the goods a coupon may be used on.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Db.str;

class ScoreApi {

    private final StubServer s;

    ScoreApi(StubServer server) {
        this.s = server;
        s.get("integralOrder/integralCenterInfo", req -> {
            JsonObject member = req.member();
            JsonObject bean = new JsonObject();
            bean.addProperty("headImg", str(member, "headImg"));
            bean.addProperty("nickName", str(member, "nickName"));
            bean.addProperty("integral", String.valueOf(integral(member)));
            return bean;
        });
        s.get("memberIntegralFlow/selectAvailableIntegral", req -> String.valueOf(integral(req.member())));
        s.get("memberIntegralFlow/selectYearMonthByMemberId", this::months);
        s.get("memberIntegralFlow/selectIntegralGet", this::changes);
        s.get("memberIntegralFlow/eranIntegralList", this::tasks);
        s.post("memberSign/sign", this::sign);
        s.get("memberSign/signInfo", this::signInfo);
        s.post("memberWelfare/submitForm", this::welfare);
    }

    private static int integral(JsonObject member) {
        return str(member, "integral").isEmpty() ? 0 : Integer.parseInt(str(member, "integral"));
    }

    /** Adds a change to the member's points and its row in integralFlows (taskType: the score task it counts for). */
    private void addFlow(JsonObject member, String taskType, String desc, int change) {
        member.addProperty("integral", String.valueOf(integral(member) + change));
        JsonObject flow = new JsonObject();
        flow.addProperty("memberId", str(member, "id"));
        flow.addProperty("taskType", taskType);
        flow.addProperty("opeDesc", desc);
        flow.addProperty("changeNums", String.valueOf(change));
        flow.addProperty("createTime", Db.now());
        s.db.insert("integralFlows", flow);
    }

    /** The member's changes of one type ("0" income, "1" spending), newest first. */
    private List<JsonObject> flows(Req req) {
        String memberId = str(req.member(), "id");
        boolean spending = "1".equals(req.need("type"));
        List<JsonObject> rows = s.db.where("integralFlows", f -> str(f, "memberId").equals(memberId)
                && Integer.parseInt(str(f, "changeNums")) < 0 == spending);
        rows.sort(Comparator.comparing((JsonObject f) -> str(f, "createTime")).reversed());
        return rows;
    }

    private Object months(Req req) {
        Map<String, JsonObject> months = new LinkedHashMap<>();
        for (JsonObject flow : flows(req)) {
            String ym = str(flow, "createTime").substring(0, 7);
            JsonObject month = months.computeIfAbsent(ym, k -> {
                JsonObject bean = new JsonObject();
                bean.addProperty("year", k.substring(0, 4));
                bean.addProperty("month", String.valueOf(Integer.parseInt(k.substring(5))));
                bean.addProperty("integralMonthCount", "0");
                return bean;
            });
            month.addProperty("integralMonthCount", String.valueOf(Integer.parseInt(str(month, "integralMonthCount"))
                    + Integer.parseInt(str(flow, "changeNums"))));
        }
        return new ArrayList<>(months.values());
    }

    private Object changes(Req req) {
        String ym = String.format("%s-%02d", req.need("year"), Integer.parseInt(req.need("month")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject flow : flows(req)) {
            if (str(flow, "createTime").startsWith(ym)) {
                JsonObject bean = new JsonObject();
                bean.addProperty("createTime", str(flow, "createTime"));
                bean.addProperty("opeDesc", str(flow, "opeDesc"));
                bean.addProperty("changeNums", str(flow, "changeNums"));
                rows.add(bean);
            }
        }
        return rows;
    }

    /** Score tasks (table scoreTasks) with how often the member did each today. */
    private Object tasks(Req req) {
        JsonObject member = req.member();
        String today = LocalDate.now().toString();
        JsonArray list = new JsonArray();
        for (JsonObject task : s.db.rows("scoreTasks")) {
            JsonObject row = task.deepCopy();
            row.addProperty("complete", s.db.where("integralFlows", f -> str(f, "memberId").equals(str(member, "id"))
                    && str(f, "taskType").equals(str(task, "type")) && str(f, "createTime").startsWith(today)).size());
            list.add(row);
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("totalIntegral", String.valueOf(integral(member)));
        bean.add("memberEarnIntegralDtoList", list);
        return bean;
    }

    /** The member's sign dates (yyyy-MM-dd), oldest first. */
    private List<String> signDates(String memberId) {
        List<String> dates = new ArrayList<>();
        s.db.where("signs", r -> str(r, "memberId").equals(memberId)).forEach(r -> dates.add(str(r, "date")));
        dates.sort(null);
        return dates;
    }

    /** Days signed in a row up to the given day. */
    private static int streak(List<String> dates, LocalDate day) {
        int n = 0;
        while (dates.contains(day.minusDays(n).toString())) {
            n++;
        }
        return n;
    }

    /** Signs in for today: 5 points, one more for each day of the run before it, at most 10. */
    private Object sign(Req req) {
        JsonObject member = req.member();
        LocalDate today = LocalDate.now();
        List<String> dates = signDates(str(member, "id"));
        if (dates.contains(today.toString())) {
            throw new StubServer.ApiError(1201, "今日已签到");
        }
        int points = Math.min(5 + streak(dates, today.minusDays(1)), 10);
        JsonObject row = new JsonObject();
        row.addProperty("memberId", str(member, "id"));
        row.addProperty("date", today.toString());
        row.addProperty("integral", points);
        s.db.insert("signs", row);
        addFlow(member, "2", "每日签到", points);
        return "签到成功";
    }

    private Object signInfo(Req req) {
        JsonObject member = req.member();
        LocalDate today = LocalDate.now();
        List<String> dates = signDates(str(member, "id"));
        JsonObject todays = s.db.where("signs", r -> str(r, "memberId").equals(str(member, "id"))
                && str(r, "date").equals(today.toString())).stream().findFirst().orElse(null);
        JsonObject bean = new JsonObject();
        bean.addProperty("signCount", streak(dates, todays != null ? today : today.minusDays(1)));
        bean.addProperty("integralTotal", integral(member));
        bean.addProperty("integralToday", todays == null ? 0 : todays.get("integral").getAsInt());
        bean.add("signDateList", s.gson.toJsonTree(dates));
        return bean;
    }

    /** A card member's (vip class "01") welfare application with 1 to 3 uploaded photos. */
    private Object welfare(Req req) {
        JsonObject member = req.member();
        if (!"01".equals(str(member, "vipClsId"))) {
            throw new StubServer.ApiError(1301, "会员福利仅限万邻卡会员申请");
        }
        JsonObject row = new JsonObject();
        row.addProperty("memberId", str(member, "id"));
        for (String field : new String[]{"name", "idCard", "mobile"}) {
            row.addProperty(field, req.need(field));
        }
        row.addProperty("remark", req.p("remark"));
        JsonElement pics = new JsonParser().parse(req.need("picUrls"));
        if (!pics.isJsonArray() || pics.getAsJsonArray().size() < 1 || pics.getAsJsonArray().size() > 3) {
            throw new StubServer.ApiError(1302, "请上传1至3张图片");
        }
        row.add("picUrls", pics);
        row.addProperty("status", "0");
        row.addProperty("createTime", Db.now());
        s.db.insert("welfareApplications", row);
        return "提交成功";
    }
}
