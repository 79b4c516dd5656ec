// Stand-in for catchpig kmvvm's BaseDialogFragment, not served here: a small version written
// from this project's callers.
package com.catchpig.mvvm.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * A dialog showing the layout initContentView() in [mContentView]; once it is made,
 * initView(), initData(), initListener() run in that order.
 */
abstract class BaseDialogFragment : DialogFragment() {
    lateinit var mContentView: View

    abstract fun initContentView(): Int

    open fun initView() {}

    open fun initData() {}

    open fun initListener() {}

    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mContentView = inflater.inflate(initContentView(), container, false)
        return mContentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initListener()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(getDialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
