/*
 * Settings action that empties the WebView cache and shows a short toast.
 */
package www.ijoysoft.browser.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.weltshow.speed.browser.R;

/**
 * Clears the WebView cache, disk files included, and says so.
 */
final class CacheClickListener implements View.OnClickListener {
    private final BaseSettingsActivity activity;

    CacheClickListener(BaseSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View paramView) {
        // A throwaway WebView is enough, since the WebView cache belongs to the whole app; true
        // also deletes the cached files on disk.
        new WebView(this.activity).clearCache(true);
        Toast.makeText(this.activity, R.string.clear_cache, Toast.LENGTH_SHORT).show();
    }
}
