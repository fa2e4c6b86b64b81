/*
 * Reads the download folder into the activity's downloadList and attaches a new adapter on that
 * list to the file list. The no-data text is shown only when the folder is empty.
 */
package www.ijoysoft.browser.activities;

import android.view.View;

import www.ijoysoft.browser.adapter.DownloadFileAdapter;
import www.ijoysoft.browser.utils.BrowserPrefs;

/**
 * Lists the download folder, or shows that it is empty.
 */
final class DownloadLoadRunnable implements Runnable {
    private final DownloadFileActivity activity;

    DownloadLoadRunnable(DownloadFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.downloadList = BrowserPrefs.getDownloadFiles(this.activity);
        this.activity.adapter = new DownloadFileAdapter(this.activity, this.activity.downloadList);
        this.activity.fileList.setAdapter(this.activity.adapter);
        this.activity.noDataText.setVisibility(this.activity.downloadList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
