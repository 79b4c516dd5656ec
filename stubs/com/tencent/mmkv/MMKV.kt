// Stand-in for Tencent's MMKV: it is served, but ships only Android native code, which a
// desktop JVM can't load. A small version written from this project's callers, kept in
// the app's SharedPreferences so values outlive the screen that wrote them.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val prefs: SharedPreferences) {

    fun encode(key: String, value: String?) = put { putString(key, value) }

    fun encode(key: String, value: Int) = put { putInt(key, value) }

    fun encode(key: String, value: Boolean) = put { putBoolean(key, value) }

    fun decodeString(key: String): String? = prefs.getString(key, null)

    fun decodeString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)

    fun decodeInt(key: String): Int = prefs.getInt(key, 0)

    fun decodeBool(key: String): Boolean = prefs.getBoolean(key, false)

    /**
     * Always true here, even when commit fails; MMKV reports whether the write succeeded.
     */
    private fun put(edit: SharedPreferences.Editor.() -> Unit): Boolean {
        prefs.edit().also(edit).commit()
        return true
    }

    companion object {
        private const val NAME = "mmkv"
        private var instance: MMKV? = null

        /** Opens the store for [context]'s app; returns the name of its SharedPreferences. */
        @JvmStatic
        fun initialize(context: Context): String {
            instance = MMKV(context.getSharedPreferences(NAME, Context.MODE_PRIVATE))
            return NAME
        }

        @JvmStatic
        fun defaultMMKV(): MMKV = checkNotNull(instance) { "MMKV.initialize(context) was not called" }
    }
}
