/*
 * Switches the main browser view in or out of full screen from the menu. BrowserPrefs.isFullScreen
 * gives the current state. Entering full screen hides the title, bottom and menu bars, sets a
 * fixed height for the web container and shows the exit control. Leaving it restores those views.
 * Both paths set MainActivity.rootView as content again, swap the menu icon, store the new state
 * and close the menu.
 */
package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.weltshow.speed.browser.R;

import www.ijoysoft.browser.utils.BrowserPrefs;

final class FullScreenToggleListener
  implements View.OnClickListener
{
  private final ImageView iconView;
  private MainActivity activity;

  FullScreenToggleListener(MainActivity paramMainActivity, ImageView paramImageView)
  {
    this.activity = paramMainActivity;
    this.iconView = paramImageView;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Full screen sets this height; leaving it gives the layout's height back.
    RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams)MainActivity.webContainer.getLayoutParams();
    if (BrowserPrefs.isFullScreen())
    {
      // Leaving full screen brings the title bar back, and the bottom bar only if it is enabled.
      MainActivity.titleBar.setVisibility(View.VISIBLE);
      localLayoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
      if (MainActivity.showBottomBar)
        MainActivity.bottomBar.setVisibility(View.VISIBLE);
      else
        MainActivity.bottomBar.setVisibility(View.GONE);
      MainActivity.menuLayout.setVisibility(View.GONE);
      MainActivity.exitFullScreenView.setVisibility(View.GONE);
      // Setting rootView again as content lays it out with the changed height.
      this.activity.setContentView(MainActivity.rootView);
      if (BrowserPrefs.isNightMode())
        this.iconView.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.full_screen_night));
      else
        this.iconView.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.full_screen));
      // The state is stored only after the views are updated.
      BrowserPrefs.setFullScreen(false);
    }
    else
    {
      MainActivity.titleBar.setVisibility(View.GONE);
      MainActivity.bottomBar.setVisibility(View.GONE);
      MainActivity.menuLayout.setVisibility(View.GONE);
      // The height is the screen minus the status bar; for example, a 1920 px screen with a 75 px
      // status bar gives 1845.
      localLayoutParams.height = (MainActivity.screenHeight - this.activity.getStatusBarHeight());
      MainActivity.exitFullScreenView.setVisibility(View.VISIBLE);
      this.activity.setContentView(MainActivity.rootView);
      // Entering full screen uses the night icon in both themes.
      this.iconView.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.full_screen_night));
      BrowserPrefs.setFullScreen(true);
    }
    this.activity.menuWindow.dismiss();
  }
}
