/*
 * Confirm-button handler for deleting the selected bookmarks. It removes each selected row from
 * the list and from stored bookmarks, and then refreshes the adapter and dismisses the dialog. If
 * the list ends up empty, it also shows the empty-bookmarks background and leaves edit mode.
 */
package www.ijoysoft.browser.activities;

import android.view.View;

import com.weltshow.speed.browser.R;

import java.util.List;

import www.ijoysoft.browser.adapters.SelectableListAdapter;

final class DeleteBookmarkConfirmListener
        implements View.OnClickListener {
    private DeleteClickListener parent;
    /**
     * Adapter positions from the time of selection, expected in ascending order for the shifting
     * below.
     */
    private final List selectedIndices;
    private final List items;
    private final SelectableListAdapter adapter;

    DeleteBookmarkConfirmListener(DeleteClickListener listener, List indices, List bookmark, SelectableListAdapter adap) {
        this.parent = listener;
        this.selectedIndices = indices;
        this.items = bookmark;
        this.adapter = adap;
    }

    @Override
    public final void onClick(View paramView) {
        // Each earlier removal shifts later rows down by one, so the i-th index is reduced by i.
        // With selections [2, 5], row 2 goes first and 5 - 1 = 4 then names the row that was at 5.
        for (int i = 0; i < this.selectedIndices.size(); i++) {
            this.items.remove(((Integer) this.selectedIndices.get(i)).intValue() - i);
            // Looks up the URL to remove in MainActivity.bookmarkUrls with the same shifted index.
            MainActivity.removeBookmark(MainActivity.bookmarkUrls[((Integer) this.selectedIndices.get(i)).intValue() - i]);
        }
        // Only an emptied list clears edit mode here; child 1 gets the "no bookmarks" background.
        if (this.items.size() == 0) {
            MainActivity.backButton.setVisibility(View.GONE);
            if (www.ijoysoft.browser.utils.BrowserPrefs.isNightMode())
                MainActivity.historyPager.getChildAt(1).setBackgroundDrawable(this.parent.activity.getResources().getDrawable(R.drawable.no_data_bookmarks_night));
            else
                MainActivity.historyPager.getChildAt(1).setBackgroundDrawable(this.parent.activity.getResources().getDrawable(R.drawable.no_data_bookmarks));
            MainActivity.historyPager.setSwipeEnabled(true);
            MainActivity.historyTab.setEnabled(true);
            MainActivity.bookmarkTab.setEnabled(true);
            MainActivity.isEditMode = false;
        }
        // Refreshes after all removals so the list redraws once.
        this.adapter.notifyDataSetChanged();
        // Dismisses the dialog that DeleteClickListener stored in the activity's confirmDialog
        // field.
        this.parent.activity.confirmDialog.dismiss();
    }
}
