package com.selvavio.zxs.module.setting;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.selvavio.zxs.module.setting.xmlmodel.SettingXmlModel;

/**
 * 设置页面 ViewModel 工厂
 */
final class SettingXmlModelFactory extends Lambda implements Function0<SettingXmlModel> {
    /**
     * A single stateless instance serves as the Lazy initializer. Each invoke returns a new model.
     */
    public static final SettingXmlModelFactory INSTANCE = new SettingXmlModelFactory();

    SettingXmlModelFactory() {
        super(0);
    }

    @Override
    public final SettingXmlModel invoke() {
        return new SettingXmlModel();
    }
}
