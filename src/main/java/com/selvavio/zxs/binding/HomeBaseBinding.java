/*
 * Abstract data-binding base that holds a nullable HomeViewModel variable for subclasses; it
 * declares no views and forwards its constructor arguments unchanged to ViewDataBinding.
 */
package com.selvavio.zxs.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.selvavio.zxs.module.home.viewmodel.HomeViewModel;

public abstract class HomeBaseBinding extends ViewDataBinding  {

    // variables
    @Nullable
    protected HomeViewModel viewModel;

    protected HomeBaseBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super( bindingComponent, root, localFieldCount);
    }
}
