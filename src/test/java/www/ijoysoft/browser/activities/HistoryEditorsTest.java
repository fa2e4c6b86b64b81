/*
 * Robolectric tests for the two history editors, plus helpers that the other activity tests also
 * use. started takes the intent the source activity launched most recently, checks its target
 * class and builds that activity from the intent. delete, titles and deleteIcon drive an editor's
 * list and delete button and read back its state. One test edits all history through
 * CommonHistoryActivity, opened from the panel. The others open HistoryActivity from the home-grid
 * menu, where a stored row with time 1000 is not listed and must survive every deletion.
 */
package www.ijoysoft.browser.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.weltshow.speed.browser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import www.ijoysoft.browser.utils.BrowserPrefs;

@RunWith(RobolectricTestRunner.class)
public class HistoryEditorsTest {
    private final MainActivity main = Robolectric.setupActivity(MainActivity.class);

    /** Builds the activity that the given one started last, as the host would. */
    static <T extends Activity> T started(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent from Robolectric's queue, so each started call
        // matches exactly one launch.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup runs the lifecycle up to resumed and visible, so the caller can look up views
        // right away.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps the rows of an editor's list, then its delete icon, and confirms when a dialog opens. */
    static void delete(Activity editor, int listId, int... rows) {
        ListView list = editor.findViewById(listId);
        // Each click lands on a row view newly built by getView, not on a ListView item click, so
        // the row's own click handling toggles its check.
        for (int row : rows)
            list.getAdapter().getView(row, null, list).performClick();
        // With no rows selected the editor may raise no dialog; comparing the latest dialog before
        // and after avoids pressing a stale dialog's button.
        Dialog before = ShadowDialog.getLatestDialog();
        editor.findViewById(R.id.delete).performClick();
        if (ShadowDialog.getLatestDialog() != before)
            ShadowDialog.getLatestDialog().findViewById(R.id.bottom_close).performClick();
    }

    /**
     * Items can be String[] rows or String[][] groups; for a group, the column is taken from its
     * first row. The result looks like [p3, p2].
     */
    static String titles(ListAdapter adapter, int column) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object row = adapter.getItem(i);
            titles.add(row instanceof String[][] ? ((String[][]) row)[0][column] : ((String[]) row)[column]);
        }
        return titles.toString();
    }

    static int deleteIcon(Activity editor) {
        // Returns the resource id that the delete button's background was inflated from.
        return shadowOf(editor.findViewById(R.id.delete).getBackground()).getCreatedFromResId();
    }

    /**
     * Column 1 of each stored history row, newest first, as addHistory leaves them.
     */
    private static String stored() {
        List<String> titles = new ArrayList<>();
        for (String[] row : BrowserPrefs.getHistory())
            titles.add(row[1]);
        return titles.toString();
    }

    @Test
    public void commonHistoryEditsAllHistory() {
        // Four pages p0..p3 are stored and the panel opens on its history page, so edit launches
        // CommonHistoryActivity.
        PanelTest.open(main, 4, 0);
        MainActivity.backButton.getRootView().findViewById(R.id.panel_edit).performClick();
        CommonHistoryActivity editor = started(main, CommonHistoryActivity.class);
        ListView list = editor.findViewById(R.id.ListView);
        CheckBox all = editor.findViewById(R.id.all);
        assertEquals("[p3, p2, p1, p0]", titles(list.getAdapter(), 0));
        all.performClick();
        // Row 1 is p2, and unticking it after select-all must clear the all box.
        list.getAdapter().getView(1, null, list).performClick();
        assertFalse(all.isChecked());
        assertEquals(R.drawable.title_bookmark_delete, deleteIcon(editor));
        all.performClick();
        all.performClick();
        assertEquals(R.drawable.title_bookmark_delete_enable, deleteIcon(editor));
        // The second click unticked everything, so this empty delete keeps all four rows.
        delete(editor, R.id.ListView);
        assertEquals("[p3, p2, p1, p0]", stored());
        // Rows 0 and 2 are p3 and p1, which leaves [p2, p0].
        delete(editor, R.id.ListView, 0, 2);
        assertEquals("[p2, p0]", stored());
        assertEquals("[p2, p0]", titles(list.getAdapter(), 0));
        editor.finish();
        // The panel's history page reads titles from column 1.
        assertEquals("[p2, p0]", titles(PanelTest.page(0).getAdapter(), 1));
    }

    @Test
    public void historyActivityEditsTheNewestDay() {
        // Seeds one row straight into the history preference as JSON of the form [url, title,
        // time], with time 1000.
        MainActivityTest.prefs().edit().putString("history", "[[\"http://old.example.com/\",\"old\",\"1000\"]]").commit();
        BrowserPrefs.addHistory("http://a.example.com/", "a");
        BrowserPrefs.addHistory("http://b.example.com/", "b");
        BrowserPrefs.addHistory("http://c.example.com/", "c");
        MainActivityTest.clickCell(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.menu_history).performClick();
        HistoryActivity day = started(main, HistoryActivity.class);
        ListView list = day.findViewById(R.id.ListView);
        CheckBox all = day.findViewById(R.id.all);
        // Only the three rows added through addHistory are listed; "old" is absent.
        assertEquals("[c, b, a]", titles(list.getAdapter(), 0));
        all.performClick();
        // Select-all must mark every checked state true.
        assertEquals("[true, true, true]", ((www.ijoysoft.browser.adapter.HistoryAdapter) list.getAdapter()).getCheckedStates().toString());
        all.performClick();
        delete(day, R.id.ListView);
        // After unticking, the empty delete changes nothing, and "old" stays last in storage.
        assertEquals("[c, b, a, old]", stored());
        // Rows 0 and 2 are c and a, which leaves b, with "old" still stored.
        delete(day, R.id.ListView, 0, 2);
        assertEquals("[b, old]", stored());
        assertEquals("[b]", titles(list.getAdapter(), 0));
        // Deleting the last listed row empties the list and disables all, yet "old" remains.
        delete(day, R.id.ListView, 0);
        assertEquals("[old]", stored());
        assertEquals(0, list.getAdapter().getCount());
        assertFalse(all.isEnabled());
    }

    @Test
    public void historyActivityOpensEmptyWithoutHistory() {
        // With no stored history, the day list opens empty and all is disabled.
        MainActivityTest.clickCell(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.menu_history).performClick();
        HistoryActivity day = started(main, HistoryActivity.class);
        assertEquals(0, ((ListView) day.findViewById(R.id.ListView)).getAdapter().getCount());
        assertFalse(((CheckBox) day.findViewById(R.id.all)).isEnabled());
    }
}
