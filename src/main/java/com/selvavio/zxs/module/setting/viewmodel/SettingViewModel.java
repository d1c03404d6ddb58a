/*
 * Holds the state a settings screen binds to: one click handler per entry, set by the hosting
 * screen through the setters and read back through the getters, plus observable login, Wi-Fi and
 * title values that notify bound views when they change. The Wi-Fi entry works differently:
 * onWifiClick wraps the given listener so that wifiOn flips first, and the wrapped listener then
 * reads the already-toggled value.
 */
package com.selvavio.zxs.module.setting.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import com.draroro.fragment.BaseViewModel;

public final class SettingViewModel extends BaseViewModel {

    /**
     * Each listener field stays null until its setter is called, and its getter returns null until
     * then.
     */
    private View.OnClickListener aboutClickListener;
    private View.OnClickListener logoutClickListener;
    private View.OnClickListener modifyPasswordClickListener;
    private View.OnClickListener privacyClickListener;
    private View.OnClickListener serviceClickListener;
    private View.OnClickListener wifiClickListener;
    /**
     * Starts false; a bound view reading it before any update sees the logged-out state.
     */
    private ObservableBoolean loggedIn = new ObservableBoolean(false);
    /**
     * Starts false and is flipped inside the wrapped Wi-Fi click; getWifiOn hands out this same
     * instance, so other code can also set it.
     */
    private ObservableBoolean wifiOn = new ObservableBoolean(false);
    /**
     * Starts as an empty string rather than null, so a bound text view shows nothing instead of
     * reading null.
     */
    private ObservableField<String> title = new ObservableField<>("");


    public final View.OnClickListener getAboutClickListener() {
        return aboutClickListener;
    }

    public final ObservableBoolean getLoggedIn() {
        return loggedIn;
    }

    public final View.OnClickListener getLogoutClickListener() {
        return logoutClickListener;
    }

    public final View.OnClickListener getModifyPasswordClickListener() {
        return modifyPasswordClickListener;
    }

    public final View.OnClickListener getPrivacyClickListener() {
        return privacyClickListener;
    }

    public final View.OnClickListener getServiceClickListener() {
        return serviceClickListener;
    }

    public final ObservableField<String> getTitle() {
        return title;
    }

    public final ObservableBoolean getWifiOn() {
        return wifiOn;
    }

    public final void setAboutClickListener(View.OnClickListener listener) {
        this.aboutClickListener = listener;
    }

    public final void setLogoutClickListener(View.OnClickListener listener) {
        this.logoutClickListener = listener;
    }

    public final void setModifyPasswordClickListener(View.OnClickListener listener) {
        this.modifyPasswordClickListener = listener;
    }

    public final void setPrivacyClickListener(View.OnClickListener listener) {
        this.privacyClickListener = listener;
    }

    public final void setServiceClickListener(View.OnClickListener listener) {
        this.serviceClickListener = listener;
    }

    /**
     * The Wi-Fi entry: a click flips wifiOn, then hands on to the listener, which stores
     * the new state.
     */
    public final void onWifiClick(final View.OnClickListener listener) {
        // Each call replaces the stored wrapper, so only the listener from the latest call is run.
        this.wifiClickListener = v -> {
            // Toggling before the call means the listener sees the new value, e.g. false becomes
            // true before listener.onClick runs.
            wifiOn.set(!wifiOn.get());
            listener.onClick(v);
        };
    }

    /**
     * Returns null until onWifiClick has been called at least once.
     */
    public final View.OnClickListener getWifiClickListener() {
        return wifiClickListener;
    }

    // Accepts a listener but does not keep it
    public final void setIgnoredClickListener(View.OnClickListener listener) {
    }

}
