/*
 * Walks the whole view tree under the screen's content view, so check boxes nested in rows and
 * layouts are checked as well.
 */
package www.ijoysoft.browser.activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

/** Test helper: among a screen's check boxes, only the given one is checked. */
final class ViewGroupChecks {
    static void assertOnlyChecked(Activity activity, int checkedId) {
        ViewGroup root = activity.findViewById(android.R.id.content);
        walk(root, checkedId);
    }

    /**
     * Each CheckBox must be checked exactly when its id matches; every other view is only searched
     * for children.
     */
    private static void walk(View view, int checkedId) {
        if (view instanceof CheckBox)
            assertEquals(view.getId() == checkedId, ((CheckBox) view).isChecked());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                walk(((ViewGroup) view).getChildAt(i), checkedId);
    }
}
