package com.melnovia.proverb

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.security.Permission
import java.time.Duration

/** Runs what the main looper has due, and a frame's worth after it (layout passes). */
fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

/**
 * For waits longer than a frame, such as the splash's 1 s delay.
 */
fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/**
 * Depth-first. Returns the first TextView whose whole text equals [text] exactly.
 */
fun View.findText(text: String): TextView? = when {
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
    else -> null
}

/** Whether the screen's window (snackbars and popups included) shows [text]. */
fun Activity.shows(text: String) = window.decorView.findText(text) != null

fun Activity.textOf(id: Int): String = findViewById<TextView>(id).text.toString()

fun Activity.click(id: Int) {
    findViewById<View>(id).performClick()
    settle()
}

/** Runs [block], which must end in System.exit(0); the exit is stopped and the test goes on. */
fun exitsApp(block: () -> Unit) {
    // The previous manager is restored in finally, so later tests are not left with exits blocked.
    val old = System.getSecurityManager()
    System.setSecurityManager(object : SecurityManager() {
        // Throwing from checkExit stops System.exit. The status travels in the message for the
        // check below.
        override fun checkExit(status: Int) = throw SecurityException("exit $status")
        // Every other permission is allowed, so only exit is blocked.
        override fun checkPermission(perm: Permission) {}
        override fun checkPermission(perm: Permission, context: Any?) {}
    })
    try {
        block()
        // fail throws AssertionError, not SecurityException, so the catch below does not swallow
        // it.
        fail("System.exit was not called")
    } catch (e: SecurityException) {
        assertEquals("exit 0", e.message)
    } finally {
        System.setSecurityManager(old)
    }
}
