package lotteryserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The 73 endpoints of the app's api/LotteryApi as the replacement backend answers them (stands in
 * for the lottery server's business logic). Every answer is computed from the request, the state
 * in {@link Store}, the reference data of lottery-data.json and the draw clock of {@link Draws}.
 * Bets of closed periods are settled before each call: a win credits odds x (slip money / bets)
 * x multiple per winning bet, and the rebate the player chose (by taking lower odds) is credited
 * on every settled bet.
 */
final class Api {

    interface Handler {
        Object handle(Call call);
    }

    /** One decoded request: its JSON body, the signed-in user (or null) and the server time. */
    static final class Call {
        final JsonObject body;
        final Store.User user;
        final long now;

        Call(JsonObject body, Store.User user, long now) {
            this.body = body == null ? new JsonObject() : body;
            this.user = user;
            this.now = now;
        }
    }

    /** A refused request: answered with its code and message. */
    static final class Refusal extends RuntimeException {
        final String code;

        Refusal(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final String V2 = "/lottery-api/api/v2/";
    private static final Gson GSON = new Gson();

    final Map<String, Handler> routes = new LinkedHashMap<>();
    final Set<String> encrypted = new HashSet<>();
    private final Store store;
    final JsonObject data;
    private final String base;
    private final Map<String, JsonObject> lotteries = new LinkedHashMap<>();
    private final Map<String, JsonObject> plays = new LinkedHashMap<>();
    private final Map<String, JsonObject> lotteryOfPlay = new LinkedHashMap<>();
    /** The release getLatestVersion announces. */
    JsonObject release;

    Api(Store store, JsonObject data, String base, long now) {
        this.store = store;
        this.data = data;
        this.base = base;
        this.release = data.getAsJsonObject("version");
        for (JsonElement e : data.getAsJsonArray("lotteries")) {
            JsonObject l = e.getAsJsonObject();
            lotteries.put(s(l, "lotteryId"), l);
            for (JsonElement p : l.getAsJsonArray("plays")) {
                plays.put(s(p.getAsJsonObject(), "lotteryPlayId"), p.getAsJsonObject());
                lotteryOfPlay.put(s(p.getAsJsonObject(), "lotteryPlayId"), l);
            }
        }
        // account, user and session
        route("user/register", true, this::register);
        route("user/login", true, this::login);
        route("user/loginOut", true, this::logOut);
        route("user/getPlayAccount", false, this::playAccount);
        route("user/balanceAdnSign", false, this::balanceAndSign);
        route("user/sign", true, this::sign);
        route("user/modifyPassword", true, this::modifyPassword);
        route("user/setPayPwd", true, this::setPayPassword);
        route("user/updateName", true, this::updateName);
        route("user/updateUserImg", true, this::updateUserImg);
        route("cms/headImg", false, c -> list(data.getAsJsonArray("headImgs"), e -> m("netUrl", e.getAsString())));
        route("user/bandingBankInfo", true, this::bindBankCard);
        route("user/queryBankFrom", false, this::bankOfCard);
        route("user/queryLotUserBankInfo", false, this::bankInfo);
        route("user/takeFee", true, this::takeFee);
        route("user/queryTakeFeeList", false, this::takeFeeList);
        route("user/getUsablePayType", false, c -> me(c) == null ? null : data.get("payTypes"));
        route("user/recharge", true, this::recharge);
        route("user/queryRechargeList", false, this::rechargeList);
        route("user/queryBalanceDetailList", false, this::balanceDetails);
        routes.put("/lottery-api/api/user/queryUserMessage", this::userMessages);
        encrypted.add("/lottery-api/api/user/queryUserMessage");
        route("user/addCustomerFeedback", true, this::addFeedback);
        route("user/queryCustomerFeedbackList", false, this::feedbackList);
        route("cms/confirmActivityPrize", true, this::confirmPrize);
        route("rongyun/getToken", true, c -> m("token", Crypto.md5("im" + me(c).userId)));
        // lottery, draws and betting
        route("home/index", false, this::homeIndex);
        route("lottery/queryLottery", false, this::allLotteries);
        route("lottery/queryLotteryList", false, this::lotteryList);
        route("lottery/queryPrizeList", false, this::prizeList);
        route("lottery/queryPrizeHistoryList", false, this::prizeHistory);
        route("lottery/queryLotteryNumberByPeriod", false, this::numbersByPeriod);
        route("lottery/queryLotteryRecordList", false, c -> m("recordList", records(c)));
        route("lottery/queryLotteryRecordListV2", false, this::recordsV2);
        route("lottery/getLotteryDetailV2", false, this::lotteryDetail);
        route("lottery/queryPlayLayoutByBettingId", false, this::playLayout);
        route("lottery/betting", true, this::betting);
        route("betting/queryBettingInfoList", false, this::orderList);
        route("betting/queryBettingInfoById", false, this::orderDetail);
        route("betting/cancleBettingRecord", true, this::cancelOrder);
        route("lottery/queryLotteryPlayList", false, this::betLimits);
        route("lottery/queryPrizeRankingList", false, this::prizeRanking);
        route("lottery/queryLotteryTypeRuleList", false, c -> m("lotteryTypeRuleList", data.get("rules")));
        route("trend/queryDisplays", false, this::trendDisplays);
        route("trend/queryTrend", false, this::trend);
        // CMS, help and system
        route("sysDict/querySystemConfig", true, c -> list(data.getAsJsonObject("systemConfig").entrySet(),
                e -> m("key", e.getKey(), "value", e.getValue().getAsString())));
        route("sysDict/queryItemList", true, this::dict);
        route("app/getLatestVersion", true, c -> release);
        route("app/getAppRlease", true, c -> data.get("appRelease"));
        routes.put("/api/app/getApiLine", this::lines);
        encrypted.add("/api/app/getApiLine");
        route("app/getApiLineRspTime", true, this::lineTime);
        route("cms/queryQrcodesAndServicer", false, c -> m("servicer", m("url", base + "/page/service"), "qrcodes", new ArrayList<>()));
        route("cms/queryAnnounceEssayList", false, this::notices);
        route("cms/queryDiscountActivityList", false, this::promotions);
        route("cms/queryDiscountActivityById", false, this::promotion);
        route("cms/queryHelpCenterByIdGuideList", false, c -> "3".equals(s(c.body, "id")) ? data.get("helpGuides") : new ArrayList<>());
        route("cms/queryHelpCenterByNameGuideList", false, this::guideEssays);
        route("cms/queryAdvisoryEssayList", false, this::questions);
        route("cms/queryAdvisoryEssayById", false, this::essay);
        // agent
        route("agent/queryAgentBonusGroup", false, this::bonusGroups);
        route("agent/addSubuser", true, this::addSubUser);
        route("agent/subuser/list", false, this::lowerAgents);
        route("agent/updateSubuser", true, this::updateSubUser);
        route("user/queryUserExpandList", false, this::expandList);
        route("user/randomExpand", false, c -> m("expand", freeExpandCode()));
        route("user/addExpand", true, this::addExpand);
        route("user/modifyExpand", true, this::modifyExpand);
        route("user/deleteExpand", true, this::deleteExpand);
        route("agent/queryTeamReport", false, this::teamGrid);
        route("agent/subuser/teamReport", false, this::teamReport);
        route("agent/subuser/oneReport", false, this::oneReport);
        route("agent/subuser/rebate", false, this::commission);
        route("agent/queryAgentBalanceDetailList", false, this::agentTransactions);
        route("agent/queryAgentBettingList", false, this::agentOrders);
        seed(now);
    }

    private void route(String path, boolean enc, Handler handler) {
        routes.put(V2 + path, handler);
        if (enc) {
            encrypted.add(V2 + path);
        }
    }

    // ---------------------------------------------------------------- seed

    /** agent01 (agent) with player01 (member) below it; passwords abc12345, player01's fund password 1234 (the app's fund password has 4 digits). */
    private void seed(long now) {
        long t = now - 86400000L;
        Store.User agent = newUser("agent01", Crypto.md5("abc12345"), "10", 1956, null, t);
        agent.realName = "王代理";
        deposit(agent, 5000, "01", "a1", t);
        store.expands.add(new Store.Expand(store.nextId(), agent.userId, "AG8888", "00", "1", 1900, t));
        Store.User player = newUser("player01", Crypto.md5("abc12345"), "00", 1900, agent.userId, t);
        player.realName = "张三";
        player.payPwd = Crypto.md5("1234");
        player.expandCode = "AG8888";
        store.cards.add(new Store.BankCard(store.nextId(), player.userId, "张三", "工商银行", "6222020200112233445", "工商银行深圳分行"));
        deposit(player, 1000, "01", "a1", t);
    }

    private Store.User newUser(String userCode, String password, String userType, int bonusGroup, String parentId, long now) {
        Store.User u = new Store.User(store.nextId(), userCode, now);
        u.password = password;
        u.userType = userType;
        u.bonusGroup = bonusGroup;
        u.parentId = parentId;
        u.realName = "";
        u.imgUrl = "";
        store.users.add(u);
        store.message(u, "欢迎", "欢迎您，" + userCode + "！祝您游戏愉快。", now);
        return u;
    }

    private void deposit(Store.User u, double amount, String rechargeType, String via, long now) {
        store.recharges.add(new Store.Recharge(store.nextId(), u.userId, amount, rechargeType, via, "01", now));
        store.book(u, "01", amount, now, "01".equals(rechargeType) ? "公司入款" : "在线支付");
    }

    // ---------------------------------------------------------------- account

    private Object register(Call c) {
        String userCode = s(c.body, "userCode");
        if (!userCode.matches("[A-Za-z0-9_]{4,16}")) {
            throw fail("用户名须为4-16位字母或数字");
        }
        if (s(c.body, "password").isEmpty()) {
            throw fail("请输入密码");
        }
        if (store.byCode(userCode) != null) {
            throw fail("用户名已存在");
        }
        String code = s(c.body, "expandCode");
        Store.Expand link = null;
        if (!code.isEmpty()) {
            for (Store.Expand e : store.expands) {
                if (e.expandCode.equalsIgnoreCase(code) && "1".equals(e.status)) {
                    link = e;
                }
            }
            if (link == null) {
                throw fail("推广码无效");
            }
        }
        boolean trial = link == null && "09".equals(s(c.body, "userType"));
        Store.User u = newUser(userCode, s(c.body, "password"), link != null ? link.type : trial ? "09" : "00",
                link != null ? link.bonusGroup : minGroup(), link != null ? link.userId : null, c.now);
        u.expandCode = link != null ? link.expandCode : "";
        if (trial) {
            store.book(u, "07", data.get("trialMoney").getAsDouble(), c.now, "试玩金");
        }
        return session(u, c.now);
    }

    private Object login(Call c) {
        Store.User u = store.byCode(s(c.body, "userCode"));
        if (u == null || !u.password.equalsIgnoreCase(s(c.body, "password"))) {
            throw fail("用户名或密码错误");
        }
        return session(u, c.now);
    }

    /** Starts a session: a new token, and the fields of RegisterEntity / LoginEntity. */
    private Object session(Store.User u, long now) {
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.loginTime = now;
        return m("token", u.token, "userId", u.userId, "userCode", u.userCode, "userType", u.userType,
                "realName", u.realName, "levelName", level(u), "balance", u.balance, "expandCode", u.expandCode,
                "minBonusGroupName", String.valueOf(minGroup()), "bonusGroupName", String.valueOf(u.bonusGroup),
                "imgUrl", u.imgUrl, "payPwdFlag", u.payPwd == null ? "0" : "1");
    }

    private Object logOut(Call c) {
        me(c).token = null;
        return null;
    }

    private Object playAccount(Call c) {
        String name;
        do {
            name = "guest" + (int) (100000 + Math.random() * 900000);
        } while (store.byCode(name) != null);
        return m("playAccount", name);
    }

    private Object balanceAndSign(Call c) {
        Store.User u = me(c);
        long today = day(c.now);
        return m("balance", u.balance, "signFlag", u.lastSignDay == today ? 1 : 0,
                "signDay", u.lastSignDay >= today - 1 ? u.signDays : 0, "levelName", level(u), "realName", u.realName,
                "userLevelIcon", base + "/img/level.png", "bonusGroupName", String.valueOf(u.bonusGroup),
                "bonusGroupRebate", rebateOf(u.bonusGroup));
    }

    private Object sign(Call c) {
        Store.User u = me(c);
        long today = day(c.now);
        if (u.lastSignDay == today) {
            throw fail("今天已经签到过了");
        }
        u.signDays = u.lastSignDay == today - 1 ? u.signDays + 1 : 1;
        u.lastSignDay = today;
        store.book(u, "06", data.get("signReward").getAsDouble(), c.now, "连续签到" + u.signDays + "天");
        return null;
    }

    private Object modifyPassword(Call c) {
        Store.User u = me(c);
        if (!u.password.equalsIgnoreCase(s(c.body, "oldPassword"))) {
            throw fail("原密码错误");
        }
        if (s(c.body, "newPassword").isEmpty()) {
            throw fail("请输入新密码");
        }
        u.password = s(c.body, "newPassword");
        return null;
    }

    private Object setPayPassword(Call c) {
        Store.User u = me(c);
        if ("1".equals(s(c.body, "payPwdType"))) {
            if (u.payPwd != null) {
                throw fail("资金密码已设置");
            }
            u.payPwd = required(c.body, "payPwd", "请输入资金密码");
        } else {
            if (u.payPwd == null || !u.payPwd.equalsIgnoreCase(s(c.body, "oldPayPwd"))) {
                throw fail("原资金密码错误");
            }
            u.payPwd = required(c.body, "newPayPwd", "请输入新资金密码");
        }
        return null;
    }

    private Object updateName(Call c) {
        me(c).realName = required(c.body, "newRealname", "请输入真实姓名");
        return null;
    }

    private Object updateUserImg(Call c) {
        me(c).imgUrl = required(c.body, "imgUrl", "请选择头像");
        return null;
    }

    // ---------------------------------------------------------------- wallet

    private Object bindBankCard(Call c) {
        Store.User u = realMoney(me(c));
        String no = s(c.body, "bankNo").replace(" ", "");
        if (!no.matches("\\d{12,19}")) {
            throw fail("银行卡号格式错误");
        }
        String name = required(c.body, "accountName", "请输入开户人姓名");
        if (!u.realName.isEmpty() && !u.realName.equals(name)) {
            throw fail("开户人须与真实姓名一致");
        }
        for (Store.BankCard card : store.cards) {
            if (card.bankNo.equals(no)) {
                throw fail("该银行卡已被绑定");
            }
        }
        store.cards.add(new Store.BankCard(store.nextId(), u.userId, name, required(c.body, "bankName", "请输入银行名称"),
                no, s(c.body, "openBankName")));
        u.realName = name;
        return null;
    }

    private Object bankOfCard(Call c) {
        me(c);
        String no = s(c.body, "bankNo").replace(" ", "");
        for (JsonElement e : data.getAsJsonArray("banks")) {
            if (!no.isEmpty() && no.startsWith(e.getAsJsonArray().get(0).getAsString())) {
                return m("bankName", e.getAsJsonArray().get(1).getAsString());
            }
        }
        throw new Refusal("228", "228 无法识别该卡号所属银行，请手动填写银行名称");
    }

    private Object bankInfo(Call c) {
        Store.User u = me(c);
        double recharged = 0;
        double played = 0;
        for (Store.Recharge r : store.recharges) {
            recharged += r.userId.equals(u.userId) && "01".equals(r.status) ? r.amount : 0;
        }
        for (Store.Order o : store.orders) {
            played += o.userId.equals(u.userId) && ("01".equals(o.status) || "02".equals(o.status)) ? o.buyMoney : 0;
        }
        JsonObject fee = data.getAsJsonObject("takeFee");
        return m("lotUserBankList", list(store.bankCards(u.userCode), k -> m("userBankId", k.userBankId, "accountName",
                k.accountName, "bankName", k.bankName, "bankNo", k.bankNo, "openBankName", k.openBankName)),
                "rechargeCodeQuantity", r2(recharged), "playCodeQuantity", r2(played), "isPoundage", s(fee, "isPoundage"),
                "poundagePercent", d(fee, "poundagePercent"), "poundageMax", d(fee, "poundageMax"));
    }

    private Object takeFee(Call c) {
        Store.User u = realMoney(me(c));
        if (u.payPwd == null) {
            throw fail("请先设置资金密码");
        }
        if (!u.payPwd.equalsIgnoreCase(s(c.body, "payPwd"))) {
            throw fail("资金密码错误");
        }
        Store.BankCard card = null;
        for (Store.BankCard k : store.cards) {
            card = k.userId.equals(u.userId) && k.userBankId.equals(s(c.body, "userBankId")) ? k : card;
        }
        if (card == null) {
            throw fail("请选择银行卡");
        }
        double amount = r2(d(c.body, "totalFee"));
        if (amount <= 0) {
            throw fail("请输入正确的提现金额");
        }
        if (amount > u.balance) {
            throw fail("余额不足");
        }
        JsonObject cfg = data.getAsJsonObject("takeFee");
        double fee = "1".equals(s(cfg, "isPoundage")) ? r2(Math.min(amount * d(cfg, "poundagePercent"), d(cfg, "poundageMax"))) : 0;
        store.withdrawals.add(new Store.Withdrawal(store.nextId(), u.userId, amount, fee, card, c.now));
        store.book(u, "02", -amount, c.now, "提现至" + card.bankName + "，手续费" + fee);
        store.message(u, "提现申请", "您的提现申请" + amount + "元已提交，正在审核。", c.now);
        return null;
    }

    private Object takeFeeList(Call c) {
        Store.User u = me(c);
        List<String> statuses = strs(c.body, "statusArray");
        List<Object> out = new ArrayList<>();
        for (Store.Withdrawal w : newestFirst(store.withdrawals(u.userCode), w -> w.time)) {
            if ((statuses.isEmpty() || statuses.contains(w.status) || statuses.contains("01" + w.status))
                    && within(w.time, s(c.body, "startTime"), s(c.body, "endTime"))) {
                out.add(m("userTakeFeeId", w.id, "takeFee", w.amount, "accountName", w.card.accountName, "bankName",
                        w.card.bankName, "bankNo", w.card.bankNo, "status", w.status, "statusDesc", dictLabel("TAKE_FEE", w.status),
                        "takeFeeTime", fmt(w.time), "takeFeeStatus", "01" + w.status, "remark", "手续费" + w.fee + "元"));
            }
        }
        return m("takeFeeList", page(out, c.body), "total", out.size());
    }

    private Object recharge(Call c) {
        Store.User u = realMoney(me(c));
        double amount = r2(d(c.body, "totalFee"));
        if (amount <= 0) {
            throw fail("请输入正确的充值金额");
        }
        boolean company = "01".equals(s(c.body, "rechargeType"));
        String via = company ? s(c.body, "companyAccountId") : s(c.body, "channelId");
        boolean known = false;
        for (JsonElement top : data.getAsJsonArray("payTypes")) {
            for (JsonElement e : top.getAsJsonObject().getAsJsonArray("onAndOffList")) {
                known |= !via.isEmpty() && via.equals(s(e.getAsJsonObject(), company ? "companyAccountId" : "channelId"));
            }
        }
        if (!known) {
            throw fail(company ? "收款账户不存在" : "支付渠道不存在");
        }
        deposit(u, amount, company ? "01" : "02", via, c.now);
        Store.Recharge r = store.recharges.get(store.recharges.size() - 1);
        store.message(u, "充值到账", "您充值的" + amount + "元已到账。", c.now);
        return m("userRechargeId", r.id, "totalFee", amount, "status", r.status,
                "qrCodeUrl", company ? null : base + "/page/pay?order=" + r.id);
    }

    private Object rechargeList(Call c) {
        Store.User u = me(c);
        List<String> types = strs(c.body, "rechargeTypeArray");
        List<Object> out = new ArrayList<>();
        for (Store.Recharge r : newestFirst(store.recharges(u.userCode), r -> r.time)) {
            if ((types.isEmpty() || types.contains(r.rechargeType)) && within(r.time, s(c.body, "startTime"), s(c.body, "endTime"))) {
                String type = dictLabel("RECHARGE_TYPE", r.rechargeType);
                out.add(m("userRechargeId", r.id, "totalFee", r.amount, "totalFeeDetail", type + " " + r.amount + "元",
                        "rechargeType", r.rechargeType, "rechargeTypeDesc", type, "status", r.status, "statusDesc", "成功",
                        "createTime", fmt(r.time), "payType", r.via, "payTypeDesc", type, "tradeNo", r.id));
            }
        }
        return m("rechargeList", page(out, c.body), "total", out.size());
    }

    private Object balanceDetails(Call c) {
        Store.User u = me(c);
        List<Object> out = new ArrayList<>();
        for (Store.Entry e : entries(Collections.singletonList(u), c.body, "startTime", "endTime")) {
            out.add(m("amount", e.amount, "tradeTime", fmt(e.time), "tradeType", e.tradeType,
                    "tradeTypeDesc", dictLabel("TRADE_TYPE", e.tradeType), "tradeDesc", e.desc, "userBalance", e.balance));
        }
        return m("balanceDetailList", page(out, c.body), "total", out.size());
    }

    /** Ledger entries of the users, newest first, filtered by tradeTypeArray and dates. */
    private List<Store.Entry> entries(List<Store.User> users, JsonObject body, String from, String to) {
        List<String> types = strs(body, "tradeTypeArray");
        List<Store.Entry> out = new ArrayList<>();
        for (Store.User u : users) {
            for (Store.Entry e : store.ledger(u.userCode)) {
                if ((types.isEmpty() || types.contains(e.tradeType)) && within(e.time, s(body, from), s(body, to))) {
                    out.add(e);
                }
            }
        }
        return newestFirst(out, e -> e.time);
    }

    // ---------------------------------------------------------------- messages, feedback, promotions

    private Object userMessages(Call c) {
        Store.User u = me(c);
        return m("messageList", page(list(newestFirst(store.messages(u.userCode), x -> x.createTime),
                x -> m("title", x.title, "content", x.content, "createTime", x.createTime)), c.body));
    }

    private Object addFeedback(Call c) {
        Store.User u = me(c);
        store.feedbacks.add(new Store.Feedback(u.userId, required(c.body, "title", "请输入标题"),
                required(c.body, "content", "请输入内容"), c.now));
        return null;
    }

    private Object feedbackList(Call c) {
        Store.User u = me(c);
        List<Object> out = new ArrayList<>();
        for (Store.Feedback f : newestFirst(store.feedback(u.userCode), f -> f.createTime)) {
            if ((s(c.body, "stauts").isEmpty() || s(c.body, "stauts").equals(f.stauts))
                    && within(f.createTime, s(c.body, "startTime"), s(c.body, "endTime"))) {
                out.add(m("title", f.title, "content", f.content, "reply", f.reply, "createTime", f.createTime, "stauts", f.stauts));
            }
        }
        return m("userFeedbackList", page(out, c.body), "total", out.size());
    }

    private Object promotions(Call c) {
        return m("list", page(list(data.getAsJsonArray("promotions"), e -> {
            JsonObject p = e.getAsJsonObject();
            return m("resourceId", s(p, "resourceId"), "name", s(p, "name"), "netUrl", s(p, "netUrl"), "isShow", i(p, "isShow"),
                    "contentType", i(p, "contentType"), "targetUrl", s(p, "targetUrl"));
        }), c.body));
    }

    /** The promotion page: its text, and a claim button (Android.confirmActivityPrize) while unclaimed. */
    private Object promotion(Call c) {
        JsonObject p = promotionById(s(c.body, "resourceId"));
        String html = s(p, "content");
        if (d(p, "prize") > 0) {
            if (c.user == null) {
                html += "<p>登录后即可领取。</p>";
            } else if (c.user.claimedPrizes.contains(s(p, "resourceId"))) {
                html += "<p>您已领取本活动奖励。</p>";
            } else {
                html += "<button onclick=\"Android.confirmActivityPrize('" + s(p, "resourceId") + "')\">立即领取</button>";
            }
        }
        return m("name", s(p, "name"), "content", escape("<html><body>" + html + "</body></html>"));
    }

    private Object confirmPrize(Call c) {
        Store.User u = me(c);
        JsonObject p = promotionById(s(c.body, "availableId"));
        if (d(p, "prize") <= 0) {
            throw fail("该活动没有奖励");
        }
        if (!u.claimedPrizes.add(s(p, "resourceId"))) {
            throw fail("您已领取过该奖励");
        }
        store.book(u, "07", d(p, "prize"), c.now, s(p, "name"));
        return m("balance", u.balance);
    }

    private JsonObject promotionById(String id) {
        for (JsonElement e : data.getAsJsonArray("promotions")) {
            if (id.equals(s(e.getAsJsonObject(), "resourceId"))) {
                return e.getAsJsonObject();
            }
        }
        throw fail("活动不存在");
    }

    private Object notices(Call c) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("notices")) {
            JsonObject n = e.getAsJsonObject();
            if (s(c.body, "type").isEmpty() || Arrays.asList(s(c.body, "type").split(",")).contains(s(n, "type"))) {
                out.add(m("title", s(n, "title"), "content", escape(s(n, "content")), "effectTime", n.get("effectTime").getAsLong()));
            }
        }
        return m("list", page(out, c.body));
    }

