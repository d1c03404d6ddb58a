/*
 * Abstract binding base that keeps a title TextView handed in by a subclass constructor and a
 * protected SettingViewModel, which subclasses set through setSettingModel.
 */
package com.selvavio.zxs.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.selvavio.zxs.module.setting.viewmodel.SettingViewModel;

abstract public class SettingTitleBinding extends ViewDataBinding {
    public final TextView titleText;
    protected SettingViewModel settingModel;

    protected SettingTitleBinding(Object bindingComponent, View root_, int localFieldCount, TextView titleText) {
        super(bindingComponent, root_, localFieldCount);
        this.titleText = titleText;
    }

    public abstract void setSettingModel(SettingViewModel settingModel);

}
