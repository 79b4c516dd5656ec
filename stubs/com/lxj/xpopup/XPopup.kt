// Stand-in for XPopup's XPopup.Builder, not served here: a small version written from this
// project's callers.
package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.BasePopupView

object XPopup {
    class Builder(context: Context) {
        private var shadowBg = true
        private var destroyOnDismiss = false

        /** Dims the screen behind the popup (the default) or not. */
        fun hasShadowBg(has: Boolean) = apply { shadowBg = has }

        /** Drops the popup's content on dismiss, so a next show() makes it anew. */
        fun isDestroyOnDismiss(destroy: Boolean) = apply { destroyOnDismiss = destroy }

        fun asCustom(popup: BasePopupView): BasePopupView = popup.also {
            it.shadowBg = shadowBg
            it.destroyOnDismiss = destroyOnDismiss
        }
    }
}
