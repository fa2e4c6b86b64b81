/*
 * Settings screen for choosing one of eight search engines, shown as checkboxes. onCreate checks
 * the box matching the index from BrowserPrefs.getSearchEngine. Each box gets a
 * SearchEngineChoiceListener that carries the same index. uncheckAll clears all eight boxes and is
 * public for callers outside this class.
 */
package www.ijoysoft.browser.activities;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.weltshow.speed.browser.R;

import www.ijoysoft.browser.utils.BrowserPrefs;
import www.ijoysoft.browser.utils.StatusBarTinter;

public class SearchEngineActivity extends Activity
{
  /**
   * The eight engine boxes are package-private and assigned in onCreate; uncheckAll needs every
   * one of them set first.
   */
  CheckBox googleBox;
  CheckBox bingBox;
  CheckBox yahooBox;
  CheckBox startpageBox;
  CheckBox duckDuckGoBox;
  CheckBox baiduBox;
  CheckBox yandexBox;
  CheckBox duckDuckGoLiteBox;
  private RelativeLayout titleLayout;
  private ImageView backView;

  /**
   * Calling this before onCreate has set the boxes throws NullPointerException.
   */
  public final void uncheckAll()
  {
    this.googleBox.setChecked(false);
    this.bingBox.setChecked(false);
    this.yahooBox.setChecked(false);
    this.startpageBox.setChecked(false);
    this.duckDuckGoBox.setChecked(false);
    this.baiduBox.setChecked(false);
    this.yandexBox.setChecked(false);
    this.duckDuckGoLiteBox.setChecked(false);
  }

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    // The layout is picked by night mode.
    if (BrowserPrefs.isNightMode())
      setContentView(R.layout.search_engine_setting_night);
    else
      setContentView(R.layout.search_engine_setting);
    // Status bar tinting only runs on KitKat and later.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
    {
      StatusBarTinter localStatusBarTinter = new StatusBarTinter(this);
      localStatusBarTinter.setTintEnabled(true);
      localStatusBarTinter.setTintColor(BrowserPrefs.getThemeColor(this));
    }
    this.titleLayout = ((RelativeLayout)findViewById(R.id.title_layout));
    BrowserPrefs.applyThemeColor(this.titleLayout);
    this.backView = ((ImageView)findViewById(R.id.back));
    this.backView.setOnClickListener(new BackClickListener(this));
    this.googleBox = ((CheckBox)findViewById(R.id.google_cb));
    this.bingBox = ((CheckBox)findViewById(R.id.bing_cb));
    this.yahooBox = ((CheckBox)findViewById(R.id.yahoo_cb));
    this.startpageBox = ((CheckBox)findViewById(R.id.startpage_cb));
    this.duckDuckGoBox = ((CheckBox)findViewById(R.id.duckduckgo_cb));
    this.baiduBox = ((CheckBox)findViewById(R.id.baidu_cb));
    this.yandexBox = ((CheckBox)findViewById(R.id.yandex_cb));
    this.duckDuckGoLiteBox = ((CheckBox)findViewById(R.id.duckduckgolite_cb));
    // Styling is applied to every box before the stored choice is marked.
    BrowserPrefs.applyCheckBoxStyle(this, this.googleBox);
    BrowserPrefs.applyCheckBoxStyle(this, this.bingBox);
    BrowserPrefs.applyCheckBoxStyle(this, this.yahooBox);
    BrowserPrefs.applyCheckBoxStyle(this, this.startpageBox);
    BrowserPrefs.applyCheckBoxStyle(this, this.duckDuckGoBox);
    BrowserPrefs.applyCheckBoxStyle(this, this.baiduBox);
    BrowserPrefs.applyCheckBoxStyle(this, this.yandexBox);
    BrowserPrefs.applyCheckBoxStyle(this, this.duckDuckGoLiteBox);
    // Index 0 is Google, 1 Bing, 2 Yahoo, 3 Startpage, 4 DuckDuckGo, 5 Baidu, 6 Yandex and 7
    // DuckDuckGo Lite. A stored value outside 0–7 leaves every box unchecked.
    switch (BrowserPrefs.getSearchEngine())
    {
    case 0:
      this.googleBox.setChecked(true);
      break;
    case 1:
      this.bingBox.setChecked(true);
      break;
    case 2:
      this.yahooBox.setChecked(true);
      break;
    case 3:
      this.startpageBox.setChecked(true);
      break;
    case 4:
      this.duckDuckGoBox.setChecked(true);
      break;
    case 5:
      this.baiduBox.setChecked(true);
      break;
    case 6:
      this.yandexBox.setChecked(true);
      break;
    case 7:
      this.duckDuckGoLiteBox.setChecked(true);
    }
    // Each listener's index must equal the switch case for the same box, or a choice would store
    // another engine.
    this.googleBox.setOnClickListener(new SearchEngineChoiceListener(this, 0));
    this.bingBox.setOnClickListener(new SearchEngineChoiceListener(this, 1));
    this.yahooBox.setOnClickListener(new SearchEngineChoiceListener(this, 2));
    this.startpageBox.setOnClickListener(new SearchEngineChoiceListener(this, 3));
    this.duckDuckGoBox.setOnClickListener(new SearchEngineChoiceListener(this, 4));
    this.baiduBox.setOnClickListener(new SearchEngineChoiceListener(this, 5));
    this.yandexBox.setOnClickListener(new SearchEngineChoiceListener(this, 6));
    this.duckDuckGoLiteBox.setOnClickListener(new SearchEngineChoiceListener(this, 7));
  }
}
