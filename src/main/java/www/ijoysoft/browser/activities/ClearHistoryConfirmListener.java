/*
 * Confirm-button handler for clearing all history. It empties the in-memory list and the stored
 * history, refreshes the history adapter and shows the empty-history background. It then leaves
 * edit mode on both pages, re-enabling swiping and the tabs and dropping any selections, and
 * dismisses the dialog held in the activity's confirmDialog field.
 */
package www.ijoysoft.browser.activities;

import android.view.View;

import com.weltshow.speed.browser.R;

import java.util.List;

import www.ijoysoft.browser.adapters.SelectableListAdapter;

final class ClearHistoryConfirmListener
        implements View.OnClickListener {
    private ClearHistoryClickListener parent;
    private final List items;
    private final SelectableListAdapter historyAdapter;
    private final SelectableListAdapter bookmarkAdapter;

    ClearHistoryConfirmListener(ClearHistoryClickListener listener, List items, SelectableListAdapter historyAdapter, SelectableListAdapter bookmarkAdapter) {
        this.parent = listener;
        this.items = items;
        this.historyAdapter = historyAdapter;
        this.bookmarkAdapter = bookmarkAdapter;
    }

    @Override
    public final void onClick(View paramView) {
        // The list is cleared before notifyDataSetChanged so the adapter redraws from an empty
        // list.
        this.items.clear();
        // Clears the stored history, separately from the in-memory list above.
        www.ijoysoft.browser.utils.BrowserPrefs.clearHistory(this.parent.activity);
        this.historyAdapter.notifyDataSetChanged();
        // Hides the back button shown during edit mode.
        MainActivity.backButton.setVisibility(View.GONE);
        // Child 0 of the pager is the history page, which gets the empty-history background.
        if (www.ijoysoft.browser.utils.BrowserPrefs.isNightMode())
            MainActivity.historyPager.getChildAt(0).setBackgroundDrawable(this.parent.activity.getResources().getDrawable(R.drawable.no_data_history_night));
        else
            MainActivity.historyPager.getChildAt(0).setBackgroundDrawable(this.parent.activity.getResources().getDrawable(R.drawable.no_data_history));
        // Edit mode disables swiping and the tabs; these three calls restore them.
        MainActivity.historyPager.setSwipeEnabled(true);
        MainActivity.historyTab.setEnabled(true);
        MainActivity.bookmarkTab.setEnabled(true);
        MainActivity.isEditMode = false;
        // Reloads the current page after the history changes.
        MainActivity.webView.reload();
        // Both adapters' selections are cleared, so a half-made bookmark selection is dropped as
        // well.
        this.bookmarkAdapter.clearSelection();
        this.historyAdapter.clearSelection();
        // Relies on ClearHistoryClickListener having stored this dialog in confirmDialog before
        // showing it.
        this.parent.activity.confirmDialog.dismiss();
    }
}
