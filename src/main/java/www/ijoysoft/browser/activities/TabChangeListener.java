/*
 * Keeps the history/bookmark header in step with the pager when the page changes. Page 1 shows the
 * bookmark title and marks the bookmark tab as selected, and any other page shows the history
 * title and marks the history tab. The drawables match those set by BookmarkTabClickListener and
 * HistoryTabClickListener. The tip views are then set: the general tip is hidden on every page,
 * and the history tip shows only on the history page.
 */
package www.ijoysoft.browser.activities;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.weltshow.speed.browser.R;

import ui.widget.pager.tabs.OnTabChangedListener;

import www.ijoysoft.browser.utils.BrowserPrefs;

final class TabChangeListener
implements OnTabChangedListener
{
	
  /**
   * Header text set here; the tab click listeners set the text of a separate tip view.
   */
  private final TextView titleView;
  private final TextView tipView;
  private final TextView historyTipView;
  
  /**
   * The activity argument is not stored; shared state is read through MainActivity's static
   * fields.
   */
  TabChangeListener(MainActivity activity, TextView title, TextView tip1, TextView tip2)
  {
    this.titleView = title;
    this.tipView = tip1;
    this.historyTipView = tip2;
  }
  
  @Override
  public final void onTabChanged(int paramInt)
  {
    Log.i("tabtrace", String.valueOf(paramInt));
    // Only 1 counts as the bookmark page; 0 or any other value is handled as history.
    if (paramInt == 1)
    {
      this.titleView.setText(MainActivity.context.getResources().getString(R.string.cl_bookmark));
      if(BrowserPrefs.isNightMode())
      {
	  	MainActivity.historyTab.setBackgroundDrawable(MainActivity.context.getResources().getDrawable(R.drawable.right_up_night));
	  	MainActivity.historyTabIcon.setImageDrawable(MainActivity.context.getResources().getDrawable(R.drawable.title_history_night));
	  	MainActivity.bookmarkTab.setBackgroundDrawable(MainActivity.context.getResources().getDrawable(R.drawable.left_down_night));
	  	MainActivity.bookmarkTabIcon.setImageDrawable(MainActivity.context.getResources().getDrawable(R.drawable.pop_bookmark_down_night));
      }
      else
      {
	  	MainActivity.historyTab.setBackgroundDrawable(MainActivity.context.getResources().getDrawable(R.drawable.right_up));
	  	MainActivity.historyTabIcon.setImageDrawable(MainActivity.context.getResources().getDrawable(R.drawable.title_history));
	  	MainActivity.bookmarkTab.setBackgroundDrawable(MainActivity.context.getResources().getDrawable(R.drawable.left_down));
	  	MainActivity.bookmarkTabIcon.setImageDrawable(MainActivity.context.getResources().getDrawable(R.drawable.pop_bookmark_down));
      }
    }
    else
    {
      // The same drawables HistoryTabClickListener sets.
      this.titleView.setText(MainActivity.context.getResources().getString(R.string.cl_history));
      if(BrowserPrefs.isNightMode())
      {
      	MainActivity.historyTab.setBackgroundDrawable(MainActivity.context.getResources().getDrawable(R.drawable.right_down_night));
    	MainActivity.historyTabIcon.setImageDrawable(MainActivity.context.getResources().getDrawable(R.drawable.title_history_down_night));
    	MainActivity.bookmarkTab.setBackgroundDrawable(MainActivity.context.getResources().getDrawable(R.drawable.left_up_night));
    	MainActivity.bookmarkTabIcon.setImageDrawable(MainActivity.context.getResources().getDrawable(R.drawable.pop_bookmark_night));
      }
      else
      {
      	MainActivity.historyTab.setBackgroundDrawable(MainActivity.context.getResources().getDrawable(R.drawable.right_down));
    	MainActivity.historyTabIcon.setImageDrawable(MainActivity.context.getResources().getDrawable(R.drawable.title_history_down));
    	MainActivity.bookmarkTab.setBackgroundDrawable(MainActivity.context.getResources().getDrawable(R.drawable.left_up));
    	MainActivity.bookmarkTabIcon.setImageDrawable(MainActivity.context.getResources().getDrawable(R.drawable.pop_bookmark));
      }
    }
    // This is a second check of the same page value, so it keeps the visibility changes apart from
    // the drawable swap above.
    if (paramInt == 1)
    {
      this.tipView.setVisibility(View.GONE);
      this.historyTipView.setVisibility(View.GONE);
    }
    else
    {
      this.tipView.setVisibility(View.GONE);
      this.historyTipView.setVisibility(View.VISIBLE);
    }
  }
}
