/*
 * Maps one entry of the list held by FinanceShindanCollectionDao, keeping every key as a String
 * with no parsing, so ids and numbers stay text and a missing key reads back as null. Keys with an
 * underscore and digit, such as adimg_1, are bound through SerializedName to Java names without
 * the underscore, so the JSON spelling lives only in the annotations. Indexed keys come in
 * different ranges: goto and ktype use 0, 1 and 2, adimg, choice and link use 1 and 2, and stamp
 * only 1.
 */
package jp.co.belvarix.fxdemo.data.dao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FinanceShindanListDao {
    @Expose
    @SerializedName("adimg_1")
    private String adimg1;

    @Expose
    @SerializedName("adimg_2")
    private String adimg2;

    @Expose
    @SerializedName("choice1")
    private String choice1;

    @Expose
    @SerializedName("choice2")
    private String choice2;

    /**
     * delayt is text even when it holds a number; a caller using it for timing has to parse it and
     * cover null and non-numeric values.
     */
    @Expose
    @SerializedName("delayt")
    private String delayt;

    /**
     * Index 0 exists for goto and ktype but not for choice or link, so pairing fields by index
     * must start at 1 for choice and link but at 0 for goto and ktype.
     */
    @Expose
    @SerializedName("goto_0")
    private String goto0;

    @Expose
    @SerializedName("goto_1")
    private String goto1;

    @Expose
    @SerializedName("goto_2")
    private String goto2;

    @Expose
    @SerializedName("hyojoimg")
    private String hyojoimg;

    @Expose
    @SerializedName("ktype_0")
    private String ktype0;

    @Expose
    @SerializedName("ktype_1")
    private String ktype1;

    @Expose
    @SerializedName("ktype_2")
    private String ktype2;

    @Expose
    @SerializedName("link_1")
    private String link1;

    @Expose
    @SerializedName("link_2")
    private String link2;

    @Expose
    @SerializedName("qhelp")
    private String qhelp;

    @Expose
    @SerializedName("question")
    private String question;

    /**
     * The id is a String, not an int, so comparisons between entries are textual: "10" sorts
     * before "9".
     */
    @Expose
    @SerializedName("shindan_id")
    private String shindanId;

    @Expose
    @SerializedName("stamp_1")
    private String stamp1;

    /**
     * Accessors are plain pass-throughs in field order; Gson fills the fields directly, so logic
     * added to a setter does not run during parsing.
     */
    public String getAdimg1() {
        return adimg1;
    }

    public String getAdimg2() {
        return adimg2;
    }

    public String getChoice1() {
        return choice1;
    }

    public String getChoice2() {
        return choice2;
    }

    public String getDelayt() {
        return delayt;
    }

    public String getGoto0() {
        return goto0;
    }

    public String getGoto1() {
        return goto1;
    }

    public String getGoto2() {
        return goto2;
    }

    public String getHyojoimg() {
        return hyojoimg;
    }

    public String getKtype0() {
        return ktype0;
    }

    public String getKtype1() {
        return ktype1;
    }

    public String getKtype2() {
        return ktype2;
    }

    public String getLink1() {
        return link1;
    }

    public String getLink2() {
        return link2;
    }

    public String getQhelp() {
        return qhelp;
    }

    public String getQuestion() {
        return question;
    }

    public String getShindanId() {
        return shindanId;
    }

    public String getStamp1() {
        return stamp1;
    }

    public void setAdimg1(String adimg1) {
        this.adimg1 = adimg1;
    }

    public void setAdimg2(String adimg2) {
        this.adimg2 = adimg2;
    }

    public void setChoice1(String choice1) {
        this.choice1 = choice1;
    }

    public void setChoice2(String choice2) {
        this.choice2 = choice2;
    }

    public void setDelayt(String delayt) {
        this.delayt = delayt;
    }

    public void setGoto0(String goto0) {
        this.goto0 = goto0;
    }

    public void setGoto1(String goto1) {
        this.goto1 = goto1;
    }

    public void setGoto2(String goto2) {
        this.goto2 = goto2;
    }

    public void setHyojoimg(String hyojoimg) {
        this.hyojoimg = hyojoimg;
    }

    public void setKtype0(String ktype0) {
        this.ktype0 = ktype0;
    }

    public void setKtype1(String ktype1) {
        this.ktype1 = ktype1;
    }

    public void setKtype2(String ktype2) {
        this.ktype2 = ktype2;
    }

    public void setLink1(String link1) {
        this.link1 = link1;
    }

    public void setLink2(String link2) {
        this.link2 = link2;
    }

    public void setQhelp(String qhelp) {
        this.qhelp = qhelp;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setShindanId(String shindanId) {
        this.shindanId = shindanId;
    }

    public void setStamp1(String stamp1) {
        this.stamp1 = stamp1;
    }
}
