package ui.widget.pager.tabs;

/**
 * Told the new page index on every page change of a pager.
 */
public interface OnTabChangedListener {
    /**
     * page is the index just set. This is called even when the page does not change.
     */
    void onTabChanged(int page);
}
