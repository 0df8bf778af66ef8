/*
 * Plain data holder for one member record that Gson fills from JSON and can write back to JSON.
 * Each field is mapped to its JSON key by @SerializedName, and its declared Java type decides how
 * Gson converts the incoming value. Most values are kept as Strings. A few are Integer, one is a
 * primitive int, two are Lists, one is a nested MemberNoconvqaDao object, and three are plain
 * Object. The getters and setters only read and assign the fields. No method converts, validates
 * or defaults anything, so callers get back exactly what parsing or a setter stored.
 */
package jp.co.belvarix.fxdemo.data.dao;

import java.util.List;

import jp.co.belvarix.fxdemo.data.dao.common.Mission;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Only the implicit no-argument constructor exists, and Gson uses it when building an instance.
 * Every field starts null, except hasnoconvqa, which starts at 0, until parsing or a setter fills
 * it.
 */
public class MemberGetMemberDao {

    @Expose
    @SerializedName("access_token")
    private String accessToken;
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
    /**
     * chargesecs is an Integer while the neighbouring charge is a String. A quoted "30" still
     * parses to 30, but 30.5 or "abc" makes Gson throw JsonSyntaxException and fail the whole
     * parse.
     */
    @Expose
    @SerializedName("chargesecs")
    private Integer chargesecs;
    @Expose
    @SerializedName("chtime")
    private String chtime;
    /**
     * A String field also accepts a bare JSON number as its literal text, so 3 becomes "3" and 3.0
     * becomes "3.0". A JSON object or array in any String field makes parsing fail.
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
    @SerializedName("create_app_ver")
    private String createAppVer;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("cvlink_suggest")
    private String cvlinkSuggest;
    /**
     * For a field declared Object, Gson picks the runtime type from the JSON token. An object
     * becomes a LinkedTreeMap, an array an ArrayList, any number a Double (so 5 reads back as
     * 5.0), a string a String, and null stays null.
     */
    @Expose
    @SerializedName("device_token")
    private Object deviceToken;
    @Expose
    @SerializedName("email")
    private String email;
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
     * Being a primitive int, this field stays 0 when the key is absent or its value is JSON null.
     * A caller cannot tell those cases apart from an explicit 0.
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
     * life and maxlife are Integer and may be null. Comparing or doing arithmetic on them unboxes
     * the values and throws NullPointerException unless both are checked first.
     */
    @Expose
    @SerializedName("life")
    private Integer life;
    @Expose
    @SerializedName("logined_at")
    private String loginedAt;
    @Expose
    @SerializedName("maxlife")
    private Integer maxlife;
    @Expose
    @SerializedName("maxlots")
    private String maxlots;
    @Expose
    @SerializedName("maxtime")
    private String maxtime;
    @Expose
    @SerializedName("member_id")
    private String memberId;
    @Expose
    @SerializedName("member_status")
    private String memberStatus;
    /**
     * Gson reads the List<Mission> generic type from the field and builds each element as a
     * Mission. An absent key leaves null rather than an empty list.
     */
    @Expose
    @SerializedName("missions")
    private List<Mission> missions;
    @Expose
    @SerializedName("money")
    private String money;
    @Expose
    @SerializedName("nickname")
    private String nickname;
    /**
     * Parsed from a nested JSON object, separately from the hasnoconvqa int. Nothing in this class
     * keeps the two consistent with each other.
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
    @Expose
    @SerializedName("playTimes")
    private String playTimes;
    @Expose
    @SerializedName("push_enable")
    private String pushEnable;
    @Expose
    @SerializedName("push_enable_trade")
    private String pushEnableTrade;
    @Expose
    @SerializedName("push_lastid")
    private String pushLastid;
    /**
     * Same Object handling as deviceToken. The type of the value depends on the JSON token that
     * arrives.
     */
    @Expose
    @SerializedName("push_sent_at")
    private Object pushSentAt;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("transfer_code")
    private String transferCode;
    @Expose
    @SerializedName("transfer_until")
    private String transferUntil;
    @Expose
    @SerializedName("trophies")
    private Integer trophies;
    @Expose
    @SerializedName("twitter_id")
    private String twitterId;
    /**
     * Each array element must be a string or a number, which is kept as its text. An absent key
     * leaves null, not an empty list.
     */
    @Expose
    @SerializedName("unlocked_icons")
    private List<String> unlockedIcons;
    @Expose
    @SerializedName("usepair")
    private String usepair;
    @Expose
    @SerializedName("uuid")
    private String uuid;

    /**
     * Getters return the stored field as it is. Numeric-looking Strings such as money or level
     * have to be parsed by the caller, and any of these may be null.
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

    /**
     * Returns null when the key was absent, so do not unbox it blindly.
     */
    public Integer getChargesecs() {
        return chargesecs;
    }

