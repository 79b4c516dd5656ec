/*
 * Starts an activity found by its class name through reflection; an unknown name, or an activity
 * the system cannot start, is caught and logged.
 */
package com.zenlenix.utils

import android.app.Activity
import android.content.Intent

//页面跳转工具
object ActivityUtil {

    //按类名打开页面，找不到页面时只打日志
    fun startIntentActivity(activity: Activity, path: String) {
        try {
            activity.startActivity(Intent(activity, Class.forName(path)))
        } catch (e: Exception) {
            LogUtil.e("ActivityUtil", "无法打开页面: $path $e")
        }
    }
}
