/*
 * Binds the container layout. It maps the root LinearLayout and the view with id R.id.container
 * into a two-slot array and hands the container to the base. There are no variables or observed
 * fields, so one dirty bit is the only state. A bind pass just clears that bit and touches no
 * view.
 */
package com.selvavio.zxs.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.selvavio.zxs.R;

public class ContainerBinding extends ContainerBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is left for the root layout, so the container id goes to slot 1, matching the
        // cast in the private constructor.
        sViewsWithIds.put(R.id.container, 1);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private long mDirtyFlags = -1;

    public ContainerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 passed here is the size of the bindings array: root plus container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1] );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag(root) records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests the first bind pass, so hasPendingBindings() is
        // true until that pass runs.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is reported as set without storing anything.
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
            // The pass has nothing to bind; resetting the flag is what makes hasPendingBindings()
            // return false afterwards.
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
