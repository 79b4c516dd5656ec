/*
 * Binds each answer row of a recycler list by writing the row's AnswerBean value into its tvAnswer
 * text view; the position argument is not used.
 */
package com.melnovia.proverb.ui.adapter

import com.catchpig.mvvm.base.adapter.CommonViewHolder
import com.catchpig.mvvm.base.adapter.RecyclerAdapter
import com.melnovia.proverb.databinding.ItemQuizeAnswerBinding
import com.melnovia.proverb.ui.bean.AnswerBean

class AnswerAdapter : RecyclerAdapter<AnswerBean, ItemQuizeAnswerBinding>() {

    override fun bindViewHolder(
        holder: CommonViewHolder<ItemQuizeAnswerBinding>,
        m: AnswerBean, position: Int
    ) {
        holder.viewBanding { tvAnswer.text = m.value }
    }

}
