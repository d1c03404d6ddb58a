package com.selvavio.zxs;

import android.view.View;
import android.view.ViewGroup;

/** Finds views that a screen makes in code, without ids of their own. */
public final class Views {
    private Views() {
    }

    /** The first view of the given type in the tree under root, depth first, or null. */
    public static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
