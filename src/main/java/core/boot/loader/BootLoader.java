package core.boot.loader;

import android.content.Context;

/**
 * Runs while the application attaches its base context, before any other class is loaded. The
 * app's classes all ship in its single dex, so there is nothing more to load.
 */
public final class BootLoader {
    private BootLoader() {
    }

    public static void install(Context context) {
    }
}
