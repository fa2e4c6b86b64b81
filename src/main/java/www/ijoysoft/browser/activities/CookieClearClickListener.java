/*
 * Asks the user to confirm clearing cookies from the settings screen. It builds an AlertDialog,
 * using the dark holo theme in night mode, whose Yes button runs ClearCookiesConfirmListener and
 * whose No button runs ClearCookiesCancelListener; both receive this listener so they can reach
 * the activity.
 */
package www.ijoysoft.browser.activities;

import android.app.AlertDialog;
import android.view.View;

import com.weltshow.speed.browser.R;

import www.ijoysoft.browser.utils.BrowserPrefs;

final class CookieClearClickListener
        implements View.OnClickListener {
    /**
     * Package-visible because the dialog's button listeners read the activity through it.
     */
    BaseSettingsActivity activity;
    CookieClearClickListener(BaseSettingsActivity activity) {
    	this.activity = activity;
    }

    @Override
    public final void onClick(View paramView) {
        String str = this.activity.getResources().getString(R.string.set_clear_cookies);

        AlertDialog.Builder builder;
        // Only the theme depends on night mode; title, message and buttons are the same either
        // way.
        if(BrowserPrefs.isNightMode())
	    	builder = new AlertDialog.Builder(this.activity, AlertDialog.THEME_HOLO_DARK);
	    else
	    	builder = new AlertDialog.Builder(this.activity);
        
        builder.setTitle(str);
        // The builder shows the dialog straight away; no reference to it is kept here.
        builder.setMessage(this.activity.getResources().getString(R.string.cookies)).setPositiveButton(this.activity.getResources().getString(R.string.ac_yes), new ClearCookiesConfirmListener(this)).setNegativeButton(this.activity.getResources().getString(R.string.ac_no), new ClearCookiesCancelListener(this)).show();
    }
}
