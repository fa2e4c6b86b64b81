/*
 * Turns automatic image loading on or off for every open web view in MainActivity.webViews. For
 * each non-null view it applies the opposite of the stored setting and updates the menu icon or
 * label. Then it flips the stored flag, shows a toast and closes the menu.
 */
package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.weltshow.speed.browser.R;

import www.ijoysoft.browser.ijoysoftwebview.IjoysoftWebView;
import www.ijoysoft.browser.utils.BrowserPrefs;

final class LoadImagesToggleListener
  implements View.OnClickListener
{
  private final ImageView iconView;
  private final TextView labelView;
  private MainActivity activity;

  LoadImagesToggleListener(MainActivity paramMainActivity, ImageView paramImageView, TextView paramTextView)
  {
    this.activity = paramMainActivity;
    this.iconView = paramImageView;
    this.labelView = paramTextView;
  }

  @Override
  public final void onClick(View paramView)
  {
    // The icon is updated inside this loop, so with no web views it is left alone while the stored
    // flag still flips.
    for (IjoysoftWebView localIjoysoftWebView : MainActivity.webViews)
    {
      if (localIjoysoftWebView != null)
        if (BrowserPrefs.isLoadImages())
        {
          localIjoysoftWebView.settings.setLoadsImagesAutomatically(false);
          BrowserPrefs.showNoImageOn(MainActivity.context, this.iconView, this.labelView);
        }
        else
        {
          localIjoysoftWebView.settings.setLoadsImagesAutomatically(true);
          if (BrowserPrefs.isNightMode())
            this.iconView.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.no_pic_up_night));
          else
            this.iconView.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.no_pic_up));
        }
    }
    // toggles the stored setting
    BrowserPrefs.setLoadImages(!BrowserPrefs.isLoadImages());
    // The toast text is picked from the value after the flip.
    if (BrowserPrefs.isLoadImages())
      Toast.makeText(this.activity, MainActivity.context.getResources().getString(R.string.close_on_images), Toast.LENGTH_SHORT).show();
    else
      Toast.makeText(this.activity, MainActivity.context.getResources().getString(R.string.open_on_images), Toast.LENGTH_SHORT).show();
    this.activity.menuWindow.dismiss();
  }
}
