/*
 * Confirm-button handler for deleting the selected history rows. Each selected row is removed from
 * the in-memory list and deleted from stored history by that row's column 0. The adapter is then
 * refreshed, and if the list is now empty the empty-history background is shown and the pager and
 * tabs are unlocked. Edit mode is turned off, the page reloaded and the dialog dismissed.
 */
package www.ijoysoft.browser.activities;

import android.util.Log;
import android.view.View;

import com.weltshow.speed.browser.R;

import java.util.List;

import www.ijoysoft.browser.adapters.SelectableListAdapter;

final class DeleteHistoryConfirmListener
        implements View.OnClickListener {
    private DeleteClickListener parent;
    private final List selectedIndices;
    private final List items;
    private final String[][] rows;
    private final SelectableListAdapter adapter;

    DeleteHistoryConfirmListener(DeleteClickListener listener, List indices, List items, String[][] rows, SelectableListAdapter adap) {
        this.parent = listener;
        this.selectedIndices = indices;
        this.items = items;
        this.rows = rows;
        this.adapter = adap;
    }

    @Override
    public final void onClick(View paramView) {
        // Selected positions must be in ascending order: subtracting i makes up for the rows
        // already removed. For [1, 3, 4] the removals are at 1, 2 and 2, which are the rows first
        // at 1, 3 and 4.
        for (int i = 0; i < this.selectedIndices.size(); i++) {
        	Log.i("tabtrace-ooo",""+this.selectedIndices.get(i));
            // Each element of the list is a String[] row; remove returns it so its key can be used
            // below.
            String[] row = (String[]) this.items.remove(((Integer) this.selectedIndices.get(i)).intValue() - i);
            // Column 0 of the removed row is the key passed to deleteHistory.
            www.ijoysoft.browser.utils.BrowserPrefs.deleteHistory(this.parent.activity, row[0]);
        }
        // The adapter is refreshed before the empty check, so the list redraws even when rows
        // remain.
        this.adapter.notifyDataSetChanged();
        // When the list empties, child 0 of the pager shows the "no history" background and the
        // tabs are usable again.
        if (this.items.size() == 0) {
            MainActivity.backButton.setVisibility(View.GONE);
            if (www.ijoysoft.browser.utils.BrowserPrefs.isNightMode())
                MainActivity.historyPager.getChildAt(0).setBackgroundDrawable(this.parent.activity.getResources().getDrawable(R.drawable.no_data_history_night));
            else
                MainActivity.historyPager.getChildAt(0).setBackgroundDrawable(this.parent.activity.getResources().getDrawable(R.drawable.no_data_history));
            MainActivity.historyPager.setSwipeEnabled(true);
            MainActivity.historyTab.setEnabled(true);
            MainActivity.bookmarkTab.setEnabled(true);
        }
        // Edit mode is turned off whether or not rows remain.
        MainActivity.isEditMode = false;
        // Reloads the current page after the history changes.
        MainActivity.webView.reload();
        // Closes the dialog that DeleteClickListener stored in the activity's confirmDialog field.
        this.parent.activity.confirmDialog.dismiss();
    }
}
