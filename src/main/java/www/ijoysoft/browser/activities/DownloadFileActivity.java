/*
 * Shows the list of downloaded files, themed for day or night mode. onCreate binds the title, list
 * and bottom-window views to small listener classes. Each listener receives this activity and
 * works through its package-private fields: adapter, dialog, downloadList, editMode and the text
 * views. The first load is posted to a Handler, so it runs after onCreate returns. refreshList
 * reloads the files from BrowserPrefs, and any touch the views don't consume hides the bottom
 * window.
 */
package www.ijoysoft.browser.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a.a.b_2;
import com.weltshow.speed.browser.R;

import java.util.List;

import www.ijoysoft.browser.adapter.DownloadFileAdapter;
import www.ijoysoft.browser.utils.BrowserPrefs;

public class DownloadFileActivity extends Activity
{
  TextView clearText;
  ListView fileList;
  private ImageView backView;
  TextView noDataText;
  DownloadFileAdapter adapter;
  LinearLayout bottomWindow;
  private LinearLayout okLayout;
  private LinearLayout closeLayout;
  TextView deleteText;
  TextView titleOkText;
  /**
   * Points at this same activity; it is set in onCreate so listeners can reach it.
   */
  DownloadFileActivity activity;
  DeleteConfirmDialog dialog;
  /**
   * Starts false; nothing in this class changes it.
   */
  boolean editMode = false;
  /**
   * ClearDownloadsClickListener reads its size to decide whether to offer clearing.
   */
  List downloadList;

  /**
   * Replaces the adapter's data with the stored download files and redraws the list. The adapter
   * must already exist, and onCreate here does not create it.
   */
  public final void refreshList()
  {
    this.adapter.setFiles(BrowserPrefs.getDownloadFiles(this));
    this.adapter.notifyDataSetChanged();
  }

  @Override
  protected void onCreate(Bundle paramBundle)
  {
	  View contentView = null;
    // No title: it must be requested before any content is set, which
    // setContentView below does.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    // The layout is picked by night mode before it is inflated.
    if (BrowserPrefs.isNightMode()) {
		  contentView = LayoutInflater.from(this).inflate(R.layout.download_file_activity_night, null);
	}
	else
	{
		contentView = LayoutInflater.from(this).inflate(R.layout.download_file_activity, null);
	}
    this.activity = this;
    // Runs after requestWindowFeature and before setContentView.
    super.onCreate(paramBundle);
    setContentView(contentView);
    BrowserPrefs.applyThemeColor((RelativeLayout)findViewById(R.id.title_layout));
    this.clearText = ((TextView)findViewById(R.id.clear_text));
    this.bottomWindow = ((LinearLayout)findViewById(R.id.bottom_window));
    this.okLayout = ((LinearLayout)findViewById(R.id.ok));
    this.okLayout.setOnClickListener(new DownloadOkClickListener(this));
    this.closeLayout = ((LinearLayout)findViewById(R.id.close));
    this.closeLayout.setOnClickListener(new DownloadCloseClickListener(this));
    this.clearText = ((TextView)findViewById(R.id.clear_text));
    // The screen starts showing only the Clear action; Delete and the title OK button start
    // hidden.
    this.clearText.setVisibility(View.VISIBLE);
    this.clearText.setOnClickListener(new ClearDownloadsClickListener(this));
    this.deleteText = ((TextView)findViewById(R.id.delete_text));
    this.deleteText.setVisibility(View.GONE);
    this.deleteText.setOnClickListener(new DeleteDownloadsClickListener(this));
    this.titleOkText = ((TextView)findViewById(R.id.title_ok));
    this.titleOkText.setVisibility(View.GONE);
    this.titleOkText.setOnClickListener(new DownloadTitleOkClickListener(this));
    this.fileList = ((ListView)findViewById(R.id.file_list));
    this.noDataText = ((TextView)findViewById(R.id.no_data_text));
    // Posting puts the load on the main thread's queue, so it runs after every view above has been
    // looked up.
    new Handler().post(new DownloadLoadRunnable(this));
    this.fileList.setOnItemClickListener(new DownloadItemClickListener(this));
    this.fileList.setOnItemLongClickListener(new DownloadItemLongClickListener(this));
    this.backView = ((ImageView)findViewById(R.id.title_back));
    this.backView.setOnClickListener(new BackClickListener(this));
  }

  @Override
  protected void onDestroy()
  {
    // Hides the bottom window before the activity is torn down.
    this.bottomWindow.setVisibility(View.GONE);
    super.onDestroy();
  }

  @Override
  protected void onPause()
  {
    super.onPause();
    b_2.a(this);
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    b_2.b(this);
  }

  @Override
  public boolean onTouchEvent(MotionEvent paramMotionEvent)
  {
    // Any touch that reaches the activity hides the bottom window and is still passed on to the
    // default handling.
    this.bottomWindow.setVisibility(View.GONE);
    return super.onTouchEvent(paramMotionEvent);
  }
}
