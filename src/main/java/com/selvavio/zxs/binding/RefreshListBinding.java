/*
 * Binds the refresh-list layout. An 11-slot array holds the two outer LinearLayouts and nine
 * id-mapped views, and the nine go to the base constructor in its parameter order. There are no
 * variables or observed fields. The single dirty bit only records whether the first pass after
 * invalidateAll() has run, and no pass changes any view.
 */
package com.selvavio.zxs.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvavio.zxs.R;

public class RefreshListBinding extends RefreshListBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 2 to 10. Slots 0 and 1, the top and bottom layouts, are not listed and
        // come from the layout's binding tags.
        sViewsWithIds.put(R.id.load_more_ing, 2);
        sViewsWithIds.put(R.id.load_more_complete, 3);
        sViewsWithIds.put(R.id.empty, 4);
        sViewsWithIds.put(R.id.titleBar, 5);
        sViewsWithIds.put(R.id.unConfirmCount, 6);
        sViewsWithIds.put(R.id.unServiceCount, 7);
        sViewsWithIds.put(R.id.refreshLayout, 8);
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
    }
    // views
    @NonNull
    private final LinearLayout topLayout;
    @NonNull
    private final LinearLayout bottomLayout;
    @NonNull
    private long mDirtyFlags = -1;

    public RefreshListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers slots 0 through 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private RefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the id table: for example, bindings[8] is the SwipeRefreshLayout
        // because R.id.refreshLayout was put at 8, and bindings[10] is the RecyclerView.
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , (View) bindings[3]
            , (View) bindings[2]
            , (RecyclerView) bindings[10]
            , (SwipeRefreshLayout) bindings[8]
            , (NestedScrollView) bindings[9]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7] );
        this.topLayout = (LinearLayout) bindings[0];
        // Both tag-mapped layouts have their tags cleared after mapping, before setRootTag(root)
        // records this binding on the root.
        this.topLayout.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[1];
        this.bottomLayout.setTag(null);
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
            // Assignment replaces any state with the single bit 0x1.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound; resetting the flag is what ends hasPendingBindings() returning
            // true.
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
