/*
 * The title's ok button on the downloads screen: leaves edit mode, which also clears the checks
 * and brings back the clear action.
 */
package www.ijoysoft.browser.activities;

import android.view.View;

final class DownloadTitleOkClickListener implements View.OnClickListener {
    private final DownloadFileActivity activity;

    DownloadTitleOkClickListener(DownloadFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View paramView) {
        DownloadItemLongClickListener.setEditMode(this.activity, false);
    }
}
