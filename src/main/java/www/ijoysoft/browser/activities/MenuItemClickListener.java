/*
 * Handles taps on the quick-link grid. The soft keyboard is hidden and the activity is told which
 * position was chosen. The position then picks the action: 0 opens the app wall, a position equal
 * to the number of quick-link titles (one past the last link) opens the bottom menu dialog, and
 * any other position loads that link's URL. A link whose icon is the gift asset also goes to the
 * activity's gift handler.
 */
package www.ijoysoft.browser.activities;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.weltshow.speed.browser.R;

import www.ijoysoft.browser.Dialog.BottomMenuDialog;

final class MenuItemClickListener implements AdapterView.OnItemClickListener 
{
	private MainActivity activity;
	MenuItemClickListener(MainActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
	{
		((InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(paramView.getWindowToken(), 0);
		// Runs for every position, including 0 and the extra slot past the last link.
		activity.onQuickLinkSelected(paramInt);
		// Example: with 8 titles, positions 1 to 7 are links and position 8 opens the menu.
		if (paramInt == MainActivity.quickLinkTitles.size())
		{
			this.activity.bottomMenuDialog = new BottomMenuDialog(MainActivity.context,R.style.bottom_menu_dialog);
			this.activity.bottomMenuDialog.show();//show
		}else
			
		  if (paramInt != 0)
		  {
			  // The count goes up before loading, and only for link positions.
			  ++MainActivity.quickLinkClickCount;
			  MainActivity.webView.loadUrl((String)MainActivity.quickLinkUrls.get(paramInt));
			  // The gift check compares the icon path exactly; any other icon just loads the URL.
			  if (((String)MainActivity.quickLinkIcons.get(paramInt)).equals("file:///android_asset/gift2.png") )
			  {
				  String title = (String)MainActivity.quickLinkTitles.get(paramInt);
				  this.activity.onGiftLinkClicked(title, MainActivity.getDomain((String)MainActivity.quickLinkUrls.get(paramInt)), paramInt);
			  }
		  }
		  else
		  {
			  // Position 0 is not a link; its URL entry is never loaded.
			  com.ijoysoft.appwall.AppWallLauncher.open(activity);
		  }
	}
}
