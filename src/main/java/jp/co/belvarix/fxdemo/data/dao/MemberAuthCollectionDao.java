/*
 * Holds one parsed JSON payload that carries an access token, member data, rankings, profits,
 * banners, campaign and learning data, and order results, mostly as nested DAOs and lists from
 * this and sibling packages. Each private field is bound to one JSON key by @SerializedName, so
 * Gson fills it by reflection. @Expose only matters when the Gson instance is built to skip
 * unannotated fields, and in that mode every field here still takes part. Callers read the tree
 * through the getters. The setters each replace a single field without checks, and seven fields
 * have no setter at all, so only deserialisation can fill them.
 */
package jp.co.belvarix.fxdemo.data.dao;

import java.util.List;

import jp.co.belvarix.fxdemo.data.dao.common.MarketingDto;
import jp.co.belvarix.fxdemo.data.dao.invite_friend.FriendInvitationDisplayPatternDao;
import jp.co.belvarix.fxdemo.data.dao.limit_order.common.FilledOrderDao;
import jp.co.belvarix.fxdemo.data.dao.quickgame.EventTrophiesDao;
import jp.co.belvarix.fxdemo.data.dao.step_up.LearningContentsStepUp;
import jp.co.belvarix.fxdemo.data.dao.step_up.common.LearningContentsMedal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so the implicit no-argument one lets Gson create the object and run
 * the field initialisers before it copies in whatever keys the JSON holds.
 */
