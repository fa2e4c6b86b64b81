/*
 * Switches the history/bookmark pager to the bookmark page when the bookmark tab is clicked. It
 * sets the tip text and swaps the drawables so that the bookmark tab looks selected ("down") and
 * the history tab unselected ("up"). HistoryTabClickListener does the mirror image for page 0, and
 * TabChangeListener applies the same drawables when the page changes by swiping.
 */
package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.TextView;

import com.weltshow.speed.browser.R;

import www.ijoysoft.browser.utils.BrowserPrefs;

final class BookmarkTabClickListener
        implements View.OnClickListener {
	private MainActivity activity;
    private final TextView tipView;

    BookmarkTabClickListener(MainActivity activity, TextView tip) {
    	this.activity = activity;
        this.tipView = tip;
    }

    @Override
    public final void onClick(View paramView) {
    	// Page 1 is the bookmark page; page 0 is history.
    	MainActivity.historyPager.setCurrentPage(1);
    	this.tipView.setText(this.activity.getResources().getString(R.string.cl_bookmark));
    	// Each mode sets all four drawables, so switching themes between clicks leaves no mixed
    	// set.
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
}
