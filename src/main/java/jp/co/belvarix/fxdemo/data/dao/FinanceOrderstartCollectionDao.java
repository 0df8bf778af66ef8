/*
 * Groups the member, order and ressurect values of one JSON response for Gson, each tied to its
 * key by @SerializedName and @Expose.
 */
package jp.co.belvarix.fxdemo.data.dao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FinanceOrderstartCollectionDao {

    @Expose
    @SerializedName("member")
    private FinanceOrderstartMemberDao member;
    @Expose
    @SerializedName("order")
    private FinanceOrderstartOrderDao order;
    /**
     * The annotation value must match the JSON key letter for letter, ressurect included, or Gson
     * leaves the field null; the value itself stays text.
     */
    @Expose
    @SerializedName("ressurect")
    private String ressurect;

    public FinanceOrderstartMemberDao getMember() {
        return member;
    }

    public FinanceOrderstartOrderDao getOrder() {
        return order;
    }

    public String getRessurect() {
        return ressurect;
    }

    public void setMember(FinanceOrderstartMemberDao member) {
        this.member = member;
    }

    public void setOrder(FinanceOrderstartOrderDao order) {
        this.order = order;
    }

    public void setRessurect(String ressurect) {
        this.ressurect = ressurect;
    }
}
