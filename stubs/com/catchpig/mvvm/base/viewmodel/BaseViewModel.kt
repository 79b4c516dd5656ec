// Stand-in for catchpig kmvvm's BaseViewModel, not served here: a small version written
// from this project's callers.
package com.catchpig.mvvm.base.viewmodel

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
