/*
 * Holds one order-history row read from JSON by Gson, with each field bound to its key by
 * @SerializedName and marked @Expose. Every value is kept as a String, including amount, leverage,
 * lot, profit, dates and rates. Callers therefore parse what they need and must handle null or
 * non-numeric text.
 */
package jp.co.belvarix.fxdemo.data.dao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FinanceOrderhistoryListDao {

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
    @Expose
    @SerializedName("member_id")
    private String memberId;
    @Expose
    @SerializedName("odir")
    private String odir;
    /**
     * orateStart and orateEnd, like orequestStart and orequestEnd, are separate strings with no
     * link enforced between them, so a caller comparing them must parse both.
     */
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
    @SerializedName("orequest_end")
    private String orequestEnd;
    @Expose
    @SerializedName("orequest_start")
    private String orequestStart;
    @Expose
    @SerializedName("ostatus")
    private String ostatus;
    @Expose
    @SerializedName("pair")
    private String pair;
    /**
     * pfrom and pto are stored as the raw text of their keys, and no range or order between them
     * is checked.
     */
    @Expose
    @SerializedName("pfrom")
    private String pfrom;
    @Expose
    @SerializedName("profit")
    private String profit;
    @Expose
    @SerializedName("pto")
    private String pto;

    public String getAddExp() {
        return addExp;
    }

    /**
     * Returns the raw text, so arithmetic needs parsing first: "1000" parses to 1000, while null
     * or an empty string makes Integer.parseInt throw NumberFormatException.
     */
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

    public String getOrequestEnd() {
        return orequestEnd;
    }

    public String getOrequestStart() {
        return orequestStart;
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

    /**
     * profit is returned as text, so comparing two values as strings orders "9" after "10"; parse
     * before comparing.
     */
    public String getProfit() {
        return profit;
    }

    public String getPto() {
        return pto;
    }

    /**
     * Setters store the given value with no validation, so null and malformed text pass through to
     * whatever reads it later.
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

    public void setOrequestEnd(String orequestEnd) {
        this.orequestEnd = orequestEnd;
    }

    public void setOrequestStart(String orequestStart) {
        this.orequestStart = orequestStart;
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
