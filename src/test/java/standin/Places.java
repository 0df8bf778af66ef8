/*
 * Reports, for a view tree laid out in a test, where each visible view sits and which ones a user
 * could not use. lines and faults share one recursive walk, each, which hands every visible view
 * to fault; fault runs its checks in a fixed order and returns the first that applies, or null.
 * The checks rest on helpers that model drawing and touch: drawingOrder sorts children by z,
 * target hit-tests a point, covered and opaque find views hidden under others, and behind with
 * colour work out the plain colour under a text's middle.
 */
package standin;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.robolectric.util.ReflectionHelpers;

/**
 * Where each shown view of a window stands, and what keeps a user from it: a control (a view that takes a tap) or a
 * text that is 0 px, lies off the screen or out of its parent (views in a scrolling view are reached by its scrolling,
 * the pages of a pager by its swipe), a control whose middle a touch does not reach (another view takes it), a control
 * without a word or an image, a text in its background's colour.
 */
public final class Places {

    private Places() {
    }

    /** Each shown view, a line each: its class, id, place in the window and size, and its fault if it has one. */
    public static List<String> lines(View root) {
        List<String> lines = new ArrayList<>();
        // Depth 0 at the root; the listing indents two spaces a level.
        each(root, root, 0, lines, false);
        return lines;
    }

    /** The faults of the window's shown views, one line each. */
    public static List<String> faults(View root) {
        List<String> faults = new ArrayList<>();
        each(root, root, 0, faults, true);
        return faults;
    }

    /** The window's view that a touch at the view's middle reaches: the topmost one there that takes touches. */
    public static View touched(View root, View v) {
        int[] at = at(root, v);
        // The middle in window coordinates: a view at 40,100 sized 200x60 is tested at 140,130.
        return target(root, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f);
    }

    /** Whether a touch at the view's middle reaches it (or a child, or its click area laid over it). */
    public static boolean reaches(View root, View v) {
        View got = touched(root, v);
        // A miss still counts as reached when the touched view is a small click area lying over at
        // least half of the control.
        return within(got, v) || clickArea(root, got, v);
    }

    private static void each(View root, View v, int depth, List<String> out, boolean faultsOnly) {
        // A view that is not VISIBLE is skipped with all its children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String fault = fault(root, v);
        if (!faultsOnly || fault != null) {
            int[] at = at(root, v);
            // A line reads like "    TextView #title 16,48 300x40  !! 0 px", the fault after the
            // marks only when there is one.
            out.add("  ".repeat(faultsOnly ? 0 : depth) + v.getClass().getSimpleName() + name(v) + " " + at[0] + "," + at[1]
                    + " " + v.getWidth() + "x" + v.getHeight() + (fault == null ? "" : "  !! " + fault));
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            each(root, ((ViewGroup) v).getChildAt(i), depth + 1, out, faultsOnly);
        }
    }

