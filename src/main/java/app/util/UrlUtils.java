/*
 * URL string helpers reached through the shared helper instance: they parse query parameters into
 * a map, add suffixes to a u1 parameter on one fixed host, append ab_value to URLs containing
 * page/rank, and rewrite the first entry. parameter. appendSuffix builds on parseQueryParams and
 * the private appendU1Suffix. Each method returns a new or unchanged string rather than editing a
 * Uri.
 */
package app.util;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class UrlUtils {
    public static final UrlUtils.UrlHelper helper = new UrlUtils.UrlHelper(null);

    public static final class UrlHelper{
        public UrlHelper(DefaultConstructorMarker marker) {
            this();
        }

        private UrlHelper() {
        }

        public final boolean isNotEmpty(String str) {
            return str != null && str.length() != 0;
        }

        /**
         * Values come back decoded from Uri, and only the first value is kept for a repeated name.
         */
        public final HashMap parseQueryParams(String str) {
            Uri parse = Uri.parse(str);
            HashMap hashMap = new HashMap();
            Set queryParameterNames = parse.getQueryParameterNames();
            for (Object next : queryParameterNames) {
                String str2 = (String) next;
                if (!(str2 == null || parse.getQueryParameter(str2) == null)) {
                    hashMap.put(str2, parse.getQueryParameter(str2));
                }
            }
            return hashMap;
        }

        private final String appendU1Suffix(String str, String str2) {
            CharSequence charSequence = str;
            // Splits on question marks and drops empty pieces; only a URL with no non-empty piece
            // gets "&u1=" appended directly.
            Iterable iterable = new Regex("\\?").split(charSequence, 0);
            Collection arrayList = new ArrayList();
            for (Object next : iterable) {
                if (((String) next).length() > 0) {
                    arrayList.add(next);
                }
            }
            if (((List) arrayList).isEmpty()) {
                return str + "&u1=" + str2;
            }
            String mapValue = TextFormatter.getMapValue(parseQueryParams(str), "u1");
            if (mapValue != null) {
                // Replaces every occurrence of the u1 value text, so u1=abc with suffix x becomes
                // u1=abc_x; a URL without u1 is returned unchanged.
                return StringsKt.replace(str, mapValue, mapValue + "_" + str2, false);
            }
            return str;
        }

        public final String appendSuffix(String str, String str2, String str3) {
            Intrinsics.checkNotNullParameter(str, "url");
            // Only URLs that start with this host, over http or https, are changed; any other URL
            // comes back as given.
            if (StringsKt.startsWith(str, "http://c.m-a-d.jp", false) || StringsKt.startsWith(str, "https://c.m-a-d.jp", false)) {
                if (str2 != null && str2.length() != 0) {
                    String mapValue = TextFormatter.getMapValue(parseQueryParams(str), "u1");
                    if (mapValue != null) {
                        List split = StringsKt.split(mapValue, new String[]{"_"}, false, 0);
                        // The u1 value is split on underscores: with up to two parts, the first is
                        // kept and str2 added, so abc_old becomes abc_new; with three parts, the
                        // third is also kept, so abc_old_z becomes abc_new_z.
                        if (split.size() <= 2) {
                            return StringsKt.replace(str, mapValue, ((String) split.get(0)) + "_" + str2, false);
                        } else if (split.size() <= 3) {
                            return StringsKt.replace(str, mapValue, ((String) split.get(0)) + "_" + str2 + "_" + ((String) split.get(2)), false);
                        }
                    }
                    // Reached when u1 is missing or has four or more parts; the suffix is then
                    // added to the end of the whole URL.
                    return str + "_" + str2;
                }
                // str3 is used only when str2 is null or empty.
                if (str3 != null && str3.length() != 0) {
                    str = appendU1Suffix(str, str3);
                }
            }
            return str;
        }

        public final String addAbValue(String str, String str2) {
            Intrinsics.checkNotNullParameter(str, "url");
            Intrinsics.checkNotNullParameter(str2, "abValue");
            if (StringsKt.contains(str, "page/rank", false)) {
                // Appends with & and never adds a question mark; a URL that already contains
                // ab_value anywhere is returned unchanged.
                return (StringsKt.contains(str, "ab_value", false)) ? str : str + "&ab_value=" + str2;
            }
            return str;
        }

        public final String replaceEntryParam(String str, Integer num) {
            Intrinsics.checkNotNullParameter(str, "url");
            if (StringsKt.contains(str, "entry.", false)) {
                Uri parse = Uri.parse(str);
                // 最初に見つかった entry. パラメータだけを置き換える
                for(String name:parse.getQueryParameterNames()){
                    if (StringsKt.contains(name, "entry.", false)) {
                        // For example, entry.12=abc with num 5 becomes entry.12=5; a null num
                        // writes entry.12=null.
                        str = StringsKt.replace(str, name + "=" + parse.getQueryParameter(name), name + "=" + num, false);
                        break;
                    }
                }
            }
            return str;
        }
    }
}
