package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.CheckBox;

import www.ijoysoft.browser.utils.BrowserPrefs;

/**
 * An engine box: leaves only itself checked and stores its index, 0 to 7 in the screen's order.
 */
final class SearchEngineChoiceListener implements View.OnClickListener {
    private final SearchEngineActivity activity;
    private final int engine;

    SearchEngineChoiceListener(SearchEngineActivity activity, int engine) {
        this.activity = activity;
        this.engine = engine;
    }

    @Override
    public final void onClick(View paramView) {
        // Unchecking all and then checking this box leaves exactly one box checked, even when the
        // tap had just unchecked it.
        this.activity.uncheckAll();
        ((CheckBox) paramView).setChecked(true);
        BrowserPrefs.setSearchEngine(this.engine);
    }
}
