package jp.co.belvarix.fxdemo.data.dao;

import annotations.Expose;
import app.annotations.NameAlias;

/**
 * One order record; amounts, rates, dates and flags all stay raw strings, so parsing and null
 * checks fall to the caller.
 */
public class FinanceWeekordersOrderDao {
    @Expose
    @NameAlias("add_exp")
    private String addExp;

    @Expose
    @NameAlias("amount")
    private String amount;

    @Expose
    @NameAlias("create_date")
    private String createDate;

    @Expose
    @NameAlias("cutoff_date")
    private String cutoffDate;

    @Expose
    @NameAlias("end_date")
    private String endDate;

    /**
     * Flag value kept as received; the code here does not turn it into a boolean.
     */
    @Expose
    @NameAlias("isfake")
    private String isfake;

    /**
     * Leverage, lot and amount are strings, so no arithmetic should be applied without parsing
     * them first.
     */
    @Expose
    @NameAlias("leverage")
    private String leverage;

    @Expose
    @NameAlias("lot")
    private String lot;

    @Expose
    @NameAlias("maxhours")
    private String maxhours;

    @Expose
    @NameAlias("member_id")
    private String memberId;

    @Expose
    @NameAlias("odir")
    private String odir;

    /**
     * The start and end rates are stored separately and unparsed; nothing here relates them to
     * profit.
     */
    @Expose
    @NameAlias("orate_end")
    private String orateEnd;

    @Expose
    @NameAlias("orate_start")
    private String orateStart;

    /**
     * The order id is a string and must be compared with equals.
     */
    @Expose
    @NameAlias("order_id")
    private String orderId;

    @Expose
    @NameAlias("oremain")
    private String oremain;

    @Expose
    @NameAlias("ostatus")
    private String ostatus;

    @Expose
    @NameAlias("pair")
    private String pair;

    @Expose
    @NameAlias("pfrom")
    private String pfrom;

    @Expose
    @NameAlias("profit")
    private String profit;

    @Expose
    @NameAlias("pto")
    private String pto;

    /**
     * A status flag stored as text in the same way as isfake.
     */
    @Expose
    @NameAlias("push_sent")
    private String pushSent;

    /**
     * The accessors below are plain reads and writes with no checks.
     */
    public String getAddExp() {
        return addExp;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCutoffDate() {
        return cutoffDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getIsfake() {
        return isfake;
    }

    public String getLeverage() {
        return leverage;
    }

    public String getLot() {
        return lot;
    }

    public String getMaxhours() {
        return maxhours;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getOdir() {
        return odir;
    }

    public String getOrateEnd() {
        return orateEnd;
    }

    public String getOrateStart() {
        return orateStart;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOremain() {
        return oremain;
    }

    public String getOstatus() {
        return ostatus;
    }

    public String getPair() {
        return pair;
    }

    public String getPfrom() {
        return pfrom;
    }

    public String getProfit() {
        return profit;
    }

    public String getPto() {
        return pto;
    }

    public String getPushSent() {
        return pushSent;
    }

    public void setAddExp(String addExp) {
        this.addExp = addExp;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCutoffDate(String cutoffDate) {
        this.cutoffDate = cutoffDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setIsfake(String isfake) {
        this.isfake = isfake;
    }

    public void setLeverage(String leverage) {
        this.leverage = leverage;
    }

    public void setLot(String lot) {
        this.lot = lot;
    }

    public void setMaxhours(String maxhours) {
        this.maxhours = maxhours;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setOdir(String odir) {
        this.odir = odir;
    }

    public void setOrateEnd(String orateEnd) {
        this.orateEnd = orateEnd;
    }

    public void setOrateStart(String orateStart) {
        this.orateStart = orateStart;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOremain(String oremain) {
        this.oremain = oremain;
    }

    public void setOstatus(String ostatus) {
        this.ostatus = ostatus;
    }

    public void setPair(String pair) {
        this.pair = pair;
    }

    public void setPfrom(String pfrom) {
        this.pfrom = pfrom;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setPto(String pto) {
        this.pto = pto;
    }

    public void setPushSent(String pushSent) {
        this.pushSent = pushSent;
    }
}
