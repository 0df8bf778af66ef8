/*
 * Pairs the member and order objects of one JSON response for Gson. order uses
 * FinanceOrderstartOrderDao, the same type as in FinanceOrderstartCollectionDao, so changing that
 * class changes both mappings.
 */
package jp.co.belvarix.fxdemo.data.dao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FinanceOrdersettleCollectionDao {

    @Expose
    @SerializedName("member")
    private FinanceOrdersettleMemberDao member;
    @Expose
    @SerializedName("order")
    private FinanceOrderstartOrderDao order;

    public FinanceOrdersettleMemberDao getMember() {
        return member;
    }

    public FinanceOrderstartOrderDao getOrder() {
        return order;
    }

    public void setMember(FinanceOrdersettleMemberDao member) {
        this.member = member;
    }

    public void setOrder(FinanceOrderstartOrderDao order) {
        this.order = order;
    }


}
