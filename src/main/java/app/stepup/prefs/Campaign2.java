/*
 * Immutable holder for one marketing display entry: fifteen fields with getters, value equality,
 * hashing, a readable string form, and Parcel support. MarketingFactory.fromDto builds an instance
 * from a MarketingDto. It copies most values as they are and substitutes defaults for the nullable
 * per-day counts and the three JSON and animation strings. writeToParcel and
 * MarketingCreator.createFromParcel must agree field by field on order and type: ten strings, two
 * ints, then three strings.
 */
package app.stepup.prefs;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import jp.co.belvarix.fxdemo.data.dao.common.MarketingDto;

/**
 * マーケティング表示の情報を保持する型。
 */
public final class Campaign2 implements Parcelable {

    /**
     * The factory is reached as Campaign2.companion.fromDto(dto).
     */
    public static final MarketingFactory companion = new MarketingFactory(null);

    private final String marketingId;
    private final String conditionType;
    private final String accessEvent;
    private final String adjustImpressionTrackingCode;
    private final String adjustClickTrackingCode;
    private final String serviceNameForAnalytic;
    /**
     * This count is kept as the String the DTO supplies, not parsed to a number.
     */
    private final String conditionRequiredCount;
    private final String gotoTarget;
    private final String bgImageUrl;
    private final String onlyCvUser;
    /**
     * fromDto stores 999999 here when the DTO has no value. fromDto stores 0 in
     * todayDisplayedCount for the same case.
     */
    private final int maxDisplayPerDay;
    private final int todayDisplayedCount;
    private final String emojiJson;
    private final String imgAnimation;
    private final String ctaButtonJson;


    /**
     * 本体。
     */
    public Campaign2(
            String marketingId,
            String conditionType,
            String accessEvent,
            String adjustImpressionTrackingCode,
            String adjustClickTrackingCode,
            String serviceNameForAnalytic,
            String conditionRequiredCount,
            String gotoTarget,
            String bgImageUrl,
            String onlyCvUser,
            int maxDisplayPerDay,
            int todayDisplayedCount,
            String emojiJson,
            String imgAnimation,
            String ctaButtonJson) {
        // Values are stored exactly as passed. No defaulting happens here; fromDto applies
        // defaults before calling.
        this.marketingId = marketingId;
        this.conditionType = conditionType;
        this.accessEvent = accessEvent;
        this.adjustImpressionTrackingCode = adjustImpressionTrackingCode;
        this.adjustClickTrackingCode = adjustClickTrackingCode;
        this.serviceNameForAnalytic = serviceNameForAnalytic;
        this.conditionRequiredCount = conditionRequiredCount;
        this.gotoTarget = gotoTarget;
        this.bgImageUrl = bgImageUrl;
        this.onlyCvUser = onlyCvUser;
        this.maxDisplayPerDay = maxDisplayPerDay;
        this.todayDisplayedCount = todayDisplayedCount;
        this.emojiJson = emojiJson;
        this.imgAnimation = imgAnimation;
        this.ctaButtonJson = ctaButtonJson;
    }

    public final String getAdjustClickTrackingCode() {
        return adjustClickTrackingCode;
    }

    public final String getAdjustImpressionTrackingCode() {
        return adjustImpressionTrackingCode;
    }

    /**
     * 背景画像のURL。
     */
    public final String getBgImageUrl() {
        return bgImageUrl;
    }

