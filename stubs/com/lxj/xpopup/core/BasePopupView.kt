// Stand-in for XPopup's BasePopupView, not served here: a small version written from this
// project's callers.
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A popup laid over the whole window of its Activity (its context); it holds the
 * touches meant for the screen below until dismiss() takes it away.
 */
open class BasePopupView(context: Context) : FrameLayout(context) {
    internal var shadowBg = true
    internal var destroyOnDismiss = false
    private var created = false

    init {
        isClickable = true
    }

    /** Runs once the content is in place, on the first show. */
    protected open fun onCreate() {}

    /** Puts the popup's content inside it. */
    internal open fun initPopupContent() {}

    open fun show(): BasePopupView {
        if (parent == null) {
            setBackgroundColor(if (shadowBg) 0x7F000000 else 0)
            ((context as Activity).window.decorView as ViewGroup)
                .addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            if (!created) {
                created = true
                initPopupContent()
                onCreate()
            }
        }
        return this
    }

    /**
     * Removes the popup at once, with no animation, unlike XPopup.
     */
    open fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
        if (destroyOnDismiss) {
            removeAllViews()
            created = false
        }
    }
}
