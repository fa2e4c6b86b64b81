/*
 * Drives the settings screen and its two chooser screens under Robolectric, checking that each
 * control shows what the "settings" preferences file holds and that a tap writes the new value
 * back. Check boxes, the flash box, the cookie and cache rows, and the back buttons are each
 * tapped directly. The chooser rows go through choose(), which follows the real hand-off: Settings
 * starts the chooser by intent, pauses while it shows, then resumes and must show the new choice
 * in its label.
 */
package www.ijoysoft.browser.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.webkit.CookieManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.weltshow.speed.browser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Each call fetches the file again, so a read made right after a tap sees what the screen just
     * committed.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0);
    }

    @Test
    public void boxesShowStoredValuesAndStoreTaps() {
        // commit() rather than apply() so the values are on disk before setupActivity lets the
        // screen read them.
        prefs().edit().putBoolean("java", false).putBoolean("window", true).putBoolean("save_password", false)
                .putBoolean("clear", true).putBoolean("cookies", false).commit();
        Activity a = Robolectric.setupActivity(BaseSettingsActivity.class);
        int[] ids = {R.id.java_cb, R.id.window_cb, R.id.save_password_cb, R.id.clear_cb, R.id.enable_cookies_cb};
        String[] keys = {"java", "window", "save_password", "clear", "cookies"};
        // Mirrors the values put above, index by index; "window" starts true, so its box must show
        // checked and read false after one tap. The old value is passed as the default, so a key
        // the tap failed to write also fails the check.
        boolean[] stored = {false, true, false, true, false};
        for (int i = 0; i < ids.length; i++) {
            CheckBox box = a.findViewById(ids[i]);
            assertEquals(keys[i], stored[i], box.isChecked());
            box.performClick();
            assertEquals(keys[i], !stored[i], prefs().getBoolean(keys[i], stored[i]));
        }
        // The loop's last tap turned "cookies" from false to true, so CookieManager must now
        // accept cookies; one more tap must turn that off.
        assertTrue(CookieManager.getInstance().acceptCookie());
        ((CheckBox) a.findViewById(R.id.enable_cookies_cb)).performClick();
        assertFalse(CookieManager.getInstance().acceptCookie());
    }

    @Test
    public void flashWithoutPlayerWarnsAndStaysOff() {
        // Flash is kept as an int, and 1 shows as a checked box.
        prefs().edit().putInt("flash", 1).commit();
        Activity a = Robolectric.setupActivity(BaseSettingsActivity.class);
        CheckBox flash = a.findViewById(R.id.enable_flash_cb);
        assertTrue(flash.isChecked());
        // The first tap turns flash off; the second tries to turn it on, but with no player it
        // shows a warning dialog and the box and the stored 0 stay off.
        flash.performClick();
        flash.performClick();
        assertFalse(flash.isChecked());
        assertEquals(0, prefs().getInt("flash", -1));
        assertEquals(a.getString(R.string.set_adobe_not_installed),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void clearCookiesOnlyOnYesAndClearCache() {
        Activity a = Robolectric.setupActivity(BaseSettingsActivity.class);
        CookieManager cookies = CookieManager.getInstance();
        cookies.setCookie("http://example.com", "a=1");
        a.findViewById(R.id.cookies).performClick();
        // The negative button must leave the cookie in place.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals("a=1", cookies.getCookie("http://example.com"));
        a.findViewById(R.id.cookies).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Clearing may post its work to the main thread, so the looper is run before the cookie is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(cookies.getCookie("http://example.com"));

        a.findViewById(R.id.cache).performClick();
        // The cache row gives no dialog, only a toast.
        assertEquals(a.getString(R.string.clear_cache), ShadowToast.getTextOfLatestToast());
    }

    /** Opens the row's screen from Settings, taps its box, and reads Settings' label on return. */
    private static void choose(int row, Class<? extends Activity> screen, int boxId, String key, int index,
            int labelId, String label) {
        ActivityController<BaseSettingsActivity> settings = Robolectric.buildActivity(BaseSettingsActivity.class).setup();
        settings.get().findViewById(row).performClick();
        Intent started = shadowOf(settings.get()).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // Settings is paused while the chooser runs and resumed after, as on a device, so the
        // label check shows that resuming re-reads the stored choice.
        settings.pause();
        Activity chooser = Robolectric.buildActivity(screen, started).setup().get();
        chooser.findViewById(boxId).performClick();
        ViewGroupChecks.assertOnlyChecked(chooser, boxId);
        // The index is whatever the caller passes, such as 3 for the small text box.
        assertEquals(index, prefs().getInt(key, -1));
        settings.resume();
        assertEquals(label, ((TextView) settings.get().findViewById(labelId)).getText().toString());
    }

    @Test
    public void textSizeChoiceIsSingleStoredAndShown() {
        // The small box must be stored as 3 and shown on return as "Small".
        choose(R.id.text_size_layout, TextSizeActivity.class, R.id.small_cb, "text_size", 3, R.id.text_size, "Small");
    }

    @Test
    public void searchEngineChoiceIsSingleStoredAndShown() {
        // The Yandex box must be stored as 6 and shown on return as "Yandex".
        choose(R.id.search_engine_layout, SearchEngineActivity.class, R.id.yandex_cb, "search_engine", 6,
                R.id.search_engine, "Yandex");
    }

    @Test
    public void backFinishesEachScreen() {
        // Each screen is set up on its own and must finish when its back view is tapped.
        for (Class<? extends Activity> screen : new Class[] {BaseSettingsActivity.class, TextSizeActivity.class,
                SearchEngineActivity.class}) {
            Activity a = Robolectric.setupActivity(screen);
            a.findViewById(R.id.back).performClick();
            assertTrue(screen.getName(), a.isFinishing());
        }
    }
}
