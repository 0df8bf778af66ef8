/*
 * Holds one record of 22 immutable strings that can travel between Android components as a
 * Parcelable. An instance comes from the constructor directly, from fromDao (the static form
 * delegates to Companion.fromDao), which copies a StopLossDao field by field, or from CREATOR,
 * which rebuilds one from a Parcel filled by writeToParcel. Every path ends in the constructor,
 * which rejects a null for any field, so a constructed instance never holds null. The getters
 * return stored values only; no field is parsed or converted anywhere here.
 */
package jp.co.belvarix.fxdemo.data.model.stop_loss;

import android.os.Parcel;
import android.os.Parcelable;

import jp.co.belvarix.fxdemo.data.dao.stop_loss.StopLossDao;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StopLossModel implements Parcelable {
    public static final Companion Companion = new Companion(null);
    /**
     * Android finds this static field by name when unparcelling, so it must stay public, static
     * and named CREATOR.
     */
    public static final Parcelable.Creator<StopLossModel> CREATOR = new Creator();
    private final String addExp;
    private final String amount;
    private final String createDate;
    private final String cutoffDate;
    private final String endDate;
    private final String isFake;
    /**
     * Held as a String, like isFake and pushSent; interpretation is left to callers.
     */
    private final String isStopLoss;
    private final String leverage;
    private final String lot;
    private final String maxhours;
    /**
     * Never null when built through fromDao, which substitutes "" for a missing member id.
     */
    private final String memberId;
    private final String odir;
    private final String orateEnd;
    private final String orateStart;
    private final String orderId;
    private final String ostatus;
    private final String pair;
    private final String pfrom;
    private final String profit;
    private final String pto;
    private final String pushSent;
    private final String userLevel;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final StopLossModel fromDao(StopLossDao stopLossDao) {
            // A null DAO throws here, and the error message names the parameter "dto".
            Intrinsics.checkNotNullParameter(stopLossDao, "dto");
            String orderId = stopLossDao.getOrderId();
            String memberId = stopLossDao.getMemberId();
            // memberId is the only DAO value given a fallback. A null from any other getter
            // reaches the constructor and fails its check there.
            if (memberId == null) {
                memberId = "";
            }
            // The arguments follow the constructor's order exactly; for example, the DAO's
            // isFake() and isStopLoss() land in positions 19 and 22. Every argument is a String,
            // so a transposition would compile silently.
            return new StopLossModel(orderId, memberId, stopLossDao.getOstatus(), stopLossDao.getOrateStart(), stopLossDao.getOrateEnd(), stopLossDao.getLeverage(), stopLossDao.getLot(), stopLossDao.getOdir(), stopLossDao.getPair(), stopLossDao.getAmount(), stopLossDao.getProfit(), stopLossDao.getMaxhours(), stopLossDao.getCreateDate(), stopLossDao.getEndDate(), stopLossDao.getCutoffDate(), stopLossDao.getAddExp(), stopLossDao.getPfrom(), stopLossDao.getPto(), stopLossDao.isFake(), stopLossDao.getPushSent(), stopLossDao.getUserLevel(), stopLossDao.isStopLoss());
        }
    }

    /**
     * All 22 values are checked before any field is assigned, so a single null aborts construction
     * with an exception naming that parameter.
     */
    public StopLossModel(String orderId, String memberId, String ostatus, String orateStart, String orateEnd, String leverage, String lot, String odir, String pair, String amount, String profit, String maxhours, String createDate, String endDate, String cutoffDate, String addExp, String pfrom, String pto, String isFake, String pushSent, String userLevel, String isStopLoss) {
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        Intrinsics.checkNotNullParameter(memberId, "memberId");
        Intrinsics.checkNotNullParameter(ostatus, "ostatus");
        Intrinsics.checkNotNullParameter(orateStart, "orateStart");
        Intrinsics.checkNotNullParameter(orateEnd, "orateEnd");
        Intrinsics.checkNotNullParameter(leverage, "leverage");
        Intrinsics.checkNotNullParameter(lot, "lot");
        Intrinsics.checkNotNullParameter(odir, "odir");
        Intrinsics.checkNotNullParameter(pair, "pair");
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(profit, "profit");
        Intrinsics.checkNotNullParameter(maxhours, "maxhours");
        Intrinsics.checkNotNullParameter(createDate, "createDate");
        Intrinsics.checkNotNullParameter(endDate, "endDate");
        Intrinsics.checkNotNullParameter(cutoffDate, "cutoffDate");
        Intrinsics.checkNotNullParameter(addExp, "addExp");
        Intrinsics.checkNotNullParameter(pfrom, "pfrom");
        Intrinsics.checkNotNullParameter(pto, "pto");
        Intrinsics.checkNotNullParameter(isFake, "isFake");
        Intrinsics.checkNotNullParameter(pushSent, "pushSent");
        Intrinsics.checkNotNullParameter(userLevel, "userLevel");
        Intrinsics.checkNotNullParameter(isStopLoss, "isStopLoss");
        this.orderId = orderId;
        this.memberId = memberId;
        this.ostatus = ostatus;
        this.orateStart = orateStart;
        this.orateEnd = orateEnd;
        this.leverage = leverage;
        this.lot = lot;
        this.odir = odir;
        this.pair = pair;
        this.amount = amount;
        this.profit = profit;
        this.maxhours = maxhours;
        this.createDate = createDate;
        this.endDate = endDate;
        this.cutoffDate = cutoffDate;
        this.addExp = addExp;
        this.pfrom = pfrom;
        this.pto = pto;
        this.isFake = isFake;
        this.pushSent = pushSent;
        this.userLevel = userLevel;
        this.isStopLoss = isStopLoss;
    }

    public static final StopLossModel fromDao(StopLossDao stopLossDao) {
        return Companion.fromDao(stopLossDao);
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    public final String getAddExp() {
        return this.addExp;
    }

    public final String getAmount() {
        return this.amount;
    }

    public final String getCreateDate() {
        return this.createDate;
    }

    public final String getCutoffDate() {
        return this.cutoffDate;
    }

    public final String getEndDate() {
        return this.endDate;
    }

    public final String getLeverage() {
        return this.leverage;
    }

    public final String getLot() {
        return this.lot;
    }

    public final String getMaxhours() {
        return this.maxhours;
    }

    public final String getMemberId() {
        return this.memberId;
    }

    public final String getOdir() {
        return this.odir;
    }

    public final String getOrateEnd() {
        return this.orateEnd;
    }

    public final String getOrateStart() {
        return this.orateStart;
    }

    public final String getOrderId() {
        return this.orderId;
    }

    public final String getOstatus() {
        return this.ostatus;
    }

    public final String getPair() {
        return this.pair;
    }

    public final String getPfrom() {
        return this.pfrom;
    }

    public final String getProfit() {
        return this.profit;
    }

    public final String getPto() {
        return this.pto;
    }

    public final String getPushSent() {
        return this.pushSent;
    }

    public final String getUserLevel() {
        return this.userLevel;
    }

    /**
     * Returns the stored string as it is; no boolean parsing happens here despite the is prefix.
     */
    public final String isFake() {
        return this.isFake;
    }

    /**
     * Follows the same raw-string rule as isFake.
     */
    public final String isStopLoss() {
        return this.isStopLoss;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The null-check message names the parcel "out".
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The write order is the wire format. createFromParcel reads the same 22 strings back by
        // position, so adding, removing or reordering a field must be mirrored there and in the
        // constructor's parameter list.
        parcel.writeString(this.orderId);
        parcel.writeString(this.memberId);
        parcel.writeString(this.ostatus);
        parcel.writeString(this.orateStart);
        parcel.writeString(this.orateEnd);
        parcel.writeString(this.leverage);
        parcel.writeString(this.lot);
        parcel.writeString(this.odir);
        parcel.writeString(this.pair);
        parcel.writeString(this.amount);
        parcel.writeString(this.profit);
        parcel.writeString(this.maxhours);
        parcel.writeString(this.createDate);
        parcel.writeString(this.endDate);
        parcel.writeString(this.cutoffDate);
        parcel.writeString(this.addExp);
        parcel.writeString(this.pfrom);
        parcel.writeString(this.pto);
        parcel.writeString(this.isFake);
        parcel.writeString(this.pushSent);
        parcel.writeString(this.userLevel);
        parcel.writeString(this.isStopLoss);
    }

    /**
     * Rebuilds a model by feeding sequential reads straight into the constructor.
     */
    public static final class Creator implements Parcelable.Creator<StopLossModel> {
        @Override
        public final StopLossModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates these arguments left to right, so the first read becomes orderId and
            // the 22nd becomes isStopLoss, matching writeToParcel. A null read fails the
            // constructor's checks.
            return new StopLossModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final StopLossModel[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, as the Parcelable.Creator
            // contract expects.
            return new StopLossModel[size];
        }
    }
}
