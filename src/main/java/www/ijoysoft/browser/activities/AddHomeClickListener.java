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
    // The page must have a title and URL and must not already be the home page itself.
    if (MainActivity.webView != null && MainActivity.webView.getTitle() != null
        && MainActivity.webView.getUrl() != null
        && !MainActivity.webView.getTitle().equals(MainActivity.homeTitle))
    {
      String str1 = MainActivity.webView.getTitle();
      String str2 = MainActivity.webView.getUrl();
      if ((str1 != null) && (!str1.equals("")) && (str2 != null) && (!str2.equals("")))
      {
        String str3 = MainActivity.getUrlIcon(MainActivity.webView.getUrl());
        Iterator localIterator = MainActivity.quickLinkTitles.iterator();
        // adds the page only when no home entry has the same title
        do
        {
          if (!localIterator.hasNext())
          {
            // Pages titled "New Tab" are never added, but the menu still closes.
            if (!str1.equals("New Tab"))
            {
              this.activity.addHomeItem(str1, str2, str3);
              Toast.makeText(this.activity, this.activity.getResources().getString(R.string.add_home_success), Toast.LENGTH_SHORT).show();
            }
            this.activity.menuWindow.dismiss();
            return;
          }
        }
        while (!((String)localIterator.next()).equals(str1));
        this.activity.menuWindow.dismiss();
      }
    }
  }
}
