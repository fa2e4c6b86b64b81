/*
 * Shows stored bookmarks in a draggable list where they can be selected and deleted, and tints the
 * status bar and title to the theme colour. Bookmark rows come from MainActivity.getBookmarks and
 * are reshaped into nested arrays with their first two columns swapped. Only rows with a non-null
 * first column are kept. The adapter reports selection changes to a HistorySelectionListener that
 * holds the select-all box and delete button. The delete listener gets the adapter and both
 * controls so it can update them. finish notifies PopupWindowHolder that bookmarks were edited
 * before the activity closes.
 */
package www.ijoysoft.browser.activities;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.weltshow.speed.browser.R;

import java.util.ArrayList;
import java.util.List;

import www.ijoysoft.browser.View.PopupWindowHolder;
import www.ijoysoft.browser.View.draglistview.DragListAdapter;
import www.ijoysoft.browser.View.draglistview.DragListView;
import www.ijoysoft.browser.utils.BrowserPrefs;
import www.ijoysoft.browser.utils.StatusBarTinter;

public class BookMarkEditActivity extends Activity {

    List bookmarks;
    DeleteConfirmDialog deleteDialog;


    /**
     * Builds a fresh list on each call, and returns an empty list when getBookmarks returns null.
     * Each kept row becomes a new String[1][3] holding stored column 1 in [0][0] and stored column
     * 0 in [0][1], with [0][2] left null. For example, the rows {"a","b"} and {null,"c"} yield one
     * entry, {{"b","a",null}}.
     */
    public static ArrayList loadBookmarks() {

        ArrayList mBookmarkList = new ArrayList();

        String[][] storedBookmarks = MainActivity.getBookmarks();
        if (storedBookmarks != null) {
            int len = storedBookmarks.length;
            for (int i = 0; i < len; i++) {
                String[][] entry;
                if (storedBookmarks[i][0] != null) {
                    entry = new String[1][3];
                    entry[0][0] = storedBookmarks[i][1];
                    entry[0][1] = storedBookmarks[i][0];
                    mBookmarkList.add(entry);
                }
            }
            return mBookmarkList;
        }
        return mBookmarkList;

    }

    @Override
    public void finish() {
        // The notification is sent on any exit that goes through finish, before the activity is
        // torn down.
        PopupWindowHolder.onBookmarksEdited();
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The window feature must be requested before any content is set, so this call comes ahead
        // of super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if (BrowserPrefs.isNightMode()) {
            setContentView(LayoutInflater.from(this).inflate(R.layout.editor_bookmark_popwindow_night, null));
        } else {
            setContentView(LayoutInflater.from(this).inflate(R.layout.editor_bookmark_popwindow, null));
        }

        // The status bar tint is applied only on KitKat and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarTinter tintManager = new StatusBarTinter(this);
            tintManager.setTintEnabled(true);
            tintManager.setTintColor(BrowserPrefs.getThemeColor(this));
        }

        // Repeats the loadBookmarks conversion inline into a local list, which is the list the
        // adapter shows.
        ArrayList bookmarks = new ArrayList();
        String[][] storedBookmarks = MainActivity.getBookmarks();
        if (storedBookmarks != null) {
            int len = storedBookmarks.length;
            for (int i = 0; i < len; i++) {
                String[][] entry;
                if (storedBookmarks[i][0] != null) {
                    entry = new String[1][3];
                    entry[0][0] = storedBookmarks[i][1];
                    entry[0][1] = storedBookmarks[i][0];
                    bookmarks.add(entry);
                }
            }

        }

        ImageView backButton = (ImageView) findViewById(R.id.title_back);
        final CheckBox allCheckBox = (CheckBox) findViewById(R.id.all);
        ImageView deleteButton = (ImageView) findViewById(R.id.delete);
        RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.title_layout);

        BrowserPrefs.applyThemeColor(titleLayout);
        BrowserPrefs.applyCheckBoxStyle(this, allCheckBox);

        DragListView listView = (DragListView) findViewById(R.id.DragListView);
        DragListener mDragListener = new DragListener(this);
        listView.setDragListener(mDragListener);
        // The selection listener gets the select-all box and delete button so it can update them
        // as rows are checked.
        DragListAdapter adapter = new DragListAdapter(this, bookmarks, new HistorySelectionListener(this, allCheckBox, deleteButton));

        listView.setAdapter(adapter);

        // The select-all box is enabled only when at least one bookmark was loaded.
        if (bookmarks.size() > 0) {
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
        // refresh all three after removing entries.
        deleteButton.setOnClickListener(new BookmarkEditDeleteClickListener(this, adapter, deleteButton, allCheckBox));

        backButton.setOnClickListener(new BackClickListener(this));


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
