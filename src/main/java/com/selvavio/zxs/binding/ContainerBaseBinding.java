/*
 * Abstract data-binding base for a layout with a container LinearLayout; the constructor accepts
 * that view but does not keep it.
 */
package com.selvavio.zxs.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

public abstract class ContainerBaseBinding extends ViewDataBinding  {

    protected ContainerBaseBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout container) {
        super( bindingComponent, root, localFieldCount);
    }
}
