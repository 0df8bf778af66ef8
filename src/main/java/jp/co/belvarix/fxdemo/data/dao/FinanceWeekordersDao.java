/*
 * Wraps the JSON object whose orders key holds the order list; the explicit null initializer
 * equals the default, so an absent key still yields null.
 */
package jp.co.belvarix.fxdemo.data.dao;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FinanceWeekordersDao {
    @Expose
    @SerializedName("orders")
    private List<FinanceWeekordersOrderDao> orders = null;

    public List<FinanceWeekordersOrderDao> getOrders() {
        return orders;
    }

    public void setOrders(List<FinanceWeekordersOrderDao> orders) {
        this.orders = orders;
    }
}
