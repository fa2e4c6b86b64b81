/*
 * Click handler that deletes each string in the owning activity's historyList through
 * BrowserPrefs. It then reloads history, resets the select-all box and delete-button image,
 * refreshes the adapter and closes the confirmation dialog. It reaches that activity only through
 * host.owner on the CommonHistoryDeleteClickListener that created it.
 */
package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.weltshow.speed.browser.R;

import java.util.List;

import www.ijoysoft.browser.adapter.HistoryAdapter;
import www.ijoysoft.browser.utils.BrowserPrefs;

final class BookmarkDeleteListener implements View.OnClickListener {
    private final HistoryAdapter adapter;
    private final ImageView deleteButton;
    private final CheckBox allCheckBox;
    private CommonHistoryDeleteClickListener host;

    BookmarkDeleteListener(CommonHistoryDeleteClickListener h, ImageView delete, CheckBox allcheck, HistoryAdapter adapter) {
        this.host = h;
        this.deleteButton = delete;
        this.allCheckBox = allcheck;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        // historyList is cast to a list of strings, and each element is passed to deleteHistory
        // with the owner's context.
        for (String h : (List<String>) host.owner.historyList)
            BrowserPrefs.deleteHistory(host.owner.context, h);
        deleteButton.setBackgroundDrawable(host.owner.getResources().getDrawable(R.drawable.title_bookmark_delete_enable));
        allCheckBox.setChecked(false);

        // After the deletion, the select-all box stays enabled only if some history remains.
        List<String> mHistoryList = host.owner.loadHistory();
        if (mHistoryList.size() > 0) {
            allCheckBox.setEnabled(true);
            deleteButton.setBackgroundDrawable(host.owner.getResources().getDrawable(R.drawable.title_bookmark_delete));
        } else {
            allCheckBox.setEnabled(false);
            deleteButton.setBackgroundDrawable(host.owner.getResources().getDrawable(R.drawable.title_bookmark_delete_enable));
        }
        // loadHistory is called a second time here, so the adapter gets its own freshly built
        // list.
        adapter.setData(host.owner.loadHistory());
        adapter.notifyDataSetChanged();
        // The dialog may be null, so it is dismissed only if one exists.
        if (host.owner.deleteDialog != null)
            host.owner.deleteDialog.dismiss();
    }
}
