package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.AdapterView;

/**
 * In edit mode a tap checks the file; otherwise it offers the file in the bottom window.
 */
final class DownloadItemClickListener implements AdapterView.OnItemClickListener {
    private final DownloadFileActivity activity;

    DownloadItemClickListener(DownloadFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (this.activity.editMode) {
            // While editing, a tap toggles the row's check and opens no window.
            this.activity.adapter.toggle(position);
        } else {
            // The file travels on the window's tag; DownloadOkClickListener reads it back from
            // there.
            this.activity.bottomWindow.setTag(this.activity.downloadList.get(position));
            this.activity.bottomWindow.setVisibility(View.VISIBLE);
        }
    }
}
