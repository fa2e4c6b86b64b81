/*
 * Asks for confirmation before deleting the files checked in the download adapter. The dialog is
 * stored in the activity's dialog field, and the selected list is handed to
 * DeleteDownloadsConfirmListener.
 */
package www.ijoysoft.browser.activities;

import android.view.View;

import com.weltshow.speed.browser.R;

import java.util.List;

final class DeleteDownloadsClickListener
  implements View.OnClickListener
{
  final DownloadFileActivity activity;

  DeleteDownloadsClickListener(DownloadFileActivity paramDownloadFileActivity)
  {
    this.activity = paramDownloadFileActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    List localList = this.activity.adapter.getSelectedFiles();
    // With nothing selected the click is ignored.
    if (localList.size() != 0)
    {
      this.activity.dialog = new DeleteConfirmDialog(this.activity, this.activity.getResources().getString(R.string.delete_downloads), new DeleteDownloadsConfirmListener(this, localList));
      this.activity.dialog.show();
    }
  }
}
