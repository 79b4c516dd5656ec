/*
 * Gate screen in front of the quiz. Until the agreement flag is stored in MMKV it shows a protocol
 * dialog, and the login tap also needs the agree checkbox ticked. launchApp then turns away rooted
 * devices, stores a device identifier on first run, and starts a one-second CountDownTimer whose
 * finish opens MainActivity and closes this screen. On later runs, a true flag stored under
 * today's date cancels the timer and shows a finish dialog instead.
 */
package com.melnovia.proverb.ui

import android.content.Intent
import android.graphics.Paint
import android.os.CountDownTimer
import android.provider.Settings
import android.text.TextUtils
import com.zenlenix.base.BaseLibApp
import com.catchpig.mvvm.base.activity.BaseVMActivity
import com.gyf.immersionbar.ImmersionBar
import com.melnovia.proverb.R
import com.melnovia.proverb.databinding.ActivitySplashBinding
import com.melnovia.proverb.dialog.CommonDlg
import com.melnovia.proverb.dialog.UserProtocolDialog
import com.melnovia.proverb.ui.viewmodel.SplashViewModel
import com.melnovia.proverb.utils.CommonUtil
import com.melnovia.proverb.utils.DateUtil
import com.tencent.mmkv.MMKV
import java.util.UUID

class SplashActivity : BaseVMActivity<ActivitySplashBinding, SplashViewModel>() {
    
    /**
     * Kept in a field so the listener can be attached before show is called.
     */
    private var userProtocolDialog: UserProtocolDialog? = null

    override fun initParam() {
        ImmersionBar.with(this, false).statusBarDarkFont(true, 0.5F).init()
    }

    private fun checkProtocolAgree() {
        val kv = MMKV.defaultMMKV()
        // A missing key decodes as false, so the dialog appears on first launch and after any
        // decline.
        if (!kv.decodeBool("appUserProtocolAgree")) {
            userProtocolDialog = UserProtocolDialog()
            userProtocolDialog?.setOnDialogListener(object : UserProtocolDialog.OnDialogListener {
                override fun onCancel() {
                    finish()
                }

                // Only the agreement flag is stored; the noTip argument is not used.
                override fun onOk(noTip: Boolean) {
                    val kv = MMKV.defaultMMKV()
                    kv.encode("appUserProtocolAgree", true)
                }

            })
            userProtocolDialog?.show(supportFragmentManager, "")

        }
    }

    override fun initView() {
        bodyBinding {
            txtXy.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            txtXy.setOnClickListener {
                WebViewActivity.startAction(this@SplashActivity, "",BaseLibApp.getUserModel().serviceUrl)
            }
            txtZc.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            txtZc.setOnClickListener {
                WebViewActivity.startAction(this@SplashActivity, "",BaseLibApp.getUserModel().privacyUrl)
            }
            imgLogin.setOnClickListener {
                if (cbAgree.isChecked)
                    launchApp()
                else
                    snackBar("请先阅读并同意用户协议与隐私政策")
            }
        }
        // Runs after the bindings are wired, so the dialog sits over a working screen.
        checkProtocolAgree()
    }

    private fun launchApp() {
        val checkAdb = Settings.Secure.getInt(contentResolver, Settings.Global.ADB_ENABLED, 0) > 0
        // The root check comes before the timer starts, so a rooted device never reaches
        // MainActivity.
        if (CommonUtil.isSuEnable()) {
            showFinishDialog("您的设备已经被ROOT，请更换设备后重新打开")
            return
        }
        // In the first-run branch nothing cancels the timer, so MainActivity opens after about a
        // second whatever the identifier lookup does.
        countDownTimer.start()
        val kv = MMKV.defaultMMKV()
        if (TextUtils.isEmpty(kv.decodeString("UUID", ""))) {
            try {
                // Fallback chain of IMEI, then OAID, then Android ID, then a random UUID, where
                // the first non-null value wins. An exception from any getter leaves UUID unset,
                // so the lookup runs again on the next launch.
                var deviceId = CommonUtil.getIMEI(this)
                if (deviceId == null) {
                    deviceId = CommonUtil.getOAID(this)
                    if (deviceId == null) {
                        deviceId = CommonUtil.getAndroidId(this)
                        if (deviceId == null)
                            deviceId = UUID.randomUUID().toString()
                    }
                }
                kv.encode("UUID", deviceId)
            } catch (e: Exception) {
                snackBar("获取UUID失败")
            }
        } else {
            // This daily check only runs once UUID exists, so a first launch always proceeds. A
            // true flag cancels the pending timer, and MainActivity never opens.
            val hasFinished = kv.decodeBool(DateUtil.getDate())
            if (hasFinished) {
                countDownTimer.cancel()
                showFinishDialog("今日的答题次数已用完，请明日再来！")
            }

        }
    }

    /**
     * The confirm button finishes this activity, ending the launch.
     */
    private fun showFinishDialog(msg: String) {
        CommonDlg.Builder().setTitle("提示")
            .setContent(msg)
            .setMainBtn(getString(R.string.mos_main_vsa_confirm), { dialog, id -> finish() }, true)
            .build().show(supportFragmentManager, "")
    }

    /**
     * Duration and interval are both 1000 ms, so onFinish fires after about one second and onTick
     * does no work.
     */
    private val countDownTimer = object : CountDownTimer(1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            jumpToMain()
        }
    }

    private fun jumpToMain() {
        val intent = Intent(this@SplashActivity, MainActivity::class.java)
        startActivity(intent)
        // Passing zero for both animations switches off the transition, and finish removes the
        // splash from the back stack so Back in MainActivity does not return here.
        overridePendingTransition(0, 0)
        finish()
    }

    companion object {
        private const val TAG = "SplashActivity"
    }

    override fun initFlow() {
    }
}
