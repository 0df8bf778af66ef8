/*
 * Lists the supported currency pairs, each pairing "jpy" with another currency code, and finds a
 * pair from that second code. A static map keyed by rateTo is built once after all constants
 * exist, and fromString looks codes up in it, falling back to JPY_USD.
 */
package jp.co.belvarix.fxdemo.view.superchart.data;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.ranges.RangesKt;

/**
 * 扱う通貨ペアの種類
 *
 * @property rateFrom 基準になる通貨
 * @property rateTo 交換する通貨
 */

public enum CurrencyPair {
    /**
     * JPY_ZAR
     */
    JPY_ZAR("jpy", "zar"),
    /**
     * JPY_MXN
     */
    JPY_MXN("jpy", "mxn"),
    /**
     * JPY_TRY
     */
    JPY_TRY("jpy", "try"),
    /**
     * JPY_USD
     */
    JPY_USD("jpy", "usd"),
    /**
     * JPY_EUR
     */
    JPY_EUR("jpy", "eur"),
    /**
     * JPY_GBP
     */
    JPY_GBP("jpy", "gbp"),
    /**
     * JPY_AUD
     */
    JPY_AUD("jpy", "aud"),
    /**
     * JPY_NZD
     */
    JPY_NZD("jpy", "nzd"),
    /**
     * JPY_CHF
     */
    JPY_CHF("jpy", "chf"),
    /**
     * JPY_CAD
     */
    JPY_CAD("jpy", "cad"),
    JPY_HKD("jpy", "hkd"),
    JPY_CHN("jpy", "chn");


    private static final Map<String, CurrencyPair> mapRateTo;
    private final String rateFrom;
    private final String rateTo;

    // rateToからCurrencyPairを引くためのマップ
    static {
        CurrencyPair[] pairs = values();
        // The twelve constants need fewer slots than this, but the capacity is never below 16.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(pairs.length), 16);
        Map<String, CurrencyPair> map = new LinkedHashMap<>(capacity);
        for (CurrencyPair pair : pairs) {
            // Each rateTo is different across the constants, so no entry overwrites another; if a
            // duplicate code were added, the last constant with it would win.
            map.put(pair.rateTo, pair);
        }
        mapRateTo = map;
    }

    CurrencyPair(String from, String to) {
        this.rateFrom = from;
        this.rateTo = to;
    }

    public final String getRateFrom() {
        return this.rateFrom;
    }

    public final String getRateTo() {
        return this.rateTo;
    }

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final CurrencyPair fromString(String rateTo) {
        return Companion.fromString(rateTo);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * 文字列からCurrencyPairに変換する
         * 該当するものがない場合はJPY_USDを返す
         */
        public final CurrencyPair fromString(String rateTo) {
            // The lookup is exact and case-sensitive: "usd" finds JPY_USD, while "USD", an unknown
            // code or null all fall back to JPY_USD.
            CurrencyPair pair = CurrencyPair.mapRateTo.get(rateTo);
            return pair == null ? CurrencyPair.JPY_USD : pair;
        }
    }
}
