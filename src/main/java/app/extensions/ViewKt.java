/*
 * Computes a view's rectangle in two coordinate spaces: the window, inset by padding, and an
 * ancestor view's coordinates.
 */
package app.extensions;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewKt {
   public static final Rect getViewRectInWindow(View $this$viewRectInWindow) {
      Intrinsics.checkNotNullParameter($this$viewRectInWindow, "<this>");
      int[] location = new int[2];
      $this$viewRectInWindow.getLocationInWindow(location);
      // This uses the measured size, so the view must have been measured already. Padding is
      // removed from each side, e.g. location (10,20), measured 100x50 and padding 5 give
      // (15,25,105,65).
      return new Rect(
         location[0] + $this$viewRectInWindow.getPaddingLeft(),
         location[1] + $this$viewRectInWindow.getPaddingTop(),
         location[0] + $this$viewRectInWindow.getMeasuredWidth() - $this$viewRectInWindow.getPaddingRight(),
         location[1] + $this$viewRectInWindow.getMeasuredHeight()
            - $this$viewRectInWindow.getPaddingBottom()
      );
   }

   public static final Rect getRectInParent(View $this$rectInParent, ViewGroup parent) {
      Intrinsics.checkNotNullParameter($this$rectInParent, "<this>");
      Intrinsics.checkNotNullParameter(parent, "parent");
      Rect rect = new Rect();
      // getDrawingRect includes the view's scroll offsets. offsetDescendantRectToMyCoords throws
      // IllegalArgumentException if the view is not a descendant of parent.
      $this$rectInParent.getDrawingRect(rect);
      parent.offsetDescendantRectToMyCoords($this$rectInParent, rect);
      return rect;
   }
}
