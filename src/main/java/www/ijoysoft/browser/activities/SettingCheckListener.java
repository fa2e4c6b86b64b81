package www.ijoysoft.browser.activities;

import android.widget.CompoundButton;

import java.util.function.Consumer;

/**
 * A settings box that stores its state through the given BrowserPrefs setter.
 */
final class SettingCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final Consumer<Boolean> setter;

    SettingCheckListener(Consumer<Boolean> setter) {
        this.setter = setter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean) {
        // This also fires when code calls setChecked, not only on taps, so a box set up from
        // BrowserPrefs writes that value back.
        this.setter.accept(paramBoolean);
    }
}
