/*
 * Holds the reply Gson builds from a JSON object that combines a nested member record, ranking
 * positions, profit totals, marketing lists and other nested objects, each matched to its
 * @SerializedName key. Values arrive in mixed types: Double for the profit figures, Integer or int
 * for ranks and counters, String for error and level text, and lists or nested types for composite
 * entries. The accessors only return or replace stored references, so null checks and conversions
 * belong to the caller, and no call order is needed.
 */
package jp.co.belvarix.fxdemo.data.dao;

import java.util.List;

import jp.co.belvarix.fxdemo.data.dao.common.MarketingDto;
import jp.co.belvarix.fxdemo.data.dao.quickgame.EventTrophiesDao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberGetCollecttionDao {
    /**
     * Boxed, so null when absent, while campaignWinCount below is a primitive that reads as 0 in
     * that case.
     */
    @Expose
    @SerializedName("avatar_n")
    private Integer avatarN;
    @Expose
    @SerializedName("campaign_wincount")
    private int campaignWinCount;
    /**
     * Each JSON array element becomes a MemberAuthConversionProgDao, and an absent key leaves null
     * rather than an empty list.
     */
    @Expose
    @SerializedName("conversion_prog")
    private List<MemberAuthConversionProgDao> conversionProg;
    @Expose
    @SerializedName("enquete")
    private MemberAuthEnqueteItemDao enquete;
    /**
     * Holds text when the payload carries an error key and null otherwise. Nothing in this class
     * inspects it.
     */
    @Expose
    @SerializedName("error")
    private String error;
    @Expose
    @SerializedName("event_trophies")
    private EventTrophiesDao eventTrophies;
    /**
     * Both level values are kept as strings, so any arithmetic with them needs parsing first;
     * "100" and "250" parse to 100 and 250.
     */
    @Expose
    @SerializedName("exp_nextlevel")
    private String expNextlevel;
    @Expose
    @SerializedName("exp_startlevel")
    private String expStartlevel;
    /**
     * An Integer rather than a boolean, so a JSON number such as 1 fits, while JSON true makes
     * deserialization fail. It is null when absent.
     */
    @Expose
    @SerializedName("hasenquete")
    private Integer hasenquete;
    @Expose
    @SerializedName("marketing")
    private List<MarketingDto> marketing;
    @Expose
    @SerializedName("marketing_bar")
    private List<MarketingDto> marketingBar;
    @Expose
    @SerializedName("member")
    private MemberGetMemberDao member;
    /**
     * Gson parses the JSON number into a Double, so 12.5 stays 12.5 and 3 becomes 3.0. It is null
     * when absent, and unboxing a null into double throws NullPointerException.
     */
    @Expose
    @SerializedName("monthprofits")
    private Double monthprofits;
    @Expose
    @SerializedName("outcome")
    private MemberAuthOutcomeItemDao outcome;
    @Expose
    @SerializedName("profits")
    private Double profits;
    /**
     * The rank fields are Integer, so each is null when missing, and a fractional value such as
     * 2.5 fails deserialization.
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
    @Expose
    @SerializedName("topcolumns")
    private MemberAuthTopcolumns topcolumns;
    @Expose
    @SerializedName("totalprofits")
    private Double totalprofits;
    @Expose
    @SerializedName("weekprofits")
    private Double weekprofits;

    public Integer getAvatarN() {
        return avatarN;
    }

    public void setAvatarN(Integer avatarN) {
        this.avatarN = avatarN;
    }

    public int getCampaignWinCount() {
        return campaignWinCount;
    }

    public void setCampaignWinCount(int campaignWinCount) {
        this.campaignWinCount = campaignWinCount;
    }

    /**
     * Returns the live list, not a copy, or null.
     */
    public List<MemberAuthConversionProgDao> getConversionProg() {
        return conversionProg;
    }

    public void setConversionProg(List<MemberAuthConversionProgDao> conversionProg) {
        this.conversionProg = conversionProg;
    }

    public MemberAuthEnqueteItemDao getEnquete() {
        return enquete;
    }

    public void setEnquete(MemberAuthEnqueteItemDao enquete) {
        this.enquete = enquete;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public EventTrophiesDao getEventTrophies() {
        return eventTrophies;
    }

    public void setEventTrophies(EventTrophiesDao eventTrophies) {
        this.eventTrophies = eventTrophies;
    }

    public String getExpNextlevel() {
        return expNextlevel;
    }

    public void setExpNextlevel(String expNextlevel) {
        this.expNextlevel = expNextlevel;
    }

    public String getExpStartlevel() {
        return expStartlevel;
    }

    public void setExpStartlevel(String expStartlevel) {
        this.expStartlevel = expStartlevel;
    }

    public Integer getHasenquete() {
        return hasenquete;
    }

    public void setHasenquete(Integer hasenquete) {
        this.hasenquete = hasenquete;
    }

    public List<MarketingDto> getMarketing() {
        return marketing;
    }

    public void setMarketing(List<MarketingDto> marketing) {
        this.marketing = marketing;
    }

    /**
     * Gson fills marketingBar directly from the marketing_bar key by reflection. This getter
     * returns that list, or null when the key was absent.
     */
    public List<MarketingDto> getMarketingBar() {
        return marketingBar;
    }

    /**
     * Returns the nested member object, or null when the payload lacked it.
     */
    public MemberGetMemberDao getMember() {
        return member;
    }

    public void setMember(MemberGetMemberDao member) {
        this.member = member;
    }

    public Double getMonthprofits() {
        return monthprofits;
    }

    public void setMonthprofits(Double monthprofits) {
        this.monthprofits = monthprofits;
    }

    public MemberAuthOutcomeItemDao getOutcome() {
        return outcome;
    }

    public void setOutcome(MemberAuthOutcomeItemDao outcome) {
        this.outcome = outcome;
    }

    public Double getProfits() {
        return profits;
    }

    public void setProfits(Double profits) {
        this.profits = profits;
    }

    public Integer getRankall() {
        return rankall;
    }

    public void setRankall(Integer rankall) {
        this.rankall = rankall;
    }

    public Integer getRankday() {
        return rankday;
    }

    public void setRankday(Integer rankday) {
        this.rankday = rankday;
    }

    public Integer getRankmonth() {
        return rankmonth;
    }

    public void setRankmonth(Integer rankmonth) {
        this.rankmonth = rankmonth;
    }

    public Integer getRanktrophy() {
        return ranktrophy;
    }

    public void setRanktrophy(Integer ranktrophy) {
        this.ranktrophy = ranktrophy;
    }

    public Integer getRankweek() {
        return rankweek;
    }

    public void setRankweek(Integer rankweek) {
        this.rankweek = rankweek;
    }

    public Integer getRankwin() {
        return rankwin;
    }

    public void setRankwin(Integer rankwin) {
        this.rankwin = rankwin;
    }

    public MemberAuthTopcolumns getTopcolumns() {
        return topcolumns;
    }

    public void setTopcolumns(MemberAuthTopcolumns topcolumns) {
        this.topcolumns = topcolumns;
    }

    /**
     * May return null, so check before unboxing.
     */
    public Double getTotalprofits() {
        return totalprofits;
    }

    public void setTotalprofits(Double totalprofits) {
        this.totalprofits = totalprofits;
    }

    public Double getWeekprofits() {
        return weekprofits;
    }

    public void setWeekprofits(Double weekprofits) {
        this.weekprofits = weekprofits;
    }
}
