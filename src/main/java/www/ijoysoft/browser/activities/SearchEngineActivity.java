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
   * Clearing every box first lets an engine's click listener check only its own box, keeping a
   * single choice.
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
    if (BrowserPrefs.isNightMode())
      setContentView(R.layout.search_engine_setting_night);
    else
      setContentView(R.layout.search_engine_setting);
    if (Build.VERSION.SDK_INT >= 19)
    {
      StatusBarTinter localStatusBarTinter = new StatusBarTinter(this);
      localStatusBarTinter.setTintEnabled(true);
      localStatusBarTinter.setTintColor(BrowserPrefs.getStatusBarColor(this));
    }
    this.titleLayout = ((RelativeLayout)findViewById(R.id.title_layout));
    BrowserPrefs.applyTitleLayout(this.titleLayout);
    this.backView = ((ImageView)findViewById(R.id.back));
    this.backView.setOnClickListener(new SearchEngineBackClickListener(this));
    this.googleBox = ((CheckBox)findViewById(R.id.google_cb));
    this.bingBox = ((CheckBox)findViewById(R.id.bing_cb));
    this.yahooBox = ((CheckBox)findViewById(R.id.yahoo_cb));
    this.startpageBox = ((CheckBox)findViewById(R.id.startpage_cb));
    this.duckDuckGoBox = ((CheckBox)findViewById(R.id.duckduckgo_cb));
    this.baiduBox = ((CheckBox)findViewById(R.id.baidu_cb));
    this.yandexBox = ((CheckBox)findViewById(R.id.yandex_cb));
    this.duckDuckGoLiteBox = ((CheckBox)findViewById(R.id.duckduckgolite_cb));
    BrowserPrefs.styleCheckBox(this, this.googleBox);
    BrowserPrefs.styleCheckBox(this, this.bingBox);
    BrowserPrefs.styleCheckBox(this, this.yahooBox);
    BrowserPrefs.styleCheckBox(this, this.startpageBox);
    BrowserPrefs.styleCheckBox(this, this.duckDuckGoBox);
    BrowserPrefs.styleCheckBox(this, this.baiduBox);
    BrowserPrefs.styleCheckBox(this, this.yandexBox);
    BrowserPrefs.styleCheckBox(this, this.duckDuckGoLiteBox);
    // Stored engine index maps 0 Google, 1 Bing, 2 Yahoo, 3 Startpage, 4 DuckDuckGo, 5 Baidu, 6
    // Yandex, 7 DuckDuckGo Lite; any other value leaves all boxes unchecked.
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
    // Listeners are attached after the initial check so setting the stored choice does not fire
    // them.
    this.googleBox.setOnClickListener(new GoogleEngineClickListener(this));
    this.bingBox.setOnClickListener(new BingEngineClickListener(this));
    this.yahooBox.setOnClickListener(new YahooEngineClickListener(this));
    this.startpageBox.setOnClickListener(new StartpageEngineClickListener(this));
    this.duckDuckGoBox.setOnClickListener(new DuckDuckGoEngineClickListener(this));
    this.baiduBox.setOnClickListener(new BaiduEngineClickListener(this));
    this.yandexBox.setOnClickListener(new YandexEngineClickListener(this));
    this.duckDuckGoLiteBox.setOnClickListener(new DuckDuckGoLiteEngineClickListener(this));
  }
}
