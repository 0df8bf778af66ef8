/*
 * Kotlin wrappers that forward to static helper classes, so callers can use extension-function
 * syntax. Most bodies only delegate. Each top-level twin of an extension has a @JvmName because
 * both forms compile to the same JVM signature, and without it they would clash. A few functions
 * compute their result here instead: formatPrice rounds with BigDecimal.setScale, combineLatest
 * wires its own MediatorLiveData, and dpOffset multiplies by the display density.
 */
@file:JvmName("ExtensionFunctions")

package app.extensions

import android.content.Context
import android.graphics.Rect
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.DimensionConverter
import java.math.BigDecimal
import java.math.RoundingMode

/*
 * Kotlin entry points for the helpers kept as static methods in StringKt, NumberFormatKt,
 * TextViewKt, SpannableKt, ViewKt, LogKt, MutableLiveDataKt and LiveDataMergeKt, so Kotlin code
 * can call them as extension functions. Defaults match those classes' $default bridges.
 */

// StringKt

fun String.collapseSpaces(): String = StringKt.collapseSpaces(this)

/**
 * With no ratio given, 0.75 is passed, so the last character is drawn at three quarters of the
 * text size.
 */
fun String.shrinkLastChar(sizeRatio: Float = 0.75f): SpannableString =
    StringKt.shrinkLastChar(this, sizeRatio)

fun String.shrinkLastChars(charCount: Int = 1, sizeRatio: Float = 0.75f): SpannableString =
    StringKt.shrinkLastChars(this, charCount, sizeRatio)

fun String.appendMemberId(memberId: String): String = StringKt.appendMemberId(this, memberId)

/**
 * The extension String.appendMemberId compiles to the same (String, String) static signature as
 * this function, so this one gets a different JVM name.
 */
@JvmName("appendMemberIdTo")
fun appendMemberId(url: String, memberId: String): String = StringKt.appendMemberId(url, memberId)

/**
 * context may be null and is passed through unchanged; insertSpace is false unless given.
 */
fun String.appendYen(context: Context?, insertSpace: Boolean = false): String =
    StringKt.appendYen(this, context, insertSpace)

/**
 * The yen-suffixed text for a label whose suffix is then styled as a span (see shrinkLastChar).
 */
fun String.appendYenSpannable(context: Context?, insertSpace: Boolean = false): String =
    StringKt.appendYen(this, context, insertSpace)

/**
 * Draws the last suffixLength characters at sizeRatio of the text size, e.g. "pips" in "10pips".
 */
fun String.withRelativeSizeSuffix(suffixLength: Int, sizeRatio: Float): SpannableString =
    StringKt.shrinkLastChars(this, suffixLength, sizeRatio)

// NumberFormatKt

fun BigDecimal.formatScaled(scale: Int): String = NumberFormatKt.formatScaled(this, scale)

/**
 * Not an extension, and it has no defaults, so Java and Kotlin callers both pass every option
 * explicitly.
 */
fun formatPercent(value: BigDecimal, showSign: Boolean, scale: Int, spaceBeforePercent: Boolean): String =
    NumberFormatKt.formatPercent(value, showSign, scale, spaceBeforePercent)

fun BigDecimal.formatJapanese(
    showSign: Boolean = false,
    positivePlusOnly: Boolean = false,
    maxFractionDigits: Int = 3
): String = NumberFormatKt.formatJapanese(this, showSign, positivePlusOnly, maxFractionDigits)

/**
 * A signed rate difference, e.g. 0.35 with showSign gives "+0.350"; the same form as formatJapanese.
 */
fun BigDecimal.formatSigned(
    showSign: Boolean = false,
    positivePlusOnly: Boolean = false,
    fractionDigits: Int = 3
): String = NumberFormatKt.formatJapanese(this, showSign, positivePlusOnly, fractionDigits)

fun BigDecimal.formatWholeNumber(showSign: Boolean = false, positivePlusOnly: Boolean = false): String =
    NumberFormatKt.formatWholeNumber(this, showSign, positivePlusOnly)

/**
 * Same signature clash as appendMemberIdTo: the extension form of formatWholeNumber already takes
 * a BigDecimal and the two flags.
 */
@JvmName("formatWholeNumberOf")
fun formatWholeNumber(value: BigDecimal, showSign: Boolean = false, positivePlusOnly: Boolean = false): String =
    NumberFormatKt.formatWholeNumber(value, showSign, positivePlusOnly)

