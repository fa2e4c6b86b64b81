/*
 * Adds the page shown in MainActivity's shared static web view to the home quick links from the
 * menu. It reads the title and URL, looks up the page icon, then walks
 * MainActivity.quickLinkTitles. If it reaches the end with no match, it calls addHomeItem, shows a
 * toast and closes the menu; if it finds a match, it just closes the menu.
 */
package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.Toast;

import com.weltshow.speed.browser.R;

import java.util.Iterator;

final class AddHomeClickListener
  implements View.OnClickListener
{
  private MainActivity activity;

  AddHomeClickListener(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    // When there is no web view, title or URL, or the page is the home page itself, the click does
    // nothing and the menu stays open.
    if (MainActivity.webView != null && MainActivity.webView.getTitle() != null
        && MainActivity.webView.getUrl() != null
        && !MainActivity.webView.getTitle().equals(MainActivity.homeTitle))
    {
      String title = MainActivity.webView.getTitle();
      String url = MainActivity.webView.getUrl();
      // An empty title or URL also leaves the menu open.
      if ((title != null) && (!title.equals("")) && (url != null) && (!url.equals("")))
      {
        String iconUrl = MainActivity.getUrlIcon(MainActivity.webView.getUrl());
        Iterator localIterator = MainActivity.quickLinkTitles.iterator();
        // adds the page only when no home entry has the same title
        do
        {
          if (!localIterator.hasNext())
          {
            // A page titled "New Tab" is not added, but the menu still closes.
            if (!title.equals("New Tab"))
            {
              this.activity.addHomeItem(title, url, iconUrl);
              Toast.makeText(this.activity, this.activity.getResources().getString(R.string.add_home_success), Toast.LENGTH_SHORT).show();
            }
            this.activity.menuWindow.dismiss();
            return;
          }
        }
        while (!((String)localIterator.next()).equals(title));
        // Reached only when a title matched, so nothing was added.
        this.activity.menuWindow.dismiss();
      }
    }
  }
}
