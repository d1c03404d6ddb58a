/*
 * Abstract ViewDataBinding base for SimpleBinding with no fields; it only forwards its constructor
 * arguments.
 */
package com.selvavio.zxs.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

abstract public class SimpleBaseBinding extends ViewDataBinding {
    protected SimpleBaseBinding(Object bindingComponent, View root_, int localFieldCount) {
        super(bindingComponent, root_, localFieldCount);
    }

}
