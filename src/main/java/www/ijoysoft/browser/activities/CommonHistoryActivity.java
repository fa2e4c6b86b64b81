/*
 * Lists browsing history in a list where entries can be selected and deleted, with the title
 * coloured by the theme. loadHistory turns the rows from MainActivity.getHistory into flat string
 * arrays with their first two columns swapped, and skips rows whose first column is null. The
 * adapter reports selection changes to a HistorySelectionListener that holds the select-all box
 * and delete button. The delete click listener gets the adapter and both controls so it can
 * refresh them. finish notifies PopupWindowHolder that history was edited.
 */
package www.ijoysoft.browser.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.weltshow.speed.browser.R;

import java.util.ArrayList;
import java.util.List;

import www.ijoysoft.browser.View.PopupWindowHolder;
import www.ijoysoft.browser.adapter.HistoryAdapter;
import www.ijoysoft.browser.utils.BrowserPrefs;

public class CommonHistoryActivity extends Activity {


    List historyList;
    DeleteConfirmDialog deleteDialog;
    /**
     * Must be set before loadHistory runs, because loadHistory passes it to
     * MainActivity.getHistory.
     */
    Context context;


    /**
     * Each kept row becomes a flat String[3] rather than the nested array loadBookmarks builds.
     * [0] holds stored column 1, [1] holds stored column 0, and [2] stays null. For example, the
     * row {"u","t"} yields {"t","u",null}.
     */
    public final List loadHistory() {

        List mHistoryList = new ArrayList();
        String[][] historyRows = MainActivity.getHistory(context);
        for (int i = 0; i < historyRows.length; i++) {
            if (historyRows[i][0] != null) {
                String[] row = new String[3];
                row[0] = historyRows[i][1];
                row[1] = historyRows[i][0];
                mHistoryList.add(row);
            }
        }

        return mHistoryList;
    }

    @Override
    public void finish() {
        PopupWindowHolder.onHistoryEdited();
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if (BrowserPrefs.isNightMode()) {
            setContentView(LayoutInflater.from(this).inflate(R.layout.editor_common_history_popwindow_night, null));
        } else {
            setContentView(LayoutInflater.from(this).inflate(R.layout.editot_common_history_popwindow, null));
        }

        // Assigned before loadHistory is called on the next line, which needs it.
        context = this;
        // This local list is what the adapter displays.
        List historyList = loadHistory();

        ImageView backButton = (ImageView) findViewById(R.id.title_back);

        RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.title_layout);

        backButton.setOnClickListener(new BackClickListener(this));
        BrowserPrefs.applyThemeColor(titleLayout);
        ListView listView = (ListView) findViewById(R.id.ListView);

        final CheckBox allCheckBox = (CheckBox) findViewById(R.id.all);
        BrowserPrefs.applyCheckBoxStyle(this, allCheckBox);
        ImageView deleteButton = (ImageView) findViewById(R.id.delete);

        HistoryAdapter adapter = new HistoryAdapter(this, historyList, new HistorySelectionListener(this, allCheckBox, deleteButton));
        listView.setAdapter(adapter);

        // The select-all box is enabled only when at least one history entry was loaded.
        if (historyList.size() > 0) {
            allCheckBox.setEnabled(true);
            if (BrowserPrefs.isNightMode()) {
                deleteButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.title_bookmark_delete_enable_night));
            } else {
                deleteButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.title_bookmark_delete_enable));
            }
        } else {
            allCheckBox.setEnabled(false);
            if (BrowserPrefs.isNightMode()) {
                deleteButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.title_bookmark_delete_enable_night));
            } else {
                deleteButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.title_bookmark_delete_enable));
            }
        }
        allCheckBox.setOnClickListener(new HistorySelectAllClickListener(this, adapter));

        // The delete listener receives the adapter, delete button and select-all box so it can
        // update them after a deletion.
        deleteButton.setOnClickListener(new CommonHistoryDeleteClickListener(this, adapter, deleteButton, allCheckBox));

    }

    @Override
    protected void onPause() {
        super.onPause();
        com.a.a.b_2.a(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.a.a.b_2.b(this);
    }
}
