/*
 * Carries one member record between JSON and Java: Gson reads each key into the field its
 * SerializedName names, and callers read and change the values through plain getters and setters.
 * Nearly every value is held as a string, so any numeric or boolean content reaches callers as
 * text they must parse. device_token, env and push_sent_at are typed Object and keep whatever JSON
 * type the server sends. No field depends on another, and nothing is checked or derived, so any
 * field may be null whenever its key is missing or null in the JSON.
 */
package jp.co.belvarix.fxdemo.data.dao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds one member record as the server sends it; each field is filled through the key named in
 * its SerializedName, so renaming a Java field is safe but changing an alias breaks the mapping.
 */
public class FinanceGetorderMemberDao {
    /**
     * Every field carries Expose as well as SerializedName, so a Gson built with
     * excludeFieldsWithoutExposeAnnotation still reads and writes all of them. A field added later
     * without Expose would be skipped by such a Gson and simply stay null.
     */
    @Expose
    @SerializedName("access_token")
    private String accessToken;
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
     * conv_b1, conv_b2 and conv_b3 map to three separate fields with no array or index tying them
     * together, so code that treats them as a group has to call each getter by name.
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
     * Typed Object, so Gson accepts any JSON value here: a string stays a String, a number becomes
     * a Double, an object becomes a map and an array becomes a list. Callers must check the
     * runtime type before casting, and a JSON null leaves the field null.
     */
    @Expose
    @SerializedName("device_token")
    private Object deviceToken;
    @Expose
    @SerializedName("email")
    private String email;
    /**
     * Also typed Object, so the same runtime type checks as for device_token apply.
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
    @SerializedName("level")
    private String level;
    @Expose
    @SerializedName("leverage")
    private String leverage;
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
     * Held as a string, so comparing two member ids needs equals rather than ==, and leading zeros
     * or non-digit characters from the server are kept exactly as sent.
     */
    @Expose
    @SerializedName("member_id")
    private String memberId;
    @Expose
    @SerializedName("member_status")
    private String memberStatus;
    /**
     * Kept as text, so converting it to a number is the caller's job. Integer.parseInt and
     * Double.parseDouble throw on null or non-numeric text, so check the value before converting
     * it.
     */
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
    /**
     * This key is camel case, unlike the snake case keys around it. SerializedName matches keys
     * exactly, so rewriting it as play_times would leave this field null for the same JSON.
     */
    @Expose
    @SerializedName("playTimes")
    private String playTimes;
    /**
     * push_enable and push_enable_trade are strings, not booleans: a JSON true or false is kept as
     * the text true or false, and callers compare text instead of testing a boolean.
     */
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
     * Object typed like device_token and env, so it may hold a String, a Double, a map or a list,
     * depending on what the JSON carries under this key.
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
     * Getters return the stored field as it is, with no default for a missing key. A null here
     * means the key was absent or null in the JSON, or a setter was given null.
     */
    public String getAccessToken() {
        return accessToken;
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
     * Returns the Gson-built value itself, so a map or list obtained here is the instance this
     * object holds, and changes made through it are seen by later calls.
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
     * Setters store the argument without checks, so null or any text is accepted. When Gson
     * serializes a record built this way with default settings, it writes each non-null field
     * under its SerializedName key and leaves out the nulls.
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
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
     * Accepts any object. When the record is serialized, Gson writes this value by its runtime
     * type, so it should be something Gson can turn into JSON.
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
