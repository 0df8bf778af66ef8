/*
 * Profile statistics for a member, filled by Gson from JSON. Rankings and counts are Integer,
 * profit figures are Double, the two experience bounds are Strings, and two nested JSON objects
 * map to MemberOtherprofileOtherDao and MemberOtherprofileOutcomeDao. Accessors store and return
 * the fields unchanged, with no calculation between them.
 */
package jp.co.belvarix.fxdemo.data.dao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every field is a reference type, so any key missing from the JSON leaves that field null. No
 * accessor supplies a default.
 */
public class MemberOtherprofileCollecttionDao {

    /**
     * An Integer field takes a quoted "3" as 3, but 3.5 or non-numeric text makes Gson throw
     * JsonSyntaxException.
     */
    @Expose
    @SerializedName("avatar_n")
    private Integer avatarN;
    /**
     * The two experience bounds are Strings, so comparing them with numbers needs parsing first.
     * Bare JSON numbers arrive as their text.
     */
    @Expose
    @SerializedName("exp_nextlevel")
    private String expNextlevel;
    @Expose
    @SerializedName("exp_startlevel")
    private String expStartlevel;
    /**
     * The profit fields are Double, so 1200 is read as 1200.0. Null must be checked before
     * unboxing.
     */
    @Expose
    @SerializedName("monthprofits")
    private Double monthprofits;
    /**
     * other and outcome are built from nested JSON objects by Gson and are null when absent.
     */
    @Expose
    @SerializedName("other")
    private MemberOtherprofileOtherDao other;
    @Expose
    @SerializedName("outcome")
    private MemberOtherprofileOutcomeDao outcome;
    @Expose
    @SerializedName("profits")
    private Double profits;
    /**
     * The rank fields are Integer and may be null, for example when the JSON omits a ranking.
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
    @SerializedName("totalprofits")
    private Double totalprofits;
    @Expose
    @SerializedName("weekprofits")
    private Double weekprofits;
    @Expose
    @SerializedName("wincount")
    private Integer wincount;

    /**
     * Getters return the values exactly as parsed or set, which may be null.
     */
    public Integer getAvatarN() {
        return avatarN;
    }

    public String getExpNextlevel() {
        return expNextlevel;
    }

    public String getExpStartlevel() {
        return expStartlevel;
    }

    public Double getMonthprofits() {
        return monthprofits;
    }

    /**
     * Returns the nested object itself, so changes to it alter this profile.
     */
    public MemberOtherprofileOtherDao getOther() {
        return other;
    }

    public MemberOtherprofileOutcomeDao getOutcome() {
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

    public Double getTotalprofits() {
        return totalprofits;
    }

    public Double getWeekprofits() {
        return weekprofits;
    }

    public Integer getWincount() {
        return wincount;
    }

    /**
     * Setters accept null. Under Gson's defaults such a field is then left out of toJson output.
     */
    public void setAvatarN(Integer avatarN) {
        this.avatarN = avatarN;
    }

    public void setExpNextlevel(String expNextlevel) {
        this.expNextlevel = expNextlevel;
    }

    public void setExpStartlevel(String expStartlevel) {
        this.expStartlevel = expStartlevel;
    }

    public void setMonthprofits(Double monthprofits) {
        this.monthprofits = monthprofits;
    }

    public void setOther(MemberOtherprofileOtherDao other) {
        this.other = other;
    }

    public void setOutcome(MemberOtherprofileOutcomeDao outcome) {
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

    public void setTotalprofits(Double totalprofits) {
        this.totalprofits = totalprofits;
    }

    public void setWeekprofits(Double weekprofits) {
        this.weekprofits = weekprofits;
    }

    /**
     * wincount is stored as given, with no check against the rank fields or the profit fields.
     */
    public void setWincount(Integer wincount) {
        this.wincount = wincount;
    }
}
