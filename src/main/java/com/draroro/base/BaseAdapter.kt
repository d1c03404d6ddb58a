/*
 * Keeps a RecyclerView's rows in a list that callers replace, extend or shrink. Every change
 * redraws the whole list with notifyDataSetChanged, and each bound position hands its item to the
 * holder's bind.
 */
package com.draroro.base

import android.support.v7.widget.RecyclerView

/** List adapter over [data]; each row is bound by its [BaseViewHolder]. */
abstract class BaseAdapter : RecyclerView.Adapter<BaseViewHolder>() {
    var data: MutableList<Any>? = ArrayList()
        private set

    fun setNewData(list: List<Any>) {
        // Copies the list, so later changes to the caller's list do not reach the adapter.
        data = ArrayList(list)
        notifyDataSetChanged()
    }

    fun addData(list: List<Any>) {
        data?.addAll(list)
        notifyDataSetChanged()
    }

    fun removeItem(item: Any) {
        data?.remove(item)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data?.size ?: 0

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(data!![position], position)
    }
}
