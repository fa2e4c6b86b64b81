/*
 * Saves the plugin setting when its switch is toggled, then checks whether the player package is
 * installed. Turning the switch on without the package shows a warning, unchecks the switch and
 * stores 0 again. With the package present on a system newer than API 17, turning it on shows a
 * different warning but keeps the setting.
 */
package www.ijoysoft.browser.activities;

import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.CompoundButton;

import com.weltshow.speed.browser.R;

final class FlashPluginToggleListener
implements CompoundButton.OnCheckedChangeListener
{
	private BaseSettingsActivity activity;
	FlashPluginToggleListener(BaseSettingsActivity activity)
	{
		this.activity = activity;
	}
  @Override
  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    // 1 while the Flash player package is installed
    int playerInstalled = 1;
    // The new value is saved before the package check, so a failed check must reset it below.
    www.ijoysoft.browser.utils.BrowserPrefs.setFlashMode(paramBoolean ? 1 : 0);
    try
    {
      // A missing package is reported by NameNotFoundException; the null check covers a null
      // result as well.
      if (activity.getPackageManager().getApplicationInfo("com.adobe.flashplayer", 0) == null)
      {
        playerInstalled = 0;
      }
    }
    catch (PackageManager.NameNotFoundException localNameNotFoundException)
    {
      playerInstalled = 0;
    }
    // Only turning the switch on is checked; turning it off is always accepted.
    if ((playerInstalled == 0) && paramBoolean)
    {
      www.ijoysoft.browser.utils.BrowserPrefs.showAlert(this.activity, this.activity.getResources().getString(R.string.set_warning), this.activity.getResources().getString(R.string.set_adobe_not_installed));
      // setChecked(false) can call this listener again with false, which stores 0 and shows no
      // warning.
      paramCompoundButton.setChecked(false);
      www.ijoysoft.browser.utils.BrowserPrefs.setFlashMode(0);
    }
    else if (www.ijoysoft.browser.util.DeviceInfo.sdkVersion > Build.VERSION_CODES.JELLY_BEAN_MR1 && paramBoolean)
    {
      // Here the setting stays on; the user is only warned.
      www.ijoysoft.browser.utils.BrowserPrefs.showAlert(this.activity, this.activity.getResources().getString(R.string.set_warning), this.activity.getResources().getString(R.string.set_adobe_unsupported));
    }
  }
}
