/*
 * Immutable row model for the economic event list: a type, an optional header title and an
 * optional event, with equality and hashing over all three fields.
 */
package app.econ;

import kotlin.jvm.internal.Intrinsics;

import jp.co.belvarix.fxdemo.data.dao.FinanceEconEvt;

/**
 * 表示リスト項目
 */
public final class NewsEconEventListItem {

    private final ItemType type;
    private final String headerTitle;
    private final FinanceEconEvt financeEconEvt;

    public NewsEconEventListItem(ItemType type, String headerTitle, FinanceEconEvt financeEconEvt) {
        this.type = type;
        this.headerTitle = headerTitle;
        this.financeEconEvt = financeEconEvt;
    }

    public final FinanceEconEvt getFinanceEconEvt() {
        return this.financeEconEvt;
    }

    public final String getHeaderTitle() {
        return this.headerTitle;
    }

    public final ItemType getType() {
        return this.type;
    }

    /**
     * Types compare by identity because ItemType is an enum; title and event go through
     * Intrinsics.areEqual, which treats two nulls as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NewsEconEventListItem)) {
            return false;
        } else {
            NewsEconEventListItem item = (NewsEconEventListItem)other;
            if (this.type != item.type) {
                return false;
            } else if (!Intrinsics.areEqual(this.headerTitle, item.headerTitle)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.financeEconEvt, item.financeEconEvt);
            }
        }
    }

    /**
     * Computed as (typeHash * 31 + titleHash) * 31 + eventHash, where a null title or event
     * contributes 0, so items that are equal under equals also hash alike.
     */
    @Override
    public int hashCode() {
        int typeHash = this.type.hashCode();
        int evtHash = 0;
        int result = (typeHash * 31 + (this.headerTitle == null ? 0 : this.headerTitle.hashCode())) * 31;
        FinanceEconEvt evt = this.financeEconEvt;
        if (evt != null) {
            evtHash = evt.hashCode();
        }

        return result + evtHash;
    }

    @Override
    public String toString() {
        return "NewsEconEventListItem(type=" + this.type + ", headerTitle=" + this.headerTitle + ", financeEconEvt=" + this.financeEconEvt + ")";
    }
}
