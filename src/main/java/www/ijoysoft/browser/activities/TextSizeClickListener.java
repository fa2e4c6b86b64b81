/*
 * Each click starts a new activity of the stored class, with the settings activity as context. The
 * one-argument constructor picks TextSizeActivity, and subclasses pass another class.
 */
package www.ijoysoft.browser.activities;

import android.content.Intent;
import android.view.View;

/**
 * Opens the screen named by the settings row: TextSizeActivity here, SearchEngineActivity for
 * SearchEngineClickListener.
 */
class TextSizeClickListener implements View.OnClickListener {
    private final BaseSettingsActivity activity;
    private final Class<?> screen;

    TextSizeClickListener(BaseSettingsActivity activity) {
        this(activity, TextSizeActivity.class);
    }

    /**
     * The class given here becomes the Intent target on every click.
     */
    TextSizeClickListener(BaseSettingsActivity activity, Class<?> screen) {
        this.activity = activity;
        this.screen = screen;
    }

    @Override
    public final void onClick(View paramView) {
        this.activity.startActivity(new Intent(this.activity, this.screen));
    }
}
