/*
 * Runs the settings screen. initData loads the logged-in state, the Wi-Fi flag and a version title
 * from the session and app into a lazily built SettingViewModel. It then installs listeners that
 * save the Wi-Fi flag, open the about, service and privacy pages, open the password screen, or log
 * out. The model is attached to the binding last, so the layout binds to values and listeners that
 * are already set.
 */
package com.selvavio.zxs.module.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.selvavio.chaozhi.api.bean.ConfigBean;
import com.selvavio.zxs.R;
import com.selvavio.zxs.app.App;
import com.selvavio.zxs.binding.SettingTitleBinding;
import com.selvavio.zxs.module.home.MainActivity;
import com.selvavio.zxs.module.login.ForgotPasswordActivity;
import com.selvavio.zxs.module.setting.viewmodel.SettingViewModel;
import com.selvavio.zxs.module.web.WebActivity;
import com.draroro.fragment.BaseBindingActivity;
import com.draroro.frame.util.StatusBarUtil;
import com.draroro.util.UtilsKt;
import app.network.api.AppSession;
import com.orhanobut.logger.Logger;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 设置页
 */
public final class SettingActivity extends BaseBindingActivity<SettingTitleBinding> {

    /**
     * The launcher is built with a null marker, and its start method ignores a null activity.
     */
    public static final SettingActivityLauncher launcher = new SettingActivityLauncher(null);

    /**
     * The first getXmlModel call builds the model through SettingXmlModelFactory; every later call
     * returns the same instance.
     */
    private final Lazy xmlModelDelegate = LazyKt.lazy(SettingXmlModelFactory.INSTANCE);

    public static final SettingViewModel getXmlModelFrom(SettingActivity activity) {
        return activity.getXmlModel();
    }

    @Override
    public int getLayoutId() { return R.layout.activity_setting; }

    @Override
    public void initView() {}

    @Override
    public void initWindow() {
        StatusBarUtil.setTransparentStatusBar(getWindow());
        super.initWindow();
    }

    @Override
    public void initData() {
        // Logged-in state and the Wi-Fi flag are read once, when initData runs, and are not
        // refreshed afterwards.
        getXmlModel().getLoggedIn().set(AppSession.Companion.getInstance().isLoggedIn());
        // Only the exact string "1" turns Wi-Fi on. A stored "0", a null or any other value gives
        // false.
        getXmlModel().getWifiOn().set("1".equals(AppSession.Companion.getInstance().getWifiFlag()));
        // The title is "V" followed by the version name; for example, a version name of 1.2.0
        // gives "V1.2.0".
        getXmlModel().getTitle().set(
            "V" + UtilsKt.getVersionName(App.Companion.getInstance())
        );

        // WiFi 设置
        getXmlModel().onWifiClick(new View.OnClickListener() {
            public final void onClick(View v) {
                Logger.d("wifi:" + getXmlModelFrom(SettingActivity.this).getWifiOn().get(), new Object[0]);
                if (getXmlModelFrom(SettingActivity.this).getWifiOn().get()) {
                    AppSession.Companion.getInstance().saveWifiFlag("1");
                } else {
                    AppSession.Companion.getInstance().saveWifiFlag("0");
                }
            }
        });

        // 关于
        getXmlModel().setAboutClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                // The about, service and privacy listeners differ only in which agreement field
                // they pass. Each one falls back to null when the config or the agreement is
                // missing.
                ConfigBean config = AppSession.Companion.getInstance().getConfig();
                ConfigBean.AgreementBean agreement;
                String teacherAbout;
                if (config != null && (agreement = config.getAgreement()) != null) {
                    teacherAbout = agreement.getTeacher_about();
                } else {
                    teacherAbout = null;
                }
                WebActivity.Companion.start(SettingActivity.this, " ", teacherAbout, false);
            }
        });

        // 服务协议
        getXmlModel().setServiceClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                ConfigBean config = AppSession.Companion.getInstance().getConfig();
                ConfigBean.AgreementBean agreement;
                String teacherService;
                if (config != null && (agreement = config.getAgreement()) != null) {
                    teacherService = agreement.getTeacher_service();
                } else {
                    teacherService = null;
                }
                WebActivity.Companion.start(SettingActivity.this, " ", teacherService, false);
            }
        });

        // 隐私政策
        getXmlModel().setPrivacyClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                ConfigBean config = AppSession.Companion.getInstance().getConfig();
                ConfigBean.AgreementBean agreement;
                String teacherPrivacy;
                if (config != null && (agreement = config.getAgreement()) != null) {
                    teacherPrivacy = agreement.getTeacher_privacy();
                } else {
                    teacherPrivacy = null;
                }
                WebActivity.Companion.start(SettingActivity.this, " ", teacherPrivacy, false);
            }
        });

        // 修改密码
        getXmlModel().setModifyPasswordClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                // The setting_modify_password string is passed as the second argument, where
                // LoginActivity's forgot-password path passes null.
                ForgotPasswordActivity.Launcher.start(
                    SettingActivity.this,
                    getString(R.string.setting_modify_password)
                );
            }
        });

        // 退出登录
        getXmlModel().setLogoutClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                // The push alias is deleted and the token cleared before the main screen starts,
                // so MainActivity is opened only after the session has no token. finish() then
                // closes the settings screen.
                JPushInterface.deleteAlias(App.Companion.getInstance(), 0);
                AppSession.Companion.getInstance().clearToken();
                MainActivity.launcher.startAfterLogout(SettingActivity.this);
                finish();
            }
        });

        // The model is attached after all values and listeners are set. If there is no binding,
        // the model is not attached.
        SettingTitleBinding binding = getBinding();
        if (binding != null) {
            binding.setSettingModel(getXmlModel());
        }
    }

    private final SettingViewModel getXmlModel() {
        return (SettingViewModel) xmlModelDelegate.getValue();
    }

    public static final class SettingActivityLauncher {
        private SettingActivityLauncher() {}

        public SettingActivityLauncher(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Activity activity) {
            if (activity != null) {
                activity.startActivity(new Intent(activity, SettingActivity.class));
            }
        }
    }
}
