/*
 * Carries one rate entry between JSON and Java through Gson, which writes the annotated fields
 * directly by reflection, not through the setters, so the accessors below matter only to code that
 * builds or reads the object by hand. Most fields fall into families that share one suffix set:
 * max, min, dmax, dmin, cnded and dcnded each take 1, 5, 15, 30, 60, 240 and 1440, while cndst and
 * dcndst appear only with 1. The object holds no logic and no derived state, and every getter
 * returns exactly what was last stored in its field.
 */
package jp.co.belvarix.fxdemo.data.dao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Plain holder for one rate record, filled field by field through the SerializedName keys; every value
 * except the three ids is kept as the raw string, so callers parse numbers themselves and must
 * expect null for any key that was absent.
 */
public class FinanceRateRatesItemDao {
    /**
     * Each SerializedName must match the source key exactly; renaming a Java field is harmless, but
     * changing an alias silently leaves that field null.
     */
    @Expose
    @SerializedName("ask")
    private String ask;

    /**
     * The bid and ask strings are stored independently; nothing here checks that either is numeric
     * or that one is below the other, so any spread calculation must parse and validate both.
     */
    @Expose
    @SerializedName("bid")
    private String bid;

    /**
     * First of the seven cnded keys, whose suffixes match those of the max, min, dmax, dmin and
     * dcnded families; adding a suffix to one family does not add it to the others, since each
     * needs its own field, getter and setter.
     */
    @Expose
    @SerializedName("cnded1")
    private String cnded1;

    @Expose
    @SerializedName("cnded1440")
    private String cnded1440;

    @Expose
    @SerializedName("cnded15")
    private String cnded15;

    @Expose
    @SerializedName("cnded240")
    private String cnded240;

    @Expose
    @SerializedName("cnded30")
    private String cnded30;

    @Expose
    @SerializedName("cnded5")
    private String cnded5;

    @Expose
    @SerializedName("cnded60")
    private String cnded60;

    /**
     * Only suffix 1 exists for cndst, unlike the cnded keys above, so there is no field to read
     * for the other suffixes.
     */
    @Expose
    @SerializedName("cndst1")
    private String cndst1;

    /**
     * Gson also fills a String field from a JSON number token, so a source value given as the
     * number 1.25 is stored here as the text "1.25", the same as if it had been quoted.
     */
    @Expose
    @SerializedName("conversn")
    private String conversn;

    /**
     * The date text is not parsed; its format is whatever the source sends, and comparing two
     * entries by this field compares strings, not instants.
     */
    @Expose
    @SerializedName("create_date")
    private String createDate;

    /**
     * First of three int ids; a missing or null key leaves the default 0, so 0 cannot be told
     * apart from absence, and Gson accepts a quoted numeric string such as "42" but fails the
     * whole parse on non-numeric text.
     */
    @Expose
    @SerializedName("day_rate_id")
    private int dayRateId;

    /**
     * The d-prefixed keys pair one for one with the unprefixed families and the same suffixes;
     * they are separate fields, so setting cnded60 leaves dcnded60 untouched.
     */
    @Expose
    @SerializedName("dcnded1")
    private String dcnded1;

    @Expose
    @SerializedName("dcnded1440")
    private String dcnded1440;

    @Expose
    @SerializedName("dcnded15")
    private String dcnded15;

    @Expose
    @SerializedName("dcnded240")
    private String dcnded240;

    @Expose
    @SerializedName("dcnded30")
    private String dcnded30;

    @Expose
    @SerializedName("dcnded5")
    private String dcnded5;

    @Expose
    @SerializedName("dcnded60")
    private String dcnded60;

    /**
     * Counterpart of cndst1, likewise present only for suffix 1.
     */
    @Expose
    @SerializedName("dcndst1")
    private String dcndst1;

    /**
     * dmax and dmin, like max and min below, are independent strings; no rule here keeps a max at
     * or above its min, so a caller comparing them must parse both and handle null.
     */
    @Expose
    @SerializedName("dmax1")
    private String dmax1;

    @Expose
    @SerializedName("dmax1440")
    private String dmax1440;

    @Expose
    @SerializedName("dmax15")
    private String dmax15;

    @Expose
    @SerializedName("dmax240")
    private String dmax240;

    @Expose
    @SerializedName("dmax30")
    private String dmax30;

    @Expose
    @SerializedName("dmax5")
    private String dmax5;

    @Expose
    @SerializedName("dmax60")
    private String dmax60;

    @Expose
    @SerializedName("dmin1")
    private String dmin1;

    @Expose
    @SerializedName("dmin1440")
    private String dmin1440;

    @Expose
    @SerializedName("dmin15")
    private String dmin15;

    @Expose
    @SerializedName("dmin240")
    private String dmin240;

    @Expose
    @SerializedName("dmin30")
    private String dmin30;

