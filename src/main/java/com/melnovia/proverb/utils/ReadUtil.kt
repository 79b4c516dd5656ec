package com.melnovia.proverb.utils

import android.content.Context

object ReadUtil {
    /** 读取 raw 资源为 UTF-8 文本 */
    fun getRaw(context: Context, resId: Int): String =
        context.resources.openRawResource(resId).bufferedReader().use { it.readText() }
}
