/*
 * Shows a teacher's home screen: two counters filled by a statistics request, and a paged list of
 * orders inside a NestedScrollView. On start and on swipe-to-refresh, resetAndLoad puts paging
 * back to page 1 and requests both the counters and the first page of 10 orders. Touch events near
 * the bottom of the scroll view request the next page. Each row gets a HomeViewModel whose click
 * listeners open confirm, reject, change-time or start-service actions. When one of those
 * succeeds, it copies the server's status and permission flags into the row's order, redraws the
 * list and reloads the counters. The fields page, loadingMore and noMoreData are shared by the
 * scroll listener, the load callbacks and resetAndLoad.
 */
package com.selvavio.zxs.module.home

import android.content.DialogInterface
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.os.Handler
import android.support.v4.content.res.ResourcesCompat
import android.support.v4.widget.NestedScrollView
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.network.api.ApiRepository
import com.selvavio.chaozhi.api.bean.TeacherOrder
import com.selvavio.chaozhi.api.response.HttpResponse
import com.selvavio.zxs.R
import com.selvavio.zxs.ResourceIds
import com.selvavio.zxs.binding.RefreshListBaseBinding
import com.selvavio.zxs.module.home.viewmodel.HomeViewModel
import com.selvavio.zxs.module.web.WebActivity
import com.draroro.base.BaseAdapter
import com.draroro.fragment.BaseBindingFragment
import com.draroro.base.BaseViewHolder
import com.draroro.fragment.BaseViewModel
import com.draroro.frame.util.StatusBarUtil
import com.draroro.frame.widget.LoadingDialog
import com.draroro.util.dpToPx
import com.draroro.util.showToast
import io.reactivex.disposables.Disposable

class TeacherHomeFragment : BaseBindingFragment<RefreshListBaseBinding>() {

    /**
     * The next page to request. It starts at 1 and is raised only after a successful load, so
     * after the first page arrives it is 2.
     */
    private var page = 1
    /**
     * Set while a load-more request is in flight, so repeated ACTION_MOVE events near the bottom
     * start only one request. It is cleared in both the success and the error callbacks.
     */
    private var loadingMore = false
    /**
     * Set once the loaded row count reaches the server's total. Only resetAndLoad or a failed
     * request clear it again.
     */
    private var noMoreData = false
    /**
     * Holds the current orders subscription, so the next loadOrders call can dispose it before
     * starting another.
     */
    private var ordersRequest: Disposable? = null

