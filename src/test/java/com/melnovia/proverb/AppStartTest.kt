/*
 * Robolectric check that the application started from the manifest has set up the user model, the
 * OkGo client and MMKV. It also checks that the splash screen builds with its enter image visible
 * and its agreement box present.
 */
package com.melnovia.proverb

import android.view.View
import com.melnovia.proverb.ui.SplashActivity
import com.tencent.mmkv.MMKV
import com.zenlenix.base.BaseLibApp
import com.zenlenix.okgo.OkGo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The manifest's Application sets up its parts and the launcher screen opens. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun applicationStartsAndLauncherShowsSplash() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is QuizApp)
        assertNotNull(BaseLibApp.getUserModel())
        assertNotNull(OkGo.getInstance().okHttpClient)
        // A write followed by a read of key k shows that MMKV was initialised by QuizApp.onCreate.
        MMKV.defaultMMKV().encode("k", 1)
        assertEquals(1, MMKV.defaultMMKV().decodeInt("k"))

        // setup() runs create, start and resume, so the layout is inflated before the view
        // lookups.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.img_login).visibility)
        assertNotNull(splash.findViewById<View>(R.id.cb_agree))
    }
}
