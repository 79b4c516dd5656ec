/*
 * Robolectric test that builds a CommonDlg through its builder, shows it on a host activity's
 * fragment manager, and checks its views and callbacks. It then shows a second dialog without a
 * title. Finally it recreates the host to see that the restored dialog has lost its parameters.
 * settle() follows each show, click and recreation, so fragment transactions and dismissals run on
 * the main looper.
 */
package com.melnovia.proverb

import android.view.View
import android.widget.TextView
import com.melnovia.proverb.dialog.CommonDlg
import com.melnovia.proverb.ui.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner

/** CommonDlg shows what its builder was given and hides the rest. */
@RunWith(RobolectricTestRunner::class)
class CommonDlgTest {
    @Test
    fun showsWhatWasSetAndClosesOnMainButton() {
        // WebViewActivity serves only as a host with a fragment manager.
        val screen = buildActivity(WebViewActivity::class.java).setup()
        val host = screen.get()
        var clicks = 0
        var dismissals = 0
        val dlg = CommonDlg.Builder().setTitle("提示").setContent("内容")
            .setMainBtn("确定", { _, _ -> clicks++ })
            .setSecondBtn("取消", null)
            .setDlgDismissListener { dismissals++ }
            .build()
        dlg.show(host.supportFragmentManager, "")
        settle()
        val dialog = dlg.dialog!!
        fun view(id: Int) = dialog.findViewById<TextView>(id)
        assertEquals("提示", view(R.id.tv_dlg_title).text.toString())
        assertEquals("内容", view(R.id.tv_dlg_content).text.toString())
        assertEquals("确定", view(R.id.btn_main).text.toString())
        assertEquals("取消", view(R.id.btn_second).text.toString())
        assertEquals(View.VISIBLE, view(R.id.btn_second).visibility)
        // No third button was set, so it is hidden.
        assertEquals(View.GONE, view(R.id.btn_third).visibility)

        view(R.id.btn_main).performClick()
        settle()
        assertEquals(1, clicks)
        // One click called the main listener once and closed the dialog, which fired the dismiss
        // listener once.
        assertEquals(1, dismissals)
        // The dismissed dialog fragment was removed from the host.
        assertTrue(host.supportFragmentManager.fragments.isEmpty())

        val untitled = CommonDlg.Builder().setContent("内容").setMainBtn("确定", null).build()
        untitled.show(host.supportFragmentManager, "")
        settle()
        assertEquals(View.GONE, untitled.dialog!!.findViewById<View>(R.id.tv_dlg_title).visibility)

        // Android recreates a shown dialog with its no-argument constructor: its parameters are gone
        screen.recreate()
        settle()
        // After recreation only the untitled dialog remains, because the first one was dismissed.
        val restored = screen.get().supportFragmentManager.fragments.single() as CommonDlg
        assertEquals(View.GONE, restored.dialog!!.findViewById<View>(R.id.btn_main).visibility)
    }
}
