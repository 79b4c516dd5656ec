/*
 * Screen that shows one web page. startAction puts the title and URL into the intent as the extras
 * "title" and "url", and initView reads them back, sets the title text and loads the URL in the
 * WebView; the cancel button finishes the screen.
 */
package com.melnovia.proverb.ui

import android.content.Context
import android.content.Intent
import com.catchpig.mvvm.base.activity.BaseVMActivity
import com.melnovia.proverb.databinding.ActivityWebViewBinding
import com.melnovia.proverb.ui.viewmodel.MainViewModel

class WebViewActivity : BaseVMActivity<ActivityWebViewBinding, MainViewModel>() {
    companion object {
        fun startAction(context: Context, title: String?, url: String?) {
            context.startActivity(
                Intent(context, WebViewActivity::class.java)
                    .putExtra("title", title).putExtra("url", url)
            )
        }
    }

    override fun initParam() {
    }

    override fun initView() {
        bodyBinding {
            tvTitle.text = intent.getStringExtra("title")
            // A missing url extra loads nothing, leaving the WebView blank.
            intent.getStringExtra("url")?.let { mWebView.loadUrl(it) }
            tvCancel.setOnClickListener { finish() }
        }
    }

    override fun initFlow() {
    }
}
