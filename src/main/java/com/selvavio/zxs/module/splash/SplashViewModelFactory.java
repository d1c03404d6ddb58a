/*
 * Builds SplashActivity's view model: SplashActivity passes the single INSTANCE to LazyKt.lazy,
 * which calls invoke once to create a fresh SplashItem.
 */
package com.selvavio.zxs.module.splash;

import com.selvavio.zxs.module.splash.viewmodel.SplashItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SplashViewModelFactory extends Lambda<SplashItem> implements Function0<SplashItem> {
    public static final SplashViewModelFactory INSTANCE = new SplashViewModelFactory();

    SplashViewModelFactory() {
        super(0);
    }

    @Override
    public final SplashItem invoke() {
        return new SplashItem();
    }
}