    companion object {
        fun newInstance(): TeacherHomeFragment {
            val fragment = TeacherHomeFragment()
            Bundle()
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun initView() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs resetAndLoad every time the fragment starts, so the counters and the first page are
     * fetched again, for example on return from a WebActivity page.
     */
    override fun onStart() {
        super.onStart()
        resetAndLoad()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Posted to the main thread's queue, so the padding is applied after the current layout
        // work instead of during view creation.
        Handler().post {
            StatusBarUtil.applyStatusBarPadding(activity?.window, this@TeacherHomeFragment.view?.findViewById<LinearLayout>(ResourceIds.titleBar))
        }

        setupRecyclerView()
        // A swipe-to-refresh runs the same reset as onStart, so the list restarts at page 1.
        requireView().findViewById<SwipeRefreshLayout>(ResourceIds.refreshLayout).setOnRefreshListener { resetAndLoad() }
        // 自动刷新
        requireView().findViewById<SwipeRefreshLayout>(ResourceIds.refreshLayout).isRefreshing = true

        // 结合RecyclerView，滑动到底部时加载更多
        requireView().findViewById<NestedScrollView>(ResourceIds.scrollView).setOnTouchListener { v, event ->
            when (event.action) {
                // Both finger movement and release check for the bottom. The listener returns
                // false, so the scroll view still scrolls normally.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE -> {
                    val scrollOffset = requireView().findViewById<NestedScrollView>(ResourceIds.scrollView).scrollY
                    // When scrollY is 0 nothing is checked, so a list short enough to fit without
                    // scrolling never triggers load-more.
                    if (scrollOffset > 0) {
                        val scrollViewChildH = requireView().findViewById<NestedScrollView>(ResourceIds.scrollView).getChildAt(0).measuredHeight
                        val scrollViewH = requireView().findViewById<NestedScrollView>(ResourceIds.scrollView).height
                        // The bottom is reached when the content height is no more than the offset
                        // plus the visible height. For example, with content of 2000 px, a view of
                        // 1200 px and scrollY of 800, 2000 <= 2000 passes.
                        if (scrollViewChildH <= scrollOffset + scrollViewH) {
                            val typeAdapter = requireView().findViewById<RecyclerView>(ResourceIds.recyclerView).adapter as BaseAdapter
                            val size = typeAdapter.data?.size ?: 0
                            // Needs at least five loaded rows, no request already running, and no
                            // known end of data. Only then is loadingMore set and the spinner
                            // footer shown.
                            if (!loadingMore && !noMoreData && size >= 5) {
                                loadingMore = true
                                requireView().findViewById<View>(ResourceIds.load_more_ing).setVisibility(View.VISIBLE)
                                loadOrders()
                            }
                        }
                    }
                }
            }

            false
        }

        requireView().findViewById<View>(ResourceIds.empty)
            .findViewById<TextView>(ResourceIds.emptyBtn)
            .setOnClickListener {
                // The empty-state button opens the service configuration page in WebActivity.
                WebActivity.start(activity, "", "#/hybrid/my/service-config")
            }

        // Both counter TextViews share the same bold font loaded from resources.
        val avenirFont = ResourcesCompat.getFont(requireContext(), R.font.avanti_bold)
        requireView().findViewById<TextView>(ResourceIds.unConfirmCount).setTypeface(avenirFont)
        requireView().findViewById<TextView>(ResourceIds.unServiceCount).setTypeface(avenirFont)
    }

    /**
     * Uses a vertical linear layout and an OrderAdapter inflating item_home. Scrolling is left to
     * the outer NestedScrollView, whose touch listener drives paging.
     */
    private fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(ResourceIds.recyclerView).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(ResourceIds.recyclerView).adapter = OrderAdapter(R.layout.item_home)
        // 禁止RecyclerView本身滑动，使用ScrollView滑动到底部时加载更多
        requireView().findViewById<RecyclerView>(ResourceIds.recyclerView).setNestedScrollingEnabled(false)
    }

    /** 重置并加载 */
    private fun resetAndLoad() {
        // The adapter is not cleared here. Because page is 1, the next onOrdersLoaded replaces the
        // data with setNewData instead of appending.
        page = 1
        noMoreData = false
        loadingMore = false
        loadStatistics()
        loadOrders()
    }

    /** 加载订单列表 */
    private fun loadOrders() {
        // Hides the empty view while loading. onOrdersLoaded shows it again if the result is
        // empty.
        requireView().findViewById<View>(ResourceIds.empty).setVisibility(View.GONE)
        // Requests 10 rows per page. The size < 10 check in onOrdersLoaded relies on this page
        // size.
        val request = ApiRepository.instance.getInstance().getOrderPage(page, 10)
        request.onSuccess { result ->
            requireView().findViewById<SwipeRefreshLayout>(ResourceIds.refreshLayout).isRefreshing = false
            loadingMore = false
            // Runs before page is incremented, so onOrdersLoaded still sees the number of the page
            // that was just received.
            onOrdersLoaded(result.rows, result.total)
            page += 1
        }
        request.onError { error ->
            context?.let { showToast(it, error.message) }

            requireView().findViewById<SwipeRefreshLayout>(ResourceIds.refreshLayout).isRefreshing = false
            loadingMore = false
            // Leaves page unchanged and clears noMoreData, so the next bottom scroll asks for the
            // same page again.
            noMoreData = false
            requireView().findViewById<View>(ResourceIds.load_more_complete).setVisibility(View.GONE)
            requireView().findViewById<View>(ResourceIds.load_more_ing).setVisibility(View.GONE)
        }
        // A request still in flight is dropped, so only the latest page is applied.
        ordersRequest?.dispose()
        ordersRequest = request.subscribe()
        addDisposable(ordersRequest)
    }