/**
 * A price cut (floored) to precision decimals, e.g. 109.3309 at 3 gives "109.330", as
 * TextFormatter.formatPrice does for three decimals.
 */
fun BigDecimal.formatPrice(precision: Int = 3): String =
    setScale(precision, RoundingMode.FLOOR).toPlainString()

fun BigDecimal.isZero(): Boolean = NumberFormatKt.isZero(this)

fun BigDecimal.isNonNegative(): Boolean = NumberFormatKt.isNonNegative(this)

fun BigDecimal.isPositive(): Boolean = NumberFormatKt.isPositive(this)

fun percentOf(value: BigDecimal, outOf: BigDecimal, scale: Int): BigDecimal =
    NumberFormatKt.percentOf(value, outOf, scale)

// TextViewKt

fun TextView.setSignColor(indicator: BigDecimal): TextView = TextViewKt.setSignColor(this, indicator)

fun TextView.setPositiveSignColor(indicator: BigDecimal): TextView =
    TextViewKt.setPositiveSignColor(this, indicator)

fun TextView.setProfitColor(indicator: BigDecimal): TextView = TextViewKt.setProfitColor(this, indicator)

// SpannableKt

fun SpannableString.colorRanges(rangeList: List<IntRange>, color: Int): SpannableString =
    SpannableKt.colorRanges(this, rangeList, color)

fun SpannableString.boldRange(start: Int, end: Int): SpannableString = SpannableKt.boldRange(this, start, end)

// ViewKt

fun getViewRectInWindow(view: View): Rect = ViewKt.getViewRectInWindow(view)

fun View.getRectInParent(parent: ViewGroup): Rect = ViewKt.getRectInParent(this, parent)

/**
 * Renamed for the same reason as appendMemberIdTo, because View.getRectInParent compiles to (View,
 * ViewGroup).
 */
@JvmName("getRectOfViewInParent")
fun getRectInParent(view: View, parent: ViewGroup): Rect = ViewKt.getRectInParent(view, parent)

// LogKt

fun logMessage(message: String) = LogKt.logMessage(message)

fun log(tag: String, message: String) = LogKt.log(tag, message)

// MutableLiveDataKt, LiveDataMergeKt

fun <T> MutableLiveData<T>.setIfChanged(value: T): Boolean = MutableLiveDataKt.setIfChanged(this, value)

/**
 * Generic arguments are erased at runtime, so the cast only checks that the result is a
 * MediatorLiveData; whether it is really R is never verified.
 */
@Suppress("UNCHECKED_CAST")
fun <A, B, R> LiveData<A>.mergeBoth(other: LiveData<B>, onChange: (A?, B?) -> R): MediatorLiveData<R> =
    LiveDataMergeKt.mergeBoth(this, other, onChange) as MediatorLiveData<R>

/**
 * Delegates to the extension form, so both entry points share the one cast.
 */
@JvmName("mergeBothOf")
fun <A, B, R> mergeBoth(first: LiveData<A>, second: LiveData<B>, onChange: (A?, B?) -> R): MediatorLiveData<R> =
    first.mergeBoth(second, onChange)

/**
 * Unlike mergeBoth, emits combine(first, second) on every update of either source, with null for
 * a source that has no value yet.
 */
fun <A, B, R> combineLatest(first: LiveData<A>, second: LiveData<B>, combine: (A?, B?) -> R): MediatorLiveData<R> {
    // A MediatorLiveData observes its sources only while it has an active observer itself, so
    // nothing is combined until something observes result.
    val result = MediatorLiveData<R>()
    // Each source reads the other's current value at the moment it fires: if second holds 5 and
    // first emits 2, combine(2, 5) runs, and if second has no value yet, combine(2, null) runs.
    result.addSource(first) { result.value = combine(it, second.value) }
    result.addSource(second) { result.value = combine(first.value, it) }
    return result
}

// Sizes

fun Int.dpToPx(context: Context): Float = DimensionConverter(context).dpToPx(this)

/**
 * A new DimensionConverter is built on every call, with the given context.
 */
@JvmName("dpToPxOf")
fun dpToPx(dp: Int, context: Context): Float = DimensionConverter(context).dpToPx(dp)

/**
 * dp in whole pixels, truncated as a pixel offset is, e.g. 23 dp at density 2.625 gives 60.
 */
fun Context.dpOffset(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()
