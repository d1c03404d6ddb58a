package com.draroro.fragment

import android.app.Application
import java.io.File

/**
 * Application base: reports uncaught exceptions to [onCrash] before the previous handler runs,
 * hands the log folder to [onLogDirReady], then calls [onInit].
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, ex ->
            onCrash(thread, ex)
            previous?.uncaughtException(thread, ex)
        }
        val logDir = File(getExternalFilesDir(null) ?: filesDir, "log")
        onLogDirReady(if (logDir.isDirectory || logDir.mkdirs()) logDir else null)
        onInit()
    }

    open fun onInit() {}

    open fun onCrash(thread: Thread?, ex: Throwable?) {}

    open fun onLogDirReady(logDir: File?) {}
}
