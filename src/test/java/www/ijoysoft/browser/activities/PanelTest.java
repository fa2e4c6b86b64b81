/*
 * Robolectric tests for the history and bookmark panel that the main screen's bottom_panel button
 * shows in a popup window; open and page are also used by the editor tests. open stores the
 * numbered rows through BrowserPrefs before the click, so the panel lists them when it opens. The
 * panel's pager holds the history list as child 0 and the bookmark list as child 1. rows compares
 * a page's adapter with the stored data, and delete drives the long-press edit mode and the
 * panel's delete button, confirming only when a dialog appears.
 */
package www.ijoysoft.browser.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.weltshow.speed.browser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import www.ijoysoft.browser.utils.BrowserPrefs;

@RunWith(RobolectricTestRunner.class)
public class PanelTest {
    private final MainActivity main = Robolectric.setupActivity(MainActivity.class);

    /** Stores pages p0..p(n-1), p0 visited first, and bookmarks b0..b(m-1), then opens the panel. */
    static void open(MainActivity main, int history, int bookmarks) {
        for (int i = 0; i < history; i++)
            BrowserPrefs.addHistory("http://p" + i + ".example.com/", "p" + i);
        for (int i = 0; i < bookmarks; i++)
            BrowserPrefs.addBookmark(main, "b" + i, "http://b" + i + ".example.com/");
        main.findViewById(R.id.bottom_panel).performClick();
    }

    static ListView page(int page) {
        // Index 0 is the history list and index 1 the bookmark list, matching the stored data that
        // rows() pairs with each.
        return (ListView) MainActivity.historyPager.getChildAt(page);
    }

    /** Titles shown on a page, then the titles stored. */
    private static String rows(int page) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < page(page).getAdapter().getCount(); i++)
            shown.add(((String[]) page(page).getAdapter().getItem(i))[1]);
        List<String> stored = new ArrayList<>();
        for (String[] row : page == 0 ? BrowserPrefs.getHistory() : BrowserPrefs.getBookmarks())
            stored.add(row[1]);
        // Gives a string such as "[p2, p1, p0] [p2, p1, p0]" when the screen and storage agree.
        return shown + " " + stored;
    }

    private static int background(int page) {
        // Returns the resource id of a page's background; an empty page shows a no-data drawable,
        // and a filled page has none.
        return shadowOf(page(page).getBackground()).getCreatedFromResId();
    }

    /** Long press, select the rows, delete and confirm. */
    private static void delete(int page, int... rows) {
        // The long press goes straight to the page's listener to enter edit mode, and the item
        // clicks that follow select rows rather than open them.
        page(page).getOnItemLongClickListener().onItemLongClick(page(page), null, 0, 0);
        for (int row : rows)
            page(page).performItemClick(null, row, row);
        // Comparing dialog identity before and after avoids pressing a stale dialog when an empty
        // selection raises none.
        Dialog before = ShadowDialog.getLatestDialog();
        MainActivity.backButton.getRootView().findViewById(R.id.panel_delete).performClick();
        if (ShadowDialog.getLatestDialog() != before)
            ShadowDialog.getLatestDialog().findViewById(R.id.bottom_close).performClick();
    }

    @Test
    public void listsStoredRowsAndOpensATappedOne() {
        // History is listed newest first (p2, p1, p0), while bookmarks keep insertion order (b0,
        // b1).
        open(main, 3, 2);
        assertEquals("[p2, p1, p0] [p2, p1, p0]", rows(0));
        assertEquals("[b0, b1] [b0, b1]", rows(1));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // Tapping row 1, which is p1, loads its URL and dismisses the popup.
        page(0).performItemClick(null, 1, 1);
        assertEquals("http://p1.example.com/", MainActivity.webView.getUrl());
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void tabsAndSwipeTurnPages() {
        open(main, 1, 0);
        TextView title = MainActivity.backButton.getRootView().findViewById(R.id.panel_title);
        // The bookmark page is empty and shows no_data_bookmarks; the history page has one row and
        // no background.
        assertEquals(R.drawable.no_data_bookmarks, background(1));
        assertNull(page(0).getBackground());
        // The tabs switch the pager page, the panel title and the tab icons.
        MainActivity.bookmarkTab.performClick();
        assertEquals(1, MainActivity.historyPager.getCurrentPage());
        assertEquals("Bookmarks", title.getText().toString());
        assertEquals(R.drawable.pop_bookmark_down, shadowOf(MainActivity.bookmarkTabIcon.getDrawable()).getCreatedFromResId());
        MainActivity.historyTab.performClick();
        assertEquals(0, MainActivity.historyPager.getCurrentPage());
        assertEquals(R.drawable.title_history_down, shadowOf(MainActivity.historyTabIcon.getDrawable()).getCreatedFromResId());
        long t = SystemClock.uptimeMillis();
        // A leftward drag from x 300 to x 50 at y 100 must turn the pager to the bookmark page.
        for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 50}})
            MainActivity.historyPager.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], e[1], 100, 0));
        assertEquals(1, MainActivity.historyPager.getCurrentPage());
        assertEquals("Bookmarks", title.getText().toString());
    }

    @Test
    public void editModeDeletesExactlyTheSelectedRows() {
        open(main, 6, 4);
        // A delete with nothing selected must stay in edit mode; the back button then leaves edit
        // mode and hides itself.
        delete(0);
        assertTrue(MainActivity.isEditMode);
        MainActivity.backButton.performClick();
        assertFalse(MainActivity.isEditMode);
        assertEquals(View.GONE, MainActivity.backButton.getVisibility());
        assertEquals("[p5, p4, p3, p2, p1, p0] [p5, p4, p3, p2, p1, p0]", rows(0));
        // Rows 1 and 3 of [p5..p0] are p4 and p2, and a completed delete ends edit mode.
        delete(0, 1, 3);
        assertFalse(MainActivity.isEditMode);
        assertEquals("[p5, p3, p1, p0] [p5, p3, p1, p0]", rows(0));
        // In [p5, p3, p1, p0], rows 0 and 2 remove p5 and p1.
        delete(0, 0, 2);
        assertEquals("[p3, p0] [p3, p0]", rows(0));

        MainActivity.bookmarkTab.performClick();
        // Rows 0 and 2 are b0 and b2, and deleting the two that remain brings back the empty-page
        // drawable.
        delete(1, 0, 2);
        assertEquals("[b1, b3] [b1, b3]", rows(1));
        delete(1, 0, 1);
        assertEquals("[] []", rows(1));
        assertEquals(R.drawable.no_data_bookmarks, background(1));
    }

    @Test
    public void clearHistoryEmptiesOnlyTheHistoryPage() {
        open(main, 2, 1);
        View clear = MainActivity.backButton.getRootView().findViewById(R.id.panel_clear);
        // On the bookmark tab, clear must raise no dialog.
        MainActivity.bookmarkTab.performClick();
        Dialog before = ShadowDialog.getLatestDialog();
        clear.performClick();
        assertEquals(before, ShadowDialog.getLatestDialog());
        MainActivity.historyTab.performClick();
        // On the history tab, clear asks for confirmation, then empties history and leaves the
        // bookmark untouched.
        clear.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bottom_close).performClick();
        assertEquals("[] []", rows(0));
        assertEquals("[b0] [b0]", rows(1));
        assertEquals(R.drawable.no_data_history, background(0));
        // With history already empty, clear raises no dialog.
        before = ShadowDialog.getLatestDialog();
        clear.performClick();
        assertEquals(before, ShadowDialog.getLatestDialog());
    }
}
