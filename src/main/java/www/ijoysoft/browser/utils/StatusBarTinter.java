/*
 * Holds an activity and an on/off flag that starts false; setTintColor writes the window's status
 * bar colour only after setTintEnabled(true), and otherwise ignores the call.
 */
package www.ijoysoft.browser.utils;

import android.app.Activity;

/**
 * Colours an activity's status bar once tinting is enabled.
 */
public final class StatusBarTinter {
    private final Activity activity;
    private boolean enabled;

    public StatusBarTinter(Activity activity) {
        this.activity = activity;
    }

    public void setTintEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTintColor(int color) {
        if (enabled)
            activity.getWindow().setStatusBarColor(color);
    }
}
