/*
 * Adds a View extension that runs a callback once, on the next global layout pass, through a
 * listener that unregisters itself before calling f.
 */
package com.melnovia.proverb.utils

import android.view.View
import android.view.ViewTreeObserver

/**
 * 在首次布局完成后执行一次 f
 */
inline fun <T : View> T.afterMeasured(crossinline f: T.() -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            f()
        }
    })
}
