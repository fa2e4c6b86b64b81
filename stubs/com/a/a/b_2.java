package com.a.a;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for an obfuscated analytics library that is not part of this build: b() notes when a
 * screen shows, a() logs its name and how long it showed.
 */
public final class b_2 {
    private static final Map<String, Long> shownAt = new HashMap<>();

    private b_2() {
    }

    public static void b(Context context) {
        shownAt.put(context.getClass().getName(), System.currentTimeMillis());
    }

    public static void a(Context context) {
        String name = context.getClass().getName();
        Long start = shownAt.remove(name);
        if (start != null)
            Log.i("analytics", name + " shown " + (System.currentTimeMillis() - start) + " ms");
    }
}
