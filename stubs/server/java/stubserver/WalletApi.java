/*
 * Part of the backend stand-in (see StubServer): the wallet, bank cards, recharge, withdraw, income, team and invites.
 * A member's team is who he invited (level 1), who they invited (level 2) and one level more; team consumption is
 * their paid orders. Income is the rewards in "incomes" less what went out ("outgoings"); share sales are "shares".
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static stubserver.Db.money;
import static stubserver.Db.num;
import static stubserver.Db.str;

class WalletApi {

    private static final String BAL = "MemberBalanceIngralController/";

    private final StubServer s;

    WalletApi(StubServer server) {
        this.s = server;
        s.get(BAL + "selectCountBalance", req -> balance(req.member()));
        s.get(BAL + "querybalanceDetailYearMonth", req -> months(flows(req, req.p("type")), "changeBalance"));
        s.get(BAL + "querybalanceDetail", req -> inMonth(flows(req, req.p("type")), req, "changeBalance"));
        s.get(BAL + "selectBalanceDetailByYearMonth", req -> months(incomes(req.member()), "amount"));
        s.get(BAL + "selectBalanceDetailByYearMonthDetail", req -> inMonth(incomes(req.member()), req, "amount"));
        s.get(BAL + "moneyCumulationIncome", this::cumulation);
        s.get("sysBank/bankInfoList", req -> s.db.table("banks"));
        s.get("memberBankCard/memberBankCardList", req -> mine("bankCards", req.member()));
        s.post("memberBankCard/addBankCard", this::addCard);
        s.post("memberBankCard/removeBankCard", this::removeCard);
        s.post("BankDrawMoneyRecord/bankDrawMoneyRecordAdd", this::withdraw);
        s.post("orderRechargeAdd", this::recharge);
        s.post("payPassword/freeOfSecretPay", this::freePay);
        s.get("memberPacket/1.4.0", this::packet);
        s.get("currentIncome", req -> money(currentIncome(req.member())));
        s.post("incomeTransfer", this::transfer);
        s.get("outGoingList", req -> Db.page(sorted(mine("outgoings", req.member()), "createTime"),
                req.i("page", 1), req.i("pageSize", 20)));
        s.get("incomeOrderList", this::incomeOrders);
        s.get("shareCount", this::shareCount);
        s.get("myShare", this::myShare);
        s.get("myTeamShare", this::teamShare);
        s.get("teammateConsume", this::teamConsume);
        s.get("teammateConsumeDetail", this::consumeDetail);
        s.get("teammate", this::teammate);
        s.get("teammateDetail/1.4.0", this::teamDetail);
        s.post("applyMobile", this::applyMobile);
        s.get("memberInvite/MemberCountGroupByType", this::inviteCount);
        s.get("memberInvite/inviteDetailByType", this::inviteList);
        s.get("memberInvite/inviteIntegralRule", req -> s.db.root.get("inviteRule"));
    }

    private static double sum(List<JsonObject> rows, String field) {
        return rows.stream().mapToDouble(r -> num(r, field)).sum();
    }

    private List<JsonObject> mine(String table, JsonObject member) {
        String id = str(member, "id");
        return s.db.where(table, r -> str(r, "memberId").equals(id));
    }

    /** Newest first by a time field. */
    private static List<JsonObject> sorted(List<JsonObject> rows, String timeField) {
        rows.sort(Comparator.comparing((JsonObject r) -> str(r, timeField)).reversed());
        return rows;
    }

    /** Whether a "yyyy-MM-dd HH:mm:ss" time lies in the last `day` days (today counted); "" is any time. */
    private static boolean within(String time, String day) {
        return day.isEmpty() || time.compareTo(LocalDate.now().minusDays(Integer.parseInt(day) - 1).toString()) >= 0;
    }

    // ---- balance

    private JsonObject balance(JsonObject member) {
        double total = num(member, "balance");
        // Income moved into the balance may be spent but not withdrawn.
        double bound = Math.min(total, sum(s.db.where("balanceFlows", f -> str(f, "memberId").equals(str(member, "id"))
                && str(f, "payType").equals("20")), "changeBalance"));
        JsonObject bean = new JsonObject();
        bean.addProperty("countBalance", money(total));
        bean.addProperty("bindBalance", money(bound));
        bean.addProperty("balance", money(total - bound));
        bean.addProperty("integral", str(member, "integral"));
        bean.addProperty("incomeIntegral", money(currentIncome(member)));
        bean.addProperty("isPasswordStatus", str(member, "payPassword").isEmpty() ? "0" : "1");
        bean.addProperty("smallMoneyType", "1".equals(str(member, "smallMoneyType")) ? "1" : "0");
        bean.addProperty("isDrawMoneyStatus", drewToday(member) ? "1" : "0");
        return bean;
    }

    private boolean drewToday(JsonObject member) {
        return mine("withdraws", member).stream().anyMatch(w -> str(w, "createTime").startsWith(LocalDate.now().toString()));
    }

    /** Balance flows of the member: type "1" the money in, "2" the money out, else all. */
    private List<JsonObject> flows(Req req, String type) {
        return mine("balanceFlows", req.member()).stream().filter(f -> "1".equals(type) ? num(f, "changeBalance") > 0
                : !"2".equals(type) || num(f, "changeBalance") < 0).collect(Collectors.toList());
    }

    /** BalanceListBean per month, newest first, with the month's total of the amount field. */
    private static JsonArray months(List<JsonObject> rows, String amountField) {
        Map<String, Double> totals = new LinkedHashMap<>();
        for (JsonObject row : sorted(rows, "createTime")) {
            totals.merge(str(row, "createTime").substring(0, 7), num(row, amountField), Double::sum);
        }
        JsonArray list = new JsonArray();
        totals.forEach((yearMonth, total) -> {
            JsonObject bean = new JsonObject();
            bean.addProperty("year", yearMonth.substring(0, 4));
            bean.addProperty("month", String.valueOf(Integer.parseInt(yearMonth.substring(5))));
            bean.addProperty("totalAmount", money(total));
            list.add(bean);
        });
        return list;
    }

    /** BalanceChangeBean rows of one month (year, month params), newest first. */
    private static JsonArray inMonth(List<JsonObject> rows, Req req, String amountField) {
        String prefix = String.format("%s-%02d", req.need("year"), Integer.parseInt(req.need("month")));
        JsonArray list = new JsonArray();
        for (JsonObject row : sorted(rows, "createTime")) {
            if (str(row, "createTime").startsWith(prefix)) {
                JsonObject bean = new JsonObject();
                bean.addProperty("createTime", str(row, "createTime"));
                bean.addProperty("operDesc", str(row, "operDesc"));
                bean.addProperty("changeBalance", str(row, amountField));
                bean.addProperty("payType", str(row, "payType"));
                list.add(bean);
            }
        }
        return list;
    }

    private void addFlow(JsonObject member, String payType, double change, String desc) {
        member.addProperty("balance", money(num(member, "balance") + change));
        JsonObject flow = new JsonObject();
        flow.addProperty("memberId", str(member, "id"));
        flow.addProperty("payType", payType);
        flow.addProperty("changeBalance", (change > 0 ? "" : "-") + money(Math.abs(change)));
        flow.addProperty("operDesc", desc);
        flow.addProperty("createTime", Db.now());
        s.db.insert("balanceFlows", flow);
    }

    private void checkPayPassword(JsonObject member, String password) {
        if (str(member, "payPassword").isEmpty()) {
            throw new StubServer.ApiError(1301, "请先设置支付密码");
        }
        if (!str(member, "payPassword").equals(password)) {
            throw new StubServer.ApiError(1302, "支付密码错误");
        }
    }

    private Object freePay(Req req) {
        JsonObject member = req.member();
        String type = req.need("smallMoneyType");
        if ("1".equals(type)) {
            checkPayPassword(member, req.p("password"));
        }
        member.addProperty("smallMoneyType", "1".equals(type) ? "1" : "0");
        return "";
    }

    // ---- bank cards, withdraw, recharge

    private Object addCard(Req req) {
        JsonObject member = req.member();
        JsonObject bank = s.db.byId("banks", req.need("sysBankId"));
        if (bank == null) {
            throw new StubServer.ApiError(1311, "银行不存在");
        }
        String cardNo = req.need("cardNo");
        if (mine("bankCards", member).stream().anyMatch(c -> str(c, "cardNo").equals(cardNo))) {
            throw new StubServer.ApiError(1312, "该银行卡已绑定");
        }
        JsonObject card = new JsonObject();
        card.addProperty("memberId", str(member, "id"));
        card.addProperty("sysBankId", str(bank, "id"));
        card.addProperty("bankName", str(bank, "bankName"));
        card.addProperty("bankLogo", str(bank, "bankLogo"));
        card.addProperty("cardNo", cardNo);
        card.addProperty("cardMobile", req.need("cardMobile"));
        card.addProperty("accountOpeningBranch", req.need("accountOpeningBranch"));
        card.addProperty("openName", req.need("openName"));
        s.db.insert("bankCards", card);
        return "";
    }

    private Object removeCard(Req req) {
        JsonObject card = s.db.byId("bankCards", req.need("bandCardId"));
        if (card == null || !str(card, "memberId").equals(str(req.member(), "id"))) {
            throw new StubServer.ApiError(1313, "银行卡不存在");
        }
        s.db.remove("bankCards", str(card, "id"));
        return "";
    }

    private Object withdraw(Req req) {
        JsonObject member = req.member();
        double amount = req.d("drawMoney");
        String cardNo = req.need("cardNumber");
        if (mine("bankCards", member).stream().noneMatch(c -> str(c, "cardNo").equals(cardNo))) {
            throw new StubServer.ApiError(1313, "银行卡不存在");
        }
        checkPayPassword(member, req.p("password"));
        if (drewToday(member)) {
            throw new StubServer.ApiError(1321, "提现申请每天仅限一次");
        }
        if (amount <= 0 || amount > Double.parseDouble(str(balance(member), "balance"))) {
            throw new StubServer.ApiError(1322, "提现金额不能大于可提现金额");
        }
        addFlow(member, "2", -amount, "提现至" + req.p("bankOfDeposit"));
        JsonObject record = new JsonObject();
        for (String field : new String[]{"cardNumber", "telPhone", "bankOfDeposit", "accountOpeningBranch", "name"}) {
            record.addProperty(field, req.p(field));
        }
        record.addProperty("drawMoney", money(amount));
        record.addProperty("isDrawMoneyStatus", "1");
        record.addProperty("memberId", str(member, "id"));
        record.addProperty("createTime", Db.now());
        return s.db.insert("withdraws", record);
    }

    /** An unpaid recharge order; WeChat's payment notice (not modelled here) would mark it paid. */
    private Object recharge(Req req) {
        JsonObject member = req.member();
        if (req.d("money") <= 0) {
            throw new StubServer.ApiError(1331, "充值的金额要大于0");
        }
        JsonObject order = new JsonObject();
        order.addProperty("memberId", str(member, "id"));
        order.addProperty("orderNo", "CZ" + System.currentTimeMillis() + s.db.newId());
        order.addProperty("money", money(req.d("money")));
        order.addProperty("sourceType", req.p("sourceType"));
        order.addProperty("status", "0");
        order.addProperty("createTime", Db.now());
        s.db.insert("recharges", order);
        JsonObject bean = new JsonObject();
        bean.addProperty("orderNo", str(order, "orderNo"));
        return bean;
    }

    // ---- income

    private List<JsonObject> incomes(JsonObject member) {
        return mine("incomes", member);
    }

    private double currentIncome(JsonObject member) {
        return sum(incomes(member), "amount") - sum(mine("outgoings", member), "outgoingAmount");
    }

    private Object cumulation(Req req) {
        JsonObject member = req.member();
        JsonObject bean = new JsonObject();
        bean.addProperty("countIncome", money(sum(incomes(member), "amount")));
        JsonArray list = new JsonArray();
        for (JsonObject income : sorted(incomes(member), "createTime")) {
            JsonObject row = new JsonObject();
            row.addProperty("changeNums", str(income, "amount"));
            row.addProperty("createTime", str(income, "createTime"));
            list.add(row);
        }
        bean.add("balanceCumulationIncomeDtos", list);
        return bean;
    }

    private Object packet(Req req) {
        JsonObject member = req.member();
        List<JsonObject> rows = incomes(member);
        String today = LocalDate.now().toString();
        JsonObject income = new JsonObject();
        income.addProperty("currentIncome", money(currentIncome(member)));
        income.addProperty("incomeAmountCount", money(sum(rows, "amount")));
        income.addProperty("incomeAmountCountToday", money(sum(filter(rows, r -> str(r, "createTime").startsWith(today)), "amount")));
        income.addProperty("incomeAmountCountYesterday", money(sum(filter(rows, r -> str(r, "createTime")
                .startsWith(LocalDate.now().minusDays(1).toString())), "amount")));
        income.addProperty("incomeAmountCountMonth", money(sum(filter(rows, r -> str(r, "createTime")
                .startsWith(today.substring(0, 7))), "amount")));
        JsonObject bean = new JsonObject();
        bean.addProperty("memberId", str(member, "id"));
        bean.addProperty("headImg", str(member, "headImg"));
        bean.addProperty("nickName", str(member, "nickName"));
        bean.addProperty("inviteCode", str(member, "inviteCode"));
        bean.addProperty("roleType", roleType(member));
        bean.addProperty("isGift", false);
        bean.add("income", income);
        return bean;
    }

    private static List<JsonObject> filter(List<JsonObject> rows, Predicate<JsonObject> test) {
        return rows.stream().filter(test).collect(Collectors.toList());
    }

    /** Moves current income into the balance (transferTo "0"; the app offers nothing else). */
    private Object transfer(Req req) {
        JsonObject member = req.member();
        double amount = req.d("amount");
        if (!"0".equals(req.p("transferTo"))) {
            throw new StubServer.ApiError(1341, "暂不支持转出至银行卡");
        }
        if (amount <= 0 || amount > currentIncome(member) + 1e-9) {
            throw new StubServer.ApiError(1342, "转出金额不能大于可转出金额");
        }
        JsonObject out = new JsonObject();
        out.addProperty("memberId", str(member, "id"));
        out.addProperty("transferTo", 0);
        out.addProperty("outgoingAmount", money(amount));
        out.addProperty("createTime", Db.now());
        s.db.insert("outgoings", out);
        addFlow(member, "20", amount, "收益转入");
        return "";
    }

    private Object incomeOrders(Req req) {
        String keyWord = req.p("keyWord");
        String start = req.p("startTime");
        String end = req.p("endTime");
        List<JsonObject> rows = filter(sorted(mine("incomeOrders", req.member()), "time"), o ->
                (str(o, "orderNo").contains(keyWord) || hasItemNamed(o, keyWord))
                        && (start.isEmpty() || str(o, "time").compareTo(start) >= 0)
                        && (end.isEmpty() || str(o, "time").substring(0, 10).compareTo(end) <= 0)
                        && (req.p("status").isEmpty() || str(o, "status").equals(req.p("status")))
                        && (req.p("type").isEmpty() || str(o, "type").equals(req.p("type"))));
        return Db.page(rows, req.i("page", 1), req.i("pageSize", 20));
    }

    private static boolean hasItemNamed(JsonObject order, String keyWord) {
        for (JsonElement item : order.getAsJsonArray("itemList")) {
            if (str(item.getAsJsonObject(), "itemName").contains(keyWord)) {
                return true;
            }
        }
        return false;
    }

    // ---- team

    private JsonObject teamRow(JsonObject member) {
        return s.db.first("team", "memberId", str(member, "id"));
    }

    /** 4 partner, 3 sales manager (kept in "team"); otherwise 2 for a "01" card member, 1 for the rest. */
    private int roleType(JsonObject member) {
        JsonObject row = teamRow(member);
        if (row != null && row.has("roleType")) {
            return row.get("roleType").getAsInt();
        }
        return "01".equals(str(member, "vipClsId")) ? 2 : 1;
    }

    private List<JsonObject> invitees(List<JsonObject> parents) {
        List<String> ids = parents.stream().map(m -> str(m, "id")).collect(Collectors.toList());
        return s.db.where("members", m -> ids.contains(str(m, "introduceId")));
    }

    /** The members at one level (1-3) of the member's team. */
    private List<JsonObject> level(JsonObject member, int level) {
        List<JsonObject> rows = List.of(member);
        for (int i = 0; i < level; i++) {
            rows = invitees(rows);
        }
        return rows;
    }

    private List<JsonObject> team(JsonObject member) {
        List<JsonObject> all = new ArrayList<>();
        for (int level = 1; level <= 3; level++) {
            all.addAll(level(member, level));
        }
        return all;
    }

    private List<JsonObject> paidOrders(JsonObject member, String day) {
        return s.db.where("orders", o -> str(o, "memberId").equals(str(member, "id"))
                && List.of("2", "3", "4", "5").contains(str(o, "orderStatus")) && within(str(o, "orderTime"), day));
    }

    /** ConsumeBean: a member with an order count and total. */
    private static JsonObject consume(JsonObject member, int orders, double total) {
        JsonObject bean = new JsonObject();
        bean.addProperty("headImg", str(member, "headImg"));
        bean.addProperty("nickName", str(member, "nickName"));
        bean.addProperty("orderNum", String.valueOf(orders));
        bean.addProperty("totalPrice", money(total));
        return bean;
    }

    /** ConsumeBeans of the members that bought in the window, with the window's totals. */
    private JsonObject consumption(List<JsonObject> members, String day, Req req) {
        List<JsonObject> rows = new ArrayList<>();
        int orders = 0;
        double total = 0;
        for (JsonObject m : members) {
            List<JsonObject> paid = paidOrders(m, day);
            if (!paid.isEmpty()) {
                rows.add(consume(m, paid.size(), sum(paid, "payment")));
                orders += paid.size();
                total += sum(paid, "payment");
            }
        }
        JsonObject count = new JsonObject();
        count.addProperty("teamCount", String.valueOf(members.size()));
        count.addProperty("orderNum", String.valueOf(orders));
        count.addProperty("totalPrice", money(total));
        JsonObject bean = new JsonObject();
        bean.add("records", s.gson.toJsonTree(rows));
        bean.add("count", count);
        if (req != null) {
            bean.add("page", Db.page(rows, req.i("page", 1), req.i("pageSize", 20)));
        }
        return bean;
    }

    private Object teamConsume(Req req) {
        JsonObject member = req.member();
        JsonObject bean = new JsonObject();
        for (int level = 1; level <= 3; level++) {
            List<JsonObject> members = level(member, level);
            JsonObject levelBean = new JsonObject();
            levelBean.add("day", consumption(members, "1", null).get("records"));
            levelBean.add("month", consumption(members, "30", null).get("records"));
            levelBean.add("all", consumption(members, "", null).get("records"));
            bean.add("level" + level, levelBean);
        }
        return bean;
    }

    private Object consumeDetail(Req req) {
        JsonObject found = consumption(level(req.member(), Integer.parseInt(req.need("teamType"))), req.p("day"), req);
        JsonObject bean = new JsonObject();
        bean.add("page", found.get("page"));
        bean.add("consumeCount", found.get("count"));
        return bean;
    }

    /** Whether the member has agreed (a dealt type-16 message) to show his mobile to the viewer. */
    private boolean showsMobile(JsonObject member, JsonObject viewer) {
        return s.db.where("messages", m -> str(m, "memberId").equals(str(member, "id")) && "16".equals(str(m, "type"))
                && str(m, "applyMemberId").equals(str(viewer, "id")) && "1".equals(str(m, "dealStatus"))).size() > 0;
    }

    private Object teammate(Req req) {
        JsonObject member = req.member();
        List<JsonObject> team = team(member);
        JsonObject bean = new JsonObject();
        JsonObject parent = s.db.byId("members", str(member, "introduceId"));
        if (parent != null) {
            bean.addProperty("parentId", str(parent, "id"));
            bean.addProperty("parentName", str(parent, "nickName"));
            bean.addProperty("parentImgUrl", str(parent, "headImg"));
            bean.addProperty("parentMobile", showsMobile(parent, member) ? str(parent, "phone") : "");
            bean.addProperty("parentRoleType", String.valueOf(roleType(parent)));
        }
        bean.addProperty("normal", filter(team, m -> "00".equals(str(m, "vipClsId"))).size());
        bean.addProperty("optimization", filter(team, m -> "11".equals(str(m, "vipClsId"))).size());
        bean.addProperty("vip", filter(team, m -> "01".equals(str(m, "vipClsId"))).size());
        bean.addProperty("manager", filter(team, m -> roleType(m) >= 3).size());
        bean.addProperty("total", team.size());
        return bean;
    }

    /**
     * memberType: 0 all, 1 invited directly, 2 "00", 3 "11", 4 "01" members, 5 managers; orderType sorts by
     * 0 joining time, 1 sales, 2 members invited.
     */
    private Object teamDetail(Req req) {
        JsonObject member = req.member();
        List<JsonObject> team = team(member);
        List<JsonObject> direct = level(member, 1);
        String keyWord = req.p("keyWord");
        String type = req.p("memberType");
        String[] vips = {"", "", "00", "11", "01"};
        Predicate<JsonObject> ofType = "1".equals(type) ? direct::contains : "5".equals(type) ? m -> roleType(m) >= 3
                : type.matches("[234]") ? m -> vips[Integer.parseInt(type)].equals(str(m, "vipClsId")) : m -> true;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : filter(team, ofType.and(m -> str(m, "nickName").contains(keyWord)))) {
            List<JsonObject> paid = paidOrders(m, "");
            JsonObject row = consume(m, paid.size(), sum(paid, "payment"));
            JsonObject teamRow = teamRow(m);
            row.addProperty("memberId", str(m, "id"));
            row.addProperty("mobile", showsMobile(m, member) ? str(m, "phone") : "");
            row.addProperty("time", teamRow == null ? "" : str(teamRow, "joinTime"));
            row.addProperty("roleType", String.valueOf(roleType(m)));
            row.addProperty("inviteNum", String.valueOf(level(m, 1).size()));
            rows.add(row);
        }
        String sort = new String[]{"time", "totalPrice", "inviteNum"}[Math.min(2, req.i("orderType", 0))];
        rows.sort(Comparator.comparingDouble((JsonObject r) -> "time".equals(sort) ? 0 : num(r, sort))
                .thenComparing(r -> str(r, "time")).reversed());
        JsonObject count = new JsonObject();
        count.addProperty("normal", String.valueOf(filter(team, m -> "00".equals(str(m, "vipClsId"))).size()));
        count.addProperty("vip", String.valueOf(filter(team, m -> !"00".equals(str(m, "vipClsId"))).size()));
        count.addProperty("manager", String.valueOf(filter(team, m -> roleType(m) >= 3).size()));
        count.addProperty("total", String.valueOf(team.size()));
        JsonObject bean = new JsonObject();
        bean.add("teammateCount", count);
        bean.add("teammateDetails", Db.page(rows, req.i("page", 1), req.i("pageSize", 20)));
        return bean;
    }

    /** Asks a member to show his mobile: he gets a type-16 message to agree to or refuse. */
    private Object applyMobile(Req req) {
        JsonObject member = req.member();
        JsonObject target = s.db.byId("members", req.need("memberId"));
        if (target == null || str(target, "id").equals(str(member, "id"))) {
            throw new StubServer.ApiError(1351, "会员不存在");
        }
        JsonObject message = new JsonObject();
        message.addProperty("memberId", str(target, "id"));
        message.addProperty("msgType", "0");
        message.addProperty("type", "16");
        message.addProperty("dealStatus", "0");
        message.addProperty("applyMemberId", str(member, "id"));
        message.addProperty("title", "查看手机号申请");
        message.addProperty("content", str(member, "nickName") + "申请查看您的手机号");
        message.addProperty("createTime", Db.now());
        message.addProperty("read", false);
        s.db.insert("messages", message);
        return "";
    }

    // ---- shares

    private List<JsonObject> shares(List<JsonObject> sharers, String day) {
        List<String> ids = sharers.stream().map(m -> str(m, "id")).collect(Collectors.toList());
        return sorted(s.db.where("shares", r -> ids.contains(str(r, "memberId")) && within(str(r, "createTime"), day)),
                "createTime");
    }

    private JsonObject shareTotals(List<JsonObject> rows) {
        JsonObject count = new JsonObject();
        count.addProperty("orderNum", String.valueOf(rows.size()));
        count.addProperty("totalPrice", money(sum(rows, "totalPrice")));
        return count;
    }

    private Object shareCount(Req req) {
        JsonObject member = req.member();
        List<JsonObject> me = List.of(member);
        List<JsonObject> team = team(member);
        JsonObject bean = new JsonObject();
        String[] days = {"1", "30", ""};
        String[] names = {"Today", "Month", "All"};
        for (int i = 0; i < days.length; i++) {
            bean.add(names[i].toLowerCase(), shareTotals(shares(me, days[i])));
            bean.add("team" + names[i], shareTotals(shares(team, days[i])));
        }
        return bean;
    }

    private Object myShare(Req req) {
        List<JsonObject> rows = shares(List.of(req.member()), req.p("day"));
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject row : rows) {
            JsonObject buyer = s.db.byId("members", str(row, "buyerId"));
            JsonObject record = new JsonObject();
            record.addProperty("headImg", buyer == null ? "" : str(buyer, "headImg"));
            record.addProperty("nickName", buyer == null ? "" : str(buyer, "nickName"));
            record.addProperty("createTime", str(row, "createTime"));
            record.addProperty("totalPrice", str(row, "totalPrice"));
            records.add(record);
        }
        JsonObject bean = new JsonObject();
        bean.add("page", Db.page(records, req.i("page", 1), req.i("pageSize", 20)));
        bean.add("myShareCount", shareTotals(rows));
        return bean;
    }

    private Object teamShare(Req req) {
        List<JsonObject> team = team(req.member());
        String day = req.p("day");
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject m : team) {
            List<JsonObject> rows = shares(List.of(m), day);
            if (!rows.isEmpty()) {
                records.add(consume(m, rows.size(), sum(rows, "totalPrice")));
            }
        }
        List<JsonObject> all = shares(team, day);
        JsonObject count = shareTotals(all);
        count.addProperty("teamCount", String.valueOf(team.size()));
        JsonObject bean = new JsonObject();
        bean.add("page", Db.page(records, req.i("page", 1), req.i("pageSize", 20)));
        bean.add("myShareCount", count);
        return bean;
    }

    // ---- invites

    /** The points an invite earned by the invited member's card: "00" and "11" a normal sign-up, "01" a card one. */
    private String invitePoints(JsonObject invited) {
        JsonObject rule = s.db.root.getAsJsonObject("inviteRule");
        return "01".equals(str(invited, "vipClsId")) ? str(rule, "registeWanlin") : str(rule, "registeNormal");
    }

    private Object inviteCount(Req req) {
        List<JsonObject> invited = level(req.member(), 1);
        JsonObject bean = new JsonObject();
        String[] types = {"00", "11", "01"};
        String[] names = {"putong", "youxuan", "wanlin"};
        for (int i = 0; i < types.length; i++) {
            String type = types[i];
            List<JsonObject> rows = filter(invited, m -> type.equals(str(m, "vipClsId")));
            JsonObject count = new JsonObject();
            count.addProperty("count", rows.size());
            count.addProperty("amount", String.valueOf(rows.stream().mapToInt(m -> Integer.parseInt(invitePoints(m))).sum()));
            bean.add(names[i], count);
        }
        return bean;
    }

    private Object inviteList(Req req) {
        String type = req.need("type");
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject m : filter(level(req.member(), 1), m -> type.equals(str(m, "vipClsId")))) {
            JsonObject teamRow = teamRow(m);
            JsonObject record = new JsonObject();
            record.addProperty("headImg", str(m, "headImg"));
            record.addProperty("nickName", str(m, "nickName"));
            record.addProperty("time", teamRow == null ? "" : str(teamRow, "joinTime"));
            record.addProperty("amount", invitePoints(m));
            records.add(record);
        }
        return Db.page(sorted(records, "time"), req.i("page", 1), req.i("pageSize", 20));
    }
}
