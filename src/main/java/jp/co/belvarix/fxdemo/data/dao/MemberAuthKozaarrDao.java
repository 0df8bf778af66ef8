/*
 * Maps eight JSON keys onto String fields that Gson fills by reflection, and the getters and
 * setters pass them through unchanged. Every value, including ones that look like flags or ranks,
 * stays text, so any typed meaning has to be derived by the caller.
 */
package jp.co.belvarix.fxdemo.data.dao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberAuthKozaarrDao {
    /**
     * Uses the same key name, bank_id, as the conversion QA object; nothing in this class links
     * the two.
     */
    @Expose
    @SerializedName("bank_id")
    private String bankId;
    @Expose
    @SerializedName("cvlink")
    private String cvlink;
    /**
     * A String, not a boolean, so callers decide what counts as hidden by comparing text. A JSON
     * true still arrives here as "true" through Gson's string adapter.
     */
    @Expose
    @SerializedName("hide")
    private String hide;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("qa_banner_img")
    private String qaBannerImg;
    @Expose
    @SerializedName("qa_layout")
    private String qaLayout;
    @Expose
    @SerializedName("qa_modal_img")
    private String qaModalImg;
    /**
     * Stored as text, so sorting these objects by this field orders lexically: "10" comes before
     * "9". Numeric ordering requires parsing, which fails on null or non-digit values.
     */
    @Expose
    @SerializedName("synthesis_rank")
    private String synthesisRank;

    public String getBankId() {
        return bankId;
    }

    public String getCvlink() {
        return cvlink;
    }

    public String getHide() {
        return hide;
    }

    public String getName() {
        return name;
    }

    public String getQaBannerImg() {
        return qaBannerImg;
    }

    public String getQaLayout() {
        return qaLayout;
    }

    public String getQaModalImg() {
        return qaModalImg;
    }

    public String getSynthesisRank() {
        return synthesisRank;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setCvlink(String cvlink) {
        this.cvlink = cvlink;
    }

    public void setHide(String hide) {
        this.hide = hide;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQaBannerImg(String qaBannerImg) {
        this.qaBannerImg = qaBannerImg;
    }

    public void setQaLayout(String qaLayout) {
        this.qaLayout = qaLayout;
    }

    public void setQaModalImg(String qaModalImg) {
        this.qaModalImg = qaModalImg;
    }

    public void setSynthesisRank(String synthesisRank) {
        this.synthesisRank = synthesisRank;
    }
}
