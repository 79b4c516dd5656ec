/*
 * Declares MainViewModel, a BaseViewModel subclass that adds no members.
 */
package com.melnovia.proverb.ui.viewmodel

import com.catchpig.mvvm.base.viewmodel.BaseViewModel

class MainViewModel : BaseViewModel()