public class MemberAuthCollectionDao {
    /**
     * Null when the payload has no access_token key; nothing in this class checks its form or
     * length before handing it out.
     */
    @Expose
    @SerializedName("access_token")
    private String accessToken;
    /**
     * The key is spelled adwheel without a separator. Gson matches keys case-sensitively, so the
     * annotation, not the field name, has to track the server's spelling. The list is null if the
     * key is missing and empty if it arrives as [].
     */
    @Expose
    @SerializedName("adwheel")
    private List<MemberAuthAdWheelDao> adWheel;
    /**
     * Has no setter, so deserialisation is the only way this value gets set.
     */
    @Expose
    @SerializedName("app_process_setting")
    private AppProcessSetting appProcessSetting;
    /**
     * Boxed, so a missing avatar_n gives null rather than 0, and unboxing it into an int without a
     * check throws NullPointerException.
     */
    @Expose
    @SerializedName("avatar_n")
    private Integer avatarN;
    @Expose
    @SerializedName("banners")
    private MemberAuthBannersItemDao banners;
    /**
     * A primitive int: if campaign_wincount is missing or JSON null, Gson leaves it at 0, so
     * callers cannot tell "no data" from a real count of zero.
     */
    @Expose
    @SerializedName("campaign_wincount")
    private int campaignWinCount;
    @Expose
    @SerializedName("conversion_prog")
    private List<MemberAuthConversionProgDao> conversionProg;
    @Expose
    @SerializedName("conversion_qa")
    private MemberAuthConversionQADao conversionQA;
    @Expose
    @SerializedName("document_qa")
    private MemberAuthDocumentQADao documentQA;
    @Expose
    @SerializedName("event_modals")
    private List<EventModalDao> eventModals;
    @Expose
    @SerializedName("event_trophies")
    private EventTrophiesDao eventTrophies;
    /**
     * Kept as a String, as is exp_startlevel below. Any arithmetic on the two needs parsing first,
     * and that parsing fails on null or non-numeric text.
     */
    @Expose
    @SerializedName("exp_nextlevel")
    private String expNextlevel;
    @Expose
    @SerializedName("exp_startlevel")
    private String expStartlevel;
    /**
     * Shares the FilledOrderDao type with filledOrder below, so only the JSON key, expired_order
     * versus filled_order, decides which object lands in which field.
     */
    @Expose
    @SerializedName("expired_order")
    private FilledOrderDao expiredOrder;
    @Expose
    @SerializedName("filled_order")
    private FilledOrderDao filledOrder;
    /**
     * A list despite the singular field name. Like the other setter-less fields, it can only be
     * filled by deserialisation.
     */
    @Expose
    @SerializedName("friend_invitation_display_patterns")
    private List<FriendInvitationDisplayPatternDao> friendInvitationDisplayPatternDao;
    @Expose
    @SerializedName("game_icon")
    private String gameIcon;
    @Expose
    @SerializedName("hint")
    private String hint;
    /**
     * Integer flag sent as a number, not a JSON boolean. A true/false value under in_review would
     * make Gson fail the whole parse with a JsonSyntaxException.
     */
    @Expose
    @SerializedName("in_review")
    private Integer inReview;
    /**
     * The field name differs from its key, nyumon_setting. Renaming the field is harmless, but the
     * annotation value has to keep matching the key the server sends. No setter exists.
     */
    @Expose
    @SerializedName("nyumon_setting")
    private IntroductionSetting introductionSetting;
    @Expose
    @SerializedName("invite_status")
    private String inviteStatus;
    /**
     * Unlike the snake_case keys around it, this key is camel-cased as isHoliday. Because of that
     * exact-match rule, isholiday or is_holiday would leave the field null.
     */
    @Expose
    @SerializedName("isHoliday")
    private Integer isHoliday;
    /**
     * The second primitive int here, after campaignWinCount; a missing isupdate reads as 0.
     */
    @Expose
    @SerializedName("isupdate")
    private int isupdate;
    @Expose
    @SerializedName("learning_contents_medals")
    private List<LearningContentsMedal> learningContentsMedals;
    @Expose
    @SerializedName("learning_contents_open")
    private Integer learningContentsOpen;
    /**
     * Set only by deserialisation; no setter is declared.
     */
    @Expose
    @SerializedName("learning_contents_stepup")
    private LearningContentsStepUp learningContentsStepUp;
    @Expose
    @SerializedName("lvlbanner")
    private List<MemberAuthLvlbannerDao> lvlbanner;
    /**
     * Same element type as marketingBar below, under separate keys. Only this one has a setter.
     */
    @Expose
    @SerializedName("marketing")
    private List<MarketingDto> marketing;
    @Expose
    @SerializedName("marketing_bar")
    private List<MarketingDto> marketingBar;
    @Expose
    @SerializedName("member")
    private MemberAuthMemberItemDao member;
    @Expose
    @SerializedName("member_id")
    private String memberId;
    @Expose
    @SerializedName("mission_campaign")
    private MemberAuthMissionCampaign missionCampaign;
    /**
     * Filled from the key newarticlebanners; no setter is declared.
     */
    @Expose
    @SerializedName("newarticlebanners")
    private List<NewArticleBannersDao> newArticleBanners;
    /**
     * Both float-icon fields, this one and the one under koza_unopened_float_icon, use
     * MemberOpenedFloatIconDao. Only the key tells them apart, and the field names drop the koza
     * prefix the keys carry.
     */
    @Expose
    @SerializedName("koza_opened_float_icon")
    private MemberOpenedFloatIconDao openedFloatIcon;
    @Expose
    @SerializedName("outcome")
    private MemberAuthOutcomeItemDao outcome;
    /**
     * Boxed Double like totalprofits below, so each is null when absent. Adding the two without
     * checks throws on unboxing.
     */
    @Expose
    @SerializedName("profits")
    private Double profits;
    /**
     * This is the first of six Integer rank fields, through rankwin. Each is independently null
     * when its key is missing, for example rankday present as 3 while rankweek is null.
     */
    @Expose
    @SerializedName("rankall")
    private Integer rankall;
    @Expose
    @SerializedName("rankday")
    private Integer rankday;
    @Expose
    @SerializedName("rankmonth")
    private Integer rankmonth;
    @Expose
    @SerializedName("ranktrophy")
    private Integer ranktrophy;
    @Expose
    @SerializedName("rankweek")
    private Integer rankweek;
    @Expose
    @SerializedName("rankwin")
    private Integer rankwin;
    /**
     * Stored as the raw string the server sends; no date parsing happens here, and there is no
     * setter.
     */
    @Expose
    @SerializedName("server_time")
    private String serverTime;
    @Expose
    @SerializedName("spread")
    private List<MemberAuthSpreadDao> spread;
    @Expose
    @SerializedName("suggestcvprompt")
    private MemberAuthSuggestcvpromptDao suggestcvprompt;
    @Expose
    @SerializedName("topcolumns")
    private MemberAuthTopcolumns topcolumns;
    @Expose
    @SerializedName("totalprofits")
    private Double totalprofits;
    /**
     * A Long, so values beyond the int range, such as 3000000000, still fit where an Integer field
     * would fail to parse.
     */
    @Expose
    @SerializedName("trophy_money")
    private Long trophyMoney;
    @Expose
    @SerializedName("umailset")
    private Integer umailset;
    @Expose
    @SerializedName("koza_unopened_float_icon")
    private MemberOpenedFloatIconDao unOpenedFloatIcon;
    @Expose
    @SerializedName("wincount")
    private Integer wincount;
    @Expose
    @SerializedName("xcolbanners")
    private List<MemberAuthXcolbannersDao> xcolbanners;
    /**
     * The explicit null initialiser, repeated on studyVid and ticker, changes nothing, since an
     * absent key leaves the field null either way. Callers must null-check before iterating.
     */
    @Expose
    @SerializedName("kozaarr")
    private List<MemberAuthKozaarrDao> kozaarr = null;
    @Expose
    @SerializedName("studyvid")
    private List<MemberAuthStudyVidItemDao> studyVid = null;
    @Expose
    @SerializedName("ticker")
    private List<MemberAuthTickerItemDao> ticker = null;

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * Returns the stored list itself, not a copy, as every list getter here does. A caller that
     * adds or removes elements changes what later callers of this object see.
     */
    public List<MemberAuthAdWheelDao> getAdWheel() {
        return adWheel;
    }

