/*
 * Rebuilds the URL bar's autocomplete dropdown from a shared list of suggestion maps, on the UI
 * thread, when it receives a message whose what is 1. The list is held by reference, so whoever
 * fills it must post the message afterwards for the new entries to be shown.
 */
package www.ijoysoft.browser.activities;

import android.os.Handler;
import android.os.Message;
import android.widget.SimpleAdapter;

import com.weltshow.speed.browser.R;

import java.util.List;

final class AutocompleteHandler
		extends Handler {
	/**
	 * Suggestion rows read by SimpleAdapter; each row is a map whose "title" and "url" entries
	 * fill the two text views.
	 */
	private final List items;

	AutocompleteHandler(MainActivity activity, List paramList) {
		this.items = paramList;
	}

	@Override
	public final void handleMessage(Message paramMessage) {
		switch (paramMessage.what) {
		// Only what == 1 rebuilds the adapter; every other message is ignored.
		case 1:
			// While the browser is locked the existing adapter stays in place and the new
			// suggestions are not shown.
			if (!www.ijoysoft.browser.utils.BrowserPrefs.isLocked()) {
				if (www.ijoysoft.browser.utils.BrowserPrefs.isNightMode()) {
					// Night mode picks the night row layout and returns early, so the day adapter
					// below is not built.
					SimpleAdapter adapter = new SimpleAdapter(MainActivity.context, this.items,
							R.layout.two_line_autocomplete_night, new String[] { "title", "url" },
							new int[] { R.id.title, R.id.url });
					MainActivity.urlInput.setAdapter(adapter);
					return;
				}

				SimpleAdapter adapter = new SimpleAdapter(MainActivity.context, this.items,
						R.layout.two_line_autocomplete, new String[] { "title", "url" },
						new int[] { R.id.title, R.id.url });
				MainActivity.urlInput.setAdapter(adapter);
			}
			break;
		default:
			break;
		}
	}
}
