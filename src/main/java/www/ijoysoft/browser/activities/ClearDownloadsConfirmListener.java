/*
 * Confirm button of the clear-downloads dialog: passes the activity's whole downloadList to the
 * shared delete routine, which also lists the folder again and closes the dialog.
 */
package www.ijoysoft.browser.activities;

import android.view.View;

final class ClearDownloadsConfirmListener implements View.OnClickListener {
    private final ClearDownloadsClickListener parent;

    ClearDownloadsConfirmListener(ClearDownloadsClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View paramView) {
        DeleteDownloadsConfirmListener.deleteFiles(this.parent.activity, this.parent.activity.downloadList);
    }
}
