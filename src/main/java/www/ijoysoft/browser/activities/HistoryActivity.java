/*
 * Lets the user check and delete history entries. The static historyList must be set with
 * setHistoryList before launch, because onCreate builds the adapter from it and calls its size().
 * The adapter reports check changes to HistorySelectionListener, which updates the select-all box
 * and the delete icon. The select-all and delete listeners act on that same adapter, and the
 * delete listener fills selectedItems and dialog. finish dismisses the popup held by
 * PopupWindowHolder.
 */
package www.ijoysoft.browser.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.a.a.b_2;
import com.weltshow.speed.browser.R;

import java.util.List;

import www.ijoysoft.browser.View.PopupWindowHolder;
import www.ijoysoft.browser.adapter.HistoryAdapter;
import www.ijoysoft.browser.utils.BrowserPrefs;
import www.ijoysoft.browser.utils.StatusBarTinter;

public class HistoryActivity extends Activity
{
  /**
   * Static and set through setSelectedIndex; nothing in this class reads it.
   */
  public static int selectedIndex;
  /**
   * Shared by every instance and null until setHistoryList is called.
   */
  private static List historyList;
  Context context;
  /**
   * Filled by HistoryDeleteClickListener with the first column of each checked row.
   */
  List selectedItems;
  DeleteConfirmDialog dialog;

  public static void setSelectedIndex(int paramInt)
  {
    selectedIndex = paramInt;
  }

  public static void setHistoryList(List paramList)
  {
    historyList = paramList;
  }

  // the index is 1-based
  public final List getHistoryGroup(int paramInt)
  {
    // For example, an index of 1 returns the first group (position 0). An index of 0, or one past
    // the last group, throws IndexOutOfBoundsException.
    List localList = MainActivity.getHistoryGroups(this);
    return (List)localList.get(paramInt - 1);
  }

  @Override
  public void finish()
  {
    // The popup is dismissed before the activity finishes.
    PopupWindowHolder.dismissPopup();
    super.finish();
  }

  @Override
  protected void onCreate(Bundle paramBundle)
  {
	    View showWindow = null;
    // The title must be removed before super.onCreate and setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(paramBundle);
    if (BrowserPrefs.isNightMode()) {
		LayoutInflater layoutInflater=LayoutInflater.from(this);
		showWindow = layoutInflater.inflate(R.layout.editor_history_popwindow_night, null);
	}
	else
	{
		LayoutInflater layoutInflater=LayoutInflater.from(this);
		showWindow = layoutInflater.inflate(R.layout.editor_history_popwindow, null);
		
	}
    setContentView(showWindow);
    // Status bar tinting to the theme color only runs on KitKat and later.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
    {
      StatusBarTinter localStatusBarTinter = new StatusBarTinter(this);
      localStatusBarTinter.setTintEnabled(true);
      localStatusBarTinter.setTintColor(BrowserPrefs.getThemeColor(this));
    }
    this.context = this;
    ((ImageView)findViewById(R.id.title_back)).setOnClickListener(new BackClickListener(this));
    ListView localListView = (ListView)findViewById(R.id.ListView);
    CheckBox localCheckBox = (CheckBox)findViewById(R.id.all);
    BrowserPrefs.applyCheckBoxStyle(this, localCheckBox);
    ImageView deleteButton = (ImageView)findViewById(R.id.delete);
    BrowserPrefs.applyThemeColor((RelativeLayout)findViewById(R.id.title_layout));
    HistoryAdapter localHistoryAdapter = new HistoryAdapter(this, historyList, new HistorySelectionListener(this, localCheckBox, deleteButton));
    localListView.setAdapter(localHistoryAdapter);
    // The select-all box is enabled only when there is at least one entry.
    if (historyList.size() > 0)
    {
      localCheckBox.setEnabled(true);
      if (BrowserPrefs.isNightMode())
        deleteButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.title_bookmark_delete_enable_night));
      else
        deleteButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.title_bookmark_delete_enable));
    }
    else
    {
      localCheckBox.setEnabled(false);
      if (BrowserPrefs.isNightMode())
        deleteButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.title_bookmark_delete_enable_night));
      else
        deleteButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.title_bookmark_delete_enable));
    }
    // Select-all and delete share the adapter created above, so they see the same check states.
    localCheckBox.setOnClickListener(new HistorySelectAllClickListener(this, localHistoryAdapter));
    deleteButton.setOnClickListener(new HistoryDeleteClickListener(this, localHistoryAdapter, deleteButton, localCheckBox));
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
}
