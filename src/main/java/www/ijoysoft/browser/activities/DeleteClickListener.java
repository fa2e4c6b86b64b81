/*
 * Handles the delete button of the history/bookmark edit mode. It reads the selections from both
 * adapters and acts only on the page the pager is showing: page 0 offers to delete the selected
 * history rows and any other page the selected bookmarks, each through a DeleteConfirmDialog
 * stored in the activity's confirmDialog field. With an empty selection it returns at once and
 * edit mode stays on. Otherwise it shows the dialog and then leaves edit mode before the user
 * answers, restoring swiping and tabs, reloading the page and clearing both selections.
 */
package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.TextView;

import com.weltshow.speed.browser.R;

import java.util.List;

import www.ijoysoft.browser.adapters.SelectableListAdapter;

final class DeleteClickListener
		implements View.OnClickListener {
	/**
	 * Package-visible so the confirm listeners can reach the activity and its confirmDialog field
	 * through this listener.
	 */
	final MainActivity activity;
	private final SelectableListAdapter historyAdapter;
	private final SelectableListAdapter bookmarkAdapter;

	private final TextView tipView;
	private final TextView historyTipView;
	private final List historyItems;
	/**
	 * Passed only to DeleteHistoryConfirmListener.
	 */
	private final String[][] rows;
	private final List bookmarkItems;

	DeleteClickListener(MainActivity activity, SelectableListAdapter adapter1, SelectableListAdapter adapter2,
			TextView tip1, TextView tip2, List history, String[][] bookmarkArray, List bookmark) {
		this.activity = activity;
		this.historyAdapter = adapter1;
		this.bookmarkAdapter = adapter2;
		this.tipView = tip1;
		this.historyTipView = tip2;
		this.historyItems = history;
		this.rows = bookmarkArray;
		this.bookmarkItems = bookmark;
	}

	@Override
	public final void onClick(View paramView) {
		// Both selections are read up front, though only the one for the current page is used.
		List selectedHistory = this.historyAdapter.getSelectedPositions();
		List selectedBookmarks = this.bookmarkAdapter.getSelectedPositions();
		String str;
		// Page 0 is history; any other page is treated as bookmarks.
		if (MainActivity.historyPager.getCurrentPage() == 0) {
			// Returning here skips the edit-mode reset below as well.
			if (selectedHistory.size() == 0)
				return;
			str = this.activity.getResources().getString(R.string.delete_select_history);
			// The confirm listener gets a copy of the selection, so clearSelection at the end,
			// which runs before the user confirms, leaves it intact.
			this.activity.confirmDialog = new DeleteConfirmDialog(MainActivity.context, str,
					new DeleteHistoryConfirmListener(this, selectedHistory, this.historyItems, this.rows, this.historyAdapter));
			this.activity.confirmDialog.show();
		} else if (selectedBookmarks.size() == 0) {//if not select ,return.
			// No bookmarks are selected, so nothing is shown and edit mode stays on.
			return;
		} else {//if select,show confirm dialog.
			str = this.activity.getResources().getString(R.string.delete_select_bookmark);
			// The bookmark confirm listener gets the bookmark list and adapter, but not the rows
			// array.
			this.activity.confirmDialog = new DeleteConfirmDialog(MainActivity.context, str, new DeleteBookmarkConfirmListener(this, selectedBookmarks,
					this.bookmarkItems, this.bookmarkAdapter));//set listener
			this.activity.confirmDialog.show();//dialog show
		}
		// leave edit mode
		if (MainActivity.historyPager.getCurrentPage() == 0) {
			// The dialog stays open while the list leaves edit mode underneath it.
			this.historyAdapter.setEditMode(false);
			MainActivity.backButton.setVisibility(View.GONE);
			this.tipView.setVisibility(View.GONE);
			// Only the history page shows its tip.
			this.historyTipView.setVisibility(View.VISIBLE);//visible
			this.historyAdapter.notifyDataSetChanged();//update
		} else {
			this.bookmarkAdapter.setEditMode(false);
			MainActivity.backButton.setVisibility(View.GONE);
			this.tipView.setVisibility(View.GONE);
			this.historyTipView.setVisibility(View.GONE);
			this.bookmarkAdapter.notifyDataSetChanged();//update
		}
		// Common to both pages: undo the restrictions edit mode placed on the pager and tabs.
		MainActivity.historyPager.setSwipeEnabled(true);
		MainActivity.historyTab.setEnabled(true);
		MainActivity.bookmarkTab.setEnabled(true);
		MainActivity.isEditMode = false;
		// Reloads the current page whenever edit mode ends here.
		MainActivity.webView.reload();
		// Both selections are cleared, whichever page was active.
		this.bookmarkAdapter.clearSelection();
		this.historyAdapter.clearSelection();
	}
}
