/*
 * Reads String fields by reflection from any object, where the field name is a prefix ("cnded",
 * "max" or "min") followed by an integer offset. It also has two small helpers that map zero to a
 * default or to null. getClose, getMax and getMin all go through getCustomFieldName, which turns a
 * missing or non-String field into an empty string.
 */
package jp.co.belvarix.fxdemo.view.superchart;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Field;

/**
 * チャート関連の文字列を補助するための拡張関数
 */

public final class SuperChartExtensionKt {
    /**
     * 「cnded」とオフセットから成る名前のフィールド値を取得する
     *
     * @param offset 指定するオフセット
     */
    public static final String getClose(Object receiver, int offset) {
        return getCustomFieldName("cnded", offset, receiver);
    }

    /**
     * Looks only at fields declared on the receiver's runtime class, not inherited ones, and a
     * null receiver fails at getClass. For prefix "max" and offset 2, the field looked up is max2.
     */
    private static final String getCustomFieldName(String prefix, int offset, Object receiver) {
        String propertyName = prefix + offset;

        // 名前からprivateを含むフィールドを見つける。
        // フィールドが存在しない場合や値が文字列でない場合は空文字を返す
        try {
            Field member = receiver.getClass().getDeclaredField(propertyName);
            member.setAccessible(true);
            Object value = member.get(receiver);
            String str = value instanceof String ? (String) value : null;
            return str == null ? "" : str;
        } catch (NoSuchFieldException e) {
            return "";
        } catch (IllegalAccessException e) {
            // An access failure is rethrown unchanged without a checked-exception declaration; the
            // throw keyword only satisfies the compiler, because sneakyThrow throws by itself.
            throw sneakyThrow(e);
        }
    }

    /**
     * 「max」とオフセットから成る名前のフィールド値を取得する
     *
     * @param offset 指定するオフセット
     */
    public static final String getMax(Object receiver, int offset) {
        return getCustomFieldName("max", offset, receiver);
    }

    /**
     * 「min」とオフセットから成る名前のフィールド値を取得する
     *
     * @param offset 指定するオフセット
     */
    public static final String getMin(Object receiver, int offset) {
        return getCustomFieldName("min", offset, receiver);
    }

    /**
     * 0の時だけ指定した値にする
     */
    public static final int ifZeroThenDefault(int value, int defaultIndex) {
        return value == 0 ? defaultIndex : value;
    }

    /**
     * "0"の時にnullを返す
     */
    public static final String ifZeroThenNull(String value) {
        // Null-safe comparison: a null value returns null, and only the exact string "0" is
        // replaced, so "0.0" passes through.
        return Intrinsics.areEqual(value, "0") ? null : value;
    }

    // 検査例外を宣言せずにそのまま投げ直す
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
