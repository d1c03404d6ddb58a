/*
 * Stand-in for the part of AndroidX core that Flexbox 3.0.0 calls; hands on to the support
 * library's CompoundButtonCompat.
 */
package androidx.core.widget;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

public final class CompoundButtonCompat {
    private CompoundButtonCompat() {
    }

    public static Drawable getButtonDrawable(CompoundButton button) {
        return android.support.v4.widget.CompoundButtonCompat.getButtonDrawable(button);
    }
}
