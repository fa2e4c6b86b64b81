/*
 * Turns traceless mode on or off from the menu. It updates MainActivity's shared cookie manager,
 * the suggestion adapter of the URL input and the menu icon, shows a toast and closes the menu.
 */
package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.weltshow.speed.browser.R;

import www.ijoysoft.browser.utils.BrowserPrefs;

final class TracelessToggleListener
  implements View.OnClickListener
{
  private final ImageView iconView;
  private final TextView labelView;
  private MainActivity activity;

  TracelessToggleListener(MainActivity paramMainActivity, ImageView paramImageView, TextView paramTextView)
  {
    this.activity = paramMainActivity;
    this.iconView = paramImageView;
    this.labelView = paramTextView;
  }

  @Override
  public final void onClick(View paramView)
  {
    // The toggle reads the old state, writes the new one first, then updates cookies, suggestions
    // and icon. Traceless mode takes no cookies; leaving it gives back the stored setting.
    if (!BrowserPrefs.isTraceless())
    {
      BrowserPrefs.setTraceless(true);
      MainActivity.cookieManager.setAcceptCookie(false);
      // A null adapter removes the address-bar suggestions; restoreUrlAdapter puts them back when
      // the mode is switched off.
      MainActivity.urlInput.setAdapter(null);
      if (BrowserPrefs.isNightMode())
        this.iconView.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.no_trace_down_night));
      else
        BrowserPrefs.showTracelessOn(MainActivity.context, this.iconView, this.labelView);
      Toast.makeText(this.activity, MainActivity.context.getResources().getString(R.string.open_traceless), Toast.LENGTH_SHORT).show();
    }
    else
    {
      BrowserPrefs.setTraceless(false);
      // For example, with cookies disabled in the settings, cookies stay off after leaving
      // traceless mode.
      MainActivity.cookieManager.setAcceptCookie(BrowserPrefs.isCookiesEnabled());
      this.activity.restoreUrlAdapter();
      if (BrowserPrefs.isNightMode())
        this.iconView.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.no_trace_up_night));
      else
        this.iconView.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.no_trace_up));
      Toast.makeText(this.activity, MainActivity.context.getResources().getString(R.string.close_traceless), Toast.LENGTH_SHORT).show();
    }
    this.activity.menuWindow.dismiss();
  }
}
