package standin.server;

// Stand-in for the game server's content and play modes: news, videos, columns, economic events,
// sim-ranks and diagnosis from the data files; step-up (learning) charts and quick mode charts
// from the rate walk; play histories and game rankings from the members' results.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Content {

    final JsonObject data;
    /** The server's own base URL; a relative "url" in the data (a video file under news/, an article under page/) is served from it. */
    String base = "";
    private final Rates rates;
    private final Members members;
    private final List<JsonObject> plays = new ArrayList<>();
    private final Map<Integer, List<JsonObject>> trades = new HashMap<>();
    private final Map<String, BigDecimal> gameProfits = new HashMap<>(); // "memberId:day"
    private int nextPlay = 1;

    Content(JsonObject data, Rates rates, Members members) {
        this.data = data;
        this.rates = rates;
        this.members = members;
    }

    /** Copies of the entries, dated from their hours_ago, newest first, kept when each filter matches. */
    private JsonArray dated(String section, long now, String word, String filter, String idKey) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Json.arr(data, section)) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            long t = now - Math.round(o.remove("hours_ago").getAsDouble() * 3600);
            o.addProperty("create_date", Json.date(t));
            o.addProperty("disp_date", Json.date(t));
            o.addProperty("insertTime", String.valueOf(t));
            if (o.has("url") && Json.str(o, "url", "").matches("(news|page)/.*")) {
                o.addProperty("url", base + Json.str(o, "url", ""));
            }
            boolean wordOk = word == null || word.isEmpty() || Json.str(o, "title", "").toLowerCase(Locale.ROOT).contains(word.toLowerCase(Locale.ROOT));
            boolean filterOk = filter == null || filter.isEmpty() || filter.equals(Json.str(o, "category", null)) || filter.equals(Json.str(o, idKey, null));
            if (wordOk && filterOk) {
                out.add(o);
            }
        }
        out.sort(Comparator.comparing((JsonObject o) -> o.get("insertTime").getAsLong()).reversed());
        JsonArray a = new JsonArray();
        out.forEach(a::add);
        return a;
    }

    /** finance/news: filter is the comma-joined categories the member switched off. */
    JsonObject news(String word, String filter, long now) {
        return Json.obj("list", without(dated("news", now, word, null, null), filter), "infeed", dated("infeed", now, null, null, null));
    }

    JsonObject videos(String word, String filter, long now) {
        return Json.obj("list", without(dated("videos", now, word, null, null), filter), "infeed", dated("infeed", now, null, null, null));
    }

    /** The entries whose category is not one of the comma-joined off categories. */
    private static JsonArray without(JsonArray list, String off) {
        List<String> offList = ids(off);
        JsonArray a = new JsonArray();
        for (JsonElement e : list) {
            if (!offList.contains(Json.str(e.getAsJsonObject(), "category", ""))) {
                a.add(e);
            }
        }
        return a;
    }

    private static List<String> ids(String commaJoined) {
        List<String> out = new ArrayList<>();
        for (String c : (commaJoined == null ? "" : commaJoined).split(",")) {
            if (!c.trim().isEmpty()) {
                out.add(c.trim());
            }
        }
        return out;
    }

    JsonObject columns(long now) {
        return Json.obj("list", dated("columns", now, null, null, null));
    }

    JsonObject column(String id, long now) {
        JsonArray found = dated("columns", now, null, id, "xcolumn_id");
        if (found.size() == 0) {
            throw new StandInServer.HttpError(404, "column");
        }
        return Json.obj("xcol", found.get(0));
    }

    JsonObject simRanks(long now) {
        return Json.obj("list", dated("simranks", now, null, null, null));
    }

    // ---- economic events -----------------------------------------------------------------------

    /** Events from data/content.json econ_events, placed on the calendar by day offset and Tokyo time. */
    private List<JsonObject> events(long now) {
        List<JsonObject> out = new ArrayList<>();
        long today = Rates.dayStart(now);
        int id = 1;
        for (JsonElement e : Json.arr(data, "econ_events")) {
            JsonObject src = e.getAsJsonObject();
            String[] hm = src.get("time").getAsString().split(":");
            long t = today + src.get("day").getAsLong() * 86400 + Integer.parseInt(hm[0]) * 3600L + Integer.parseInt(hm[1]) * 60L;
            JsonObject o = Json.obj("id", String.valueOf(id++), "country_id", Json.str(src, "country_id", "1"),
                    "currency_pair_id", Json.str(src, "currency_pair_id", ""), "importance", Json.str(src, "importance", "1"),
                    "name", Json.str(src, "name", ""), "trans_sml", Json.str(src, "trans_sml", null),
                    "date_ja", Json.jst(t, "yyyy-MM-dd"), "time_ja", Json.jst(t, "HH:mm:ss"), "date_local", Json.jst(t, "yyyy-MM-dd"),
                    "time_local", Json.jst(t, "HH:mm:ss"), "uts_ja", String.valueOf(t), "enabled", "1", "push", "0",
                    "push_time_bf", "0", "result", t <= now ? Json.str(src, "result", "") : "",
                    "created_at", Json.date(today), "updated_at", Json.date(today));
            out.add(o);
        }
        out.sort(Comparator.comparingLong(o -> o.get("uts_ja").getAsLong()));
        return out;
    }

    /**
     * finance/getnewsevents: upcoming (list, from offset) and past (past, from pastoff) events, 50 a page (the
     * calendar's offset step); cfilter and star are the comma-joined country ids and importances switched off.
     */
    JsonObject newsEvents(String cfilter, String star, String offset, String pastoff, long now) {
        int off = parse(offset, 0), pastOff = parse(pastoff, 0);
        List<String> offCountries = ids(cfilter), offStars = ids(star);
        List<JsonObject> future = new ArrayList<>(), past = new ArrayList<>();
        for (JsonObject e : events(now)) {
            if (offStars.contains(e.get("importance").getAsString()) || offCountries.contains(e.get("country_id").getAsString())) {
                continue;
            }
            (e.get("uts_ja").getAsLong() >= now ? future : past).add(e);
        }
        java.util.Collections.reverse(past);
        return Json.obj("list", page(future, off), "past", page(past, pastOff));
    }

    private static JsonArray page(List<JsonObject> list, int offset) {
        JsonArray a = new JsonArray();
        for (int i = Math.max(0, offset); i < Math.min(list.size(), offset + 50); i++) {
            a.add(list.get(i));
        }
        return a;
    }

    /** Events of the next span hours whose currency pair or country matches the pair. */
    JsonArray futureEvents(String span, String pair, long from, long to) {
        JsonArray out = new JsonArray();
        Map<String, String> currencyOf = new HashMap<>();
        for (Map.Entry<String, JsonElement> c : data.getAsJsonObject("countries").entrySet()) {
            currencyOf.put(c.getKey(), c.getValue().getAsString());
        }
        String p = pair == null ? "" : pair.toLowerCase(Locale.ROOT);
        for (JsonObject e : events(from)) {
            long t = e.get("uts_ja").getAsLong();
            String cur = currencyOf.getOrDefault(e.get("country_id").getAsString(), "");
            if (t >= from && t <= to && (p.isEmpty() || p.contains(cur) || p.equals(e.get("currency_pair_id").getAsString()))) {
                out.add(e);
            }
        }
        return out;
    }

    JsonObject futureEvents(String span, String pair, long now) {
        return Json.obj("econ_evt", futureEvents(span, pair, now, now + parse(span, 24) * 3600L));
    }

    static int parse(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    // ---- step-up (learning) ----------------------------------------------------------------------

    private JsonObject stage(String menuId) {
        for (JsonElement e : Json.arr(data.getAsJsonObject("learning"), "list")) {
            if (menuId != null && menuId.equals(Json.str(e.getAsJsonObject(), "learning_contents_menu_id", null))) {
                return e.getAsJsonObject();
            }
        }
        throw new StandInServer.HttpError(404, "stage");
    }

    /** The stage's pair, chart range, bar length and profit borders at a level, "normal" or "hard" (hard from hard_list). */
    private JsonObject stageLevel(String menuId, String level) {
        JsonObject s = stage(menuId);
        JsonObject hard = data.getAsJsonObject("learning").getAsJsonObject("hard_list").getAsJsonObject(menuId);
        if ("hard".equals(level) && hard != null && Json.arr(hard, "list").size() > 0) {
            return Json.arr(hard, "list").get(0).getAsJsonObject();
        }
        return s;
    }

    /**
     * learningcontents/getLearningList: the stages with this member's stars ("1" a star got, at each level), high
     * scores, totals and play count.
     */
    JsonObject learningList(Members.Member m) {
        JsonObject l = data.getAsJsonObject("learning");
        JsonArray list = new JsonArray(), high = new JsonArray(), highHard = new JsonArray(), totals = new JsonArray();
        int count = 0;
        for (JsonElement e : Json.arr(l, "list")) {
            String id = Json.str(e.getAsJsonObject(), "learning_contents_menu_id", "");
            JsonObject stage = e.getAsJsonObject().deepCopy();
            for (int n = 1; n <= 3; n++) {
                stage.addProperty("star" + n, reached(m, id, "normal", n) ? "1" : "0");
                stage.addProperty("star" + n + "_hard", reached(m, id, "hard", n) ? "1" : "0");
            }
            list.add(stage);
            long best = Long.MIN_VALUE, bestHard = Long.MIN_VALUE, total = 0;
            for (JsonObject p : plays) {
                if (p.get("member_id").getAsInt() == m.id && id.equals(p.get("learning_contents_menu_id").getAsString())) {
                    long profit = p.get("profit").getAsLong();
                    total += profit;
                    count++;
                    if ("hard".equals(p.get("level").getAsString())) {
                        bestHard = Math.max(bestHard, profit);
                    } else {
                        best = Math.max(best, profit);
                    }
                }
            }
            if (best != Long.MIN_VALUE) {
                high.add(Json.obj("learning_contents_menu_id", id, "high_score", String.valueOf(best)));
            }
            if (bestHard != Long.MIN_VALUE) {
                highHard.add(Json.obj("learning_contents_menu_id", id, "high_score", String.valueOf(bestHard)));
            }
            totals.add(Json.obj("learning_contents_menu_id", id, "total_profit", String.valueOf(total)));
        }
        return Json.obj("list", list, "hard_list", l.get("hard_list"), "high_scores", high, "high_scores_hard", highHard,
                "total_profits", totals, "playcount", String.valueOf(count), "reward_bankid", Json.str(l, "reward_bankid", ""),
                "reward_img", Json.str(l, "reward_img", ""), "reward_link", Json.str(l, "reward_link", ""),
                "service_name", Json.str(l, "service_name", ""));
    }

    /** learningcontents/getLearningData: the stage chart from the walk, with its dialogues and result grades. */
    JsonObject learningData(String menuId, String level) {
        JsonObject s = stageLevel(menuId, level);
        JsonObject l = data.getAsJsonObject("learning");
        return Json.obj("chart", chart(s), "dialogues", orEmpty(l.getAsJsonObject("dialogues"), menuId),
                "results", orEmpty(l.getAsJsonObject("results"), menuId), "results_hard", orEmpty(l.getAsJsonObject("results_hard"), menuId),
                "start_money", Json.str(l, "start_money", "1000000"));
    }

    private static JsonElement orEmpty(JsonObject o, String key) {
        return o != null && o.has(key) ? o.get(key) : new JsonArray();
    }

    /** Bars of legtype minutes from chart_start to chart_end with the indicators the step-up charts draw. */
    JsonArray chart(JsonObject s) {
        Rates.Pair p = rates.pair(Json.str(s, "pfrom", "jpy"), Json.str(s, "pto", "usd"));
        long start = Json.parseDate(Json.str(s, "chart_start", ""), 0), end = Json.parseDate(Json.str(s, "chart_end", ""), 0);
        long span = Math.max(1, parse(Json.str(s, "legtype", "60"), 60)) * 60L;
        int n = (int) Math.max(1, Math.min(400, (end - start) / span));
        double[] o = new double[n], h = new double[n], lo = new double[n], c = new double[n];
        for (int i = 0; i < n; i++) {
            double[] k = rates.candle(p, start + i * span, span);
            o[i] = k[0]; h[i] = k[1]; lo[i] = k[2]; c[i] = k[3];
        }
        double[] ema12 = ema(c, 12), ema26 = ema(c, 26), macd = new double[n];
        for (int i = 0; i < n; i++) {
            macd[i] = ema12[i] - ema26[i];
        }
        double[] sig = ema(macd, 9);
        JsonArray out = new JsonArray();
        for (int i = 0; i < n; i++) {
            long t = start + i * span;
            double m20 = sma(c, i, 20), sd = sd(c, i, 20);
            JsonObject b = Json.obj("id", String.valueOf(i + 1), "timestamp", t, "datetime", Json.date(t), "created_at", Json.date(t),
                    "open", f(p, o[i]), "high", f(p, h[i]), "low", f(p, lo[i]), "close", f(p, c[i]),
                    "avg5", f(p, sma(c, i, 5)), "avg12", f(p, sma(c, i, 12)), "avg25", f(p, sma(c, i, 25)),
                    "avg26", f(p, sma(c, i, 26)), "avg75", f(p, sma(c, i, 75)), "boll_m", f(p, m20),
                    "boll_higho", f(p, m20 + sd), "boll_high2o", f(p, m20 + 2 * sd), "boll_high3o", f(p, m20 + 3 * sd),
                    "boll_lowo", f(p, m20 - sd), "boll_low2o", f(p, m20 - 2 * sd), "boll_low3o", f(p, m20 - 3 * sd),
                    "rsi", round(rsi(c, i, 14), 2), "macd", round(macd[i], 5), "macd_sig", round(sig[i], 5),
                    "macd_slope", round(macd[i] - sig[i], 5),
                    "conversion_line", f(p, mid(h, lo, i, 9)), "base_line", f(p, mid(h, lo, i, 26)),
                    "leading_span1", i >= 26 ? f(p, (mid(h, lo, i - 26, 9) + mid(h, lo, i - 26, 26)) / 2) : null,
                    "leading_span2", i >= 26 ? f(p, mid(h, lo, i - 26, 52)) : null,
                    "lagging_span", i + 26 < n ? f(p, c[i + 26]) : null);
            out.add(b);
        }
        return out;
    }

    private String f(Rates.Pair p, double v) {
        return rates.fmt(p, v);
    }

    private static String round(double v, int scale) {
        return BigDecimal.valueOf(v).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    private static double sma(double[] c, int i, int len) {
        int from = Math.max(0, i - len + 1);
        double s = 0;
        for (int k = from; k <= i; k++) {
            s += c[k];
        }
        return s / (i - from + 1);
    }

    private static double sd(double[] c, int i, int len) {
        int from = Math.max(0, i - len + 1);
        double m = sma(c, i, len), s = 0;
        for (int k = from; k <= i; k++) {
            s += (c[k] - m) * (c[k] - m);
        }
        return Math.sqrt(s / (i - from + 1));
    }

    private static double[] ema(double[] c, int len) {
        double[] e = new double[c.length];
        double a = 2.0 / (len + 1);
        for (int i = 0; i < c.length; i++) {
            e[i] = i == 0 ? c[0] : a * c[i] + (1 - a) * e[i - 1];
        }
        return e;
    }

    private static double rsi(double[] c, int i, int len) {
        double up = 0, down = 0;
        for (int k = Math.max(1, i - len + 1); k <= i; k++) {
            double d = c[k] - c[k - 1];
            up += Math.max(0, d);
            down += Math.max(0, -d);
        }
        return up + down == 0 ? 50 : 100 * up / (up + down);
    }

    private static double mid(double[] h, double[] l, int i, int len) {
        double hi = Double.NEGATIVE_INFINITY, lo = Double.POSITIVE_INFINITY;
        for (int k = Math.max(0, i - len + 1); k <= i; k++) {
            hi = Math.max(hi, h[k]);
            lo = Math.min(lo, l[k]);
        }
        return (hi + lo) / 2;
    }

    /** learningcontents/sendResult: stores the play and its trades (comma-joined odir, tradingprofit, datetime). */
    JsonObject sendResult(Members.Member m, Map<String, String> f, long now) {
        JsonObject s = stage(f.get("learning_contents_menu_id"));
        int id = nextPlay++;
        JsonObject play = Json.obj("member_learning_contents_id", id, "member_id", String.valueOf(m.id),
                "learning_contents_menu_id", f.get("learning_contents_menu_id"), "name", Json.str(s, "name", ""),
                "chart_type", Json.str(s, "chart_type", "1"), "level", f.getOrDefault("level", "normal"),
                "buys", f.getOrDefault("buys", "0"), "sells", f.getOrDefault("sells", "0"),
                "profit", String.valueOf(parseLong(f.get("profit"))), "win_rate", f.getOrDefault("win_rate", "0"),
                "start_date", f.getOrDefault("start", ""), "end_date", f.getOrDefault("end", ""),
                "comment", grade(f.get("learning_contents_menu_id"), f.get("level"), parseLong(f.get("profit"))),
                "play_timestamp", String.valueOf(now), "created_at", Json.date(now));
        plays.add(play);
        String[] dirs = f.getOrDefault("odir", "").split(","), profits = f.getOrDefault("tradingprofit", "").split(","),
                times = f.getOrDefault("datetime", "").split(",");
        List<JsonObject> list = new ArrayList<>();
        for (int i = 0; i < dirs.length && !dirs[i].isEmpty(); i++) {
            long ts = i < times.length ? parseLong(times[i]) : now;
            list.add(Json.obj("member_learning_contents_tradings_id", String.valueOf(id * 1000 + i),
                    "member_learning_contents_id", String.valueOf(id), "member_id", String.valueOf(m.id),
                    "learning_contents_menu_id", f.get("learning_contents_menu_id"), "level", f.getOrDefault("level", "normal"),
                    "odir", parse(dirs[i], 0), "profit", i < profits.length ? (int) parseLong(profits[i]) : 0,
                    "datetime", Json.date(ts > 100000000000L ? ts / 1000 : ts), "datetime_ts", ts, "created_at", Json.date(now)));
        }
        trades.put(id, list);
        JsonObject member = members.json(m, now);
        member.add("learning_contents_medals", medals(m, "normal"));
        member.add("learning_contents_medals_hard", medals(m, "hard"));
        return Json.obj("history", history(m), "member", member);
    }

    private static long parseLong(String s) {
        try {
            return (long) Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The comment of the best result grade whose border the profit reaches. */
    private String grade(String menuId, String level, long profit) {
        JsonObject l = data.getAsJsonObject("learning");
        String comment = null;
        long best = Long.MIN_VALUE;
        for (JsonElement e : orEmpty(l.getAsJsonObject("hard".equals(level) ? "results_hard" : "results"), menuId).getAsJsonArray()) {
            long border = e.getAsJsonObject().get("border").getAsLong();
            if (profit >= border && border >= best) {
                best = border;
                comment = Json.str(e.getAsJsonObject(), "comment", null);
            }
        }
        return comment;
    }

    /** Whether a play of the member's at that level reached the stage's profit border n (its nth star). */
    private boolean reached(Members.Member m, String id, String level, int n) {
        long border = parseLong(Json.str(stageLevel(id, level), "profit_border" + n, "0"));
        boolean got = false;
        for (JsonObject p : plays) {
            got |= p.get("member_id").getAsInt() == m.id && id.equals(p.get("learning_contents_menu_id").getAsString())
                    && level.equals(p.get("level").getAsString()) && p.get("profit").getAsLong() >= border;
        }
        return got;
    }

    /** A stage's medal is got once a play at that level reaches the stage's third profit border (its third star). */
    JsonArray medals(Members.Member m, String level) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Json.arr(data.getAsJsonObject("learning"), "list")) {
            JsonObject s = e.getAsJsonObject();
            String id = Json.str(s, "learning_contents_menu_id", "");
            out.add(Json.obj("learning_contents_menu_id", id, "name", Json.str(s, "name", ""),
                    "chart_type", Json.str(s, "chart_type", "1"), "get_status", reached(m, id, level, 3) ? "1" : "0"));
        }
        return out;
    }

    JsonArray history(Members.Member m) {
        JsonArray out = new JsonArray();
        for (int i = plays.size() - 1; i >= 0; i--) {
            if (plays.get(i).get("member_id").getAsInt() == m.id) {
                out.add(plays.get(i));
            }
        }
        return out;
    }

    /** learningcontents/getTradingdetails: the play's chart and its trades. */
    JsonObject tradingDetails(Members.Member m, String playId) {
        for (JsonObject p : plays) {
            if (p.get("member_id").getAsInt() == m.id && p.get("member_learning_contents_id").getAsString().equals(playId)) {
                JsonArray list = new JsonArray();
                trades.getOrDefault(p.get("member_learning_contents_id").getAsInt(), new ArrayList<>()).forEach(list::add);
                JsonObject s = stageLevel(p.get("learning_contents_menu_id").getAsString(), p.get("level").getAsString());
                return Json.obj("chart", chart(s), "trading_result", list);
            }
        }
        throw new StandInServer.HttpError(404, "play");
    }

    // ---- quick mode ----------------------------------------------------------------------------

    /**
     * game/getgamedata: today's game chart, a past window of the walk chosen by the date; bars come
     * newest first, with bar times in epoch seconds.
     */
    JsonObject gameData(long now) {
        JsonObject q = data.getAsJsonObject("quickmode");
        Rates.Pair p = rates.byCode(Json.str(q, "pair", "usdjpy"));
        long day = Rates.dayStart(now);
        long bars = q.get("bars").getAsLong(), span = q.get("bar_secs").getAsLong();
        long start = day - 86400L * (1 + Math.floorMod(day / 86400, 28)) + 9 * 3600;
        JsonArray chart = new JsonArray();
        for (int i = (int) bars - 1; i >= 0; i--) {
            long t = start + i * span;
            double[] c = rates.candle(p, t, span);
            double[] closes = new double[76];
            for (int k = 0; k < 76; k++) {
                closes[k] = rates.mid(p, t + span - 1 - (75 - k) * span);
            }
            chart.add(Json.obj("chart_event_id", String.valueOf(i + 1), "open", f(p, c[0]), "high", f(p, c[1]),
                    "low", f(p, c[2]), "close", f(p, c[3]), "line5", f(p, sma(closes, 75, 5)), "line25", f(p, sma(closes, 75, 25)),
                    "line75", f(p, sma(closes, 75, 75)), "year", Json.jst(t, "yyyy"), "month", Json.jst(t, "MM"),
                    "day", Json.jst(t, "dd"), "hour", Json.jst(t, "HH"), "minute", Json.jst(t, "mm"),
                    "barstarttime", String.valueOf(t), "barendtime", String.valueOf(t + span), "trades", "0", "volume", "0", "vwap", f(p, c[3])));
        }
        // the data file gives a dialogue's bars (1 = the first); the app takes their unix times and shows it on those days
        JsonArray dialogues = new JsonArray();
        for (JsonElement e : Json.arr(q, "dialogues")) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            d.addProperty("disp_start", String.valueOf(start + (parse(Json.str(d, "disp_start", "1"), 1) - 1) * span));
            d.addProperty("disp_end", String.valueOf(start + (parse(Json.str(d, "disp_end", "1"), 1) - 1) * span));
            dialogues.add(d);
        }
        return Json.obj("mode", Json.str(q, "mode", "normal"), "chart", chart, "dialogues", dialogues);
    }

    /** game/updateMemberProfit: books a game result for the day's and total rankings; add 1 also pays it out. */
    JsonArray gameProfit(Members.Member m, String profit, String add, long now) {
        BigDecimal v = new BigDecimal(parseLong(profit));
        gameProfits.merge(m.id + ":" + Rates.dayStart(now), v, BigDecimal::add);
        if ("1".equals(add)) {
            m.money += v.longValue();
        }
        JsonArray out = new JsonArray();
        out.add(Json.obj("member_id", String.valueOf(m.id), "profit", v.toPlainString(), "money", String.valueOf(m.money)));
        return out;
    }

    private BigDecimal gameSum(int memberId, Long day) {
        BigDecimal s = BigDecimal.ZERO;
        for (Map.Entry<String, BigDecimal> e : gameProfits.entrySet()) {
            String[] k = e.getKey().split(":");
            if (Integer.parseInt(k[0]) == memberId && (day == null || Long.parseLong(k[1]) == day)) {
                s = s.add(e.getValue());
            }
        }
        return s;
    }

    private JsonObject gameRanking(Members.Member me, Long day, long now) {
        List<Members.Member> list = new ArrayList<>();
        for (Members.Member x : members.all()) {
            if (gameSum(x.id, day).signum() != 0 || x == me) {
                list.add(x);
            }
        }
        list.sort(Comparator.comparing((Members.Member x) -> gameSum(x.id, day)).reversed().thenComparingInt(x -> x.id));
        JsonArray data = new JsonArray();
        JsonObject target = null;
        for (int i = 0; i < list.size(); i++) {
            Members.Member x = list.get(i);
            // increase: the app shows it as a percent rate, here on a round's 100,000 yen start money
            JsonObject row = Json.obj("rank_id", String.valueOf(i + 1), "rank", i + 1, "member_id", x.id, "nickname", x.nickname,
                    "game_id", day == null ? "0" : String.valueOf(day / 86400), "total_profit", gameSum(x.id, day),
                    "increase", gameSum(x.id, day).movePointLeft(3), "comparison_profit", gameSum(x.id, day), "pfrom", "jpy", "pto", "usd",
                    "create_timestamp", String.valueOf(now), "created_at", Json.date(now), "updated_at", Json.date(now));
            if (i < 100) {
                data.add(row);
            }
            if (x == me) {
                target = row;
            }
        }
        return Json.obj("rankingData", data, "targetUser", target, "comparison", null);
    }

    JsonObject gameRankings(Members.Member m, long now) {
        long day = Rates.dayStart(now);
        return Json.obj("dailyRanking", gameRanking(m, day, now), "beforeRanking", gameRanking(m, day - 86400, now),
                "totalRanking", gameRanking(m, null, now));
    }
}
