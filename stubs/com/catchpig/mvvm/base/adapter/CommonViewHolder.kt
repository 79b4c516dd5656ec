// Stand-in for catchpig kmvvm's CommonViewHolder, not served here: a small version written
// from this project's callers.
package com.catchpig.mvvm.base.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class CommonViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root) {
    fun viewBanding(block: VB.() -> Unit) = binding.block()
}
