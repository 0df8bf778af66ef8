/*
 * Formats prices, rates, versions, URLs and flags as strings, and builds SpannableStrings that
 * enlarge, shrink or color a character range, all through one lazily created shared instance. The
 * two price formatters first floor the value to three decimals with floorToThreeDecimals, then
 * print it with the US locale so the separator is a dot. Versions are compared two ways:
 * isOlderThan walks dot-separated numbers pair by pair, while isNotNewerThan packs up to three
 * components into one weighted integer.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Locale;

import app.theme.AppHolder;

public class TextFormatter {
    private Context context = AppHolder.getInstance().getContext();

    /**
     * Synchronized lazy creation, so every caller shares one instance.
     */
    public static synchronized TextFormatter getInstance() {
        if (instance == null) {
            instance = new TextFormatter();
        }
        return instance;
    }

    private static TextFormatter instance = null;

    private TextFormatter() {
    }


    /**
     * @param value 価格
     * @return 小数第3桁までの切捨て値
     */
    private float floorToThreeDecimals(float value) {
        // Float.toString gives the short decimal form rather than the binary expansion: 1.23456f
        // becomes 1234.56, is floored to 1234, then divided back to 1.234. ROUND_FLOOR goes toward
        // negative infinity, so -1.2345 becomes -1.235. The result is converted back to the
        // nearest float.
        BigDecimal d = new BigDecimal(Float.toString(value));
        BigDecimal m = new BigDecimal(Math.pow(10, 3));
        d = d.multiply(m);
        d = d.setScale(0, BigDecimal.ROUND_FLOOR);
        d = d.divide(m, 3, BigDecimal.ROUND_FLOOR);
        value = d.floatValue();
        return value;
    }

    /**
     * @param m Map { "key" : "value", ...}
     * @param k key
     */
    static String getMapValue(HashMap m, String k) {
        // The raw map's value for k is cast to String.
        return (String) m.get(k);
    }

    /**
     * @return _ver=バージョン名のようなキーと値のパラメータを付加します
     */
    public String addVersionParam(String url) {
        String version = DeviceInfo.getInstance().getVersionName();
        // Everything from the first '#' is set aside so that the parameter lands before the
        // fragment, then reattached.
        String anchor = "";
        if (url.contains("#")) {
            anchor = url.substring(url.indexOf("#"), url.length());
            url = url.substring(0, url.indexOf("#"));
        }

        // Any "_ver" before the fragment leaves the URL unchanged apart from reattaching the
        // fragment.
        if (url.contains("_ver")) {
            return String.format("%s%s", url, anchor);
        } else {
            // An existing query gets "&_ver=" plus the version name, so "page?a=1#top" keeps
            // "#top" at the end; with no query, "?" starts one.
            if (url.contains("?")) {
                url = String.format(Locale.getDefault(), "%s&_ver=%s",url,version);
            } else {
                url = String.format(Locale.getDefault(), "%s?_ver=%s",url,version);
            }
            return String.format("%s%s", url, anchor);
        }




    }

    /**
     * バージョン同士の大小を比較する関数
     *
     * @param v1 比較元バージョン
     * @param v2 比較先バージョン
     * @return v1 <= v2の時はtrue
     */
    public boolean isOlderThan(String v1, String v2) {
        String[] arr1 = v1.split("\\.");
        String[] arr2 = v2.split("\\.");
        // Only the shared leading components are compared numerically, and the first unequal pair
        // decides; a pair that fails to parse is skipped.
        int length = Math.min(arr1.length, arr2.length);
        int result = 0;
        for (int i = 0; i < length; i++) {
            try {
                int n1 = Integer.valueOf(arr1[i]);
                int n2 = Integer.valueOf(arr2[i]);
                if (n1 < n2) {
                    result = -1;
                    break;
                } else if (n1 > n2) {
                    result = 1;
                    break;
                } else {
                    continue;
                }
            } catch (Exception e) {

            }

        }

        // When the shared components tie, the version with more components counts as newer, so
        // "1.2" against "1.2.0" gives -1 and therefore true.
        if (result == 0 && arr1.length != arr2.length) {
            result = arr1.length > arr2.length ? 1 : -1;
        }
        return result < 1;
    }

    /**
     * 指定された文字を拡大表示します。
     */
    public SpannableString makeEmphasizedSpan(int start, int end, String text) {
        SpannableString sp = new SpannableString(text);
        // Both spans cover the same range, start inclusive and end exclusive: 1.5 times the size
        // and a fixed RGB color.
        sp.setSpan(new RelativeSizeSpan(1.500f), start, end, 0);
        sp.setSpan(new ForegroundColorSpan(Color.rgb(0, 122, 255)), start, end, 0);
        return sp;
    }

    public String getCurrencyName(String currencyCode) {
        // Codes and names are paired by index, so both arrays must keep the same length and order.
        // The input is upper-cased, so "usd" matches; any unmatched code returns the yen name.
        String[] currencies = new String[]{"USD", "EUR", "GBP", "NZD", "CHF", "CAD", "HKD", "CHN", "ZAR", "AUD", "TRY"};
        String[] currencyNames = new String[]{"米ドル", "欧州ユーロ", "英ポンド", "NZドル", "スイスフラン", "カナダドル", "香港ドル", "人民元", "南アランド", "豪ドル", "トルコリラ"};
        for (int i = 0; i < currencies.length; i++) {
            if (currencyCode.toUpperCase().equals(currencies[i])) {
                return currencyNames[i];
            }
        }
        return "日本円";
    }

    public String formatPrice(float originalPrice) {
        // Every branch prints three decimals after flooring, so 12.34567 becomes "12.345".
        float price = floorToThreeDecimals(originalPrice);
        if (price < 10) {
            return String.format(Locale.US, "%.3f", price);
        } else if (price < 100) {
            return String.format(Locale.US, "%.3f", price);
        } else if (price < 1000) {
            return String.format(Locale.US, "%.3f", price);
        } else {
            return String.format(Locale.US, "%.3f", price);
        }
    }

    public SpannableString enlargeAfterPrefix(String price) {
        SpannableString sp = new SpannableString(price);
        // Enlarges from index 2 to the end, leaving the first two characters as a prefix; the text
        // needs at least two characters.
        sp.setSpan(new RelativeSizeSpan(1.556f), 2, price.length(), 0);
        return sp;
    }

    public String formatRate(float rate) {
        // Below 100 the rate gets four decimals (1.23456 gives "1.2346"); from 100 up it gets
        // three (150.5 gives "150.500").
        if (rate < 100) {
            return String.format(Locale.US, "%.4f", rate);
        } else {
            return String.format(Locale.US, "%.3f", rate);
        }
    }

    public boolean isTrue(String value) {
        if (value == null) {
            return false;
        }
        // Only "1" or "true" in any letter case count as true.
        return (value.equals("1") || value.equalsIgnoreCase("true")) ? true : false;
    }

    public SpannableString formatPriceWithSmallDecimals(float originalPrice) {
        float price = floorToThreeDecimals(originalPrice);
        String priceString;
        if (price < 10) {
            priceString = String.format(Locale.US, "%.3f", price);
        } else if (price < 100) {
            priceString = String.format(Locale.US, "%.3f", price);
        } else {
            priceString = String.format(Locale.US, "%.3f", price);
        }
        SpannableString sp = new SpannableString(priceString);
        // The span starts three characters from the end, at the first decimal digit, and covers
        // two characters, so "123.456" enlarges "45" and leaves the last digit at normal size.
        sp.setSpan(new RelativeSizeSpan(1.5f), priceString.length() - 3, priceString.length() - 3 + 2, 0);
        return sp;
    }

    public String removeMemberId(String url) {
        // Removes a trailing "?member_id=digits" or "&member_id=digits", or a "member_id=digits&"
        // anywhere, so "a?member_id=5&x=1" becomes "a?x=1".
        return url.replaceAll("\\?member_id=[0-9]*$|&member_id=[0-9]*$|member_id=[0-9]*&", "");
    }

    public SpannableString shrinkSuffix(String text, int suffixlength) {
        SpannableString sp = new SpannableString(text);
        // Shows the last suffixlength characters at 70% size; suffixlength must not exceed the
        // text length.
        sp.setSpan(new RelativeSizeSpan(0.7f), text.length() - suffixlength, text.length(), 0);
        return sp;
    }

    public SpannableString shrinkLastChar(String text) {
        SpannableString sp = new SpannableString(text);
        // Shows the final character at half size; the text must not be empty.
        sp.setSpan(new RelativeSizeSpan(0.5f), text.length() - 1, text.length(), 0);
        return sp;
    }

    public int parseIntOrZero(String value) {
        // An empty string and anything Integer.parseInt rejects, such as "1.5" or an overflowing
        // value, give 0.
        if (value.isEmpty()) return 0;
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return 0;
        }
    }

    public String booleanToFlag(Boolean flag){
        return flag ? "1" : "0";
    }

    public boolean isNotNewerThan(String currVersion, String targetVersion) {
        String[] comp1 = targetVersion.split("\\.");
        String[] comp2 = currVersion.split("\\.");

        // Each version becomes major*100000 + minor*1000 + patch, with missing parts counting as 0
        // and parts beyond the third ignored. For example, current "2.3.4" gives 203004 and target
        // "2.10" gives 210000.
        int current = Integer.parseInt(comp2[0]) * 100000;
        if (comp2.length > 1) {
            int part1 = Integer.parseInt(comp2[1]) * 1000;
            current += part1;
        }
        if (comp2.length > 2) {
            int part2 = Integer.parseInt(comp2[2]);
            current += part2;
        }
        int target = Integer.parseInt(comp1[0]) * 100000;
        if (comp1.length > 1) {
            int part1 = Integer.parseInt(comp1[1]) * 1000;
            target += part1;
        }
        if (comp1.length > 2) {
            int part2 = Integer.parseInt(comp1[2]);
            target += part2;
        }
        // True when the current weight is at most the target's, so 210000 >= 203004 gives true.
        return target >= current;

    }


}
