/*
 * Delete action of the common-history screen. A click copies the checked URLs into the owner's
 * historyList. If any are checked, it builds and shows a DeleteConfirmDialog. The dialog's confirm
 * handler, BookmarkDeleteListener, receives this listener along with the delete icon, the
 * select-all box and the adapter.
 */
package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.weltshow.speed.browser.R;

import java.util.List;

import www.ijoysoft.browser.adapter.HistoryAdapter;

/**
 * CommonHistoryActivity's delete icon: puts the checked rows' URLs into the owner's historyList
 * and asks for confirmation; nothing checked, no dialog.
 */
final class CommonHistoryDeleteClickListener implements View.OnClickListener {
    final CommonHistoryActivity owner;
    private final HistoryAdapter adapter;
    private final ImageView deleteButton;
    private final CheckBox allCheckBox;

    CommonHistoryDeleteClickListener(CommonHistoryActivity owner, HistoryAdapter adapter, ImageView deleteButton,
            CheckBox allCheckBox) {
        this.owner = owner;
        this.adapter = adapter;
        this.deleteButton = deleteButton;
        this.allCheckBox = allCheckBox;
    }

    @Override
    public final void onClick(View paramView) {
        List<String> urls = this.adapter.getCheckedUrls();
        // Stored even when the list is empty, so historyList always holds the checks of the latest
        // click.
        this.owner.historyList = urls;
        if (urls.size() != 0) {
            this.owner.deleteDialog = new DeleteConfirmDialog(this.owner, this.owner.getResources().getString(R.string.delete_history),
                    new BookmarkDeleteListener(this, this.deleteButton, this.allCheckBox, this.adapter));
            this.owner.deleteDialog.show();
        }
    }
}