    /**
     * Replaces the adapter data for page 1 and appends for later pages. A null list is treated as
     * empty. Afterwards it hides both footers and decides between the list, the empty view and the
     * end-of-data footer.
     */
    private fun onOrdersLoaded(list: ArrayList<TeacherOrder>?, total: Int) {
        if (page == 1) {
            (requireView().findViewById<RecyclerView>(ResourceIds.recyclerView).adapter as BaseAdapter).setNewData(list ?: arrayListOf())
        } else {
            (requireView().findViewById<RecyclerView>(ResourceIds.recyclerView).adapter as BaseAdapter).addData(list ?: arrayListOf())
        }

        requireView().findViewById<View>(ResourceIds.load_more_complete).setVisibility(View.GONE)
        requireView().findViewById<View>(ResourceIds.load_more_ing).setVisibility(View.GONE)

        requireView().findViewById<View>(ResourceIds.empty).setVisibility(View.GONE)
        val typeAdapter = requireView().findViewById<RecyclerView>(ResourceIds.recyclerView).adapter as BaseAdapter
        val size = typeAdapter.data?.size ?: 0
        // With no rows at all, the list is hidden and the empty view with its configuration button
        // is shown.
        if (size == 0) {
            requireView().findViewById<RecyclerView>(ResourceIds.recyclerView).setVisibility(View.GONE)
            requireView().findViewById<View>(ResourceIds.empty).setVisibility(View.VISIBLE)
        } else {
            requireView().findViewById<RecyclerView>(ResourceIds.recyclerView).setVisibility(View.VISIBLE)
            // More pages remain while total exceeds the loaded count. For example, with total 23:
            // after page 1, size 10 means more; after page 3, size 23 means noMoreData is set.
            if (total > size) {
                // 还需要加载更多
            } else {
                noMoreData = true
                // The end-of-data footer shows only when at least 10 rows are loaded. With a total
                // of 7, the list simply ends with no footer.
                if (size < 10) {
                    // 数量不足时不显示
                    requireView().findViewById<View>(ResourceIds.load_more_complete).setVisibility(View.GONE)
                } else {
                    requireView().findViewById<View>(ResourceIds.load_more_complete).setVisibility(View.VISIBLE)
                }
            }
        }
    }

    /**
     * Fills the two counters from un_confirm_count and un_service_count. On error it only shows a
     * toast, and the counters keep their previous text.
     */
    private fun loadStatistics() {
        val request = ApiRepository.instance.getInstance().getStatistics()
        request.onSuccess { statistics ->
            requireView().findViewById<TextView>(ResourceIds.unConfirmCount).setText("${statistics.un_confirm_count}")
            requireView().findViewById<TextView>(ResourceIds.unServiceCount).setText("${statistics.un_service_count}")
        }
        request.onError { error ->
            context?.let { showToast(it, error.localizedMessage) }
        }
        addDisposable(request.subscribe())
    }

    /**
     * Sends the start-service request for one order behind a loading dialog. On success it copies
     * the returned status and permission flags into the same order object the row model captured.
     * It then rebinds all rows, so createItemModel recomputes their buttons, and reloads the
     * counters.
     */
    private fun refreshOrder(order: TeacherOrder) {
        showDialog(LoadingDialog::class.java)
        val request = ApiRepository.instance.getInstance().startOrderService("${order.id}")
        request.onSuccess { response: HttpResponse<TeacherOrder> ->
            notifyHostActivity()
            context?.let { showToast(it, response.msg) }

            // The updated order comes wrapped in an HttpResponse here. The dialog actions below
            // receive a TeacherOrder directly.
            val refreshedOrder = response.data
            order.service_status = refreshedOrder.service_status
            order.can_confirm_change_time = refreshedOrder.can_confirm_change_time
            order.can_confirm_order = refreshedOrder.can_confirm_order
            order.can_reject_change_time = refreshedOrder.can_reject_change_time
            order.can_reject_order = refreshedOrder.can_reject_order
            order.can_service = refreshedOrder.can_service

            // 刷新列表
            requireView().findViewById<RecyclerView>(ResourceIds.recyclerView).adapter?.notifyDataSetChanged()

            // 加载首页统计数据
            loadStatistics()
        }
        request.onError { error ->
            notifyHostActivity()
            context?.let { showToast(it, error.localizedMessage) }
        }
        addDisposable(request.subscribe())
    }

