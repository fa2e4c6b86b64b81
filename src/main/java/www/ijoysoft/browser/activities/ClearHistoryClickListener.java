/*
 * Opens a confirmation dialog for clearing all history, but only when the history list has entries
 * and the pager is showing the history page. The dialog is kept in the activity's confirmDialog
 * field so that ClearHistoryConfirmListener can dismiss it after clearing.
 */
package www.ijoysoft.browser.activities;

import android.view.View;

import com.weltshow.speed.browser.R;

import java.util.List;

import www.ijoysoft.browser.adapters.SelectableListAdapter;

final class ClearHistoryClickListener
        implements View.OnClickListener {
    /**
     * Package-visible so ClearHistoryConfirmListener can reach the activity through this listener.
     */
    final MainActivity activity;
    private final List items;
    private final SelectableListAdapter historyAdapter;
    private final SelectableListAdapter bookmarkAdapter;

    ClearHistoryClickListener(MainActivity activity, List items, SelectableListAdapter historyAdapter, SelectableListAdapter bookmarkAdapter) {
        this.activity = activity;
        this.items = items;
        this.historyAdapter = historyAdapter;
        this.bookmarkAdapter = bookmarkAdapter;
    }

    @Override
    public final void onClick(View paramView) {
        // An empty list or the bookmark page (page 1) makes the click do nothing.
        if (this.items.size() != 0 && MainActivity.historyPager.getCurrentPage() == 0)
        {
            // The same list and both adapters are handed on, so the confirm step changes exactly
            // the data shown here.
            this.activity.confirmDialog = new DeleteConfirmDialog(MainActivity.context, this.activity.getResources().getString(R.string.clear3), this.activity.getResources().getString(R.string.clear_history), new ClearHistoryConfirmListener(this, this.items, historyAdapter, bookmarkAdapter));
            this.activity.confirmDialog.show();
        }
    }
}
