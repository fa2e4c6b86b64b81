package www.ijoysoft.browser.callback;

/**
 * Told after each change of a list's check boxes.
 */
public interface CheckStateListener {
    /**
     * Both flags describe the whole list, not just the row that changed.
     */
    void onSelectionChanged(boolean allChecked, boolean anyChecked);
}
