/*
 * Toggles the bookmark state of the current page from the menu and then closes the menu window.
 * The shared MainActivity.isBookmarked flag picks the branch: true removes the bookmark stored
 * under the web view's URL, and false adds one built from the current tab's data. Each branch
 * updates the bookmark icon and flips the flag so the next click does the opposite.
 */
package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.Toast;

import com.weltshow.speed.browser.R;

final class BookmarkClickListener
		implements View.OnClickListener {
	private MainActivity activity;

	BookmarkClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View paramView) {
		// When the browser is locked nothing changes, but the menu is still dismissed below.
		if (!www.ijoysoft.browser.utils.BrowserPrefs.isLocked()) {
			if (MainActivity.isBookmarked) {
				// Removal is keyed by the URL the web view reports, not by the tab data used when
				// adding.
				MainActivity.removeBookmark(MainActivity.webView.getUrl());
				if (www.ijoysoft.browser.utils.BrowserPrefs.isNightMode())
					MainActivity.bookmarkIcon.setImageDrawable(
							MainActivity.context.getResources().getDrawable(R.drawable.title_add_bookmark_night));
				else
					MainActivity.bookmarkIcon.setImageDrawable(
							MainActivity.context.getResources().getDrawable(R.drawable.title_add_bookmark));
				MainActivity.isBookmarked = false;
			} else {
				// A tab whose column 1 is null or "New Tab" is not bookmarked; the icon and flag
				// stay as they are.
				if ((MainActivity.tabData[MainActivity.currentTab][1] == null)
						|| (MainActivity.tabData[MainActivity.currentTab][1].equals("New Tab"))) {
				} else {
					// Passes column 1, then column 0, of the current tab's row to addBookmark.
					www.ijoysoft.browser.utils.BrowserPrefs.addBookmark(MainActivity.context,
							MainActivity.tabData[MainActivity.currentTab][1], MainActivity.tabData[MainActivity.currentTab][0]);
					
					MainActivity.bookmarkIcon.setImageDrawable(
							MainActivity.context.getResources().getDrawable(R.drawable.title_add_bookmark_y));
					MainActivity.isBookmarked = true;
					Toast.makeText(activity,
							MainActivity.context.getResources().getString(R.string.add_bookmark_success),
							Toast.LENGTH_SHORT).show();
				}
			}
		}
		// Runs on every path, including the locked and skipped ones.
		this.activity.menuWindow
				.dismiss();
	}
}
