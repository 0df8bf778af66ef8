/*
 * Maps one element of the orders list in FinanceWeekordersDao, keeping every value, including
 * amounts, rates, leverage and dates, as an unparsed String. Gson binds the fields by key through
 * SerializedName, so snake_case keys such as order_id and push_sent land in camelCase fields, and
 * a key absent from the source leaves its field null. The class holds no behaviour; arithmetic and
 * status checks belong to callers, which must parse each string and handle null or malformed text.
 */
package jp.co.belvarix.fxdemo.data.dao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FinanceWeekordersOrderDao {
    @Expose
    @SerializedName("add_exp")
    private String addExp;

    /**
     * amount, leverage and lot are separate strings that nothing here relates, so a value derived
     * from them must parse each one and cope when any of them is null.
     */
    @Expose
    @SerializedName("amount")
    private String amount;

    @Expose
    @SerializedName("create_date")
    private String createDate;

    /**
     * The three dates are plain text; ordering them, such as checking cutoff against end, compares
     * strings unless the caller parses them first.
     */
    @Expose
    @SerializedName("cutoff_date")
    private String cutoffDate;

    @Expose
    @SerializedName("end_date")
    private String endDate;

    /**
     * isfake is a String, not a boolean, so a test such as "1".equals(getIsfake()) is textual, and
     * a null value simply fails it without throwing.
     */
    @Expose
    @SerializedName("isfake")
    private String isfake;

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
     * orate_start and orate_end are stored apart from profit; profit is not recomputed from them
     * here, so the three may disagree when set by hand.
     */
    @Expose
    @SerializedName("orate_end")
    private String orateEnd;

    @Expose
    @SerializedName("orate_start")
    private String orateStart;

    /**
     * order_id and member_id are Strings, so ids compare as text and leading zeros survive
     * unchanged.
     */
    @Expose
    @SerializedName("order_id")
    private String orderId;

    @Expose
    @SerializedName("oremain")
    private String oremain;

    @Expose
    @SerializedName("ostatus")
    private String ostatus;

    @Expose
    @SerializedName("pair")
    private String pair;

    @Expose
    @SerializedName("pfrom")
    private String pfrom;

    @Expose
    @SerializedName("profit")
    private String profit;

    @Expose
    @SerializedName("pto")
    private String pto;

    /**
     * push_sent is the last field; adding a key means adding a field with a matching
     * SerializedName plus its accessor pair.
     */
    @Expose
    @SerializedName("push_sent")
    private String pushSent;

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
