/*
 * Abstract ViewDataBinding base that GuideBinding extends; it holds no fields of its own.
 */
package com.selvavio.zxs.binding;

import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

abstract public class GuideBaseBinding extends ViewDataBinding {
    /**
     * Only the component, root and local field count are passed on to ViewDataBinding.
     */
    protected GuideBaseBinding(Object bindingComponent, View root_, int localFieldCount, TextView guideStart, ViewPager viewPager) {
        super(bindingComponent, root_, localFieldCount);
    }

}
