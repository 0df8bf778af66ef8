/*
 * Keeps members in memory only, in two concurrent maps: one keyed by numeric id and one by device
 * uuid. The synchronized methods authenticate, delete and transfer keep those two maps in step.
 * The check method matches member_id to the current access_token and throws 403 otherwise. Every
 * authenticate draws a new token, so the previous one stops passing check. Lives refill lazily:
 * json calls recharge, which adds one life per whole lifeRecoverSecs elapsed since chargeStart.
 * Level, title and trading limits come from the last row of the rules' levels array whose exp the
 * member has reached, so that array is read as ascending by exp.
 */
package standin.server;

// Stand-in for the game server's member store: members made at member/auth, their lives,
// money, levels, profile fields, missions and friend invitations.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class Members {

    static final class Member {
        final int id;
        String uuid;
        final long created;
        String token, createVer, nowVer, idfa = "-", deviceToken, loginStatus = "logout";
        String nickname = "", gender = "0", age = "0", occupation = "0", bankId = "0", intro = "", imgurl = "";
        String lbonus = "1", push = "1", pushTrade = "1", pushStoploss = "1", pushAlert = "1";
        long money;
        int life, exp, playTimes, trophies;
        long chargeStart;
        long lastBonusDay = Long.MIN_VALUE;
        final Map<String, Integer> campaignProgress = new HashMap<>();
        final Set<String> readSteps = new HashSet<>();
        final Set<String> seenPushes = new HashSet<>();
        // friend invitation
        String inviteCode, phone, smsCode, invitedAt, email = "";
        // account transfer
        String transferCode;
        long transferUntil;
        Integer invitedBy;
        boolean phoneOk;

        Member(int id, String uuid, long now) {
            this.id = id;
            this.uuid = uuid;
            this.created = now;
        }
    }

    final long startMoney;
    final int maxLife, lifeRecoverSecs;
    private final String password;
    private final JsonArray levels;
    private final Map<Integer, Member> byId = new ConcurrentHashMap<>();
    private final Map<String, Member> byUuid = new ConcurrentHashMap<>();
    private int nextId = 1001;

    Members(String password, JsonObject rules) {
        this.password = password;
        this.startMoney = rules.get("start_money").getAsLong();
        this.maxLife = rules.get("max_life").getAsInt();
        this.lifeRecoverSecs = rules.get("life_recover_secs").getAsInt();
        this.levels = rules.getAsJsonArray("levels");
    }

    Iterable<Member> all() {
        return byId.values();
    }

    Member get(int id) {
        return byId.get(id);
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            String hex = new BigInteger(1, d).toString(16);
            while (hex.length() < 32) {
                hex = "0" + hex;
            }
            return hex;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** member/auth: checks the shared password, then makes a member for a new uuid or logs the known one in again. */
    synchronized Member authenticate(String pass, String uuid, String idfa, String ver, long now) {
        if (pass == null || !pass.equals(password)) {
            throw new StandInServer.HttpError(403, "password");
        }
        String key = uuid == null || uuid.isEmpty() ? "anon-" + nextId : uuid;
        Member m = byUuid.get(key);
        if (m == null) {
            m = new Member(nextId++, key, now);
            m.money = startMoney;
            m.life = maxLife;
            // experience a new member starts with (system property, as fxdemo.standin.seed); 0 unless set
            m.exp = Integer.getInteger("fxdemo.standin.exp", 0);
            m.chargeStart = now;
            m.createVer = ver;
            m.nickname = "FXトレーダー" + m.id;
            byId.put(m.id, m);
            byUuid.put(key, m);
        }
        m.token = md5(m.id + ":" + key + ":" + now + ":" + System.nanoTime());
        m.nowVer = ver;
        if (idfa != null) {
            m.idfa = idfa;
        }
        return m;
    }

    /** member/deleteaccount: the device's next member/auth makes a new member. */
    synchronized void delete(Member m) {
        byId.remove(m.id);
        byUuid.remove(m.uuid, m);
        m.token = null;
    }

    /** The member named by member_id whose access_token matches. */
    Member check(String memberId, String token) {
        Member m;
        try {
            m = byId.get(Integer.parseInt(memberId == null ? "" : memberId.trim()));
        } catch (NumberFormatException e) {
            m = null;
        }
        if (m == null || token == null || !token.equals(m.token)) {
            throw new StandInServer.HttpError(403, "auth");
        }
        return m;
    }

    /** Adds the lives recovered since the charge started; a full stock stops the clock. */
    void recharge(Member m, long now) {
        if (m.life >= maxLife) {
            m.chargeStart = now;
            return;
        }
        long gained = (now - m.chargeStart) / lifeRecoverSecs;
        if (gained > 0) {
            m.life = (int) Math.min(maxLife, m.life + gained);
            m.chargeStart = m.life >= maxLife ? now : m.chargeStart + gained * lifeRecoverSecs;
        }
    }

    JsonObject levelRow(Member m) {
        JsonObject row = levels.get(0).getAsJsonObject();
        for (JsonElement e : levels) {
            if (m.exp >= e.getAsJsonObject().get("exp").getAsInt()) {
                row = e.getAsJsonObject();
            }
        }
        return row;
    }

    int level(Member m) {
        return levelRow(m).get("level").getAsInt();
    }

    int expStart(Member m) {
        return levelRow(m).get("exp").getAsInt();
    }

    int expNext(Member m) {
        int lv = level(m);
        for (JsonElement e : levels) {
            if (e.getAsJsonObject().get("level").getAsInt() == lv + 1) {
                return e.getAsJsonObject().get("exp").getAsInt();
            }
        }
        return expStart(m);
    }

    /** The member record with every key any member DTO reads. */
    JsonObject json(Member m, long now) {
        recharge(m, now);
        JsonObject lv = levelRow(m);
        return Json.obj(
                "member_id", String.valueOf(m.id), "access_token", m.token, "access_token_prev", "",
                "uuid", m.uuid, "idfa", m.idfa, "device_token", m.deviceToken, "env", null, "os", "a",
                "email", m.email, "twitter_id", "", "ip_address", "127.0.0.1", "key", "",
                "nickname", m.nickname, "gender", m.gender, "age", m.age, "occupation", m.occupation,
                "bank_id", m.bankId, "intro", m.intro, "imgurl", m.imgurl, "fxhist", "0",
                "money", String.valueOf(m.money), "life", String.valueOf(m.life), "maxlife", String.valueOf(maxLife),
                "charge", String.valueOf(m.chargeStart), "chargesecs", String.valueOf(now - m.chargeStart),
                "exp", String.valueOf(m.exp), "level", lv.get("level").getAsString(), "title", Json.str(lv, "title", ""),
                "leverage", lv.get("leverage").getAsString(), "maxlots", lv.get("maxlots").getAsString(),
                "maxtime", lv.get("maxtime").getAsString(), "chtime", lv.get("chtime").getAsString(),
                "usepair", lv.get("usepair").getAsString(), "kaisetupair", "0",
                "playTimes", String.valueOf(m.playTimes), "trophies", String.valueOf(m.trophies),
                "lbonus_enable", m.lbonus, "push_enable", m.push, "push_enable_trade", m.pushTrade,
                "push_enable_stoploss", m.pushStoploss, "push_enable_alert", m.pushAlert,
                "push_lastid", "0", "push_sent_at", null, "push_order_n", "0",
                "conv_b1", "0", "conv_b2", "0", "conv_b3", "0", "conv_chat", "0", "conv_chat_left", "0",
                "conv_chat_status", "0", "conv_chat_msgid", "0", "conv_chat_msgid2", "0", "conv_chat_date", "",
                "conv_chat_push_date", "", "conv_life", "0", "conv_pair", "0", "conv_pair2", "0", "conv_pair3", "0",
                "cvlink_suggest", "0", "cvlink_sent_at", "", "cvlinkpush", "0", "cvlinktime", "0", "cvlinkurl", "",
                "cert_status", "0", "member_status", "1", "invite_status", m.invitedBy == null ? "0" : "1",
                "ranking_ab", "0", "advisoropen", "0", "email_send_mode", "0", "progress", "0",
                "hasnoconvqa", 0, "noconvqa", null, "hasenquete", 0, "enquete", null, "unlocked_icons", new JsonArray(),
                "transfer_code", m.transferCode == null ? "" : m.transferCode,
                "transfer_until", m.transferCode == null ? "" : Json.date(m.transferUntil),
                "create_app_ver", m.createVer, "now_app_ver", m.nowVer,
                "created_at", Json.date(m.created), "logined_at", Json.date(now), "logined_ts", String.valueOf(now));
    }

    /** member/updateprofile: writes whichever one profile field the request carries. */
    void updateProfile(Member m, Map<String, String> f) {
        for (Map.Entry<String, String> e : f.entrySet()) {
            String v = e.getValue();
            switch (e.getKey()) {
                case "nickname": m.nickname = v; break;
                case "gender": m.gender = v; break;
                case "age": m.age = v; break;
                case "occupation": m.occupation = v; break;
                case "bank_id": m.bankId = v; break;
                case "intro": m.intro = v; break;
                case "imgurl": m.imgurl = v; break;
                case "lbonus_enable": m.lbonus = v; break;
                case "push_enable": m.push = v; break;
                case "push_enable_trade": m.pushTrade = v; break;
                case "push_enable_stoploss": m.pushStoploss = v; break;
                case "push_enable_alert": m.pushAlert = v; break;
                default: break;
            }
        }
    }

    /** member/outcome: the daily bonus once per Tokyo day, amount from the rules by level. */
    JsonObject dailyBonus(Member m, long bonus, long now) {
        long day = Rates.dayStart(now);
        boolean given = m.lastBonusDay != day;
        if (given) {
            m.lastBonusDay = day;
            m.money += bonus;
        }
        return Json.obj("error", given ? null : "already", "bonus", given ? bonus : 0, "member", json(m, now));
    }

    JsonObject outcome(Member m, long bonus, long now) {
        int invited = 0;
        for (Member o : byId.values()) {
            if (o.invitedBy != null && o.invitedBy == m.id) {
                invited++;
            }
        }
        return Json.obj("daily", m.lastBonusDay == Rates.dayStart(now) ? "1" : "0",
                "invite_from", String.valueOf(invited), "invite_to", m.invitedBy == null ? "0" : "1");
    }

    // ---- account transfer ----------------------------------------------------------------------

    /** member/transfercode: a code, valid for a day, that moves this member to another device. */
    Member transferCode(Member m, long now) {
        m.transferCode = md5("transfer:" + m.id + ":" + now + ":" + System.nanoTime()).substring(0, 10);
        m.transferUntil = now + 86400;
        return m;
    }

    /** member/transferrequest: the member tfid with a live code takes over the asking device. */
    synchronized Member transfer(Member device, String tfid, String code, long now) {
        Member target;
        try {
            target = byId.get(Integer.parseInt(tfid == null ? "" : tfid.trim()));
        } catch (NumberFormatException e) {
            target = null;
        }
        if (target == null || target == device || target.transferCode == null || !target.transferCode.equals(code)
                || now > target.transferUntil) {
            throw new StandInServer.HttpError(404, "transfer");
        }
        byUuid.remove(target.uuid);
        target.uuid = device.uuid;
        byUuid.put(device.uuid, target);
        target.transferCode = null;
        target.token = device.token;
        device.token = null;
        return target;
    }

    // ---- friend invitation -------------------------------------------------------------------

    String inviteCode(Member m) {
        if (m.inviteCode == null) {
            m.inviteCode = md5("invite:" + m.id).substring(0, 8).toUpperCase();
        }
        return m.inviteCode;
    }

    JsonObject invitationInfo(Member m, long now) {
        JsonArray users = new JsonArray();
        for (Member o : byId.values()) {
            if (o.invitedBy != null && o.invitedBy == m.id) {
                users.add(Json.obj("member_id", String.valueOf(o.id), "nickname", o.nickname,
                        "invited_by_at", o.invitedAt, "phone_number_ok", o.phoneOk));
            }
        }
        Member inviter = m.invitedBy == null ? null : byId.get(m.invitedBy);
        boolean winner = m.phoneOk && (inviter != null || users.size() > 0);
        return Json.obj("error", null, "friend_invitation_id", String.valueOf(m.id), "member_id", String.valueOf(m.id),
                "invitation_code", inviteCode(m), "invited_by", inviter == null ? null : String.valueOf(inviter.id),
                "invited_by_code", inviter == null ? null : inviteCode(inviter), "invited_by_at", m.invitedAt,
                "phone_number_ok", m.phoneOk, "is_winner", winner, "is_winner_at", winner ? Json.date(now) : null,
                "created_at", Json.date(m.created), "updated_at", Json.date(now), "invited_users", users);
    }

    JsonObject setInvitedBy(Member m, String code, long now) {
        if (m.invitedBy != null) {
            return Json.obj("error", "already invited", "result", null);
        }
        for (Member o : byId.values()) {
            if (o != m && code != null && code.equalsIgnoreCase(inviteCode(o))) {
                m.invitedBy = o.id;
                m.invitedAt = Json.date(now);
                return Json.obj("error", null, "result", "ok");
            }
        }
        return Json.obj("error", "unknown code", "result", null);
    }

    /** friendinvitation/getSMSCode: no SMS leaves this machine, so the code goes to the server log. */
    JsonObject smsCode(Member m, String phone) {
        if (phone == null || !phone.replaceAll("[^0-9]", "").matches("0[0-9]{9,10}")) {
            return Json.obj("error", "FAILED_TO_CREATE_SMS_CODE", "result", null);
        }
        m.phone = phone;
        m.smsCode = String.valueOf(100000 + Math.floorMod(md5(m.id + ":" + phone + ":" + System.nanoTime()).hashCode(), 900000));
        System.out.println("stand-in SMS to " + phone + ": " + m.smsCode);
        return Json.obj("error", null, "result", "sent");
    }

    JsonObject verifyPhone(Member m, String code) {
        if (m.smsCode == null || !m.smsCode.equals(code)) {
            return Json.obj("error", "INVALID_SMS_CODE", "result", null);
        }
        m.phoneOk = true;
        m.smsCode = null;
        return Json.obj("error", null, "result", "ok");
    }

    // ---- missions ------------------------------------------------------------------------------

    /** Mission list from data/missions.json with this member's read steps and progress. */
    JsonArray missions(Member m, JsonArray data) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data) {
            JsonObject mission = e.getAsJsonObject().deepCopy();
            mission.addProperty("member_id", String.valueOf(m.id));
            mission.addProperty("bank_id", m.bankId);
            int current = 0;
            for (int s = 1; s <= 4; s++) {
                int read = 0;
                JsonArray steps = Json.arr(mission, "step" + s);
                for (JsonElement st : steps) {
                    JsonObject step = st.getAsJsonObject();
                    boolean isRead = m.readSteps.contains(Json.str(step, "missionstep_id", ""));
                    step.addProperty("read", isRead ? 1 : 0);
                    read += isRead ? 1 : 0;
                }
                mission.addProperty("progress" + s, String.valueOf(read));
                if (current == 0 && read < steps.size()) {
                    current = s;
                }
            }
            mission.addProperty("current_mission", String.valueOf(current == 0 ? 4 : current));
            out.add(mission);
        }
        return out;
    }

    /** Mission campaign from data with this member's progress per mission. */
    JsonObject campaign(Member m, JsonObject data) {
        if (data == null) {
            return null;
        }
        JsonObject c = data.deepCopy();
        List<JsonObject> ms = new ArrayList<>();
        // the mission ids the campaign holds (system property, as fxdemo.standin.exp, e.g. "2"); all unless set
        List<String> held = java.util.Arrays.asList(System.getProperty("fxdemo.standin.campaign", "").split(","));
        JsonArray kept = new JsonArray();
        for (JsonElement e : Json.arr(c, "missions")) {
            if (held.contains("") || held.contains(Json.str(e.getAsJsonObject(), "mission_id", ""))) {
                kept.add(e);
                ms.add(e.getAsJsonObject());
            }
        }
        c.add("missions", kept);
        boolean all = !ms.isEmpty();
        for (JsonObject mission : ms) {
            String key = Json.str(c, "mission_campaign_id", "") + ":" + Json.str(mission, "mission_id", "");
            int progress = m.campaignProgress.getOrDefault(key, 0);
            mission.addProperty("progress", progress);
            all &= progress >= 100; // the app sends each mission's progress in percent
        }
        c.addProperty("is_winner", all);
        return c;
    }
}
