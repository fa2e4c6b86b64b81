/*
 * Clears the whole download list after the user confirms. The confirmation dialog is stored in the
 * activity's dialog field. ClearDownloadsConfirmListener receives this listener and handles the
 * confirm.
 */
package www.ijoysoft.browser.activities;

import android.util.Log;
import android.view.View;

import com.weltshow.speed.browser.R;

final class ClearDownloadsClickListener
  implements View.OnClickListener
{
  final DownloadFileActivity activity;

  ClearDownloadsClickListener(DownloadFileActivity paramDownloadFileActivity)
  {
    this.activity = paramDownloadFileActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    Log.i("downloads-mydate", String.valueOf(this.activity.downloadList.size()));
    // With an empty download list the click does nothing and no dialog is shown.
    if (this.activity.downloadList.size() != 0)
    {
      this.activity.dialog = new DeleteConfirmDialog(this.activity, this.activity.getResources().getString(R.string.clear3), this.activity.getResources().getString(R.string.clear_downloads), new ClearDownloadsConfirmListener(this));
      this.activity.dialog.show();
    }
  }
}
