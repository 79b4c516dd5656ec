// Stand-in for XPopup's CenterPopupView, not served here: a small version written from this
// project's callers.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout

/** A popup whose content, the layout getImplLayoutId(), sits in the middle of the screen. */
abstract class CenterPopupView(context: Context) : BasePopupView(context) {
    abstract fun getImplLayoutId(): Int

    override fun initPopupContent() {
        val content = LayoutInflater.from(context).inflate(getImplLayoutId(), this, false)
        (content.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
        addView(content)
    }
}
