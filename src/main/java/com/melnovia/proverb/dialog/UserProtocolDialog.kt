/*
 * Agreement dialog built on BaseDialogFragment that fills its title, content and both buttons from
 * string resources. Each button dismisses the dialog first and then reports the choice to the
 * listener given through setOnDialogListener.
 */
package com.melnovia.proverb.dialog

import com.catchpig.mvvm.base.dialog.BaseDialogFragment
import com.melnovia.proverb.R
import com.melnovia.proverb.databinding.UserProtocolDialogBinding

/**
 * 说明：用户协议弹窗，同意或不同意后关闭
 */
class UserProtocolDialog : BaseDialogFragment() {
    private var listener: OnDialogListener? = null

    override fun initContentView(): Int = R.layout.user_protocol_dialog

    override fun initView() {
        // Not cancelable, so back or an outside touch cannot close it; only the two buttons can.
        isCancelable = false
        UserProtocolDialogBinding.bind(mContentView).apply {
            tvDlgTitle.setText(R.string.mos_login_protocol_title)
            tvDlgContent.setText(R.string.mos_login_protocol_content)
            btnMain.setText(R.string.mos_login_protocol_agree)
            btnSecond.setText(R.string.mos_login_protocol_disagree)
            btnMain.setOnClickListener {
                dismiss()
                // Agreeing always passes false for noTip; with no listener set, either button only
                // dismisses.
                listener?.onOk(false)
            }
            btnSecond.setOnClickListener {
                dismiss()
                listener?.onCancel()
            }
        }
    }

    fun setOnDialogListener(listener: OnDialogListener) {
        this.listener = listener
    }

    interface OnDialogListener {
        fun onCancel()
        fun onOk(noTip: Boolean)
    }
}
