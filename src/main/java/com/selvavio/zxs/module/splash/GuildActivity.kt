/*
 * Shows a swipeable guide of three full-screen images and, from its last page, leads into login.
 * initView builds one ImageView per page and hands them to GuideAdapter, which attaches each view
 * to the pager with its welcome image as background and detaches it on destroy. A page-change
 * listener shows the start button only on the last page. Tapping the button records in AppSession
 * that the first launch is done, starts LoginActivity and finishes this screen.
 */
package com.selvavio.zxs.module.splash

import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import app.network.api.AppSession
import com.selvavio.zxs.R
import com.selvavio.zxs.binding.GuideBaseBinding
import com.selvavio.zxs.module.login.LoginActivity
import com.draroro.fragment.BaseBindingActivity
import com.draroro.frame.util.StatusBarUtil

class GuildActivity : BaseBindingActivity<GuideBaseBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_guild
    }

    override fun initEvent() {}

    override fun initWindow() {
        StatusBarUtil.setTransparentStatusBar(window)
        super.initWindow()
    }

    override fun initData() {}

    override fun initView() {
        // One ImageView per page, so with DATA_SIZE 3 the pager gets positions 0, 1 and 2.
        val imageViewList = ArrayList<ImageView>()
        for (i in 0 until DATA_SIZE) {
            imageViewList.add(ImageView(this))
        }
        findViewById<ViewPager>(R.id.vp_guide).adapter = GuideAdapter(imageViewList)
        findViewById<ViewPager>(R.id.vp_guide).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // With DATA_SIZE 3, only position 2 makes the start button VISIBLE, and positions 0
            // and 1 set it to GONE.
            override fun onPageSelected(position: Int) {
                // 只在最后一页显示开始按钮
                findViewById<View>(R.id.guide_start).visibility = if (position == DATA_SIZE - 1) View.VISIBLE else View.GONE
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        })
        findViewById<View>(R.id.guide_start).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The first-launch flag is set before navigating, and finish() removes the guide
                // so going back from login does not return here.
                AppSession.instance.markFirstLaunchDone()
                LoginActivity.launcher.start(this@GuildActivity)
                finish()
            }
        })
    }

    class GuideAdapter(private val views: List<out View>) : PagerAdapter() {
        /**
         * Indexed by pager position, so the views list must not be longer than these three ids or
         * instantiateItem reads past the array.
         */
        private val drawableIds = intArrayOf(//引导页的图片
            R.drawable.img_welcome_1,
            R.drawable.img_welcome_2,
            R.drawable.img_welcome_3
        )

        /**ViewPager中共有多个View*/
        override fun getCount(): Int {
            return views.size
        }

        /**判断一个View和一个Object是否同一个，返回true时表示是同一组,否则不是同一组*/
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // The identity check works because instantiateItem returns the page's own view as its
            // key object.
            return view === `object`
        }

        /**1.创建一个View，这里是通过addView()添加到ViewPager中, 否则不会起作用
         * 2.必须将创建的View返回,且加在ViewPager中
         * 3.当其他类调用这个函数时(如：切换效果，动态改变当前View时)，要通过addView()将一个View加在ViewPager中
         * 否则不会显示*/
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = views[position] as ImageView
            // MATCH_PARENT for both width and height, so each image fills the pager.
            view.setLayoutParams(LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            view.setScaleType(ImageView.ScaleType.FIT_XY)

            // Position 0 gets img_welcome_1 and position 2 gets img_welcome_3, drawn as the
            // background and stretched by FIT_XY sizing.
            view.setBackgroundResource(drawableIds[position])
            container.addView(view)
            return view
        }

        /**移除当前对应position的View 或者当前的Object*/
        override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
            // The object is the view returned by instantiateItem, so the cast holds, and the same
            // view stays in the list to be re-added if the page is created again.
            container.removeView(view as View)
        }

    }

    /**
     * DATA_SIZE sets both the number of pages and which position counts as the last one.
     */
    companion object {
        /**引导页的个数*/
        private const val DATA_SIZE = 3
    }
}
