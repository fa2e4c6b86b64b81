/*
 * Robolectric tests for the bookmark editor reached from the main activity's panel. Each test
 * stores numbered bookmarks with PanelTest.open, selects the bookmark tab, taps the panel's edit
 * button and builds the launched editor with HistoryEditorsTest.started. The first test drags a
 * row and checks the new order in four places: the editor list, stored preferences, the panel's
 * bookmark page and a reopened editor. The second test checks select-all, the delete icon and
 * which rows a deletion removes, using the shared delete and titles helpers.
 */
package www.ijoysoft.browser.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static www.ijoysoft.browser.activities.HistoryEditorsTest.delete;
import static www.ijoysoft.browser.activities.HistoryEditorsTest.titles;

import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.ListView;

import com.weltshow.speed.browser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import www.ijoysoft.browser.utils.BrowserPrefs;

@RunWith(RobolectricTestRunner.class)
public class BookmarkEditorTest {
    private final MainActivity main = Robolectric.setupActivity(MainActivity.class);

    /**
     * The bookmark tab is clicked before edit, and started then asserts that the launched screen
     * is BookMarkEditActivity rather than a history editor.
     */
    private BookMarkEditActivity openEditor(int bookmarks) {
        PanelTest.open(main, 0, bookmarks);
        MainActivity.bookmarkTab.performClick();
        MainActivity.backButton.getRootView().findViewById(R.id.panel_edit).performClick();
        return HistoryEditorsTest.started(main, BookMarkEditActivity.class);
    }

    /**
     * Reads column 1 of each saved row, which holds the title, in stored order, giving a string
     * such as [b0, b1].
     */
    private static String stored() {
        List<String> titles = new ArrayList<>();
        for (String[] row : BrowserPrefs.getBookmarks())
            titles.add(row[1]);
        return titles.toString();
    }

    @Test
    public void listsBookmarksAndDragsThemIntoANewOrder() {
        BookMarkEditActivity editor = openEditor(4);
        ListView list = editor.findViewById(R.id.DragListView);
        // In the editor's adapter, column 0 is the title and column 1 the URL, which is the
        // reverse of the stored rows that stored() reads.
        assertEquals("[b0, b1, b2, b3]", titles(list.getAdapter(), 0));
        assertEquals("[http://b0.example.com/, http://b1.example.com/, http://b2.example.com/, http://b3.example.com/]",
                titles(list.getAdapter(), 1));
        // Both touch points sit 5 px inside a row: from is inside row 0 (b0) and to is inside row
        // 2 (b2).
        int from = list.getChildAt(0).getTop() + 5;
        int to = list.getChildAt(2).getTop() + 5;
        long t = 1000;
        // The move comes 800 ms after the down and the up 100 ms later, all at x 20, so b0 is held
        // and then dropped over the third slot.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, from, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_MOVE, 20, to, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, 20, to, 0));
        // Moving b0 from index 0 to index 2 shifts b1 and b2 up, which gives [b1, b2, b0, b3] both
        // on screen and in storage.
        assertEquals("[b1, b2, b0, b3]", titles(list.getAdapter(), 0));
        assertEquals("[b1, b2, b0, b3]", stored());
        editor.finish();
        // Page 1 of the panel is the bookmark list, and its rows keep the title in column 1.
        assertEquals("[b1, b2, b0, b3]", titles(PanelTest.page(1).getAdapter(), 1));
        // The panel is still open on the bookmark tab, so clicking edit again launches a fresh
        // editor that must load the saved order.
        MainActivity.backButton.getRootView().findViewById(R.id.panel_edit).performClick();
        BookMarkEditActivity again = HistoryEditorsTest.started(main, BookMarkEditActivity.class);
        assertEquals("[b1, b2, b0, b3]", titles(((ListView) again.findViewById(R.id.DragListView)).getAdapter(), 0));
    }

    @Test
    public void deletesExactlyTheCheckedBookmarks() {
        BookMarkEditActivity editor = openEditor(4);
        ListView list = editor.findViewById(R.id.DragListView);
        CheckBox all = editor.findViewById(R.id.all);
        all.performClick();
        list.getAdapter().getView(0, null, list).performClick();
        // Unticking one row after select-all must clear the all box, and the delete button must
        // show the title_bookmark_delete drawable.
        assertFalse(all.isChecked());
        assertEquals(R.drawable.title_bookmark_delete, HistoryEditorsTest.deleteIcon(editor));
        // Two more clicks tick every row and then untick them all, so the delete call that follows
        // has nothing selected and storage stays unchanged.
        all.performClick();
        all.performClick();
        delete(editor, R.id.DragListView);
        assertEquals("[b0, b1, b2, b3]", stored());
        // Rows 1 and 3 are b1 and b3, which leaves [b0, b2].
        delete(editor, R.id.DragListView, 1, 3);
        assertEquals("[b0, b2]", stored());
        assertEquals("[b0, b2]", titles(list.getAdapter(), 0));
        assertEquals(R.drawable.title_bookmark_delete_enable, HistoryEditorsTest.deleteIcon(editor));
        editor.finish();
        assertEquals("[b0, b2]", titles(PanelTest.page(1).getAdapter(), 1));
        // With storage emptied, an editor opened with zero bookmarks must disable its all box.
        BrowserPrefs.saveBookmarks(new ArrayList<>());
        assertFalse(((CheckBox) openEditor(0).findViewById(R.id.all)).isEnabled());
    }
}
