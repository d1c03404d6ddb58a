package com.selvavio.zxs.module.setting.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import com.draroro.fragment.BaseViewModel;

/**
 * Holds click listeners and observable state for a settings screen; each listener stays null until
 * its setter is called, so bound views get no click handler before that.
 */
public final class SettingViewModel extends BaseViewModel {

    private View.OnClickListener backClickListener;
    private View.OnClickListener retryClickListener;
    private View.OnClickListener agreeClickListener;
    private View.OnClickListener bannerClickListener;
    private View.OnClickListener skipClickListener;
    private View.OnClickListener resetClickListener;
    /**
     * Starts false; a bound view reading it before any update sees the not-loading state.
     */
    private ObservableBoolean loading = new ObservableBoolean(false);
    private ObservableBoolean showProgress = new ObservableBoolean(false);
    /**
     * Starts as an empty string rather than null, so a binding reading it never receives null
     * before a value is set.
     */
    private ObservableField<String> title = new ObservableField<>("");


    public final View.OnClickListener getBackClickListener() {
        return backClickListener;
    }

    public final ObservableBoolean getLoading() {
        return loading;
    }

    public final View.OnClickListener getRetryClickListener() {
        return retryClickListener;
    }

    public final View.OnClickListener getAgreeClickListener() {
        return agreeClickListener;
    }

    public final View.OnClickListener getBannerClickListener() {
        return bannerClickListener;
    }

    public final View.OnClickListener getSkipClickListener() {
        return skipClickListener;
    }

    public final ObservableField<String> getTitle() {
        return title;
    }

    public final ObservableBoolean getShowProgress() {
        return showProgress;
    }

    /**
     * Passing null clears the listener; the getter then returns null.
     */
    public final void setBackClickListener(View.OnClickListener listener) {
        this.backClickListener = listener;
    }

    public final void setRetryClickListener(View.OnClickListener listener) {
        this.retryClickListener = listener;
    }

    public final void setAgreeClickListener(View.OnClickListener listener) {
        this.agreeClickListener = listener;
    }

    public final void setBannerClickListener(View.OnClickListener listener) {
        this.bannerClickListener = listener;
    }

    public final void setSkipClickListener(View.OnClickListener listener) {
        this.skipClickListener = listener;
    }

    /**
     * The Wi-Fi entry: a click flips showProgress, then hands on to the listener, which stores
     * the new state.
     */
    public final void onReset(final View.OnClickListener listener) {
        this.resetClickListener = v -> {
            showProgress.set(!showProgress.get());
            listener.onClick(v);
        };
    }

    public final View.OnClickListener getResetClickListener() {
        return resetClickListener;
    }

    // Accepts a listener but does not keep it
    public final void setIgnoredClickListener(View.OnClickListener listener) {
    }

}
