package jp.co.belvarix.fxdemo.data.dao;

import java.util.List;

import annotations.Expose;
import app.annotations.NameAlias;

/**
 * Wrapper for the list stored under the "orders" key.
 */
public class FinanceWeekordersDao {
    @Expose
    @NameAlias("orders")
    private List<FinanceWeekordersOrderDao> orders = null;

    public List<FinanceWeekordersOrderDao> getOrders() {
        return orders;
    }

    public void setOrders(List<FinanceWeekordersOrderDao> orders) {
        this.orders = orders;
    }
}
