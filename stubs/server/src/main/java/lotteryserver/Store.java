package lotteryserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/**
 * In-memory state of the replacement backend (stands in for the lottery server's database):
 * users, the money ledger, bank cards, recharges, withdrawals, bet orders, personal messages,
 * feedback and promotion links. Handlers change it under the store's lock; tests read it through
 * the synchronized read methods below (each returns a copy, looked up by user code).
 */
public final class Store {

    /** An account. userType: "00" member, "10" agent, "09" free trial. Passwords are md5 hex. */
    public static final class User {
        public final String userId;
        public final String userCode;
        public String password;
        public String payPwd;
        public String userType;
        public String realName;
        public String imgUrl;
        /** The session token (null when logged out); the app signs with it. */
        public String token;
        /** The agent above this user (null at the top). */
        public String parentId;
        /** The promotion code this user registered with, "" if none. */
        public String expandCode = "";
        public int bonusGroup;
        public double balance;
        public final long createTime;
        public long loginTime;
        long lastSignDay = -1;
        int signDays;
        final Set<String> claimedPrizes = new HashSet<>();

        User(String userId, String userCode, long createTime) {
            this.userId = userId;
            this.userCode = userCode;
            this.createTime = createTime;
        }
    }

    /** A ledger entry: every change of a balance. tradeType is a TRADE_TYPE code (01..08). */
    public static final class Entry {
        public final String userId;
        public final String tradeType;
        public final double amount;
        public final double balance;
        public final long time;
        public final String desc;

        Entry(String userId, String tradeType, double amount, double balance, long time, String desc) {
            this.userId = userId;
            this.tradeType = tradeType;
            this.amount = amount;
            this.balance = balance;
            this.time = time;
            this.desc = desc;
        }
    }

    public static final class BankCard {
        public final String userBankId;
        public final String userId;
        public final String accountName;
        public final String bankName;
        public final String bankNo;
        public final String openBankName;

        BankCard(String userBankId, String userId, String accountName, String bankName, String bankNo, String openBankName) {
            this.userBankId = userBankId;
            this.userId = userId;
            this.accountName = accountName;
            this.bankName = bankName;
            this.bankNo = bankNo;
            this.openBankName = openBankName;
        }
    }

    /** A recharge. rechargeType "01" company account, "02" online; status "01" = credited. */
    public static final class Recharge {
        public final String id;
        public final String userId;
        public final double amount;
        public final String rechargeType;
        public final String via;
        public final String status;
        public final long time;

        Recharge(String id, String userId, double amount, String rechargeType, String via, String status, long time) {
            this.id = id;
            this.userId = userId;
            this.amount = amount;
            this.rechargeType = rechargeType;
            this.via = via;
            this.status = status;
            this.time = time;
        }
    }

    /** A withdrawal; the amount leaves the balance at once. status is a TAKE_FEE code. */
    public static final class Withdrawal {
        public final String id;
        public final String userId;
        public final double amount;
        public final double fee;
        public final BankCard card;
        public String status = "00";
        public final long time;

        Withdrawal(String id, String userId, double amount, double fee, BankCard card, long time) {
            this.id = id;
            this.userId = userId;
            this.amount = amount;
            this.fee = fee;
            this.card = card;
            this.time = time;
        }
    }

    /**
     * One bet slip in one period. status: "00" waiting for the draw, "01" not won, "02" won,
     * "05" cancelled. buyMoney = slip money x multiple; prize is credited on settlement.
     */
    public static final class Order {
        public final String recordId;
        public final String infoId;
        public final String userId;
        public final String lotteryId;
        public final String lotteryPlayId;
        public final String lotteryBettingId;
        public final String periodNo;
        public final String lotteryNumber;
        public final int bettingNum;
        public final int multiple;
        public final double buyMoney;
        public final double odds;
        public final double rebate;
        public final double rebateAmount;
        public final boolean autoStop;
        public final long createTime;
        public String status = "00";
        public double prize;
        public String drawNumber = "";

        Order(String recordId, String infoId, String userId, String lotteryId, String lotteryPlayId, String lotteryBettingId,
              String periodNo, String lotteryNumber, int bettingNum, int multiple, double buyMoney, double odds,
              double rebate, double rebateAmount, boolean autoStop, long createTime) {
            this.recordId = recordId;
            this.infoId = infoId;
            this.userId = userId;
            this.lotteryId = lotteryId;
            this.lotteryPlayId = lotteryPlayId;
            this.lotteryBettingId = lotteryBettingId;
            this.periodNo = periodNo;
            this.lotteryNumber = lotteryNumber;
            this.bettingNum = bettingNum;
            this.multiple = multiple;
            this.buyMoney = buyMoney;
            this.odds = odds;
            this.rebate = rebate;
            this.rebateAmount = rebateAmount;
            this.autoStop = autoStop;
            this.createTime = createTime;
        }
    }

