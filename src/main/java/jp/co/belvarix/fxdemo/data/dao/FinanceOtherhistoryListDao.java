package jp.co.belvarix.fxdemo.data.dao;

import app.annotations.a_2;
import app.annotations.c_2;

/**
 * 他人の成績のList
 */
public class FinanceOtherhistoryListDao {

    @a_2
    @c_2("add_exp")
    private String addExp;

    @a_2
    @c_2("amount")
    private String amount;

    @a_2
    @c_2("create_date")
    private String createDate;

    @a_2
    @c_2("cutoff_date")
    private String cutoffDate;

    @a_2
    @c_2("end_date")
    private String endDate;

    @a_2
    @c_2("leverage")
    private String leverage;

    @a_2
    @c_2("lot")
    private String lot;

    @a_2
    @c_2("maxhours")
    private String maxhours;

    /**
     * The extra space before the field name does not change its type or behaviour.
     */
    @a_2
    @c_2("member_id")
    private String  memberId;

    @a_2
    @c_2("odir")
    private String odir;

    @a_2
    @c_2("orate_end")
    private String orateEnd;

    @a_2
    @c_2("orate_start")
    private String orateStart;

    @a_2
    @c_2("order_id")
    private String orderId;

    @a_2
    @c_2("ostatus")
    private String ostatus;

    @a_2
    @c_2("pair")
    private String pair;

    @a_2
    @c_2("pfrom")
    private String pfrom;

    @a_2
    @c_2("profit")
    private String profit;

    @a_2
    @c_2("pto")
    private String pto;

    /**
     * Every getter returns the raw String as set, or null if it was never set; parse rate, amount
     * and profit values before doing any arithmetic with them.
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

    /**
     * The setters store values without validation, including null and empty strings.
     */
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
}
