package jp.co.belvarix.fxdemo.data.dao;

import app.annotations.a_2;
import app.annotations.c_2;

/**
 * Member record for the profile update, overlapping the other profile class but adding age,
 * gender, lbonus_enable and extra push flags.
 */
public class MemberUpdateprofileMemberDao {
    /**
     * Each c_2 key must match the incoming name exactly; the Java field name is free to differ.
     */
    @a_2
    @c_2("access_token")
    private String accessToken;
    @a_2
    @c_2("age")
    private String age;
    @a_2
    @c_2("bank_id")
    private String bankId;
    @a_2
    @c_2("cert_status")
    private String certStatus;
    @a_2
    @c_2("charge")
    private String charge;
    @a_2
    @c_2("chargesecs")
    private String chargesecs;
    @a_2
    @c_2("conv_b1")
    private String convB1;
    @a_2
    @c_2("conv_b2")
    private String convB2;
    @a_2
    @c_2("conv_b3")
    private String convB3;
    @a_2
    @c_2("conv_chat")
    private String convChat;
    @a_2
    @c_2("conv_life")
    private String convLife;
    @a_2
    @c_2("conv_pair")
    private String convPair;
    @a_2
    @c_2("create_app_ver")
    private String createAppVer;
    @a_2
    @c_2("created_at")
    private String createdAt;
    /**
     * Unlike the String device_token in the other profile class, this one is Object, so the two
     * cannot be copied across without a type check.
     */
    @a_2
    @c_2("device_token")
    private Object deviceToken;
    @a_2
    @c_2("email")
    private String email;
    /**
     * Kept as Object, so the raw value under "env" is stored without conversion.
     */
    @a_2
    @c_2("env")
    private Object env;
    @a_2
    @c_2("exp")
    private String exp;
    @a_2
    @c_2("fxhist")
    private String fxhist;
    @a_2
    @c_2("gender")
    private String gender;
    @a_2
    @c_2("idfa")
    private String idfa;
    @a_2
    @c_2("imgurl")
    private String imgurl;
    @a_2
    @c_2("intro")
    private String intro;
    @a_2
    @c_2("invite_status")
    private String inviteStatus;
    @a_2
    @c_2("ip_address")
    private String ipAddress;
    @a_2
    @c_2("kaisetupair")
    private String kaisetupair;
    @a_2
    @c_2("key")
    private String key;
    /**
     * A String flag like the push flags, not a boolean.
     */
    @a_2
    @c_2("lbonus_enable")
    private String lbonusEnable;
    @a_2
    @c_2("level")
    private String level;
    @a_2
    @c_2("leverage")
    private String leverage;
    @a_2
    @c_2("life")
    private String life;
    @a_2
    @c_2("logined_at")
    private String loginedAt;
    @a_2
    @c_2("maxlife")
    private String maxlife;
    @a_2
    @c_2("member_id")
    private String memberId;
    @a_2
    @c_2("member_status")
    private String memberStatus;
    @a_2
    @c_2("money")
    private String money;
    @a_2
    @c_2("nickname")
    private String nickname;
    @a_2
    @c_2("now_app_ver")
    private String nowAppVer;
    @a_2
    @c_2("occupation")
    private String occupation;
    @a_2
    @c_2("os")
    private String os;
    /**
     * Mixed-case key, unlike its underscore neighbours; keep the exact spelling.
     */
    @a_2
    @c_2("playTimes")
    private String playTimes;
    @a_2
    @c_2("push_enable")
    private String pushEnable;
    /**
     * Alert and stoploss flags appear only in this class, not in the other profile class.
     */
    @a_2
    @c_2("push_enable_alert")
    private String pushEnableAlert;
    @a_2
    @c_2("push_enable_stoploss")
    private String pushEnableStoploss;
    @a_2
    @c_2("push_enable_trade")
    private String pushEnableTrade;
    @a_2
    @c_2("push_lastid")
    private String pushLastid;
    /**
     * Object here though String in the other profile class; callers should not assume it is text.
     */
    @a_2
    @c_2("push_sent_at")
    private Object pushSentAt;
    @a_2
    @c_2("title")
    private String title;
    @a_2
    @c_2("twitter_id")
    private String twitterId;
    @a_2
    @c_2("usepair")
    private String usepair;
    @a_2
    @c_2("uuid")
    private String uuid;

    /**
     * Getters return fields directly, so any unset key reads as null.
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
     * Returns Object; cast only after checking the type.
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

    /**
     * Returns the raw Object stored under "push_sent_at".
     */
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
     * Setters store their argument unchecked, including null.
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
