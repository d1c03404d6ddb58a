package com.draroro.frame;

/** Layout ids of the framework module. */
public final class LayoutIds {
    public static final int dialog_loading = R.layout.dialog_loading;

    private LayoutIds() {
    }
}
