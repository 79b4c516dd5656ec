/*
 * Shows a centered popup built from popup_answer_right, with a tappable content image, a close
 * image and two ring images that pulse outward. When the popup is created, initView looks up the
 * views, starts two looping ripple animations on the rings and a scale animation on the content
 * image, then attaches the click handlers. Tapping the content image first calls the listener
 * passed to setOnClickListener with an empty string and then dismisses the popup, so that listener
 * has to be set before the image can be tapped. setImageUrl only stores the URL and returns the
 * popup so calls can be chained.
 */
package com.melnovia.proverb.popup

import android.content.Context
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.RelativeLayout

import com.melnovia.proverb.R
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

class CustomImagePopup(context: Context) : CenterPopupView(context) {
    companion object {
        private const val TAG = "CustomImagePopup"
    }

    private var imgUrl: String? = null
    private var bannerAdContainer: RelativeLayout? = null
    private var imgCancel: ImageView? = null
    private var imgContent: ImageView? = null
    private var iv_wave: ImageView? = null
    private var iv_wave1: ImageView? = null
    private var iv_wave2: ImageView? = null
    /**
     * Because this is lateinit, a tap on the content image before setOnClickListener has been
     * called throws UninitializedPropertyAccessException.
     */
    private lateinit var onClickListener: OnClickListener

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
        imgCancel = findViewById(R.id.img_cancel)
        imgContent = findViewById(R.id.img_content)
        iv_wave = findViewById(R.id.iv_wave)
        iv_wave1 = findViewById(R.id.iv_wave_1)
        iv_wave2 = findViewById(R.id.iv_wave_2)
        // The two ring animations link up: ring 1 grows from 1.0 to 1.6 while fading from 1 to
        // 0.5, and ring 2 grows from 1.6 to 2.3 while fading from 0.5 to 0.1, so together they
        // look like one ripple spreading across both rings.
        setAnim1()
        setAnim2()
        val anim = AnimationUtils.loadAnimation(context, R.anim.scale)
        // The `!!` means the layout must contain img_content, and the same holds for every id
        // looked up above.
        imgContent!!.startAnimation(anim)
        bannerAdContainer = findViewById(R.id.ad_container)

        imgCancel!!.setOnClickListener { dismiss() }
        imgContent!!.setOnClickListener {
            // The listener always receives an empty string as content.
            onClickListener.onImageClick("")
            dismiss()
        }
    }

    private fun setAnim1() {
        // Passing true makes the set's interpolator apply to both child animations.
        val animationSet = AnimationSet(true)
        // Pivots of 0.5 relative to self scale the ring about its center, so a 100 px ring grows
        // to 160 px and stays centered.
        val scaleAnimation = ScaleAnimation(
            1.0f,
            1.6f,
            1.0f,
            1.6f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        val alphaAnimation = AlphaAnimation(1f, 0.5f)
        scaleAnimation.duration = 800
        // Repeat is set on each child animation because AnimationSet ignores its own repeatCount,
        // while the set's 800 ms duration is pushed down to the children.
        scaleAnimation.repeatCount = Animation.INFINITE
        alphaAnimation.repeatCount = Animation.INFINITE
        animationSet.duration = 800
        animationSet.addAnimation(scaleAnimation)
        animationSet.addAnimation(alphaAnimation)
        iv_wave1!!.startAnimation(animationSet)
    }

    private fun setAnim2() {
        val animationSet = AnimationSet(true)
        val scaleAnimation = ScaleAnimation(
            1.6f,
            2.3f,
            1.6f,
            2.3f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        // This fade starts at 0.5, where ring 1's fade ends, so the ripple's brightness carries on
        // from one ring to the next.
        val alphaAnimation = AlphaAnimation(0.5f, 0.1f)
        scaleAnimation.duration = 800
        scaleAnimation.repeatCount = Animation.INFINITE
        alphaAnimation.repeatCount = Animation.INFINITE
        animationSet.duration = 800
        animationSet.addAnimation(scaleAnimation)
        animationSet.addAnimation(alphaAnimation)
        iv_wave2!!.startAnimation(animationSet)
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }


    /**
     * XPopup inflates this layout as the popup's body.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.popup_answer_right
    }

    interface OnClickListener {
        fun onImageClick(content: String)
    }
}
