package www.ijoysoft.browser.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;

/**
 * The app's one preferences store: every setting lives in the SharedPreferences file "settings".
 */
public final class BrowserPrefs {
    /** Blue, Black, Green, Pink, Orange and Cyan, in ChangColorActivity's order. */
    private static final int[] COLORS = {0xff1e88e5, 0xff212121, 0xff43a047, 0xffec407a, 0xfffb8c00, 0xff00acc1};
    private static final int NIGHT_COLOR = 0xff303030;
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
        prefs.edit().putBoolean(key, value).apply();
    }

    public static boolean isNightMode() {
        return bool("night_mode", false);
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

    public static int getThemeColor(Context context) {
        if (isNightMode())
            return NIGHT_COLOR;
        int color = getSelectedColor();
        return color < COLORS.length ? COLORS[color] : Color.BLACK;
    }

    /** Paints a title bar, or any view, in the theme. */
    public static void applyThemeColor(View view) {
        view.setBackgroundColor(getThemeColor(view.getContext()));
    }

    public static void applyCheckBoxStyle(Context context, CheckBox box) {
        box.setButtonTintList(ColorStateList.valueOf(getThemeColor(context)));
    }

    public static void showAlert(Context context, String title, String message) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
