/*
 * Provides the function that LoginActivity's lazy delegate runs: the single shared INSTANCE builds
 * a new LoginXmlModel each time invoke() is called.
 */
package com.selvavio.zxs.module.login;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.selvavio.zxs.module.login.xmlmodel.LoginXmlModel;

/**
 * 登录页面 ViewModel 工厂
 */
final class LoginXmlModelFactory extends Lambda<LoginXmlModel> implements Function0<LoginXmlModel> {
    public static final LoginXmlModelFactory INSTANCE = new LoginXmlModelFactory();

    LoginXmlModelFactory() {
        // The 0 passed to Lambda is the arity, matching the zero-argument Function0.
        super(0);
    }

    @Override
    public final LoginXmlModel invoke() {
        return new LoginXmlModel();
    }
}
