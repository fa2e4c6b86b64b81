/*
 * Reflects the history list's check state in the title bar. It sets the select-all box to whether
 * every item is checked, and picks the active or inactive delete drawable, each with a night
 * variant, by whether any item is checked.
 */
package www.ijoysoft.browser.activities;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.weltshow.speed.browser.R;

import www.ijoysoft.browser.callback.CheckStateListener;
import www.ijoysoft.browser.utils.BrowserPrefs;

final class HistorySelectionListener
  implements CheckStateListener
{
  private final CheckBox allCheckBox;
  private final ImageView deleteView;
private Activity ac;
  HistorySelectionListener(Activity ac2, CheckBox paramCheckBox, ImageView paramImageView)
  {
	this.ac=ac2;
    this.allCheckBox = paramCheckBox;
    this.deleteView = paramImageView;
  }

  // first flag: all items checked, second flag: any item checked
  @Override
  public final void onSelectionChanged(boolean allChecked, boolean anyChecked)
  {
    // CheckBox.setChecked does not fire the box's OnClickListener, so this does not trigger
    // select-all again.
    this.allCheckBox.setChecked(allChecked);
    // Some item checked uses title_bookmark_delete; none checked falls back to the *_enable
    // drawables.
    if (anyChecked)
    {
      if (BrowserPrefs.isNightMode())
        this.deleteView.setBackgroundDrawable(ac.getResources().getDrawable(R.drawable.title_bookmark_delete_night));
      else
        this.deleteView.setBackgroundDrawable(ac.getResources().getDrawable(R.drawable.title_bookmark_delete));
    }
    else if (BrowserPrefs.isNightMode())
      this.deleteView.setBackgroundDrawable(ac.getResources().getDrawable(R.drawable.title_bookmark_delete_enable_night));
    else
      this.deleteView.setBackgroundDrawable(ac.getResources().getDrawable(R.drawable.title_bookmark_delete_enable));
  }
}
