/*
 * Mutable settings holder for one dialog: a title, a content text and up to three buttons, each
 * button with its own label, click listener and dismiss flag. It also carries a dismiss listener,
 * an optional image and an optional remind check box.
 */
package com.melnovia.proverb.dialog

import android.content.DialogInterface
import android.view.Gravity
import android.widget.CompoundButton

/**
 * 说明：CommonDlg 的参数，未设置的文字为空则不显示
 */
class NormalDlgParam {
    var titleText: String? = null
    var titleGravity = Gravity.CENTER
    var titleLineSpacing = 1f
    var contentText: CharSequence? = null
    var contentGravity = 0
    var contentTextSize = 0f
    var mainBtnText: String? = null
    var secondBtnText: String? = null
    var thirdBtnText: String? = null
    var mainBtnClickListener: DialogInterface.OnClickListener? = null
    var secondBtnClickListener: DialogInterface.OnClickListener? = null
    var thirdBtnClickListener: DialogInterface.OnClickListener? = null
    /**
     * The three dismiss flags start true and the check box starts hidden; every other field starts
     * null or zero.
     */
    var isMainBtnClickDismiss = true
    var isSecondBtnClickDismiss = true
    var isThirdBtnClickDismiss = true
    var dlgDismissListener: DialogInterface.OnDismissListener? = null
    var imageResourceId: Int? = null
    var showRemindCheckBox = false
    var onRemindCheckedChangeListener: CompoundButton.OnCheckedChangeListener? = null
}
