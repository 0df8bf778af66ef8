/*
 * Draws a copy of the current section header pinned over the top of a RecyclerView and pushes it
 * up as the next header scrolls into its place. On each draw it asks the StickyHeaderAdapter which
 * header owns the first visible row, inflates and binds a fresh header view, and measures it to
 * the list width. It then checks the row under the header's bottom edge to choose between a fixed
 * and a pushed-up position. The measured header height is kept in headerBottom, which the touch
 * listener uses to claim touches on the pinned area.
 */
package adapter;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    public interface StickyHeaderAdapter {
        boolean isHeader(int position);
        int getHeaderLayoutId(int position);
        void bindHeader(View view, int position);
        int findHeaderPosition(int position);
    }

    private StickyHeaderAdapter adapter;
    /**
     * Height of the last laid-out header, in pixels from the list's top; 0 until the first draw.
     */
    private int headerBottom;

    public StickyHeaderDecoration(RecyclerView recyclerView, StickyHeaderAdapter adapter) {
        this.adapter = adapter;
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public void onTouchEvent(RecyclerView view, MotionEvent event) {
            }
            @Override
            public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
                // Claims touches at or above the pinned header's bottom so they do not reach rows
                // underneath; onTouchEvent then does nothing with them.
                return event.getY() <= headerBottom;
            }
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallow) {
            }
        });
    }

    private void drawHeader(Canvas canvas, View header) {
        // Drawn at the list's top-left, where layoutHeader placed it.
        canvas.save();
        canvas.translate(0, 0);
        header.draw(canvas);
        canvas.restore();
    }

    private void layoutHeader(ViewGroup parent, View header) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        // Width is forced to the list width while height is left unspecified, so the header takes
        // the height its layout asks for.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), header.getLayoutParams().width);
        int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), header.getLayoutParams().height);
        header.measure(childWidthSpec, childHeightSpec);
        // Laying out also stores the measured height in headerBottom as a side effect.
        header.layout(
            0,
            0,
            header.getMeasuredWidth(),
            headerBottom = header.getMeasuredHeight()
        );
    }

    private View findHeaderAt(RecyclerView recyclerView, int y) {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);

            // Returns the first child whose span holds y, top inclusive and bottom exclusive; null
            // when y falls in a gap or below the last child.
            if (child.getBottom() > y && child.getTop() <= y) {
                return child;
            }
        }

        return null;
    }

    private View createHeaderView(int position, RecyclerView parent) {

        int headerPosition = adapter.findHeaderPosition(position);
        int layoutResId = adapter.getHeaderLayoutId(headerPosition);

        // A new header view is inflated and bound on every draw; nothing is cached between frames.
        View header = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        adapter.bindHeader(header, headerPosition);
        return header;
    }

    private void drawPinnedHeader(Canvas canvas, View header, View nextHeader) {
        // The offset puts the header's bottom on the next header's top: header height 48 and next
        // top 30 give −18, sliding it 18 pixels up. The next header was found at the header's
        // bottom, so its top is at most that height and the offset is never positive.
        int topOffset = nextHeader.getTop() - header.getHeight();
        canvas.save();
        canvas.translate(0, topOffset);
        header.draw(canvas);
        canvas.restore();
    }


    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // base call
        super.onDrawOver(canvas, parent, state);

        View child = parent.getChildAt(0);
        if (child == null) return;

        int position = parent.getChildAdapterPosition(child);
        if (position == RecyclerView.NO_POSITION) return;

        View currentHeader = createHeaderView(position, parent);

        layoutHeader(parent, currentHeader);

        View nextHeader = findHeaderAt(parent, currentHeader.getBottom());
        // With no row under the header's bottom edge, no header is drawn for this frame.
        if (nextHeader == null) return;

        int nextHeaderPosition = parent.getChildAdapterPosition(nextHeader);

        if (adapter.isHeader(nextHeaderPosition)) {
            drawPinnedHeader(canvas, currentHeader, nextHeader);
        } else {
            drawHeader(canvas, currentHeader);
        }
    }
}
