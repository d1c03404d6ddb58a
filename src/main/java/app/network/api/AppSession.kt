/*
 * Holds process-wide session state behind one shared instance: the application, the server
 * addresses, the login token, the server config and the activity in front. Most values are kept in
 * the default shared preferences. init must run before any member that uses preferences, because
 * each one reads through the stored application. App calls init early in onCreate. Its activity
 * callbacks keep the current activity and config up to date. redirectAfterLogout then clears the
 * token and uses that activity to open either the login screen or the main screen, depending on
 * the logout-pending flag.
 */
package app.network.api

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.preference.PreferenceManager
import android.support.v4.content.ContextCompat
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.selvavio.chaozhi.api.bean.ConfigBean
import com.selvavio.chaozhi.api.bean.TeacherInfo
import com.draroro.util.GsonUtils
import com.draroro.util.getVersionName
import java.util.UUID

/**
 * The private constructor makes the companion's instance the only AppSession.
 */
class AppSession private constructor() {

    private var application: Application? = null

    private var currentActivity: Activity? = null

    private var logoutPending: Boolean = false
    var config: ConfigBean? = null
        private set
    var baseUrl: String = ""
        private set
    var h5Url: String = ""
        private set
    /**
     * Read lazily: whenever the cached value is null or empty, it is reloaded from the "token"
     * preference, so a token saved by an earlier process is found after a restart.
     */
    var token: String? = ""
        get() {
            if (TextUtils.isEmpty(field)) {
                field = PreferenceManager.getDefaultSharedPreferences(application).getString("token", null)
            }
            return field
        }
        private set
    private var lastRedirectTime: Long = 0

    /**
     * Falls back to "0" both when the key is missing and when the stored string is null.
     */
    val wifiFlag: String
        get() = PreferenceManager.getDefaultSharedPreferences(application).getString("wifi", "0") ?: "0"

    val isLoggedIn: Boolean
        get() = !TextUtils.isEmpty(this.token)

    fun getApiBaseUrl(): String {
        val baseUrl = instance.baseUrl
        // The host is chosen by the prefix of the base URL given to init. "t-" selects the test
        // host and "uat-" the UAT host. Anything else, including the empty default before init,
        // selects the production host.
        return if (baseUrl.startsWith("t-")) {
            "https://test-aci-api.learning.example/"
        } else if (baseUrl.startsWith("uat-")) {
            "https://uat-aci-api.learning.example/"
        } else {
            "https://aci-api.learning.example/"
        }
    }

    val deviceId: String
        get() {
            var deviceId = ""
            // With READ_PHONE_STATE granted, the telephony device id is returned, or an empty
            // string if that id is null.
            if (ContextCompat.checkSelfPermission(application!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                deviceId = (application!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).deviceId ?: ""
            } else {
                // Otherwise a new dash-free UUID is used as the default for the stored "deviceId".
                // Getting that same value back means nothing was stored yet, so it is saved. For
                // example, the first call stores its UUID. A second call makes another UUID but
                // gets the first one back from preferences.
                val uuid = UUID.randomUUID().toString().replace("-", "")
                val id = PreferenceManager.getDefaultSharedPreferences(application).getString("deviceId", uuid)
                if (id == uuid) {
                    PreferenceManager.getDefaultSharedPreferences(application).edit().putString("deviceId", id).apply()
                }
                deviceId = id ?: ""
            }
            return deviceId
        }

    val loginCredentials: Array<String?>
        get() = arrayOf(
            PreferenceManager.getDefaultSharedPreferences(application).getString("loginAccount", ""),
            PreferenceManager.getDefaultSharedPreferences(application).getString("loginPassword", "")
        )

    /**
     * Returns the version name from getVersionName, or an empty string when init has not run or
     * the lookup gives null.
     */
    val channel: String
        get() {
            var version: String? = ""
            val app = application
            if (app != null) {
                version = getVersionName(app)
            }
            return version ?: ""
        }

    val isToastShown: Boolean
        get() = PreferenceManager.getDefaultSharedPreferences(application).getBoolean("toastShow", false)

    fun init(application: Application, baseUrl: String, h5Url: String) {
        this.application = application
        this.baseUrl = baseUrl
        this.h5Url = h5Url
    }

    /** True until the guide has been left through its start button. */
    val isFirst: Boolean
        get() = PreferenceManager.getDefaultSharedPreferences(application).getBoolean("isFirst", true)

    fun markFirstLaunchDone() {
        PreferenceManager.getDefaultSharedPreferences(application).edit().putBoolean("isFirst", false).apply()
    }

    fun saveWifiFlag(flag: String) {
        PreferenceManager.getDefaultSharedPreferences(application).edit().putString("wifi", flag).apply()
    }

    fun saveLoginAccount(account: String, password: String) {
        PreferenceManager.getDefaultSharedPreferences(application).edit().putString("loginAccount", account).apply()
    }

    /**
     * Updates the cached field and the preference together, so the lazy getter and a later process
     * see the same token.
     */
    fun saveToken(token: String?) {
        this.token = token
        PreferenceManager.getDefaultSharedPreferences(application).edit().putString("token", token).apply()
    }

    /**
     * Removing the key is needed because the token getter reloads from preferences whenever the
     * field is empty. Leaving the key would bring the old token back.
     */
    fun clearToken() {
        token = null
        PreferenceManager.getDefaultSharedPreferences(application).edit().remove("token").apply()
    }

    fun setToastShown() {
        PreferenceManager.getDefaultSharedPreferences(application).edit().putBoolean("toastShow", true).apply()
    }

    fun setConfig(config: ConfigBean?) {
        this.config = config
    }

    fun saveTeacher(teacher: TeacherInfo) {
        PreferenceManager.getDefaultSharedPreferences(application).edit().putString("teacher", GsonUtils.toJson(teacher)).apply()
    }

    fun setCurrentActivity(activity: Activity?) {
        currentActivity = activity
    }

    fun setLogoutPending(pending: Boolean) {
        logoutPending = pending
    }

    fun redirectAfterLogout() {
        // Ignore repeated calls within one second
        val currentTime = System.currentTimeMillis()
        // Calls less than 1000 ms apart are dropped. With calls at 5000, 5600 and 6100 ms, the one
        // at 5600 is ignored and the one at 6100 proceeds, because it is 1100 ms after the last
        // accepted call.
        if (currentTime - lastRedirectTime < 1000) {
            return
        }
        lastRedirectTime = currentTime
        // The token is cleared even when no activity is known, because the return on a null
        // activity comes after this step.
        clearToken()
        try {
            val activity = currentActivity ?: return
            // With no logout pending, the login screen is opened by its class name. Otherwise the
            // main screen under the app's own package is opened with the "logout" extra set to
            // true.
            if (!logoutPending) {
                val intent = Intent()
                intent.setClassName(activity, "com.selvavio.chaozhi.module.login.LoginActivity")
                activity.startActivity(intent)
                return
            }
            val intent = Intent()
            intent.setClassName(activity, activity.packageName + ".module.home.MainActivity")
            intent.putExtra("logout", true)
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * The singleton holds an Application and an Activity, hence the lint suppression.
         * currentActivity is replaced each time an activity starts.
         */
        @SuppressLint("StaticFieldLeak")
        val instance: AppSession = AppSession()
    }
}
