/*
 * Edit mode for the history and bookmark panel runs through static state on MainActivity: a long
 * press calls setEditMode(true), the back button's click calls setEditMode(false), and each row
 * tap reads MainActivity.isEditMode to either toggle that row or load its URL. setEditMode acts
 * only on the adapter that matches the pager's current page, and it switches the tips, tabs and
 * swiping in the same step.
 */
package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import www.ijoysoft.browser.View.PopupWindowHolder;
import www.ijoysoft.browser.adapters.SelectableListAdapter;

/**
 * The panel's rows and back button: a long press enters edit mode, where a tap toggles a row and
 * back leaves; outside it a tap opens the row's URL and closes the panel.
 */
final class PanelEditListener
        implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, View.OnClickListener {
    private final SelectableListAdapter historyAdapter;
    private final SelectableListAdapter bookmarkAdapter;
    private final TextView tipView;
    private final TextView historyTipView;

    PanelEditListener(SelectableListAdapter historyAdapter, SelectableListAdapter bookmarkAdapter, TextView tipView,
            TextView historyTipView) {
        this.historyAdapter = historyAdapter;
        this.bookmarkAdapter = bookmarkAdapter;
        this.tipView = tipView;
        this.historyTipView = historyTipView;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // It only switches edit mode on, so a long press while already editing changes nothing;
        // returning true marks the long press as handled.
        if (!MainActivity.isEditMode)
            setEditMode(true);
        return true;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SelectableListAdapter adapter = (SelectableListAdapter) parent.getAdapter();
        if (MainActivity.isEditMode) {
            adapter.toggle(position);
        } else {
            // Column 0 of a {url, title} row is the URL.
            MainActivity.webView.loadUrl(((String[]) adapter.getItem(position))[0]);
            PopupWindowHolder.dismissPopup();
        }
    }

    @Override
    public final void onClick(View paramView) {
        setEditMode(false);
    }

    private void setEditMode(boolean on) {
        // Page 0 is history; any other page is treated as bookmarks.
        boolean history = MainActivity.historyPager.getCurrentPage() == 0;
        SelectableListAdapter adapter = history ? this.historyAdapter : this.bookmarkAdapter;
        adapter.setEditMode(on);
        // The selection is dropped on both entry and exit, and the redraw shows or hides every
        // row's check box.
        adapter.clearSelection();
        adapter.notifyDataSetChanged();
        MainActivity.isEditMode = on;
        MainActivity.backButton.setVisibility(on ? View.VISIBLE : View.GONE);
        this.tipView.setVisibility(on ? View.VISIBLE : View.GONE);
        // The history tip shows only outside edit mode, and only on the history page.
        this.historyTipView.setVisibility(!on && history ? View.VISIBLE : View.GONE);
        // Swiping and both tabs are off while editing, so the page cannot change; the adapter
        // chosen here is then still the right one when edit mode is left.
        MainActivity.historyPager.setSwipeEnabled(!on);
        MainActivity.historyTab.setEnabled(!on);
        MainActivity.bookmarkTab.setEnabled(!on);
    }
}
