package com.draroro.fragment

import android.app.Dialog
import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import app.permission.rx.PermissionRequester
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Activity base: inflates [getLayoutId] through data binding, then runs the set-up hooks in the
 * order initWindow, initView, initData, initEvent. Requests added with [addDisposable] and the
 * dialog shown with [showDialog] end with the activity.
 */
abstract class BaseBindingActivity<B : ViewDataBinding> : AppCompatActivity() {
    var binding: B? = null
        private set
    private val disposables = CompositeDisposable()
    private var dialog: Dialog? = null

    abstract fun getLayoutId(): Int

    open fun initWindow() {}

    open fun initView() {}

    open fun initData() {}

    open fun initEvent() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initWindow()
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        initView()
        initData()
        initEvent()
    }

    fun addDisposable(disposable: Disposable?) {
        if (disposable != null) {
            disposables.add(disposable)
        }
    }

    /** Shows a dialog of the given class, built with this activity as its context. */
    fun showDialog(dialogClass: Class<out Dialog>) {
        hideDialog()
        val constructor = dialogClass.getDeclaredConstructor(Context::class.java)
        constructor.isAccessible = true
        dialog = constructor.newInstance(this).also { it.show() }
    }

    fun hideDialog() {
        dialog?.dismiss()
        dialog = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionRequester.onResult(requestCode, grantResults)
    }

    override fun onDestroy() {
        hideDialog()
        disposables.dispose()
        super.onDestroy()
    }
}