    @Expose
    @SerializedName("dmin5")
    private String dmin5;

    @Expose
    @SerializedName("dmin60")
    private String dmin60;

    /**
     * drate sits beside rate as its own string; neither is derived from the other or from bid and
     * ask.
     */
    @Expose
    @SerializedName("drate")
    private String drate;

    /**
     * hour and minute are separate strings rather than one time value, so combining them with
     * createDate is left to the caller, and either may be null on its own.
     */
    @Expose
    @SerializedName("hour")
    private String hour;

    @Expose
    @SerializedName("max1")
    private String max1;

    @Expose
    @SerializedName("max1440")
    private String max1440;

    @Expose
    @SerializedName("max15")
    private String max15;

    @Expose
    @SerializedName("max240")
    private String max240;

    @Expose
    @SerializedName("max30")
    private String max30;

    @Expose
    @SerializedName("max5")
    private String max5;

    @Expose
    @SerializedName("max60")
    private String max60;

    @Expose
    @SerializedName("min1")
    private String min1;

    @Expose
    @SerializedName("min1440")
    private String min1440;

    @Expose
    @SerializedName("min15")
    private String min15;

    @Expose
    @SerializedName("min240")
    private String min240;

    @Expose
    @SerializedName("min30")
    private String min30;

    @Expose
    @SerializedName("min5")
    private String min5;

    @Expose
    @SerializedName("min60")
    private String min60;

    @Expose
    @SerializedName("minute")
    private String minute;

    /**
     * Second int id, under the same rule that 0 stands for both a zero value and a missing key.
     */
    @Expose
    @SerializedName("money_rate_id")
    private int moneyRateId;

    @Expose
    @SerializedName("rate")
    private String rate;

    /**
     * Third int id; a source value above Integer.MAX_VALUE, such as 3000000000, makes Gson throw
     * instead of wrapping, and the parse of the whole entry fails.
     */
    @Expose
    @SerializedName("tick_rate_id")
    private int tickRateId;

    /**
     * Getters and setters are laid out in field order, one pair per field, with no validation or
     * conversion in either direction; a setter accepts null and a later getter returns it.
     */
    public String getAsk() {
        return ask;
    }

    public String getBid() {
        return bid;
    }

    public String getCnded1() {
        return cnded1;
    }

    public String getCnded1440() {
        return cnded1440;
    }

    public String getCnded15() {
        return cnded15;
    }

    public String getCnded240() {
        return cnded240;
    }

    public String getCnded30() {
        return cnded30;
    }

    public String getCnded5() {
        return cnded5;
    }

    public String getCnded60() {
        return cnded60;
    }

    public String getCndst1() {
        return cndst1;
    }

