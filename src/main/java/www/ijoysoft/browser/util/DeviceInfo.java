/*
 * Holds the device's Android API level, read once when the class loads.
 */
package www.ijoysoft.browser.util;

import android.os.Build;

public final class DeviceInfo {
    public static final int sdkVersion = Build.VERSION.SDK_INT;

    private DeviceInfo() {
    }
}
