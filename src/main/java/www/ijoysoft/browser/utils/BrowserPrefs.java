/*
 * Static getters and setters wrap one SharedPreferences file, so init must run before any other
 * method, since each one reads the field it sets. Flags and numbers are single keys with a default
 * given at each read. Lists go through rows and saveRows, which convert between a JSON array of
 * arrays and a List<String[]>; each add or remove reads the whole list, edits it and writes it
 * back. The theme helpers combine the night-mode flag, the selected colour index and the stored
 * image paths to paint views.
 */
package www.ijoysoft.browser.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Environment;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltshow.speed.browser.R;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * The app's one preferences store: every setting lives in the SharedPreferences file "settings",
 * each list (history, bookmarks, quick links, image paths) as one JSON array of string rows.
 */
public final class BrowserPrefs {
    /** Blue, Black, Green, Pink, Orange and Cyan, in ChangColorActivity's order. */
    public static final int[] COLORS = {0xff1e88e5, 0xff212121, 0xff43a047, 0xffec407a, 0xfffb8c00, 0xff00acc1};
    /**
     * Used instead of any selected colour while night mode is on.
     */
    private static final int NIGHT_COLOR = 0xff303030;
    /**
     * Null until init runs, and every accessor dereferences it.
     */
    private static SharedPreferences prefs;

    private BrowserPrefs() {
    }

