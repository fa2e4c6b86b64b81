/*
 * Lets the user choose a theme colour or a custom background image from a grid. initViews picks
 * one of four layouts by night mode and screen size, tints the status bar, wires the edit, grid
 * and back handlers, and fills the adapter with six fixed colour names. Image results come back
 * through onActivityResult. The chosen path is resolved, appended to the stored image-path list,
 * and shown as a new grid entry after the colours.
 */
package www.ijoysoft.browser.activities;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.weltshow.speed.browser.R;

import java.util.ArrayList;
import java.util.List;

import www.ijoysoft.browser.adapters.ColorAdapter;
import www.ijoysoft.browser.utils.BrowserPrefs;
import www.ijoysoft.browser.utils.StatusBarTinter;

public class ChangColorActivity extends Activity {

    private List colors;
    private GridView colorGrid;
    private ImageView backButton;
    private ImageView editButton;
    RelativeLayout titleLayout;
    ColorAdapter colorAdapter;

    /**
     * Returns the URI path when the URI has no scheme or the file scheme. For the content scheme
     * it reads the _data column of the first row the content resolver returns. A null URI, any
     * other scheme, an empty cursor or a missing column all give null.
     */
    private String getPathFromUri(Uri paramUri) {
        String str = null;
        if (paramUri != null) {
            String scheme = paramUri.getScheme();
            if (scheme == null)
                str = paramUri.getPath();
            else if ("file".equals(scheme))
                str = paramUri.getPath();
            else if ("content".equals(scheme)) {
                Cursor cursor = getContentResolver().query(paramUri, new String[]{"_data"}, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex("_data");
                        if (columnIndex >= 0)
                            str = cursor.getString(columnIndex);
                    }
                    // The cursor is closed whether or not a row or the column was found.
                    cursor.close();
                }
            }
        }
        return str;
    }

    public final void initViews() {

        if (BrowserPrefs.isNightMode()) {
            // MainActivity.smallScreen chooses between the compact and the large variant of each
            // layout.
            if (MainActivity.smallScreen) {
                setContentView(R.layout.change_color_activity_night);
            } else {
                setContentView(R.layout.change_color_activity_night_large);
            }
        } else {
            if (MainActivity.smallScreen) {
                setContentView(R.layout.change_color_activity);
            } else {
                setContentView(R.layout.change_color_activity_large);
            }

        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarTinter tintManager = new StatusBarTinter(this);
            tintManager.setTintEnabled(true);
            tintManager.setTintColor(BrowserPrefs.getThemeColor(this));
        }

        titleLayout = (RelativeLayout) findViewById(R.id.title_layout);
        colorGrid = (GridView) findViewById(R.id.gridview);
        editButton = (ImageView) findViewById(R.id.title_edit);
        editButton.setOnClickListener(new ChangeEditClickListener(this));
        colorGrid.setOnItemClickListener(new ColorItemClickListener(this));
        backButton = (ImageView) findViewById(R.id.title_back);
        backButton.setOnClickListener(new BackClickListener(this));

        // In the grid model the first six entries are colour names, and image entries added in
        // onActivityResult follow them.
        colors = new ArrayList();

        colors.add("Blue");
        colors.add("Black");
        colors.add("Green");
        colors.add("Pink");
        colors.add("Orange");
        colors.add("Cyan");

        int selected = -1;
        if (!BrowserPrefs.isNightMode()) { //不是夜间模式时,设置选中状态 或 夜间模式时,去掉选中状态
            selected = BrowserPrefs.getSelectedColor();
        }

        BrowserPrefs.applyThemeColor(titleLayout);
        colorAdapter = new ColorAdapter(this, colors, selected, true);
        colorGrid.setAdapter(colorAdapter);

    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1 and 2 are handled the same way and differ only in the log tag. A null
        // data intent changes nothing.
        switch (requestCode) {
            case 1:
                if (data != null) {
                    List list;
                    Uri uri = data.getData();
                    String str = getPathFromUri(uri);
                    list = new ArrayList();
                    // The stored paths are loaded first, so the save writes the whole list with
                    // the new path at the end. A null path from getPathFromUri is appended as
                    // well.
                    BrowserPrefs.loadImagePaths(list);
                    list.add(str);
                    BrowserPrefs.saveImagePaths(list);
                    // The label is a fixed prefix plus colors.size() - 5. With the six colours
                    // present, the first image gets 1 and the next gets 2, so images are numbered
                    // from 1.
                    colors.add("\u95bc\u5949\u4e9c\u9423\u70ac\u7a0a\u951f\ufffd" + (colors.size() - 5));
                    colorAdapter.notifyDataSetChanged();
                    Log.i("changle-uri", "" + uri);
                }
                break;
            case 2:
                if (data != null) {
                    List list;
                    Uri uri = data.getData();
                    String str = getPathFromUri(uri);
                    list = new ArrayList();
                    BrowserPrefs.loadImagePaths(list);
                    list.add(str);
                    BrowserPrefs.saveImagePaths(list);
                    colors.add("\u95bc\u5949\u4e9c\u9423\u70ac\u7a0a\u951f\ufffd" + (colors.size() - 5));
                    colorAdapter.notifyDataSetChanged();
                    Log.i("changle-uri2", "" + uri);
                }
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The title feature must be removed before super.onCreate and before initViews sets the
        // content view.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        initViews();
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