    public AppProcessSetting getAppProcessSetting() {
        return appProcessSetting;
    }

    public Integer getAvatarN() {
        return avatarN;
    }

    public MemberAuthBannersItemDao getBanners() {
        return banners;
    }

    /**
     * Never null because the field is primitive, unlike most other getters in this class.
     */
    public int getCampaignWinCount() {
        return campaignWinCount;
    }

    public List<MemberAuthConversionProgDao> getConversionProg() {
        return conversionProg;
    }

    public MemberAuthConversionQADao getConversionQA() {
        return conversionQA;
    }

    public MemberAuthDocumentQADao getDocumentQA() {
        return documentQA;
    }

    public List<EventModalDao> getEventModals() {
        return eventModals;
    }

    public EventTrophiesDao getEventTrophies() {
        return eventTrophies;
    }

    public String getExpNextlevel() {
        return expNextlevel;
    }

    public String getExpStartlevel() {
        return expStartlevel;
    }

    /**
     * May return null when expired_order was absent, even if filled_order was present, because the
     * two are parsed independently.
     */
    public FilledOrderDao getExpiredOrder() {
        return expiredOrder;
    }

    public FilledOrderDao getFilledOrder() {
        return filledOrder;
    }

    public List<FriendInvitationDisplayPatternDao> getFriendInvitationDisplayPatternDao() {
        return friendInvitationDisplayPatternDao;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public String getHint() {
        return hint;
    }

    public Integer getInReview() {
        return inReview;
    }

    public IntroductionSetting getIntroductionSetting() {
        return introductionSetting;
    }

    public String getInviteStatus() {
        return inviteStatus;
    }

    public Integer getIsHoliday() {
        return isHoliday;
    }

    /**
     * Returns 0 both when isupdate was 0 and when it was missing.
     */
    public int getIsupdate() {
        return isupdate;
    }

    public List<MemberAuthKozaarrDao> getKozaarr() {
        return kozaarr;
    }

    public List<LearningContentsMedal> getLearningContentsMedals() {
        return learningContentsMedals;
    }

    public Integer getLearningContentsOpen() {
        return learningContentsOpen;
    }

    public LearningContentsStepUp getLearningContentsStepUp() {
        return learningContentsStepUp;
    }

    public List<MemberAuthLvlbannerDao> getLvlbanner() {
        return lvlbanner;
    }

    public List<MarketingDto> getMarketing() {
        return marketing;
    }

    public List<MarketingDto> getMarketingBar() {
        return marketingBar;
    }

    public MemberAuthMemberItemDao getMember() {
        return member;
    }

    public String getMemberId() {
        return memberId;
    }

    public MemberAuthMissionCampaign getMissionCampaign() {
        return missionCampaign;
    }

    public List<NewArticleBannersDao> getNewArticleBanners() {
        return newArticleBanners;
    }

    public MemberOpenedFloatIconDao getOpenedFloatIcon() {
        return openedFloatIcon;
    }

    public MemberAuthOutcomeItemDao getOutcome() {
        return outcome;
    }

    public Double getProfits() {
        return profits;
    }

    public Integer getRankall() {
        return rankall;
    }

    public Integer getRankday() {
        return rankday;
    }

    public Integer getRankmonth() {
        return rankmonth;
    }

    public Integer getRanktrophy() {
        return ranktrophy;
    }

    public Integer getRankweek() {
        return rankweek;
    }

    public Integer getRankwin() {
        return rankwin;
    }

    public String getServerTime() {
        return serverTime;
    }

    public List<MemberAuthSpreadDao> getSpread() {
        return spread;
    }

    public List<MemberAuthStudyVidItemDao> getStudyVid() {
        return studyVid;
    }

    public MemberAuthSuggestcvpromptDao getSuggestcvprompt() {
        return suggestcvprompt;
    }

    public List<MemberAuthTickerItemDao> getTicker() {
        return ticker;
    }

    public MemberAuthTopcolumns getTopcolumns() {
        return topcolumns;
    }

    public Double getTotalprofits() {
        return totalprofits;
    }

    public Long getTrophyMoney() {
        return trophyMoney;
    }

    public Integer getUmailset() {
        return umailset;
    }

    public MemberOpenedFloatIconDao getUnOpenedFloatIcon() {
        return unOpenedFloatIcon;
    }

    public Integer getWincount() {
        return wincount;
    }

    public List<MemberAuthXcolbannersDao> getXcolbanners() {
        return xcolbanners;
    }

    /**
     * No setter validates its argument; passing null here simply clears the field, and the same
     * holds for every other setter.
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAdWheel(List<MemberAuthAdWheelDao> adWheel) {
        this.adWheel = adWheel;
    }

    public void setAvatarN(Integer avatarN) {
        this.avatarN = avatarN;
    }

    public void setBanners(MemberAuthBannersItemDao banners) {
        this.banners = banners;
    }

    /**
     * Takes a primitive int, so this field cannot be cleared to null the way the boxed ones can.
     */
    public void setCampaignWinCount(int campaignWinCount) {
        this.campaignWinCount = campaignWinCount;
    }

    public void setConversionProg(List<MemberAuthConversionProgDao> conversionProg) {
        this.conversionProg = conversionProg;
    }

    public void setConversionQA(MemberAuthConversionQADao conversionQA) {
        this.conversionQA = conversionQA;
    }

    public void setDocumentQA(MemberAuthDocumentQADao documentQA) {
        this.documentQA = documentQA;
    }

    public void setEventModals(List<EventModalDao> eventModals) {
        this.eventModals = eventModals;
    }

    public void setEventTrophies(EventTrophiesDao eventTrophies) {
        this.eventTrophies = eventTrophies;
    }

    public void setExpNextlevel(String expNextlevel) {
        this.expNextlevel = expNextlevel;
    }

    public void setExpStartlevel(String expStartlevel) {
        this.expStartlevel = expStartlevel;
    }

    public void setExpiredOrder(FilledOrderDao expiredOrder) {
        this.expiredOrder = expiredOrder;
    }

    public void setFilledOrder(FilledOrderDao filledOrder) {
        this.filledOrder = filledOrder;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setInReview(Integer inReview) {
        this.inReview = inReview;
    }

    public void setInviteStatus(String inviteStatus) {
        this.inviteStatus = inviteStatus;
    }

    public void setIsHoliday(Integer isHoliday) {
        this.isHoliday = isHoliday;
    }

    public void setIsupdate(int isupdate) {
        this.isupdate = isupdate;
    }

    /**
     * Stores the caller's list reference directly, so later changes to that list show through
     * getKozaarr.
     */
    public void setKozaarr(List<MemberAuthKozaarrDao> kozaarr) {
        this.kozaarr = kozaarr;
    }

    public void setLearningContentsMedals(List<LearningContentsMedal> learningContentsMedals) {
        this.learningContentsMedals = learningContentsMedals;
    }

    public void setLearningContentsOpen(Integer learningContentsOpen) {
        this.learningContentsOpen = learningContentsOpen;
    }

    public void setLvlbanner(List<MemberAuthLvlbannerDao> lvlbanner) {
        this.lvlbanner = lvlbanner;
    }

    public void setMarketing(List<MarketingDto> marketing) {
        this.marketing = marketing;
    }

    public void setMember(MemberAuthMemberItemDao member) {
        this.member = member;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMissionCampaign(MemberAuthMissionCampaign missionCampaign) {
        this.missionCampaign = missionCampaign;
    }

    public void setOpenedFloatIcon(MemberOpenedFloatIconDao openedFloatIcon) {
        this.openedFloatIcon = openedFloatIcon;
    }

    public void setOutcome(MemberAuthOutcomeItemDao outcome) {
        this.outcome = outcome;
    }

    public void setProfits(Double profits) {
        this.profits = profits;
    }

    public void setRankall(Integer rankall) {
        this.rankall = rankall;
    }

    public void setRankday(Integer rankday) {
        this.rankday = rankday;
    }

    public void setRankmonth(Integer rankmonth) {
        this.rankmonth = rankmonth;
    }

    public void setRanktrophy(Integer ranktrophy) {
        this.ranktrophy = ranktrophy;
    }

    public void setRankweek(Integer rankweek) {
        this.rankweek = rankweek;
    }

    public void setRankwin(Integer rankwin) {
        this.rankwin = rankwin;
    }

    public void setSpread(List<MemberAuthSpreadDao> spread) {
        this.spread = spread;
    }

    public void setStudyVid(List<MemberAuthStudyVidItemDao> studyVid) {
        this.studyVid = studyVid;
    }

    public void setSuggestcvprompt(MemberAuthSuggestcvpromptDao suggestcvprompt) {
        this.suggestcvprompt = suggestcvprompt;
    }

    public void setTicker(List<MemberAuthTickerItemDao> ticker) {
        this.ticker = ticker;
    }

    public void setTopcolumns(MemberAuthTopcolumns topcolumns) {
        this.topcolumns = topcolumns;
    }

    public void setTotalprofits(Double totalprofits) {
        this.totalprofits = totalprofits;
    }

    public void setTrophyMoney(Long trophyMoney) {
        this.trophyMoney = trophyMoney;
    }

    public void setUmailset(Integer umailset) {
        this.umailset = umailset;
    }

    public void setUnOpenedFloatIcon(MemberOpenedFloatIconDao unOpenedFloatIcon) {
        this.unOpenedFloatIcon = unOpenedFloatIcon;
    }

    public void setWincount(Integer wincount) {
        this.wincount = wincount;
    }

    public void setXcolbanners(List<MemberAuthXcolbannersDao> xcolbanners) {
        this.xcolbanners = xcolbanners;
    }
}
