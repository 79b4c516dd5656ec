/*
 * Builds a configurable message dialog whose title, content and three buttons are driven by one
 * NormalDlgParam object. Builder setters fill that object, and build() hands it to a new
 * CommonDlg. initView must run before initData and initListener, because both read the lateinit
 * views it assigns. Any blank text hides its view, so the dialog shows only the parts that were
 * set. Button clicks and dismissal are forwarded to the optional listeners held in the same
 * parameter object.
 */
package com.melnovia.proverb.dialog

import android.content.DialogInterface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.catchpig.mvvm.base.dialog.BaseDialogFragment
import com.melnovia.proverb.R
import com.melnovia.proverb.utils.CommonUtil

/**
 * Implements DialogInterface so it can pass itself as the dialog argument to the button click
 * listeners.
 */
class CommonDlg : BaseDialogFragment, DialogInterface {
    lateinit var btnMain: Button
    lateinit var btnSecond: Button
    lateinit var btnThird: Button
    lateinit var tvTitle: TextView
    lateinit var tvContent: TextView
    /**
     * With the default parameters, title, content and all buttons end up hidden, because their
     * texts are empty.
     */
    var dlgParam = NormalDlgParam()

    /**
     * A fragment recreated through this constructor starts from the default NormalDlgParam, so
     * none of the builder's settings survive.
     */
    constructor() {}

    constructor(builder: Builder) {
        // Keeps the builder's own parameter object rather than a copy, so later builder calls
        // still change this dialog.
        dlgParam = builder.audiNormalDlgParam
    }

    override fun initView() {
        btnMain = mContentView.findViewById(R.id.btn_main)
        btnSecond = mContentView.findViewById(R.id.btn_second)
        btnThird = mContentView.findViewById(R.id.btn_third)
        tvTitle = mContentView.findViewById(R.id.tv_dlg_title)
        tvContent = mContentView.findViewById(R.id.tv_dlg_content)
    }

