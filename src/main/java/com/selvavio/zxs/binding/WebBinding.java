/*
 * Binds the web page layout. It maps the root LinearLayout plus the title bar, title text and
 * WebView into a four-slot array, and the base keeps only the WebView. There are no variables or
 * observed fields. A single dirty bit records whether the pass requested by invalidateAll() has
 * run, and that pass changes no view.
 */
package com.selvavio.zxs.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvavio.zxs.R;
import com.tencent.smtt.sdk.WebView;

public class WebBinding extends WebBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.title, 2);
        // Slot 0 is the root; the title bar, title and WebView take slots 1 to 3, matching the
        // casts below.
        sViewsWithIds.put(R.id.webView, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private long mDirtyFlags = -1;

    public WebBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: root plus three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base signature: title from slot 2, title bar from slot 1,
        // WebView from slot 3.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (FrameLayout) bindings[1]
            , (WebView) bindings[3] );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root tag is cleared before setRootTag(root) records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound; clearing the flag only ends the pending state that
            // hasPendingBindings() reports.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}
