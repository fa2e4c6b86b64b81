/*
 * Opens SearchEngineActivity from a settings row, reusing TextSizeClickListener's click handling.
 */
package www.ijoysoft.browser.activities;

final class SearchEngineClickListener extends TextSizeClickListener {
    SearchEngineClickListener(BaseSettingsActivity activity) {
        super(activity, SearchEngineActivity.class);
    }
}
