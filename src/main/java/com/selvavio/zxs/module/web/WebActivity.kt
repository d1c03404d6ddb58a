/*
 * Hosts a WebFragment that shows a titled web page and passes activity-level events to it. start()
 * packs the url, title and backHome flag into an Intent, and initView reads the title and url back
 * to create the fragment in R.id.container. Back presses and activity results go to the fragment.
 * closeAndReturnHome uses backHome to decide whether to open MainActivity before finishing. Titles
 * given to setMenuTitles become option items whose ids are offset by two, and a selected id is
 * mapped back to its list index for the fragment.
 */
package com.selvavio.zxs.module.web

import android.app.Activity
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.selvavio.zxs.R
import com.selvavio.zxs.binding.ContainerBaseBinding
import com.selvavio.zxs.module.home.MainActivity
import com.draroro.fragment.BaseBindingActivity
import com.draroro.frame.util.StatusBarUtil
import java.io.Serializable

open class WebActivity : BaseBindingActivity<ContainerBaseBinding>() {
    /**
     * Null until initView runs, and the back and result handlers use safe calls, so they do
     * nothing before then.
     */
    private var webFragment: WebFragment? = null

    /**
     * Written by setMenuTitles and read both when the options menu is built and when an item is
     * selected.
     */
    private val menuTitles = ArrayList<String>()

    override fun getLayoutId(): Int {
        return R.layout.activity_web
    }

    override fun initData() {

    }

    override fun initView() {
        // Extras are read with the same keys start() writes, and a missing extra yields null.
        webFragment = WebFragment.newInstance(intent.getStringExtra(titleKey), intent.getStringExtra(urlKey))

        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.container, webFragment!!)
        ft.commit()
    }

    override fun initEvent() {

    }

    override fun initWindow() {
        StatusBarUtil.setLightStatusBar(window)
        super.initWindow()
    }

    fun closeAndReturnHome() {
        if (intent.getBooleanExtra("backHome", false)) {
            MainActivity.start(this)
        }
        finish()
    }

    /**
     * Only the stored titles change here, and the menu reflects them whenever onCreateOptionsMenu
     * builds it.
     */
    fun setMenuTitles(list: ArrayList<String>) {
        menuTitles.clear()
        menuTitles.addAll(list)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        webFragment?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * super is not called, so back does not close the activity by itself, and leaving is up to the
     * fragment.
     */
    override fun onBackPressed() {
        webFragment?.handleBackPress()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFormat(PixelFormat.TRANSLUCENT)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        // Clearing first keeps items from piling up when the menu is rebuilt.
        menu?.clear()
        val size = menuTitles.size
        var index = 0
        while (index < size) {
            // A single title may show in the action bar when there is room, while two or more
            // titles get no action flag and stay in the overflow menu.
            if (menuTitles.size == 1) {
                // Item ids are index + 2, so titles [A, B] get ids 2 and 3.
                menu?.add(0, index + 1 + 1, 0, menuTitles[index])?.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM)
            } else {
                menu?.add(0, index + 1 + 1, 0, menuTitles[index])
            }
            index++
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        super.onOptionsItemSelected(item)
        val size = menuTitles.size
        var index = 0
        while (index < size) {
            // Reverses the id offset, so id 3 maps back to index 1 for the fragment, and the
            // method returns true whether or not an item matched.
            if (null != item && item.itemId == index + 1 + 1) {
                webFragment?.invokeShowMenu(index)
            }
            index++
        }
        return true
    }

    companion object {

        val titleKey = "param_title"

        val urlKey = "param_url"

        /**
         * Does nothing when activity is null, and with the default backHome of false,
         * closeAndReturnHome only finishes.
         */
        fun start(activity: Activity?, title: String, url: String?, backHome: Boolean = false) {

            activity?.let {
                val params = arrayOf<Pair<String, Any?>>(
                    urlKey to url,
                    titleKey to title,
                    "backHome" to backHome
                )
                val intent = Intent(it, WebActivity::class.java)
                // 按值的类型放入 extra，其他类型和 null 跳过
                for (param in params) {
                    val value = param.second
                    // A null url matches no branch, so no url extra is written and initView later
                    // reads null for it.
                    when (value) {
                        is String -> intent.putExtra(param.first, value)
                        is Int -> intent.putExtra(param.first, value)
                        is Double -> intent.putExtra(param.first, value)
                        is Float -> intent.putExtra(param.first, value)
                        is Boolean -> intent.putExtra(param.first, value)
                        is Serializable -> intent.putExtra(param.first, value)
                    }
                }
                it.startActivity(intent)
            }
        }
    }
}
