/*
 * Holds the values of one JSON object that Gson writes onto its fields by the keys named in each
 * @SerializedName, including three nested objects that Gson fills as LevelUpDefault,
 * LevelUpInfoDao and FinanceConfirmorderMemberDao. The class does no parsing, checking or
 * computation of its own. Gson sets the fields directly during deserialization, and callers read
 * them through the getters or replace them through the setters, with no state shared between
 * instances. Because every field carries @Expose, the class also works with a Gson instance built
 * to skip fields that lack that annotation.
 */
package jp.co.belvarix.fxdemo.data.dao;

import jp.co.belvarix.fxdemo.data.dao.level_up.LevelUpDefault;
import jp.co.belvarix.fxdemo.data.dao.level_up.LevelUpInfoDao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FinanceConfirmorderCollectionDao {
    /**
     * Boxed Integer fields like this one stay null when the key is missing or holds JSON null, so
     * unboxing one into an int throws NullPointerException unless the caller checks first. Gson's
     * Integer adapter also accepts a quoted numeric string such as "5", but a fractional or
     * out-of-range value makes the whole fromJson call throw.
     */
    @Expose
    @SerializedName("add_exp")
    private Integer addExp;
    @Expose
    @SerializedName("add_trophy")
    private Integer addTrophy;
    /**
     * Unlike the other counters this is a primitive int, so a missing key or a JSON null leaves it
     * at 0, and a real zero cannot be told from an absent value. When serializing, it is always
     * written, while null boxed fields are left out unless the Gson instance serializes nulls.
     */
    @Expose
    @SerializedName("campaign_wincount")
    private int campaignWinCount;
    /**
     * The level thresholds are kept as String, so callers must parse them before any numeric
     * comparison. Gson's String adapter stores a bare JSON number here as its text.
     */
    @Expose
    @SerializedName("exp_nextlevel")
    private String expNextlevel;
    @Expose
    @SerializedName("exp_startlevel")
    private String expStartlevel;
    @Expose
    @SerializedName("levelBonus")
    private Integer levelBonus;
    @Expose
    @SerializedName("level_up_default")
    private LevelUpDefault levelUpDefault;
    @Expose
    @SerializedName("level_up_info")
    private LevelUpInfoDao levelUpInfo;
    @Expose
    @SerializedName("levelup")
    private String levelup;
    @Expose
    @SerializedName("member")
    private FinanceConfirmorderMemberDao member;
    @Expose
    @SerializedName("playbonus")
    private Integer playbonus;
    /**
     * This is a boxed Double, so a missing key gives null. Gson's Double adapter also accepts a
     * quoted numeric string here.
     */
    @Expose
    @SerializedName("profits")
    private Double profits;
    @Expose
    @SerializedName("rankday")
    private Integer rankday;
    @Expose
    @SerializedName("ressurect")
    private Integer ressurect;
    @Expose
    @SerializedName("result_img")
    private String resultImg;
    @Expose
    @SerializedName("result_link")
    private String resultLink;
    @Expose
    @SerializedName("tip")
    private String tip;
    @Expose
    @SerializedName("totalprofits")
    private Double totalprofits;
    /**
     * The unlock fields are all plain strings that Gson copies through unchanged, and nothing here
     * checks their format or whether they are empty.
     */
    @Expose
    @SerializedName("unlockchtime")
    private String unlockchtime;
    @Expose
    @SerializedName("unlockleverage")
    private String unlockleverage;
    @Expose
    @SerializedName("unlockmaxlots")
    private String unlockmaxlots;
    @Expose
    @SerializedName("unlockmaxtime")
    private String unlockmaxtime;
    @Expose
    @SerializedName("unlockpair")
    private String unlockpair;
    @Expose
    @SerializedName("unlocktitle")
    private String unlocktitle;
    @Expose
    @SerializedName("wincount")
    private Integer wincount;

    public Integer getAddExp() {
        return addExp;
    }

    public Integer getAddTrophy() {
        return addTrophy;
    }

    public int getCampaignWinCount() {
        return campaignWinCount;
    }

    public String getExpNextlevel() {
        return expNextlevel;
    }

    public String getExpStartlevel() {
        return expStartlevel;
    }

    public Integer getLevelBonus() {
        return levelBonus;
    }

    public LevelUpDefault getLevelUpDefault() {
        return levelUpDefault;
    }

    public LevelUpInfoDao getLevelUpInfo() {
        return levelUpInfo;
    }

    public String getLevelup() {
        return levelup;
    }

    public FinanceConfirmorderMemberDao getMember() {
        return member;
    }

    public Integer getPlaybonus() {
        return playbonus;
    }

    public Double getProfits() {
        return profits;
    }

    public Integer getRankday() {
        return rankday;
    }

    public Integer getRessurect() {
        return ressurect;
    }

    public String getResultImg() {
        return resultImg;
    }

    public String getResultLink() {
        return resultLink;
    }

    public String getTip() {
        return tip;
    }

    public Double getTotalprofits() {
        return totalprofits;
    }

    public String getUnlockchtime() {
        return unlockchtime;
    }

    public String getUnlockleverage() {
        return unlockleverage;
    }

    public String getUnlockmaxlots() {
        return unlockmaxlots;
    }

    public String getUnlockmaxtime() {
        return unlockmaxtime;
    }

    public String getUnlockpair() {
        return unlockpair;
    }

    public String getUnlocktitle() {
        return unlocktitle;
    }

    public Integer getWincount() {
        return wincount;
    }

    /**
     * Setters store the argument as given, null included, with no validation. The nested objects
     * passed to setLevelUpDefault, setLevelUpInfo and setMember are kept by reference, so later
     * changes to those objects show through this one.
     */
    public void setAddExp(Integer addExp) {
        this.addExp = addExp;
    }

    public void setAddTrophy(Integer addTrophy) {
        this.addTrophy = addTrophy;
    }

    public void setCampaignWinCount(int campaignWinCount) {
        this.campaignWinCount = campaignWinCount;
    }

    public void setExpNextlevel(String expNextlevel) {
        this.expNextlevel = expNextlevel;
    }

    public void setExpStartlevel(String expStartlevel) {
        this.expStartlevel = expStartlevel;
    }

    public void setLevelBonus(Integer levelBonus) {
        this.levelBonus = levelBonus;
    }

    public void setLevelUpDefault(LevelUpDefault levelUpDefault) {
        this.levelUpDefault = levelUpDefault;
    }

    public void setLevelUpInfo(LevelUpInfoDao levelUpInfo) {
        this.levelUpInfo = levelUpInfo;
    }

    public void setLevelup(String levelup) {
        this.levelup = levelup;
    }

    public void setMember(FinanceConfirmorderMemberDao member) {
        this.member = member;
    }

    public void setPlaybonus(Integer playbonus) {
        this.playbonus = playbonus;
    }

    public void setProfits(Double profits) {
        this.profits = profits;
    }

    public void setRankday(Integer rankday) {
        this.rankday = rankday;
    }

    public void setRessurect(Integer ressurect) {
        this.ressurect = ressurect;
    }

    public void setResultImg(String resultImg) {
        this.resultImg = resultImg;
    }

    public void setResultLink(String resultLink) {
        this.resultLink = resultLink;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setUnlockchtime(String unlockchtime) {
        this.unlockchtime = unlockchtime;
    }

    public void setUnlockleverage(String unlockleverage) {
        this.unlockleverage = unlockleverage;
    }

    public void setUnlockmaxlots(String unlockmaxlots) {
        this.unlockmaxlots = unlockmaxlots;
    }

    public void setUnlockmaxtime(String unlockmaxtime) {
        this.unlockmaxtime = unlockmaxtime;
    }

    public void setUnlockpair(String unlockpair) {
        this.unlockpair = unlockpair;
    }

    public void setUnlocktitle(String unlocktitle) {
        this.unlocktitle = unlocktitle;
    }

    public void setWincount(Integer wincount) {
        this.wincount = wincount;
    }
}
