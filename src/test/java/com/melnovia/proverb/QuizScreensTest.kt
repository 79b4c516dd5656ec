/*
 * Robolectric tests that run the same two scenarios on MainActivity, IdiomGameActivity and
 * WordsGameActivity, each with its bundled question set and set size. In the first scenario the
 * test answers wrong and then right, exits with a double back press, and reopens to find the saved
 * place. In the second it seeds a one-question set, finishes it, and checks that the next launch
 * starts over. Progress is read from the MMKV keys questions, a JSON array, and questionIndex.
 */
package com.melnovia.proverb

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.melnovia.proverb.ui.IdiomGameActivity
import com.melnovia.proverb.ui.MainActivity
import com.melnovia.proverb.ui.WordsGameActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The three quiz screens, from a fresh set to saved progress and back. */
@RunWith(RobolectricTestRunner::class)
class QuizScreensTest {
    private val kv get() = MMKV.defaultMMKV()

    /**
     * Builds the activity through create, start and resume, then runs pending main-looper work.
     */
    private fun open(screen: Class<out Activity>) = buildActivity(screen).setup().get().also { settle() }

    private fun bundled(raw: Int): List<JsonObject> = JsonParser.parseString(
        RuntimeEnvironment.getApplication().resources.openRawResource(raw).reader().readText())
            .asJsonArray.map { it.asJsonObject }

    private fun JsonObject.options() = this["options"].asJsonArray.map { it.asJsonObject }

    /**
     * Every answer row must be laid out, since findViewHolderForAdapterPosition returns null for
     * an unbound position.
     */
    private fun Activity.answers(): List<View> = findViewById<RecyclerView>(R.id.rv_answer).let { rv ->
        (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun Activity.tap(position: Int) {
        answers()[position].performClick()
        settle()
    }

    /**
     * Null when the answer popup is not shown, since the close image is looked up in the whole
     * window.
     */
    private fun Activity.popupClose(): View? = window.decorView.findViewById(R.id.img_content)

    /** The shown question's answer comes from the bundled set [raw], found by its text. */
    private fun playsAndKeepsProgress(screen: Class<out Activity>, raw: Int, size: Int) {
        val quiz = open(screen)
        assertEquals("1", quiz.textOf(R.id.tv_num))
        // single fails unless exactly one bundled question has the shown text.
        val first = bundled(raw).single { it["text"].asString == quiz.textOf(R.id.tv_question) }
        val options = first.options()
        assertEquals(options.map { it["value"].asString }, quiz.answers().map {
            it.findViewById<TextView>(R.id.tv_answer).text.toString()
        })
        val answer = first["answer"].asString

        // A wrong answer keeps the counter at 1 and opens a popup whose close image dismisses it.
        quiz.tap(options.indexOfFirst { it["key"].asString != answer })
        assertEquals("1", quiz.textOf(R.id.tv_num))
        quiz.popupClose()!!.performClick()
        settle()
        assertNull(quiz.popupClose())

        // A right answer moves straight to question 2 without a popup.
        quiz.tap(options.indexOfFirst { it["key"].asString == answer })
        assertNull(quiz.popupClose())
        assertEquals("2", quiz.textOf(R.id.tv_num))
        val second = quiz.textOf(R.id.tv_question)
        assertNotEquals(first["text"].asString, second)

        // The first back press only shows the exit hint; the second calls System.exit(0), which
        // exitsApp catches.
        quiz.onBackPressed()
        settle()
        assertTrue(quiz.shows("再次点击返回键退出"))
        exitsApp { quiz.onBackPressed() }
        val saved = JsonParser.parseString(kv.decodeString("questions")).asJsonArray
        assertEquals(size, saved.size())
        // questionIndex is zero-based: 1 stands for the second question, whose text sits at
        // saved[1].
        assertEquals(1, kv.decodeInt("questionIndex"))
        assertEquals(second, saved[1].asJsonObject["text"].asString)

        // A new activity resumes from the saved index instead of starting at 1.
        val resumed = open(screen)
        assertEquals("2", resumed.textOf(R.id.tv_num))
        assertEquals(second, resumed.textOf(R.id.tv_question))
    }

    @Test
    fun lanternRiddles() = playsAndKeepsProgress(MainActivity::class.java, R.raw.questions_lanternriddles, 25)

    @Test
    fun idioms() = playsAndKeepsProgress(IdiomGameActivity::class.java, R.raw.questions_idiom, 200)

    @Test
    fun words() = playsAndKeepsProgress(WordsGameActivity::class.java, R.raw.questions, 200)

    /** Past the last question the quiz is over: a further tap changes nothing, and the finished set is not resumed. */
    private fun endsAndStartsAfresh(screen: Class<out Activity>, raw: Int, size: Int) {
        // Seeds MMKV with a one-question set at index 0, so a right answer leaves no question to
        // go to.
        val last = bundled(raw)[0]
        kv.encode("questions", "[$last]")
        kv.encode("questionIndex", 0)
        val quiz = open(screen)
        // Position of the option whose key equals the answer, comparing JSON elements.
        val right = last.options().indexOfFirst { it["key"] == last["answer"] }
        quiz.tap(right)
        assertTrue(quiz.shows("答题结束"))
        assertEquals("1", quiz.textOf(R.id.tv_num))
        // Tapping again after the end message keeps the counter on 1.
        quiz.tap(right)
        assertEquals("1", quiz.textOf(R.id.tv_num))

        quiz.onBackPressed()
        exitsApp { quiz.onBackPressed() }
        // The finished set is not resumed: a new screen starts at 1, and after exit MMKV holds a
        // full set of size questions again.
        val fresh = open(screen)
        assertEquals("1", fresh.textOf(R.id.tv_num))
        fresh.onBackPressed()
        exitsApp { fresh.onBackPressed() }
        assertEquals(size, JsonParser.parseString(kv.decodeString("questions")).asJsonArray.size())
    }

    @Test
    fun lanternRiddlesEnd() = endsAndStartsAfresh(MainActivity::class.java, R.raw.questions_lanternriddles, 25)

    @Test
    fun idiomsEnd() = endsAndStartsAfresh(IdiomGameActivity::class.java, R.raw.questions_idiom, 200)

    @Test
    fun wordsEnd() = endsAndStartsAfresh(WordsGameActivity::class.java, R.raw.questions, 200)
}
