/*
 * Public entry point for collection helpers; every method only forwards its arguments to one of
 * IterableOps, ObjectArray, ListFactories, IterableSizes, MutableCollectionOps or MutableLists.
 * Apart from the calls into ObjectArray and MutableLists, its results depend wholly on those
 * classes.
 */
package app.stdlib;

import app.function.Function1;
import kc.IntRange;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

public abstract class CollectionsKt extends IterableOps {
    /**
     * mask and marker are passed through unchanged, so which arguments take defaults is decided by
     * IterableOps.
     */
    public static Appendable appendTo(Iterable iterable, Appendable appendable, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int mask, Object marker) {
        return IterableOps.appendTo(iterable, appendable, separator, prefix, postfix, limit, truncated, transform, mask, marker);
    }

    /**
     * Forwards to IterableOps with the same default-argument mask and marker as appendTo takes.
     */
    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int mask, Object marker) {
        return IterableOps.joinToString(iterable, separator, prefix, postfix, limit, truncated, transform, mask, marker);
    }

    /**
     * The Iterable and List variants of last go to separate IterableOps methods, so callers pick
     * one by static type.
     */
    public static Object lastOfIterable(Iterable iterable) {
        return IterableOps.lastOfIterable(iterable);
    }

    public static Object lastOfList(List list) {
        return IterableOps.lastOfList(list);
    }

    public static Object lastOrNullOfList(List list) {
        return IterableOps.lastOrNullOfList(list);
    }

    public static Comparable maxOrNull(Iterable iterable) {
        return IterableOps.maxOrNull(iterable);
    }

    /**
     * Both plus variants go to IterableOps, which decides whether the result is a new list.
     */
    public static List plusAll(Collection collection, Iterable iterable) {
        return IterableOps.plusAll(collection, iterable);
    }

    public static List plusElement(Collection collection, Object element) {
        return IterableOps.plusElement(collection, element);
    }

    public static List reversed(Iterable iterable) {
        return IterableOps.reversed(iterable);
    }

    public static Object single(Iterable iterable) {
        return IterableOps.single(iterable);
    }

    public static List slice(List list, IntRange indices) {
        return IterableOps.slice(list, indices);
    }

    public static List sortedWith(Iterable iterable, Comparator comparator) {
        return IterableOps.sortedWith(iterable, comparator);
    }

    public static List take(Iterable iterable, int count) {
        return IterableOps.take(iterable, count);
    }

    public static List toList(Iterable iterable) {
        return IterableOps.toList(iterable);
    }

    public static List toMutableList(Collection collection) {
        return IterableOps.toMutableList(collection);
    }

    public static Set toMutableSet(Iterable iterable) {
        return IterableOps.toMutableSet(iterable);
    }

    public static Set toSet(Iterable iterable) {
        return IterableOps.toSet(iterable);
    }

    public static List zip(Iterable iterable, Iterable other) {
        return IterableOps.zip(iterable, other);
    }

    /**
     * Goes through ObjectArray, which uses Collections.singletonList, so the result is immutable
     * and holds exactly one element.
     */
    public static List singletonListOf(Object element) {
        return ObjectArray.singletonListOf(element);
    }

    /**
     * The list factories, lastIndex and the two overflow throwers all forward to ListFactories.
     */
    public static List emptyList() {
        return ListFactories.emptyList();
    }

    public static int lastIndex(List list) {
        return ListFactories.lastIndex(list);
    }

    public static List listOf(Object... elements) {
        return ListFactories.listOf(elements);
    }

    public static List mutableListOf(Object... elements) {
        return ListFactories.mutableListOf(elements);
    }

    public static List optimizeReadOnlyList(List list) {
        return ListFactories.optimizeReadOnlyList(list);
    }

    /**
     * Forwards only; whether and what it throws is left to ListFactories.
     */
    public static void throwCountOverflow() {
        ListFactories.throwCountOverflow();
    }

    public static void throwIndexOverflow() {
        ListFactories.throwIndexOverflow();
    }

    /**
     * Forwards to IterableSizes, which chooses when the fallback size is used.
     */
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return IterableSizes.collectionSizeOrDefault(iterable, defaultSize);
    }

    /**
     * Forwards to MutableCollectionOps, which adds the elements to the given collection.
     */
    public static boolean addAll(Collection collection, Iterable elements) {
        return MutableCollectionOps.addAll(collection, elements);
    }

    /**
     * Goes to MutableLists, which null-checks the list and reverses it in place with
     * Collections.reverse.
     */
    public static void reverseInPlace(List list) {
        MutableLists.reverseInPlace(list);
    }

    /**
     * The numeric and lookup helpers from here on forward to IterableOps unchanged.
     */
    public static double average(Iterable iterable) {
        return IterableOps.average(iterable);
    }

    public static double sumOfDoubles(Iterable iterable) {
        return IterableOps.sumOfDoubles(iterable);
    }

    public static boolean contains(Iterable iterable, Object element) {
        return IterableOps.contains(iterable, element);
    }

    public static List drop(Iterable iterable, int count) {
        return IterableOps.drop(iterable, count);
    }

    public static List dropLast(List list, int count) {
        return IterableOps.dropLast(list, count);
    }

    public static Object firstOfList(List list) {
        return IterableOps.firstOfList(list);
    }

    public static Object firstOrNull(Iterable iterable) {
        return IterableOps.firstOrNull(iterable);
    }

    public static Object firstOrNullOfList(List list) {
        return IterableOps.firstOrNullOfList(list);
    }

    public static Object getOrNull(List list, int index) {
        return IterableOps.getOrNull(list, index);
    }
}
