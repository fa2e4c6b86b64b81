/*
 * Keeps the history-and-bookmarks panel in static fields, so other screens can refresh or close it
 * without holding a reference. Constructing an instance stores the panel's popup, pager, both
 * backing lists and both adapters, then fills both pages. onHistoryEdited and onBookmarksEdited
 * each reload one page from storage, and they do nothing until a panel has been registered. Each
 * constructor call replaces the previous panel in every field.
 */
package www.ijoysoft.browser.View;

import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;

import com.weltshow.speed.browser.R;

import java.util.Arrays;
import java.util.List;

import www.ijoysoft.browser.activities.MainActivity;
import www.ijoysoft.browser.utils.BrowserPrefs;

/**
 * Holds the history and bookmarks panel, so that the editor screens can reload its lists or
 * close it.
 */
public final class PopupWindowHolder {
    private static PopupWindow popup;
    private static ViewGroup pager;
    private static List<String[]> historyItems;
    private static List<String[]> bookmarkItems;
    private static BaseAdapter historyAdapter;
    private static BaseAdapter bookmarkAdapter;

    public PopupWindowHolder(PopupWindow popup, ViewGroup pager, List<String[]> historyItems,
            List<String[]> bookmarkItems, BaseAdapter historyAdapter, BaseAdapter bookmarkAdapter) {
        PopupWindowHolder.popup = popup;
        PopupWindowHolder.pager = pager;
        PopupWindowHolder.historyItems = historyItems;
        PopupWindowHolder.bookmarkItems = bookmarkItems;
        PopupWindowHolder.historyAdapter = historyAdapter;
        PopupWindowHolder.bookmarkAdapter = bookmarkAdapter;
        // Fills both pages at once, so the panel opens with current data.
        onHistoryEdited();
        onBookmarksEdited();
    }

    public static void onHistoryEdited() {
        if (popup != null)
            fill(historyItems, historyAdapter, MainActivity.getHistory(null), 0,
                    BrowserPrefs.isNightMode() ? R.drawable.no_data_history_night : R.drawable.no_data_history);
    }

    public static void onBookmarksEdited() {
        if (popup != null)
            fill(bookmarkItems, bookmarkAdapter, MainActivity.getBookmarks(), 1,
                    BrowserPrefs.isNightMode() ? R.drawable.no_data_bookmarks_night : R.drawable.no_data_bookmarks);
    }

    /** Refills a page's list from storage; an empty page shows its no-data background. */
    private static void fill(List<String[]> items, BaseAdapter adapter, String[][] rows, int page, int noData) {
        // These are the same lists the panel's adapters were built with, so they are emptied and
        // refilled in place rather than replaced.
        items.clear();
        items.addAll(Arrays.asList(rows));
        adapter.notifyDataSetChanged();
        // Page 0 holds history and page 1 bookmarks; a resource id of 0 clears the background, so
        // a page that has rows again loses its no-data picture.
        pager.getChildAt(page).setBackgroundResource(rows.length == 0 ? noData : 0);
    }

    public static void dismissPopup() {
        if (popup != null && popup.isShowing())
            popup.dismiss();
    }
}
