package standin.server;

// Stand-in for the game server's order book: market orders opened and settled at its own rate walk's
// rate for the order's pair, with the profit computed from those rates, limit orders filled when
// the rate walk crosses their price and expired at their end time, stop losses, histories and
// rankings from the members' orders.

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Orders {

    static final class Order {
        int id, memberId, odir, lot, leverage, maxMinutes, addExp, level;
        Rates.Pair pair;
        String pfrom, pto;
        double rateStart, rateEnd;
        BigDecimal profit = BigDecimal.ZERO.setScale(1);
        long created, ended, cutoff;
        int status; // 0 open, 1 settled
        boolean force, stoplossHit, confirmed;
        Long stoploss; // pips against the position that close it (1 pip = 0.01 on the yen pairs)
        Integer requestStart, requestEnd;
    }

    static final class Request {
        int id, memberId, process, odir, lot, leverage, level;
        Integer orderId; // position to close when process is not 0, or the position opened once filled
        Rates.Pair pair;
        String pfrom, pto, set;
        double setRate, oldRate, curRate;
        long created, cutoff, finished;
        long beforeMoney, afterMoney;
        int status; // 0 pending, 1 filled, 2 expired, 3 cancelled
        boolean confirmed;
    }

    private final Rates rates;
    private final Members members;
    private final String financeKey, confirmKey;
    private final int tradeExp;
    private final List<Order> orders = new ArrayList<>();
    private final List<Request> requests = new ArrayList<>();
    private final Map<Integer, Long> scanned = new HashMap<>();
    private int nextOrder = 5001, nextRequest = 9001;

    Orders(Rates rates, Members members, String financeKey, String confirmKey, int tradeExp) {
        this.rates = rates;
        this.members = members;
        this.financeKey = financeKey;
        this.confirmKey = confirmKey;
        this.tradeExp = tradeExp;
    }

    private static double parse(String s, double fallback) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** Yen profit of a position from its open rate to rate at t: rate move x direction x lot x 10,000 units. */
    BigDecimal profit(Rates.Pair p, int odir, int lot, double start, double end, long t) {
        double yen = (end - start) * odir * lot * 10000 * rates.toYen(p.from, t);
        return BigDecimal.valueOf(yen).setScale(1, RoundingMode.HALF_UP);
    }

    /** Rate a position closes at: a buy sells at the bid, a sell buys at the ask. */
    private double closeRate(Order o, long t) {
        return o.odir > 0 ? rates.bid(o.pair, t) : rates.ask(o.pair, t);
    }

    private void close(Members.Member m, Order o, double rate, long t) {
        o.rateEnd = rate;
        o.ended = t;
        o.status = 1;
        o.profit = profit(o.pair, o.odir, o.lot, o.rateStart, rate, t);
        m.money += o.profit.setScale(0, RoundingMode.DOWN).longValue();
    }

    private Order open(Members.Member m, Rates.Pair p, String pfrom, String pto, int odir, int lot, int leverage, double rate, long t) {
        Order o = new Order();
        o.id = nextOrder++;
        o.memberId = m.id;
        o.pair = p;
        o.pfrom = pfrom;
        o.pto = pto;
        o.odir = odir >= 0 ? 1 : -1;
        o.lot = Math.max(1, lot);
        o.leverage = Math.max(1, leverage);
        o.rateStart = rate;
        o.rateEnd = rate;
        o.created = t;
        o.maxMinutes = members.levelRow(m).get("maxtime").getAsInt();
        o.cutoff = t + o.maxMinutes * 60L;
        o.addExp = tradeExp;
        o.level = members.level(m);
        orders.add(o);
        return o;
    }

    /**
     * Walks the rates from the member's last scan to now: fills limit requests whose price the
     * walk crosses, expires them at their end time, and closes positions at their stop loss or
     * cut-off time.
     */
    synchronized void advance(Members.Member m, long now) {
        long from = scanned.getOrDefault(m.id, now);
        scanned.put(m.id, now);
        long step = Math.max(1, (now - from) / 2000);
        for (long t = from; t < now; ) {
            t = Math.min(now, t + step);
            scanAt(m, t);
        }
    }

    private void scanAt(Members.Member m, long t) {
        for (Request r : new ArrayList<>(requests)) {
            if (r.memberId != m.id || r.status != 0) {
                continue;
            }
            if (t >= r.cutoff) {
                r.status = 2;
                r.finished = r.cutoff;
                r.curRate = rates.mid(r.pair, r.cutoff);
                continue;
            }
            double mid = rates.mid(r.pair, t);
            if (Math.signum(mid - r.setRate) != Math.signum(r.oldRate - r.setRate) || mid == r.setRate) {
                fill(m, r, t);
            }
        }
        for (Order o : orders) {
            if (o.memberId != m.id || o.status != 0) {
                continue;
            }
            if (t >= o.cutoff) {
                o.force = true;
                close(m, o, closeRate(o, o.cutoff), o.cutoff);
            } else if (o.stoploss != null && o.stoploss > 0) {
                double rate = closeRate(o, t);
                if ((rate - o.rateStart) * o.odir <= -o.stoploss * 0.01) {
                    o.stoplossHit = true;
                    close(m, o, rate, t);
                }
            }
        }
    }

    private void fill(Members.Member m, Request r, long t) {
        r.status = 1;
        r.finished = t;
        r.curRate = r.setRate;
        r.beforeMoney = m.money;
        if (r.process == 0) {
            Order o = open(m, r.pair, r.pfrom, r.pto, r.odir, r.lot, r.leverage, r.setRate, t);
            o.requestStart = r.id;
            r.orderId = o.id;
        } else {
            Order o = find(m, r.orderId);
            if (o != null && o.status == 0) {
                o.requestEnd = r.id;
                close(m, o, r.setRate, t);
            }
        }
        r.afterMoney = m.money;
    }

    Order find(Members.Member m, Integer id) {
        for (Order o : orders) {
            if (id != null && o.id == id && o.memberId == m.id) {
                return o;
            }
        }
        return null;
    }

    Order openOrder(Members.Member m) {
        for (Order o : orders) {
            if (o.memberId == m.id && o.status == 0) {
                return o;
            }
        }
        return null;
    }

    /** finance/getorder: the open position, else the latest one closed without the app (settle, stop loss, cut-off) and not yet confirmed. */
    Order current(Members.Member m) {
        Order open = openOrder(m);
        if (open != null) {
            return open;
        }
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.memberId == m.id && o.status == 1 && !o.confirmed && o.requestEnd == null) {
                return o;
            }
        }
        return null;
    }

    // ---- market orders -------------------------------------------------------------------------

    /** finance/orderstart: spends a life and opens a position at the pair's rate now (a buy at the ask, a sell at the bid). */
    synchronized JsonObject start(Members.Member m, Map<String, String> f, long now) {
        advance(m, now);
        members.recharge(m, now);
        if (openOrder(m) != null) {
            throw new StandInServer.HttpError(409, "position open");
        }
        if (m.life <= 0) {
            throw new StandInServer.HttpError(403, "life");
        }
        boolean ressurect = m.money <= 0;
        if (ressurect) {
            m.money = members.startMoney;
        }
        if (m.life >= members.maxLife) {
            m.chargeStart = now;
        }
        m.life--;
        Rates.Pair p = rates.pair(f.get("pfrom"), f.get("pto"));
        int odir = parseInt(f.get("odir"), 1);
        double rate = odir >= 0 ? rates.ask(p, now) : rates.bid(p, now);
        int maxLots = members.levelRow(m).get("maxlots").getAsInt();
        Order o = open(m, p, f.get("pfrom"), f.get("pto"), odir, Math.min(maxLots, parseInt(f.get("olot"), 1)),
                parseInt(f.get("oleverage"), 1), rate, now);
        long stoploss = (long) parse(f.getOrDefault("stoploss", ""), 0);
        o.stoploss = stoploss > 0 ? stoploss : null;
        return Json.obj("member", members.json(m, now), "order", json(o, now), "ressurect", ressurect ? "1" : "0");
    }

    /** finance/ordersettle: checks csum = md5("memberId:orderId:key"), closes at the pair's rate now. */
    synchronized JsonObject settle(Members.Member m, Map<String, String> f, long now) {
        advance(m, now);
        String orderId = f.getOrDefault("order_id", "");
        if (!Members.md5(m.id + ":" + orderId + ":" + financeKey).equals(f.get("csum"))) {
            throw new StandInServer.HttpError(403, "csum");
        }
        Order o = find(m, parseInt(orderId, -1));
        if (o == null) {
            throw new StandInServer.HttpError(404, "order");
        }
        if (o.status == 0) {
            close(m, o, closeRate(o, now), now);
        }
        return Json.obj("member", members.json(m, now), "order", json(o, now));
    }

    /** The whole-yen profit string the app signs in confirmorder. */
    static String profitInt(BigDecimal profit) {
        String s = profit.toPlainString();
        return s.indexOf('.') > 0 ? s.substring(0, s.indexOf('.')) : s;
    }

    /** finance/confirmorder: checks csum = md5("memberId:orderId:profit:key"), then books the experience. */
    synchronized JsonObject confirm(Members.Member m, Map<String, String> f, long now, JsonObject tips) {
        String orderId = f.getOrDefault("order_id", "");
        Order o = find(m, parseInt(orderId, -1));
        if (o == null || o.status != 1) {
            throw new StandInServer.HttpError(404, "order");
        }
        String sum = Members.md5(m.id + ":" + orderId + ":" + profitInt(o.profit) + ":" + confirmKey);
        if (!sum.equals(f.get("csum"))) {
            throw new StandInServer.HttpError(403, "csum");
        }
        return book(m, o, now, tips);
    }

    private JsonObject book(Members.Member m, Order o, long now, JsonObject tips) {
        int before = members.level(m);
        int exp = 0;
        if (!o.confirmed) {
            o.confirmed = true;
            exp = o.addExp;
            m.exp += exp;
            m.playTimes++;
        }
        JsonObject row = members.levelRow(m);
        boolean up = members.level(m) > before;
        JsonArray tipList = Json.arr(tips, o.profit.signum() > 0 ? "win" : o.profit.signum() < 0 ? "lose" : "even");
        String tip = tipList.size() == 0 ? "" : tipList.get(o.id % tipList.size()).getAsString();
        Map<String, Double> sums = sums(m, now);
        return Json.obj("member", members.json(m, now), "add_exp", exp, "add_trophy", 0, "playbonus", 0, "levelBonus", 0,
                "levelup", up ? "1" : "0", "level_up_info", up ? levelInfo(row) : null, "level_up_default", null,
                "unlockleverage", up ? row.get("leverage").getAsString() : "0", "unlockmaxlots", up ? row.get("maxlots").getAsString() : "0",
                "unlockmaxtime", up ? row.get("maxtime").getAsString() : "0", "unlockchtime", up ? row.get("chtime").getAsString() : "0",
                "unlockpair", up ? row.get("usepair").getAsString() : "0", "unlocktitle", up ? Json.str(row, "title", "") : "",
                "exp_startlevel", String.valueOf(members.expStart(m)), "exp_nextlevel", String.valueOf(members.expNext(m)),
                "profits", sums.get("day"), "totalprofits", sums.get("all"), "wincount", wins(m), "campaign_wincount", wins(m),
                "rankday", rank(m, "day", now), "ressurect", 0, "result_img", "", "result_link", "", "tip", tip);
    }

    private static JsonObject levelInfo(JsonObject row) {
        return Json.obj("levelup_id", row.get("level").getAsString(), "level", row.get("level").getAsString(),
                "exp", row.get("exp").getAsString(), "leverage", row.get("leverage").getAsString(),
                "lot", row.get("maxlots").getAsString(), "chart_time", row.get("chtime").getAsString(),
                "usepair", row.get("usepair").getAsString(), "title", Json.str(row, "title", ""), "bonus", "0");
    }

    /** finance/update_order_stoploss: sets or (is_deleted) removes the stop loss of an open position (accepted unchanged for a closed one). */
    synchronized JsonObject stoploss(Members.Member m, Map<String, String> f, long now) {
        advance(m, now);
        Order o = find(m, parseInt(f.getOrDefault("order_id", ""), -1));
        if (o == null) {
            return Json.obj("error", "order", "result", null, "status", "error");
        }
        if (o.status != 0) { // settled: accepted, nothing on it is left to stop
            return Json.obj("error", null, "result", "ok", "status", "ok", "order", json(o, now));
        }
        if ("1".equals(f.get("is_deleted"))) {
            o.stoploss = null;
        } else {
            long v = (long) parse(f.getOrDefault("stoploss", ""), 0);
            o.stoploss = v > 0 ? v : null;
        }
        return Json.obj("error", null, "result", "ok", "status", "ok", "order", json(o, now));
    }

    JsonObject json(Order o, long now) {
        return Json.obj("order_id", String.valueOf(o.id), "member_id", String.valueOf(o.memberId),
                "ostatus", String.valueOf(o.status), "orate_start", rates.fmt(o.pair, o.rateStart),
                "orate_end", rates.fmt(o.pair, o.rateEnd), "leverage", String.valueOf(o.leverage), "lot", String.valueOf(o.lot),
                "odir", String.valueOf(o.odir), "pair", "10000",
                "amount", String.valueOf(Math.round(o.rateStart * o.lot * 10000 * rates.toYen(o.pair.from, o.created))),
                "profit", o.profit.toPlainString(), "maxhours", String.valueOf(o.maxMinutes),
                "create_date", Json.date(o.created), "end_date", Json.date(o.status == 1 ? o.ended : o.created),
                "cutoff_date", Json.date(o.cutoff), "add_exp", String.valueOf(o.addExp), "pfrom", o.pfrom, "pto", o.pto,
                "oremain", String.valueOf(Math.max(0, o.cutoff - now)), "is_force", o.force ? "1" : "0",
                "stoploss", o.stoploss == null ? null : String.valueOf(o.stoploss), "is_stoploss", o.stoplossHit ? "1" : "0",
                "isfake", "0", "push_sent", Json.date(o.created), "user_level", String.valueOf(o.level),
                "orequest_start", o.requestStart == null ? "0" : String.valueOf(o.requestStart), // "0": at market
                "orequest_end", o.requestEnd == null ? "0" : String.valueOf(o.requestEnd));
    }

    JsonArray list(Members.Member m, long since, long now) {
        JsonArray out = new JsonArray();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.memberId == m.id && o.created >= since) {
                out.add(json(o, now));
            }
        }
        return out;
    }

    JsonArray byIds(Members.Member m, String ids, long now) {
        JsonArray out = new JsonArray();
        for (String id : (ids == null ? "" : ids).split(",")) {
            Order o = find(m, parseInt(id, -1));
            if (o != null) {
                out.add(json(o, now));
            }
        }
        return out;
    }

    // ---- limit orders --------------------------------------------------------------------------

    /**
     * finance/startOrequest: a pending request at price set, opening a position (process 0) or
     * closing position order_id; edit 1 replaces the member's pending request.
     */
    synchronized JsonObject startRequest(Members.Member m, Map<String, String> f, long now) {
        advance(m, now);
        members.recharge(m, now);
        Request pending = pending(m);
        boolean edit = "1".equals(f.get("edit"));
        if (pending != null && !edit) {
            throw new StandInServer.HttpError(409, "request pending");
        }
        if (pending != null) {
            pending.status = 3;
        }
        Request r = new Request();
        r.id = nextRequest++;
        r.memberId = m.id;
        r.process = parseInt(f.getOrDefault("process", "0"), 0);
        r.orderId = r.process == 0 ? null : parseInt(f.getOrDefault("order_id", ""), -1);
        Order target = r.process == 0 ? null : find(m, r.orderId);
        if (r.process != 0 && (target == null || target.status != 0)) {
            throw new StandInServer.HttpError(404, "order");
        }
        if (r.process == 0 && pending == null) {
            if (m.life <= 0) {
                throw new StandInServer.HttpError(403, "life");
            }
            if (m.life >= members.maxLife) {
                m.chargeStart = now;
            }
            m.life--;
        }
        r.pair = target != null ? target.pair : rates.pair(f.get("pfrom"), f.get("pto"));
        r.pfrom = target != null ? target.pfrom : f.get("pfrom");
        r.pto = target != null ? target.pto : f.get("pto");
        r.odir = target != null ? -target.odir : (parseInt(f.get("odir"), 1) >= 0 ? 1 : -1);
        r.lot = target != null ? target.lot : Math.min(members.levelRow(m).get("maxlots").getAsInt(), Math.max(1, parseInt(f.get("olot"), 1)));
        r.leverage = target != null ? target.leverage : parseInt(f.get("oleverage"), 1);
        r.oldRate = rates.mid(r.pair, now);
        r.curRate = r.oldRate;
        r.setRate = parse(f.getOrDefault("set", ""), r.oldRate); // orate is the rate shown when the price was set
        r.set = f.get("set");
        r.created = now;
        r.cutoff = target != null ? target.cutoff : now + members.levelRow(m).get("maxtime").getAsInt() * 60L;
        r.level = members.level(m);
        requests.add(r);
        return Json.obj("member", members.json(m, now), "orequest", json(r, now));
    }

    Request pending(Members.Member m) {
        for (Request r : requests) {
            if (r.memberId == m.id && r.status == 0) {
                return r;
            }
        }
        return null;
    }

    /** The latest finished (filled or expired) request the member has not confirmed yet. */
    Request finished(Members.Member m) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            Request r = requests.get(i);
            if (r.memberId == m.id && (r.status == 1 || r.status == 2) && !r.confirmed) {
                return r;
            }
        }
        return null;
    }

    /**
     * finance/checkFinishedOrequest: the filled request not yet reported, else the pending one
     * (order_filled 0). An opening fill counts as seen once reported; a closing fill is seen at
     * confirmOrequest.
     */
    synchronized Request checked(Members.Member m) {
        Request r = finished(m);
        if (r != null && r.status == 1) {
            r.confirmed |= r.process == 0;
            return r;
        }
        return pending(m);
    }

    synchronized Request request(Members.Member m, String id) {
        for (Request r : requests) {
            if (r.memberId == m.id && String.valueOf(r.id).equals(id)) {
                return r;
            }
        }
        return null;
    }

    synchronized void cancel(Members.Member m) {
        Request r = pending(m);
        if (r != null) {
            r.status = 3;
            r.finished = System.currentTimeMillis() / 1000;
        }
    }

    /** finance/confirmOrequest: marks the finished request seen; a closing fill books like confirmorder. */
    synchronized JsonObject confirmRequest(Members.Member m, String orderId, long now, JsonObject tips) {
        advance(m, now);
        Request found = null;
        for (Request r : requests) {
            if (r.memberId == m.id && (String.valueOf(r.id).equals(orderId) || String.valueOf(r.orderId).equals(orderId))
                    && (r.status == 1 || r.status == 2)) {
                found = r;
            }
        }
        if (found == null) {
            throw new StandInServer.HttpError(404, "request");
        }
        found.confirmed = true;
        Order o = found.status == 1 ? find(m, found.orderId) : null;
        if (o != null && o.status == 1) {
            return book(m, o, now, tips);
        }
        Map<String, Double> sums = sums(m, now);
        return Json.obj("member", members.json(m, now), "add_exp", 0, "levelup", "0", "profits", sums.get("day"),
                "totalprofits", sums.get("all"), "wincount", wins(m), "rankday", rank(m, "day", now),
                "exp_startlevel", String.valueOf(members.expStart(m)), "exp_nextlevel", String.valueOf(members.expNext(m)), "tip", "");
    }

    JsonObject json(Request r, long now) {
        Order o = r.orderId == null ? null : find(members.get(r.memberId), r.orderId);
        return Json.obj("orequest_id", String.valueOf(r.id), "order_id", r.orderId == null ? "0" : String.valueOf(r.orderId),
                "member_id", String.valueOf(r.memberId), "ostatus", String.valueOf(r.status),
                "order_filled", r.status == 1 ? 1 : 0, "process_flg", r.process, "odir", r.odir, "lot", r.lot,
                "leverage", String.valueOf(r.leverage), "pair", "10000", "pfrom", r.pfrom, "pto", r.pto,
                "set_rate", rates.fmt(r.pair, r.setRate), "old_rate", rates.fmt(r.pair, r.oldRate),
                "cur_rate", rates.fmt(r.pair, r.status == 0 ? rates.mid(r.pair, now) : r.curRate),
                "orate_start", o == null ? rates.fmt(r.pair, r.setRate) : rates.fmt(o.pair, o.rateStart),
                "orate_end", o == null ? rates.fmt(r.pair, r.setRate) : rates.fmt(o.pair, o.rateEnd),
                "amount", String.valueOf(Math.round(r.setRate * r.lot * 10000 * rates.toYen(r.pair.from, r.created))),
                "profit", o == null || o.status == 0 ? "0" : o.profit.toPlainString(),
                "before_money", String.valueOf(r.beforeMoney), "after_money", String.valueOf(r.afterMoney),
                "maxhours", String.valueOf((r.cutoff - r.created) / 60), "oremain", String.valueOf(Math.max(0, r.cutoff - now)),
                "create_date", Json.date(r.status == 1 ? r.finished : r.created), "end_date", r.finished == 0 ? null : Json.date(r.finished),
                "cutoff_date", Json.date(r.cutoff), "add_exp", String.valueOf(tradeExp), "isfake", "0",
                "user_level", String.valueOf(r.level), "result_img", "", "result_link", "", "tip", "",
                "level_up_info", null, "level_up_default", null);
    }

    // ---- statistics and rankings ---------------------------------------------------------------

    static long periodStart(String period, long now) {
        long day = Rates.dayStart(now);
        switch (period == null ? "" : period) {
            case "day": case "daily": return day;
            case "week": case "weekly": return day - 6 * 86400L;
            case "month": case "monthly": return day - 29 * 86400L;
            default: return Long.MIN_VALUE;
        }
    }

    synchronized double sum(int memberId, long since) {
        BigDecimal s = BigDecimal.ZERO;
        for (Order o : orders) {
            if (o.memberId == memberId && o.status == 1 && o.ended >= since) {
                s = s.add(o.profit);
            }
        }
        return s.doubleValue();
    }

    Map<String, Double> sums(Members.Member m, long now) {
        Map<String, Double> r = new HashMap<>();
        for (String p : new String[]{"day", "week", "month", "all"}) {
            r.put(p, sum(m.id, periodStart(p, now)));
        }
        return r;
    }

    synchronized int wins(Members.Member m) {
        int n = 0;
        for (Order o : orders) {
            n += o.memberId == m.id && o.status == 1 && o.profit.signum() > 0 ? 1 : 0;
        }
        return n;
    }

    /** Members sorted by profit over the period, best first; "win" and "trophy" sort by those counts. */
    List<Members.Member> ranking(String period, long now) {
        List<Members.Member> list = new ArrayList<>();
        members.all().forEach(list::add);
        Comparator<Members.Member> by;
        if ("win".equals(period)) {
            by = Comparator.comparingInt(this::wins);
        } else if ("trophy".equals(period)) {
            by = Comparator.comparingInt(x -> x.trophies);
        } else {
            long since = periodStart(period, now);
            by = Comparator.comparingDouble(x -> sum(x.id, since));
        }
        list.sort(by.reversed().thenComparingInt(x -> x.id));
        return list;
    }

    int rank(Members.Member m, String period, long now) {
        return ranking(period, now).indexOf(m) + 1;
    }

    /** finance/globalranking: the top of the period with this member's place; "profit" is the figure ranked (wins, trophies). */
    JsonObject globalRanking(Members.Member m, String period, long now) {
        JsonArray list = new JsonArray();
        long since = periodStart(period, now);
        List<Members.Member> ranked = ranking(period, now);
        for (Members.Member x : ranked.subList(0, Math.min(100, ranked.size()))) {
            String figure = "win".equals(period) ? String.valueOf(wins(x)) : "trophy".equals(period) ? String.valueOf(x.trophies)
                    : BigDecimal.valueOf(sum(x.id, since)).setScale(0, RoundingMode.DOWN).toPlainString();
            list.add(Json.obj("member_id", String.valueOf(x.id), "nickname", x.nickname, "imgurl", x.imgurl,
                    "bank_id", x.bankId, "profit", figure));
        }
        return Json.obj("list", list, "myrank", ranked.indexOf(m) + 1);
    }

    /** The rank and profit fields shared by member/auth, member/get and member/otherprofile. */
    void stats(JsonObject out, Members.Member m, long now) {
        Map<String, Double> s = sums(m, now);
        Json.put(out, "profits", s.get("day"));
        Json.put(out, "weekprofits", s.get("week"));
        Json.put(out, "monthprofits", s.get("month"));
        Json.put(out, "totalprofits", s.get("all"));
        Json.put(out, "wincount", wins(m));
        Json.put(out, "campaign_wincount", wins(m));
        Json.put(out, "rankday", rank(m, "day", now));
        Json.put(out, "rankweek", rank(m, "week", now));
        Json.put(out, "rankmonth", rank(m, "month", now));
        Json.put(out, "rankall", rank(m, "all", now));
        Json.put(out, "rankwin", rank(m, "win", now));
        Json.put(out, "ranktrophy", rank(m, "trophy", now));
        Json.put(out, "exp_startlevel", String.valueOf(members.expStart(m)));
        Json.put(out, "exp_nextlevel", String.valueOf(members.expNext(m)));
    }
}
