package primitives;

import k6.i_2;

/**
 * Long 値のstatic utility。
 */
public abstract class Longs {
    /**
     * long 値同士で比較する。
     *
     * @return a < b -> -1, a == b -> 0, a > b -> 1
     */
    public static int compare(long a, long b) {
        return (a < b) ? -1 : ((a > b) ? 1 : 0);
    }

    /**
     * {@code long} 値の hashCode 生成処理。
     */
    public static int hashLong(long value) {
        // Same result as Long.hashCode. For 2^32 + 1, the high word 1 XOR the low word 1 gives 0.
        return (int) (value ^ (value >>> 32));
    }

    /**
     * すべての引数のうち最大の値を返す。
     */
    public static long max(long... array) {
        // The length is checked before array[0] is read, since a call with no arguments leaves
        // nothing to return.
        i_2.d(array.length > 0);
        long max = array[0];
        for (int i = 1; i < array.length; i++) {
            if (array[i] > max) {
                max = array[i];
            }
        }
        return max;
    }
}
