/*
 * Hosts two fragments in one container and switches between them by hiding the shown one and then
 * showing or adding the chosen one. Because fragments are hidden rather than replaced, each keeps
 * its state after it is first added. The lazy fields build each fragment only when it is first
 * needed. The base activity runs initData after inflating the layout. It then either forwards to
 * login and finishes, or wires up the navigation and shows the home fragment.
 */
package com.selvavio.zxs.module.home

import android.app.Activity
import android.content.Intent
import android.support.design.widget.BottomNavigationView
import android.support.v4.app.Fragment
import com.draroro.fragment.BaseBindingActivity
import com.selvavio.zxs.R
import com.selvavio.zxs.binding.MainBaseBinding
import com.selvavio.zxs.module.login.LoginActivity

/**
 * Home: the teacher's orders and the Mine tab, switched from the bottom navigation. Opened with
 * the "logout" extra it sends the user to login instead.
 */
class MainActivity : BaseBindingActivity<MainBaseBinding>() {
    private val homeFragment by lazy { TeacherHomeFragment.newInstance() }
    private val mineFragment by lazy { MineFragment.newInstance() }
    private var shown: Fragment? = null

    override fun getLayoutId() = R.layout.activity_main

    override fun initData() {
        // The logout extra is set by startAfterLogout. When it is present, the tabs are skipped
        // entirely.
        if (intent.getBooleanExtra("logout", false)) {
            LoginActivity.launcher.start(this)
            finish()
            return
        }
        val navigation = findViewById<BottomNavigationView>(R.id.navigation)
        navigation.setOnNavigationItemSelectedListener { item ->
            show(if (item.itemId == R.id.navigation_user) mineFragment else homeFragment)
            true
        }
        show(homeFragment)
    }

    private fun show(fragment: Fragment) {
        // Selecting the fragment that is already shown does nothing, so no empty transaction runs.
        if (fragment === shown) return
        val transaction = supportFragmentManager.beginTransaction()
        shown?.let { transaction.hide(it) }
        if (fragment.isAdded) transaction.show(fragment) else transaction.add(R.id.frameLayout, fragment)
        // commitNow applies the change at once, so shown matches the screen before the next
        // selection arrives.
        transaction.commitNow()
        shown = fragment
    }

    companion object launcher {
        fun start(activity: Activity?) {
            activity?.startActivity(Intent(activity, MainActivity::class.java))
        }

        /** The logged-out home: clears the screens above and goes on to login. */
        fun startAfterLogout(activity: Activity?) {
            // CLEAR_TOP removes any activities above an existing MainActivity in the task before
            // this one is delivered.
            activity?.startActivity(Intent(activity, MainActivity::class.java)
                .putExtra("logout", true)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        fun toHome(activity: Activity?) = start(activity)

        fun toLogin(activity: Activity?) = startAfterLogout(activity)
    }
}
