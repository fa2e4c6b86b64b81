package www.ijoysoft.browser.activities;

import android.webkit.CookieManager;
import android.widget.CompoundButton;

import www.ijoysoft.browser.utils.BrowserPrefs;

/**
 * Stores the cookies box and lets CookieManager accept cookies or not to match.
 */
final class CookiesCheckListener implements CompoundButton.OnCheckedChangeListener {
    CookiesCheckListener(BaseSettingsActivity activity) {
    }

    @Override
    public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean) {
        BrowserPrefs.setCookiesEnabled(paramBoolean);
        // Takes effect at once. MainActivity.onResume sets it again and turns it off whenever
        // traceless mode is on, so traceless mode wins on return.
        CookieManager.getInstance().setAcceptCookie(paramBoolean);
    }
}
