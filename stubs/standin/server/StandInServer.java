/*
 * Runs a loopback-only HTTP server that answers api/ form requests with JSON and page/ requests
 * with HTML, from JSON data loaded once when it is built. The query string and the body are merged
 * into one map, with a repeated key's values joined by commas. Then, holding the server's lock, it
 * reads the clock once and passes the request to the route table, whose member routes first check
 * member_id and access_token and advance that member's orders. A thrown HttpError sets the status
 * and any other runtime exception gives 500, both with a JSON error body; news/ serves only .mp4
 * files.
 */
package standin.server;

// Stand-in for the FX demo game server the app talks to (form-encoded POSTs under api/, pages
// under page/). It runs on localhost only; point the app at it with the system property
// fxdemo.server set to baseUrl() (e.g. http://127.0.0.1:PORT/), which every client appends
// its own path to (api/, news/).

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.LongSupplier;

public final class StandInServer {

    /** The local values of the app's R.string.api_pw, api_finance_key and api_finance_confirmorder_key. */
    public static final String API_PW = "local-api-pw";
    public static final String FINANCE_KEY = "local-finance-key";
    public static final String CONFIRM_KEY = "local-confirmorder-key";

    static final class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private interface Handler {
        Object handle(Map<String, String> f, long now);
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final String baseUrl;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Rates rates;
    private final Members members;
    private final Orders orders;
    private final Content content;
    private final JsonObject data;
    private final Map<String, Integer> counters = new HashMap<>();
    private volatile LongSupplier clock = () -> System.currentTimeMillis() / 1000;

    private StandInServer(int port) throws IOException {
        data = Json.load("content.json").getAsJsonObject();
        JsonObject rules = Json.load("rules.json").getAsJsonObject();
        rates = new Rates(Long.getLong("fxdemo.standin.seed", rules.get("seed").getAsLong()), Json.load("pairs.json").getAsJsonArray());
        members = new Members(API_PW, rules);
        orders = new Orders(rates, members, FINANCE_KEY, CONFIRM_KEY, rules.get("trade_exp").getAsInt());
        content = new Content(data, rates, members);
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.createContext("/news/", this::media);
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        content.base = baseUrl;
    }