    private fun showConfirmServiceDialog(order: TeacherOrder) {
        // Uses context!!, so this throws if the fragment is no longer attached when a row button
        // is tapped.
        val builder = AlertDialog.Builder(context!!)
        builder.setTitle("确认服务").setMessage("确认服务后，请准时为用户提供优质的咨询服务。")
        // Confirming sends confirmOrder. On success it copies the same six fields as refreshOrder
        // and refreshes the list and the counters.
        builder.setPositiveButton("确认") { _, _ ->
            showDialog(LoadingDialog::class.java)
            val request = ApiRepository.instance.getInstance().confirmOrder("${order.id}")
            request.onSuccess { refreshedOrderModel: TeacherOrder ->
                notifyHostActivity()

                order.service_status = refreshedOrderModel.service_status
                order.can_confirm_change_time = refreshedOrderModel.can_confirm_change_time
                order.can_confirm_order = refreshedOrderModel.can_confirm_order
                order.can_reject_change_time = refreshedOrderModel.can_reject_change_time
                order.can_reject_order = refreshedOrderModel.can_reject_order
                order.can_service = refreshedOrderModel.can_service

                requireView().findViewById<RecyclerView>(ResourceIds.recyclerView).adapter?.notifyDataSetChanged()

                // 加载首页统计数据
                loadStatistics()
            }
            request.onError { error ->
                notifyHostActivity()
                context?.let { showToast(it, error.localizedMessage) }
            }
            addDisposable(request.subscribe())
        }
        builder.setNegativeButton("取消", NoOpDialogListener)
        builder.create().show()
    }

    private fun showConfirmChangeTimeDialog(order: TeacherOrder) {
        // Uses context!!, which throws if the fragment is no longer attached.
        val builder = AlertDialog.Builder(context!!)
        builder.setTitle("确认修改").setMessage("您是否确认修改时间")
        // Confirming sends confirmChangeTime, then updates the order and the counters the same way
        // as the confirm-service dialog.
        builder.setPositiveButton("确认") { _, _ ->
            showDialog(LoadingDialog::class.java)
            val request = ApiRepository.instance.getInstance().confirmChangeTime("${order.id}")
            request.onSuccess { refreshedOrderModel: TeacherOrder ->
                notifyHostActivity()

                order.service_status = refreshedOrderModel.service_status
                order.can_confirm_change_time = refreshedOrderModel.can_confirm_change_time
                order.can_confirm_order = refreshedOrderModel.can_confirm_order
                order.can_reject_change_time = refreshedOrderModel.can_reject_change_time
                order.can_reject_order = refreshedOrderModel.can_reject_order
                order.can_service = refreshedOrderModel.can_service

                requireView().findViewById<RecyclerView>(ResourceIds.recyclerView).adapter?.notifyDataSetChanged()

                // 加载首页统计数据
                loadStatistics()
            }
            request.onError { error ->
                notifyHostActivity()
                context?.let { showToast(it, error.localizedMessage) }
            }
            addDisposable(request.subscribe())
        }
        builder.setNegativeButton("取消", NoOpChangeTimeDialogListener)
        builder.create().show()
    }

    /**
     * Builds the reason input in code, with sizes converted from dp. If context is null, each size
     * falls back to 0.
     */
    private fun showRejectDialog(order: TeacherOrder) {
        val container = LinearLayout(context)
        val editText = EditText(context)
        editText.hint = "请输入拒绝原因"
        editText.textSize = 14f
        editText.setBackgroundResource(R.drawable.selector_edittext)
        editText.setPadding(context?.dpToPx(12f) ?: 0, 0, context?.dpToPx(12f) ?: 0, 0)
        container.addView(editText, LinearLayout.LayoutParams.MATCH_PARENT, context?.dpToPx(42f) ?: 0)
        (editText.layoutParams as LinearLayout.LayoutParams).marginStart = (context?.dpToPx(16f) ?: 0)
        (editText.layoutParams as LinearLayout.LayoutParams).marginEnd = (context?.dpToPx(16f) ?: 0)

        val builder = AlertDialog.Builder(context!!)
        builder.setTitle("拒绝确认").setMessage("您是否确认拒绝对用户进行服务")
        builder.setView(container)
        builder.setPositiveButton("确认") { dialog, which ->
            val refuseReason = editText.text.toString()
            // An empty reason shows a toast and sends nothing. An AlertDialog button still closes
            // the dialog, so the user must open it again.
            if (TextUtils.isEmpty(refuseReason)) {
                context?.let { showToast(it, "请输入拒绝原因") }
            } else {
                showDialog(LoadingDialog::class.java)
                val request = ApiRepository.instance.getInstance().rejectOrder("${order.id}", refuseReason)
                request.onSuccess { refreshedOrderModel: TeacherOrder ->
                    notifyHostActivity()
                    order.service_status = refreshedOrderModel.service_status
                    order.can_confirm_change_time = refreshedOrderModel.can_confirm_change_time
                    order.can_confirm_order = refreshedOrderModel.can_confirm_order
                    order.can_reject_change_time = refreshedOrderModel.can_reject_change_time
                    order.can_reject_order = refreshedOrderModel.can_reject_order
                    order.can_service = refreshedOrderModel.can_service

                    // After a rejection succeeds, the order is removed from the adapter, not just
                    // redrawn.
                    val typeAdapter = requireView().findViewById<RecyclerView>(ResourceIds.recyclerView).adapter as BaseAdapter?
                    typeAdapter?.removeItem(order)
                    requireView().findViewById<RecyclerView>(ResourceIds.recyclerView).adapter?.notifyDataSetChanged()

                    // 加载首页统计数据
                    loadStatistics()
                }
                request.onError { error ->
                    notifyHostActivity()
                    context?.let { showToast(it, error.localizedMessage) }
                }
                addDisposable(request.subscribe())
            }
        }
        builder.setNegativeButton("取消", NoOpRejectDialogListener)
        builder.create().show()
    }

