/*
 * Carries one member record from a JSON payload as plain fields that Gson fills by reflection,
 * keyed by each @SerializedName string rather than by the Java field name. Most values stay as
 * String whatever their JSON type. A few are int or Integer, three are untyped Object, and two
 * nest further types: a list of Mission and a MemberNoconvqaDao. The getter and setter pairs only
 * read and replace the stored references, with no parsing, validation, copying or defaults, so
 * conversions and null checks fall to the caller. No call order is required, and a fresh instance
 * holds null in every reference field and 0 in each int field.
 */
package jp.co.belvarix.fxdemo.data.dao;

import java.util.List;

import jp.co.belvarix.fxdemo.data.dao.common.Mission;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Has only the implicit no-argument constructor, which Gson calls before writing the fields
 * directly, so the setters play no part in deserialization. When serialized back with default Gson
 * settings, null fields are left out of the output, but the int fields always appear, as 0 if
 * never set.
 */
public class MemberAuthMemberItemDao {

    @Expose
    @SerializedName("access_token")
    private String accessToken;
    /**
     * This and the other String fields are kept as text even when the JSON holds a number. Gson's
     * string reading accepts numbers and keeps their literal text, so 25 becomes "25" and 25.0
     * becomes "25.0", and a JSON boolean becomes "true" or "false". Callers parse before doing
     * arithmetic.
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
    @Expose
    @SerializedName("chtime")
    private String chtime;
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
    @SerializedName("conv_chat_left")
    private String convChatLeft;
    @Expose
    @SerializedName("conv_chat_msgid")
    private String convChatMsgId;
    @Expose
    @SerializedName("conv_chat_msgid2")
    private String convChatMsgId2;
    @Expose
    @SerializedName("conv_chat_status")
    private String convChatStatus;
    @Expose
    @SerializedName("conv_life")
    private String convLife;
    @Expose
    @SerializedName("conv_pair")
    private String convPair;
    @Expose
    @SerializedName("conv_pair2")
    private String convPair2;
    @Expose
    @SerializedName("create_app_ver")
    private String createAppVer;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("cvlink_suggest")
    private String cvlinkSuggest;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON value. A string stays a
     * String, a number becomes a Double (5 turns into 5.0), an array becomes a list and an object
     * becomes a map. JSON null or a missing key leaves null, so readers check the runtime type
     * before casting.
     */
    @Expose
    @SerializedName("device_token")
    private Object deviceToken;
    @Expose
    @SerializedName("email")
    private String email;
    /**
     * Untyped like the device token field, so the same runtime-type checks apply.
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
    @Expose
    @SerializedName("gender")
    private String gender;
    /**
     * A primitive, so an absent key leaves 0, which cannot be told apart from an explicit 0. A
     * quoted "1" still parses, while a fractional value such as 1.5 makes deserialization fail.
     */
    @Expose
    @SerializedName("hasnoconvqa")
    private int hasnoconvqa;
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
     * Boxed, unlike the int fields, so an absent key or JSON null leaves null here, and assigning
     * it to an int without a check throws NullPointerException.
     */
    @Expose
    @SerializedName("life")
    private Integer life;
    @Expose
    @SerializedName("logined_at")
    private String loginedAt;
    @Expose
    @SerializedName("maxlots")
    private String maxLots;
    @Expose
    @SerializedName("maxtime")
    private String maxTime;
    @Expose
    @SerializedName("maxlife")
    private String maxlife;
    @Expose
    @SerializedName("member_id")
    private String memberId;
    @Expose
    @SerializedName("member_status")
    private String memberStatus;
    /**
     * Each JSON array element is built as a Mission. A missing key leaves null rather than an
     * empty list, while an empty JSON array gives an empty list.
     */
    @Expose
    @SerializedName("missions")
    private List<Mission> missions;
    /**
     * Stored as text, so a JSON number such as 1000.5 is held as "1000.5". Comparing two such
     * strings orders them by characters, not value, so "9" sorts after "10".
     */
    @Expose
    @SerializedName("money")
    private String money;
    @Expose
    @SerializedName("nickname")
    private String nickname;
    /**
     * A nested JSON object read into its own type, and null when the key is absent or null.
     */
    @Expose
    @SerializedName("noconvqa")
    private MemberNoconvqaDao noconvqa;
    @Expose
    @SerializedName("now_app_ver")
    private String nowAppVer;
    @Expose
    @SerializedName("occupation")
    private String occupation;
    @Expose
    @SerializedName("os")
    private String os;
    /**
     * The JSON key here is camelCase, unlike the snake_case keys around it, and it must be matched
     * exactly.
     */
    @Expose
    @SerializedName("playTimes")
    private String playTimes;
    @Expose
    @SerializedName("push_enable")
    private String pushEnable;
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
     * Another untyped value, following the same runtime-type rules as the device token field.
     */
    @Expose
    @SerializedName("push_sent_at")
    private Object pushSentAt;
    @Expose
    @SerializedName("ranking_ab")
    private String rankingAb;
    @Expose
    @SerializedName("title")
    private String title;
    /**
     * A primitive like hasnoconvqa, so it reads 0 both when the key is absent and when the payload
     * says 0.
     */
    @Expose
    @SerializedName("trophies")
    private int trophies;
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
     * Each getter returns the stored reference as is, and each setter replaces it without checks,
     * so a null written by Gson or a caller is passed straight through.
     */
    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Returns the raw text, such as "25", or null.
     */
    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getCertStatus() {
        return certStatus;
    }

