package com.draroro.base

import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import com.draroro.fragment.BaseViewModel

/** Row holder: builds the row's model with [createViewModel] and hands it to the binding. */
abstract class BaseViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    abstract fun createViewModel(item: Any, elementPosition: Int): BaseViewModel

    fun bind(item: Any, position: Int) {
        binding.setVariable(VIEW_MODEL, createViewModel(item, position))
        binding.executePendingBindings()
    }

    companion object {
        /** Variable id under which the row layouts take their model. */
        private const val VIEW_MODEL = 1
    }
}
