/*
 * Sets the app up once per process start. It stores itself as the static instance and turns off
 * JPush debug mode. Only in the main process does it initialise the session, logging, crash
 * reporting, the X5 web core, FileDownloader, the modules and the activity callbacks. The main
 * process is found by matching the running process's name to the package name, so other processes
 * skip this setup. The callbacks keep AppSession's current activity in step and fetch the server
 * config lazily. attachBaseContext installs MultiDex and may stop the finalizer watchdog before
 * onCreate runs.
 */
package com.selvavio.zxs.app

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.support.multidex.MultiDex
import app.init.AppInitializer
import app.network.api.ApiRepository
import app.network.api.AppSession
import cn.jpush.android.api.JPushInterface
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule
import com.selvavio.zxs.R
import com.draroro.fragment.BaseApplication
import com.draroro.fragment.BaseBindingActivity
import com.liulishuo.filedownloader.FileDownloader
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.smtt.sdk.QbSdk
import java.io.File
import kotlin.properties.Delegates

class App : BaseApplication() {

    var currentActivity: Activity? = null

    /**
     * Scans the running processes for the one whose pid matches this process. If none matches, the
     * empty result makes onCreate skip the main-process setup.
     */
    private val currentProcessName: String
        get() {
            val pid = Process.myPid()
            var processName = ""
            val manager = applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (process in manager.runningAppProcesses) {
                if (process.pid == pid) {
                    processName = process.processName
                }
            }
            return processName
        }

    override fun onInit() {
    }

    override fun onCrash(thread: Thread?, ex: Throwable?) {
    }

    override fun onLogDirReady(logDir: File?) {
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first so that anything later in onCreate can read App.instance.
        App.instance = this
        disableJPushDebug()
        if (packageName == currentProcessName) {
            // The session is initialised first because the activity callbacks registered at the
            // end read AppSession.
            initAppSession()
            initLogger()
            initCrashReporting()
            initX5()
            FileDownloader.setup(this)
            initModules()
            registerActivityCallbacks()
        }
    }

    private fun registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            override fun onActivityStarted(activity: Activity) {
                this@App.currentActivity = activity
                AppSession.instance.setCurrentActivity(activity)
                // Config is requested only while it is still null, and only from binding
                // activities, which hold the disposable. An error is ignored and leaves config
                // null, so each later start of such an activity requests it again.
                if (AppSession.instance.config == null && activity is BaseBindingActivity<*>) {
                    val request = ApiRepository.instance.getInstance().getConfig()
                    request.onSuccess { bean -> AppSession.instance.setConfig(bean) }
                    request.onError { s -> }
                    // The subscription is added to the starting activity's disposables.
                    activity.addDisposable(request.subscribe())
                }
            }

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /**
     * MultiDex is installed before onCreate, as the base context becomes available.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
        disableFinalizerWatchdog()
    }

    // Stops the finalizer watchdog daemon on OPPO devices
    fun disableFinalizerWatchdog() {
        try {
            // Uses reflection: it loads the watchdog daemon's class, gets the stop method declared
            // on its superclass, and calls it on the static INSTANCE. Any Throwable is printed and
            // startup continues.
            if (Build.MANUFACTURER.equals("OPPO", ignoreCase = true)) {
                val daemons = Class.forName("java.lang.Daemons\$FinalizerWatchdogDaemon")
                val method = daemons.superclass.getDeclaredMethod("stop")
                method.isAccessible = true
                val field = daemons.getDeclaredField("INSTANCE")
                field.isAccessible = true
                val instance = field.get(null)
                method.invoke(instance)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }

    private fun disableJPushDebug() {
        JPushInterface.setDebugMode(false)
    }

    private fun initCrashReporting() {
        // The false third argument is Bugly's debug flag.
        CrashReport.initCrashReport(applicationContext, getString(R.string.crashID), false)
    }

    private fun initX5() {
        val callback = object : QbSdk.PreInitCallback {
            override fun onCoreInitFinished() {}

            override fun onViewInitFinished(isX5: Boolean) {
                Logger.d("onViewInitFinished is $isX5")
            }
        }
        QbSdk.initX5Environment(applicationContext, callback)
    }

    private fun initAppSession() {
        // The server addresses can be pointed elsewhere (e.g. the stub server) with the system properties zxs.api.url and zxs.h5.url.
        AppSession.instance.init(this, System.getProperty("zxs.api.url", "https://zs-api.learning.example/"), System.getProperty("zxs.h5.url", "https://sir.learning.example/"))
        // With logout pending set, redirectAfterLogout opens the main screen with the logout extra
        // rather than the login screen.
        AppSession.instance.setLogoutPending(true)
    }

    private fun initModules() {
        val modules = ArrayList<Any>()
        modules.add(object {
        })
        AppInitializer.initialize(this, modules)
    }

    private fun initLogger() {
        Logger.addLogAdapter(object : AndroidLogAdapter() {
            // Returning false for every priority silences all Logger output, including the message
            // from the X5 callback.
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return false
            }
        })
    }

    /**
     * The annotated AppGlideModule lets Glide's annotation processor generate the app's Glide API.
     */
    @GlideModule
    class MyAppGlideModule : AppGlideModule()

    companion object {

        /**
         * Delegates.notNull throws IllegalStateException if instance is read before onCreate
         * assigns it.
         */
        private val instanceDelegate = Delegates.notNull<App>()

        var instance: App by instanceDelegate
    }
}
