/*
 * Runs the launch screen. If the user has already accepted the agreement, it requests storage,
 * camera and phone-state permissions and then fetches a splash banner; otherwise it opens
 * ToastActivity and closes. Both the banner result and a fetch error pass the elapsed fetch time
 * to navigateAfter, which keeps the screen up for at least three seconds before opening the home,
 * guide or login screen. The shared handler holds that pending navigation, and the skip button and
 * the banner click both clear it before leaving.
 */
package com.selvavio.zxs.module.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import app.network.api.ApiRepository;
import app.network.api.AppSession;
import app.permission.rx.PermissionRequester;

import com.selvavio.chaozhi.api.bean.BannerBean;
import com.selvavio.zxs.R;
import com.selvavio.zxs.binding.SplashBaseBinding;
import com.selvavio.zxs.module.home.MainActivity;
import com.selvavio.zxs.module.login.LoginActivity;
import com.selvavio.zxs.module.splash.viewmodel.SplashItem;
import com.selvavio.zxs.module.web.WebActivity;
import com.draroro.fragment.BaseBindingActivity;
import com.draroro.frame.util.StatusBarUtil;
import com.draroro.api.ResultWrapper;
import com.draroro.api.ApiException;

import io.reactivex.functions.Consumer;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class SplashActivity extends BaseBindingActivity<SplashBaseBinding> {

    /**
     * Static holder for the start helper; its constructor is private, so this field is the only
     * instance.
     */
    public static final SplashActivity.Companion Companion = new SplashActivity.Companion();
    /**
     * Minimum time in milliseconds that the splash stays up, counted from the moment the banner
     * request starts.
     */
    private final long minimumDelayMillis = 3000L;
    /**
     * Null until loadBanner runs; while it is null, the delayed branch of navigateAfter posts
     * nothing.
     */
    private Handler handler;// 延时
    /**
     * The last banner fetched; it stays null until a successful response, and until then the
     * banner click does nothing.
     */
    private BannerBean banner;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData() {
        // 判断用户是否同意
        if (AppSession.Companion.getInstance().isToastShown()) {
            // 用户已经同意了隐私政策 申请权限
            requestPermissions();
        } else {
            // With the agreement not yet accepted, this opens the agreement screen and closes the
            // splash; the agree button there starts this activity again.
            ToastActivity.Companion.start(this);
            finish();
        }
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initWindow() {
        StatusBarUtil.setTransparentStatusBar(getWindow());
        super.initWindow();
    }

    @Override
    public void initView() {
        // Passes the full minimum delay, so navigateAfter takes its immediate branch and moves on
        // at once.
        getViewModel().setSkipClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                navigateAfter(minimumDelayMillis);
            }
        });
        getViewModel().setBannerClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                if (!(isFinishing() || isDestroyed())) {
                    // Only a banner whose flag is exactly "url" and whose param is non-empty opens
                    // a page; for any other banner the tap is ignored and the timer keeps running.
                    if ("url".equals(banner != null ? banner.getFlag() : null) && !TextUtils.isEmpty(banner != null ? banner.getParam() : null)) {
                        Handler handler = SplashActivity.this.handler;
                        if (handler != null) {
                            // Drops the pending timed navigation so it cannot also fire once the
                            // web page is open.
                            handler.removeCallbacksAndMessages(null);
                        }

                        SplashActivity activity = SplashActivity.this;
                        String title;
                        // A missing banner or a null title becomes an empty title string.
                        if (banner == null || (title = banner.getTitle()) == null) {
                            title = "";
                        }
                        String param = banner != null ? banner.getParam() : null;
                        WebActivity.Companion.start(activity, title, param, true);
                        finish();
                    }
                }

            }
        });
        // The view model is attached only when a binding exists.
        SplashBaseBinding binding = getBinding();
        if (binding != null) {
            binding.setItem(getViewModel());
        }
    }

    private SplashItem getViewModel() {
        return (SplashItem) viewModelDelegate.getValue();
    }

    /**
     * SplashViewModelFactory builds the view model on the first getViewModel call, and the same
     * instance is reused after that.
     */
    private final Lazy viewModelDelegate = LazyKt.lazy(SplashViewModelFactory.INSTANCE);

    /**
     * 加载Banner数据
     */
    private final void loadBanner() {
        // 初始化Handler以备后用
        handler = new Handler();
        // Start point for the elapsed time passed to navigateAfter, e.g. a response after 1200 ms
        // leaves 1800 ms of waiting.
        long startTime = System.currentTimeMillis();
        ResultWrapper<BannerBean> request = ApiRepository.instance.getInstance().getSplashBanner();
        request.onSuccess(new Consumer<BannerBean>() {
            public final void accept(BannerBean it) {
                // 获取Banner数据兵在导航之前显示
                banner = it;
                // Sets the banner image url and marks the banner loaded so the view shows it.
                getViewModel().getImageUrl().set(it.getImg());
                getViewModel().getBannerLoaded().set(true);
                navigateAfter(System.currentTimeMillis() - startTime);
            }
        });
        request.onError(new Consumer<ApiException>() {
            public final void accept(ApiException it) {
                // A failed fetch navigates by the same elapsed-time rule, only without a banner.
                navigateAfter(System.currentTimeMillis() - startTime);
            }
        });
        // execute runs only after both callbacks are attached, and its disposable is handed to
        // addDisposable.
        addDisposable(request.execute());
    }

    /**
     * 判断页面的显示时间，跳转到不同的页面
     */
    private final void navigateAfter(long timeSpent) {
        // 取消之前的延时
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // When the minimum time has already passed this branch moves on at once: home when logged
        // in, else login.
        if (timeSpent >= minimumDelayMillis) {
            // 调用页面过了最小显示时间，直接跳转
            if (AppSession.Companion.getInstance().isLoggedIn()) {
                // Unlike the delayed branch, this path never checks isFirst, so a skip tap leads
                // to login even on a first launch.
                MainActivity.launcher.start(this);
            } else {
                LoginActivity.launcher.start(this);
            }
            finish();
        } else {
            // 剩余的时间以内跳转
            if (handler != null) {
                // Waits out the remainder of the minimum, e.g. a timeSpent of 1200 posts the
                // runnable after 1800 ms.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // 页面未销毁，才跳转
                        if (!(isFinishing() || isDestroyed())) {
                            if (AppSession.Companion.getInstance().isLoggedIn()) {
                                MainActivity.launcher.start(SplashActivity.this);
                            } else if (AppSession.Companion.getInstance().isFirst()) {
                                // the guide shows until its start button is tapped, then login
                                startActivity(new Intent(SplashActivity.this, GuildActivity.class));
                            } else {
                                LoginActivity.launcher.start(SplashActivity.this);
                            }
                            finish();
                        }
                    }
                }, minimumDelayMillis - timeSpent);
            }
        }
    }

    /**
     * 申请权限
     * <p>
     * 申请结束后加载Banner页面
     */
    private final void requestPermissions() {
        // The granted value is not used; loadBanner runs whether or not the permissions were
        // given.
        new PermissionRequester(this).request("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.READ_PHONE_STATE").subscribe(new Consumer<Boolean>() {
            public final void accept(Boolean granted) {
                loadBanner();
            }
        });
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * A null activity is ignored.
         */
        public final void start(Activity activity) {
            if (activity != null) {
                activity.startActivity(new Intent(activity, SplashActivity.class));
            }
        }
    }

}
