/*
 * Holds ten strings of a quick mode item in final fields, and writes them to and rebuilds them
 * from an Android Parcel. Every constructor ends in the ten-argument one, whose checks reject
 * null, so no field is ever null and hashCode can call each field's hashCode directly. The mask
 * constructor lets callers leave arguments out and get default strings instead. writeToParcel and
 * createFromParcel must keep the same field order, because a parcel holds values without names.
 */
package app.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Parcelable data of a quick mode item.
 */
public final class QuickModeItem implements Parcelable {
    /**
     * Android looks up this public static CREATOR by name when unparcelling, so its name and
     * modifiers must stay as they are.
     */
    public static final Parcelable.Creator<QuickModeItem> CREATOR = new QuickModeItemCreator();
    private final String code;
    private final String createdAt;
    private final String industry;
    private final String market;
    private final String meigyoId;
    private final String playEnd;
    private final String playStart;
    private final String playtimes;
    private final String product;
    private final String qgameMenuId;

    /**
     * コンストラクタ
     *
     * @param code コード
     * @param industry 業種
     * @param market マーケット
     * @param playEnd 終了時間
     * @param playStart 開始時間
     * @param product 商品名
     */
    public QuickModeItem(final String code, final String createdAt, final String industry, final String market, final String meigyoId, final String playEnd, final String playStart, final String playtimes, final String product, final String qgameMenuId) {
        // Each argument is passed to Intrinsics.checkNotNullParameter with its name, so the named arguments are checked
        // before any field is set.
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        Intrinsics.checkNotNullParameter(industry, "industry");
        Intrinsics.checkNotNullParameter(market, "market");
        Intrinsics.checkNotNullParameter(meigyoId, "meigyoId");
        Intrinsics.checkNotNullParameter(playEnd, "playEnd");
        Intrinsics.checkNotNullParameter(playStart, "playStart");
        Intrinsics.checkNotNullParameter(playtimes, "playtimes");
        Intrinsics.checkNotNullParameter(product, "product");
        Intrinsics.checkNotNullParameter(qgameMenuId, "qgameMenuId");
        this.code = code;
        this.createdAt = createdAt;
        this.industry = industry;
        this.market = market;
        this.meigyoId = meigyoId;
        this.playEnd = playEnd;
        this.playStart = playStart;
        this.playtimes = playtimes;
        this.product = product;
        this.qgameMenuId = qgameMenuId;
    }

    // Every field at its default value.
    public QuickModeItem() {
        // 0x3FF has the ten low bits set, one per field, so every null is replaced before the
        // checks run. Eight fields become "" and meigyoId and qgameMenuId become "0".
        this(null, null, null, null, null, null, null, null, null, null, 0x3FF, null);
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public QuickModeItem(final String code, final String createdAt, final String industry, final String market, final String meigyoId, final String playEnd, final String playStart, final String playtimes, final String product, final String qgameMenuId, final int mask, final DefaultConstructorMarker marker) {
        // Example: mask 0x210 sets bits 0x10 and 0x200, so meigyoId and qgameMenuId become "0" and
        // the other eight arguments pass through, and any of those left null still fails its
        // check. marker is never read.
        this((mask & 0x1) != 0x0 ? "" : code,
                (mask & 0x2) != 0x0 ? "" : createdAt,
                (mask & 0x4) != 0x0 ? "" : industry,
                (mask & 0x8) != 0x0 ? "" : market,
                (mask & 0x10) != 0x0 ? "0" : meigyoId,
                (mask & 0x20) != 0x0 ? "" : playEnd,
                (mask & 0x40) != 0x0 ? "" : playStart,
                (mask & 0x80) != 0x0 ? "" : playtimes,
                (mask & 0x100) != 0x0 ? "" : product,
                (mask & 0x200) != 0x0 ? "0" : qgameMenuId);
    }

    @Override
    public int describeContents() {
        // 0 tells Android the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QuickModeItem)) {
            return false;
        }
        final QuickModeItem item = (QuickModeItem) o;
        // Intrinsics.areEqual compares with equals and tolerates null, so the fields are compared
        // by content, in the same order hashCode uses them.
        if (!Intrinsics.areEqual(this.code, item.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdAt, item.createdAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.industry, item.industry)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.market, item.market)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.meigyoId, item.meigyoId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.playEnd, item.playEnd)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.playStart, item.playStart)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.playtimes, item.playtimes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.product, item.product)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.qgameMenuId, item.qgameMenuId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the ten hashes with multiplier 31 in the same order equals checks them, so equal
        // items get equal hashes; int overflow simply wraps.
        return ((((((((this.code.hashCode() * 31 + this.createdAt.hashCode()) * 31 + this.industry.hashCode()) * 31 + this.market.hashCode()) * 31 + this.meigyoId.hashCode()) * 31 + this.playEnd.hashCode()) * 31 + this.playStart.hashCode()) * 31 + this.playtimes.hashCode()) * 31 + this.product.hashCode()) * 31 + this.qgameMenuId.hashCode();
    }

    @Override
    public String toString() {
        return "QuickModeItem(code=" + this.code + ", createdAt=" + this.createdAt + ", industry=" + this.industry + ", market=" + this.market + ", meigyoId=" + this.meigyoId + ", playEnd=" + this.playEnd + ", playStart=" + this.playStart + ", playtimes=" + this.playtimes + ", product=" + this.product + ", qgameMenuId=" + this.qgameMenuId + ")";
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        // A null parcel fails this check, reported under the name "out"; flags are not read.
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Write order is the read order in createFromParcel, so adding, removing or reordering a
        // field here without the same change there shifts every later value.
        parcel.writeString(this.code);
        parcel.writeString(this.createdAt);
        parcel.writeString(this.industry);
        parcel.writeString(this.market);
        parcel.writeString(this.meigyoId);
        parcel.writeString(this.playEnd);
        parcel.writeString(this.playStart);
        parcel.writeString(this.playtimes);
        parcel.writeString(this.product);
        parcel.writeString(this.qgameMenuId);
    }

    public static final class QuickModeItemCreator implements Parcelable.Creator {

        @Override
        public final QuickModeItem createFromParcel(final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the ten strings in write order. A null read from the parcel makes the
            // constructor throw rather than create an item with a null field.
            return new QuickModeItem(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final QuickModeItem[] newArray(final int size) {
            // Returns an array of nulls for Android to fill when it unparcels an array of items.
            return new QuickModeItem[size];
        }
    }
}
