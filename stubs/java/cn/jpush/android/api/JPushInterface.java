/*
 * Stand-in for the JPush push service SDK (cn.jpush.android.api), which no registry here serves.
 * A push service can't be had in this host, so this only records the debug mode and the alias
 * that the app sets or deletes, so the app's code runs and its calls can be seen.
 */
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {
    private static boolean debugMode;
    private static String alias;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    /** The alias last set, or null when none is set or it was deleted. */
    public static String getAlias() {
        return alias;
    }
}
