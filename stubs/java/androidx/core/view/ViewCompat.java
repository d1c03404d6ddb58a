/*
 * Stand-in for the part of AndroidX core that Flexbox 3.0.0 calls (the only Flexbox that a
 * registry here serves is built on AndroidX, while this app uses the support libraries). It
 * hands on to the support library's ViewCompat.
 */
package androidx.core.view;

import android.view.View;

public final class ViewCompat {
    private ViewCompat() {
    }

    public static int getLayoutDirection(View view) {
        return android.support.v4.view.ViewCompat.getLayoutDirection(view);
    }
}
