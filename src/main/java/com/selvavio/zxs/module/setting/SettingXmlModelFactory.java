/*
 * Provides the function behind SettingActivity's lazy delegate. The single shared INSTANCE builds
 * a new SettingViewModel each time invoke() is called.
 */
package com.selvavio.zxs.module.setting;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.selvavio.zxs.module.setting.viewmodel.SettingViewModel;

/**
 * 设置页面 ViewModel 工厂
 */
final class SettingXmlModelFactory extends Lambda<SettingViewModel> implements Function0<SettingViewModel> {
    public static final SettingXmlModelFactory INSTANCE = new SettingXmlModelFactory();

    SettingXmlModelFactory() {
        // The 0 passed to Lambda is the arity of this zero-argument Function0.
        super(0);
    }

    @Override
    public final SettingViewModel invoke() {
        return new SettingViewModel();
    }
}
