/*
 * Settings screen for choosing one of five text sizes as checkboxes. onCreate checks the box
 * matching BrowserPrefs.getTextSize and then styles all five. Each box gets a
 * TextSizeChoiceListener that carries its index. uncheckAll clears all five boxes.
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

public class TextSizeActivity extends Activity
{
  /**
   * The five boxes are package-private and assigned in onCreate.
   */
  CheckBox largestBox;
  CheckBox largeBox;
  CheckBox normalBox;
  CheckBox smallBox;
  CheckBox smallestBox;
  private RelativeLayout titleLayout;
  private ImageView backView;

  /**
   * Needs onCreate to have run; otherwise the fields are null.
   */
  public final void uncheckAll()
  {
    this.largestBox.setChecked(false);
    this.largeBox.setChecked(false);
    this.normalBox.setChecked(false);
    this.smallBox.setChecked(false);
    this.smallestBox.setChecked(false);
  }

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    if (BrowserPrefs.isNightMode())
      setContentView(R.layout.textsize_setting_night);
    else
      setContentView(R.layout.textsize_setting);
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
    this.largestBox = ((CheckBox)findViewById(R.id.largest_cb));
    this.largeBox = ((CheckBox)findViewById(R.id.large_cb));
    this.normalBox = ((CheckBox)findViewById(R.id.normal_cb));
    this.smallBox = ((CheckBox)findViewById(R.id.small_cb));
    this.smallestBox = ((CheckBox)findViewById(R.id.smallest_cb));
    // Index 0 is largest, 1 large, 2 normal, 3 small and 4 smallest. Any other stored value leaves
    // no box checked.
    switch (BrowserPrefs.getTextSize())
    {
    case 0:
      this.largestBox.setChecked(true);
      break;
    case 1:
      this.largeBox.setChecked(true);
      break;
    case 2:
      this.normalBox.setChecked(true);
      break;
    case 3:
      this.smallBox.setChecked(true);
      break;
    case 4:
      this.smallestBox.setChecked(true);
    }
    // Unlike the search engine screen, styling is applied here after the stored size is checked.
    BrowserPrefs.applyCheckBoxStyle(this, this.largestBox);
    BrowserPrefs.applyCheckBoxStyle(this, this.largeBox);
    BrowserPrefs.applyCheckBoxStyle(this, this.normalBox);
    BrowserPrefs.applyCheckBoxStyle(this, this.smallBox);
    BrowserPrefs.applyCheckBoxStyle(this, this.smallestBox);
    // Listener indices follow the same 0–4 order as the switch.
    this.largestBox.setOnClickListener(new TextSizeChoiceListener(this, 0));
    this.largeBox.setOnClickListener(new TextSizeChoiceListener(this, 1));
    this.normalBox.setOnClickListener(new TextSizeChoiceListener(this, 2));
    this.smallBox.setOnClickListener(new TextSizeChoiceListener(this, 3));
    this.smallestBox.setOnClickListener(new TextSizeChoiceListener(this, 4));
  }
}
