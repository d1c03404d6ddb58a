package com.bumptech.glide;

import android.content.Context;

import com.selvavio.zxs.app.App;

import java.util.Collections;
import java.util.Set;

/**
 * Registers App.MyAppGlideModule with Glide, which looks this class up by name; Glide's
 * annotation processor would write it, and the build runs none.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final App.MyAppGlideModule appGlideModule = new App.MyAppGlideModule();

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }
}