    /**
     * Inflates a data-binding layout for each row. Each holder builds its view model by calling
     * createItemModel with the item and its position.
     */
    inner class OrderAdapter(private val layoutId: Int) : BaseAdapter() {
        override fun onCreateViewHolder(parent: ViewGroup, VIEWTYPE: Int): BaseViewHolder {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layoutId, parent, false)
            return object : BaseViewHolder(binding) {
                override fun createViewModel(item: Any, elementPosition: Int): BaseViewModel {
                    return createItemModel(item, this.binding, elementPosition)
                }
            }
        }
    }

    /**
     * Items that are not TeacherOrder get an empty BaseViewModel, so only orders show data and
     * actions.
     */
    private fun createItemModel(item: Any, binding: ViewDataBinding, position: Int): BaseViewModel {
        if (item is TeacherOrder) {
            val model = HomeViewModel()
            val order: TeacherOrder = item

            // The text fields below are set with their labels already included, so the layout
            // binds them directly.
            model.orderNo.set("订单号：${order.order_no}")

            model.serviceStatus.set(order.service_status)

            // can_service == 1 enables the start-service action wired to startServiceClickListener
            // below.
            model.canService.set(order.can_service == 1)
            // 修改确认
            model.canConfirmChangeTime.set(order.can_confirm_change_time == 1)
            // 确认订单
            model.canConfirmOrder.set(order.can_confirm_order == 1)
            // 拒绝确认
            model.canRejectOrder.set(order.can_reject_order == 1)

            // 重新设置
            model.serviceStatus.set(order.service_status)

            model.userName.set("咨询用户：${order.name}")
            model.serviceTime.set("预约服务时间：${order.st}")
            model.expireTime.set("确认过期时间：${order.expire_time}")

            model.changeServiceTime.set("新预约服务时间：${order.change_st}")
            model.changeExpireTime.set("修改确认过期时间：${order.change_expire_time}")
            model.category.set("咨询类型：${order.category}")

            // Only the statuses listed here set a label. Any other value leaves statusText
            // unchanged.
            when (order.service_status) {
                -1 -> model.statusText.set("已取消")
                -5 -> model.statusText.set("已拒绝")
                0 -> model.statusText.set("等待确认")
                1 -> model.statusText.set("待服务")
                2 -> model.statusText.set("服务中")
                10 -> model.statusText.set("已服务")
                20 -> model.statusText.set("修改时间确认")
            }

            // Every listener captures this order object, so a later action updates the instance
            // this row was built from.
            model.confirmOrderClickListener = View.OnClickListener { showConfirmServiceDialog(order) }
            model.rejectClickListener = View.OnClickListener { showRejectDialog(order) }

            model.confirmChangeTimeClickListener = View.OnClickListener { showConfirmChangeTimeDialog(order) }
            model.startServiceClickListener = View.OnClickListener { refreshOrder(order) }
            model.itemClickListener = View.OnClickListener {
                // Tapping the row opens the order's detail page in WebActivity, addressed by the
                // order id.
                WebActivity.start(activity, "", "#/hybrid/my/orders/detail/${order.id}")
            }
            return model
        }
        return BaseViewModel()
    }

    /**
     * The negative buttons use these listeners. They do nothing, and the AlertDialog closes itself
     * when a button is tapped.
     */
    private object NoOpDialogListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {}
    }

    private object NoOpChangeTimeDialogListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {}
    }

    private object NoOpRejectDialogListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {}
    }
}
