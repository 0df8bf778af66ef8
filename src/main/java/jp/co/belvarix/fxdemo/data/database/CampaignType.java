/*
 * Enumerates campaign kinds, each with a fixed int value used as the stored id, and maps an int
 * back to its entry through a map filled once when the class loads; fromInt falls back to
 * CAMPAIGN_4M_DOWNLOAD_GIVE_AWAY for any int without an entry.
 */
package jp.co.belvarix.fxdemo.data.database;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.ranges.RangesKt;

import kotlin.collections.MapsKt;

public enum CampaignType {
    CAMPAIGN_4M_DOWNLOAD_GIVE_AWAY(1),
    CAMPAIGN_PROFILE_BANNER(2);
    
    public static final Companion Companion = new Companion(null);
    private static final Map<Integer, CampaignType> map;
    private final int value;

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * For example fromInt(2) gives CAMPAIGN_PROFILE_BANNER, while fromInt(0) or fromInt(3)
         * find nothing and return the fallback, so callers never get null.
         */
        public final CampaignType fromInt(int i) {
            CampaignType campaignType = (CampaignType) CampaignType.map.get(Integer.valueOf(i));
            return campaignType == null ? CampaignType.CAMPAIGN_4M_DOWNLOAD_GIVE_AWAY : campaignType;
        }
    }

    // Index every entry by its stored value.
    static {
        CampaignType[] values = values();
        // coerceAtLeast keeps the initial capacity at 16 or more, so the two entries fit without
        // resizing.
        Map<Integer, CampaignType> linkedHashMap = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(values.length), 16));
        for (CampaignType campaignType : values) {
            linkedHashMap.put(Integer.valueOf(campaignType.value), campaignType);
        }
        map = linkedHashMap;
    }

    public static final CampaignType fromInt(int i) {
        return Companion.fromInt(i);
    }

    private CampaignType(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }
}
