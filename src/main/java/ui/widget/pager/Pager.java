/*
 * Lays out its children side by side, each one view-width wide, and shifts them so the child at
 * currentPage fills the view; a horizontal swipe turns the page. The down X is recorded during
 * interception and again in onTouchEvent. A move past the touch slop is taken from the children,
 * and on release the pager moves one page toward the swipe. Swipes and outside calls both change
 * the page through setCurrentPage, which lays the children out again and tells the listener.
 */
package ui.widget.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import ui.widget.pager.tabs.OnTabChangedListener;

/**
 * Shows one child a page at a time; a horizontal swipe turns to the next or previous page while
 * swiping is enabled.
 */
public class Pager extends ViewGroup {
    /**
     * Distance in pixels that a finger must travel before a move counts as a swipe.
     */
    private final int touchSlop;
    private int currentPage;
    private boolean swipeEnabled = true;
    private OnTabChangedListener listener;
    /**
     * X of the last down event, which both touch handlers measure from.
     */
    private float downX;

    public Pager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnTabChangedListener(OnTabChangedListener listener) {
        this.listener = listener;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int page) {
        // Any int is accepted here; only the swipe path checks the page against the child count.
        currentPage = page;
        requestLayout();
        if (listener != null)
            listener.onTabChanged(page);
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Child i starts (i - currentPage) widths from the left: with width 400 and
            // currentPage 1, child 0 spans -400..0 (off screen), child 1 spans 0..400 and child 2
            // spans 400..800.
            child.layout((i - currentPage) * width, 0, (i - currentPage + 1) * width, b - t);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            downX = event.getX();
        // Only a move farther than the slop from the down point is taken from the children, so
        // taps and small jitters still reach them.
        return swipeEnabled && event.getAction() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            downX = event.getX();
        float dx = event.getX() - downX;
        // A leftward swipe (dx < 0) aims at the next page and any other at the previous one; the
        // check below drops targets before 0 or past the last child.
        int page = currentPage + (dx < 0 ? 1 : -1);
        if (swipeEnabled && event.getAction() == MotionEvent.ACTION_UP && Math.abs(dx) > touchSlop
                && page >= 0 && page < getChildCount())
            setCurrentPage(page);
        // Consumes every event so the later move and up events of the gesture keep arriving here.
        return true;
    }
}
