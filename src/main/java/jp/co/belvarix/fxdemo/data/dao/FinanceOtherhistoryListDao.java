/*
 * Holds one order row of the list that FinanceOtherhistoryCollectionDao carries, with 18 String
 * fields each tied by SerializedName to a JSON key and marked Expose. Its keys are a subset of
 * those in FinanceOrderstartOrderDao, which adds oremain, is_force, stoploss and is_stoploss.
 * Unlike that class, this one is not Parcelable and has only plain getters and setters with no
 * checks.
 */
package jp.co.belvarix.fxdemo.data.dao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 他人の成績のList
 */
public class FinanceOtherhistoryListDao {

    /**
     * Fields here are declared in alphabetical order of their keys, unlike
     * FinanceOrderstartOrderDao. Gson matches by key, so this order has no effect on mapping.
     */
    @Expose
    @SerializedName("add_exp")
    private String addExp;

    @Expose
    @SerializedName("amount")
    private String amount;

    @Expose
    @SerializedName("create_date")
    private String createDate;

    @Expose
    @SerializedName("cutoff_date")
    private String cutoffDate;

    @Expose
    @SerializedName("end_date")
    private String endDate;

    @Expose
    @SerializedName("leverage")
    private String leverage;

    @Expose
    @SerializedName("lot")
    private String lot;

    @Expose
    @SerializedName("maxhours")
    private String maxhours;

    /**
     * The extra space in the declaration is cosmetic. The key string alone ties this field to
     * "member_id".
     */
    @Expose
    @SerializedName("member_id")
    private String  memberId;

    @Expose
    @SerializedName("odir")
    private String odir;

    @Expose
    @SerializedName("orate_end")
    private String orateEnd;

    @Expose
    @SerializedName("orate_start")
    private String orateStart;

    @Expose
    @SerializedName("order_id")
    private String orderId;

    @Expose
    @SerializedName("ostatus")
    private String ostatus;

    @Expose
    @SerializedName("pair")
    private String pair;

    @Expose
    @SerializedName("pfrom")
    private String pfrom;

    /**
     * Kept as String, so a JSON number such as -250 is stored as "-250". Summing results across
     * rows needs a parse and a null check for each row.
     */
    @Expose
    @SerializedName("profit")
    private String profit;

    @Expose
    @SerializedName("pto")
    private String pto;

    /**
     * Getters return the stored text unchanged, or null when the key was missing from that row.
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
     * Setters overwrite the field with no validation. They let a row be built or altered in code
     * before Gson serializes it, and Gson leaves null fields out by default.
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

    /**
     * Like every setter here, it only replaces the value. A null stored here is left out by
     * default when Gson serializes the row.
     */
    public void setPto(String pto) {
        this.pto = pto;
    }
}