    public static final class Message {
        public final String userId;
        public final String title;
        public final String content;
        public final long createTime;

        Message(String userId, String title, String content, long createTime) {
            this.userId = userId;
            this.title = title;
            this.content = content;
            this.createTime = createTime;
        }
    }

    /** Feedback; stauts "00" not replied (nobody replies here). */
    public static final class Feedback {
        public final String userId;
        public final String title;
        public final String content;
        public final long createTime;
        public String reply = "";
        public String stauts = "00";

        Feedback(String userId, String title, String content, long createTime) {
            this.userId = userId;
            this.title = title;
            this.content = content;
            this.createTime = createTime;
        }
    }

    /** A promotion link of an agent. type "00" member, "10" agent; status "1" enabled. */
    public static final class Expand {
        public final String expandId;
        public final String userId;
        public String expandCode;
        public String type;
        public String status;
        public int bonusGroup;
        public final long createTime;

        Expand(String expandId, String userId, String expandCode, String type, String status, int bonusGroup, long createTime) {
            this.expandId = expandId;
            this.userId = userId;
            this.expandCode = expandCode;
            this.type = type;
            this.status = status;
            this.bonusGroup = bonusGroup;
            this.createTime = createTime;
        }
    }

    final List<User> users = new ArrayList<>();
    final List<Entry> ledger = new ArrayList<>();
    final List<BankCard> cards = new ArrayList<>();
    final List<Recharge> recharges = new ArrayList<>();
    final List<Withdrawal> withdrawals = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    final List<Feedback> feedbacks = new ArrayList<>();
    final List<Expand> expands = new ArrayList<>();
    private long lastId = 10000;

    String nextId() {
        return String.valueOf(++lastId);
    }

    User byId(String userId) {
        for (User u : users) {
            if (u.userId.equals(userId)) {
                return u;
            }
        }
        return null;
    }

    User byCode(String userCode) {
        for (User u : users) {
            if (u.userCode.equalsIgnoreCase(userCode == null ? "" : userCode.trim())) {
                return u;
            }
        }
        return null;
    }

    /** Changes a balance by amount and writes the ledger entry. */
    void book(User u, String tradeType, double amount, long time, String desc) {
        u.balance = Math.round((u.balance + amount) * 100) / 100.0;
        ledger.add(new Entry(u.userId, tradeType, Math.round(amount * 100) / 100.0, u.balance, time, desc));
    }

    void message(User u, String title, String content, long time) {
        messages.add(new Message(u.userId, title, content, time));
    }

    /** Direct sub-users of an agent. */
    List<User> children(User agent) {
        List<User> list = new ArrayList<>();
        for (User u : users) {
            if (agent.userId.equals(u.parentId)) {
                list.add(u);
            }
        }
        return list;
    }

    /** The user and everyone below it. */
    List<User> team(User agent) {
        List<User> list = new ArrayList<>();
        list.add(agent);
        for (int i = 0; i < list.size(); i++) {
            list.addAll(children(list.get(i)));
        }
        return list;
    }

    // ---- read API for tests ----

    public synchronized User user(String userCode) {
        return byCode(userCode);
    }

    public synchronized double balance(String userCode) {
        return byCode(userCode).balance;
    }

    public synchronized List<Entry> ledger(String userCode) {
        return of(ledger, e -> e.userId.equals(id(userCode)));
    }

    public synchronized List<BankCard> bankCards(String userCode) {
        return of(cards, c -> c.userId.equals(id(userCode)));
    }

    public synchronized List<Recharge> recharges(String userCode) {
        return of(recharges, r -> r.userId.equals(id(userCode)));
    }

    public synchronized List<Withdrawal> withdrawals(String userCode) {
        return of(withdrawals, w -> w.userId.equals(id(userCode)));
    }

    public synchronized List<Order> orders(String userCode) {
        return of(orders, o -> o.userId.equals(id(userCode)));
    }

    public synchronized List<Message> messages(String userCode) {
        return of(messages, m -> m.userId.equals(id(userCode)));
    }

    public synchronized List<Feedback> feedback(String userCode) {
        return of(feedbacks, f -> f.userId.equals(id(userCode)));
    }

    public synchronized List<Expand> expands(String userCode) {
        return of(expands, e -> e.userId.equals(id(userCode)));
    }

    private String id(String userCode) {
        User u = byCode(userCode);
        return u == null ? "" : u.userId;
    }

    private static <T> List<T> of(List<T> list, Predicate<T> filter) {
        List<T> out = new ArrayList<>();
        for (T t : list) {
            if (filter.test(t)) {
                out.add(t);
            }
        }
        return out;
    }
}
