/*
 * Static helpers for int values: comparing, hashing, a checked long-to-int narrowing, and
 * conversion between int arrays and List<Integer>. asList wraps the caller's array in IntArrayView
 * without copying, so list writes and array writes show through each other. toIntArray unwraps
 * such a view by copying its range and otherwise converts element by element. IntArrayView
 * describes a non-empty range [offset, end) of a shared array. Lookup, equality, hashing and
 * subList all work relative to offset.
 */
package primitives;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

import k6.i_2;

/** プリミティブな {@code int} 値を操作するためのstatic utility method群。*/
public abstract class Ints {
    /** {@link Arrays#asList(Object...)} のint 版。*/
    public static java.util.List<Integer> asList(int... backingArray) {
        // An empty array gets the shared empty list instead of a view. This keeps every
        // IntArrayView non-empty, which isEmpty and toString depend on.
        if (backingArray.length == 0) {
            return Collections.emptyList();
        }
        // The array is not copied. For example, asList(arr).set(0, 9) also changes arr[0].
        return new IntArrayView(backingArray);
    }

    /**
     * {@code long} を {@code int} へキャストする。数値が {@code int} に収まらない場合は範囲検査に失敗する。
     */
    public static int checkedToInt(long value) {
        // The narrowing cast keeps the low 32 bits, so 2147483648L becomes -2147483648. The
        // comparison below is false exactly when bits were lost.
        int result = (int) value;
        i_2.f(result == value, "Out of range: %s", value);
        return result;
    }

    /**
     * int 値同士で比較する。
     *
     * @return a < b -> -1, a == b -> 0, a > b -> 1
     */
    public static int compare(int a, int b) {
        return (a < b) ? -1 : ((a > b) ? 1 : 0);
    }

    /**
     * int 値のハッシュコードとして、そのままint 値を返す。
     *
     * @return value
     */
    public static int hashInt(int value) {
        return value;
    }

    /** 指定された {@code int} を {@code array[start..end)}で 探す。無い場合は -1。*/
    private static int indexOfRange(int[] array, int target, int start, int end) {
        // Linear scan of the half-open range. The result is an index into the whole array, not
        // relative to start.
        for (int i = start; i < end; i++) {
            if (array[i] == target) {
                return i;
            }
        }
        return -1;
    }

    /** 指定された {@code int} を {@code array[start..end)} の範囲で 逆順検索する。無い場合は -1。*/
    private static int lastIndexOfRange(int[] array, int target, int start, int end) {
        // Scans from end - 1 down to start, so the highest matching index is found first.
        for (int i = end - 1; i >= start; i--) {
            if (array[i] == target) {
                return i;
            }
        }
        return -1;
    }

    /** {@code int} の {@link Number} インスタンス群を{@code int} の配列に復帰する。*/
    public static int[] toIntArray(Collection collection) {
        // A view's own range is copied with Arrays.copyOfRange, which skips boxing and unboxing.
        if (collection instanceof IntArrayView) {
            return ((IntArrayView) collection).copyToArray();
        }

        int index = 0;
        Object[] src = collection.toArray();
        int len = src.length;
        int[] dest = new int[len];
        while (index < len) {
            // Each element is narrowed through Number.intValue, so a Long or Double element is
            // converted by that subclass's rules, not range-checked.
            dest[index] = ((Number) i_2.i(src[index])).intValue();
            index++;
        }
        return dest;
    }

    /**
     * A fixed-size, writable view over values[offset..end). It does not support add or remove.
     */
    private static class IntArrayView extends AbstractList<Integer> implements RandomAccess, Serializable {
        /**
         * このリストのデータ元となる 基本型配列。
         */
        final int[] values;
        /**
         * 最初のデータを含むインデックス。
         */
        final int offset;
        /**
         * 最初のデータを含まないインデックス。
         */
        final int end;

        IntArrayView(int[] values) {
            this(values, 0, values.length);
        }

        IntArrayView(int[] values, int offset, int end) {
            this.values = values;
            this.offset = offset;
            this.end = end;
        }

        @Override
        public Integer get(int index) {
            // The index is checked against the view's size, then shifted by offset into the
            // backing array.
            i_2.g(index, size());
            return values[offset + index];
        }

