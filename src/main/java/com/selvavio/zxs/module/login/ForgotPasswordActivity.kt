/*
 * Resets a forgotten password with an SMS code, then signs in with the new password. sendSmsCode
 * asks the server for a code and starts a 60-second countdown that rewrites the hint on the shared
 * LoginXmlModel. submitReset checks the fields and sends the reset request. If the reset succeeds,
 * AutoLoginAfterReset logs in with the same phone and password. After that login succeeds or
 * fails, the activity closes, and every request is registered through addDisposable.
 */
package com.selvavio.zxs.module.login

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import app.network.api.ApiRepository
import cn.jpush.android.api.JPushInterface
import com.selvavio.zxs.R
import com.selvavio.zxs.binding.LoginTitleBinding
import com.selvavio.zxs.module.login.xmlmodel.LoginXmlModel
import com.draroro.fragment.BaseBindingActivity
import com.draroro.frame.util.StatusBarUtil
import com.draroro.frame.widget.LoadingDialog
import com.draroro.api.ApiException
import com.draroro.util.hideKeyboard
import com.draroro.util.showToast
import io.reactivex.functions.Consumer
import java.util.Locale

class ForgotPasswordActivity : BaseBindingActivity<LoginTitleBinding>() {
    private val xmlModel: LoginXmlModel by lazy { LoginXmlModel() }
    private var smsTimer: CountDownTimer? = null

    override fun getLayoutId() = R.layout.activity_forgot_password

    override fun initView() {
    }

    override fun initWindow() {
        StatusBarUtil.setTransparentStatusBar(window)
        super.initWindow()
    }

    override fun initData() {
        // Callers that pass no "title" extra get the default find-back-password title.
        val title = intent.getStringExtra("title") ?: getString(R.string.findback_password)
        xmlModel.title.set(title)
        xmlModel.phoneHint.set(getString(R.string.getSmsCode))
        // agreementClickListener starts the SMS request. passwordVisibilityClickListener submits
        // the reset and passes the passwordHint value as the code.
        xmlModel.agreementClickListener = View.OnClickListener {
            sendSmsCode(xmlModel.phone.get())
        }
        xmlModel.passwordVisibilityClickListener = View.OnClickListener {
            submitReset(xmlModel.phone.get(), xmlModel.passwordHint.get(), xmlModel.password.get())
        }
        // Both listeners are set before the model is bound, so the layout never sees them unset.
        binding?.setLoginModel(xmlModel)
    }

    private fun submitReset(phone: String?, code: String?, password: String?) {
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.please_intput_phone))
            return
        }

        if (TextUtils.isEmpty(code)) {
            showToast(getString(R.string.please_intput_smscode))
            return
        }

        if (TextUtils.isEmpty(password)) {
            showToast(getString(R.string.please_intput_password))
            return
        }

        // The keyboard is hidden before the loading dialog opens over the form.
        currentFocus?.let { hideKeyboard(it) }
        showDialog(LoadingDialog::class.java)
        val api = ApiRepository.instance.getInstance()
        // The non-null assertions hold because TextUtils.isEmpty returns true for null, so a null
        // value has already made this method return.
        val call = api.resetPassword(phone!!, password!!, code!!)
        // The loading dialog stays open on success and is closed only when the follow-up login
        // finishes.
        call.onSuccess(AutoLoginAfterReset(this, phone, password))
        call.onError(Consumer {
            hideDialog()
            showToast(it?.message)
        })
        this.addDisposable(call.subscribe())
    }

    private fun sendSmsCode(phone: String?) {
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.please_intput_phone))
            return
        }

        showDialog(LoadingDialog::class.java)
        val api = ApiRepository.instance.getInstance()
        val call = api.requestResetCode(phone!!)
        call.onSuccess(Consumer {
            hideDialog()
            // The countdown runs for 60000 ms and ticks once every 1000 ms.
            smsTimer = SmsCountDownTimer(60000L, 1000L).start()
        })
        call.onError(Consumer {
            hideDialog()
            showToast(it?.message)
        })
        this.addDisposable(call.subscribe())
    }

    // Signs in with the new password once the reset went through.
    private class AutoLoginAfterReset internal constructor(private val activity: ForgotPasswordActivity, private val phone: String, private val password: String) : Consumer<Any> {

        /**
         * Chains a login request onto the reset's success and ties that request to the activity's
         * disposables.
         */
        @Throws(Exception::class)
        override fun accept(response: Any?) {
            val api = ApiRepository.instance.getInstance()
            val call = api.login(phone, password)
            call.onSuccess(AutoLoginSuccess())
            call.onError(AutoLoginFailure())
            activity.addDisposable(call.subscribe())
        }

        /**
         * Closes the dialog that submitReset opened, sets the JPush alias to the phone with
         * sequence 0, and reports RESULT_OK to the caller.
         */
        private inner class AutoLoginSuccess : Consumer<Any> {
            @Throws(Exception::class)
            override fun accept(response: Any?) {
                activity.hideDialog()
                JPushInterface.setAlias(activity, 0, phone)
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }

        /**
         * The reset has already gone through at this point, so a failed login shows a toast and
         * still closes the screen.
         */
        private inner class AutoLoginFailure : Consumer<ApiException> {
            @Throws(Exception::class)
            override fun accept(response: ApiException?) {
                activity.hideDialog()
                activity.showToast(activity.getString(R.string.toast_auto_login_fail))
                activity.finish()
            }
        }
    }

    override fun onDestroy() {
        // Stopping the timer here means no later tick writes to the model after the activity is
        // gone.
        smsTimer?.cancel()
        super.onDestroy()
    }

    inner class SmsCountDownTimer(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

        /**
         * The integer division truncates. For example, 45300 ms left shows 45 seconds, and
         * passwordVisible stays false for the whole countdown.
         */
        override fun onTick(millisUntilFinished: Long) {
            xmlModel.passwordVisible.set(false)
            xmlModel.phoneHint.set(String.format(Locale.getDefault(), getString(R.string.getCodeFormat), (millisUntilFinished.toInt() / 1000)))
        }

        /**
         * Puts back the get-SMS-code hint and sets passwordVisible to true again.
         */
        override fun onFinish() {
            xmlModel.passwordVisible.set(true)
            xmlModel.phoneHint.set(getString(R.string.getSmsCode))
        }
    }

    companion object Launcher {
        /**
         * A null activity starts nothing, and the result comes back under request code 1.
         */
        fun start(activity: Activity?, title: String? = null) {
            if (activity != null) {
                val intent = Intent(activity, ForgotPasswordActivity::class.java)
                // a missing title is left out of the extras
                if (title != null) {
                    intent.putExtra("title", title)
                }
                activity.startActivityForResult(intent, 1)
            }
        }
    }
}
