/*
 * Binds one member record's JSON keys to private fields through Gson's SerializedName, with plain
 * getters and setters and no logic of its own. MemberUpdateprofileCollecttionDao declares its
 * member field with this type, so Gson builds one when that wrapper is parsed. Most fields are
 * String, so numbers and flags stay as text, while device_token, env and push_sent_at are Object
 * and take whatever JSON shape arrives. Absent keys leave fields null and unknown keys are
 * skipped.
 */
package jp.co.belvarix.fxdemo.data.dao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Shares most keys with MemberOtherprofileOtherDao but has no common parent with it, so a key
 * added to one is not seen by the other; this class adds age, gender, lbonus_enable,
 * push_enable_alert and push_enable_stoploss and lacks conv_pair2, maxlots and trophies.
 */
public class MemberUpdateprofileMemberDao {
    /**
     * Each SerializedName key must match the incoming name exactly; the Java field name is free to differ.
     */
    @Expose
    @SerializedName("access_token")
    private String accessToken;
    /**
     * Held as text even when the JSON sends a number, so 30 becomes "30"; comparing ages needs a
     * parse, and a missing key gives null, which Integer.parseInt rejects with
     * NumberFormatException.
     */
    @Expose
    @SerializedName("age")
    private String age;
    @Expose
    @SerializedName("bank_id")
    private String bankId;
    @Expose
    @SerializedName("cert_status")
    private String certStatus;
    @Expose
    @SerializedName("charge")
    private String charge;
    @Expose
    @SerializedName("chargesecs")
    private String chargesecs;
    /**
     * conv_b1 to conv_b3 bind one key each; Gson does not collect them into a list, so a further
     * numbered key needs its own field.
     */
    @Expose
    @SerializedName("conv_b1")
    private String convB1;
    @Expose
    @SerializedName("conv_b2")
    private String convB2;
    @Expose
    @SerializedName("conv_b3")
    private String convB3;
    @Expose
    @SerializedName("conv_chat")
    private String convChat;
    @Expose
    @SerializedName("conv_life")
    private String convLife;
    @Expose
    @SerializedName("conv_pair")
    private String convPair;
    @Expose
    @SerializedName("create_app_ver")
    private String createAppVer;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    /**
     * Typed Object, so a JSON string arrives as String, null as null and a number as Double;
     * readers must check the runtime type, since toString on a Double gives text such as "1.0E10"
     * rather than the digits sent.
     */
    @Expose
    @SerializedName("device_token")
    private Object deviceToken;
    @Expose
    @SerializedName("email")
    private String email;
    /**
     * A nested JSON object here comes back as a Gson LinkedTreeMap, which keeps its keys in input
     * order.
     */
    @Expose
    @SerializedName("env")
    private Object env;
    @Expose
    @SerializedName("exp")
    private String exp;
    @Expose
    @SerializedName("fxhist")
    private String fxhist;
    /**
     * Stored as raw text; no set of allowed values is enforced here, so any string Gson reads is
     * kept.
     */
    @Expose
    @SerializedName("gender")
    private String gender;
    @Expose
    @SerializedName("idfa")
    private String idfa;
    @Expose
    @SerializedName("imgurl")
    private String imgurl;
    @Expose
    @SerializedName("intro")
    private String intro;
    @Expose
    @SerializedName("invite_status")
    private String inviteStatus;
    @Expose
    @SerializedName("ip_address")
    private String ipAddress;
    @Expose
    @SerializedName("kaisetupair")
    private String kaisetupair;
    @Expose
    @SerializedName("key")
    private String key;
    /**
     * Like the other enable keys it is stored as text, so a JSON true arrives as "true" and a JSON
     * 1 as "1", and the two do not compare equal with equals.
     */
    @Expose
    @SerializedName("lbonus_enable")
    private String lbonusEnable;
    @Expose
    @SerializedName("level")
    private String level;
    @Expose
    @SerializedName("leverage")
    private String leverage;
    /**
     * life and maxlife are stored independently; nothing here keeps one within the other, so any
     * bound is checked by the reader.
     */
    @Expose
    @SerializedName("life")
    private String life;
    @Expose
    @SerializedName("logined_at")
    private String loginedAt;
    @Expose
    @SerializedName("maxlife")
    private String maxlife;
    /**
     * Compared as text, so use equals; a JSON number 12 arrives as "12".
     */
    @Expose
    @SerializedName("member_id")
    private String memberId;
    @Expose
    @SerializedName("member_status")
    private String memberStatus;
    @Expose
    @SerializedName("money")
    private String money;
    @Expose
    @SerializedName("nickname")
    private String nickname;
    @Expose
    @SerializedName("now_app_ver")
    private String nowAppVer;
    @Expose
    @SerializedName("occupation")
    private String occupation;
    @Expose
    @SerializedName("os")
    private String os;
    @Expose
    @SerializedName("playTimes")
    private String playTimes;
    @Expose
    @SerializedName("push_enable")
    private String pushEnable;
    /**
     * push_enable_alert and push_enable_stoploss are separate keys from push_enable; each is bound
     * and stored on its own, with no field combining them.
     */
    @Expose
    @SerializedName("push_enable_alert")
    private String pushEnableAlert;
    @Expose
    @SerializedName("push_enable_stoploss")
    private String pushEnableStoploss;
    @Expose
    @SerializedName("push_enable_trade")
    private String pushEnableTrade;
    @Expose
    @SerializedName("push_lastid")
    private String pushLastid;
    /**
     * Object here while MemberOtherprofileOtherDao types the same key as String, so moving a value
     * between the two needs a cast or toString, and a non-string value does not fit that class's
     * String field.
     */
    @Expose
    @SerializedName("push_sent_at")
    private Object pushSentAt;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("twitter_id")
    private String twitterId;
    @Expose
    @SerializedName("usepair")
    private String usepair;
    @Expose
    @SerializedName("uuid")
    private String uuid;

