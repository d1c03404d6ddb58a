/*
 * Shows the register screen using the activity_register layout with a transparent status bar. No
 * view setup or data loading happens. LoginActivity opens it through the static launcher.
 */
package com.selvavio.zxs.module.login;

import android.app.Activity;
import android.content.Intent;

import com.selvavio.zxs.R;
import com.selvavio.zxs.binding.SimpleBaseBinding;
import com.draroro.fragment.BaseBindingActivity;
import com.draroro.frame.util.StatusBarUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 注册页（占位）
 */
public final class RegisterActivity extends BaseBindingActivity<SimpleBaseBinding> {

    /**
     * The launcher is created with a null marker. Its start method does nothing when the activity
     * is null.
     */
    public static final RegisterActivityLauncher launcher = new RegisterActivityLauncher(null);

    @Override
    public int getLayoutId() { return R.layout.activity_register; }

    @Override
    public void initView() {}

    @Override
    public void initWindow() {
        StatusBarUtil.setTransparentStatusBar(getWindow());
        super.initWindow();
    }

    @Override
    public void initData() {}

    public static final class RegisterActivityLauncher {
        private RegisterActivityLauncher() {}

        public RegisterActivityLauncher(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Activity activity) {
            if (activity != null) {
                activity.startActivity(new Intent(activity, RegisterActivity.class));
            }
        }
    }
}
