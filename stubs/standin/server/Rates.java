package standin.server;

// Stand-in for the game server's rate feed: a deterministic walk per currency pair, seeded and
// driven by the clock, so the same second always gives the same rate.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Rates {

    /** One currency pair from data/pairs.json; code is base+quote, e.g. "usdjpy" (pto + pfrom). */
    static final class Pair {
        final int id;
        final String code, from, to;
        final double base, daily, spread;
        final int digits;

        Pair(int id, JsonObject o) {
            this.id = id;
            this.code = o.get("code").getAsString();
            this.to = code.substring(0, 3);
            this.from = code.substring(3);
            this.base = o.get("base").getAsDouble();
            this.daily = o.get("daily").getAsDouble();
            this.spread = o.get("spread").getAsDouble();
            this.digits = o.get("digits").getAsInt();
        }
    }

    /** Noise periods in seconds; the amplitude of each grows with the square root of its period. */
    private static final long[] PERIODS = {3, 20, 120, 600, 3600, 14400, 86400, 604800, 2592000};

    private final long seed;
    private final List<Pair> pairs = new ArrayList<>();
    private final Map<String, Pair> byCode = new LinkedHashMap<>();

    Rates(long seed, JsonArray data) {
        this.seed = seed;
        int id = 1;
        for (JsonElement e : data) {
            Pair p = new Pair(id++, e.getAsJsonObject());
            pairs.add(p);
            byCode.put(p.code, p);
        }
    }

    List<Pair> pairs() {
        return pairs;
    }

    /** The pair for (pfrom, pto) as the app posts them ("jpy", "usd"), or by code; USD/JPY when unknown. */
    Pair pair(String from, String to) {
        String code = ((to == null ? "" : to) + (from == null ? "" : from)).toLowerCase(Locale.ROOT);
        Pair p = byCode.get(code);
        return p != null ? p : byCode.get("usdjpy");
    }

    Pair byCode(String code) {
        return code == null ? null : byCode.get(code.toLowerCase(Locale.ROOT));
    }

    private double lattice(Pair p, int level, long i) {
        long h = seed ^ (p.id * 0x9E3779B97F4A7C15L) ^ (level * 0xC2B2AE3D27D4EB4FL) ^ (i * 0x165667B19E3779F9L);
        h ^= h >>> 33;
        h *= 0xFF51AFD7ED558CCDL;
        h ^= h >>> 33;
        h *= 0xC4CEB9FE1A85EC53L;
        h ^= h >>> 33;
        return ((h >>> 11) / (double) (1L << 53)) * 2 - 1;
    }

    /** Mid rate of the pair at epoch second t. */
    double mid(Pair p, long t) {
        double sum = 0;
        for (int k = 0; k < PERIODS.length; k++) {
            long period = PERIODS[k];
            long i = Math.floorDiv(t, period);
            double f = (t - i * period) / (double) period;
            f = f * f * (3 - 2 * f);
            double v = lattice(p, k, i) * (1 - f) + lattice(p, k, i + 1) * f;
            sum += v * p.daily * Math.sqrt(period / 86400.0) * 0.6;
        }
        return round(p, p.base * Math.exp(sum));
    }

    double bid(Pair p, long t) {
        return round(p, mid(p, t) - p.spread / 2);
    }

    double ask(Pair p, long t) {
        return round(p, mid(p, t) + p.spread / 2);
    }

    double round(Pair p, double v) {
        return BigDecimal.valueOf(v).setScale(p.digits, RoundingMode.HALF_UP).doubleValue();
    }

    String fmt(Pair p, double v) {
        return BigDecimal.valueOf(v).setScale(p.digits, RoundingMode.HALF_UP).toPlainString();
    }

    /** Open, high, low, close of the mid rate over [start, start + span). */
    double[] candle(Pair p, long start, long span) {
        long step = Math.max(1, span / 12);
        double open = mid(p, start), close = mid(p, start + span - 1), hi = Math.max(open, close), lo = Math.min(open, close);
        for (long t = start + step; t < start + span - 1; t += step) {
            double v = mid(p, t);
            hi = Math.max(hi, v);
            lo = Math.min(lo, v);
        }
        return new double[]{open, hi, lo, close};
    }

    /** Yen value of one unit of the currency (1 for "jpy"). */
    double toYen(String currency, long t) {
        if (currency == null || currency.equalsIgnoreCase("jpy")) {
            return 1;
        }
        Pair p = byCode(currency + "jpy");
        return p == null ? 1 : mid(p, t);
    }

    /** First second of the Tokyo day holding t. */
    static long dayStart(long t) {
        long jst = t + 9 * 3600;
        return jst - Math.floorMod(jst, 86400) - 9 * 3600;
    }

    /** finance/pairrates: every pair in data order, which is the app's pair list order (current_to): the app reads the rows by position. */
    JsonObject pairRates(long now) {
        JsonArray list = new JsonArray();
        for (Pair p : pairs) {
            JsonObject o = new JsonObject();
            o.addProperty("tick_rate_id", String.valueOf(now * 100 + p.id));
            o.addProperty("rate", fmt(p, mid(p, now)));
            o.addProperty("ask", fmt(p, ask(p, now)));
            o.addProperty("bid", fmt(p, bid(p, now)));
            o.addProperty("create_date", Json.date(now));
            list.add(o);
        }
        JsonObject r = new JsonObject();
        r.add("pairrates", list);
        return r;
    }

    /** finance/widgetrates: rate, day open/high/low and the day's 15-minute chart for every pair. */
    JsonObject widgetRates(long now) {
        JsonArray list = new JsonArray();
        long day = dayStart(now);
        String first = null;
        for (Pair p : pairs) {
            JsonObject o = new JsonObject();
            double open = mid(p, day), hi = open, lo = open;
            JsonArray chart = new JsonArray();
            for (long t = day; t <= now; t += 900) {
                double[] c = candle(p, t, Math.min(900, now - t + 1));
                hi = Math.max(hi, c[1]);
                lo = Math.min(lo, c[2]);
                JsonObject point = new JsonObject();
                point.addProperty("money_rate_id", String.valueOf(t / 60));
                point.addProperty("rate", fmt(p, c[3]));
                point.addProperty("ask", fmt(p, c[3] + p.spread / 2));
                point.addProperty("bid", fmt(p, c[3] - p.spread / 2));
                point.addProperty("cndst1", fmt(p, c[0]));
                point.addProperty("cnded15", fmt(p, c[3]));
                point.addProperty("max15", fmt(p, c[1]));
                point.addProperty("min15", fmt(p, c[2]));
                point.addProperty("conversn", "1");
                point.addProperty("create_date", Json.date(t));
                point.addProperty("hour", Json.jst(t, "H"));
                point.addProperty("minute", Json.jst(t, "m"));
                chart.add(point);
            }
            o.addProperty("pair", p.code);
            o.addProperty("tick_rate_id", String.valueOf(now * 100 + p.id));
            o.addProperty("rate", fmt(p, mid(p, now)));
            o.addProperty("ask", fmt(p, ask(p, now)));
            o.addProperty("bid", fmt(p, bid(p, now)));
            o.addProperty("srate", fmt(p, open));
            o.addProperty("maxrate", fmt(p, hi));
            o.addProperty("minrate", fmt(p, lo));
            o.addProperty("create_date", Json.date(now));
            o.add("chart", chart);
            list.add(o);
            if (first == null) {
                first = fmt(p, open);
            }
        }
        JsonObject r = new JsonObject();
        r.add("pairrates", list);
        r.addProperty("srate", first);
        return r;
    }

    private static final int[] SPANS = {1, 5, 15, 30, 60, 240, 1440};

    /** finance/rate: plots bars of spn minutes ending now, each carrying every span's candle. */
    JsonObject rate(Pair p, int spn, int plots, long now, JsonArray econ) {
        spn = Math.max(1, spn);
        plots = Math.max(1, Math.min(plots, 500));
        long span = spn * 60L;
        long last = Math.floorDiv(now, span) * span;
        JsonArray rates = new JsonArray();
        for (int i = plots - 1; i >= 0; i--) {
            long t = last - i * span;
            JsonObject o = new JsonObject();
            long end = Math.min(t + span, now + 1); // the newest bar runs until now, not into the walk's future
            double[] one = candle(p, t, end - t);
            o.addProperty("tick_rate_id", (int) (t / 60));
            o.addProperty("money_rate_id", (int) (t / 60));
            o.addProperty("day_rate_id", (int) (t / 86400));
            o.addProperty("rate", fmt(p, one[3]));
            o.addProperty("ask", fmt(p, one[3] + p.spread / 2));
            o.addProperty("bid", fmt(p, one[3] - p.spread / 2));
            o.addProperty("drate", fmt(p, mid(p, dayStart(t))));
            o.addProperty("cndst1", fmt(p, one[0]));
            o.addProperty("dcndst1", fmt(p, mid(p, dayStart(t))));
            o.addProperty("conversn", "1");
            o.addProperty("create_date", Json.date(t));
            o.addProperty("hour", Json.jst(t, "H"));
            o.addProperty("minute", Json.jst(t, "m"));
            for (int s : SPANS) {
                long len = s * 60L;
                long st = end - len;
                double[] c = s == spn ? one : candle(p, st, len);
                o.addProperty("cnded" + s, fmt(p, c[3]));
                o.addProperty("max" + s, fmt(p, c[1]));
                o.addProperty("min" + s, fmt(p, c[2]));
                double[] d = candle(p, dayStart(t), Math.max(60, end - dayStart(t)));
                o.addProperty("dcnded" + s, fmt(p, d[3]));
                o.addProperty("dmax" + s, fmt(p, d[1]));
                o.addProperty("dmin" + s, fmt(p, d[2]));
            }
            rates.add(o);
        }
        double[] today = candle(p, dayStart(now), Math.max(60, now - dayStart(now)));
        JsonObject r = new JsonObject();
        r.add("rates", rates);
        r.addProperty("todaymin", fmt(p, today[2]));
        r.addProperty("todaymax", fmt(p, today[1]));
        r.add("econ_evt", econ);
        r.add("trend", trend(p, span, plots, last, now));
        return r;
    }

    /** finance/rate's trend: per plot, the 5/25/75-bar averages and the 25-bar Bollinger bands of the closes. */
    private JsonArray trend(Pair p, long span, int plots, long last, long now) {
        double[] closes = new double[plots + 74];
        for (int k = 0; k < closes.length; k++) {
            long t = last - (closes.length - 1 - k) * span;
            closes[k] = candle(p, t, Math.min(t + span, now + 1) - t)[3];
        }
        JsonArray trend = new JsonArray();
        for (int i = 74; i < closes.length; i++) {
            double m = avg(closes, i, 25), var = 0;
            for (int k = i - 24; k <= i; k++) {
                var += (closes[k] - m) * (closes[k] - m);
            }
            double sd = Math.sqrt(var / 25);
            JsonObject o = new JsonObject();
            o.addProperty("rate", fmt(p, closes[i]));
            o.addProperty("avg5", fmt(p, avg(closes, i, 5)));
            o.addProperty("avg25", fmt(p, m));
            o.addProperty("avg75", fmt(p, avg(closes, i, 75)));
            o.addProperty("boll_m", fmt(p, m));
            o.addProperty("boll_higho", fmt(p, m + sd));
            o.addProperty("boll_high2o", fmt(p, m + 2 * sd));
            o.addProperty("boll_high3o", fmt(p, m + 3 * sd));
            o.addProperty("boll_lowo", fmt(p, m - sd));
            o.addProperty("boll_low2o", fmt(p, m - 2 * sd));
            o.addProperty("boll_low3o", fmt(p, m - 3 * sd));
            trend.add(o);
        }
        return trend;
    }

    private static double avg(double[] v, int end, int n) {
        double sum = 0;
        for (int k = end - n + 1; k <= end; k++) {
            sum += v[k];
        }
        return sum / n;
    }

    /** finance/snapshot: plots bars of spn minutes starting at the given moment. */
    JsonObject snapshot(Pair p, int spn, int plots, long start) {
        spn = Math.max(1, spn);
        plots = Math.max(1, Math.min(plots, 500));
        long span = spn * 60L;
        JsonArray rates = new JsonArray();
        for (int i = 0; i < plots; i++) {
            long t = start + i * span;
            double[] c = candle(p, t, span);
            JsonObject o = new JsonObject();
            o.addProperty("money_rate_id", String.valueOf(t / 60));
            o.addProperty("rate", fmt(p, c[3]));
            o.addProperty("ask", fmt(p, c[3] + p.spread / 2));
            o.addProperty("bid", fmt(p, c[3] - p.spread / 2));
            o.addProperty("cndst1", fmt(p, c[0]));
            o.addProperty("cnded5", fmt(p, c[3]));
            o.addProperty("max5", fmt(p, c[1]));
            o.addProperty("min5", fmt(p, c[2]));
            o.addProperty("conversn", "1");
            o.addProperty("create_date", Json.date(t));
            o.addProperty("hour", Json.jst(t, "H"));
            o.addProperty("minute", Json.jst(t, "m"));
            rates.add(o);
        }
        JsonObject r = new JsonObject();
        r.add("rates", rates);
        return r;
    }
}
