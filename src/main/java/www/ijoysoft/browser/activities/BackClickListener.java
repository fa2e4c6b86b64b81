package www.ijoysoft.browser.activities;

import android.app.Activity;
import android.view.View;

/**
 * The back arrow of every screen's title bar: closes that screen.
 */
final class BackClickListener implements View.OnClickListener {
    private final Activity activity;

    BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View paramView) {
        // Finishes only the activity this listener was built with.
        this.activity.finish();
    }
}
