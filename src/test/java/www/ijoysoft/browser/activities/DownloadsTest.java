/*
 * Robolectric tests for the downloads screen, which is opened from the dialog behind home-grid
 * cell 1. Files are written straight into the emulated public Downloads directory, with chosen
 * sizes and modification times, before the screen is opened. Each open() builds a new activity, so
 * the list reflects whatever is on disk at that moment. The tests read the activity's fields
 * directly and use confirm to accept any dialog a button raises, while detecting when no dialog
 * appears.
 */
package www.ijoysoft.browser.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.weltshow.speed.browser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    private final MainActivity main = Robolectric.setupActivity(MainActivity.class);
    /**
     * This is Robolectric's external storage, and files written here stay visible to later open()
     * calls in the same test.
     */
    private final File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

    /**
     * Writes the given number of zero bytes and then stamps the modification time, so tests can
     * set the newest-first order explicitly.
     */
    private File write(String name, int bytes, long modified) throws IOException {
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        file.setLastModified(modified);
        return file;
    }

    /**
     * Each call taps cell 1, picks downloads from the newest dialog and builds a new activity;
     * started consumes one launch intent per call.
     */
    private DownloadFileActivity open() {
        MainActivityTest.clickCell(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.menu_downloads).performClick();
        return HistoryEditorsTest.started(main, DownloadFileActivity.class);
    }

    /**
     * Inflates a fresh row view for the position and reads one of its TextViews; R.id.url carries
     * the size text here.
     */
    private static String row(DownloadFileActivity a, int position, int id) {
        return ((TextView) a.adapter.getView(position, null, a.fileList).findViewById(id)).getText().toString();
    }

    /** Clicks a view and confirms if a dialog opens; tells whether one did. */
    private static boolean confirm(View view) {
        Dialog before = ShadowDialog.getLatestDialog();
        view.performClick();
        // getLatestDialog returns the same object when nothing new was shown, so the identity
        // check tells whether the click raised a dialog.
        if (ShadowDialog.getLatestDialog() == before)
            return false;
        ShadowDialog.getLatestDialog().findViewById(R.id.bottom_close).performClick();
        return true;
    }

    @Test
    public void listsNewestFirstAndOpensAFile() throws IOException {
        // Before any file exists, the first open must show the empty-state text.
        assertEquals(View.VISIBLE, open().noDataText.getVisibility());
        write("a.txt", 5, 1_000_000L);
        File pdf = write("b.pdf", 2048, 2_000_000L);
        DownloadFileActivity a = open();
        assertEquals(View.GONE, a.noDataText.getVisibility());
        // b.pdf has the later time (2,000,000 ms against 1,000,000 ms), so it must be row 0.
        assertEquals("b.pdf a.txt", row(a, 0, R.id.title) + " " + row(a, 1, R.id.title));
        // The 2048-byte file must be labelled 2.0 kB.
        assertEquals("2.0 kB", row(a, 0, R.id.url));
        // Tapping row 0 shows the bottom window; its ok button must start a VIEW intent carrying
        // the file's path and the PDF MIME type, then hide the window.
        a.fileList.performItemClick(null, 0, 0);
        assertEquals(View.VISIBLE, a.bottomWindow.getVisibility());
        a.findViewById(R.id.ok).performClick();
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(pdf.getPath(), view.getData().getPath());
        assertEquals("application/pdf", view.getType());
        assertEquals(View.GONE, a.bottomWindow.getVisibility());
        // The close button must also hide the window that was opened for row 1.
        a.fileList.performItemClick(null, 1, 1);
        a.findViewById(R.id.close).performClick();
        assertEquals(View.GONE, a.bottomWindow.getVisibility());
    }

    @Test
    public void editModeDeletesCheckedFilesAndClearDeletesAll() throws IOException {
        // The times fall from a to c, so rows 0, 1 and 2 are a, b and c.
        File[] files = {write("a", 1, 3_000_000L), write("b", 1, 2_000_000L), write("c", 1, 1_000_000L)};
        DownloadFileActivity a = open();
        ListView list = a.fileList;
        // The long press is sent straight to the listener to enter edit mode, which swaps the
        // clear button for delete.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        assertEquals(View.VISIBLE, a.deleteText.getVisibility());
        assertEquals(View.GONE, a.clearText.getVisibility());
        // With nothing checked, delete must raise no dialog.
        assertFalse(confirm(a.deleteText));
        // Rows 0 and 2 are a and c, so after confirming only b remains on disk and in the list.
        list.performItemClick(null, 0, 0);
        list.performItemClick(null, 2, 2);
        assertTrue(confirm(a.deleteText));
        assertEquals("false true false", files[0].exists() + " " + files[1].exists() + " " + files[2].exists());
        assertEquals(1, list.getAdapter().getCount());
        // titleOkText leaves edit mode and brings clear back.
        a.titleOkText.performClick();
        assertEquals(View.GONE, a.deleteText.getVisibility());
        assertEquals(View.VISIBLE, a.clearText.getVisibility());
        // Clear removes b too, which leaves an empty list and the no-data text; a second clear on
        // the empty list raises no dialog.
        assertTrue(confirm(a.clearText));
        assertFalse(files[1].exists());
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, a.noDataText.getVisibility());
        assertFalse(confirm(a.clearText));
    }
}
