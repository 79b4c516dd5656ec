/*
 * Application class for the quiz: runs the parent's onCreate first, then initialises MMKV
 * key-value storage.
 */
package com.melnovia.proverb

import com.tencent.mmkv.MMKV
import com.zenlenix.base.BaseLibApp

class QuizApp : BaseLibApp() {
    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
    }
}
