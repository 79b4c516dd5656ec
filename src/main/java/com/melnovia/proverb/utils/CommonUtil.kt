/*
 * Device helpers: a root check that looks for an su file in fixed system directories, and device
 * identifiers that come back null when they are not available. It also has pixel math built on the
 * display metrics.
 */
package com.melnovia.proverb.utils

import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager
import java.io.File

object CommonUtil {
    /** 系统目录中有 su 即视为已 ROOT */
    fun isSuEnable(): Boolean =
        arrayOf("/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/", "/su/bin/")
            .any { File(it + "su").exists() }

    /** IMEI，无权限或取不到时为 null */
    fun getIMEI(context: Context): String? = try {
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).deviceId
            ?.takeIf { it.isNotEmpty() }
    } catch (e: Exception) {
        // A missing permission or any other failure from the telephony service ends here as null.
        null
    }

    /** 应用未集成 OAID 的提供方（如 MSA SDK），因此取不到，返回 null */
    fun getOAID(context: Context): String? = null

    fun getAndroidId(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            ?.takeIf { it.isNotEmpty() }

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /**
     * Rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
     */
    fun dip2px(context: Context, dpValue: Float): Int =
        (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
}
