/*
 * Shows a profile screen for the logged-in teacher: avatar, name, title, day and service counters,
 * and keyword tags. The profile is fetched from ApiRepository each time the fragment resumes or is
 * shown again, and only when AppSession reports a login. The success callback fills views looked
 * up by id in the fragment's root view. onViewCreated links the menu rows to web pages and the
 * settings screen, and applies a bold font to the two counters.
 */
package com.selvavio.zxs.module.home

import android.os.Bundle
import android.os.Handler
import android.support.v4.content.ContextCompat
import android.support.v4.content.res.ResourcesCompat
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.selvavio.chaozhi.api.bean.TeacherInfo
import com.selvavio.zxs.R
import com.selvavio.zxs.binding.ProfileBaseBinding
import com.selvavio.zxs.module.setting.SettingActivity
import com.selvavio.zxs.module.web.WebActivity
import com.google.android.flexbox.FlexboxLayout
import com.draroro.fragment.BaseBindingFragment
import com.draroro.frame.util.StatusBarUtil
import com.draroro.util.dpToPx
import app.network.api.ApiRepository
import app.network.api.AppSession

class MineFragment : BaseBindingFragment<ProfileBaseBinding>() {

    override fun getLayoutId() = R.layout.fragment_mine

    override fun initView() {

    }

    fun loadTeacherInfo() {
        // Without a login no request is made, so the views keep whatever they showed before.
        if(!AppSession.instance.isLoggedIn){
            return
        }
        // Callbacks are attached inside apply before run subscribes, so they are in place when the
        // result arrives. Errors are ignored.
        ApiRepository.instance.getInstance().teacherInfo.apply {
            onSuccess { updateTeacher(it) }
            onError {}
        }.run {
            addDisposable(subscribe())
        }
    }

    private fun updateTeacher(info: TeacherInfo) {
        val options = RequestOptions.bitmapTransform(CircleCrop())
            .error(R.mipmap.my_headportrait_notloggedin)
        // The avatar's current drawable is used as the placeholder, so a reload does not blank the
        // image. A failed load falls back to the not-logged-in picture, cropped to a circle.
        Glide.with(context!!)
            .load(info.img_url)
            .apply(options)
            .placeholder(requireView().findViewById<ImageView>(R.id.avatar).drawable)
            .into(requireView().findViewById<ImageView>(R.id.avatar))
        requireView().findViewById<TextView>(R.id.name).text = info.name
        requireView().findViewById<TextView>(R.id.des).text = info.title
        // Counters get a unit suffix, e.g. reg_day 30 shows as "30天".
        requireView().findViewById<TextView>(R.id.day).text = "${info.reg_day}天"
        requireView().findViewById<TextView>(R.id.count).text = "${info.service_num}次"
        requireView().findViewById<FlexboxLayout>(R.id.flexbox).apply {
            // Tags are rebuilt from scratch on every load, so the repeated loads from onResume and
            // onHiddenChanged do not stack duplicate tags.
            removeAllViews()
            info.keywords.forEach {
                // the fragment's context, not the flexbox's
                val tv = TextView(this@MineFragment.context);
                val horizontalPadding = this@MineFragment.context?.dpToPx(12f)?:0
                val verticalPadding = this@MineFragment.context?.dpToPx(3f)?:0
                tv.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                tv.setBackgroundResource(R.drawable.shape_tag)
                tv.text = it
                tv.setTextColor(ContextCompat.getColor(this@MineFragment.context!!, R.color.white))
                tv.textSize = 14f
                // Margins are set only after addView, because the flexbox assigns its own
                // LayoutParams type when the view is added, which the casts below rely on. With no
                // context, padding and margins fall back to 0.
                addView(tv)
                (tv.layoutParams as FlexboxLayout.LayoutParams)
                    .setMarginEnd(this@MineFragment.context?.dpToPx(12f)?:0)
                (tv.layoutParams as FlexboxLayout.LayoutParams)
                    .bottomMargin = this@MineFragment.context?.dpToPx(8f)?:0
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // This refreshes a fragment that is shown again through hide/show, which does not trigger
        // onResume.
        if(isAdded && !isHidden){
            loadTeacherInfo()
        }
    }

    override fun onResume() {
        super.onResume()
        loadTeacherInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after the current main-thread work. It looks up view again because the view
        // may be gone by then.
        Handler().post {
            StatusBarUtil.applyStatusBarPadding(
                activity?.window,
                this@MineFragment.view?.findViewById<LinearLayout>(R.id.titleBar)
            )
        }
        requireView().findViewById<TextView>(R.id.serviceSetting).setOnClickListener { WebActivity.start(activity, "","#/hybrid/my/service-config") }
        requireView().findViewById<TextView>(R.id.history).setOnClickListener { WebActivity.start(activity, "","#/hybrid/my/orders") }
        requireView().findViewById<TextView>(R.id.evaluate).setOnClickListener { WebActivity.start(activity, "","#/hybrid/my/review") }
        requireView().findViewById<TextView>(R.id.setting).setOnClickListener { SettingActivity.launcher.start(activity) }
        context!!.let {ctx ->
            val typeface = ResourcesCompat.getFont(ctx, R.font.avanti_bold)
            requireView().findViewById<TextView>(R.id.day).typeface = typeface
            requireView().findViewById<TextView>(R.id.count).typeface = typeface
        }
    }

    companion object {
        fun newInstance() = MineFragment().apply {
            Bundle().apply {

            }
        }
    }
}
