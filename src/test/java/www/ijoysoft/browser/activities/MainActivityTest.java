/*
 * Robolectric tests for the browser's main screen. They work through static views that
 * MainActivity exposes and through the "settings" shared preferences. go types into the URL bar,
 * fires the Go action and then calls onPageStarted and onPageFinished on the WebView's client
 * itself, because the shadow WebView raises no page callbacks. The tests then check the loaded URL
 * and the history, bookmarks and quick links stored through BrowserPrefs. The controller kept from
 * setup lets tests pause, resume and destroy the activity, to prove that settings are reread on
 * resume and that clear-on-exit runs on destroy.
 */
package www.ijoysoft.browser.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.CookieManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;

import com.weltshow.speed.browser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import www.ijoysoft.browser.utils.BrowserPrefs;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Keeping the controller, not just the activity, lets the tests drive lifecycle steps later.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity main = controller.get();

    static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE; the tests write their keys to this file and expect the activity
        // to react to them.
        return RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0);
    }

    /** Types into the URL bar and presses Go, then finishes the page as the host would. */
    static String go(String text) {
        MainActivity.urlInput.setText(text);
        // The editor action is fired as a keyboard Go would fire it, and the URL is then read back
        // from the WebView.
        MainActivity.urlInput.onEditorAction(EditorInfo.IME_ACTION_GO);
        String url = MainActivity.webView.getUrl();
        // Reports the load as started and finished, so the activity's page handling runs for that
        // URL.
        finishPage(url);
        return url;
    }

    static void finishPage(String url) {
        shadowOf(MainActivity.webView).getWebViewClient().onPageStarted(MainActivity.webView, url, null);
        shadowOf(MainActivity.webView).getWebViewClient().onPageFinished(MainActivity.webView, url);
    }

    /**
     * Returns the resource id of the star icon's drawable; title_add_bookmark_y marks a bookmarked
     * page and title_add_bookmark one that is not.
     */
    private static int star() {
        return shadowOf(MainActivity.bookmarkIcon.getDrawable()).getCreatedFromResId();
    }

    static void clickCell(int position) {
        GridView grid = MainActivity.homeGrid;
        // Passes a freshly built cell view to performItemClick. With no quick links, cell 1 opens
        // the menu dialog; one added link takes cell 1 and pushes the menu to cell 2.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    @Test
    public void urlBarLoadsAddressesSearchesWordsAndRecordsHistory() {
        assertEquals("http://example.com", go("example.com"));
        assertEquals(View.GONE, MainActivity.homeGrid.getVisibility());
        assertEquals("https://example.org/a", go("https://example.org/a"));
        // search_engine 1 and 4 select the engines whose query URLs are asserted, and the space in
        // "red fox" is encoded as %20.
        prefs().edit().putInt("search_engine", 1).commit();
        assertEquals("https://www.bing.com/search?q=red%20fox", go("red fox"));
        prefs().edit().putInt("search_engine", 4).commit();
        assertEquals("https://duckduckgo.com/?q=fox", go("fox"));
        assertEquals("https://example.org/a", BrowserPrefs.getHistory().get(2)[0]);
        assertEquals(4, BrowserPrefs.getHistory().size());
        // The most recently typed text comes first in recentInputs.
        assertEquals("fox", main.recentInputs.get(0));

        // With traceless on, the load adds no history and the count stays at 4.
        prefs().edit().putBoolean("traceless", true).commit();
        go("quiet.example.com");
        assertEquals(4, BrowserPrefs.getHistory().size());
    }

    @Test
    public void settingsApplyOnReturn() {
        assertTrue(MainActivity.webView.settings.getJavaScriptEnabled());
        assertEquals(100, MainActivity.webView.settings.getTextZoom());
        // The preferences change while the activity is paused and must take effect on resume:
        // text_size 0 gives a zoom of 200 in place of 100, and cookies false turns off the global
        // CookieManager.
        controller.pause();
        prefs().edit().putBoolean("java", false).putBoolean("window", true).putBoolean("load_images", false)
                .putInt("text_size", 0).putBoolean("cookies", false).commit();
        controller.resume();
        assertFalse(MainActivity.webView.settings.getJavaScriptEnabled());
        assertTrue(MainActivity.webView.settings.getJavaScriptCanOpenWindowsAutomatically());
        assertFalse(MainActivity.webView.settings.getLoadsImagesAutomatically());
        assertEquals(200, MainActivity.webView.settings.getTextZoom());
        assertFalse(CookieManager.getInstance().acceptCookie());
    }

    @Test
    public void autocompleteSuggestsVisitedPagesAndOpensThem() {
        go("news.example.com");
        BrowserPrefs.addBookmark(main, "Weather Today", "http://weather.example.net/");
        MainActivity.urlInput.setText("WEATHER");
        // Filter results are posted back, so the main looper is idled before the adapter is read.
        // Upper-case WEATHER must still match the bookmark and must not match the visited news
        // page.
        ShadowLooper.idleMainLooper();
        ListAdapter adapter = MainActivity.urlInput.getAdapter();
        assertEquals(1, adapter.getCount());
        assertEquals("http://weather.example.net/", ((Map) adapter.getItem(0)).get("url"));
        // Clicking the single suggestion must load its url.
        MainActivity.urlInput.getOnItemClickListener().onItemClick(null, adapter.getView(0, null, null), 0, 0);
        assertEquals("http://weather.example.net/", MainActivity.webView.getUrl());
    }

    @Test
    public void starBookmarksThePageAndFollowsIt() {
        // Before any page has loaded, the star stores nothing.
        MainActivity.bookmarkIcon.performClick();
        assertTrue(BrowserPrefs.getBookmarks().isEmpty());

        String url = go("a.example.com");
        // With no title reported, the bookmark keeps the URL both as its url (column 0) and as its
        // title (column 1).
        MainActivity.bookmarkIcon.performClick();
        assertEquals(url, BrowserPrefs.getBookmarks().get(0)[0]);
        assertEquals(url, BrowserPrefs.getBookmarks().get(0)[1]);
        assertEquals(R.drawable.title_add_bookmark_y, star());
        // The star follows the current URL: off on b, and on again when a is loaded a second time.
        go("b.example.com");
        assertEquals(R.drawable.title_add_bookmark, star());
        go("a.example.com");
        assertEquals(R.drawable.title_add_bookmark_y, star());
        // Clicking while bookmarked removes the bookmark and turns the star off.
        MainActivity.bookmarkIcon.performClick();
        assertTrue(BrowserPrefs.getBookmarks().isEmpty());
        assertEquals(R.drawable.title_add_bookmark, star());
    }

    @Test
    public void addToHomeOnceAndQuickLinksOpen() {
        String url = go("c.example.com");
        View addHome = MainActivity.menuLayout.findViewById(R.id.add_home);
        // The second add of the same page is ignored, so there is one quick link and the grid
        // grows to 3 cells.
        addHome.performClick();
        addHome.performClick();
        assertEquals(1, BrowserPrefs.getQuickLinks().size());
        assertEquals(3, MainActivity.homeGrid.getAdapter().getCount());
        // Column 2 of the link holds the site's /favicon.ico URL.
        assertEquals("http://c.example.com/favicon.ico", BrowserPrefs.getQuickLinks().get(0)[2]);

        go("d.example.com");
        // The link in cell 1 reopens c after d was loaded.
        clickCell(1);
        assertEquals(url, MainActivity.webView.getUrl());
        // Cell 0 only shows a toast.
        clickCell(0);
        assertEquals("The app wall is not part of this build", ShadowToast.getTextOfLatestToast());
        // The menu has moved to cell 2, and its settings item launches BaseSettingsActivity.
        clickCell(2);
        ShadowDialog.getLatestDialog().findViewById(R.id.menu_settings).performClick();
        assertEquals(BaseSettingsActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fullScreenHidesBarsAndComesBack() {
        // Full screen hides both bars, shows the exit view and is saved; leaving it restores the
        // bars and gives the web container a match-parent height.
        MainActivity.menuLayout.findViewById(R.id.full_screen_icon).performClick();
        assertEquals(View.GONE, MainActivity.titleBar.getVisibility());
        assertEquals(View.GONE, MainActivity.bottomBar.getVisibility());
        assertEquals(View.VISIBLE, MainActivity.exitFullScreenView.getVisibility());
        assertTrue(BrowserPrefs.isFullScreen());
        MainActivity.exitFullScreenView.performClick();
        assertEquals(View.VISIBLE, MainActivity.titleBar.getVisibility());
        assertEquals(View.VISIBLE, MainActivity.bottomBar.getVisibility());
        assertEquals(View.GONE, MainActivity.exitFullScreenView.getVisibility());
        assertEquals(RelativeLayout.LayoutParams.MATCH_PARENT, MainActivity.webContainer.getLayoutParams().height);
    }

    @Test
    public void noImagesAndTracelessToggle() {
        ImageView images = MainActivity.menuLayout.findViewById(R.id.no_image_icon);
        // The no-image item switches the preference and the WebView's image loading, then swaps
        // the icon and shows a toast; a second click reverses it.
        MainActivity.menuLayout.findViewById(R.id.no_image).performClick();
        assertFalse(BrowserPrefs.isLoadImages());
        assertFalse(MainActivity.webView.settings.getLoadsImagesAutomatically());
        assertEquals(R.drawable.no_pic_down, shadowOf(images.getDrawable()).getCreatedFromResId());
        assertEquals(main.getString(R.string.open_on_images), ShadowToast.getTextOfLatestToast());
        MainActivity.menuLayout.findViewById(R.id.no_image).performClick();
        assertTrue(MainActivity.webView.settings.getLoadsImagesAutomatically());
        assertEquals(R.drawable.no_pic_up, shadowOf(images.getDrawable()).getCreatedFromResId());

        ImageView traceless = MainActivity.menuLayout.findViewById(R.id.traceless_icon);
        // Traceless removes the URL suggestions and turns cookies off, and a pause and resume must
        // leave cookies off.
        MainActivity.menuLayout.findViewById(R.id.traceless).performClick();
        assertTrue(BrowserPrefs.isTraceless());
        assertNull(MainActivity.urlInput.getAdapter());
        assertFalse(CookieManager.getInstance().acceptCookie());
        controller.pause().resume();
        assertFalse(CookieManager.getInstance().acceptCookie());
        assertEquals(R.drawable.no_trace_down, shadowOf(traceless.getDrawable()).getCreatedFromResId());
        assertEquals(main.getString(R.string.open_traceless), ShadowToast.getTextOfLatestToast());
        // Turning traceless off enables cookies again and attaches a suggestion adapter, which
        // lists no rows once the looper idles because nothing is typed.
        MainActivity.menuLayout.findViewById(R.id.traceless).performClick();
        assertFalse(BrowserPrefs.isTraceless());
        assertTrue(CookieManager.getInstance().acceptCookie());
        ShadowLooper.idleMainLooper();
        assertEquals(0, MainActivity.urlInput.getAdapter().getCount());
        assertEquals(R.drawable.no_trace_up, shadowOf(traceless.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void clearOnExitClearsHistoryAndCache() {
        // With clear set, destroying the activity must wipe stored history and clear the WebView's
        // cache and history; the static webView can still be reached afterwards.
        go("e.example.com");
        prefs().edit().putBoolean("clear", true).commit();
        controller.pause().stop().destroy();
        assertTrue(BrowserPrefs.getHistory().isEmpty());
        assertTrue(shadowOf(MainActivity.webView).wasClearCacheCalled());
        assertTrue(shadowOf(MainActivity.webView).wasClearHistoryCalled());
    }
}
