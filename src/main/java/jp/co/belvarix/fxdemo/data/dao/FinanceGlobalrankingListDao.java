package jp.co.belvarix.fxdemo.data.dao;

import annotations.Exposed;
import app.annotations.NameAlias;

/**
 * One ranking row; every value, profit included, is a String and must be parsed before any numeric
 * comparison.
 */
public class FinanceGlobalrankingListDao {
    @Exposed
    @NameAlias("bank_id")
    private String bankId;
    @Exposed
    @NameAlias("imgurl")
    private String imgurl;
    @Exposed
    @NameAlias("member_id")
    private String memberId;
    @Exposed
    @NameAlias("nickname")
    private String nickname;
    /**
     * Kept as text, so sorting on it directly orders by characters, not by value.
     */
    @Exposed
    @NameAlias("profit")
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
