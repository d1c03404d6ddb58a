/*
 * Hosts an H5 page in a Tencent X5 WebView and connects it to native app features. onInit turns
 * the fragment arguments into an absolute URL, and onViewCreated sets up the clients, the settings
 * and the JavaScript bridge before the first load. Every page start and every http navigation
 * rewrites the User-Agent with agent JSON, and the session token is included only for the H5 host.
 * Alipay and WeChat pay links are handed to other apps, and waitingForPayReturn makes onResume
 * delay the page's activated() call. Page uploads go through a gallery or camera chooser whose
 * result comes back in onActivityResult, and back presses can be routed to the page through
 * tapBackPending.
 */
package com.selvavio.zxs.module.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.FrameLayout
import android.widget.TextView
import com.selvavio.chaozhi.api.bean.AgentBean
import com.selvavio.chaozhi.api.bean.WebBean
import com.selvavio.zxs.R
import com.selvavio.zxs.app.App
import com.selvavio.zxs.binding.WebBaseBinding
import com.selvavio.zxs.util.AppUtils
import com.selvavio.zxs.module.home.MainActivity
import com.google.gson.Gson
import com.draroro.fragment.BaseBindingFragment
import com.draroro.frame.widget.LoadingDialog
import com.draroro.util.GsonUtils
import com.draroro.util.getVersionName
import app.model.NameList
import app.network.api.AppSession
import com.orhanobut.logger.Logger
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import java.io.File

class WebFragment : BaseBindingFragment<WebBaseBinding>() {

    /**
     * The keys are exposed only as read-only getters, so newInstance and onInit read the same
     * argument names.
     */
    companion object {
        private val PARAM_URL = "param_url"
        private val PARAM_TITLE = "param_title"
        private val PARAM_SHOW_TITLE = "param_show_title"
        val urlKey: String
            get() = PARAM_URL
        val titleKey: String
            get() = PARAM_TITLE
        val showTitleKey: String
            get() = PARAM_SHOW_TITLE

        /**
         * The title bar stays hidden unless showTitle is passed as true.
         */
        fun newInstance(
            title: String,
            url: String,
            showTitle: Boolean = false
        ): WebFragment {
            return WebFragment().apply {
                arguments = Bundle().apply {
                    putString(urlKey, url)
                    putString(titleKey, title)
                    putBoolean(showTitleKey, showTitle)
                }
            }
        }
    }

    /**
     * Only one of these two callbacks is set for each chooser request: the array form comes from
     * onShowFileChooser and the single-Uri form from openFileChooser.
     */
    private var fileCallbacks: ValueCallback<Array<Uri>>? = null
    private var fileCallback: ValueCallback<Uri>? = null
    private var waitingForPayReturn = false
    private var tapBackPending = false

    /**
     * Both callbacks are answered and then cleared, so a late or repeated result cannot reach a
     * request that was already answered. A null uri becomes a null array, which tells the page the
     * pick was cancelled.
     */
    private fun deliverFileResult(uri: Uri?) {
        fileCallback?.onReceiveValue(uri)
        fileCallback = null
        fileCallbacks?.onReceiveValue(uri?.let { arrayOf(it) })
        fileCallbacks = null
    }

    private fun createGalleryIntent(): Intent {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        return intent
    }

    private var cameraImageUri: Uri? = null

    /**
     * Every call points the camera at the same temp.jpg in the external cache, so a new capture
     * overwrites the last one. The URI is kept in cameraImageUri because the camera's result
     * Intent may carry no data.
     */
    private fun createCameraIntent(): Intent {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val tempFile = File(
            "${context?.externalCacheDir?.absolutePath}${File.separator}temp.jpg"
        )
        cameraImageUri = AppUtils.getFileUri(context, tempFile)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
        return intent
    }

