package com.selvavio.zxs.module.home.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;

import com.draroro.fragment.BaseViewModel;

/**
 * 首页 ViewModel
 */
public final class HomeViewModel extends BaseViewModel {

    /**
     * Every observable starts at zero, false or an empty string, so bound views show an empty,
     * logged-out state until a caller sets values.
     */
    private final ObservableInt badgeCount = new ObservableInt(0);
    private final ObservableBoolean loggedIn = new ObservableBoolean(false);
    private final ObservableBoolean updateAvailable = new ObservableBoolean(false);
    private final ObservableBoolean vipVisible = new ObservableBoolean(false);
    private final ObservableBoolean shareVisible = new ObservableBoolean(false);

    /**
     * The string fields are not final, but no setter replaces them here, so views bound to these
     * instances stay bound for the model's lifetime.
     */
    private ObservableField<String> nickname = new ObservableField<>("");
    private ObservableField<String> phone = new ObservableField<>("");
    private ObservableField<String> classInfo = new ObservableField<>("");
    private ObservableField<String> studyTime = new ObservableField<>("");
    private ObservableField<String> studyDays = new ObservableField<>("");
    private ObservableField<String> score = new ObservableField<>("");
    private ObservableField<String> level = new ObservableField<>("");
    private ObservableField<String> versionText = new ObservableField<>("");

    /**
     * Listeners stay null until their setter is called. A view bound to a null listener gets no
     * click handling.
     */
    private View.OnClickListener messageClickListener;
    private View.OnClickListener vipClickListener;
    private View.OnClickListener avatarClickListener;
    private View.OnClickListener logoutClickListener;
    private View.OnClickListener settingClickListener;

    public HomeViewModel() {}

    public final ObservableInt getBadgeCount() { return badgeCount; }

    public final ObservableBoolean getLoggedIn() { return loggedIn; }

    public final ObservableBoolean getUpdateAvailable() { return updateAvailable; }

    public final ObservableBoolean getVipVisible() { return vipVisible; }

    public final ObservableBoolean getShareVisible() { return shareVisible; }

    public final ObservableField<String> getNickname() { return nickname; }
    public final ObservableField<String> getPhone() { return phone; }
    public final ObservableField<String> getClassInfo() { return classInfo; }
    public final ObservableField<String> getStudyTime() { return studyTime; }
    public final ObservableField<String> getStudyDays() { return studyDays; }
    public final ObservableField<String> getScore() { return score; }
    public final ObservableField<String> getLevel() { return level; }
    public final ObservableField<String> getVersionText() { return versionText; }

    public final void setMessageClickListener(View.OnClickListener listener) {
        this.messageClickListener = listener;
    }
    public final View.OnClickListener getMessageClickListener() {
        return messageClickListener;
    }
    public final void setVipClickListener(View.OnClickListener listener) {
        this.vipClickListener = listener;
    }
    public final View.OnClickListener getVipClickListener() {
        return vipClickListener;
    }
    public final void setAvatarClickListener(View.OnClickListener listener) {
        this.avatarClickListener = listener;
    }
    public final View.OnClickListener getAvatarClickListener() {
        return avatarClickListener;
    }
    public final void setLogoutClickListener(View.OnClickListener listener) {
        this.logoutClickListener = listener;
    }
    public final View.OnClickListener getLogoutClickListener() {
        return logoutClickListener;
    }
    public final void setSettingClickListener(View.OnClickListener listener) {
        this.settingClickListener = listener;
    }
    public final View.OnClickListener getSettingClickListener() {
        return settingClickListener;
    }
}