    private static String fault(View root, View v) {
        // The root itself is never judged as a control.
        boolean control = v.isClickable() && v != root;
        boolean text = v instanceof TextView && ((TextView) v).getText().length() > 0;
        // A scrolling view counts as a list only with content: tabs, adapter items or list items,
        // or children for other groups; a scrolling view that is not a group always counts.
        boolean list = scrolls(v) && (v instanceof TabLayout ? ((TabLayout) v).getTabCount() > 0 : v instanceof RecyclerView ? ((RecyclerView) v).getAdapter() != null && ((RecyclerView) v).getAdapter().getItemCount() > 0
                : v instanceof AbsListView ? ((AbsListView) v).getCount() > 0 : !(v instanceof ViewGroup) || ((ViewGroup) v).getChildCount() > 0);
        // Views with nothing to tap or read are passed over, as are those a scroll would bring in.
        if (!control && !text && !list || !v.isShown() || beyondScroll(root, v)) {
            return null;
        }
        // Every ancestor up to the root is checked, since a cover over any of them hides this view
        // too.
        for (View c = v; c != root && c.getParent() instanceof View; c = (View) c.getParent()) {
            if (covered(c)) {
                return null; // under a page or a screen laid over it
            }
        }
        if (v.getWidth() <= 0 || v.getHeight() <= 0) {
            // A zero-size view is reported only if it shows something or has children; an empty
            // spacer is not.
            return shows(v) || v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0 ? "0 px" : null;
        }
        Rect in = new Rect(0, 0, v.getWidth(), v.getHeight());
        // a list that runs on is reached by its own scrolling (the walk lays lists out as long as all their rows)
        for (View c = v; !list && c != root && c.getParent() instanceof View; c = (View) c.getParent()) {
            View p = (View) c.getParent();
            // Moved into the parent's coordinates: the child's position less the parent's scroll,
            // so content scrolled away falls outside.
            in.offset(c.getLeft() - p.getScrollX(), c.getTop() - p.getScrollY());
            // The walk stops at a scrolling parent, beyond which scrolling brings the view in.
            if (scrolls(p)) {
                break;
            }
            int w = in.width(), h = in.height();
            if (!in.intersect(0, 0, p.getWidth(), p.getHeight())) {
                return "off the screen (outside " + p.getClass().getSimpleName() + name(p) + ")";
            } else if (in.width() < w - 1 || in.height() < h - 1) {
                return "cut to " + in.width() + "x" + in.height() + " by " + p.getClass().getSimpleName() + name(p);
            }
        }
        if (control && !reaches(root, v)) {
            View got = touched(root, v);
            // From the view the touch reached up to the first ancestor it shares with the control:
            // an opaque view on that path hides the control.
            for (View c = got; c != null && !within(v, c); c = c.getParent() instanceof View ? (View) c.getParent() : null) {
                if (opaque(c)) {
                    return null; // hidden under an opaque view laid over it (an open drawer, a sheet)
                }
            }
            return "a touch reaches " + (got == null ? "nothing" : got.getClass().getSimpleName() + name(got));
        }
        // Plain text views are left out here; buttons, including text buttons, and all other views
        // must show something.
        boolean button = !(v instanceof TextView) || v instanceof android.widget.Button;
        if (control && button && !shows(v) && !clickArea(root, v, null) && !backdrop(v)) {
            return "no word or image";
        }
        int[] at = at(root, v);
        // A one-slot array lets behind hand the colour back through its recursion.
        Integer[] back = {null};
        // Checked only when the walk met the view and found one plain colour under its middle;
        // below a ratio of 1.5 the text is reported.
        if (text && behind(root, root, v, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, back) && back[0] != null
                && contrast(back[0], ((TextView) v).getCurrentTextColor()) < 1.5) {
            return "text in its background's colour";
        }
        return null;
    }

    /** Whether a sibling drawn over the view (later, or higher) is opaque over all of the view's place. */
    public static boolean covered(View v) {
        if (!(v.getParent() instanceof ViewGroup)) {
            return false;
        }
        ViewGroup parent = (ViewGroup) v.getParent();
        // i is the index just after the view, while j scans every sibling, since an earlier one
        // can still lie above through a higher z.
        for (int i = parent.indexOfChild(v) + 1, j = 0; j < parent.getChildCount(); j++) {
            View above = parent.getChildAt(j);
            // Above means a higher z, or an equal z and drawn later; it must be visible, cover the
            // view's bounds in the parent and be opaque.
            if ((above.getZ() > v.getZ() || above.getZ() == v.getZ() && j >= i) && above.getVisibility() == View.VISIBLE
                    && above.getLeft() <= v.getLeft() && above.getTop() <= v.getTop() && above.getRight() >= v.getRight()
                    && above.getBottom() >= v.getBottom() && opaque(above)) {
                return true;
            }
        }
        return false;
    }

    /** Opaque itself, or through a child that fills it. */
    private static boolean opaque(View v) {
        // A view already opaque skips the loop; otherwise a visible child that fills it and is
        // itself opaque, found by recursion, makes it opaque.
        for (int i = 0; !v.isOpaque() && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View c = ((ViewGroup) v).getChildAt(i);
            if (c.getVisibility() == View.VISIBLE && c.getLeft() <= 0 && c.getTop() <= 0 && c.getRight() >= v.getWidth()
                    && c.getBottom() >= v.getHeight() && opaque(c)) {
                return true;
            }
        }
        return v.isOpaque();
    }