    public void setCertStatus(String certStatus) {
        this.certStatus = certStatus;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public String getChargesecs() {
        return chargesecs;
    }

    public void setChargesecs(String chargesecs) {
        this.chargesecs = chargesecs;
    }

    public String getChtime() {
        return chtime;
    }

    public void setChtime(String chtime) {
        this.chtime = chtime;
    }

    public String getConvB1() {
        return convB1;
    }

    public void setConvB1(String convB1) {
        this.convB1 = convB1;
    }

    public String getConvB2() {
        return convB2;
    }

    public void setConvB2(String convB2) {
        this.convB2 = convB2;
    }

    public String getConvB3() {
        return convB3;
    }

    public void setConvB3(String convB3) {
        this.convB3 = convB3;
    }

    public String getConvChat() {
        return convChat;
    }

    public void setConvChat(String convChat) {
        this.convChat = convChat;
    }

    public String getConvChatLeft() {
        return convChatLeft;
    }

    public void setConvChatLeft(String convChatLeft) {
        this.convChatLeft = convChatLeft;
    }

    public String getConvChatMsgId() {
        return convChatMsgId;
    }

    public void setConvChatMsgId(String convChatMsgId) {
        this.convChatMsgId = convChatMsgId;
    }

    public String getConvChatMsgId2() {
        return convChatMsgId2;
    }

    public void setConvChatMsgId2(String convChatMsgId2) {
        this.convChatMsgId2 = convChatMsgId2;
    }

    public String getConvChatStatus() {
        return convChatStatus;
    }

    public void setConvChatStatus(String convChatStatus) {
        this.convChatStatus = convChatStatus;
    }

    public String getConvLife() {
        return convLife;
    }

    public void setConvLife(String convLife) {
        this.convLife = convLife;
    }

    public String getConvPair() {
        return convPair;
    }

    public void setConvPair(String convPair) {
        this.convPair = convPair;
    }

    public String getConvPair2() {
        return convPair2;
    }

    public void setConvPair2(String convPair2) {
        this.convPair2 = convPair2;
    }

    public String getCreateAppVer() {
        return createAppVer;
    }

    public void setCreateAppVer(String createAppVer) {
        this.createAppVer = createAppVer;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCvlinkSuggest() {
        return cvlinkSuggest;
    }

    public void setCvlinkSuggest(String cvlinkSuggest) {
        this.cvlinkSuggest = cvlinkSuggest;
    }

    /**
     * Returns whatever runtime type Gson chose for the value, or null.
     */
    public Object getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(Object deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Object getEnv() {
        return env;
    }

    public void setEnv(Object env) {
        this.env = env;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getFxhist() {
        return fxhist;
    }

    public void setFxhist(String fxhist) {
        this.fxhist = fxhist;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Returns 0 for an absent key as well as for an explicit 0.
     */
    public int getHasnoconvqa() {
        return hasnoconvqa;
    }

    public void setHasnoconvqa(int hasnoconvqa) {
        this.hasnoconvqa = hasnoconvqa;
    }

    public String getIdfa() {
        return idfa;
    }

    public void setIdfa(String idfa) {
        this.idfa = idfa;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getInviteStatus() {
        return inviteStatus;
    }

    public void setInviteStatus(String inviteStatus) {
        this.inviteStatus = inviteStatus;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getKaisetupair() {
        return kaisetupair;
    }

    public void setKaisetupair(String kaisetupair) {
        this.kaisetupair = kaisetupair;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLbonusEnable() {
        return lbonusEnable;
    }

    public void setLbonusEnable(String lbonusEnable) {
        this.lbonusEnable = lbonusEnable;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLeverage() {
        return leverage;
    }

    public void setLeverage(String leverage) {
        this.leverage = leverage;
    }

    /**
     * May return null, so unboxing the result needs a null check first.
     */
    public Integer getLife() {
        return life;
    }

    public void setLife(Integer life) {
        this.life = life;
    }

    public String getLoginedAt() {
        return loginedAt;
    }

    public void setLoginedAt(String loginedAt) {
        this.loginedAt = loginedAt;
    }

    public String getMaxLots() {
        return maxLots;
    }

    public void setMaxLots(String maxLots) {
        this.maxLots = maxLots;
    }

    public String getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(String maxTime) {
        this.maxTime = maxTime;
    }

    public String getMaxlife() {
        return maxlife;
    }

    public void setMaxlife(String maxlife) {
        this.maxlife = maxlife;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(String memberStatus) {
        this.memberStatus = memberStatus;
    }

    /**
     * Returns the same list instance held here, not a copy, so adding or removing elements changes
     * this object's state; the result may be null.
     */
    public List<Mission> getMissions() {
        return missions;
    }

    /**
     * Stores the caller's list itself, so later changes made through that reference show up here.
     */
    public void setMissions(List<Mission> missions) {
        this.missions = missions;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Null when the payload had no noconvqa object.
     */
    public MemberNoconvqaDao getNoconvqa() {
        return noconvqa;
    }

    public void setNoconvqa(MemberNoconvqaDao noconvqa) {
        this.noconvqa = noconvqa;
    }

    public String getNowAppVer() {
        return nowAppVer;
    }

    public void setNowAppVer(String nowAppVer) {
        this.nowAppVer = nowAppVer;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getPlayTimes() {
        return playTimes;
    }

    public void setPlayTimes(String playTimes) {
        this.playTimes = playTimes;
    }

    public String getPushEnable() {
        return pushEnable;
    }

    public void setPushEnable(String pushEnable) {
        this.pushEnable = pushEnable;
    }

    public String getPushEnableAlert() {
        return pushEnableAlert;
    }

    public void setPushEnableAlert(String pushEnableAlert) {
        this.pushEnableAlert = pushEnableAlert;
    }

    public String getPushEnableStoploss() {
        return pushEnableStoploss;
    }

    public void setPushEnableStoploss(String pushEnableStoploss) {
        this.pushEnableStoploss = pushEnableStoploss;
    }

    public String getPushEnableTrade() {
        return pushEnableTrade;
    }

    public void setPushEnableTrade(String pushEnableTrade) {
        this.pushEnableTrade = pushEnableTrade;
    }

    public String getPushLastid() {
        return pushLastid;
    }

    public void setPushLastid(String pushLastid) {
        this.pushLastid = pushLastid;
    }

    /**
     * Returns the untyped value, so callers check its runtime type before use.
     */
    public Object getPushSentAt() {
        return pushSentAt;
    }

    public void setPushSentAt(Object pushSentAt) {
        this.pushSentAt = pushSentAt;
    }

    public String getRankingAb() {
        return rankingAb;
    }

    public void setRankingAb(String rankingAb) {
        this.rankingAb = rankingAb;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Never null, being a primitive, and 0 for a missing key.
     */
    public int getTrophies() {
        return trophies;
    }

    public void setTrophies(int trophies) {
        this.trophies = trophies;
    }

    public String getTwitterId() {
        return twitterId;
    }

    public void setTwitterId(String twitterId) {
        this.twitterId = twitterId;
    }

    public String getUsepair() {
        return usepair;
    }

    public void setUsepair(String usepair) {
        this.usepair = usepair;
    }

    /**
     * Returns null until Gson reads a uuid key or the setter is called.
     */
    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
