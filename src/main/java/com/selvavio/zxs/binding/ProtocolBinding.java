/*
 * Binds the protocol layout. It maps the root LinearLayout, the protocol text view and the agree
 * button into a three-slot array and hands the last two to the base, which drops them. There are
 * no variables or observed fields. One dirty bit, set by invalidateAll() and cleared by
 * executeBindings(), is all the state, so no pass changes any view.
 */
package com.selvavio.zxs.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvavio.zxs.R;

public class ProtocolBinding extends ProtocolBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appProtocol, 1);
        // Slot 0 is the root; the text view takes slot 1 and the button slot 2, the same indexes
        // the private constructor casts.
        sViewsWithIds.put(R.id.agree, 2);
    }
    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private long mDirtyFlags = -1;

    public ProtocolBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: root, text view and button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ProtocolBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base signature: the Button from slot 2 comes before the
        // TextView from slot 1.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (TextView) bindings[1] );
        this.container = (LinearLayout) bindings[0];
        // The root tag is cleared before setRootTag(root) records this binding on the root view.
        this.container.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests the first pass, so pending bindings are reported until
        // it runs.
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
            // Nothing to bind; clearing the flag is the only effect, and it turns
            // hasPendingBindings() false.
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
