/*
 * Switches the history/bookmark pager to the history page when the history tab is clicked. It sets
 * the tip text and swaps the drawables so that the history tab looks selected ("down") and the
 * bookmark tab unselected ("up"). It mirrors BookmarkTabClickListener, and it matches
 * TabChangeListener's handling of any page other than 1.
 */
package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.TextView;

import com.weltshow.speed.browser.R;

final class HistoryTabClickListener
		implements View.OnClickListener {
	private MainActivity activity;
	private final TextView tipView;

	HistoryTabClickListener(MainActivity activity, TextView tip) {
		this.activity = activity;
		this.tipView = tip;
	}

	@Override
	public final void onClick(View paramView) {
		// Page 0 is the history page.
		MainActivity.historyPager.setCurrentPage(0);
		this.tipView.setText(this.activity.getResources().getString(R.string.cl_history));

		// All four drawables are set in each mode, so the two tabs always share one theme.
		if (www.ijoysoft.browser.utils.BrowserPrefs.isNightMode()) {
			MainActivity.historyTab.setBackgroundDrawable(
					MainActivity.context.getResources().getDrawable(R.drawable.right_down_night));
			MainActivity.historyTabIcon.setImageDrawable(
					MainActivity.context.getResources().getDrawable(R.drawable.title_history_down_night));
			MainActivity.bookmarkTab.setBackgroundDrawable(
					MainActivity.context.getResources().getDrawable(R.drawable.left_up_night));
			MainActivity.bookmarkTabIcon.setImageDrawable(
					MainActivity.context.getResources().getDrawable(R.drawable.pop_bookmark_night));
		} else {
			MainActivity.historyTab.setBackgroundDrawable(MainActivity.context.getResources().getDrawable(R.drawable.right_down));
			MainActivity.historyTabIcon.setImageDrawable(
					MainActivity.context.getResources().getDrawable(R.drawable.title_history_down));
			MainActivity.bookmarkTab.setBackgroundDrawable(MainActivity.context.getResources().getDrawable(R.drawable.left_up));
			MainActivity.bookmarkTabIcon.setImageDrawable(MainActivity.context.getResources().getDrawable(R.drawable.pop_bookmark));
		}
	}
}
