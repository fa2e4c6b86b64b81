/*
 * Select-all box of an editor: copies the box's new checked state onto every row of the adapter.
 */
package www.ijoysoft.browser.activities;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import www.ijoysoft.browser.adapter.HistoryAdapter;

/**
 * The select-all box of an editor: checks every row or none.
 */
final class HistorySelectAllClickListener implements View.OnClickListener {
    private final HistoryAdapter adapter;

    HistorySelectAllClickListener(Activity activity, HistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View paramView) {
        // CompoundButton toggles before calling the click listener, so isChecked is the new state:
        // checked selects every row and unchecked clears them.
        this.adapter.selectAll(((CheckBox) paramView).isChecked());
    }
}
