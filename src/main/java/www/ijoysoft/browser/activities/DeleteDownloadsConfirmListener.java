package www.ijoysoft.browser.activities;

import android.view.View;

import java.io.File;
import java.util.List;

import www.ijoysoft.browser.utils.BrowserPrefs;

/**
 * Deletes the selected files, then shows what is left of the folder.
 */
final class DeleteDownloadsConfirmListener implements View.OnClickListener {
    private final DeleteDownloadsClickListener parent;
    private final List<File> files;

    DeleteDownloadsConfirmListener(DeleteDownloadsClickListener parent, List<File> files) {
        this.parent = parent;
        this.files = files;
    }

    /** Deletes the files, lists the folder again and closes the dialog. */
    static void deleteFiles(DownloadFileActivity activity, List<File> files) {
        // The delete result is ignored. The folder is listed afresh, so a file that could not be
        // deleted still shows.
        for (File file : files)
            file.delete();
        // The list is replaced, not edited, so refreshList and the empty text both see the
        // folder's real contents.
        activity.downloadList = BrowserPrefs.getDownloadFiles(activity);
        activity.refreshList();
        activity.noDataText.setVisibility(activity.downloadList.isEmpty() ? View.VISIBLE : View.GONE);
        activity.dialog.dismiss();
    }

    @Override
    public final void onClick(View paramView) {
        deleteFiles(this.parent.activity, this.files);
    }
}
