package www.ijoysoft.browser.ijoysoftwebview;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import www.ijoysoft.browser.utils.BrowserPrefs;

/**
 * The browser's web view: takes JavaScript, windows, images and text size from BrowserPrefs.
 */
public class IjoysoftWebView extends WebView {
    /** Text zoom in percent for the stored text sizes 0 (largest) to 4 (smallest). */
    private static final int[] TEXT_ZOOM = {200, 150, 100, 75, 50};
    public final WebSettings settings;

    public IjoysoftWebView(Context context) {
        super(context);
        this.settings = getSettings();
        // Settings are read only here; call applySettings again after BrowserPrefs changes.
        applySettings();
    }

    public void applySettings() {
        settings.setJavaScriptEnabled(BrowserPrefs.isJavaEnabled());
        settings.setJavaScriptCanOpenWindowsAutomatically(BrowserPrefs.isWindowEnabled());
        settings.setLoadsImagesAutomatically(BrowserPrefs.isLoadImages());
        // The stored size must lie in 0 to 4; for example, 3 gives 75%.
        settings.setTextZoom(TEXT_ZOOM[BrowserPrefs.getTextSize()]);
    }
}
