/*
 * Binds the profile layout. A 13-slot mapping array supplies every view the base constructor
 * expects, and slots 2, 1 and 3 become the name, description and title fields. The only bound work
 * is keyed to the one dirty bit that invalidateAll() sets: the next pass calls
 * TypefaceUtil.setBold on those three text views. setVariable and onFieldChange register nothing,
 * so a pass without a new invalidateAll() changes no view.
 */
package com.selvavio.zxs.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvavio.zxs.R;
import com.google.android.flexbox.FlexboxLayout;

public class ProfileBinding extends ProfileBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 4 to 12. Slots 0 to 3 are not in this table and are filled by mapBindings
        // from the layout's own binding tags, which is why their tags are cleared later.
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(R.id.avatar, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.des, 7);
        sViewsWithIds.put(R.id.flexbox, 8);
        sViewsWithIds.put(R.id.serviceSetting, 9);
        sViewsWithIds.put(R.id.history, 10);
        sViewsWithIds.put(R.id.evaluate, 11);
        sViewsWithIds.put(R.id.setting, 12);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private long mDirtyFlags = -1;

    public ProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: slots 0 through 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the base parameter list: bindings[2] becomes nameView, bindings[1]
        // descriptionView and bindings[3] titleView, while the id-mapped views fill the other
        // positions.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (FlexboxLayout) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[4] );
        // Tags on the tag-mapped views are cleared once they have been picked up, along with the
        // root layout's tag.
        this.nameView.setTag(null);
        this.descriptionView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR: a full invalidation replaces any pending bits with 0x1,
            // the only bit executeBindings checks.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a concurrent invalidateAll() sets the bit
            // again for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // Passing true for all three text views runs only on passes where bit 0x1 was set,
            // that is, after invalidateAll().
            com.draroro.frame.util.TypefaceUtil.setBold(this.nameView, true);
            com.draroro.frame.util.TypefaceUtil.setBold(this.descriptionView, true);
            com.draroro.frame.util.TypefaceUtil.setBold(this.titleView, true);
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
