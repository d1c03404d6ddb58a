/*
 * Abstract ViewDataBinding base that MainBinding extends. Its constructor receives the frame
 * layout and bottom navigation view and passes the component, root and field count to
 * ViewDataBinding.
 */
package com.selvavio.zxs.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.FrameLayout;

abstract public class MainBaseBinding extends ViewDataBinding {
    protected MainBaseBinding(Object bindingComponent, View root_, int localFieldCount, FrameLayout frameLayout, BottomNavigationView navigation) {
        super(bindingComponent, root_, localFieldCount);
    }

}
