/*
 * ListView whose held rows can be dragged to another position. A down event records the row under
 * the finger. A move that comes later than the long-press timeout is taken from the rows. On
 * release over a different row, the listener's onDrop gets the two positions. Quick gestures, and
 * gestures that start off any row, fall through to normal list scrolling.
 */
package www.ijoysoft.browser.View.draglistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ListView;

import www.ijoysoft.browser.activities.DragListener;

/**
 * A list whose rows move: a row held past the long-press time and dragged onto another row is
 * dropped there. A quicker move scrolls as usual.
 */
public class DragListView extends ListView {
    private DragListener dragListener;
    /**
     * Row under the last down event, or INVALID_POSITION when the touch began outside every row.
     */
    private int dragFrom = INVALID_POSITION;

    public DragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    private static boolean held(MotionEvent event) {
        // Time is measured from the gesture's down event, so a finger that rests longer than the
        // long-press timeout before moving starts a drag.
        return event.getEventTime() - event.getDownTime() > ViewConfiguration.getLongPressTimeout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            dragFrom = pointToPosition((int) event.getX(), (int) event.getY());
        if (event.getAction() == MotionEvent.ACTION_MOVE && dragFrom != INVALID_POSITION && held(event))
            return true;
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Until the hold time passes, or when there is no start row, the list scrolls and clicks
        // as usual.
        if (dragFrom == INVALID_POSITION || !held(event))
            return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int to = pointToPosition((int) event.getX(), (int) event.getY());
            // A drop on the start row or outside every row moves nothing.
            if (to != INVALID_POSITION && to != dragFrom)
                dragListener.onDrop(this, dragFrom, to);
            // Cleared after each release in drag mode, so the next gesture must find its own start
            // row.
            dragFrom = INVALID_POSITION;
        }
        return true;
    }
}
