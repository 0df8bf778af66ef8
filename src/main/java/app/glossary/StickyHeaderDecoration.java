/*
 * Draws the section header of the topmost visible row over the top of a RecyclerView and turns
 * taps on it into header clicks. isHeader marks which adapter positions are headers. getHeaderView
 * scans back to the nearest header, creates and binds a separate view holder through the adapter,
 * and caches it with its position in currentHeader. onDrawOver draws that view at the top padding,
 * or pushes it upward when the row beneath is the next header, clipping or fading it by the sticky
 * flag. Data changes, layout changes and header taps clear the cache so the next draw rebuilds it.
 */
package app.glossary;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    /**
     * Position and holder of the last header built; null means it is rebuilt on the next draw.
     */
    private Pair<Integer, RecyclerView.ViewHolder> currentHeader;
    /**
     * Takes an Integer adapter position and returns a Boolean, and it is called for every position
     * scanned backward toward 0.
     */
    private final Function1 isHeader;
    /**
     * Receives the header position, or -1 when no header precedes the first attached row.
     */
    private final Function1 onHeaderClicked;
    /**
     * When true, a pushed header fades out; when false, it is clipped.
     */
    private final boolean sticky;

    public StickyHeaderDecoration(@NotNull final RecyclerView parent, final boolean sticky, @NotNull final Function1 isHeader, @NotNull final Function1 onHeaderClicked) {
        this.sticky = sticky;
        this.isHeader = isHeader;
        this.onHeaderClicked = onHeaderClicked;

        // 1) Invalidate cached header whenever data changes
        final RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // The adapter is read only once here, so it has to be set on the RecyclerView before this
        // decoration is built. Only onChanged is overridden, so range notifications such as
        // notifyItemChanged keep the cached header.
        if (adapter != null) {
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    currentHeader = null;
                }
            });
        }

        // 2) Invalidate cached header whenever size changes
        parent.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                currentHeader = null;
            }
        });

        // 3) Handle sticky‐header taps
        parent.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                // 0 is MotionEvent.ACTION_DOWN, so only the press itself is examined.
                if (motionEvent.getAction() == 0) {
                    float tapY = motionEvent.getY();
                    RecyclerView.ViewHolder headerHolder;
                    View headerView;
                    int headerBottom;
                    if (currentHeader != null && (headerHolder = currentHeader.getSecond()) != null
                            && (headerView = headerHolder.itemView) != null) {
                        // The header is laid out at the origin, so its bottom equals its height.
                        headerBottom = headerView.getBottom();
                    } else {
                        // With no cached header the bound is 0, so only a tap at y 0 or above
                        // counts.
                        headerBottom = 0;
                    }
                    if (tapY <= headerBottom) {
                        View firstChild = parent.getChildAt(0);
                        if (firstChild == null) {
                            return false;
                        }
                        // For example, if child 0 is position 7 and the last header before it is
                        // position 4, headerPos becomes 4.
                        int firstTopPos = parent.getChildAdapterPosition(firstChild);
                        if (firstTopPos == -1) {
                            return false;
                        }
                        int headerPos = findHeaderPositionAtOrBefore(firstTopPos);
                        // The cache is cleared before the callback, so the next onDrawOver builds
                        // a fresh header holder.
                        currentHeader = null;
                        onHeaderClicked.invoke(headerPos);
                        // Returning true takes the gesture, so the rows under the header do not
                        // get the press.
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        View currentHeaderView;
        int limit;
        super.onDrawOver(c, parent, state);
        // Probing at the padding corner finds the row currently lying behind the header area.
        final View topChild = parent.findChildViewUnder(
                /* x = */ parent.getPaddingLeft(),
                /* y = */ parent.getPaddingTop()
        );
        if (topChild == null) {
            /* no children → nothing drawn */
            return;
        }

        int topChildAdapterPos = parent.getChildAdapterPosition(topChild);
        if (topChildAdapterPos == RecyclerView.NO_POSITION) {
            return;
        }
        if ((currentHeaderView = getHeaderView(topChildAdapterPos, parent)) == null) {
            // no header under the top child → nothing to draw
            return;
        }

        int headerHeight = currentHeaderView.getBottom();
        // Looks for the row touching the header's lower edge; for a 48-pixel header and 8 pixels
        // of top padding, it probes y 56.
        View childInContact = findChildUnder(parent, headerHeight + parent.getPaddingTop());
        if (childInContact == null) {
            return;
        }
        limit = parent.getChildAdapterPosition(childInContact);

        if ((boolean) (isHeader.invoke(limit)) == false) {
            // next view is not a header → draw header fully
            drawHeader(c, currentHeaderView, parent.getPaddingTop());
        } else {
            // next view is a header → push/fade current as it approaches limit
            drawPushedHeader(c, currentHeaderView, childInContact, parent.getPaddingTop());
        }

    }

    /**
     * Save and restore keep the translation from reaching anything drawn after the header.
     */
    private final void drawHeader(Canvas c, View header, int topOffset) {
        c.save();
        c.translate(0f, topOffset);
        header.draw(c);
        c.restore();
    }

    /**
     * Measure + layout the given view against the parent's size.
     */
    private final void measureAndLayout(ViewGroup parent, View view) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        // Width is forced to the RecyclerView width minus horizontal padding, while the
        // unspecified height lets the header take its natural height.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(
                widthSpec,
                parent.getPaddingLeft() + parent.getPaddingRight(),
                view.getLayoutParams().width
        );
        int childHeightSpec = ViewGroup.getChildMeasureSpec(
                heightSpec,
                parent.getPaddingTop() + parent.getPaddingBottom(),
                view.getLayoutParams().height
        );
        view.measure(childWidthSpec, childHeightSpec);
        // Laying out at the origin makes getBottom equal the height, and drawing is placed by
        // translating the canvas.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * Find the first child whose bounds include y.
     */
    private final View findChildUnder(RecyclerView parent, int y) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            Rect bounds = new Rect();
            parent.getDecoratedBoundsWithMargins(child, bounds);
            // Top is inclusive and bottom exclusive, so a y on a boundary belongs to the lower
            // row; decorated bounds include margins and decoration insets.
            if (bounds.bottom > y && bounds.top <= y) {
                return child;
            }
        }
        return null;
    }

    /**
     * Scan backwards from startPos until we find a header index.
     */
    private final int findHeaderPositionAtOrBefore(int startPos) {
        int pos = startPos;
        // Returns startPos itself when it is a header; with headers at 0 and 3, startPos 5 returns
        // 3, and with no header at or before it the result is -1.
        while (!((boolean) (isHeader.invoke(pos)))) {
            if (--pos < 0)
                return -1;
        }
        return pos;
    }

    /**
     * Create/bind/measure/layout the header view for the given adapter position.
     */
    private final View getHeaderView(int adapterPos, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter == null)
            return null;
        int headerPos = findHeaderPositionAtOrBefore(adapterPos);
        if (headerPos == -1)
            return null;
        RecyclerView.Adapter<?> adapter2 = parent.getAdapter();
        if (adapter2 == null)
            return null;
        // The cached holder is reused only when both its position and its view type match this
        // header; otherwise a new one is created.
        int headerType = adapter2.getItemViewType(headerPos);
        // If we already have this header bound, just return it:
        if ((currentHeader != null) ? ((int) currentHeader.getFirst() == headerPos) : false) {
            boolean isCurrentHeaderEqualsHeaderType = (currentHeader.getSecond() != null)
                    && (currentHeader.getSecond().getItemViewType() == headerType);
            if (isCurrentHeaderEqualsHeaderType) {
                return currentHeader.getSecond().itemView;
            }
        }
        // Otherwise, create and bind a new one:
        RecyclerView.Adapter<?> adapter3 = parent.getAdapter();
        // The holder is made through the adapter but never attached to the RecyclerView; it lives
        // only in currentHeader and is drawn by hand.
        RecyclerView.ViewHolder headerHolder = (adapter3 != null)
                ? adapter3.createViewHolder(parent, headerType)
                : null;
        if (headerHolder != null) {
            RecyclerView.Adapter adapter4 = parent.getAdapter();
            if (adapter4 != null) adapter4.onBindViewHolder(headerHolder, headerPos);
            measureAndLayout(parent, headerHolder.itemView);
            // Replaces any previously cached header.
            currentHeader = TuplesKt.to(headerPos, headerHolder);
        }
        return headerHolder != null ? headerHolder.itemView : null;
    }

    /**
     * Draw current header “pushed off” by the following header.
     */
    private final void drawPushedHeader(Canvas c, View base, View other, int topOffset) {
        c.save();
        // optional fade instead of clipping
        if (!sticky) {
            // clip to the header's area just below the top padding
            int startY = topOffset;
            int bottom = startY + base.getHeight();
            c.clipRect(/* left = */ 0,
                    /* top = */ startY,
                    /* right = */ c.getWidth(),
                    /* bottom = */ bottom);
        } else {
            float otherHeight = other.getHeight();
            // The next header's distance below the top padding, divided by its own height; with a
            // top of 40, an offset of 8 and a height of 64, fade is 0.5 and alpha is 127.
            float fade = (float) (other.getTop() - topOffset) / otherHeight;
            if (Build.VERSION.SDK_INT >= 21) {
                c.saveLayerAlpha(
                        /* rect = */ new RectF(
                                /* left = */ 0.0F,
                                /* top = */ 0.0F,
                                /* right = */ c.getWidth(),
                                /* bottom = */ c.getHeight()
                        ),
                        (int) (255.0F * fade));
            } else {
                c.saveLayerAlpha(
                        /* left = */ 0.0F,
                        /* top = */ 0.0F,
                        /* right = */ c.getWidth(),
                        /* bottom = */ c.getHeight(),
                        (int) (255.0F * fade),
                        31
                );
            }
        }
        // Moves the header so its bottom meets the next header's top; a top of 40 and a height of
        // 48 place it at -8.
        c.translate(0f, other.getTop() - base.getHeight());
        base.draw(c);
        // In the fade branch saveLayerAlpha pushed a second save, so two restores balance it; the
        // clip branch has only the first save.
        if (sticky) {
            c.restore();
        }
        c.restore();
    }
}
