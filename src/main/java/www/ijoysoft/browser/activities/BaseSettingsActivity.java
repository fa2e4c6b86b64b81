/*
 * Builds the browser settings screen: it picks a night or day layout, tints the title bar, and
 * binds each row to a value in BrowserPrefs. onCreate reads each stored flag into its check box
 * before attaching that box's change listener, so restoring the state does not write it back. Most
 * toggles pass the new state straight to a BrowserPrefs setter through a method reference. Flash
 * and cookies use their own listeners, and cache and cookies clearing are click rows rather than
 * toggles. onResume refreshes the text-size and search-engine summaries from their stored indexes,
 * so a value changed while the activity was in the background shows when it returns.
 */
package www.ijoysoft.browser.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weltshow.speed.browser.R;

import www.ijoysoft.browser.utils.BrowserPrefs;

public class BaseSettingsActivity extends Activity {
    /**
     * Assigned this activity at the start of onCreate, before any view is bound.
     */
    Context context;
    private ImageView backButton;
    private RelativeLayout textSizeLayout;
    private TextView textSizeText;
    private RelativeLayout searchEngineLayout;
    private TextView searchEngineText;

    private CheckBox javaCheckBox;
    private CheckBox windowCheckBox;
    private CheckBox flashCheckBox;

    private RelativeLayout titleLayout;
    private CheckBox savePasswordCheckBox;
    private CheckBox clearCheckBox;
    private RelativeLayout cacheLayout;
    private RelativeLayout cookiesLayout;
    private CheckBox enableCookiesCheckBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        context = this;
        // The layout is chosen once per creation, so a change of night mode shows only after the
        // activity is recreated.
        if (BrowserPrefs.isNightMode()) {
            setContentView(R.layout.base_setting_night);
        } else {
            setContentView(R.layout.base_setting);
        }

        this.titleLayout = (RelativeLayout) findViewById(R.id.title_layout);
        // Colours the title bar with the current theme colour.
        BrowserPrefs.applyThemeColor(titleLayout);

        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(new BackClickListener(this));

        textSizeLayout = (RelativeLayout) findViewById(R.id.text_size_layout);
        textSizeText = (TextView) findViewById(R.id.text_size);
        textSizeLayout.setOnClickListener(new TextSizeClickListener(this));

        searchEngineLayout = (RelativeLayout) findViewById(R.id.search_engine_layout);
        searchEngineText = (TextView) findViewById(R.id.search_engine);

        searchEngineLayout.setOnClickListener(new SearchEngineClickListener(this));

        javaCheckBox = (CheckBox) findViewById(R.id.java_cb);
        BrowserPrefs.applyCheckBoxStyle(this, javaCheckBox);
        // The checked state is set before the listener exists, so this setChecked does not trigger
        // a save. After that, every user toggle is forwarded to setJavaEnabled.
        javaCheckBox.setChecked(BrowserPrefs.isJavaEnabled());
        javaCheckBox.setOnCheckedChangeListener(new SettingCheckListener(BrowserPrefs::setJavaEnabled));

        windowCheckBox = (CheckBox) findViewById(R.id.window_cb);
        BrowserPrefs.applyCheckBoxStyle(this, windowCheckBox);
        windowCheckBox.setChecked(BrowserPrefs.isWindowEnabled());
        windowCheckBox.setOnCheckedChangeListener(new SettingCheckListener(BrowserPrefs::setWindowEnabled));

        flashCheckBox = (CheckBox) findViewById(R.id.enable_flash_cb);
        BrowserPrefs.applyCheckBoxStyle(this, flashCheckBox);
        // Flash is stored as a number rather than a boolean. Any positive value shows as checked,
        // and zero or a negative value shows as unchecked. Toggles go to FlashPluginToggleListener
        // with the activity instead of a plain setter.
        flashCheckBox.setChecked(BrowserPrefs.getFlashState() > 0);
        flashCheckBox.setOnCheckedChangeListener(new FlashPluginToggleListener(this));

        savePasswordCheckBox = (CheckBox) findViewById(R.id.save_password_cb);
        BrowserPrefs.applyCheckBoxStyle(this, savePasswordCheckBox);
        savePasswordCheckBox.setChecked(BrowserPrefs.isSavePasswordEnabled());
        savePasswordCheckBox.setOnCheckedChangeListener(new SettingCheckListener(BrowserPrefs::setSavePasswordEnabled));

        clearCheckBox = (CheckBox) findViewById(R.id.clear_cb);
        BrowserPrefs.applyCheckBoxStyle(this, clearCheckBox);
        clearCheckBox.setChecked(BrowserPrefs.isClearEnabled());
        clearCheckBox.setOnCheckedChangeListener(new SettingCheckListener(BrowserPrefs::setClearEnabled));

        cacheLayout = (RelativeLayout) findViewById(R.id.cache);
        // The cache and cookies rows are actions handled by click listeners that receive this
        // activity, not stored flags.
        cacheLayout.setOnClickListener(new CacheClickListener(this));

        cookiesLayout = (RelativeLayout) findViewById(R.id.cookies);
        cookiesLayout.setOnClickListener(new CookieClearClickListener(this));

        enableCookiesCheckBox = (CheckBox) findViewById(R.id.enable_cookies_cb);
        BrowserPrefs.applyCheckBoxStyle(this, enableCookiesCheckBox);
        enableCookiesCheckBox.setChecked(BrowserPrefs.isCookiesEnabled());
        // The cookies toggle uses its own listener with the activity rather than a setter
        // reference.
        enableCookiesCheckBox.setOnCheckedChangeListener(new CookiesCheckListener(this));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check keeps onResume from failing if the summary view was not found in the
        // layout.
        if (textSizeText != null) {
            // Index 0 is the largest size and 4 the smallest. For example, a stored 2 shows the
            // normal label. A value outside 0 to 4 leaves the previous text in place.
            switch (BrowserPrefs.getTextSize()) {
                case 0:
                    textSizeText.setText(R.string.set_largest);
                    break;
                case 1:
                    textSizeText.setText(R.string.set_large);
                    break;
                case 2:
                    textSizeText.setText(R.string.set_normal);
                    break;
                case 3:
                    textSizeText.setText(R.string.set_small);
                    break;
                case 4:
                    textSizeText.setText(R.string.set_smallest);
                    break;
            }

        }

        if (searchEngineText != null) {
            // Each index 0 to 7 maps to a fixed engine name shown as plain text rather than a
            // string resource. For example, a stored 4 shows DuckDuckGo. Any other index leaves
            // the text unchanged.
            switch (BrowserPrefs.getSearchEngine()) {
                case 0:
                    searchEngineText.setText("Google");
                    break;
                case 1:
                    searchEngineText.setText("Bing");
                    break;
                case 2:
                    searchEngineText.setText("Yahoo");
                    break;
                case 3:
                    searchEngineText.setText("StartPage");
                    break;
                case 4:
                    searchEngineText.setText("DuckDuckGo");
                    break;
                case 5:
                    searchEngineText.setText("Baidu");
                    break;
                case 6:
                    searchEngineText.setText("Yandex");
                    break;
                case 7:
                    searchEngineText.setText("DuckDuckGo Lite");
                    break;
            }
        }

    }

}
