// Stand-in for catchpig kmvvm's RecyclerAdapter, not served here: a small version written
// from this project's callers.
package com.catchpig.mvvm.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.catchpig.mvvm.base.inflateBinding

/**
 * Shows [data] in items of the binding [VB]; a tap on an item calls the click listener
 * with its position.
 */
abstract class RecyclerAdapter<M, VB : ViewBinding> : RecyclerView.Adapter<CommonViewHolder<VB>>() {
    var data: MutableList<M> = mutableListOf()
    private var onItemClick: ((RecyclerAdapter<M, VB>, Int) -> Unit)? = null

    /** Shows [list] (kept, not copied). */
    fun set(list: MutableList<M>) {
        data = list
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (RecyclerAdapter<M, VB>, Int) -> Unit) {
        onItemClick = listener
    }

    abstract fun bindViewHolder(holder: CommonViewHolder<VB>, m: M, position: Int)

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CommonViewHolder(
        inflateBinding<VB>(this, RecyclerAdapter::class.java, 1, LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: CommonViewHolder<VB>, position: Int) {
        bindViewHolder(holder, data[position], position)
        holder.itemView.setOnClickListener {
            val p = holder.bindingAdapterPosition
            if (p != RecyclerView.NO_POSITION) onItemClick?.invoke(this, p)
        }
    }
}
