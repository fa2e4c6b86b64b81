/*
 * Opens the colour screen from the main screen's menu and checks that a chosen colour or picked
 * image is stored, marked in the grid and painted on the title bars. JUnit makes a new instance
 * for each test, so the main field gives each test a freshly set up MainActivity. The helpers read
 * a grid cell's mark and a title bar's plain colour.
 */
package www.ijoysoft.browser.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.widget.GridView;
import android.widget.ImageView;

import com.weltshow.speed.browser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import www.ijoysoft.browser.utils.BrowserPrefs;

@RunWith(RobolectricTestRunner.class)
public class ThemeColorTest {
    private final MainActivity main = Robolectric.setupActivity(MainActivity.class);

    /**
     * Taps menu cell 1, then the colour item in the dialog that opens, and returns the
     * ChangColorActivity that main started.
     */
    private ChangColorActivity open() {
        MainActivityTest.clickCell(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.menu_color).performClick();
        return HistoryEditorsTest.started(main, ChangColorActivity.class);
    }

    /**
     * A cell counts as marked when its ImageView has a drawable; with no view to reuse, getView
     * builds a fresh one.
     */
    private static boolean marked(GridView grid, int position) {
        return ((ImageView) grid.getAdapter().getView(position, null, grid)).getDrawable() != null;
    }

    /**
     * The cast holds only while the title bar shows a plain colour, not an image.
     */
    private static int titleColor(Activity a) {
        return ((ColorDrawable) a.findViewById(R.id.title_layout).getBackground()).getColor();
    }

    @Test
    public void tappedColourIsStoredMarkedAndShown() {
        // Stores colour 2 before opening, so the screen must open with cell 2 marked and its
        // colour on the title bar.
        MainActivityTest.prefs().edit().putInt("color", 2).commit();
        ChangColorActivity a = open();
        GridView grid = a.findViewById(R.id.gridview);
        assertEquals(6, grid.getAdapter().getCount());
        assertTrue(marked(grid, 2) && !marked(grid, 3));
        assertEquals(BrowserPrefs.COLORS[2], titleColor(a));
        // Taps cell 3 with no view and id 3; the stored index, the mark, the title bar and the
        // status bar must all move to colour 3.
        grid.performItemClick(null, 3, 3);
        assertEquals(3, BrowserPrefs.getSelectedColor());
        assertTrue(marked(grid, 3) && !marked(grid, 2));
        assertEquals(BrowserPrefs.COLORS[3], titleColor(a));
        assertEquals(BrowserPrefs.COLORS[3], a.getWindow().getStatusBarColor());
        // A Settings screen opened afterwards must take up the new colour too.
        assertEquals(BrowserPrefs.COLORS[3], titleColor(Robolectric.setupActivity(BaseSettingsActivity.class)));
    }

    @Test
    public void pickedImageJoinsTheGridAndBacksTheTitleBars() throws Exception {
        ChangColorActivity a = open();
        a.findViewById(R.id.title_edit).performClick();
        // Tapping the title must ask for any image through ACTION_GET_CONTENT.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // Writes a real 4x4 PNG into the cache folder so the returned file can be read.
        File image = new File(a.getCacheDir(), "sky.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        List<String> paths = new ArrayList<>();
        BrowserPrefs.loadImagePaths(paths);
        // The picked file's path must come first in the stored list.
        assertEquals(image.getPath(), paths.get(0));
        GridView grid = a.findViewById(R.id.gridview);
        // Six colours plus one image gives seven cells, so position 6 is the picked image.
        assertEquals(7, grid.getAdapter().getCount());
        grid.performItemClick(null, 6, 6);
        assertTrue(a.findViewById(R.id.title_layout).getBackground() instanceof BitmapDrawable);
        assertTrue(Robolectric.setupActivity(BaseSettingsActivity.class).findViewById(R.id.title_layout)
                .getBackground() instanceof BitmapDrawable);
    }
}
