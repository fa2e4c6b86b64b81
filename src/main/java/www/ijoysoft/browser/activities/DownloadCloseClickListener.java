/*
 * Close button of the downloads screen's bottom window: hides the window and leaves its file tag
 * until a later row tap replaces it.
 */
package www.ijoysoft.browser.activities;

import android.view.View;

final class DownloadCloseClickListener implements View.OnClickListener {
    private final DownloadFileActivity activity;

    DownloadCloseClickListener(DownloadFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View paramView) {
        this.activity.bottomWindow.setVisibility(View.GONE);
    }
}
