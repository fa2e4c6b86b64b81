package www.ijoysoft.browser.activities;

import android.content.DialogInterface;

/**
 * Negative button of the cookie dialog: closes it and keeps the cookies.
 */
final class ClearCookiesCancelListener implements DialogInterface.OnClickListener {
    ClearCookiesCancelListener(CookieClearClickListener listener) {
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        // Dismissing is the whole action; no cookie call is made.
        paramDialogInterface.dismiss();
    }
}
