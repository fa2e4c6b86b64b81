package www.ijoysoft.browser.activities;

import android.content.Intent;
import android.view.View;

/**
 * Asks the system picker for an image; ChangColorActivity takes the result of request 1.
 */
final class ChangeEditClickListener implements View.OnClickListener {
    private final ChangColorActivity activity;

    ChangeEditClickListener(ChangColorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View paramView) {
        this.activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
    }
}