    override fun initData() {
        // StringUtils.isEmpty treats both null and "" as empty, and either one hides the title.
        if (StringUtils.isEmpty(dlgParam.titleText)) {
            tvTitle.visibility = View.GONE
        } else {
            tvTitle.text = dlgParam.titleText
            tvTitle.gravity = dlgParam.titleGravity
            tvTitle.setLineSpacing(0.0f, dlgParam.titleLineSpacing)
        }
        // contentText is a CharSequence, so the check uses its string form and hides a styled text
        // with no characters too.
        if (dlgParam.contentText == null ||
            StringUtils.isEmpty(dlgParam.contentText.toString())
        ) {
            tvContent.visibility = View.GONE
        } else {
            tvContent.text = dlgParam.contentText
        }
        // Only a positive size overrides the layout's size. The unit is sp, so the size follows
        // the user's font scale.
        if (dlgParam.contentTextSize > 0) {
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, dlgParam.contentTextSize)
        }
        // A button whose label is null or empty is hidden, so passing null to setSecondBtn removes
        // that button.
        setContent(btnMain, dlgParam.mainBtnText)
        setContent(btnSecond, dlgParam.secondBtnText)
        setContent(btnThird, dlgParam.thirdBtnText)
        val imageResourceId = dlgParam.imageResourceId
        if (imageResourceId != null) {
            imageResourceId.toInt()
        }


    }

    /**
     * Hides the view on empty text but never makes it visible again, so it relies on a freshly
     * inflated layout.
     */
    fun setContent(view: Button, text: String?) {
        if (StringUtils.isEmpty(text)) {
            view.visibility = View.GONE
        } else {
            view.text = text
        }
    }

    override fun initListener() {
        btnMain.setOnClickListener {
            // Dismissal is requested before the listener runs. With isDismiss false, the dialog
            // stays open and the listener can keep using it.
            if (dlgParam.isMainBtnClickDismiss) {
                dismiss()
            }
            // All three buttons pass BUTTON_NEUTRAL, so a listener shared between buttons cannot
            // tell them apart by that argument.
            dlgParam.mainBtnClickListener?.onClick(
                this,
                DialogInterface.BUTTON_NEUTRAL
            )
        }
        btnSecond.setOnClickListener {
            if (dlgParam.isSecondBtnClickDismiss) {
                dismiss()
            }
            dlgParam.secondBtnClickListener?.onClick(
                this,
                DialogInterface.BUTTON_NEUTRAL
            )
        }
        btnThird.setOnClickListener {
            if (dlgParam.isThirdBtnClickDismiss) {
                dismiss()
            }
            dlgParam.thirdBtnClickListener?.onClick(
                this,
                DialogInterface.BUTTON_NEUTRAL
            )
        }
        tvContent.apply {
//            注意: 代码中设置了setGravity, 布局中也设置了gravity属性, 则代码属性优先级更高, 因此如果默认居中改成起始位置, 需要在这里同时更改gravity;
            viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removes itself first so gravity is chosen once, after the first layout, when
                    // lineCount is known; before layout lineCount is 0.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // Wrapped text is left-aligned by start and single-line text is centred; for
                    // example, content laid out on three lines gets START.
                    tvContent.gravity =
                        if (tvContent.lineCount > 1) Gravity.START else Gravity.CENTER
                    // Gravity.NO_GRAVITY is 0, so only a positive contentGravity replaces the
                    // line-count choice.
                    tvContent.gravity =
                        if (dlgParam.contentGravity > 0) dlgParam.contentGravity else tvContent.gravity
                }
            })
        }


    }

    override fun cancel() {
        dismiss()
    }

    /**
     * Runs the base dismissal first, then passes the same dialog to the builder's dismiss listener
     * if one was set.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dlgParam.dlgDismissListener?.onDismiss(dialog)
    }

    /**
     * Leaves 16dp on each side; for example, a 1080px screen at density 3 gives 1080 - 96 = 984px.
     */
    override fun getDialogWidth(): Int {
        return CommonUtil.getScreenWidth(requireActivity()) -
                CommonUtil.dip2px(requireActivity(), 32f)
    }

    override fun initContentView(): Int {
        return R.layout.fragment_normal_dialog
    }


    class Builder {
        /**
         * Every setter writes into this one object and returns the builder for chaining, so two
         * build() calls give two dialogs sharing it.
         */
        var audiNormalDlgParam: NormalDlgParam = NormalDlgParam()
        fun setTitle(title: String?): Builder {
            audiNormalDlgParam.titleText = title
            return this
        }

        fun setTitleGravity(titleGravity: Int): Builder {
            audiNormalDlgParam.titleGravity = titleGravity
            return this
        }

        fun setContent(content: CharSequence?): Builder {
            audiNormalDlgParam.contentText = content
            return this
        }

        fun setContentGravity(contentGravity: Int): Builder {
            audiNormalDlgParam.contentGravity = contentGravity
            return this
        }

        /**
         * isDismiss defaults to true, so a click closes the dialog unless the caller passes false.
         */
        fun setMainBtn(
            text: String?,
            onClickListener: DialogInterface.OnClickListener?,
            isDismiss: Boolean = true

        ): Builder {
            audiNormalDlgParam.mainBtnText = text
            audiNormalDlgParam.mainBtnClickListener = onClickListener
            audiNormalDlgParam.isMainBtnClickDismiss = isDismiss
            return this
        }

        fun setSecondBtn(
            text: String?,
            onClickListener: DialogInterface.OnClickListener?,
            isDismiss: Boolean = true
        ): Builder {
            audiNormalDlgParam.secondBtnText = text
            audiNormalDlgParam.secondBtnClickListener = onClickListener
            audiNormalDlgParam.isSecondBtnClickDismiss = isDismiss
            return this
        }

        fun setThirdBtn(
            text: String?,
            onClickListener: DialogInterface.OnClickListener?,
            isDismiss: Boolean = true
        ): Builder {
            audiNormalDlgParam.thirdBtnText = text
            audiNormalDlgParam.thirdBtnClickListener = onClickListener
            audiNormalDlgParam.isThirdBtnClickDismiss = isDismiss
            return this
        }

        fun setDlgDismissListener(dialogDismissListener: DialogInterface.OnDismissListener?): Builder {
            audiNormalDlgParam.dlgDismissListener = dialogDismissListener
            return this
        }

        fun setImageResourcesId(resourceId: Int): Builder {
            audiNormalDlgParam.imageResourceId = resourceId
            return this
        }

        fun setTitleLineSpacing(lineSpacing: Float): Builder {
            audiNormalDlgParam.titleLineSpacing = lineSpacing
            return this
        }

        fun setContentTextSize(contentTextSize: Float): Builder {
            audiNormalDlgParam.contentTextSize = contentTextSize
            return this
        }

        fun showRemindCheckBox(show: Boolean): Builder {
            audiNormalDlgParam.showRemindCheckBox = show
            return this
        }

        fun setOnRemindCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener): Builder {
            audiNormalDlgParam.onRemindCheckedChangeListener = listener
            return this
        }

        fun build(): CommonDlg {
            return CommonDlg(this)
        }


    }
}
