/*
 * Handles a tap on an autocomplete suggestion by opening that suggestion's URL. The URL is read
 * from the tapped row's url view, recorded in the activity's recent-input history and loaded
 * through MainActivity.openUrl. The padding is then reset and the soft keyboard closed.
 */
package www.ijoysoft.browser.activities;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.weltshow.speed.browser.R;

final class AutocompleteItemClickListener implements AdapterView.OnItemClickListener 
{
	private MainActivity activity;
	AutocompleteItemClickListener(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
	{
		try
		{
			// Reads the URL from the row's view rather than from the adapter data, so it is
			// exactly the text shown to the user.
			String url = ((TextView)paramView.findViewById(R.id.url)).getText().toString();
			MainActivity.urlInput.setText(url);
			//recent add
			activity.recentInputs.add(0, MainActivity.urlInput.getText().toString());
			// Caps the history at five entries: the new input goes in at index 0, and when the
			// size reaches 6 the entry at index 5, the oldest, is dropped.
			if(activity.recentInputs.size()>5)
			{
				activity.recentInputs.remove(5);
			}
			// Loading starts before the padding is reset and the keyboard is hidden.
			MainActivity.openUrl(url);
			MainActivity.urlInput.setPadding(MainActivity.urlPadding, 0, MainActivity.urlPadding, 0);
			((InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(MainActivity.urlInput.getWindowToken(), 0);
		}
		catch (NullPointerException localNullPointerException)
		{
			// A null anywhere in the chain, such as a row without a url view, is logged and the
			// click has no further effect.
			Log.e("Browser Error: ", "NullPointerException on item click");
		}
	}
}
