/*
 * Has the same five keys and string fields as FinanceGlobalrankingListDao and serves as the
 * element type of FinanceGlobalrankingDao. The two classes share no code, so a key added to one is
 * not picked up by the other.
 */
package jp.co.belvarix.fxdemo.data.dao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FinanceGlobalrankingListItemDao {
    @Expose
    @SerializedName("bank_id")
    private String bankId;
    @Expose
    @SerializedName("imgurl")
    private String imgurl;
    @Expose
    @SerializedName("member_id")
    private String memberId;
    @Expose
    @SerializedName("nickname")
    private String nickname;
    /**
     * profit is text here as well; check it for null and parse it before any arithmetic.
     */
    @Expose
    @SerializedName("profit")
    private String profit;

    public String getBankId() {
        return bankId;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProfit() {
        return profit;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }
}