    /**
     * The camera intent is added as an extra initial intent, so the chooser lists it beside the
     * gallery pickers. Request code 16 is the code that onActivityResult matches.
     */
    private fun openChooser() {
        val galleryIntent = createGalleryIntent()
        val cameraIntent = createCameraIntent()
        val chooser = Intent.createChooser(galleryIntent, "选择操作")
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(cameraIntent))
        startActivityForResult(chooser, 16)
    }

    private var url: String = ""
    private var title: String = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_web_x5
    }

    override fun onInit() {
        // A relative path gets the H5 base prepended. For example "order/list" becomes
        // AppSession.instance.h5Url + "order/list", while any URL starting with http (https too)
        // or file is left unchanged.
        url = arguments?.getString(urlKey) ?: ""
        title = arguments?.getString(titleKey) ?: ""
        activity?.title = title
        if (!url.startsWith("http") && !url.startsWith("file")) {
            url = AppSession.instance.h5Url + url
        }
        Log.i("WebFragment", "Url：" + url)
    }

    override fun initView() {

    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled result still delivers null so the page's callback is released. For 16, a
        // gallery pick supplies data.data and a camera shot falls back to cameraImageUri. For 17
        // only the camera URI is used, and any other code returns without touching the callbacks.
        val uri = when {
            resultCode != Activity.RESULT_OK -> null
            requestCode == 16 -> data?.data ?: cameraImageUri
            requestCode == 17 -> cameraImageUri
            else -> return
        }
        deliverFileResult(uri)
    }

    /**
     * The work is posted to a Handler so that it runs after the views have been laid out again for
     * the new configuration. Any missing view or failed ViewGroup cast throws, and the catch block
     * below only prints it.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val handler = Handler()
        handler.post {
            try {

                var bottomBanner = ArrayList<View>()

                // The parent of the first view whose text matches is hidden, not the view itself.
                activity?.window?.decorView?.findViewsWithText(
                    bottomBanner,
                    "下载",
                    View.FIND_VIEWS_WITH_TEXT
                )
                if (bottomBanner.size > 0) {
                    bottomBanner.get(0).parent.let {
                        (it as ViewGroup).visibility = View.GONE
                    }
                }
                val wxContent = activity?.findViewById<View>(android.R.id.content) as ViewGroup
                // This walks child index 1 of android.R.id.content down four ViewGroup levels. In
                // the innermost group it hides every child from index 1 on and keeps child 0
                // visible.
                if (wxContent.childCount > 1) {
                    (wxContent.getChildAt(1) as ViewGroup).also {
                        if (it.childCount > 1) {
                            (it.getChildAt(1) as ViewGroup).also {
                                if (it.childCount > 1) {
                                    (it.getChildAt(1) as ViewGroup).also {
                                        if (it.childCount > 1) {
                                            ((it.getChildAt(1) as ViewGroup)).also {
                                                var childSize = it.childCount
                                                for (i in 1..childSize - 1) {
                                                    val childAt: View = it.getChildAt(i)
                                                    childAt.visibility = View.GONE
                                                }
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }
                }

                bottomBanner.clear()
                // The list is cleared first so the second text search does not see results left
                // over from the first.
                activity?.window?.decorView?.findViewsWithText(
                    bottomBanner,
                    "QQ",
                    View.FIND_VIEWS_WITH_TEXT
                )
                if (bottomBanner.size > 0) {
                    bottomBanner.get(0).visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onResume() {
        super.onResume()
        // After an external payment app returns, the loading dialog shows while the page waits
        // 3000 ms before it calls activated(). The flag is reset only in shouldOverrideUrlLoading,
        // so every resume repeats this delay until the page navigates again.
        if (waitingForPayReturn) {
            showDialog(LoadingDialog::class.java)
            Handler().postDelayed({
                binding?.webView?.loadUrl("javascript:activated()")
                notifyHostActivity()
            }, 3000)
        } else {
            binding?.webView?.loadUrl("javascript:activated()")
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (true == arguments?.getBoolean(showTitleKey)) {
            val titleBar = requireView().findViewById<FrameLayout>(R.id.titleBar)
            titleBar.visibility = View.VISIBLE
            val title = requireView().findViewById<TextView>(R.id.title)
            title.text = this.title
        } else {
            val titleBar = requireView().findViewById<FrameLayout>(R.id.titleBar)
            titleBar.visibility = View.GONE
        }
        // These locals are captured by the WebViewClient below, so they persist across its
        // callbacks for as long as that client exists. aliUrl keeps the last alipays link, and
        // redirectFlag limits the Referer reload to one pass for each tenpay page.
        var aliUrl = ""
        var redirectFlag = 0

        binding?.webView?.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                notifyHostActivity()
                if (TextUtils.isEmpty(title)) {
                    activity?.setTitle(view?.title)
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // The User-Agent is refreshed at every page start, so the token is added or
                // removed to match the host of the page that is loading.
                applyUserAgent(url)
                // the page loaded with the Referer, so the next WeChat payment gets it again
                if (null != url && url.startsWith("https://wx.tenpay.com")) {
                    redirectFlag = 0
                }
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // The load is cancelled on any SSL error, and it is never continued.
                handler?.cancel()
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Every navigation clears the pay flag first, and only the three payment branches
                // below set it again.
                waitingForPayReturn = false
                if (null != url && url.startsWith("http")) {
                    applyUserAgent(url)
                }
                try {


                    // Returning true stops the WebView from loading the URL itself. Falling
                    // through to super lets it load normally.
                    if (null != url && url.startsWith("alipays://platformapi/startApp")) {
                        waitingForPayReturn = true
                        aliUrl = url
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                        return true
                    } else if (null != url && url.startsWith("https://mclient.alipay.com/h5Continue.htm?")) {
                        waitingForPayReturn = true
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(aliUrl))
                        startActivity(intent)
                        return true
                    } else if (null != url && url.startsWith("weixin://wap/pay")) {
                        waitingForPayReturn = true
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                        return true
                    } else if (null != url && url.startsWith("https://wx.tenpay.com")) {
                        // On Android 4.4.3 and 4.4.4 the Referer is not passed as a header.
                        // Instead, a small document whose base URL is the wxReferer string runs a
                        // script redirect, so that base URL becomes the Referer. That redirect
                        // comes back through this method with redirectFlag at 1, and the load then
                        // falls through to super.
                        if ("4.4.3".equals(Build.VERSION.RELEASE) || "4.4.4".equals(Build.VERSION.RELEASE)) {
                            if (redirectFlag < 1) {
                                binding?.webView?.loadDataWithBaseURL(
                                    getString(R.string.wxReferer),
                                    "<script>window.location.href=\"" + url + "\";</script>",
                                    "text/html",
                                    "utf-8",
                                    null
                                )
                                redirectFlag += 1
                                return true
                            }
                        } else {
                            val extraHeaders = HashMap<String, String>()
                            extraHeaders.put("Referer", getString(R.string.wxReferer))
                            // The header is added only the first time. redirectFlag rises to 1, so
                            // a second pass for the same tenpay URL loads without interception
                            // until onPageStarted resets the flag.
                            if (redirectFlag < 1) {
                                binding?.webView?.loadUrl(url, extraHeaders)
                                redirectFlag += 1
                                return true
                            }
                        }
                    }
                } catch (e: ActivityNotFoundException) {
                    // no app takes the payment scheme: stay on the page instead of loading it
                    waitingForPayReturn = false
                    return true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return super.shouldOverrideUrlLoading(view, url)
            }
        })

        binding?.webView?.setWebChromeClient(object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallbacks: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                Log.i("web", "openFileChooser 4:" + filePathCallbacks!!.toString())
                // Returning true means the fragment now owns the callback, and deliverFileResult
                // must answer it once the activity result arrives.
                fileCallbacks = filePathCallbacks
                openChooser()
                return true
            }

            override fun openFileChooser(
                uploadMsg: ValueCallback<Uri>,
                acceptType: String?,
                capture: String?
            ) {
                Log.i("web", "openFileChooser 3")
                fileCallback = uploadMsg
                openChooser()

            }
        })
        // Pages reach the methods of JsBridge through the global name webkit.
        binding?.webView?.addJavascriptInterface(JsBridge(), "webkit")
        val settings = binding?.webView?.settings
        settings?.javaScriptEnabled = true  //支持js
        settings?.javaScriptCanOpenWindowsAutomatically = true
        settings?.allowFileAccess = true                  //启用文件访问
        settings?.useWideViewPort = true
        settings?.loadWithOverviewMode = true
        settings?.blockNetworkImage = false
        settings?.defaultTextEncodingName = "utf-8"
        settings?.domStorageEnabled = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 1: never allow mixed content
            settings?.setMixedContentMode(1);
        }
        //网络缓存模式
        settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        // The agent JSON is set before the first load, so the first request already carries it.
        applyUserAgent(url)
        binding?.webView?.loadUrl(url)
        try {
            // The video settings are applied only when the X5 extension object exists. A failure
            // is printed and does not block the page.
            if (binding?.webView?.getX5WebViewExtension() != null) {
                val data = Bundle()
                data.putBoolean("standardFullScreen", false)//true表示标准全屏，false表示X5全屏；不设置默认false，

                data.putBoolean("supportLiteWnd", false)//false：关闭小窗；true：开启小窗；不设置默认true，

                data.putInt("DefaultVideoScreen", 1)//1：以页面内开始播放，2：以全屏开始播放；不设置默认：1
                binding?.webView?.getX5WebViewExtension()?.invokeMiscMethod(
                    "setVideoParams",
                    data
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Bridge methods are called from JavaScript off the main thread, so any work on views or the
     * activity is posted through runOnUiThread.
     */
    private inner class JsBridge {

        @JavascriptInterface
        fun close(data: String) {

            activity?.runOnUiThread(Runnable() {
                activity?.finish()
            })
        }

        @JavascriptInterface
        fun open(data: String) {
            Logger.i("H5调原生返回值：" + data)
            activity?.runOnUiThread(Runnable() {
                // Parsing happens on the UI thread. Type "web" opens a new WebActivity, and type
                // "app" goes home or to login depending on bean.to. Any other type or target does
                // nothing.
                val bean = Gson().fromJson(data, WebBean::class.java)

                when (bean.type) {

                    "web" -> {
                        WebActivity.start(activity, bean.title, bean.url)
                    }
                    "app" -> {
                        when (bean.to) {
                            "home" -> {
                                MainActivity.toHome(activity)
                            }
                            "login" -> {
                                MainActivity.toLogin(activity)
                            }
                        }
                    }
                }
            })
        }

          /*
          页面标题配置
           */
        @JavascriptInterface
        fun showMenu(data: String) {
            Logger.i("H5调原生返回值：" + data)
            // The JSON is parsed before the UI post. A null result or null names gives the host an
            // empty title list.
            val nameList = GsonUtils.fromJson(
                data,
                NameList::class.java
            )
            activity?.runOnUiThread(Runnable() {

                // Titles are applied only when the host is a WebActivity. invalidateOptionsMenu
                // then rebuilds the menu from them.
                val webActivity: WebActivity? = activity as? WebActivity
                webActivity?.let {
                    val titles = nameList?.names ?: arrayListOf()
                    it.setMenuTitles(titles)
                }
                webActivity?.invalidateOptionsMenu()
            })
        }

        @JavascriptInterface
        fun tapBack(data: String) {
            Logger.i("H5调原生返回值：" + data)
            // The page only sets this flag here, and the next back press makes use of it.
            tapBackPending = true
        }
    }

    /**
     * The selected menu index is passed to the page. For example, index 2 runs
     * javascript:fn_showMenu(2).
     */
    fun invokeShowMenu(index: Int) {
        binding?.webView?.loadUrl("javascript:fn_showMenu($index)")
    }

    /**
     * The order of checks is a pending page handler first, then WebView history, then a
     * WebActivity host returning home, then a plain finish. The method always returns true, so the
     * caller treats every back press as handled.
     */
    fun handleBackPress(): Boolean? {
        if (tapBackPending) {
            binding?.webView?.loadUrl("javascript:fn_tapBack()")
            tapBackPending = false
        } else {
            val webview = binding?.webView
            val activity = activity
            if (webview != null && webview.canGoBack()) {
                webview.goBack()
            } else if (activity is WebActivity) {
                activity.closeAndReturnHome()
            } else {
                activity?.finish()
            }
        }
        return true
    }

    /** Rewrites the agent part of the User-Agent for the page about to load. */
    private fun applyUserAgent(url: String?) {
        val settings = binding?.webView?.settings ?: return
        // Everything from the first "&&" onward is replaced, so repeated calls do not stack agent
        // blocks. For example "base&&{old}" becomes "base&&{new}", and a string with no "&&" just
        // gains the suffix.
        settings.userAgentString = settings.userAgentString.substringBefore("&&") + "&&" + buildAgentJson(url)
    }

    /**
     * A fresh AgentBean is built on each call, so the wifi flag, the token and the version are
     * current at every load.
     */
    private fun buildAgentJson(url: String?): String {
        val agentBean = AgentBean()
        agentBean.wifi = AppSession.instance.wifiFlag
        // the session token goes only to the app's own H5 host
        if (Uri.parse(url ?: "").host == Uri.parse(AppSession.instance.h5Url).host) {
            agentBean.token = AppSession.instance.token
        }
        agentBean.version = getVersionName(App.instance)
        agentBean.device = "android"

        return Gson().toJson(agentBean)
    }


}
