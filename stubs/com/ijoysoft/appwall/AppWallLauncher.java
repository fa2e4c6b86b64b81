package com.ijoysoft.appwall;

import android.app.Activity;
import android.widget.Toast;

/**
 * Stand-in for an advertising app wall that is not part of this build: it only says so.
 */
public final class AppWallLauncher {
    private AppWallLauncher() {
    }

    public static void open(Activity activity) {
        Toast.makeText(activity, "The app wall is not part of this build", Toast.LENGTH_SHORT).show();
    }
}
