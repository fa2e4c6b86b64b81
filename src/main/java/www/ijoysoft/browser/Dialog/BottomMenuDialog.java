/*
 * Bottom-docked dialog of four menu entries, each of which starts another screen of the browser.
 * onCreate sets the layout and the full-width window, then sends each entry's click to onClick.
 * onClick starts the matching activity and dismisses the dialog.
 */
package www.ijoysoft.browser.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.weltshow.speed.browser.R;

import java.util.ArrayList;
import java.util.List;

import www.ijoysoft.browser.activities.BaseSettingsActivity;
import www.ijoysoft.browser.activities.ChangColorActivity;
import www.ijoysoft.browser.activities.DownloadFileActivity;
import www.ijoysoft.browser.activities.HistoryActivity;
import www.ijoysoft.browser.activities.MainActivity;

/**
 * The menu at the bottom of the screen that leads to the app's other screens.
 */
public final class BottomMenuDialog extends Dialog implements View.OnClickListener {

    public BottomMenuDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bottom_menu);
        // Docks the window to the bottom of the screen and stretches it to full width, with the
        // height of its content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.menu_settings).setOnClickListener(this);
        findViewById(R.id.menu_history).setOnClickListener(this);
        findViewById(R.id.menu_downloads).setOnClickListener(this);
        findViewById(R.id.menu_color).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menu_settings:
                getContext().startActivity(new Intent(getContext(), BaseSettingsActivity.class));
                break;
            case R.id.menu_history:
                // History opens on the newest day: getHistoryGroups lists days newest first, so
                // days.get(0) is the latest group, and selected index 1 names that same group;
                // with no history an empty list is passed so get(0) is never called on an empty
                // list.
                List<List<String[]>> days = MainActivity.getHistoryGroups(getContext());
                HistoryActivity.setSelectedIndex(1);
                HistoryActivity.setHistoryList(days.isEmpty() ? new ArrayList() : days.get(0));
                getContext().startActivity(new Intent(getContext(), HistoryActivity.class));
                break;
            case R.id.menu_downloads:
                getContext().startActivity(new Intent(getContext(), DownloadFileActivity.class));
                break;
            case R.id.menu_color:
                getContext().startActivity(new Intent(getContext(), ChangColorActivity.class));
                break;
        }
        // Runs after every click, an unmatched id included, so any tap closes the menu.
        dismiss();
    }
}
