/*
 * Holds splash state as observable fields that bound views follow, plus two click listeners that
 * the screen sets and the layout reads. The observable fields are final and only their contents
 * change, so bindings keep observing the same objects.
 */
package com.selvavio.zxs.module.splash.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import com.draroro.fragment.BaseViewModel;

/**
 * Splash screen model: the banner image url, whether the banner is loaded, and the skip and
 * banner click listeners.
 */
public final class SplashItem extends BaseViewModel {
    /**
     * Starts as an empty string rather than null, so readers get an empty url before any banner is
     * set.
     */
    private final ObservableField<String> imageUrl = new ObservableField<>("");
    private final ObservableBoolean bannerLoaded = new ObservableBoolean(false);
    private View.OnClickListener skipClickListener;
    private View.OnClickListener bannerClickListener;

    public ObservableField<String> getImageUrl() {
        return imageUrl;
    }

    public ObservableBoolean getBannerLoaded() {
        return bannerLoaded;
    }

    public View.OnClickListener getSkipClickListener() {
        return skipClickListener;
    }

    public void setSkipClickListener(View.OnClickListener listener) {
        skipClickListener = listener;
    }

    public View.OnClickListener getBannerClickListener() {
        return bannerClickListener;
    }

    public void setBannerClickListener(View.OnClickListener listener) {
        bannerClickListener = listener;
    }
}