    /** Whether the view lies inside a scrolling view (or a pager's page) not wholly within what that view shows now:
     *  the scrolling brings it in. */
    private static boolean beyondScroll(View root, View v) {
        for (View c = v; c != root && c.getParent() instanceof View; c = (View) c.getParent()) {
            // Only the nearest scrolling ancestor is measured here; the recursion on it handles
            // scrolls nested further out.
            if (scrolls((View) c.getParent())) {
                // what the scrolling view shows: its place, as far as the window goes
                View s = (View) c.getParent();
                int[] at = at(root, v), box = at(root, s);
                Rect shown = new Rect(box[0], box[1], box[0] + s.getWidth(), box[1] + s.getHeight());
                // True when the scroller's box is wholly off the window, when the view is not
                // wholly inside that box, or when the scroller itself lies beyond an outer scroll.
                return !shown.intersect(0, 0, root.getWidth(), root.getHeight())
                        || !shown.contains(new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight())) || beyondScroll(root, s);
            }
        }
        return false;
    }

    private static boolean scrolls(View v) {
        return v instanceof ScrollView || v instanceof NestedScrollView || v instanceof HorizontalScrollView
                || v instanceof RecyclerView || v instanceof AbsListView || v instanceof ViewPager || v instanceof WebView;
    }

    /** The view's place in the window (as drawn: scrolls and translations counted). */
    private static int[] at(View root, View v) {
        int[] at = new int[2], base = new int[2];
        v.getLocationInWindow(at);
        root.getLocationInWindow(base);
        // Relative to the root's own place, so a root drawn lower in the window still starts at
        // 0,0.
        return new int[] {at[0] - base[0], at[1] - base[1]};
    }

    private static View target(View v, float x, float y) {
        if (v instanceof ViewGroup) {
            List<View> children = drawingOrder((ViewGroup) v);
            for (int i = children.size() - 1; i >= 0; i--) { // the topmost first
                View c = children.get(i);
                // Into the child's coordinates: add the parent's scroll, take off the child's
                // position and translation; scale and rotation are left out.
                float cx = x + v.getScrollX() - c.getLeft() - c.getTranslationX(), cy = y + v.getScrollY() - c.getTop() - c.getTranslationY();
                if ((c.getVisibility() == View.VISIBLE || c.getAnimation() != null) && cx >= 0 && cy >= 0 && cx < c.getWidth() && cy < c.getHeight()) {
                    // The deepest view that takes touches wins; a child whose subtree takes none
                    // lets lower siblings, and then this view, be tried.
                    View t = target(c, cx, cy);
                    if (t != null) {
                        return t;
                    }
                }
            }
        }
        // The touch listener is kept in a private field, read through reflection; a view with one
        // takes touches without being clickable.
        Object info = ReflectionHelpers.getField(v, "mListenerInfo");
        boolean listens = info != null && ReflectionHelpers.getField(info, "mOnTouchListener") != null;
        return v.isClickable() || v.isLongClickable() || listens ? v : null;
    }

    /** The children as drawn: lower z first, then in their order. */
    private static List<View> drawingOrder(ViewGroup g) {
        List<View> children = new ArrayList<>();
        for (int i = 0; i < g.getChildCount(); i++) {
            children.add(g.getChildAt(i));
        }
        // List.sort is stable, so children of equal z keep their child order.
        children.sort(Comparator.comparing(View::getZ));
        return children;
    }

    private static boolean within(View got, View v) {
        for (View c = got; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            if (c == v) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the view is a control's click area: it shows nothing itself, is small (a quarter of the screen at most)
     * and lies over the control (or, for null, over some view that shows a word or an image).
     */
    private static boolean clickArea(View root, View area, View control) {
        android.util.DisplayMetrics screen = root.getResources().getDisplayMetrics();
        // A quarter of the screen at most: on 1080x1920, 720x720 (518400 px²) passes and 721x720
        // does not; long arithmetic keeps the products from overflowing.
        if (area == null || shows(area) || 4L * area.getWidth() * area.getHeight() > (long) screen.widthPixels * screen.heightPixels) {
            return false;
        }
        int[] a = at(root, area);
        Rect box = new Rect(a[0], a[1], a[0] + area.getWidth(), a[1] + area.getHeight());
        // With a control, the area must lie over half of it at least; without one, over some view
        // showing a word or an image.
        return control != null ? overlaps(root, box, control) : under(root, root, box, area);
    }

    /** Whether the view is drawn first and fills its parent: a backdrop behind the content (a tap outside it). */
    private static boolean backdrop(View v) {
        View p = v.getParent() instanceof ViewGroup ? (View) v.getParent() : null;
        return p != null && ((ViewGroup) p).indexOfChild(v) == 0 && v.getWidth() >= p.getWidth() && v.getHeight() >= p.getHeight();
    }

    /** Whether half of the view, at least, lies in the box. */
    private static boolean overlaps(View root, Rect box, View v) {
        int[] at = at(root, v);
        Rect r = new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
        long whole = (long) r.width() * r.height();
        // intersect shrinks r to the overlap, which must be half the view's area at least; a
        // zero-size view never counts.
        return r.intersect(box) && 2L * r.width() * r.height() >= whole && whole > 0;
    }

    /** Whether a shown view (not the area, nor a view that holds it) with a word or an image lies in the box. */
    private static boolean under(View root, View v, Rect box, View area) {
        if (!v.isShown() || v == area) {
            return false;
        } else if (!within(area, v) && !(v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0) && shows(v) && overlaps(root, box, v)) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (under(root, ((ViewGroup) v).getChildAt(i), box, area)) {
                return true;
            }
        }
        return false;
    }

    /** Whether a control shows a word (its own or a child's text, or a description it draws) or an image. */
    private static boolean shows(View v) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0 || v instanceof ImageView && ((ImageView) v).getDrawable() != null
                || v instanceof CompoundButton && ((CompoundButton) v).getButtonDrawable() != null
                || v.getBackground() != null || v.getContentDescription() != null) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View c = ((ViewGroup) v).getChildAt(i);
            if (c.getVisibility() == View.VISIBLE && shows(c)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Walks the window in drawing order up to the view: back[0] becomes the plain colour last drawn under the view's
     * middle (a background or an image of one colour, the view's own background last), null where something else lies
     * there. True once the view is met.
     */
    private static boolean behind(View root, View c, View v, float x, float y, Integer[] back) {
        if (c == v) {
            back[0] = colour(v.getBackground(), v, back[0]); // its own background, under its text
            return true;
        }
        int[] at = at(root, c);
        // A view not over the point adds nothing, and its subtree is skipped.
        if (!c.isShown() || x < at[0] || y < at[1] || x >= at[0] + c.getWidth() || y >= at[1] + c.getHeight()) {
            return false;
        }
        back[0] = colour(c.getBackground(), c, back[0]);
        if (c instanceof ImageView) {
            back[0] = colour(((ImageView) c).getDrawable(), c, back[0]);
        }
        if (c instanceof ViewGroup) {
            // Children in drawing order, so later ones overwrite back[0] with what they paint.
            for (View child : drawingOrder((ViewGroup) c)) {
                if (behind(root, child, v, x, y, back)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The colour a drawable paints over what lies below (below, where it paints nothing; null, where not one colour). */
    private static Integer colour(Drawable d, View v, Integer below) {
        // getCurrent picks the drawable of a state list or level list that is in use now.
        d = d == null ? null : d.getCurrent();
        if (d == null || d instanceof ColorDrawable && Color.alpha(((ColorDrawable) d).getColor()) == 0) {
            return below;
        } else if (d instanceof ColorDrawable) {
            // Any alpha above zero is taken as the full colour.
            return ((ColorDrawable) d).getColor();
        } else if (d instanceof GradientDrawable && ((GradientDrawable) d).getColor() != null) {
            // A GradientDrawable's colour list is read for the view's current state.
            return ((GradientDrawable) d).getColor().getColorForState(v.getDrawableState(), 0);
        }
        // Images and other drawables are not one colour; null makes the contrast check skip.
        return null;
    }

    /** The contrast ratio of two colours (1 for the same, 21 for black on white). */
    private static double contrast(int a, int b) {
        double la = Color.luminance(a), lb = Color.luminance(b);
        // Worked example: white at luminance 1 on black at 0 gives 1.05 / 0.05 = 21; a colour
        // against itself gives 1.
        return (Math.max(la, lb) + 0.05) / (Math.min(la, lb) + 0.05);
    }

    private static String name(View v) {
        try {
            // Ids with a zero top byte are not resource ids, such as ones made at runtime, so no
            // name is looked up.
            return v.getId() == View.NO_ID || v.getId() >>> 24 == 0 ? "" : " #" + v.getResources().getResourceEntryName(v.getId());
        } catch (android.content.res.Resources.NotFoundException generated) {
            return "";
        }
    }
}