        /**
         * このビューの指定された位置に要素を設定します。
         *
         * @param index
         *            変更する要素のインデックス
         * @param element
         *            このリスト内の指定された位置に格納する要素
         * @return 指定の位置に以前格納されていた要素
         */
        public Integer setElement(int index, Integer element) {
            i_2.g(index, size());
            int oldValue = values[offset + index];
            // The new value is written into the shared array, and the old value is returned.
            values[offset + index] = (Integer) i_2.i(element);
            return oldValue;
        }

        /**
         * この ビューが指定された {@code int} を含むかを返す。線形探索のため計算量 O(n) がかかる。
         *
         * @param value
         *            テストが必要な対象。
         * @return このリストに、テストするオブジェクトと等しい要素がある場合にはtrue。
         */
        @Override
        public boolean contains(Object value) {
            return value instanceof Integer && indexOfRange(values, ((Integer) value).intValue(), offset, end) != -1;
        }

        /**
         * {@link #values} の該当部分 {@code values[offset..end)} をコピーした配列を返す。
         */
        int[] copyToArray() {
            return Arrays.copyOfRange(values, offset, end);
        }

        /**
         * 自身を比較対象のオブジェクトと{@link Object#equals(Object) 等値判定する}。
         *
         * @param object
         *            比較対象。
         * @return 等しい場合はtrue。
         */
        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            // Two views are compared element by element using their own offsets. Any other object
            // falls back to AbstractList's element-wise List comparison.
            if (object instanceof IntArrayView) {
                IntArrayView that = (IntArrayView) object;
                int size = size();
                if (that.size() != size) {
                    return false;
                }
                for (int i = 0; i < size; i++) {
                    if (this.values[this.offset + i] != that.values[that.offset + i]) {
                        return false;
                    }
                }
                return true;
            }
            return super.equals(object);
        }

        /**
         * 指定された範囲の {@link #values} の要素から生成される ハッシュコード。計算量 O(n) がかかる。
         *
         * @return ハッシュコード値。
         */
        @Override
        public int hashCode() {
            // Matches the List hashCode contract, because Integer hashes to its value. For
            // example, [1, 2] gives (31·1 + 1)·31 + 2 = 994.
            int result = 1;
            for (int i = offset; i < end; i++) {
                result = result * 31 + hashInt(values[i]);
            }
            return result;
        }

        @Override
        public int indexOf(Object o) {
            if (o instanceof Integer) {
                // The found array index is converted back to a view index. For example, values {5,
                // 6, 7, 6} with offset 1 gives indexOf(6) = 0 and lastIndexOf(6) = 2.
                int i = indexOfRange(values, (Integer) o, offset, end);
                if (i >= 0) {
                    return i - offset;
                }
            }
            return -1;
        }

        /**
         * このビュー要素の数は 1 個以上あるので必ず false。
         *
         * @return false。
         */
        @Override
        public boolean isEmpty() {
            // Always false, because asList and subList never create an empty view.
            return false;
        }

        @Override
        public int lastIndexOf(Object o) {
            if (o instanceof Integer) {
                int i = lastIndexOfRange(values, (Integer) o, offset, end);
                if (i >= 0) {
                    return i - offset;
                }
            }
            return -1;
        }

        @Override
        public Integer set(int index, Integer element) {
            return setElement(index, element);
        }

        @Override
        public int size() {
            return end - offset;
        }

        @Override
        public List<Integer> subList(int fromIndex, int toIndex) {
            // An empty range returns the shared empty list instead of an empty view.
            i_2.m(fromIndex, toIndex, size());
            // 範囲が空の場合は空のリストを返す。
            if (fromIndex == toIndex) {
                return Collections.emptyList();
            }
            int newOrigin = offset + fromIndex;
            // The sub-view shares the same array, so its writes reach both the parent view and the
            // original array.
            return new IntArrayView(values, newOrigin, offset + toIndex);
        }

        /**
         * [] で括って、", " 区切りで全要素を連結させる。
         *
         * @return 表示用文字列。
         */
        @Override
        public String toString() {
            // size() が1個以上あるので、最初の1個がいきなり出現する前提でいい。
            StringBuilder builder = new StringBuilder(size() * 5);
            // The first element is appended without a separator, and each later one is preceded by
            // ", ". The capacity of size × 5 is only a starting size.
            builder.append('[').append(values[offset]);
            for (int i = offset + 1; i < end; i++) {
                builder.append(", ").append(values[i]);
            }
            return builder.append(']').toString();
        }
    }
}
