/*
 * Abstract binding base for the web layout; of the title text, title bar and WebView passed in, it
 * keeps only the WebView, as a public final field.
 */
package com.selvavio.zxs.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebView;

public abstract class WebBaseBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final WebView webView;

    protected WebBaseBinding(Object bindingComponent, View root, int localFieldCount
        , TextView title, FrameLayout titleBar, WebView webView) {
        super( bindingComponent, root, localFieldCount);
        this.webView = webView;
    }
}