    /** Starts on a free localhost port. */
    public static StandInServer start() {
        try {
            return new StandInServer(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
    }

    /** Replaces the clock (epoch seconds), so tests can move time on for rates, lives and limit orders. */
    public void setClock(LongSupplier clock) {
        this.clock = clock;
    }

    public static void main(String[] args) {
        StandInServer s = start();
        System.out.println(s.baseUrl());
        System.out.println("run the app with -Dfxdemo.server=" + s.baseUrl());
    }

    // ---- HTTP ----------------------------------------------------------------------------------

    private static Map<String, String> form(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return into;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.merge(k, v, (a, b) -> a + "," + b);
        }
        return into;
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        String body;
        try {
            // "//" is served as "/", as a web server does (the URI would read "//page/…" as a host)
            String path = ex.getRequestURI().toString().replaceAll("[?#].*", "").replaceAll("//+", "/");
            Map<String, String> f = form(ex.getRequestURI().getRawQuery(), new LinkedHashMap<>());
            form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), f);
            Object result;
            synchronized (this) {
                long now = clock.getAsLong();
                if (path.startsWith("/api/") && routes.containsKey(path.substring(5))) {
                    result = routes.get(path.substring(5)).handle(f, now);
                } else if (path.startsWith("/page/")) {
                    result = page(path.substring(6), f, now);
                    type = "text/html; charset=utf-8";
                } else {
                    throw new HttpError(404, "no such path: " + path);
                }
            }
            body = result instanceof String ? (String) result : GSON.toJson(result == null ? new JsonObject() : result);
        } catch (HttpError e) {
            status = e.status;
            body = GSON.toJson(Json.obj("error", e.getMessage()));
        } catch (RuntimeException e) {
            status = 500;
            body = GSON.toJson(Json.obj("error", String.valueOf(e)));
            e.printStackTrace();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** news/…: the videos' files (each the small clip data/video.mp4); thumbnails and others are not served. */
    private void media(HttpExchange ex) throws IOException {
        byte[] bytes = new byte[0];
        if (ex.getRequestURI().getPath().endsWith(".mp4")) {
            try (java.io.InputStream in = StandInServer.class.getResourceAsStream("data/video.mp4")) {
                bytes = in == null ? java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(
                        System.getProperty("fxdemo.standin.data", "stubs/standin/server/data"), "video.mp4")) : in.readAllBytes();
            }
            ex.getResponseHeaders().set("Content-Type", "video/mp4");
        }
        ex.sendResponseHeaders(bytes.length == 0 ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Members.Member member(Map<String, String> f, long now) {
        Members.Member m = members.check(f.get("member_id"), f.get("access_token"));
        orders.advance(m, now);
        return m;
    }

    private interface MemberHandler {
        Object handle(Members.Member m, Map<String, String> f, long now);
    }

    private void on(String path, MemberHandler h) {
        routes.put(path, (f, now) -> h.handle(member(f, now), f, now));
    }

    // ---- payloads ------------------------------------------------------------------------------

    private JsonObject topColumns(long now) {
        JsonArray sims = new JsonArray(), cols = new JsonArray();
        JsonArray allSims = Json.arr(content.simRanks(now), "list"), allCols = Json.arr(content.columns(now), "list");
        for (int i = 0; i < Math.min(3, allSims.size()); i++) {
            sims.add(allSims.get(i));
        }
        for (int i = 0; i < Math.min(3, allCols.size()); i++) {
            cols.add(allCols.get(i));
        }
        return Json.obj("simrank", sims, "xcols", cols);
    }

    private long bonus() {
        return data.getAsJsonObject("auth").get("daily_bonus").getAsLong();
    }

    /** member/auth: the static part from content.json "auth", the rest from the member's state. */
    private JsonObject authPayload(Members.Member m, long now) {
        JsonObject a = data.getAsJsonObject("auth").deepCopy();
        for (com.google.gson.JsonElement v : Json.arr(a, "studyvid")) { // the study videos' files come from news/ here
            v.getAsJsonObject().addProperty("url", baseUrl + Json.str(v.getAsJsonObject(), "url", ""));
        }
        for (com.google.gson.JsonElement v : Json.arr(a, "xcolbanners")) { // and the column banners' pages come from page/
            v.getAsJsonObject().addProperty("ad_link", baseUrl + Json.str(v.getAsJsonObject(), "ad_link", ""));
        }
        a.remove("daily_bonus");
        JsonObject banners = a.getAsJsonObject("banners");
        for (String k : new java.util.ArrayList<>(banners.keySet())) { // the give-away campaign's icons and pages are served from here
            if (k.matches("campaign_.*_(icon|screen)")) {
                banners.addProperty(k, baseUrl + Json.str(banners, k, ""));
            }
        }
        // the give-away campaign runs from the first of this month (JST) to the end of the next
        java.time.ZonedDateTime month = java.time.Instant.ofEpochSecond(now).atZone(Json.JST).toLocalDate().withDayOfMonth(1).atStartOfDay(Json.JST);
        banners.addProperty("campaign_start_at", Json.date(month.toEpochSecond()));
        banners.addProperty("campaign_end_at", Json.date(month.plusMonths(2).toEpochSecond() - 1));
        JsonObject member = members.json(m, now);
        member.add("missions", members.missions(m, Json.arr(data, "missions")));
        Json.put(a, "member", member);
        Json.put(a, "member_id", String.valueOf(m.id));
        Json.put(a, "access_token", m.token);
        orders.stats(a, m, now);
        Json.put(a, "outcome", members.outcome(m, bonus(), now));
        Json.put(a, "topcolumns", topColumns(now));
        Json.put(a, "mission_campaign", members.campaign(m, data.getAsJsonObject("mission_campaign")));
        Json.put(a, "learning_contents_medals", content.medals(m, "normal"));
        Orders.Request done = orders.finished(m);
        Json.put(a, "filled_order", done != null && done.status == 1 ? orders.json(done, now) : null);
        Json.put(a, "expired_order", done != null && done.status == 2 ? orders.json(done, now) : null);
        long left = Math.max(0, Content.parse(Json.str(a.getAsJsonObject("banners"), "docqa_days", "0"), 0) - (now - m.created) / 86400);
        Json.put(a, "document_qa", Json.obj("daysleft", left, "pstatus", 0));
        Json.put(a, "conversion_qa", Json.obj("bank_id", m.bankId, "daysleft", left, "pstatus", "0".equals(m.bankId) ? 0 : 1));
        JsonArray spread = new JsonArray();
        for (Rates.Pair p : rates.pairs()) {
            spread.add(Json.obj("spread_id", String.valueOf(p.id), "pair", p.code, "spread", rates.fmt(p, p.spread), "created_at", Json.date(now)));
        }
        Json.put(a, "spread", spread);
        java.time.DayOfWeek dow = java.time.Instant.ofEpochSecond(now).atZone(Json.JST).getDayOfWeek();
        Json.put(a, "isHoliday", dow == java.time.DayOfWeek.SATURDAY || dow == java.time.DayOfWeek.SUNDAY ? 1 : 0);
        Json.put(a, "invite_status", m.invitedBy == null ? "0" : "1");
        Json.put(a, "server_time", Json.jst(now, "yyyy-MM-dd'T'HH:mm:ssxxx"));
        return a;
    }

    private JsonObject getPayload(Members.Member m, long now) {
        JsonObject member = members.json(m, now);
        member.add("missions", members.missions(m, Json.arr(data, "missions")));
        JsonObject g = Json.obj("error", null, "member", member, "outcome", members.outcome(m, bonus(), now),
                "topcolumns", topColumns(now), "marketing", Json.arr(data.getAsJsonObject("auth"), "marketing"),
                "marketing_bar", Json.arr(data.getAsJsonObject("auth"), "marketing_bar"), "hasenquete", 0, "enquete", null,
                "event_trophies", null, "conversion_prog", new JsonArray(), "avatar_n", 0);
        orders.stats(g, m, now);
        return g;
    }

    private JsonObject otherPayload(Members.Member other, long now) {
        JsonObject o = members.json(other, now);
        o.addProperty("access_token", "");
        o.addProperty("uuid", "");
        JsonObject r = Json.obj("other", o, "outcome", members.outcome(other, bonus(), now), "avatar_n", 0);
        orders.stats(r, other, now);
        return r;
    }

    private Members.Member other(String id) {
        Members.Member o = members.get(Content.parse(id, -1));
        if (o == null) {
            throw new HttpError(404, "member");
        }
        return o;
    }

    private JsonObject ok() {
        return Json.obj("error", null, "result", "ok");
    }

    private String page(String name, Map<String, String> f, long now) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>");
        if (name.equals("rank") || name.equals("topthree")) {
            html.append("<ol>");
            int n = 0;
            for (Members.Member x : orders.ranking(f.getOrDefault("period", "day"), now)) {
                if (name.equals("topthree") && n++ >= 3) {
                    break;
                }
                html.append("<li").append(String.valueOf(x.id).equals(f.get("member_id")) ? " class=\"me\">" : ">")
                        .append(x.nickname.replace("<", "&lt;")).append(' ')
                        .append(Math.round(orders.sum(x.id, Orders.periodStart(f.getOrDefault("period", "day"), now)))).append("</li>");
            }
            html.append("</ol>");
        } else if (name.equals("umail")) {
            // the mail registration page: its form posts the address back here; the page then tells the app
            Members.Member m = other(f.get("member_id"));
            String email = f.getOrDefault("email", "").trim();
            if (email.matches("[^@\\s<>\"]+@[^@\\s<>\"]+")) {
                m.email = email;
                html.append("<p>").append(email).append("</p><script>android.fromJavascript('finishEmail')</script>");
            } else {
                html.append("<form action=\"umail\"><input type=\"hidden\" name=\"member_id\" value=\"").append(m.id)
                        .append("\"><input type=\"email\" name=\"email\"><button>OK</button></form>");
            }
        } else if (name.equals("giveaway/apply")) {
            // the give-away form's application: the member ID pasted into it must name a member, who applies once
            Members.Member m = members.get(Content.parse(f.get("member_id"), -1));
            if (m == null) {
                html.append("<p>No member has the ID \"").append(f.getOrDefault("member_id", "").replace("<", "&lt;")).append("\".</p><p>")
                        .append(Json.str(data.getAsJsonObject("pages").getAsJsonObject("giveaway"), "body", "")).append("</p>");
            } else {
                html.append("<h1>Gift campaign</h1><p>").append(counters.merge("giveaway:" + m.id, 1, Integer::sum) == 1 ? "Received" : "Already received")
                        .append(": the application of member ").append(m.id).append(" (").append(m.nickname.replace("<", "&lt;")).append(").</p>");
            }
        } else if (name.equals("chatresult")) {
            // the chat consultation's result: shindan_id is the type (ktype) the member's last answer gave
            Members.Member m = other(f.get("member_id"));
            JsonObject r = data.getAsJsonObject("shindan_results").getAsJsonObject(f.getOrDefault("shindan_id", ""));
            if (r == null) {
                throw new HttpError(404, "result " + f.get("shindan_id"));
            }
            html.append("<h1>診断結果</h1><p>").append(m.nickname.replace("<", "&lt;")).append("さんは「")
                    .append(Json.str(r, "title", "")).append("」</p><p>").append(Json.str(r, "body", "")).append("</p>");
        } else {
            String key = name.equals("static") ? f.getOrDefault("p", "") : name;
            JsonObject p = data.getAsJsonObject("pages").getAsJsonObject(key);
            if (p == null) {
                throw new HttpError(404, "page " + key);
            }
            html.append("<h1>").append(Json.str(p, "title", "")).append("</h1><p>").append(Json.str(p, "body", "")).append("</p>");
        }
        return html.append("</body></html>").toString();
    }

    // ---- routes --------------------------------------------------------------------------------

    private void routes() {
        routes.put("member/auth", (f, now) -> {
            Members.Member m = members.authenticate(f.get("password"), f.get("uuid"), f.get("idfa"), f.get("_ver"), now);
            orders.advance(m, now);
            return authPayload(m, now);
        });
        on("member/get", (m, f, now) -> getPayload(m, now));
        on("member/updateprofile", (m, f, now) -> {
            members.updateProfile(m, f);
            return Json.obj("error", null, "member", members.json(m, now));
        });
        on("member/otherprofile", (m, f, now) -> otherPayload(other(f.get("other_id")), now));
        on("member/outcome", (m, f, now) -> {
            JsonObject r = members.dailyBonus(m, bonus(), now);
            Json.put(r, "dailyp", Json.arr(data.getAsJsonObject("auth"), "dailyp"));
            return r;
        });
        on("member/settoken", (m, f, now) -> {
            m.deviceToken = f.get("token");
            return ok();
        });
        on("member/setidfa", (m, f, now) -> {
            m.idfa = f.get("idfa");
            return ok();
        });
        on("member/setLoginStatus", (m, f, now) -> {
            m.loginStatus = f.get("status");
            return Json.obj("res", m.loginStatus);
        });
        on("member/setpushgot", (m, f, now) -> {
            m.seenPushes.add(f.get("pushid"));
            return ok();
        });
        on("member/setmemberpushgot", (m, f, now) -> {
            m.seenPushes.add(f.get("pushid") + ":" + f.get("member"));
            return ok();
        });
        on("member/setMissionStatus", (m, f, now) -> {
            m.readSteps.add(f.get("missionstep_id"));
            return Json.obj("missions", members.missions(m, Json.arr(data, "missions")));
        });
        on("member/missionupdate", (m, f, now) -> {
            m.readSteps.add(f.get("act"));
            return getPayload(m, now);
        });
        on("member/search_keyword", (m, f, now) -> { // the glossary's searches ("search") and opened terms ("detail")
            counters.merge("keyword:" + f.get("mode") + ":" + f.get("keyword"), 1, Integer::sum);
            return ok();
        });
        on("member/sendreviewcomment", (m, f, now) -> {
            System.out.println("stand-in review from " + m.id + " (" + f.get("devicename") + "): " + f.get("message"));
            return ok();
        });
        on("member/setDispMarketingData", (m, f, now) -> {
            counters.merge("marketing:" + f.get("marketing_id") + ":" + f.get("type"), 1, Integer::sum);
            return ok();
        });
        on("member/deleteaccount", (m, f, now) -> {
            members.delete(m);
            return ok();
        });
        on("member/pushcvlink", (m, f, now) -> {
            counters.merge("cvlink:" + f.get("link"), 1, Integer::sum);
            return ok();
        });
        on("member/setfavorite", (m, f, now) -> {
            m.bankId = f.getOrDefault("bank_id", m.bankId);
            return ok();
        });
        on("member/transfercode", (m, f, now) -> getPayload(members.transferCode(m, now), now));
        on("member/transferrequest", (m, f, now) -> getPayload(members.transfer(m, f.get("tfid"), f.get("code"), now), now));
        on("etc/convline", (m, f, now) -> Json.obj("error", null, "result", "OK", "url", Json.str(data.getAsJsonObject("auth"), "line_url", "")));

        on("finance/orderstart", (m, f, now) -> orders.start(m, f, now));
        on("finance/ordersettle", (m, f, now) -> orders.settle(m, f, now));
        on("finance/confirmorder", (m, f, now) -> orders.confirm(m, f, now, data.getAsJsonObject("tips")));
        on("finance/getorder", (m, f, now) -> {
            Orders.Order o = orders.current(m);
            return Json.obj("member", members.json(m, now), "order", o == null ? null : orders.json(o, now),
                    "level_up_info", null, "level_up_default", null);
        });
        on("finance/orderhistory", (m, f, now) -> Json.obj("list", orders.list(m, Long.MIN_VALUE, now)));
        on("finance/otherhistory", (m, f, now) -> Json.obj("list", orders.list(other(f.get("other_id")), Long.MIN_VALUE, now)));
        on("finance/weekorders", (m, f, now) -> Json.obj("orders", orders.list(m, now - Content.parse(f.get("days"), 7) * 86400L, now)));
        on("finance/update_order_stoploss", (m, f, now) -> orders.stoploss(m, f, now));
        on("finance/order_stoploss", (m, f, now) -> orders.byIds(m, f.get("order_ids[]"), now));
        on("finance/startOrequest", (m, f, now) -> orders.startRequest(m, f, now));
        on("finance/orequestDetail", (m, f, now) -> {
            Orders.Request r = orders.request(m, f.get("orequest_id"));
            JsonArray list = new JsonArray();
            if (r != null) {
                list.add(orders.json(r, now));
            }
            return Json.obj("member", members.json(m, now), "orequest", list);
        });
        on("finance/getOrequest", (m, f, now) -> {
            Orders.Request r = orders.pending(m);
            return Json.obj("member", members.json(m, now), "order", r == null ? null : orders.json(r, now));
        });
        on("finance/checkFinishedOrequest", (m, f, now) -> {
            Orders.Request r = orders.checked(m);
            return Json.obj("filled_order", r == null ? null : orders.json(r, now));
        });
        on("finance/confirmOrequest", (m, f, now) -> orders.confirmRequest(m, f.get("order_id"), now, data.getAsJsonObject("tips")));
        on("finance/cancelOrequest", (m, f, now) -> {
            orders.cancel(m);
            return ok();
        });
        on("finance/rate", (m, f, now) -> {
            Rates.Pair p = rates.pair(f.get("from"), f.get("to"));
            int spn = Content.parse(f.get("spn"), 1), plots = Content.parse(f.get("plots"), 60);
            return rates.rate(p, spn, plots, now, content.futureEvents(null, p.code, now - spn * 60L * plots, now));
        });
        on("finance/pairrates", (m, f, now) -> rates.pairRates(now));
        on("finance/widgetrates", (m, f, now) -> rates.widgetRates(now));
        on("finance/snapshot", (m, f, now) -> {
            long at = Json.parseDate(f.getOrDefault("sdate", "") + " " + f.getOrDefault("stime", "") + (f.getOrDefault("stime", "").length() == 5 ? ":00" : ""), now);
            int spn = Content.parse(f.get("spn"), 5), plots = Content.parse(f.get("plots"), 24);
            return rates.snapshot(rates.pair(f.get("from"), f.get("to")), spn, plots, Math.min(at, now) - spn * 60L * (plots / 2));
        });
        on("finance/getnewsevents", (m, f, now) -> content.newsEvents(f.get("cfilter"), f.get("star"), f.get("offset"), f.get("pastoff"), now));
        on("finance/getfutureevents", (m, f, now) -> content.futureEvents(f.get("span"), f.get("pair"), now));
        on("finance/news", (m, f, now) -> content.news(f.get("sword"), f.get("filter"), now));
        on("finance/vids", (m, f, now) -> content.videos(f.get("sword"), f.get("filter"), now));
        on("finance/xcols", (m, f, now) -> content.columns(now));
        on("finance/xcol", (m, f, now) -> content.column(f.get("column_id"), now));
        on("finance/simranks", (m, f, now) -> content.simRanks(now));
        on("finance/setNewsWatchCount", (m, f, now) -> {
            counters.merge("watch:" + f.get("thread_id"), 1, Integer::sum);
            return ok();
        });
        on("finance/globalranking", (m, f, now) -> orders.globalRanking(m, f.get("period"), now));
        on("finance/conversioncount", (m, f, now) -> {
            int n = 0;
            for (Members.Member x : members.all()) {
                n += "0".equals(x.bankId) ? 0 : 1;
            }
            return Json.obj("count", String.valueOf(n));
        });
        on("finance/shindan", (m, f, now) -> Json.obj("list", Json.arr(data, "shindan")));
        on("finance/logchat", (m, f, now) -> {
            counters.merge("logchat:" + m.id, 1, Integer::sum);
            return Json.obj("result", "ok");
        });

        on("game/getgamedata", (m, f, now) -> content.gameData(now));
        on("game/getgameranking", (m, f, now) -> content.gameRankings(m, now));
        on("game/updateMemberProfit", (m, f, now) -> content.gameProfit(m, f.get("profit"), f.get("add"), now));

        on("learningcontents/getLearningList", (m, f, now) -> content.learningList(m));
        on("learningcontents/getLearningData", (m, f, now) -> content.learningData(f.get("learning_contents_menu_id"), f.get("level")));
        on("learningcontents/getPlayHistories", (m, f, now) -> Json.obj("history", content.history(m)));
        on("learningcontents/getTradingdetails", (m, f, now) -> content.tradingDetails(m, f.get("member_learning_contents_id")));
        on("learningcontents/sendResult", (m, f, now) -> content.sendResult(m, f, now));
        on("learningcontents/updateMemberProfit", (m, f, now) -> {
            if ("1".equals(f.get("add"))) {
                m.money += Content.parse(f.get("profit"), 0);
            }
            return Json.obj("member_id", String.valueOf(m.id), "money", String.valueOf(m.money));
        });

        on("mission/update_mission_progress", (m, f, now) -> {
            m.campaignProgress.merge(f.get("mission_campaign_id") + ":" + f.get("mission_id"), Content.parse(f.get("progress"), 0), Math::max);
            return Json.obj("success", true);
        });

        on("friendinvitation/getInvitationCode", (m, f, now) -> Json.obj("error", null, "code", members.inviteCode(m)));
        on("friendinvitation/getInvitationInfo", (m, f, now) -> members.invitationInfo(m, now));
        on("friendinvitation/getSMSCode", (m, f, now) -> members.smsCode(m, f.get("phone_number")));
        on("friendinvitation/setInvitedBy", (m, f, now) -> members.setInvitedBy(m, f.get("code"), now));
        on("friendinvitation/verifyPhoneNumber", (m, f, now) -> members.verifyPhone(m, f.get("sms_code")));
    }

    /** The endpoint paths this server answers under api/. */
    public java.util.Set<String> endpoints() {
        return java.util.Collections.unmodifiableSet(routes.keySet());
    }
}
