/*
 * Switches a TextView between the default bold and normal typefaces, replacing any custom
 * typeface.
 */
package com.draroro.frame.util;

import android.graphics.Typeface;
import android.widget.TextView;

public final class TypefaceUtil {
    public static final void setBold(TextView textView, boolean bold) {
        textView.setTypeface(Typeface.defaultFromStyle(bold ? Typeface.BOLD : Typeface.NORMAL));
    }
}
