/*
 * Shows a centered popup built from popup_answer_wrong that closes when its image is tapped.
 * setImageUrl only stores the URL and returns the popup so calls can be chained.
 */
package com.melnovia.proverb.popup

import android.content.Context
import android.widget.ImageView

import com.melnovia.proverb.R
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

class SingleImagePopup(context: Context) : CenterPopupView(context) {
    private var imgUrl: String? = null
    private var imgContent: ImageView? = null

    fun setImageUrl(imgUrl: String?): BasePopupView {
        this.imgUrl = imgUrl
        return this
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    /**
     * 初始化控件
     */
    private fun initView() {
        imgContent = findViewById(R.id.img_content)
        // The image is the only way to close the popup that is set here, and no callback fires.
        imgContent!!.setOnClickListener { dismiss() }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_answer_wrong
    }
}
