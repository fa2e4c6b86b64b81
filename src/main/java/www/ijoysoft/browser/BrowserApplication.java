package www.ijoysoft.browser;

import android.app.Application;

import www.ijoysoft.browser.utils.BrowserPrefs;

/**
 * Opens the preferences before any screen, so that each one can be started on its own.
 */
public class BrowserApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before any activity's onCreate, so BrowserPrefs is ready on every screen.
        BrowserPrefs.init(this);
    }
}
