/*
 * Robolectric tests of the splash screen's flow. On first launch a protocol dialog appears:
 * refusing closes the screen, and agreeing stores appUserProtocolAgree so that later launches skip
 * the dialog. Entering needs the agree box checked; it stores a device id under UUID once and
 * opens MainActivity after a delay. If the key from DateUtil.getDate() is already set, entering
 * shows a closing notice instead. Both the splash and quiz screens open the agreement and privacy
 * URLs in WebViewActivity.
 */
package com.melnovia.proverb

import android.content.Intent
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import com.melnovia.proverb.dialog.CommonDlg
import com.melnovia.proverb.dialog.UserProtocolDialog
import com.melnovia.proverb.ui.MainActivity
import com.melnovia.proverb.ui.SplashActivity
import com.melnovia.proverb.ui.WebViewActivity
import com.melnovia.proverb.utils.DateUtil
import com.tencent.mmkv.MMKV
import com.zenlenix.base.BaseLibApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The agreement on first launch, entering the quiz, and the agreement/privacy links. */
@RunWith(RobolectricTestRunner::class)
class SplashFlowTest {
    private val kv get() = MMKV.defaultMMKV()

    /**
     * Builds and resumes a new splash, then lets pending main-looper work run so the protocol
     * dialog can appear.
     */
    private fun splash() = buildActivity(SplashActivity::class.java).setup().get().also { settle() }

    private fun SplashActivity.protocolDialog() =
        supportFragmentManager.fragments.filterIsInstance<UserProtocolDialog>().singleOrNull()

    /**
     * Returns the next started intent and removes it, or null if none is left.
     */
    private fun SplashActivity.startedIntent(): Intent? = shadowOf(this).nextStartedActivity

    @Test
    fun firstLaunchAsksForAgreementUntilAccepted() {
        val refused = splash()
        refused.protocolDialog()!!.dialog!!.findViewById<TextView>(R.id.btn_second).performClick()
        settle()
        assertTrue(refused.isFinishing)
        // Refusing leaves the stored flag false.
        assertFalse(kv.decodeBool("appUserProtocolAgree"))

        val accepted = splash()
        val dialog = accepted.protocolDialog()!!.dialog!!
        assertEquals(accepted.getString(R.string.mos_login_protocol_content),
            dialog.findViewById<TextView>(R.id.tv_dlg_content).text.toString())
        dialog.findViewById<TextView>(R.id.btn_main).performClick()
        settle()
        assertTrue(kv.decodeBool("appUserProtocolAgree"))
        // Agreeing dismisses the dialog and keeps the splash open.
        assertNull(accepted.protocolDialog())
        assertFalse(accepted.isFinishing)

        // Once the flag is stored, a new splash shows no dialog.
        assertNull(splash().protocolDialog())
    }

    @Test
    fun enterNeedsTheAgreeBoxThenStoresDeviceIdOnceAndOpensTheQuiz() {
        kv.encode("appUserProtocolAgree", true)
        val first = splash()
        first.click(R.id.img_login)
        // With the box unchecked a prompt appears, and nothing starts even after a second of
        // main-looper time.
        assertTrue(first.shows("请先阅读并同意用户协议与隐私政策"))
        idleFor(1000)
        assertNull(first.startedIntent())

        first.findViewById<CheckBox>(R.id.cb_agree).isChecked = true
        first.click(R.id.img_login)
        val deviceId = kv.decodeString("UUID")
        assertFalse(deviceId.isNullOrEmpty())
        // The UUID is written at click time, while MainActivity starts only after the delay.
        assertNull(first.startedIntent())
        idleFor(1000)
        assertEquals(MainActivity::class.java.name, first.startedIntent()!!.component!!.className)
        assertTrue(first.isFinishing)

        val second = splash()
        second.findViewById<CheckBox>(R.id.cb_agree).isChecked = true
        second.click(R.id.img_login)
        // A second entry keeps the first UUID instead of writing a new one.
        assertEquals(deviceId, kv.decodeString("UUID"))
    }

    @Test
    fun dayAlreadyPlayedShowsFinishDialogWhoseConfirmCloses() {
        kv.encode("appUserProtocolAgree", true)
        kv.encode("UUID", "device")
        // Marks today as played under the key that DateUtil.getDate() returns.
        kv.encode(DateUtil.getDate(), true)
        val splash = splash()
        splash.findViewById<CheckBox>(R.id.cb_agree).isChecked = true
        splash.click(R.id.img_login)
        idleFor(1000)
        val dialog = splash.supportFragmentManager.fragments.filterIsInstance<CommonDlg>().single().dialog!!
        assertEquals("今日的答题次数已用完，请明日再来！",
            dialog.findViewById<TextView>(R.id.tv_dlg_content).text.toString())
        assertNull(splash.startedIntent())
        dialog.findViewById<TextView>(R.id.btn_main).performClick()
        settle()
        // Confirming the notice finishes the splash without starting any screen.
        assertTrue(splash.isFinishing)
        assertNull(splash.startedIntent())
    }

    @Test
    fun linksOpenAgreementAndPrivacyInWebView() {
        kv.encode("appUserProtocolAgree", true)
        val user = BaseLibApp.getUserModel()
        val splash = splash()
        val quiz = buildActivity(MainActivity::class.java).setup().get()
        for (screen in listOf(splash, quiz)) {
            // txt_xy opens the service URL and txt_zc the privacy URL, on both screens.
            for ((link, url) in listOf(R.id.txt_xy to user.serviceUrl, R.id.txt_zc to user.privacyUrl)) {
                screen.click(link)
                val intent = shadowOf(screen).nextStartedActivity
                assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
                assertEquals(url, intent.getStringExtra("url"))
            }
        }

        WebViewActivity.startAction(splash, "用户协议", user.serviceUrl)
        // Builds the web screen from the intent that startAction produced, so the extras arrive
        // just as the app sends them.
        val web = buildActivity(WebViewActivity::class.java, splash.startedIntent()).setup().get()
        assertEquals("用户协议", web.textOf(R.id.tv_title))
        assertEquals(user.serviceUrl, shadowOf(web.findViewById<WebView>(R.id.mWebView)).lastLoadedUrl)
        // The cancel button finishes the web screen.
        web.click(R.id.tv_cancel)
        assertTrue(web.isFinishing)
    }
}
