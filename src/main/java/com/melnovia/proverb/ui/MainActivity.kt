/*
 * Runs a multiple-choice riddle quiz over a list of 25 riddles, loaded either fresh from a bundled
 * raw JSON resource or from saved MMKV progress. initParam fills questions, initView shows
 * questions[index] through AnswerAdapter, and initFlow wires answer taps, so the three must run in
 * that order. A tap on the correct key advances index and redraws; a wrong tap shows an image
 * popup. Progress, meaning the list with each riddle's chosen key plus index, is written back to
 * MMKV only on the confirmed back-press exit.
 */
package com.melnovia.proverb.ui

import android.app.Activity
import android.app.ActivityManager
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.catchpig.mvvm.base.activity.BaseVMActivity
import com.gyf.immersionbar.ImmersionBar
import com.melnovia.proverb.R
import com.melnovia.proverb.databinding.ActivityMainBinding
import com.melnovia.proverb.popup.CustomImagePopup
import com.melnovia.proverb.popup.SingleImagePopup
import com.melnovia.proverb.ui.adapter.AnswerAdapter
import com.melnovia.proverb.ui.bean.QuestionBean
import com.melnovia.proverb.ui.bean.QuestionListBean
import com.melnovia.proverb.ui.viewmodel.MainViewModel
import com.melnovia.proverb.utils.ReadUtil
import com.lxj.xpopup.XPopup
import com.tencent.mmkv.MMKV
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlenix.base.BaseLibApp

class MainActivity : BaseVMActivity<ActivityMainBinding, MainViewModel>() {

    /**
     * Created in initView; initFlow and refreshView use it, so touching it before initView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var answerAdapter: AnswerAdapter

    /**
     * Time of the previous back press, used for the two-second double-press exit window.
     */
    private var firstTime = 0L

    /**
     * Zero-based position of the current riddle; it equals questions.size once every riddle is
     * answered.
     */
    var index = 0
    private var questions = ArrayList<QuestionBean>()

    override fun initParam() {
        ImmersionBar.with(this, false).statusBarDarkFont(true, 0.5F).init()
        loadQuestions()
    }

    private fun loadQuestions() {
        val kv = MMKV.defaultMMKV()
        val questionsJson = kv.decodeString("questions")
        // A non-empty saved list means a quiz is still in progress. saveUserQuize stores an empty
        // string after the last riddle, so a finished quiz is reshuffled on the next launch.
        if (questionsJson.isNullOrEmpty()) {
            // No saved progress: pick 25 shuffled riddles from the bundled set
            val questionList = GsonUtils.fromJson(
                ReadUtil.getRaw(this, R.raw.questions_lanternriddles),
                QuestionListBean::class.java
            )
            CollectionUtils.shuffle(questionList)
            // Needs at least 25 bundled riddles, or subList throws; copying into a new ArrayList
            // detaches the list from the shuffled source.
            questions = ArrayList(questionList.subList(0, 25))
        } else {
            questions = GsonUtils.fromJson(questionsJson, QuestionListBean::class.java)
            // The resume branch is only reached when the saved index was below the list size, so
            // questions[index] in initView stays in range.
            index = kv.decodeInt("questionIndex")
        }
    }

    override fun initView() {
        val question = questions[index]
        answerAdapter = AnswerAdapter()

        val items = question.options
        // Restores the earlier pick's highlight; for example, select "B" marks the first option
        // whose key is "B".
        if (!question.select.isNullOrEmpty()) {
            for (answerBean in items) {
                if (answerBean.key == question.select) {
                    answerBean.isSelected = true
                    break
                }
            }
        }
        answerAdapter.set(items)
        bodyBinding {
            tvQuestion.text = question.text
            tvNum.text = (index+1).toString()
            rvAnswer.apply {
                layoutManager = LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }
                adapter = answerAdapter
            }
            txtXy.setOnClickListener {
                WebViewActivity.startAction(this@MainActivity, "",BaseLibApp.getUserModel().serviceUrl)
            }
            txtZc.setOnClickListener {
                WebViewActivity.startAction(this@MainActivity, "",BaseLibApp.getUserModel().privacyUrl)
            }
        }

    }

    private fun refreshView(hasPlayRewardVideoAd: Boolean) {
        // Past the end, only the end-of-quiz snackbar shows and the last riddle stays on screen.
        if (index >= questions.size) {
            snackBar("答题结束")
            return
        }
        bodyBinding {
            tvQuestion.text = questions[index].text
            tvNum.text = (index + 1).toString()
        }

        val items = questions[index].options
        answerAdapter.set(items)
        answerAdapter.notifyDataSetChanged()
    }

    override fun initFlow() {
        // The chosen key is stored in select before it is checked, so wrong picks are also kept
        // and saved.
        answerAdapter.setOnItemClickListener { _, position ->
            if (index >= questions.size) return@setOnItemClickListener
            val currentQuestion = questions[index]
            currentQuestion.select = answerAdapter.data[position].key
            if (answerAdapter.data[position].key == currentQuestion.answer) {
                // For example, a correct tap at index 24 moves it to 25, and refreshView then
                // shows the end message.
                index++
                refreshView(false)
            } else {
                showAnswerPopup(false)
            }
        }
    }

    private fun showAnswerPopup(right: Boolean) {
        if (right) {
            val customPopup = CustomImagePopup(this)
            customPopup.setOnClickListener(object : CustomImagePopup.OnClickListener {
                override fun onImageClick(content: String) {
                }
            })
            XPopup.Builder(this).isDestroyOnDismiss(true)
                .asCustom(customPopup).show()
        } else {
            val customPopup = SingleImagePopup(this)
            // isDestroyOnDismiss(true) releases the popup on dismiss, so each wrong tap builds a
            // new one.
            XPopup.Builder(this).hasShadowBg(false).isDestroyOnDismiss(true)
                .asCustom(customPopup).show()
        }
    }

    override fun onBackPressed() {
        // The first press, or any press more than 2000 ms after the last one, only shows the hint
        // and stamps the time. Presses at 10000 and 11500 ms differ by 1500, so the second press
        // exits.
        if (System.currentTimeMillis() - firstTime > 2000) {
            snackBar("再次点击返回键退出")
            firstTime = System.currentTimeMillis()
        } else {
            // Progress is saved before the tasks are removed and the process exits.
            saveUserQuize()
            val am = applicationContext.getSystemService(Activity.ACTIVITY_SERVICE) as ActivityManager
            for (task in am.appTasks) {
                task.finishAndRemoveTask()
            }
            System.exit(0)
            finish()
            super.onBackPressed()
        }

    }

    private fun saveUserQuize() {
        val kv = MMKV.defaultMMKV()
        // An empty list writes nothing, leaving any earlier saved state untouched.
        if (questions.isNotEmpty()) {
            kv.encode("questions", if (index < questions.size) GsonUtils.toJson(questions) else "")
            kv.encode("questionIndex", index)
        }
    }

    companion object {

        private const val TAG = "MainActivity"
    }
}
