/*
 * Runs a one-question-at-a-time quiz. initParam restores a saved question list and position from
 * MMKV, or else shuffles the bundled raw question set and keeps the first 200. initView must come
 * next, because it reads questions[index] and creates the adapter that initFlow then gives a click
 * listener. A correct choice advances index and redraws through refreshView, while a wrong one
 * shows a popup and keeps the same question. Two back presses within two seconds save progress
 * through saveUserQuize and end the whole process.
 */
package com.melnovia.proverb.ui

import android.app.ActivityManager
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.catchpig.mvvm.base.activity.BaseVMActivity
import com.gyf.immersionbar.ImmersionBar
import com.melnovia.proverb.R
import com.melnovia.proverb.databinding.ActivityWordsGameBinding
import com.melnovia.proverb.popup.CustomImagePopup
import com.melnovia.proverb.popup.SingleImagePopup
import com.melnovia.proverb.ui.adapter.AnswerAdapter
import com.melnovia.proverb.ui.bean.AnswerBean
import com.melnovia.proverb.ui.bean.QuestionBean
import com.melnovia.proverb.ui.bean.QuestionListBean
import com.melnovia.proverb.ui.viewmodel.MainViewModel
import com.melnovia.proverb.utils.ReadUtil
import com.zenlenix.base.BaseLibApp
import com.lxj.xpopup.XPopup
import com.tencent.mmkv.MMKV
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.system.exitProcess

class WordsGameActivity : BaseVMActivity<ActivityWordsGameBinding, MainViewModel>() {
    companion object {
        private const val TAG = "WordsGameActivity"
    }

    lateinit var answerAdapter: AnswerAdapter
    /**
     * Time in milliseconds of the last back press that showed the exit hint; at 0 the first press
     * always shows it.
     */
    private var firstTime: Long = 0 //第一次点击的时间

    /** 当前题目的索引值*/
    var index: Int = 0

    //题库
    private var questions = arrayListOf<QuestionBean>()

    override fun initParam() {
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true, 0.5f)
            init()
        }
        //加载题目
        loadQuestions()
    }

    private fun loadQuestions() {
        val mmkv = MMKV.defaultMMKV()
        val questionsJson = mmkv.decodeString("questions")
        // A saved list is restored together with its stored index. An empty string, which
        // saveUserQuize writes after the last question, counts as no save and starts a fresh set.
        if (!questionsJson.isNullOrEmpty()) {//有存档
            //初始化所有题目
            questions = GsonUtils.fromJson(
                questionsJson,
                QuestionListBean::class.java
            )
            //当前下标
            index = mmkv.decodeInt("questionIndex")
        } else {//没存档

            // New game: parse the bundled JSON, shuffle it in place, and copy the first 200 into a
            // new ArrayList so the result is independent of the subList view.
            val questionList = GsonUtils.fromJson(
                ReadUtil.getRaw(this, R.raw.questions),
                QuestionListBean::class.java
            )
            CollectionUtils.shuffle(questionList)
            questions = ArrayList(questionList.subList(0, 200))
        }
    }

    override fun initView() {
        //初始化当前题目
        val question = questions[index]

        answerAdapter = AnswerAdapter()
        val list: MutableList<AnswerBean> = question.options
        // A key stored on the question from an earlier choice marks the matching option as
        // selected; a key with no match leaves every option unselected.
        if (question.select.isNullOrEmpty().not()) {
            list.find { it.key == question.select }?.isSelected = true
        }
        answerAdapter.set(list)
        bodyBinding {
            tvQuestion.text = question.text
            //加载UI数据
            tvNum.text = (index + 1).toString()
            rvAnswer.layoutManager =
                LinearLayoutManager(rvAnswer.context).apply { orientation = LinearLayoutManager.VERTICAL }
            rvAnswer.adapter = answerAdapter
            //用户协议
            txtXy.setOnClickListener {
                WebViewActivity.startAction(
                    this@WordsGameActivity,
                    "",
                    BaseLibApp.getUserModel().serviceUrl
                )
            }
            //隐私政策
            txtZc.setOnClickListener {
                WebViewActivity.startAction(
                    this@WordsGameActivity,
                    "",
                    BaseLibApp.getUserModel().privacyUrl
                )
            }
        }
    }

    /**
     * Called after index has moved. Once index passes the last question, it only shows the end
     * message and leaves the previous question on screen. The adapter gets the question's own
     * options list, so flags set on those objects stay with the question.
     */
    private fun refreshView(showAd: Boolean) {
        if (index >= questions.size) {
            snackBar("答题结束")
            return
        }
        bodyBinding {
            tvQuestion.text = questions[index].text
            //加载UI数据
            tvNum.text = (index + 1).toString()

        }
        //初始化当前题目
        val list: MutableList<AnswerBean> = questions[index].options
        answerAdapter.set(list)
        answerAdapter.notifyDataSetChanged()
    }

    override fun initFlow() {
        // The guard stops clicks after the last question from indexing past the list. The chosen
        // key is written onto the question before the check, so it is saved with the list even
        // when it is wrong.
        answerAdapter.setOnItemClickListener { adapter, position ->
            if (index >= questions.size) return@setOnItemClickListener
            val bean = questions[index]
            bean.select = answerAdapter.data[position].key
            //验证答案
            if (answerAdapter.data[position].key == bean.answer) {
                index++
                refreshView(false)
            } else {
                showAnswerPopup(false)
            }
        }


    }

    /**
     * 答题结果提示框
     */
    private fun showAnswerPopup(isRight: Boolean) {
        if (isRight) {//正确
            //正确答案弹出框
            val popup = CustomImagePopup(this)
            popup.setOnClickListener(object : CustomImagePopup.OnClickListener {
                override fun onImageClick(content: String) {
                }

            })
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(popup)
                .show()
        } else {
            //答案错误弹出框
            val popup = SingleImagePopup(this)
            XPopup.Builder(this)
                .hasShadowBg(false)
                .isDestroyOnDismiss(true)
                .asCustom(popup).show()
        }
    }

    override fun onBackPressed() {

        // A press more than 2000 ms after the last hint, including the first press, only shows the
        // hint and restarts the window. For example, presses at 5000 ms and 6500 ms exit, but
        // presses at 5000 ms and 7500 ms do not.
        if (System.currentTimeMillis() - firstTime > 2000) {
            snackBar("再次点击返回键退出")
            firstTime = System.currentTimeMillis()
        } else {
            // Progress is saved before the tasks are removed and the process ends.
            saveUserQuize()

            //完全退出
            val am: ActivityManager =
                applicationContext.getSystemService(ACTIVITY_SERVICE) as ActivityManager
            // Finishes every task of the app and removes it from recents, then exitProcess stops
            // the process with status 0.
            for (task in am.appTasks) {
                task.finishAndRemoveTask()
            }
            exitProcess(0)
            finish()
            super.onBackPressed()
        }
    }

    private fun saveUserQuize() {
        //保存用户答题信息
        val mmkv = MMKV.defaultMMKV()
        //保存题目（已答完则清空，下次重新出题）
        if (questions.isNotEmpty()) {
            // Nothing is written for an empty list. Past the last question the list is stored as
            // an empty string, so loadQuestions builds a new set next launch, and the index is
            // still stored. For example, with 200 questions and index 200, the stored values are
            // "" and 200.
            mmkv.encode("questions", if (index < questions.size) GsonUtils.toJson(questions) else "")
            //保存下标
            mmkv.encode("questionIndex", index)
        }
    }


}
