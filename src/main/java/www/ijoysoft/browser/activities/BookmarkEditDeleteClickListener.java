/*
 * Delete action of the bookmark editor. A click collects the checked URLs and, if there are any,
 * opens a confirmation dialog that is stored in the activity's deleteDialog. Confirming removes
 * each URL from the bookmarks and reloads the editor's rows. It then resets the select-all box and
 * the delete icon before closing the dialog.
 */
package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.weltshow.speed.browser.R;

import java.util.List;

import www.ijoysoft.browser.View.draglistview.DragListAdapter;
import www.ijoysoft.browser.utils.BrowserPrefs;

/**
 * The bookmark editor's delete icon: asks for confirmation, then removes the checked bookmarks;
 * nothing checked, no dialog.
 */
final class BookmarkEditDeleteClickListener implements View.OnClickListener {
    private final BookMarkEditActivity activity;
    private final DragListAdapter adapter;
    private final ImageView deleteButton;
    private final CheckBox allCheckBox;

    BookmarkEditDeleteClickListener(BookMarkEditActivity activity, DragListAdapter adapter, ImageView deleteButton,
            CheckBox allCheckBox) {
        this.activity = activity;
        this.adapter = adapter;
        this.deleteButton = deleteButton;
        this.allCheckBox = allCheckBox;
    }

    @Override
    public final void onClick(View paramView) {
        // The URLs are captured at click time, so confirming deletes exactly what was checked when
        // the dialog opened.
        List<String> urls = this.adapter.getCheckedUrls();
        if (urls.size() == 0)
            return;
        this.activity.deleteDialog = new DeleteConfirmDialog(this.activity,
                this.activity.getResources().getString(R.string.delete_select_bookmark), confirm -> {
                    for (String url : urls)
                        MainActivity.removeBookmark(url);
                    // Reloads from storage rather than dropping rows locally, so the list matches
                    // what removeBookmark left.
                    this.adapter.setData(BookMarkEditActivity.loadBookmarks());
                    this.adapter.notifyDataSetChanged();
                    this.allCheckBox.setChecked(false);
                    // Select-all stays usable only while rows remain; once the last bookmark is
                    // gone it is disabled.
                    this.allCheckBox.setEnabled(this.adapter.getCount() > 0);
                    this.deleteButton.setBackgroundResource(BrowserPrefs.isNightMode()
                            ? R.drawable.title_bookmark_delete_enable_night : R.drawable.title_bookmark_delete_enable);
                    // The lambda reads the activity field when it runs, so it closes the dialog it
                    // was created for.
                    this.activity.deleteDialog.dismiss();
                });
        this.activity.deleteDialog.show();
    }
}
