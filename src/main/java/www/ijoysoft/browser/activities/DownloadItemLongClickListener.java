/*
 * A long press on a download row switches the screen into edit mode through setEditMode, and
 * DownloadTitleOkClickListener calls the same method to leave it.
 */
package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.AdapterView;

/**
 * A long press enters edit mode; the title's ok (DownloadTitleOkClickListener) leaves it.
 */
final class DownloadItemLongClickListener implements AdapterView.OnItemLongClickListener {
    private final DownloadFileActivity activity;

    DownloadItemLongClickListener(DownloadFileActivity activity) {
        this.activity = activity;
    }

    /**
     * Sets the mode flag on both activity and adapter and clears any checks. In edit mode the
     * title shows delete and ok; otherwise it shows clear.
     */
    static void setEditMode(DownloadFileActivity activity, boolean on) {
        activity.editMode = on;
        activity.adapter.setEditMode(on);
        activity.adapter.clearSelection();
        activity.adapter.notifyDataSetChanged();
        activity.deleteText.setVisibility(on ? View.VISIBLE : View.GONE);
        activity.titleOkText.setVisibility(on ? View.VISIBLE : View.GONE);
        activity.clearText.setVisibility(on ? View.GONE : View.VISIBLE);
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        setEditMode(this.activity, true);
        // Returning true consumes the press, so no ordinary item click follows it.
        return true;
    }
}
