/*
 * Runs an idiom quiz that shows one question at a time. initParam loads the question list and the
 * current position, initView shows questions[index] with its options, and initFlow handles taps on
 * options. A correct pick moves index forward and redraws the text and options in place, while a
 * wrong pick opens the wrong-answer popup and leaves the question as it is. initView reads the
 * list that initParam fills, and initFlow uses the answerAdapter that initView creates, so these
 * must run in that order. The list and index are saved to MMKV when back is pressed twice and are
 * restored on the next launch.
 */
package com.melnovia.proverb.ui

import android.app.ActivityManager

import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.catchpig.mvvm.base.activity.BaseVMActivity
import com.gyf.immersionbar.ImmersionBar
import com.melnovia.proverb.R
import com.melnovia.proverb.databinding.ActivityIdiomGameBinding
import com.melnovia.proverb.popup.CustomImagePopup
import com.melnovia.proverb.popup.SingleImagePopup
import com.melnovia.proverb.ui.adapter.AnswerAdapter
import com.melnovia.proverb.ui.bean.QuestionBean
import com.melnovia.proverb.ui.bean.QuestionListBean
import com.melnovia.proverb.ui.viewmodel.MainViewModel
import com.melnovia.proverb.utils.ReadUtil
import com.lxj.xpopup.XPopup
import com.zenlenix.base.BaseLibApp
import com.tencent.mmkv.MMKV
import androidx.recyclerview.widget.LinearLayoutManager

class IdiomGameActivity : BaseVMActivity<ActivityIdiomGameBinding, MainViewModel>() {

    companion object {
        private const val TAG = "IdiomGameActivity"
    }

    lateinit var answerAdapter: AnswerAdapter
    private var firstTime: Long = 0

    /**
     * This is the position of the current question in questions, and it equals questions.size once
     * the last question has been answered correctly.
     */
    var index = 0
    private var questions = ArrayList<QuestionBean>()

    /**
     * 初始化参数
     */
    override fun initParam() {
        ImmersionBar.with(this, false)
            .statusBarDarkFont(true, 0.5f).init()
        loadQuestions()
    }

    private fun loadQuestions() {
        val mmkv = MMKV.defaultMMKV()
        val questionString = mmkv.decodeString("questions")


        // A missing value, or the empty string saved after the quiz was finished, starts a new
        // run: the bundled JSON is shuffled and the first 200 questions are kept. subList needs at
        // least 200 entries, or it throws IndexOutOfBoundsException.
        if (questionString.isNullOrEmpty()) {
            val questionList = GsonUtils.fromJson(
                ReadUtil.getRaw(this, R.raw.questions_idiom),
                QuestionListBean::class.java
            )
            CollectionUtils.shuffle(questionList)
            questions = ArrayList(questionList.subList(0, 200))
        } else {
            // This resumes the saved list, including each question's select value, together with
            // the saved position.
            questions = GsonUtils.fromJson(questionString, QuestionListBean::class.java)
            index = mmkv.decodeInt("questionIndex")
        }

    }

    /**
     * 初始化界面
     */
    override fun initView() {
        // A list is only saved when index is still inside it, so a restored index is a valid
        // position here.
        val question = questions[index]

        answerAdapter = AnswerAdapter().also { adapter ->
            val options = question.options
            // This marks the option that was picked before, so a resumed question shows the
            // previous choice.
            if (!question.select.isNullOrEmpty()) {
                for (answer in options) {
                    if (answer.key == question.select) {
                        answer.isSelected = true
                        break
                    }
                }
            }
            adapter.set(options)
        }

        bodyBinding {
            tvQuestion.text = question.text
            tvNum.text = (index + 1).toString()
            rvAnswer.apply {
                layoutManager = LinearLayoutManager(context).also {
                    it.orientation = LinearLayoutManager.VERTICAL
                }
                adapter = answerAdapter
            }
            txtXy.setOnClickListener {
                WebViewActivity.startAction(
                    this@IdiomGameActivity,
                    "",
                    BaseLibApp.getUserModel().serviceUrl
                )
            }
            txtZc.setOnClickListener {
                WebViewActivity.startAction(
                    this@IdiomGameActivity,
                    "",
                    BaseLibApp.getUserModel().privacyUrl
                )
            }
        }
    }

    private fun refreshView(showAd: Boolean) {
        // After a correct answer on the last question, index equals size, so the end message is
        // shown and the last question stays on screen.
        if (index >= questions.size) {
            snackBar("答题结束")
            return
        }
        bodyBinding {
            tvQuestion.text = questions[index].text
            tvNum.text = (index + 1).toString()
        }
        val options = questions[index].options
        answerAdapter.set(options)
        answerAdapter.notifyDataSetChanged()
    }

    /**
     * 注册加载观察
     */
    override fun initFlow() {
        answerAdapter.setOnItemClickListener { _, position ->
            if (index >= questions.size) return@setOnItemClickListener
            val question = questions[index]
            // The pick is recorded on the question so it is saved with the list and marked again
            // on resume.
            question.select = answerAdapter.data[position].key

            //答案正确
            if (answerAdapter.data[position].key == question.answer) {
                // For example, a correct answer on question 5 (index 4) sets index to 5, and the
                // counter then shows 6.
                index++
                refreshView(false)
            } else {
                // index does not change, so the same question stays up for another try.
                showAnswerPopup(false)
            }

        }
    }

    /**
     * 弹出答对或者答错弹窗
     */
    private fun showAnswerPopup(right: Boolean) {
        if (right) {
            // The listener is set to a no-op so the popup's lateinit listener exists before its
            // image can be tapped.
            val customImagePopup = CustomImagePopup(this)
            customImagePopup.setOnClickListener(object : CustomImagePopup.OnClickListener {
                override fun onImageClick(content: String) {}
            })
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(customImagePopup)
                .show()
        } else {
            val singleImagePopup = SingleImagePopup(this)
            // Without a shadow the background is not dimmed, and the popup is destroyed after it
            // is dismissed.
            XPopup.Builder(this)
                .hasShadowBg(false)
                .isDestroyOnDismiss(true)
                .asCustom(singleImagePopup)
                .show()
        }
    }

    override fun onBackPressed() {
        // Because firstTime starts at 0, the first press only shows the hint. A second press
        // within 2000 ms exits: presses at 10000 ms and 11500 ms are 1500 ms apart, so the app
        // exits.
        if (System.currentTimeMillis() - firstTime > 2000) {
            snackBar("再次点击返回键退出")
            firstTime = System.currentTimeMillis()
        } else {
            // Progress is saved before every app task is finished and the process is ended.
            saveUserQuize()
            // 然后调用这个方面杀死app
            val manager =
                applicationContext.getSystemService(ACTIVITY_SERVICE) as ActivityManager
            val appTaskList = manager.appTasks
            for (appTask in appTaskList) {
                appTask.finishAndRemoveTask()
            }
            System.exit(0)
            finish()
            super.onBackPressed()
        }
    }

    private fun saveUserQuize() {
        val mmkv = MMKV.defaultMMKV()
        if (!questions.isNullOrEmpty()) {
            // Once index has reached the end, an empty string is stored so the next launch draws a
            // new shuffled set. Nothing is written if the list is empty.
            mmkv.encode("questions", if (index < questions.size) GsonUtils.toJson(questions) else "")
            mmkv.encode("questionIndex", index)
        }
    }

}
