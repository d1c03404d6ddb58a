/*
 * Runs the login screen. A lazily created LoginXmlModel carries the form state, initData wires its
 * click listeners and fills in the stored phone, and then the model is attached to the layout
 * binding. A login click reads the phone and password, checks them, shows a loading dialog and
 * calls the repository. On success it sets the push alias, opens MainActivity and finishes; on
 * failure it shows the error message. Static forwarders let the anonymous listeners reach the
 * private methods.
 */
package com.selvavio.zxs.module.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.selvavio.chaozhi.api.bean.ConfigBean;
import com.selvavio.zxs.R;
import com.selvavio.zxs.binding.LoginBaseBinding;
import com.selvavio.zxs.module.home.MainActivity;
import com.selvavio.zxs.module.login.xmlmodel.LoginXmlModel;
import com.selvavio.zxs.module.web.WebActivity;
import com.draroro.fragment.BaseBindingActivity;
import com.draroro.frame.util.StatusBarUtil;
import com.draroro.frame.widget.LoadingDialog;
import com.draroro.api.ApiException;
import com.draroro.api.ResultWrapper;
import com.draroro.util.UtilsKt;
import app.network.api.ApiRepository;
import app.network.api.AppSession;
import io.reactivex.functions.Consumer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 登录页
 */
public final class LoginActivity extends BaseBindingActivity<LoginBaseBinding> {

    /**
     * The launcher is built through the marker constructor with null. It is the way other screens
     * open this activity.
     */
    public static final LoginActivityLauncher launcher = new LoginActivityLauncher(null);

    /**
     * The first call to getXmlModel runs LoginXmlModelFactory to build the model. Later calls
     * return that same instance, so the listeners set in initData and the binding share one model.
     */
    private final Lazy xmlModelDelegate = LazyKt.lazy(LoginXmlModelFactory.INSTANCE);

    /**
     * This and the next three static methods only forward to private members of the given
     * activity. The anonymous listeners in initData call these instead of the private methods
     * directly.
     */
    public static final void openForgotPasswordFrom(LoginActivity activity) {
        activity.openForgotPassword();
    }

    public static final void loginFrom(LoginActivity activity, String phone, String password) {
        activity.login(phone, password);
    }

    public static final void openRegisterFrom(LoginActivity activity) {
        activity.openRegister();
    }

    public static final LoginXmlModel getXmlModelFrom(LoginActivity activity) {
        return activity.getXmlModel();
    }

    @Override
    public int getLayoutId() { return R.layout.activity_login; }

    @Override
    public void initView() {}

    @Override
    public void initWindow() {
        StatusBarUtil.setTransparentStatusBar(getWindow());
        super.initWindow();
    }

    @Override
    public void initData() {
        // 条款点击
        getXmlModel().setTermsClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                // If either the config or its agreement is null, the third argument to WebActivity
                // is null. The title passed is always a single space.
                ConfigBean config = AppSession.Companion.getInstance().getConfig();
                ConfigBean.AgreementBean agreement;
                String teacherAbout;
                if (config != null && (agreement = config.getAgreement()) != null) {
                    teacherAbout = agreement.getTeacher_about();
                } else {
                    teacherAbout = null;
                }
                WebActivity.Companion.start(LoginActivity.this, " ", teacherAbout, false);
            }
        });

        // 登录点击
        getXmlModel().setLoginClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                // Phone and password are read from the model when the click happens, not when the
                // listener is created. Edits the user makes to the form after initData are
                // therefore included.
                loginFrom(
                    LoginActivity.this,
                    getXmlModelFrom(LoginActivity.this).getPhone().get(),
                    getXmlModelFrom(LoginActivity.this).getPassword().get()
                );
            }
        });

        // Index 0 of the stored login credentials fills the phone field. This runs before the
        // binding is set at the end of initData, so the layout shows the value as soon as it
        // binds.
        getXmlModel().getPhone().set(AppSession.Companion.getInstance().getLoginCredentials()[0]);

        // 忘记密码点击
        getXmlModel().setForgotPasswordClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                openForgotPasswordFrom(LoginActivity.this);
            }
        });

        // 注册点击
        getXmlModel().setRegisterClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                openRegisterFrom(LoginActivity.this);
            }
        });

        // The model is attached only after every listener and the phone value are in place. If
        // there is no binding, nothing is attached.
        LoginBaseBinding binding = getBinding();
        if (binding != null) {
            binding.setLoginModel(getXmlModel());
        }
    }

    /**
     * Validation stops at the first empty field and sends no request. For a phone of "abc" and a
     * password of "", the phone check passes, the password toast appears, and the method returns
     * before any dialog is shown. A null value counts as empty.
     */
    private final void login(final String phone, String password) {
        if (TextUtils.isEmpty(phone)) {
            UtilsKt.showToast(this, getString(R.string.please_intput_phone));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            UtilsKt.showToast(this, getString(R.string.please_intput_password));
            return;
        }

        // The keyboard is hidden only when some view has focus; otherwise there is nothing to
        // dismiss.
        View focusView = getCurrentFocus();
        if (focusView != null) {
            UtilsKt.hideKeyboard(focusView);
        }

        // The dialog is shown before the request starts, and both the success and the error
        // callback hide it.
        showDialog(LoadingDialog.class);

        ApiRepository repository = ApiRepository.instance.getInstance();
        ResultWrapper<Object> requestCall = repository.login(phone, password);
        requestCall.onSuccess(new Consumer<Object>() {
            @Override
            public final void accept(Object it) {
                hideDialog();
                // The push alias is the phone string that was entered, with sequence 0. finish()
                // then takes login out of the back stack behind MainActivity.
                JPushInterface.setAlias(LoginActivity.this, 0, phone);
                MainActivity.launcher.start(LoginActivity.this);
                finish();
            }
        });
        requestCall.onError(new Consumer<ApiException>() {
            @Override
            public final void accept(ApiException it) {
                hideDialog();
                // The toast shows the ApiException message exactly as received.
                UtilsKt.showToast(LoginActivity.this, it.getMessage());
            }
        });
        // The request's disposable is handed to the base activity through addDisposable.
        addDisposable(requestCall.getDisposable());
    }

    private final void openForgotPassword() {
        // A null second argument is passed here. SettingActivity calls the same launcher with a
        // title string.
        ForgotPasswordActivity.Launcher.start(this, null);
    }

    private final void openRegister() {
        RegisterActivity.launcher.start(this);
    }

    private final LoginXmlModel getXmlModel() {
        return (LoginXmlModel) xmlModelDelegate.getValue();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 with OK leads on to the home screen.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            // This takes the same exit as a successful login: open the main screen, then finish.
            MainActivity.launcher.start(this);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static final class LoginActivityLauncher {
        private LoginActivityLauncher() {}

        public LoginActivityLauncher(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Activity activity) {
            // A null activity is ignored, so no intent is started.
            if (activity != null) {
                activity.startActivity(new Intent(activity, LoginActivity.class));
            }
        }
    }
}