    public String getChtime() {
        return chtime;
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

    public String getConvChatMsgId() {
        return convChatMsgId;
    }

    public String getConvChatMsgId2() {
        return convChatMsgId2;
    }

    public String getConvChatStatus() {
        return convChatStatus;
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

    public String getCvlinkSuggest() {
        return cvlinkSuggest;
    }

    /**
     * The runtime class of the result varies with the JSON that was parsed, so use instanceof
     * before casting.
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

    /**
     * Never null. It is 0 when the key was missing.
     */
    public int getHasnoconvqa() {
        return hasnoconvqa;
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

    public Integer getLife() {
        return life;
    }

    public String getLoginedAt() {
        return loginedAt;
    }

    public Integer getMaxlife() {
        return maxlife;
    }

    public String getMaxlots() {
        return maxlots;
    }

    public String getMaxtime() {
        return maxtime;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemberStatus() {
        return memberStatus;
    }

    /**
     * Returns the stored list itself, so a caller that changes it also changes this object's
     * state.
     */
    public List<Mission> getMissions() {
        return missions;
    }

    public String getMoney() {
        return money;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Null when the JSON had no noconvqa object.
     */
    public MemberNoconvqaDao getNoconvqa() {
        return noconvqa;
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

    public String getTransferCode() {
        return transferCode;
    }

    public String getTransferUntil() {
        return transferUntil;
    }

    public Integer getTrophies() {
        return trophies;
    }

    public String getTwitterId() {
        return twitterId;
    }

    /**
     * Returns the same list reference that is held in the field.
     */
    public List<String> getUnlockedIcons() {
        return unlockedIcons;
    }

    public String getUsepair() {
        return usepair;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Setters store the argument directly and accept null. Under Gson's defaults, toJson leaves
     * out null fields entirely, so a field set to null disappears from the output instead of
     * appearing as null.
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

    public void setChargesecs(Integer chargesecs) {
        this.chargesecs = chargesecs;
    }

    public void setChtime(String chtime) {
        this.chtime = chtime;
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

    public void setConvChatMsgId(String convChatMsgId) {
        this.convChatMsgId = convChatMsgId;
    }

    public void setConvChatMsgId2(String convChatMsgId2) {
        this.convChatMsgId2 = convChatMsgId2;
    }

    public void setConvChatStatus(String convChatStatus) {
        this.convChatStatus = convChatStatus;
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

    public void setCvlinkSuggest(String cvlinkSuggest) {
        this.cvlinkSuggest = cvlinkSuggest;
    }

    /**
     * Any object is accepted. On toJson, Gson serializes it by its runtime class, not by the
     * declared Object type.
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

    /**
     * Writing this field always emits a number, since a primitive int cannot be null.
     */
    public void setHasnoconvqa(int hasnoconvqa) {
        this.hasnoconvqa = hasnoconvqa;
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

    /**
     * Passing null here makes a later unboxing of getLife throw.
     */
    public void setLife(Integer life) {
        this.life = life;
    }

    public void setLoginedAt(String loginedAt) {
        this.loginedAt = loginedAt;
    }

    public void setMaxlife(Integer maxlife) {
        this.maxlife = maxlife;
    }

    public void setMaxlots(String maxlots) {
        this.maxlots = maxlots;
    }

    public void setMaxtime(String maxtime) {
        this.maxtime = maxtime;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberStatus(String memberStatus) {
        this.memberStatus = memberStatus;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up here and in toJson.
     */
    public void setMissions(List<Mission> missions) {
        this.missions = missions;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Null drops the noconvqa key from Gson output under default settings.
     */
    public void setNoconvqa(MemberNoconvqaDao noconvqa) {
        this.noconvqa = noconvqa;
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

    public void setPushEnableTrade(String pushEnableTrade) {
        this.pushEnableTrade = pushEnableTrade;
    }

    public void setPushLastid(String pushLastid) {
        this.pushLastid = pushLastid;
    }

    public void setPushSentAt(Object pushSentAt) {
        this.pushSentAt = pushSentAt;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTransferCode(String transferCode) {
        this.transferCode = transferCode;
    }

    public void setTransferUntil(String transferUntil) {
        this.transferUntil = transferUntil;
    }

    public void setTrophies(Integer trophies) {
        this.trophies = trophies;
    }

    public void setTwitterId(String twitterId) {
        this.twitterId = twitterId;
    }

    /**
     * Stores the given list by reference, the same way setMissions does.
     */
    public void setUnlockedIcons(List<String> unlockedIcons) {
        this.unlockedIcons = unlockedIcons;
    }

    public void setUsepair(String usepair) {
        this.usepair = usepair;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

}
