package app.resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.appcompat.widget.TintTypedArray;

/**
 * Static helpers that read styled attributes, trying a referenced resource first and falling back
 * to the TypedArray's own lookup.
 */
public abstract class AttributeResolver {

  /**
   * Reads a ColorStateList attribute, preferring a referenced color resource when one is set.
   */
  public static ColorStateList getColorStateList(
      Context context, TypedArray attributes, int index) {

    // An absent attribute falls through to the plain lookup at the end, which then returns null.
    if (attributes.hasValue(index)) {         // skip non-existing attrs

      final int resolvedId = attributes.getResourceId(index, 0);      // get attr resourceId
      // Zero means the value is inline rather than a resource reference, so there is nothing to
      // load by id.
      if (resolvedId != 0) {                  // if attr defined through resId

        final ColorStateList list =           // load res
            e.a_2.a(context, resolvedId);
        if (list != null) {                 // if attr resource loaded as ColorStateList
          return list;
        }
      }
    }

    // Reached when the attribute is absent, inline, or its resource loaded as null.
    return attributes.getColorStateList(index);
  }

  /**
   * Reads a ColorStateList attribute, preferring a referenced color resource when one is set.
   */
  public static ColorStateList getColorStateListCompat(
      Context context, TintTypedArray attributes, int index) {

    // Same rule as getColorStateList, for the TintTypedArray wrapper.
    if (attributes.hasValue(index)) { // if has attribute
      final int resolvedId = attributes.getResourceId(index, 0); // get resource id
      if (resolvedId != 0) { // if attribute defined through resId
        final ColorStateList list = e.a_2.a(context, resolvedId);
        if (list != null) {
          return list;
        }
      }
    }
    return attributes.getColorStateList(index);       // otherwise load from source
  }

  // Resolves theme attribute references before reading the dimension
  public static int getDimensionPixelSize(Context context, TypedArray a, int index, int defValue) {
    final TypedValue value = new TypedValue();
    // A theme attribute reference holds the referenced attribute id in data, which is resolved
    // against the current theme.
    if (a.getValue(index, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
      final TypedArray b = context.getTheme().obtainStyledAttributes(new int[] { value.data });
      defValue = b.getDimensionPixelSize(0, defValue);
      // The array from obtainStyledAttributes must be recycled once read.
      b.recycle();
    } else {
      defValue = a.getDimensionPixelSize(index, defValue);
    }
    return defValue;
  }

  /**
   * Reads a Drawable attribute, preferring the referenced resource; falls back to the TypedArray
   * lookup when absent, inline or not loaded.
   */
  public static Drawable getDrawable(
      Context context, TypedArray attributes, int index) {

    if (attributes.hasValue(index)) {           // skip non-existing attrs

      final int resolvedId = attributes // get attr resourceId
          .getResourceId(index, 0);
      if (resolvedId != 0) {                      // if attr defined through resId
        Drawable drawable = e.a_2.b(context, resolvedId);
        if (drawable != null) {
          return drawable;
        }
      }

    }

    return attributes.getDrawable(index);
  }

  /**
   * Returns the attribute index if it has a value, otherwise the default attribute index.
   */
  static int getIndexIfPresent(TypedArray a, int attr, int defAttr) {
    // Lets a caller fall back to another attribute index when the first is unset.
    return a.hasValue(attr) ? attr : defAttr;
  }

  public static RouteCallback getTextAppearance(
      Context context, TypedArray attributes, int index) {

    // Returns null unless the attribute is a resource reference with a non-zero id.
    if (attributes.hasValue(index)) {         // skip non-existing attrs

      final int id = attributes.getResourceId(index, 0);  // get attr resourceId
      if (id != 0) {
        return new RouteCallback(context, id);
      }

    }
    return null;
  }

  /**
   * Check if font scale is at least 1.3
   */
  public static boolean isLargeFontScale(Context context) {
    float fontScale =
        context.getResources().getConfiguration().fontScale;

    // Equal to 1.3 counts as large.
    return fontScale >= 1.3f;
  }

  /**
   * Check if font scale is at least 2.0
   */
  public static boolean isExtraLargeFontScale(Context context) {
    float fontScale =
        context.getResources().getConfiguration().fontScale;

    return fontScale >= 2.0f;
  }
}
