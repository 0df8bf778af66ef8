/*
 * An immutable row for the economic-event list: a required type tag, plus an optional header title
 * and an optional event. equals, hashCode and toString all cover the same three fields, so two
 * rows with equal parts compare and hash alike.
 */
package app.dialog3;

import jp.co.belvarix.fxdemo.data.dao.FinanceEconEvt;

import kotlin.jvm.internal.Intrinsics;

public final class EconEventListItem {
    private final EconEventListItemType type;
    private final String headerTitle;
    private final FinanceEconEvt financeEconEvt;

    public EconEventListItem(EconEventListItemType type, String headerTitle, FinanceEconEvt financeEconEvt) {
        // Throws if type is null; hashCode relies on type never being null.
        Intrinsics.checkNotNullParameter(type, "type");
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

    public final EconEventListItemType getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EconEventListItem)) return false;

        EconEventListItem that = (EconEventListItem) other;
        // Types are compared by identity, which works for enum constants; the other two fields use
        // null-tolerant equality.
        return this.type == that.type
                && Intrinsics.areEqual(this.headerTitle, that.headerTitle)
                && Intrinsics.areEqual(this.financeEconEvt, that.financeEconEvt);
    }

    @Override
    public int hashCode() {
        int result = this.type.hashCode();
        // A null field adds 0, so a header row with no event still hashes without error.
        result = 31 * result + (this.headerTitle == null ? 0 : this.headerTitle.hashCode());
        result = 31 * result + (this.financeEconEvt == null ? 0 : this.financeEconEvt.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "EconEventListItem(type=" + this.type
                + ", headerTitle=" + this.headerTitle
                + ", financeEconEvt=" + this.financeEconEvt + ")";
    }
}
