/*
 * Abstract binding base for the splash layout; it declares no views and leaves setItem, taking a
 * nullable SplashItem, to subclasses.
 */
package com.selvavio.zxs.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.selvavio.zxs.module.splash.viewmodel.SplashItem;

public abstract class SplashBaseBinding extends ViewDataBinding  {

    protected SplashBaseBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super( bindingComponent, root, localFieldCount);
    }
    public abstract void setItem(@Nullable SplashItem item);


}
