/*
 * Open button of the bottom window: takes the File stored as the window's tag, finds a MIME type
 * from its extension, hides the window and starts a view intent on the file.
 */
package www.ijoysoft.browser.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * The bottom window's ok: opens its file in an app for the MIME type of its extension.
 */
final class DownloadOkClickListener implements View.OnClickListener {
    private final DownloadFileActivity activity;

    DownloadOkClickListener(DownloadFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View paramView) {
        File file = (File) this.activity.bottomWindow.getTag();
        // For a file named report.pdf the URI ends in .pdf, which gives extension pdf and type
        // application/pdf; an unknown extension gives a null type.
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));
        this.activity.bottomWindow.setVisibility(View.GONE);
        this.activity.startActivity(intent);
    }
}
