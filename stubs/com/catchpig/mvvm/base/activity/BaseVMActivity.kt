// Stand-in for catchpig kmvvm's BaseVMActivity, not served here: a small version written
// from this project's callers.
package com.catchpig.mvvm.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.catchpig.mvvm.base.inflateBinding
import com.catchpig.mvvm.base.viewmodel.BaseViewModel
import com.google.android.material.snackbar.Snackbar

/**
 * Shows the binding [VB] as its content, then calls initParam(), initView(), initFlow().
 */
abstract class BaseVMActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {
    private lateinit var binding: VB

    abstract fun initParam()

    abstract fun initView()

    abstract fun initFlow()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding<VB>(this, BaseVMActivity::class.java, 0, layoutInflater)
        setContentView(binding.root)
        initParam()
        initView()
        initFlow()
    }

    fun bodyBinding(block: VB.() -> Unit) = binding.block()

    fun snackBar(text: CharSequence) = Snackbar.make(binding.root, text, Snackbar.LENGTH_SHORT).show()
}