    /**
     * Getters return the stored reference as is, or null when the key was absent; none supplies a
     * default.
     */
    public String getAccessToken() {
        return accessToken;
    }

    public String getAge() {
        return age;
    }

    public String getBankId() {
        return bankId;
    }

    public String getCertStatus() {
        return certStatus;
    }

    public String getCharge() {
        return charge;
    }

    public String getChargesecs() {
        return chargesecs;
    }

    public String getConvB1() {
        return convB1;
    }

    public String getConvB2() {
        return convB2;
    }

    public String getConvB3() {
        return convB3;
    }

    public String getConvChat() {
        return convChat;
    }

    public String getConvLife() {
        return convLife;
    }

    public String getConvPair() {
        return convPair;
    }

    public String getCreateAppVer() {
        return createAppVer;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * The result's class follows the JSON value, so check it with instanceof before casting or a
     * ClassCastException is thrown.
     */
    public Object getDeviceToken() {
        return deviceToken;
    }

    public String getEmail() {
        return email;
    }

    public Object getEnv() {
        return env;
    }

    public String getExp() {
        return exp;
    }

    public String getFxhist() {
        return fxhist;
    }

    public String getGender() {
        return gender;
    }

    public String getIdfa() {
        return idfa;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getIntro() {
        return intro;
    }

    public String getInviteStatus() {
        return inviteStatus;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getKaisetupair() {
        return kaisetupair;
    }

    public String getKey() {
        return key;
    }

    public String getLbonusEnable() {
        return lbonusEnable;
    }

    public String getLevel() {
        return level;
    }

    public String getLeverage() {
        return leverage;
    }

    public String getLife() {
        return life;
    }

    public String getLoginedAt() {
        return loginedAt;
    }

    public String getMaxlife() {
        return maxlife;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemberStatus() {
        return memberStatus;
    }

    public String getMoney() {
        return money;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNowAppVer() {
        return nowAppVer;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getOs() {
        return os;
    }

    public String getPlayTimes() {
        return playTimes;
    }

    public String getPushEnable() {
        return pushEnable;
    }

    public String getPushEnableAlert() {
        return pushEnableAlert;
    }

    public String getPushEnableStoploss() {
        return pushEnableStoploss;
    }

    public String getPushEnableTrade() {
        return pushEnableTrade;
    }

    public String getPushLastid() {
        return pushLastid;
    }

    public Object getPushSentAt() {
        return pushSentAt;
    }

    public String getTitle() {
        return title;
    }

    public String getTwitterId() {
        return twitterId;
    }

    public String getUsepair() {
        return usepair;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Setters store the argument without checks; a null field is omitted when Gson writes this
     * object unless serializeNulls is enabled.
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setCertStatus(String certStatus) {
        this.certStatus = certStatus;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public void setChargesecs(String chargesecs) {
        this.chargesecs = chargesecs;
    }

    public void setConvB1(String convB1) {
        this.convB1 = convB1;
    }

    public void setConvB2(String convB2) {
        this.convB2 = convB2;
    }

    public void setConvB3(String convB3) {
        this.convB3 = convB3;
    }

    public void setConvChat(String convChat) {
        this.convChat = convChat;
    }

    public void setConvLife(String convLife) {
        this.convLife = convLife;
    }

    public void setConvPair(String convPair) {
        this.convPair = convPair;
    }

    public void setCreateAppVer(String createAppVer) {
        this.createAppVer = createAppVer;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Takes any Object; when written, Gson serializes it by its runtime class, so a Map becomes a
     * JSON object.
     */
    public void setDeviceToken(Object deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnv(Object env) {
        this.env = env;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public void setFxhist(String fxhist) {
        this.fxhist = fxhist;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIdfa(String idfa) {
        this.idfa = idfa;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setInviteStatus(String inviteStatus) {
        this.inviteStatus = inviteStatus;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setKaisetupair(String kaisetupair) {
        this.kaisetupair = kaisetupair;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLbonusEnable(String lbonusEnable) {
        this.lbonusEnable = lbonusEnable;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLeverage(String leverage) {
        this.leverage = leverage;
    }

    public void setLife(String life) {
        this.life = life;
    }

    public void setLoginedAt(String loginedAt) {
        this.loginedAt = loginedAt;
    }

    public void setMaxlife(String maxlife) {
        this.maxlife = maxlife;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberStatus(String memberStatus) {
        this.memberStatus = memberStatus;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNowAppVer(String nowAppVer) {
        this.nowAppVer = nowAppVer;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setPlayTimes(String playTimes) {
        this.playTimes = playTimes;
    }

    public void setPushEnable(String pushEnable) {
        this.pushEnable = pushEnable;
    }

    public void setPushEnableAlert(String pushEnableAlert) {
        this.pushEnableAlert = pushEnableAlert;
    }

    public void setPushEnableStoploss(String pushEnableStoploss) {
        this.pushEnableStoploss = pushEnableStoploss;
    }

    public void setPushEnableTrade(String pushEnableTrade) {
        this.pushEnableTrade = pushEnableTrade;
    }

    public void setPushLastid(String pushLastid) {
        this.pushLastid = pushLastid;
    }

    /**
     * Any Object is accepted here, unlike the String-typed setter for the same key in
     * MemberOtherprofileOtherDao.
     */
    public void setPushSentAt(Object pushSentAt) {
        this.pushSentAt = pushSentAt;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTwitterId(String twitterId) {
        this.twitterId = twitterId;
    }

    public void setUsepair(String usepair) {
        this.usepair = usepair;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
