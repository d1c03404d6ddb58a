/*
 * Stand-in for the part of AndroidX core that Flexbox 3.0.0 calls; hands on to the support
 * library's MarginLayoutParamsCompat.
 */
package androidx.core.view;

import android.view.ViewGroup;

public final class MarginLayoutParamsCompat {
    private MarginLayoutParamsCompat() {
    }

    public static int getMarginStart(ViewGroup.MarginLayoutParams params) {
        return android.support.v4.view.MarginLayoutParamsCompat.getMarginStart(params);
    }

    public static int getMarginEnd(ViewGroup.MarginLayoutParams params) {
        return android.support.v4.view.MarginLayoutParamsCompat.getMarginEnd(params);
    }
}
