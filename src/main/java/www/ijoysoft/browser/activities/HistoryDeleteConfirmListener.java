/*
 * Confirm button of HistoryActivity's delete dialog. Each selected URL is removed from stored
 * history. The adapter is then reloaded with the shown day, or emptied, and the select-all box and
 * delete icon are reset before the dialog closes.
 */
package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.weltshow.speed.browser.R;

import java.util.ArrayList;

import www.ijoysoft.browser.adapter.HistoryAdapter;
import www.ijoysoft.browser.utils.BrowserPrefs;

/**
 * Deletes HistoryActivity's selected pages and shows what is left of the day: nothing once all of
 * it is gone.
 */
final class HistoryDeleteConfirmListener implements View.OnClickListener {
    private final HistoryDeleteClickListener parent;
    private final ImageView deleteView;
    private final CheckBox allCheckBox;
    private final HistoryAdapter adapter;

    HistoryDeleteConfirmListener(HistoryDeleteClickListener parent, ImageView deleteView, CheckBox allCheckBox,
            HistoryAdapter adapter) {
        this.parent = parent;
        this.deleteView = deleteView;
        this.allCheckBox = allCheckBox;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View paramView) {
        HistoryActivity ac = this.parent.ac;
        for (Object url : ac.selectedItems)
            BrowserPrefs.deleteHistory(ac, (String) url);
        // The count is compared before reloading: with 5 rows and 3 selected, 3 < 5 keeps the day;
        // with all 5 selected the day is gone, and an empty list is shown without reading storage
        // again.
        boolean dayLeft = ac.selectedItems.size() < this.adapter.getCount();
        this.adapter.setData(dayLeft ? ac.getHistoryGroup(HistoryActivity.selectedIndex) : new ArrayList());
        this.adapter.notifyDataSetChanged();
        this.allCheckBox.setChecked(false);
        // Select-all is usable only while the day still has rows.
        this.allCheckBox.setEnabled(dayLeft);
        this.deleteView.setBackgroundResource(BrowserPrefs.isNightMode() ? R.drawable.title_bookmark_delete_enable_night
                : R.drawable.title_bookmark_delete_enable);
        ac.dialog.dismiss();
    }
}
