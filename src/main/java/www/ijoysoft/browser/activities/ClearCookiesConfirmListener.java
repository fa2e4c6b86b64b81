/*
 * Positive-button handler of the clear-cookies dialog built by CookieClearClickListener: removes
 * every stored WebView cookie and shows a short confirmation toast, reaching the context through
 * the owning listener's activity.
 */
package www.ijoysoft.browser.activities;

import android.content.DialogInterface;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Toast;

import com.weltshow.speed.browser.R;

final class ClearCookiesConfirmListener
        implements DialogInterface.OnClickListener {
    private CookieClearClickListener owner;

    ClearCookiesConfirmListener(CookieClearClickListener listener) {
    	this.owner = listener;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        CookieManager localCookieManager = CookieManager.getInstance();
        // Sets up the CookieSyncManager instance before cookies are removed.
        CookieSyncManager.createInstance(this.owner.activity.context);
        localCookieManager.removeAllCookie();
        Toast.makeText(this.owner.activity.context, R.string.clear_cookies, Toast.LENGTH_SHORT).show();
    }
}
