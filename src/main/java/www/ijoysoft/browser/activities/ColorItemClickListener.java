/*
 * Applies a tapped theme swatch. Its position is stored and marked in the adapter, and the stored
 * theme colour is painted on this screen's title bar and status bar.
 */
package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.AdapterView;

import www.ijoysoft.browser.utils.BrowserPrefs;
import www.ijoysoft.browser.utils.StatusBarTinter;

/**
 * A tapped colour or image becomes the theme: stored, marked, and on this screen's title and
 * status bar.
 */
final class ColorItemClickListener implements AdapterView.OnItemClickListener {
    private final ChangColorActivity activity;

    ColorItemClickListener(ChangColorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BrowserPrefs.setSelectedColor(position);
        this.activity.colorAdapter.setSelected(position);
        BrowserPrefs.applyThemeColor(this.activity.titleLayout);
        // Tints this activity's status bar with the theme colour just chosen.
        StatusBarTinter tinter = new StatusBarTinter(this.activity);
        tinter.setTintEnabled(true);
        tinter.setTintColor(BrowserPrefs.getThemeColor(this.activity));
    }
}