    public final String getConditionRequiredCount() {
        return conditionRequiredCount;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public final String getConditionType() {
        return conditionType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof Campaign2)) {
            return false;
        }
        Campaign2 that = (Campaign2) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. The ints are
        // compared with !=. All fifteen fields must match.
        if (!Intrinsics.areEqual(this.marketingId, that.marketingId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.conditionType, that.conditionType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accessEvent, that.accessEvent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adjustImpressionTrackingCode, that.adjustImpressionTrackingCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adjustClickTrackingCode, that.adjustClickTrackingCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serviceNameForAnalytic, that.serviceNameForAnalytic)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.conditionRequiredCount, that.conditionRequiredCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gotoTarget, that.gotoTarget)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bgImageUrl, that.bgImageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onlyCvUser, that.onlyCvUser)) {
            return false;
        }
        if (this.maxDisplayPerDay != that.maxDisplayPerDay) {
            return false;
        }
        if (this.todayDisplayedCount != that.todayDisplayedCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.emojiJson, that.emojiJson)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imgAnimation, that.imgAnimation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ctaButtonJson, that.ctaButtonJson)) {
            return false;
        }
        return true;
    }

    public final String getCtaButtonJson() {
        return ctaButtonJson;
    }

    public final String getEmojiJson() {
        return emojiJson;
    }

    /**
     * goto の値。
     */
    public final String getGoto() {
        return gotoTarget;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier chain over every field in declaration order. The impression
        // code, click code and analytics service name contribute 0 when null, and each int
        // contributes its Integer hash.
        int result = (((31 * ((31 * this.marketingId.hashCode()) + this.conditionType.hashCode())) + this.accessEvent.hashCode()) * 31);
        String str = this.adjustImpressionTrackingCode;
        int result2 = (result + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.adjustClickTrackingCode;
        int result3 = (result2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.serviceNameForAnalytic;
        int result4 = ((((((((((((((((((result3 + (str3 != null ? str3.hashCode() : 0)) * 31) + this.conditionRequiredCount.hashCode()) * 31) + this.gotoTarget.hashCode()) * 31) + this.bgImageUrl.hashCode()) * 31) + this.onlyCvUser.hashCode()) * 31) + Integer.hashCode(this.maxDisplayPerDay)) * 31) + Integer.hashCode(this.todayDisplayedCount)) * 31) + this.emojiJson.hashCode()) * 31) + this.imgAnimation.hashCode()) * 31);
        return result4 + this.ctaButtonJson.hashCode();
    }

    public final String getImgAnimation() {
        return imgAnimation;
    }

    public final String getMarketingId() {
        return marketingId;
    }

    public final int getMaxDisplayPerDay() {
        return maxDisplayPerDay;
    }

    public final String getOnlyCvUser() {
        return onlyCvUser;
    }

    public final String getServiceNameForAnalytic() {
        return serviceNameForAnalytic;
    }

    public final int getTodayDisplayedCount() {
        return todayDisplayedCount;
    }

    @Override
    public String toString() {
        // Labels the output "Marketing(" and prints gotoTarget as "goto=". It does not use the
        // class or field names.
        String str = "Marketing(marketingId=" + this.marketingId + ", conditionType=" + this.conditionType + ", accessEvent=" + this.accessEvent + ", adjustImpressionTrackingCode=" + this.adjustImpressionTrackingCode + ", adjustClickTrackingCode=" + this.adjustClickTrackingCode + ", serviceNameForAnalytic=" + this.serviceNameForAnalytic + ", conditionRequiredCount=" + this.conditionRequiredCount + ", goto=" + this.gotoTarget + ", bgImageUrl=" + this.bgImageUrl + ", onlyCvUser=" + this.onlyCvUser + ", maxDisplayPerDay=" + this.maxDisplayPerDay + ", todayDisplayedCount=" + this.todayDisplayedCount + ", emojiJson=" + this.emojiJson + ", imgAnimation=" + this.imgAnimation + ", ctaButtonJson=" + this.ctaButtonJson + ')';
        return str;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Write order: ten strings from marketingId to onlyCvUser, maxDisplayPerDay,
        // todayDisplayedCount, then the three remaining strings. Reordering here without changing
        // createFromParcel shifts values into the wrong fields.
        out.writeString(this.marketingId);
        out.writeString(this.conditionType);
        out.writeString(this.accessEvent);
        out.writeString(this.adjustImpressionTrackingCode);
        out.writeString(this.adjustClickTrackingCode);
        out.writeString(this.serviceNameForAnalytic);
        out.writeString(this.conditionRequiredCount);
        out.writeString(this.gotoTarget);
        out.writeString(this.bgImageUrl);
        out.writeString(this.onlyCvUser);
        out.writeInt(this.maxDisplayPerDay);
        out.writeInt(this.todayDisplayedCount);
        out.writeString(this.emojiJson);
        out.writeString(this.imgAnimation);
        out.writeString(this.ctaButtonJson);
    }

    public static final class MarketingCreator implements Parcelable.Creator {
        @Override
        public final Campaign2 createFromParcel(Parcel parcel) {
            // Arguments are evaluated left to right, so the reads run in the same sequence
            // writeToParcel used. The eleventh and twelfth reads are the two ints, in constructor
            // parameter order.
            return new Campaign2(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Campaign2[] newArray(int size) {
            return new Campaign2[size];
        }

    }

    /**
     * Android finds this static CREATOR field by name when it unparcels a Campaign2.
     */
    public static final Creator<Campaign2> CREATOR = new MarketingCreator();

    public static final class MarketingFactory {
        public MarketingFactory(DefaultConstructorMarker constructorMarker) {
            this();
        }

        private MarketingFactory() {
        }

        public final Campaign2 fromDto(MarketingDto marketingDto) {
            String marketingId = marketingDto.getMarketingId();
            String conditionType = marketingDto.getCond();
            String accessEvent = marketingDto.getAccessevent();

            // The DTO's accesseventA becomes the impression tracking code, and eventcodeA becomes
            // the click tracking code.
            String adjustImpressionTrackingCode = marketingDto.getAccesseventA();
            String adjustClickTrackingCode = marketingDto.getEventcodeA();

            String serviceNameForAnalytic = marketingDto.getServiceName();
            String conditionRequiredCount = marketingDto.getCount();
            String gotoTarget = marketingDto.getGoto();
            String bgImageUrl = marketingDto.getImg();
            String onlyCvUser = marketingDto.getOnlyCvUser();
            Integer marketingDto2 = marketingDto.getMaxDisplayPerDay();
            // A missing per-day maximum becomes 999999.
            int maxDisplayPerDay = marketingDto2 != null ? marketingDto2.intValue() : 999999;
            Integer marketingDto3 = marketingDto.getTodayDisplayedCount();
            String str = marketingDto.getEmojiJson();
            // The emoji, animation and CTA fields become "" when null, so these three are never
            // null in an instance built here.
            if (str == null) str = "";
            String emojiJson = (str);

            String str2 = marketingDto.getImgAnimation();
            if (str2 == null) str2 = "";
            String imgAnimation = (str2);

            String str3 = marketingDto.getCtaButtonJson();
            if (str3 == null) str3 = "";
            String ctaButtonJson = (str3);

            // A missing today's-displayed count is passed as 0.
            return new Campaign2(marketingId, conditionType, accessEvent, adjustImpressionTrackingCode, adjustClickTrackingCode, serviceNameForAnalytic, conditionRequiredCount, gotoTarget, bgImageUrl, onlyCvUser, maxDisplayPerDay, marketingDto3 != null ? marketingDto3.intValue() : 0, emojiJson, imgAnimation, ctaButtonJson);
        }
    }
}
