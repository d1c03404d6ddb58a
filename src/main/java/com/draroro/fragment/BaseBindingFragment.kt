package com.draroro.fragment

import android.app.Dialog
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Fragment base: runs [onInit], inflates [getLayoutId] through data binding, then runs
 * [initView]. Its loading dialog is the host activity's: [notifyHostActivity] hides it.
 */
abstract class BaseBindingFragment<B : ViewDataBinding> : Fragment() {
    var binding: B? = null
        private set
    private val disposables = CompositeDisposable()

    abstract fun getLayoutId(): Int

    open fun onInit() {}

    open fun initView() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        onInit()
        val created: B = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding = created
        initView()
        return created.root
    }

    /** The fragment's view; only valid between onCreateView and onDestroyView. */
    fun requireView(): View = view ?: throw IllegalStateException("Fragment $this has no view")

    fun addDisposable(disposable: Disposable?) {
        if (disposable != null) {
            disposables.add(disposable)
        }
    }

    fun showDialog(dialogClass: Class<out Dialog>) {
        (activity as? BaseBindingActivity<*>)?.showDialog(dialogClass)
    }

    /** Tells the host activity that the work is done, so its loading dialog goes. */
    fun notifyHostActivity() {
        (activity as? BaseBindingActivity<*>)?.hideDialog()
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
}
