package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.CheckBox;

import www.ijoysoft.browser.utils.BrowserPrefs;

/**
 * A text-size box: leaves only itself checked and stores its index, 0 largest to 4 smallest.
 */
final class TextSizeChoiceListener implements View.OnClickListener {
    private final TextSizeActivity activity;
    private final int size;

    TextSizeChoiceListener(TextSizeActivity activity, int size) {
        this.activity = activity;
        this.size = size;
    }

    @Override
    public final void onClick(View paramView) {
        // Unchecking all first leaves this box the only one checked, even if the tap just cleared
        // it.
        this.activity.uncheckAll();
        ((CheckBox) paramView).setChecked(true);
        // IjoysoftWebView indexes TEXT_ZOOM with this value, so it must stay within 0 to 4.
        BrowserPrefs.setTextSize(this.size);
    }
}