    public String getConversn() {
        return conversn;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getDayRateId() {
        return dayRateId;
    }

    public String getDcnded1() {
        return dcnded1;
    }

    public String getDcnded1440() {
        return dcnded1440;
    }

    public String getDcnded15() {
        return dcnded15;
    }

    public String getDcnded240() {
        return dcnded240;
    }

    public String getDcnded30() {
        return dcnded30;
    }

    public String getDcnded5() {
        return dcnded5;
    }

    public String getDcnded60() {
        return dcnded60;
    }

    public String getDcndst1() {
        return dcndst1;
    }

    public String getDmax1() {
        return dmax1;
    }

    public String getDmax1440() {
        return dmax1440;
    }

    public String getDmax15() {
        return dmax15;
    }

    public String getDmax240() {
        return dmax240;
    }

    public String getDmax30() {
        return dmax30;
    }

    public String getDmax5() {
        return dmax5;
    }

    public String getDmax60() {
        return dmax60;
    }

    public String getDmin1() {
        return dmin1;
    }

    public String getDmin1440() {
        return dmin1440;
    }

    public String getDmin15() {
        return dmin15;
    }

    public String getDmin240() {
        return dmin240;
    }

    public String getDmin30() {
        return dmin30;
    }

    public String getDmin5() {
        return dmin5;
    }

    public String getDmin60() {
        return dmin60;
    }

    public String getDrate() {
        return drate;
    }

    public String getHour() {
        return hour;
    }

    public String getMax1() {
        return max1;
    }

    public String getMax1440() {
        return max1440;
    }

    public String getMax15() {
        return max15;
    }

    public String getMax240() {
        return max240;
    }

    public String getMax30() {
        return max30;
    }

    public String getMax5() {
        return max5;
    }

    public String getMax60() {
        return max60;
    }

    public String getMin1() {
        return min1;
    }

    public String getMin1440() {
        return min1440;
    }

    public String getMin15() {
        return min15;
    }

    public String getMin240() {
        return min240;
    }

    public String getMin30() {
        return min30;
    }

    public String getMin5() {
        return min5;
    }

    public String getMin60() {
        return min60;
    }

    public String getMinute() {
        return minute;
    }

    public int getMoneyRateId() {
        return moneyRateId;
    }

    public String getRate() {
        return rate;
    }

    public int getTickRateId() {
        return tickRateId;
    }

    /**
     * Setters replace a value with no check, so code that builds an entry by hand, for instance to
     * serialize it back, is responsible for keeping the strings parseable; Gson's own parse
     * bypasses them.
     */
    public void setAsk(String ask) {
        this.ask = ask;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setCnded1(String cnded1) {
        this.cnded1 = cnded1;
    }

    public void setCnded1440(String cnded1440) {
        this.cnded1440 = cnded1440;
    }

    public void setCnded15(String cnded15) {
        this.cnded15 = cnded15;
    }

    public void setCnded240(String cnded240) {
        this.cnded240 = cnded240;
    }

    public void setCnded30(String cnded30) {
        this.cnded30 = cnded30;
    }

    public void setCnded5(String cnded5) {
        this.cnded5 = cnded5;
    }

    public void setCnded60(String cnded60) {
        this.cnded60 = cnded60;
    }

    public void setCndst1(String cndst1) {
        this.cndst1 = cndst1;
    }

    public void setConversn(String conversn) {
        this.conversn = conversn;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * Any int is accepted here, including 0 and negatives, and Gson writes it out unchanged.
     */
    public void setDayRateId(int dayRateId) {
        this.dayRateId = dayRateId;
    }

    public void setDcnded1(String dcnded1) {
        this.dcnded1 = dcnded1;
    }

    public void setDcnded1440(String dcnded1440) {
        this.dcnded1440 = dcnded1440;
    }

    public void setDcnded15(String dcnded15) {
        this.dcnded15 = dcnded15;
    }

    public void setDcnded240(String dcnded240) {
        this.dcnded240 = dcnded240;
    }

    public void setDcnded30(String dcnded30) {
        this.dcnded30 = dcnded30;
    }

    public void setDcnded5(String dcnded5) {
        this.dcnded5 = dcnded5;
    }

    public void setDcnded60(String dcnded60) {
        this.dcnded60 = dcnded60;
    }

    public void setDcndst1(String dcndst1) {
        this.dcndst1 = dcndst1;
    }

    public void setDmax1(String dmax1) {
        this.dmax1 = dmax1;
    }

    public void setDmax1440(String dmax1440) {
        this.dmax1440 = dmax1440;
    }

    public void setDmax15(String dmax15) {
        this.dmax15 = dmax15;
    }

    public void setDmax240(String dmax240) {
        this.dmax240 = dmax240;
    }

    public void setDmax30(String dmax30) {
        this.dmax30 = dmax30;
    }

    public void setDmax5(String dmax5) {
        this.dmax5 = dmax5;
    }

    public void setDmax60(String dmax60) {
        this.dmax60 = dmax60;
    }

    public void setDmin1(String dmin1) {
        this.dmin1 = dmin1;
    }

    public void setDmin1440(String dmin1440) {
        this.dmin1440 = dmin1440;
    }

    public void setDmin15(String dmin15) {
        this.dmin15 = dmin15;
    }

    public void setDmin240(String dmin240) {
        this.dmin240 = dmin240;
    }

    public void setDmin30(String dmin30) {
        this.dmin30 = dmin30;
    }

    public void setDmin5(String dmin5) {
        this.dmin5 = dmin5;
    }

    public void setDmin60(String dmin60) {
        this.dmin60 = dmin60;
    }

    public void setDrate(String drate) {
        this.drate = drate;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public void setMax1(String max1) {
        this.max1 = max1;
    }

    public void setMax1440(String max1440) {
        this.max1440 = max1440;
    }

    public void setMax15(String max15) {
        this.max15 = max15;
    }

    public void setMax240(String max240) {
        this.max240 = max240;
    }

    public void setMax30(String max30) {
        this.max30 = max30;
    }

    public void setMax5(String max5) {
        this.max5 = max5;
    }

    public void setMax60(String max60) {
        this.max60 = max60;
    }

    public void setMin1(String min1) {
        this.min1 = min1;
    }

    public void setMin1440(String min1440) {
        this.min1440 = min1440;
    }

    public void setMin15(String min15) {
        this.min15 = min15;
    }

    public void setMin240(String min240) {
        this.min240 = min240;
    }

    public void setMin30(String min30) {
        this.min30 = min30;
    }

    public void setMin5(String min5) {
        this.min5 = min5;
    }

    public void setMin60(String min60) {
        this.min60 = min60;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    public void setMoneyRateId(int moneyRateId) {
        this.moneyRateId = moneyRateId;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setTickRateId(int tickRateId) {
        this.tickRateId = tickRateId;
    }
}
