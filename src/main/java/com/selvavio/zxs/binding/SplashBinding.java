/*
 * Binds the splash layout to a SplashItem. The full-screen container and the skip view get the
 * item's click listeners. Once the item's bannerLoaded flag is true, Glide loads its image URL and
 * sets it as the container's background. The item, its imageUrl observable and its bannerLoaded
 * observable sit in registration slots 0, 1 and 2, and a change on any of them sets the dirty
 * flag. executeBindings ignores which bits are set, so every pass re-registers, resets both
 * listeners and may start a new image load.
 */
package com.selvavio.zxs.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

import com.selvavio.zxs.module.splash.viewmodel.SplashItem;

public class SplashBinding extends SplashBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * A null table means both views come from the layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout container;
    @NonNull
    private final View skip;
    @Nullable
    private SplashItem item;
    @NonNull
    private long mDirtyFlags = -1;

    public SplashBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three slots are reserved although the item is the only variable; slots 1 and 2 hold the
        // item's inner observables.
        super(bindingComponent, root, 3
            );
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.skip = (View) bindings[1];
        this.skip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private boolean onChangeItem(SplashItem item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable accepted; other ids store nothing and return false.
        if (1 == variableId) {
            setItem((SplashItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable SplashItem item) {
        // Slot 0 watches the item itself so its property changes reach onChangeItem.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Full invalidation uses 0x2 and other changes use 0x1, but executeBindings reads
            // neither; the bits only feed hasPendingBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read, so all the work below runs whichever bit
        // triggered the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        SplashItem item = this.item;
        // Re-registering on each pass moves observation to the current item's observables; without
        // an item, both slots get null.
        updateRegistration(1, item != null ? item.getImageUrl() : null);
        updateRegistration(2, item != null ? item.getBannerLoaded() : null);
        // A null item sets both listeners to null, removing earlier handlers.
        container.setOnClickListener(item != null ? item.getBannerClickListener() : null);
        skip.setOnClickListener(item != null ? item.getSkipClickListener() : null);
        // once loaded, the banner image fills the screen
        if (item != null && item.getBannerLoaded().get()) {
            // Each pass with bannerLoaded true starts a request for the URL that imageUrl holds at
            // that moment.
            Glide.with(container).load(item.getImageUrl().get()).into(new CustomViewTarget<FrameLayout, Drawable>(container) {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // The drawable becomes the container's background rather than an image view's
                    // content.
                    view.setBackground(resource);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                }

                @Override
                protected void onResourceCleared(@Nullable Drawable placeholder) {
                    // When Glide clears the request, the placeholder it passes, possibly null,
                    // replaces the loaded background.
                    view.setBackground(placeholder);
                }
            });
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
        switch (localFieldId) {
            case 0 :
                return onChangeItem((SplashItem) object, fieldId);
            case 1 :
            // Changes to imageUrl or bannerLoaded go through onChangeItem with a null item; only
            // fieldId is checked there, so they set the same 0x1 bit.
            case 2 :
                return onChangeItem(null, fieldId);
        }
        return false;
    }


}
