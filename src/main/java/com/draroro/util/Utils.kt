/*
 * Small helpers on a Context: toasts, hiding the soft keyboard, dp-to-pixel rounding and the app's
 * version name.
 */
package com.draroro.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

fun Context.showToast(msg: String?, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, msg ?: "", duration).show()
}

fun showToast(context: Context, msg: String?) = context.showToast(msg)

fun hideKeyboard(view: View) {
    val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Rounds to the nearest pixel. For example, 10dp at density 2.625 gives 26.25 + 0.5 = 26.75, which
 * truncates to 26.
 */
fun Context.dpToPx(dp: Float): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

fun getVersionName(context: Context): String =
    context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