    private Object guideEssays(Call c) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("essays")) {
            if (s(c.body, "name").equals(s(e.getAsJsonObject(), "guide"))) {
                out.add(m("title", s(e.getAsJsonObject(), "title"), "essayId", s(e.getAsJsonObject(), "essayId")));
            }
        }
        return out;
    }

    private Object questions(Call c) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("essays")) {
            if (s(c.body, "type").equals(s(e.getAsJsonObject(), "type"))) {
                out.add(m("essayId", s(e.getAsJsonObject(), "essayId"), "title", s(e.getAsJsonObject(), "title")));
            }
        }
        return m("list", page(out, c.body));
    }

    private Object essay(Call c) {
        for (JsonElement e : data.getAsJsonArray("essays")) {
            if (s(c.body, "id").equals(s(e.getAsJsonObject(), "essayId"))) {
                return m("essayId", s(c.body, "id"), "title", s(e.getAsJsonObject(), "title"),
                        "content", escape(s(e.getAsJsonObject(), "content")));
            }
        }
        throw fail("文章不存在");
    }

    private Object dict(Call c) {
        JsonArray items = data.getAsJsonObject("dicts").getAsJsonArray(s(c.body, "dictName"));
        if (items == null) {
            throw fail("字典不存在");
        }
        return m("itemList", list(items, e -> m("itemKey", e.getAsJsonArray().get(0).getAsString(),
                "itemValue", e.getAsJsonArray().get(1).getAsString())));
    }

    private Object lines(Call c) {
        return Arrays.asList(m("lineName", "线路一", "lineUrl", base), m("lineName", "线路二", "lineUrl", base.replace("127.0.0.1", "localhost")));
    }

    private Object lineTime(Call c) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < 1000) {
            sb.append("0123456789");
        }
        return m("content", sb.toString());
    }

    // ---------------------------------------------------------------- lotteries and draws

    private Object homeIndex(Call c) {
        List<Object> hot = new ArrayList<>();
        List<Object> prizes = new ArrayList<>();
        int sort = 0;
        for (JsonObject l : lotteries.values()) {
            if (l.get("hot").getAsBoolean()) {
                hot.add(m("lotteryId", s(l, "lotteryId"), "lotteryName", s(l, "lotteryName"), "lotteryIcon", icon(l),
                        "prizeInterval", s(l, "prizeIntervalDesc"), "selfFlag", "1", "code", s(l, "code"), "status", "1", "sort", ++sort));
            }
            prizes.add(latest(l, c.now));
        }
        // the last cell without a lottery id is "more" (the app opens its buy tab)
        hot.add(m("lotteryId", "", "lotteryName", "更多彩种", "lotteryIcon", base + "/img/more.png", "prizeInterval", "", "status", "1"));
        return m("bannerList", data.get("banners"), "lotteryList", hot, "prizeList", prizes);
    }

    private Object allLotteries(Call c) {
        List<Object> out = new ArrayList<>();
        for (JsonObject l : lotteries.values()) {
            if (s(c.body, "lotteryId").isEmpty() || s(c.body, "lotteryId").equals(s(l, "lotteryId"))) {
                out.add(m("lotteryId", s(l, "lotteryId"), "lotteryName", s(l, "lotteryName"), "lotteryIcon", icon(l),
                        "code", s(l, "code"), "status", "1"));
            }
        }
        return out;
    }

    /** Categories with their lotteries; "" asks for all of them ("all" first), a type for that one. */
    private Object lotteryList(Call c) {
        String type = s(c.body, "lotteryType");
        List<Object> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("categories")) {
            JsonObject cat = e.getAsJsonObject();
            if (!type.isEmpty() && !type.equals(s(cat, "lotteryType"))) {
                continue;
            }
            List<Object> items = new ArrayList<>();
            int sort = 0;
            for (JsonObject l : lotteries.values()) {
                String code = s(cat, "code");
                boolean in = "all".equals(code) || ("hot".equals(code) ? l.get("hot").getAsBoolean()
                        : l.getAsJsonArray("types").contains(cat.get("lotteryType")));
                if (in) {
                    Draws.Period open = open(l, c.now);
                    items.add(m("lotteryId", s(l, "lotteryId"), "lotteryName", s(l, "lotteryName"), "lotteryIcon", icon(l),
                            "lotteryType", s(cat, "lotteryType"), "prizeInterval", l.get("interval").getAsInt(),
                            "prizeIntervalDesc", s(l, "prizeIntervalDesc"), "nextPrizeTime", open.endTime, "sysDate", c.now,
                            "code", s(l, "code"), "status", "1", "endTime", open.endTime, "sort", ++sort));
                }
            }
            out.add(m("code", s(cat, "code"), "lotteryType", s(cat, "lotteryType"), "lotteryTypeName", s(cat, "lotteryTypeName"),
                    "lotteryList", items));
        }
        return m("lotteryTypeList", out);
    }

    private Object prizeList(Call c) {
        List<Object> out = new ArrayList<>();
        for (JsonObject l : lotteries.values()) {
            Map<String, Object> last = latest(l, c.now);
            out.add(m("lotteryId", s(l, "lotteryId"), "lotteryName", s(l, "lotteryName"), "lotteryIcon", icon(l),
                    "lastPrizeTime", last.get("prizeTime"), "periodNo", last.get("periodNo"), "lotteryNumber", last.get("lotteryNumber"),
                    "code", s(l, "code"), "selfFlag", 1));
        }
        return m("lotteryList", out);
    }

    private Object prizeHistory(Call c) {
        JsonObject l = lottery(s(c.body, "lotteryId"));
        int size = i(c.body, "pageSize") <= 0 ? 20 : i(c.body, "pageSize");
        long first = Draws.lastDrawnSeq(c.now, interval(l)) - (long) (Math.max(i(c.body, "pageNum"), 1) - 1) * size;
        List<Object> out = new ArrayList<>();
        for (long seq = first; seq > first - size; seq--) {
            out.add(history(l, seq, c.now));
        }
        return m("lottery", m("code", s(l, "code"), "lotteryName", s(l, "lotteryName"), "lotteryIcon", icon(l), "officialUrl", "",
                "periodNo", open(l, c.now).periodNo, "selfFlag", "1", "status", "1"), "prizeHistoryList", out);
    }

    private Object numbersByPeriod(Call c) {
        JsonObject l = lottery(s(c.body, "lotteryId"));
        List<Object> out = new ArrayList<>();
        for (String no : strs(c.body, "periodNo")) {
            long seq = Draws.seqOf(no, interval(l));
            if (seq >= 0) {
                out.add(history(l, seq, c.now));
            }
        }
        return out;
    }

    /** `num` periods from the one open now (at least one). */
    private List<Object> records(Call c) {
        JsonObject l = lottery(s(c.body, "lotteryId"));
        long open = Draws.openSeq(c.now, interval(l), close(l));
        List<Object> out = new ArrayList<>();
        for (int k = 0; k < Math.min(Math.max(i(c.body, "num"), 1), 120); k++) {
            Draws.Period p = period(l, open + k);
            out.add(m("lotteryRecordId", s(l, "lotteryId") + "-" + p.periodNo, "periodNo", p.periodNo, "prizeTime", p.prizeTime,
                    "beginTime", p.beginTime, "endTime", p.endTime, "sysDate", c.now));
        }
        return out;
    }

    /** The open periods and the 10 periods closed last (newest first; "" while not drawn yet). */
    private Object recordsV2(Call c) {
        List<Object> records = records(c);
        JsonObject l = lottery(s(c.body, "lotteryId"));
        long open = Draws.openSeq(c.now, interval(l), close(l));
        List<Object> history = new ArrayList<>();
        for (long seq = open - 1; seq >= open - 10; seq--) {
            history.add(history(l, seq, c.now));
        }
        return m("recordList", records, "prizeHistoryList", history);
    }

    private Object lotteryDetail(Call c) {
        JsonObject l = lottery(s(c.body, "lotteryId"));
        List<Object> tree = new ArrayList<>();
        Object defaultPlay = null;
        Map<String, Map<String, Object>> rows = new LinkedHashMap<>();
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        for (JsonElement e : l.getAsJsonArray("plays")) {
            JsonObject p = e.getAsJsonObject();
            Map<String, Object> leaf = leaf(p);
            defaultPlay = "1".equals(s(p, "defaul")) || defaultPlay == null ? leaf : defaultPlay;
            if ("pcdd".equals(s(l, "code"))) {
                tree.add(leaf);
                continue;
            }
            Map<String, Object> row = rows.computeIfAbsent(s(p, "row"), name -> node(s(l, "lotteryId") + "-r" + rows.size(), name, ""));
            Map<String, Object> group = groups.computeIfAbsent(s(p, "row") + "/" + s(p, "group"), key -> {
                List<Object> list = cast(row.get("lotteryPlayList"));
                Map<String, Object> g = node(row.get("lotteryPlayId") + "-g" + list.size(), s(p, "group"), (String) row.get("lotteryPlayId"));
                list.add(g);
                return g;
            });
            leaf.put("parentPlayId", group.get("lotteryPlayId"));
            cast(group.get("lotteryPlayList")).add(leaf);
        }
        tree.addAll(rows.values());
        return m("lottery", m("lotteryId", s(l, "lotteryId"), "code", s(l, "code"), "lotteryName", s(l, "lotteryName"),
                "lottrryTypeRuleId", s(l, "ruleId")), "defaulPlay", defaultPlay, "lotteryPlayList", tree);
    }

    private Object playLayout(Call c) {
        JsonObject p = plays.get(s(c.body, "lotteryPlayId"));
        if (p == null || !s(lotteryOfPlay.get(s(p, "lotteryPlayId")), "lotteryId").equals(s(c.body, "lotteryId"))) {
            throw fail("玩法不存在");
        }
        return leaf(p);
    }

    private Map<String, Object> node(String id, String name, String parent) {
        return m("lotteryPlayId", id, "playName", name, "parentPlayId", parent, "lastLeaf", "0", "lotteryPlayList", new ArrayList<>());
    }

    /** A play as LotteryDetailEntity; its layout travels as a JSON string. */
    private Map<String, Object> leaf(JsonObject p) {
        JsonObject rate = layout(p).getAsJsonArray("rates").get(0).getAsJsonObject();
        return m("lotteryPlayId", s(p, "lotteryPlayId"), "lotteryBettingId", s(p, "lotteryPlayId"), "parentPlayId", "",
                "playName", s(p, "playName"), "lastLeaf", "1", "playDesc", s(p, "playDesc"), "prizeDesc", s(p, "prizeDesc"),
                "bettingExample", s(p, "bettingExample"), "layout", GSON.toJson(layout(p)), "defaul", s(p, "defaul"),
                "singleLimit", d(p, "singleLimit"), "itemLimit", d(p, "itemLimit"), "maxOdds", s(rate, "maxOdds"),
                "minOdds", s(rate, "minOdds"), "rebate", s(rate, "rebate"));
    }

    private Object betLimits(Call c) {
        List<Object> out = new ArrayList<>();
        for (JsonObject l : lotteries.values()) {
            if (s(c.body, "lotteryType").isEmpty() || l.getAsJsonArray("types").contains(c.body.get("lotteryType"))) {
                out.add(m("lotteryTypeName", s(l, "lotteryName"), "lotteryPlayList", list(l.getAsJsonArray("plays"), e -> m(
                        "lotteryType", s(l, "code"), "playName", s(e.getAsJsonObject(), "playName"),
                        "itemLimit", s(e.getAsJsonObject(), "itemLimit"), "singleLimit", s(e.getAsJsonObject(), "singleLimit")))));
            }
        }
        return m("lotteryTypeList", out);
    }

    private Object prizeRanking(Call c) {
        Map<String, double[]> totals = new LinkedHashMap<>();
        Map<String, String> lotteryOf = new LinkedHashMap<>();
        for (Store.Order o : store.orders) {
            if ("02".equals(o.status)) {
                totals.computeIfAbsent(o.userId, k -> new double[1])[0] += o.prize;
                lotteryOf.put(o.userId, s(lottery(o.lotteryId), "lotteryName"));
            }
        }
        List<String> ids = new ArrayList<>(totals.keySet());
        ids.sort(Comparator.comparingDouble(id -> -totals.get(id)[0]));
        List<Object> out = new ArrayList<>();
        for (String id : ids.subList(0, Math.min(10, ids.size()))) {
            out.add(m("rankingNo", out.size() + 1, "userCode", store.byId(id).userCode,
                    "prizeTotal", String.format("%.2f", totals.get(id)[0]), "lotteryName", lotteryOf.get(id)));
        }
        return m("prizeRankingList", out);
    }

    private Object trendDisplays(Call c) {
        JsonObject l = lottery(s(c.body, "lotteryId"));
        List<Object> children = new ArrayList<>();
        for (JsonElement e : l.getAsJsonArray("positions")) {
            children.add(m("displayName", e.getAsString(), "displayId", String.valueOf(children.size())));
        }
        return Collections.singletonList(m("displayName", "基本走势", "displayId", "base", "children", children));
    }

    /** The last 30 draws of one position: hits as balls, other cells the periods since the last hit. */
    private Object trend(Call c) {
        JsonObject l = lottery(s(c.body, "lotteryId"));
        int pos;
        try {
            pos = Math.min(Integer.parseInt(s(c.body, "displayId")), l.getAsJsonArray("positions").size() - 1);
        } catch (NumberFormatException e) {
            pos = 0;
        }
        List<String> values = Draws.values(s(l, "code"));
        int n = values.size();
        int[] miss = new int[n];
        int[] hits = new int[n];
        int[] maxMiss = new int[n];
        int[] streak = new int[n];
        int[] maxStreak = new int[n];
        List<Object> body = new ArrayList<>();
        long last = Draws.lastDrawnSeq(c.now, interval(l));
        for (long seq = last - 29; seq <= last; seq++) {
            String no = period(l, seq).periodNo;
            String numbers = Draws.numbers(s(l, "code"), s(l, "lotteryId"), no);
            String value = Draws.split(numbers).get(pos);
            List<Object> cells = new ArrayList<>();
            for (int k = 0; k < n; k++) {
                boolean hit = values.get(k).equals(value);
                miss[k] = hit ? 0 : miss[k] + 1;
                streak[k] = hit ? streak[k] + 1 : 0;
                hits[k] += hit ? 1 : 0;
                maxMiss[k] = Math.max(maxMiss[k], miss[k]);
                maxStreak[k] = Math.max(maxStreak[k], streak[k]);
                cells.add(hit ? m("type", "ball", "value", value, "color", "#e84e40") : m("type", "", "value", String.valueOf(miss[k])));
            }
            body.add(m("normal", Arrays.asList(no, numbers), "content", cells));
        }
        return m("config", m("drawLine", true), "head", m("normal", Arrays.asList("期号", "开奖号码"), "content", values),
                "bodyList", body, "calculateList", Arrays.asList(stat("出现次数", hits), stat("最大遗漏", maxMiss),
                        stat("最大连出", maxStreak)));
    }

    private static Map<String, Object> stat(String name, int[] values) {
        List<String> content = new ArrayList<>();
        content.add("");
        for (int v : values) {
            content.add(String.valueOf(v));
        }
        return m("normal", Collections.singletonList(name), "content", content);
    }

    /** The system config querySystemConfig answers (lottery-data.json's "systemConfig"). */
    JsonObject systemConfig() {
        return data.getAsJsonObject("systemConfig");
    }

    /** The text of a small page of lottery-data.json's "pages", or null. */
    JsonElement pageText(String name) {
        return data.getAsJsonObject("pages").get(name);
    }

    JsonObject lottery(String id) {
        JsonObject l = lotteries.get(id);
        if (l == null) {
            throw fail("彩种不存在");
        }
        return l;
    }

    private static int interval(JsonObject l) {
        return l.get("interval").getAsInt();
    }

    private static int close(JsonObject l) {
        return l.get("close").getAsInt();
    }

    private static Draws.Period period(JsonObject l, long seq) {
        return Draws.period(seq, interval(l), close(l));
    }

    static Draws.Period open(JsonObject l, long now) {
        return period(l, Draws.openSeq(now, interval(l), close(l)));
    }

    private String icon(JsonObject l) {
        return base + "/img/" + s(l, "code") + ".png";
    }

    /** A period as LotteryHistotryEntity: its numbers once drawn, else "". */
    private static Map<String, Object> history(JsonObject l, long seq, long now) {
        Draws.Period p = period(l, seq);
        return m("periodNo", p.periodNo, "lotteryNumber", p.prizeTime <= now ? Draws.numbers(s(l, "code"), s(l, "lotteryId"), p.periodNo) : "",
                "prizeTime", p.prizeTime);
    }

    private static Map<String, Object> latest(JsonObject l, long now) {
        Map<String, Object> h = history(l, Draws.lastDrawnSeq(now, interval(l)), now);
        h.put("lotteryId", s(l, "lotteryId"));
        h.put("lotteryName", s(l, "lotteryName"));
        return h;
    }

    private static JsonObject layout(JsonObject play) {
        return play.getAsJsonObject("layout");
    }

    // ---------------------------------------------------------------- betting and orders

    /**
     * Places the slips in every listed period (one period, or several when chasing) and charges
     * the balance. Each slip's numbers must be balls of the play's layout, its bet count the
     * number of balls, its odds within the play's range; each period still open.
     */
    private Object betting(Call c) {
        Store.User u = me(c);
        JsonArray slips = c.body.getAsJsonArray("bettingInfoList");
        JsonArray periods = c.body.getAsJsonArray("bettingRecordList");
        if (slips == null || slips.size() == 0 || periods == null || periods.size() == 0) {
            throw fail("请选择号码和期数");
        }
        List<Store.Order> placed = new ArrayList<>();
        String infoId = store.nextId();
        double total = 0;
        for (JsonElement pe : periods) {
            JsonObject period = pe.getAsJsonObject();
            int multiple = i(period, "num");
            if (multiple < 1) {
                throw fail("倍数错误");
            }
            for (JsonElement se : slips) {
                JsonObject slip = se.getAsJsonObject();
                JsonObject play = plays.get(s(slip, "lotteryPlayId"));
                JsonObject l = lottery(s(slip, "lotteryId"));
                if (play == null || lotteryOfPlay.get(s(play, "lotteryPlayId")) != l) {
                    throw fail("玩法不存在");
                }
                long seq = Draws.seqOf(s(period, "periodNo"), interval(l));
                long open = Draws.openSeq(c.now, interval(l), close(l));
                if (seq < open || seq >= open + 120) {
                    throw fail("第" + s(period, "periodNo") + "期已截止投注");
                }
                String number = s(slip, "lotteryNumber");
                int bets = i(slip, "bettingNum");
                if (bets < 1 || bets != count(play, number)) {
                    throw fail("注数错误");
                }
                double money = r2(d(slip, "bettingMoney") * multiple);
                if (money <= 0) {
                    throw fail("投注金额错误");
                }
                if (money / bets > d(play, "singleLimit") || money > d(play, "itemLimit")) {
                    throw fail("超出投注限额");
                }
                JsonObject rate = rate(play, number);
                double odds = d(slip, "odds");
                double max = d(rate, "maxOdds");
                double min = d(rate, "minOdds");
                if (odds > max + 0.005 || odds < min - 0.005) {
                    throw fail("赔率已变更，请重新投注");
                }
                double rebate = max > min ? d(rate, "rebate") * Math.max(0, max - odds) / (max - min) : 0;
                placed.add(new Store.Order(store.nextId(), infoId, u.userId, s(l, "lotteryId"), s(play, "lotteryPlayId"),
                        s(slip, "lotteryBettingId"), s(period, "periodNo"), number, bets, multiple, money, odds,
                        d(slip, "rebate"), r2(money * rebate), "1".equals(s(slip, "autoStop")), c.now));
                total += money;
            }
        }
        total = r2(total);
        if (total > u.balance) {
            throw fail("余额不足");
        }
        store.orders.addAll(placed);
        store.book(u, "03", -total, c.now, "投注" + placed.size() + "单");
        return u.balance;
    }

    /** The number of bets in a slip: one per ball; every ball must be one of the play's layout. */
    private static int count(JsonObject play, String number) {
        JsonArray rows = layout(play).getAsJsonArray("layout");
        List<List<String>> picked = Draws.rows(number);
        boolean positional = "pos".equals(s(play, "rule"));
        if (positional ? picked.size() > rows.size() : picked.size() != 1) {
            return -1;
        }
        int bets = 0;
        for (int r = 0; r < picked.size(); r++) {
            List<String> allowed = Arrays.asList(s(rows.get(r).getAsJsonObject(), "balls").split("\\|"));
            if (!allowed.containsAll(picked.get(r)) || new HashSet<>(picked.get(r)).size() != picked.get(r).size()) {
                return -1;
            }
            bets += picked.get(r).size();
        }
        return bets;
    }

    /** The layout's rate of the slip's (first) ball, else its first rate. */
    private static JsonObject rate(JsonObject play, String number) {
        JsonArray rates = layout(play).getAsJsonArray("rates");
        String ball = number.split("[,|\\s]")[0];
        for (JsonElement e : rates) {
            if (ball.equals(s(e.getAsJsonObject(), "ball"))) {
                return e.getAsJsonObject();
            }
        }
        return rates.get(0).getAsJsonObject();
    }

    /** Settles every waiting order whose period has been drawn. */
    void settle(long now) {
        List<Store.Order> due = new ArrayList<>();
        for (Store.Order o : store.orders) {
            if ("00".equals(o.status) && period(lottery(o.lotteryId), Draws.seqOf(o.periodNo, interval(lottery(o.lotteryId)))).prizeTime <= now) {
                due.add(o);
            }
        }
        due.sort(Comparator.comparing(o -> o.periodNo));
        for (Store.Order o : due) {
            if (!"00".equals(o.status)) {
                continue;
            }
            JsonObject l = lottery(o.lotteryId);
            JsonObject play = plays.get(o.lotteryPlayId);
            Store.User u = store.byId(o.userId);
            o.drawNumber = Draws.numbers(s(l, "code"), o.lotteryId, o.periodNo);
            List<Integer> positions = new ArrayList<>();
            if (play.has("positions")) {
                for (JsonElement e : play.getAsJsonArray("positions")) {
                    positions.add(e.getAsInt());
                }
            }
            int wins = Draws.winningBets(s(play, "rule"), positions.isEmpty() ? null : positions, o.lotteryNumber, o.drawNumber);
            o.prize = r2(wins * o.odds * o.buyMoney / o.bettingNum);
            o.status = wins > 0 ? "02" : "01";
            if (o.prize > 0) {
                store.book(u, "04", o.prize, now, s(l, "lotteryName") + "第" + o.periodNo + "期派奖");
                store.message(u, "中奖通知", "恭喜您在" + s(l, "lotteryName") + "第" + o.periodNo + "期中奖" + o.prize + "元。", now);
            }
            if (o.rebateAmount > 0) {
                store.book(u, "08", o.rebateAmount, now, s(l, "lotteryName") + "第" + o.periodNo + "期返点");
            }
            if (wins > 0 && o.autoStop) {
                for (Store.Order later : store.orders) {
                    if (later.infoId.equals(o.infoId) && "00".equals(later.status) && later.periodNo.compareTo(o.periodNo) > 0) {
                        later.status = "05";
                        store.book(u, "05", later.buyMoney, now, "中奖停止追号，第" + later.periodNo + "期退款");
                    }
                }
            }
        }
    }

    private Object orderList(Call c) {
        return m("bettingInfoList", page(orders(Collections.singletonList(me(c)), c.body), c.body));
    }

    private List<Object> orders(List<Store.User> users, JsonObject body) {
        List<Object> out = new ArrayList<>();
        for (Store.User u : users) {
            for (Store.Order o : newestFirst(store.orders(u.userCode), o -> o.createTime)) {
                if ((s(body, "status").isEmpty() || s(body, "status").equals(o.status))
                        && (s(body, "lotteryId").isEmpty() || s(body, "lotteryId").equals(o.lotteryId))
                        && within(o.createTime, s(body, "gtBuyTime"), s(body, "ltBuyTime"))) {
                    out.add(order(o));
                }
            }
        }
        return out;
    }

    private Map<String, Object> order(Store.Order o) {
        return m("userBettingInfoId", o.infoId, "userBettingRecordId", o.recordId, "lotteryId", o.lotteryId,
                "lotteryName", s(lottery(o.lotteryId), "lotteryName"), "playName", s(plays.get(o.lotteryPlayId), "playName"),
                "periodNo", o.periodNo, "userCode", store.byId(o.userId).userCode, "status", o.status,
                "statusDesc", s(data.getAsJsonObject("orderStatus"), o.status), "buyMoney", o.buyMoney, "prize", o.prize,
                "createTime", fmt(o.createTime));
    }

    private Object orderDetail(Call c) {
        Store.Order o = ownOrder(c, true);
        Map<String, Object> item = order(o);
        item.putAll(m("buyLotteryNumber", o.lotteryNumber, "lotteryNumber", o.drawNumber, "buyNum", o.bettingNum,
                "multiple", o.multiple, "odds", o.odds, "rebate", o.rebate / 100)); // a fraction, as the detail reads it
        return m("bettingInfo", item);
    }

    private Object cancelOrder(Call c) {
        Store.Order o = ownOrder(c, false);
        JsonObject l = lottery(o.lotteryId);
        if (!"00".equals(o.status) || period(l, Draws.seqOf(o.periodNo, interval(l))).endTime <= c.now) {
            throw fail("该注单已不能撤销");
        }
        o.status = "05";
        store.book(me(c), "05", o.buyMoney, c.now, "撤单 " + s(l, "lotteryName") + "第" + o.periodNo + "期");
        return null;
    }

    /** The order named by userBettingRecordId, of the user (or, when team is true, of its team). */
    private Store.Order ownOrder(Call c, boolean team) {
        List<Store.User> users = team ? store.team(me(c)) : Collections.singletonList(me(c));
        for (Store.Order o : store.orders) {
            if (o.recordId.equals(s(c.body, "userBettingRecordId")) && users.contains(store.byId(o.userId))) {
                return o;
            }
        }
        throw fail("注单不存在");
    }

    // ---------------------------------------------------------------- agent

    private Object bonusGroups(Call c) {
        Store.User u = agent(c);
        return Arrays.asList(group(minGroup(), "最低返点"), group(u.bonusGroup, "我的返点"));
    }

    private static Map<String, Object> group(int name, String remark) {
        return m("bonusGroupId", String.valueOf(name), "bonusGroupName", name, "rebate", rebateOf(name), "remark", remark);
    }

    private Object addSubUser(Call c) {
        Store.User u = agent(c);
        String userCode = s(c.body, "userCode");
        if (!userCode.matches("[A-Za-z0-9_]{4,16}")) {
            throw fail("用户名须为4-16位字母或数字");
        }
        if (store.byCode(userCode) != null) {
            throw fail("用户名已存在");
        }
        String type = s(c.body, "userType");
        if (!"00".equals(type) && !"10".equals(type)) {
            throw fail("请选择用户类型");
        }
        newUser(userCode, required(c.body, "password", "请输入密码"), type, groupWithin(u, c.body), u.userId, c.now);
        return null;
    }

    private Object updateSubUser(Call c) {
        Store.User u = agent(c);
        Store.User sub = store.byCode(s(c.body, "userCode"));
        if (sub == null || !u.userId.equals(sub.parentId)) {
            throw fail("下级用户不存在");
        }
        sub.bonusGroup = groupWithin(u, c.body);
        return null;
    }

    /** The body's bonusGroupName, which must lie between the minimum and the agent's own group. */
    private int groupWithin(Store.User agent, JsonObject body) {
        int group = i(body, "bonusGroupName");
        if (group < minGroup() || group > agent.bonusGroup) {
            throw fail("奖金组须在" + minGroup() + "到" + agent.bonusGroup + "之间");
        }
        return group;
    }

    private Object lowerAgents(Call c) {
        Store.User u = agent(c);
        List<Store.User> team = store.team(u);
        Store.User scope = store.byId(s(c.body, "userId"));
        String code = s(c.body, "userCode").toLowerCase();
        List<Store.User> found = new ArrayList<>();
        for (Store.User x : code.isEmpty() ? store.children(scope != null && team.contains(scope) ? scope : u) : team) {
            if (x != u && x.userCode.toLowerCase().contains(code)
                    && (s(c.body, "userType").isEmpty() || s(c.body, "userType").equals(x.userType))) {
                found.add(x);
            }
        }
        return m("list", page(list(found, x -> {
            Map<String, Object> r = report(Collections.singletonList(x), "", "", null);
            return m("userId", x.userId, "userCode", x.userCode, "userType", x.userType, "userTypeText", "10".equals(x.userType) ? "代理" : "会员",
                    "balance", x.balance, "bonusGroupName", x.bonusGroup, "subuserCount", store.children(x).size(),
                    "loginTime", x.loginTime, "offLineDay", x.loginTime == 0 ? 0 : day(c.now) - day(x.loginTime),
                    "onlineStatus", x.token == null ? "00" : "01", "totalFee", r.get("rechargeTotal"), "takeFee", r.get("takeFeeTotal"));
        }), c.body));
    }

    private Object expandList(Call c) {
        Store.User u = agent(c);
        return m("expandList", page(list(newestFirst(store.expands(u.userCode), e -> e.createTime), e -> {
            int registered = 0;
            for (Store.User x : store.users) {
                registered += e.expandCode.equalsIgnoreCase(x.expandCode) ? 1 : 0;
            }
            return m("expandId", e.expandId, "expandCode", e.expandCode, "createTime", e.createTime, "status", e.status,
                    "statusDesc", "1".equals(e.status) ? "启用" : "停用", "type", e.type, "typeDesc", "00".equals(e.type) ? "会员" : "代理",
                    "userId", u.userId, "userCode", u.userCode, "bonusGroupName", e.bonusGroup, "bonusGroupId", String.valueOf(e.bonusGroup),
                    "expandQrCode", link(e.expandCode), "registerCount", registered);
        }), c.body), "total", store.expands(u.userCode).size());
    }

    private Object addExpand(Call c) {
        Store.User u = agent(c);
        String code = expandCode(c.body, null);
        store.expands.add(new Store.Expand(store.nextId(), u.userId, code, expandType(c.body), "0".equals(s(c.body, "status")) ? "0" : "1",
                groupWithin(u, c.body), c.now));
        return m("expandQrCode", link(code));
    }

    private Object modifyExpand(Call c) {
        Store.User u = agent(c);
        Store.Expand e = ownExpand(c, u);
        e.expandCode = expandCode(c.body, e);
        e.type = expandType(c.body);
        e.status = "0".equals(s(c.body, "status")) ? "0" : "1";
        e.bonusGroup = groupWithin(u, c.body);
        return null;
    }

    private Object deleteExpand(Call c) {
        store.expands.remove(ownExpand(c, agent(c)));
        return null;
    }

    private Store.Expand ownExpand(Call c, Store.User u) {
        for (Store.Expand e : store.expands) {
            if (e.expandId.equals(s(c.body, "expandId")) && e.userId.equals(u.userId)) {
                return e;
            }
        }
        throw fail("推广链接不存在");
    }

    private String expandCode(JsonObject body, Store.Expand self) {
        String code = s(body, "expandCode");
        if (!code.matches("[A-Za-z0-9]{4,16}")) {
            throw fail("推广码须为4-16位字母或数字");
        }
        for (Store.Expand e : store.expands) {
            if (e != self && e.expandCode.equalsIgnoreCase(code)) {
                throw fail("推广码已存在");
            }
        }
        return code;
    }

    private static String expandType(JsonObject body) {
        if (!"00".equals(s(body, "type")) && !"10".equals(s(body, "type"))) {
            throw fail("请选择开户类型");
        }
        return s(body, "type");
    }

    private String freeExpandCode() {
        String code;
        boolean used;
        do {
            code = UUID.randomUUID().toString().replace("-", "").substring(0, 8);
            used = false;
            for (Store.Expand e : store.expands) {
                used |= e.expandCode.equalsIgnoreCase(code);
            }
        } while (used);
        return code;
    }

    private String link(String expandCode) {
        return base + "/register?expandCode=" + expandCode;
    }

    /** A label/value grid over the team of userCode (the caller's by default). */
    private Object teamGrid(Call c) {
        Store.User u = agent(c);
        Store.User who = store.byCode(s(c.body, "userCode"));
        List<Store.User> team = store.team(who != null && store.team(u).contains(who) ? who : u);
        Map<String, Object> r = report(team, s(c.body, "gtTime"), s(c.body, "ltTime"), null);
        int joined = 0;
        double balance = 0;
        for (Store.User x : team) {
            joined += within(x.createTime, s(c.body, "gtTime"), s(c.body, "ltTime")) && x != team.get(0) ? 1 : 0;
            balance += x.balance;
        }
        String[][] grid = {{"团队人数", String.valueOf(team.size() - 1)}, {"新增人数", String.valueOf(joined)},
                {"团队余额", money(balance)}, {"充值总额", money(r.get("rechargeTotal"))}, {"提现总额", money(r.get("takeFeeTotal"))},
                {"投注总额", money(r.get("buyTotal"))}, {"中奖总额", money(r.get("prizeTotal"))}, {"返点总额", money(r.get("rebateTotal"))},
                {"团队盈亏", money(r.get("profitLossTotal"))}};
        return list(Arrays.asList(grid), g -> m("name", g[0], "value", g[1]));
    }

    /** Totals of the caller's sub-users (everyone below it). */
    private Object teamReport(Call c) {
        Store.User u = agent(c);
        List<Store.User> team = store.team(u);
        team.remove(u);
        return report(team, s(c.body, "gtBuyTime"), s(c.body, "ltBuyTime"), u);
    }

    /** Totals of one user: a sub-user given by userId, else the caller. */
    private Object oneReport(Call c) {
        Store.User u = me(c);
        Store.User who = store.byId(s(c.body, "userId"));
        who = who != null && store.team(u).contains(who) ? who : u;
        return report(Collections.singletonList(who), s(c.body, "gtBuyTime"), s(c.body, "ltBuyTime"), who == u ? u : null);
    }

    /** TeamReportEntity over the users' orders, recharges and withdrawals; fanli is the agent's commission. */
    private Map<String, Object> report(List<Store.User> users, String from, String to, Store.User agent) {
        double buy = 0;
        double prize = 0;
        double rebate = 0;
        double recharge = 0;
        double takeFee = 0;
        for (Store.User u : users) {
            for (Store.Order o : store.orders(u.userCode)) {
                if (!"05".equals(o.status) && within(o.createTime, from, to)) {
                    buy += o.buyMoney;
                    prize += o.prize;
                    rebate += "00".equals(o.status) ? 0 : o.rebateAmount;
                }
            }
            for (Store.Recharge r : store.recharges(u.userCode)) {
                recharge += within(r.time, from, to) ? r.amount : 0;
            }
            for (Store.Withdrawal w : store.withdrawals(u.userCode)) {
                takeFee += within(w.time, from, to) && !"02".equals(w.status) ? w.amount : 0;
            }
        }
        double fanli = 0;
        if (agent != null) {
            for (Map<String, Object> row : commissions(agent, from, to)) {
                fanli += (Double) row.get("rebateSum");
            }
        }
        return m("profitLossTotal", r2(prize + rebate - buy), "buyTotal", r2(buy), "prizeTotal", r2(prize), "rebateTotal", r2(rebate),
                "rechargeTotal", r2(recharge), "takeFeeTotal", r2(takeFee), "fanliTotal", r2(fanli));
    }

    private Object commission(Call c) {
        Store.User u = agent(c);
        List<Map<String, Object>> rows = commissions(u, s(c.body, "gtBuyTime"), s(c.body, "ltBuyTime"));
        double buy = 0;
        double sum = 0;
        for (Map<String, Object> row : rows) {
            buy += (Double) row.get("buyMoney");
            sum += (Double) row.get("rebateSum");
        }
        return m("rebateList", page(rows, c.body), "buyMoneyTotal", r2(buy), "rebateSumTotal", r2(sum), "total", rows.size());
    }

    /** Per direct sub-user: its settled bets and the agent's share, bets x (agent's - sub's rebate). */
    private List<Map<String, Object>> commissions(Store.User agent, String from, String to) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.User sub : store.children(agent)) {
            double buy = 0;
            for (Store.Order o : store.orders(sub.userCode)) {
                buy += ("01".equals(o.status) || "02".equals(o.status)) && within(o.createTime, from, to) ? o.buyMoney : 0;
            }
            rows.add(m("userCode", sub.userCode, "buyMoney", r2(buy),
                    "rebateSum", r2(buy * Math.max(0, rebateOf(agent.bonusGroup) - rebateOf(sub.bonusGroup)))));
        }
        return rows;
    }

    private Object agentTransactions(Call c) {
        List<Object> out = new ArrayList<>();
        for (Store.Entry e : entries(subordinates(c), c.body, "startTime", "endTime")) {
            out.add(m("userCode", store.byId(e.userId).userCode, "amount", e.amount, "tradeTime", fmt(e.time),
                    "tradeTypeDesc", dictLabel("TRADE_TYPE", e.tradeType)));
        }
        return m("balanceDetailList", page(out, c.body));
    }

    private Object agentOrders(Call c) {
        return m("bettingInfoList", page(orders(subordinates(c), c.body), c.body));
    }

    /** Everyone below the calling agent, or just the one whose user code the body names. */
    private List<Store.User> subordinates(Call c) {
        Store.User u = agent(c);
        List<Store.User> team = store.team(u);
        team.remove(u);
        List<Store.User> out = new ArrayList<>();
        for (Store.User x : team) {
            if (s(c.body, "userCode").isEmpty() || x.userCode.equalsIgnoreCase(s(c.body, "userCode"))) {
                out.add(x);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- helpers

    private Store.User me(Call c) {
        if (c.user == null) {
            throw new Refusal(LotteryServer.TOKEN_INVALID, "登录已失效，请重新登录");
        }
        return c.user;
    }

    private Store.User agent(Call c) {
        if (!"10".equals(me(c).userType)) {
            throw fail("仅代理账号可用");
        }
        return c.user;
    }

    private static Store.User realMoney(Store.User u) {
        if ("09".equals(u.userType)) {
            throw fail("试玩账号不能进行此操作");
        }
        return u;
    }

    private int minGroup() {
        return data.getAsJsonObject("bonusGroup").get("min").getAsInt();
    }

    private static double rebateOf(int bonusGroup) {
        return Math.round((bonusGroup - 1800) / 2.0) / 1000.0;
    }

    private String level(Store.User u) {
        double recharged = 0;
        for (Store.Recharge r : store.recharges) {
            recharged += r.userId.equals(u.userId) ? r.amount : 0;
        }
        String name = "";
        for (JsonElement e : data.getAsJsonArray("levels")) {
            name = recharged >= e.getAsJsonArray().get(0).getAsDouble() ? e.getAsJsonArray().get(1).getAsString() : name;
        }
        return name;
    }

    private String dictLabel(String dict, String value) {
        for (JsonElement e : data.getAsJsonObject("dicts").getAsJsonArray(dict)) {
            if (e.getAsJsonArray().get(1).getAsString().equals(value)) {
                return e.getAsJsonArray().get(0).getAsString();
            }
        }
        return value;
    }

    static Refusal fail(String message) {
        return new Refusal(LotteryServer.FAILURE, message);
    }

    private static String required(JsonObject body, String key, String message) {
        if (s(body, key).isEmpty()) {
            throw fail(message);
        }
        return s(body, key);
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    private static double d(JsonObject o, String key) {
        try {
            return Double.parseDouble(s(o, key).split(",")[0]);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int i(JsonObject o, String key) {
        return (int) d(o, key);
    }

    /** A string list field; a single string counts as a list of one. */
    private static List<String> strs(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = o.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (!x.isJsonNull() && !x.getAsString().isEmpty()) {
                    out.add(x.getAsString());
                }
            }
        } else if (!s(o, key).isEmpty()) {
            out.add(s(o, key));
        }
        return out;
    }

    static Map<String, Object> m(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int k = 0; k < keyValues.length; k += 2) {
            map.put((String) keyValues[k], keyValues[k + 1]);
        }
        return map;
    }

    private static <T, R> List<R> list(Iterable<T> items, java.util.function.Function<T, R> f) {
        List<R> out = new ArrayList<>();
        for (T t : items) {
            out.add(f.apply(t));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> cast(Object list) {
        return (List<Object>) list;
    }

    private static <T> List<T> newestFirst(List<T> list, java.util.function.ToLongFunction<T> time) {
        List<T> out = new ArrayList<>(list);
        out.sort(Comparator.comparingLong(time).reversed());
        return out;
    }

    /** One page by `current` (1-based; 0 and 1 both mean the first) and `size` (default 20). */
    private static <T> List<T> page(List<T> list, JsonObject body) {
        int size = i(body, "size") <= 0 ? 20 : i(body, "size");
        int from = (Math.max(i(body, "current"), 1) - 1) * size;
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String money(Object v) {
        return String.format("%.2f", ((Number) v).doubleValue());
    }

    private static long day(long time) {
        return java.time.Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate().toEpochDay();
    }

    static String fmt(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }

    /** Whether time lies in [from, to]; each bound "yyyy-MM-dd[ HH:mm:ss]", epoch ms, or "" for none. */
    private static boolean within(long time, String from, String to) {
        return (from.isEmpty() || time >= parse(from, false)) && (to.isEmpty() || time <= parse(to, true));
    }

    private static long parse(String date, boolean end) {
        try {
            if (date.matches("\\d{10,}")) {
                return Long.parseLong(date);
            }
            if (date.length() > 10) {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime();
            }
            return new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime() + (end ? 86400000L - 1 : 0);
        } catch (ParseException e) {
            return end ? Long.MAX_VALUE : Long.MIN_VALUE;
        }
    }

    /** HTML escaped as the app expects it (it unescapes with Html.fromHtml before showing). */
    private static String escape(String html) {
        return html.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
