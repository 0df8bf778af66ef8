/*
 * Holds one order record that Gson fills from JSON and that Android can pass between components
 * inside a Parcel. writeToParcel writes the 22 String fields in a fixed sequence, and the Parcel
 * constructor, reached through CREATOR, reads them back in exactly that sequence. The two lists
 * must therefore stay aligned whenever a field is added, removed or moved. Every value is a String
 * and may be null; writeString and readString carry null through unchanged.
 */
package jp.co.belvarix.fxdemo.data.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Declaration order of the fields does not matter to Gson, which matches by key. Only the order of
 * statements in the Parcel constructor and writeToParcel has to agree.
 */
public class FinanceOrderstartOrderDao implements Parcelable {

    @Expose
    @SerializedName("order_id")
    private String orderId;

    @Expose
    @SerializedName("member_id")
    private String memberId;

    @Expose
    @SerializedName("ostatus")
    private String ostatus;

    @Expose
    @SerializedName("orate_start")
    private String orateStart;

    @Expose
    @SerializedName("orate_end")
    private String orateEnd;

    @Expose
    @SerializedName("leverage")
    private String leverage;

    @Expose
    @SerializedName("lot")
    private String lot;

    @Expose
    @SerializedName("odir")
    private String odir;

    @Expose
    @SerializedName("pair")
    private String pair;

    @Expose
    @SerializedName("amount")
    private String amount;

    @Expose
    @SerializedName("profit")
    private String profit;

    @Expose
    @SerializedName("maxhours")
    private String maxhours;

    @Expose
    @SerializedName("create_date")
    private String createDate;

    @Expose
    @SerializedName("end_date")
    private String endDate;

    @Expose
    @SerializedName("cutoff_date")
    private String cutoffDate;

    @Expose
    @SerializedName("add_exp")
    private String addExp;

    @Expose
    @SerializedName("pfrom")
    private String pfrom;

    @Expose
    @SerializedName("pto")
    private String pto;

    @Expose
    @SerializedName("oremain")
    private String oremain;

    @Expose
    @SerializedName("is_force")
    private String isForce;

    /**
     * The Java name stopLoss and the key "stoploss" differ in case. Gson matches the key string,
     * so only that string must match the JSON.
     */
    @Expose
    @SerializedName("stoploss")
    private String stopLoss;

    /**
     * Unlike the other fields, this one carries SerializedName without Expose, so the handling it receives may
     * differ from its neighbours.
     */
    @SerializedName("is_stoploss")
    private String isStopLoss;


    /**
     * Reads values positionally in the same order writeToParcel wrote them, because a Parcel
     * carries no field names. Swapping two reads, such as the last pair, would put the isStopLoss
     * value into stopLoss and the reverse, with no error raised. The constructor is protected, so
     * outside code obtains instances from a Parcel through CREATOR.
     */
    protected FinanceOrderstartOrderDao(Parcel parcel) {
        this.orderId = parcel.readString();
        this.memberId = parcel.readString();
        this.ostatus = parcel.readString();
        this.orateStart = parcel.readString();
        this.orateEnd = parcel.readString();
        this.leverage = parcel.readString();
        this.lot = parcel.readString();
        this.odir = parcel.readString();
        this.pair = parcel.readString();
        this.amount = parcel.readString();
        this.profit = parcel.readString();
        this.maxhours = parcel.readString();
        this.createDate = parcel.readString();
        this.endDate = parcel.readString();
        this.cutoffDate = parcel.readString();
        this.addExp = parcel.readString();
        this.pfrom = parcel.readString();
        this.pto = parcel.readString();
        this.oremain = parcel.readString();
        this.isForce = parcel.readString();
        this.stopLoss = parcel.readString();
        // Read last because it is written last. A new field must be appended at the same position
        // in both this constructor and writeToParcel.
        this.isStopLoss = parcel.readString();
    }

    /**
     * Gson uses this no-argument constructor when building from JSON, and code uses it to create
     * an empty order. All fields start null.
     */
    public FinanceOrderstartOrderDao() {
    }

    /**
     * Returns 0, meaning no special contents. The Parcel holds only Strings and no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Getters return the stored String unchanged. That is null when the JSON key was missing or
     * when a null was parceled.
     */
    public String getAddExp() {
        return this.addExp;
    }

    public String getAmount() {
        return this.amount;
    }

    public String getCreateDate() {
        return this.createDate;
    }

    public String getCutoffDate() {
        return this.cutoffDate;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public String getIsForce() {
        return this.isForce;
    }

    /**
     * Returns whatever text was mapped or parceled. Interpreting it, and handling null, is left to
     * the caller.
     */
    public String getIsStopLoss() {
        return this.isStopLoss;
    }

    public String getLeverage() {
        return this.leverage;
    }

    public String getLot() {
        return this.lot;
    }

    public String getMaxhours() {
        return this.maxhours;
    }

    public String getMemberId() {
        return this.memberId;
    }

    public String getOdir() {
        return this.odir;
    }

    public String getOrateEnd() {
        return this.orateEnd;
    }

    public String getOrateStart() {
        return this.orateStart;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public String getOremain() {
        return this.oremain;
    }

    public String getOstatus() {
        return this.ostatus;
    }

    public String getPair() {
        return this.pair;
    }

    public String getPfrom() {
        return this.pfrom;
    }

    public String getProfit() {
        return this.profit;
    }

    public String getPto() {
        return this.pto;
    }

    public String getStopLoss() {
        return this.stopLoss;
    }


    /**
     * Setters replace the field with no validation, and null is accepted. A null set here is
     * written to and read back from a Parcel as null.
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

    public void setIsForce(String isForce) {
        this.isForce = isForce;
    }

    public void setIsStopLoss(String isStopLoss) {
        this.isStopLoss = isStopLoss;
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

    public void setStopLoss(String stopLoss) {
        this.stopLoss = stopLoss;
    }

    /**
     * The flags argument is not consulted. Every field is written unconditionally, null included,
     * so the reader always finds exactly 22 entries in order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.orderId);
        parcel.writeString(this.memberId);
        parcel.writeString(this.ostatus);
        parcel.writeString(this.orateStart);
        parcel.writeString(this.orateEnd);
        parcel.writeString(this.leverage);
        parcel.writeString(this.lot);
        parcel.writeString(this.odir);
        parcel.writeString(this.pair);
        parcel.writeString(this.amount);
        parcel.writeString(this.profit);
        parcel.writeString(this.maxhours);
        parcel.writeString(this.createDate);
        parcel.writeString(this.endDate);
        parcel.writeString(this.cutoffDate);
        parcel.writeString(this.addExp);
        parcel.writeString(this.pfrom);
        parcel.writeString(this.pto);
        parcel.writeString(this.oremain);
        parcel.writeString(this.isForce);
        parcel.writeString(this.stopLoss);
        // Written last to match the final read in the Parcel constructor.
        parcel.writeString(this.isStopLoss);
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparceling, so its name,
     * modifiers and type must stay as they are.
     */
    public static final Creator<FinanceOrderstartOrderDao> CREATOR = new Creator<FinanceOrderstartOrderDao>() {

        @Override
        public FinanceOrderstartOrderDao createFromParcel(Parcel parcel) {
            // Delegates to the protected constructor, which consumes 22 strings from the Parcel's
            // current read position.
            return new FinanceOrderstartOrderDao(parcel);
        }

        @Override
        public FinanceOrderstartOrderDao[] newArray(int size) {
            // Returns an array of the requested length with every slot null, as Parcelable.Creator
            // expects for typed-array reads.
            return new FinanceOrderstartOrderDao[size];
        }
    };
}
