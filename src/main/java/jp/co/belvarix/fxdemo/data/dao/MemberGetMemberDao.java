package jp.co.belvarix.fxdemo.data.dao;

import java.util.List;

import jp.co.belvarix.fxdemo.data.dao.common.Mission;

import annotations.Serialized;
import app.annotations.NameAlias;

public class MemberGetMemberDao {

    /**
     * The alias strings are the contract: they must match the incoming keys exactly, including the
     * snake_case and the one camelCase key "playTimes" further down.
     */
    @Serialized
    @NameAlias("access_token")
    private String accessToken;
    @Serialized
    @NameAlias("age")
    private String age;
    @Serialized
    @NameAlias("bank_id")
    private String bankId;
    @Serialized
    @NameAlias("cert_status")
    private String certStatus;
    @Serialized
    @NameAlias("charge")
    private String charge;
    /**
     * chargesecs, life, maxlife and trophies are boxed Integer, so an absent value can stay null;
     * callers must null-check before unboxing.
     */
    @Serialized
    @NameAlias("chargesecs")
    private Integer chargesecs;
    @Serialized
    @NameAlias("chtime")
    private String chtime;
    @Serialized
    @NameAlias("conv_b1")
    private String convB1;
    @Serialized
    @NameAlias("conv_b2")
    private String convB2;
    @Serialized
    @NameAlias("conv_b3")
    private String convB3;
    @Serialized
    @NameAlias("conv_chat")
    private String convChat;
    @Serialized
    @NameAlias("conv_chat_msgid")
    private String convChatMsgId;
    @Serialized
    @NameAlias("conv_chat_msgid2")
    private String convChatMsgId2;
    @Serialized
    @NameAlias("conv_chat_status")
    private String convChatStatus;
    @Serialized
    @NameAlias("conv_life")
    private String convLife;
    @Serialized
    @NameAlias("conv_pair")
    private String convPair;
    @Serialized
    @NameAlias("create_app_ver")
    private String createAppVer;
    @Serialized
    @NameAlias("created_at")
    private String createdAt;
    @Serialized
    @NameAlias("cvlink_suggest")
    private String cvlinkSuggest;
    /**
     * deviceToken, env and pushSentAt are typed Object, so whatever value shape arrives is kept as
     * is and callers must check the runtime type before casting.
     */
    @Serialized
    @NameAlias("device_token")
    private Object deviceToken;
    @Serialized
    @NameAlias("email")
    private String email;
    @Serialized
    @NameAlias("env")
    private Object env;
    @Serialized
    @NameAlias("exp")
    private String exp;
    @Serialized
    @NameAlias("fxhist")
    private String fxhist;
    @Serialized
    @NameAlias("gender")
    private String gender;
    /**
     * hasnoconvqa is a primitive int, unlike the other numeric fields, so it reads as 0 when never
     * set; 0 cannot be told apart from an absent value.
     */
    @Serialized
    @NameAlias("hasnoconvqa")
    private int hasnoconvqa;
    @Serialized
    @NameAlias("idfa")
    private String idfa;
    @Serialized
    @NameAlias("imgurl")
    private String imgurl;
    @Serialized
    @NameAlias("intro")
    private String intro;
    @Serialized
    @NameAlias("invite_status")
    private String inviteStatus;
    @Serialized
    @NameAlias("ip_address")
    private String ipAddress;
    @Serialized
    @NameAlias("kaisetupair")
    private String kaisetupair;
    @Serialized
    @NameAlias("key")
    private String key;
    @Serialized
    @NameAlias("lbonus_enable")
    private String lbonusEnable;
    @Serialized
    @NameAlias("level")
    private String level;
    @Serialized
    @NameAlias("leverage")
    private String leverage;
    @Serialized
    @NameAlias("life")
    private Integer life;
    @Serialized
    @NameAlias("logined_at")
    private String loginedAt;
    @Serialized
    @NameAlias("maxlife")
    private Integer maxlife;
    @Serialized
    @NameAlias("maxlots")
    private String maxlots;
    @Serialized
    @NameAlias("maxtime")
    private String maxtime;
    @Serialized
    @NameAlias("member_id")
    private String memberId;
    @Serialized
    @NameAlias("member_status")
    private String memberStatus;
    /**
     * The list is stored and returned by reference with no copy, so changes made through the
     * getter or after the setter show up in this object.
     */
    @Serialized
    @NameAlias("missions")
    private List<Mission> missions;
    @Serialized
    @NameAlias("money")
    private String money;
    @Serialized
    @NameAlias("nickname")
    private String nickname;
    /**
     * Nested object mapped from the "noconvqa" key; it is null when never set, so check it before
     * reading its pstatus.
     */
    @Serialized
    @NameAlias("noconvqa")
    private MemberNoconvqaDao noconvqa;
    @Serialized
    @NameAlias("now_app_ver")
    private String nowAppVer;
    @Serialized
    @NameAlias("occupation")
    private String occupation;
    @Serialized
    @NameAlias("os")
    private String os;
    /**
     * The alias here is camelCase, unlike the snake_case keys around it; keep it exactly as
     * written.
     */
    @Serialized
    @NameAlias("playTimes")
    private String playTimes;
    @Serialized
    @NameAlias("push_enable")
    private String pushEnable;
    @Serialized
    @NameAlias("push_enable_trade")
    private String pushEnableTrade;
    @Serialized
    @NameAlias("push_lastid")
    private String pushLastid;
    @Serialized
    @NameAlias("push_sent_at")
    private Object pushSentAt;
    @Serialized
    @NameAlias("title")
    private String title;
    @Serialized
    @NameAlias("transfer_code")
    private String transferCode;
    @Serialized
    @NameAlias("transfer_until")
    private String transferUntil;
    @Serialized
    @NameAlias("trophies")
    private Integer trophies;
    @Serialized
    @NameAlias("twitter_id")
    private String twitterId;
    /**
     * Stored by reference like missions; the field stays null until set, so callers must not
     * assume an empty list.
     */
    @Serialized
    @NameAlias("unlocked_icons")
    private List<String> unlockedIcons;
    @Serialized
    @NameAlias("usepair")
    private String usepair;
    @Serialized
    @NameAlias("uuid")
    private String uuid;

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
     * Returns 0, never null, when hasnoconvqa was not set.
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
     * May return null; the caller receives the same list instance that is held here.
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

    public List<String> getUnlockedIcons() {
        return unlockedIcons;
    }

    public String getUsepair() {
        return usepair;
    }

    public String getUuid() {
        return uuid;
    }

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

    public void setMissions(List<Mission> missions) {
        this.missions = missions;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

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