    public static void init(Context context) {
        prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    private static boolean bool(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    private static void put(String key, boolean value) {
        // apply writes to disk in the background, but a read right after it already sees the new
        // value.
        prefs.edit().putBoolean(key, value).apply();
    }

    public static boolean isNightMode() {
        return bool("night_mode", false);
    }

    public static boolean isLocked() {
        return bool("locked", false);
    }

    public static boolean isTraceless() {
        return bool("traceless", false);
    }

    public static void setTraceless(boolean traceless) {
        put("traceless", traceless);
    }

    public static boolean isFullScreen() {
        return bool("full_screen", false);
    }

    public static void setFullScreen(boolean fullScreen) {
        put("full_screen", fullScreen);
    }

    public static boolean isLoadImages() {
        return bool("load_images", true);
    }

    public static void setLoadImages(boolean load) {
        put("load_images", load);
    }

    public static boolean isJavaEnabled() {
        return bool("java", true);
    }

    public static void setJavaEnabled(boolean enabled) {
        put("java", enabled);
    }

    public static boolean isWindowEnabled() {
        return bool("window", false);
    }

    public static void setWindowEnabled(boolean enabled) {
        put("window", enabled);
    }

    public static int getFlashState() {
        return prefs.getInt("flash", 0);
    }

    public static void setFlashMode(int mode) {
        prefs.edit().putInt("flash", mode).apply();
    }

    public static boolean isSavePasswordEnabled() {
        return bool("save_password", true);
    }

    public static void setSavePasswordEnabled(boolean enabled) {
        put("save_password", enabled);
    }

    public static boolean isClearEnabled() {
        return bool("clear", false);
    }

    public static void setClearEnabled(boolean enabled) {
        put("clear", enabled);
    }

    public static boolean isCookiesEnabled() {
        return bool("cookies", true);
    }

    public static void setCookiesEnabled(boolean enabled) {
        put("cookies", enabled);
    }

    /** 0 largest to 4 smallest. */
    public static int getTextSize() {
        // The default of 2 maps to 100 percent text zoom in IjoysoftWebView.
        return prefs.getInt("text_size", 2);
    }

    public static void setTextSize(int size) {
        prefs.edit().putInt("text_size", size).apply();
    }

    /** 0 to 7 in SearchEngineActivity's order. */
    public static int getSearchEngine() {
        return prefs.getInt("search_engine", 0);
    }

    public static void setSearchEngine(int engine) {
        prefs.edit().putInt("search_engine", engine).apply();
    }

    public static int getSelectedColor() {
        return prefs.getInt("color", 0);
    }

    /** 0 to 5 one of COLORS; from 6 on, that picked image less 6. */
    public static void setSelectedColor(int color) {
        prefs.edit().putInt("color", color).apply();
    }

    public static void loadImagePaths(List paths) {
        // Column 0 of each stored row is the path; the paths are appended to the caller's list
        // rather than replacing its contents.
        for (String[] row : rows("image_paths"))
            paths.add(row[0]);
    }

    public static void saveImagePaths(List<String> paths) {
        List<String[]> rows = new ArrayList<>();
        for (String path : paths)
            rows.add(new String[] {String.valueOf(path)});
        saveRows("image_paths", rows);
    }

    /** The selected image, or null while the theme is a colour. */
    public static Drawable getThemeImage() {
        List<String> paths = new ArrayList<>();
        loadImagePaths(paths);
        // With six colours, a selected index of 7 gives image 1, and an index from 0 to 5 gives a
        // negative value.
        int image = getSelectedColor() - COLORS.length;
        // Night mode overrides any image so the night colour is used; an index that is negative or
        // past the stored paths also yields null.
        return isNightMode() || image < 0 || image >= paths.size() ? null : Drawable.createFromPath(paths.get(image));
    }

    public static int getThemeColor(Context context) {
        if (isNightMode())
            return NIGHT_COLOR;
        int color = getSelectedColor();
        // Indexes from COLORS.length upward select images, and for those black is the colour
        // returned.
        return color < COLORS.length ? COLORS[color] : Color.BLACK;
    }

    /** Paints a title bar, or any view, in the theme: its colour or its image. */
    public static void applyThemeColor(View view) {
        // The image is used whenever getThemeImage returns one; otherwise the view gets the flat
        // colour.
        Drawable image = getThemeImage();
        if (image != null)
            view.setBackground(image);
        else
            view.setBackgroundColor(getThemeColor(view.getContext()));
    }

    public static void applyCheckBoxStyle(Context context, CheckBox box) {
        // The tint follows getThemeColor's rules, so in night mode check boxes take the night
        // colour.
        box.setButtonTintList(ColorStateList.valueOf(getThemeColor(context)));
    }

    public static void showAlert(Context context, String title, String message) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    /** Marks a menu entry as on: its "down" icon and a label in the theme colour. */
    private static void showOn(Context context, ImageView icon, TextView label, int drawable) {
        icon.setImageResource(drawable);
        label.setTextColor(getThemeColor(context));
    }

    public static void showNoImageOn(Context context, ImageView icon, TextView label) {
        showOn(context, icon, label, R.drawable.no_pic_down);
    }

    public static void showTracelessOn(Context context, ImageView icon, TextView label) {
        showOn(context, icon, label, R.drawable.no_trace_down);
    }

    private static List<String[]> rows(String key) {
        List<String[]> rows = new ArrayList<>();
        try {
            // A missing key reads as an empty array, so a list that was never saved comes back
            // empty.
            JSONArray array = new JSONArray(prefs.getString(key, "[]"));
            for (int i = 0; i < array.length(); i++) {
                // Every element must itself be an array, and getString turns non-string values
                // into text.
                JSONArray row = array.getJSONArray(i);
                String[] values = new String[row.length()];
                for (int j = 0; j < values.length; j++)
                    values[j] = row.getString(j);
                rows.add(values);
            }
        } catch (JSONException e) {
            // Stored data that is not an array of arrays stops the read with an exception rather
            // than returning part of the list.
            throw new IllegalStateException(key + " is not a list of rows", e);
        }
        return rows;
    }

    private static void saveRows(String key, List<String[]> rows) {
        JSONArray array = new JSONArray();
        for (String[] row : rows)
            array.put(new JSONArray(Arrays.asList(row)));
        prefs.edit().putString(key, array.toString()).apply();
    }

    /** Removes the rows whose column 0 is the given value. */
    private static void removeRows(String key, String value) {
        List<String[]> rows = rows(key);
        // Matching is on column 0, which is the URL for history and bookmarks, and every matching
        // row is removed.
        rows.removeIf(row -> row[0].equals(value));
        saveRows(key, rows);
    }

    /** Rows {url, title, visit time in ms}, newest first; a page visited again moves to the top. */
    public static List<String[]> getHistory() {
        return rows("history");
    }

    public static void addHistory(String url, String title) {
        // Removing first and then prepending keeps one entry per URL, at the top: visiting a, then
        // b, then a again stores [a, b].
        removeRows("history", url);
        List<String[]> rows = rows("history");
        // A null title falls back to the URL, and the time is stored as decimal text because rows
        // hold only strings.
        rows.add(0, new String[] {url, title == null ? url : title, String.valueOf(System.currentTimeMillis())});
        saveRows("history", rows);
    }

    public static void deleteHistory(Context context, String url) {
        removeRows("history", url);
    }

    public static void clearHistory(Context context) {
        // An empty array is written rather than the key removed; rows reads both as an empty list.
        saveRows("history", new ArrayList<>());
    }

    /** Rows {url, title} in the stored order. */
    public static List<String[]> getBookmarks() {
        return rows("bookmarks");
    }

    public static void addBookmark(Context context, String title, String url) {
        List<String[]> rows = rows("bookmarks");
        // The row is stored as {url, title}, the reverse of the argument order, and is appended at
        // the end.
        rows.add(new String[] {url, title});
        saveRows("bookmarks", rows);
    }

    public static void saveBookmarks(List<String[]> bookmarks) {
        // Replaces the whole list, so the caller's order becomes the stored order.
        saveRows("bookmarks", bookmarks);
    }

    public static void removeBookmark(String url) {
        removeRows("bookmarks", url);
    }

    /** The files in the download folder, the "download" setting, newest first. */
    public static List<File> getDownloadFiles(Context context) {
        File[] files = Environment.getExternalStoragePublicDirectory(
                prefs.getString("download", Environment.DIRECTORY_DOWNLOADS)).listFiles(File::isFile);
        // listFiles returns null when the directory is missing or cannot be read, and that case
        // becomes an empty list.
        List<File> list = new ArrayList<>(files == null ? new ArrayList<>() : Arrays.asList(files));
        // Reversing the last-modified order puts the newest file first.
        list.sort(Comparator.comparingLong(File::lastModified).reversed());
        return list;
    }

    /** The quick links added to the home grid, rows {title, url, icon}. */
    public static List<String[]> getQuickLinks() {
        return rows("quick_links");
    }

    public static void addQuickLink(String title, String url, String icon) {
        List<String[]> rows = rows("quick_links");
        // The title comes first in these rows, so column 0 here is the title, not the URL.
        rows.add(new String[] {title, url, icon});
        saveRows("quick_links", rows);
    }
}
