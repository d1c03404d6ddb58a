/*
 * Holds the login form state that the layout binds to: phone, password, their hints, a title, a
 * password-visibility flag and five stored click listeners. LoginActivity sets the phone field,
 * installs the register, forgot-password and login listeners, and reads phone and password when
 * the login button is clicked. Each getter returns the live object or reference it holds.
 */
package com.selvavio.zxs.module.login.xmlmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import com.draroro.fragment.BaseViewModel;

/**
 * 登录页面 ViewModel
 */
public final class LoginXmlModel extends BaseViewModel {

    /**
     * Phone and password start as empty strings, so an untouched form fails the empty checks in
     * LoginActivity.login and no request is sent.
     */
    private ObservableField<String> phone = new ObservableField<>("");
    private ObservableField<String> password = new ObservableField<>("");
    private ObservableField<String> phoneHint = new ObservableField<>("");
    private ObservableField<String> passwordHint = new ObservableField<>("");
    /**
     * This is the only flag on the model, and it starts true while every text field starts empty.
     */
    private ObservableBoolean passwordVisible = new ObservableBoolean(true);
    private ObservableField<String> title = new ObservableField<>("");

    /**
     * Every listener stays null until its own setter is called, and the getter returns that null
     * to the binding.
     */
    private View.OnClickListener passwordVisibilityClickListener;
    private View.OnClickListener registerClickListener;
    private View.OnClickListener forgotPasswordClickListener;
    private View.OnClickListener loginClickListener;
    private View.OnClickListener agreementClickListener;

    public LoginXmlModel() {}

    public final ObservableField<String> getPhoneHint() { return phoneHint; }

    public final ObservableField<String> getPasswordHint() { return passwordHint; }

    public final ObservableBoolean getPasswordVisible() { return passwordVisible; }

    public final View.OnClickListener getPasswordVisibilityClickListener() { return passwordVisibilityClickListener; }

    public final View.OnClickListener getRegisterClickListener() { return registerClickListener; }

    public final View.OnClickListener getForgotPasswordClickListener() { return forgotPasswordClickListener; }

    public final View.OnClickListener getLoginClickListener() { return loginClickListener; }

    public final View.OnClickListener getAgreementClickListener() { return agreementClickListener; }

    public final ObservableField<String> getPhone() { return phone; }
    public final ObservableField<String> getPassword() { return password; }

    public final ObservableField<String> getTitle() { return title; }

    public final void setPasswordVisibilityClickListener(View.OnClickListener listener) {
        passwordVisibilityClickListener = listener;
    }

    public final void setRegisterClickListener(View.OnClickListener listener) {
        registerClickListener = listener;
    }

    public final void setForgotPasswordClickListener(View.OnClickListener listener) {
        forgotPasswordClickListener = listener;
    }

    public final void setLoginClickListener(View.OnClickListener listener) {
        loginClickListener = listener;
    }

    public final void setTermsClickListener(View.OnClickListener listener) {
        // 不保存该监听
    }

    public final void setAgreementClickListener(View.OnClickListener listener) {
        agreementClickListener = listener;
    }
}
