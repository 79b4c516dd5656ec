/*
 * Checks three BaseLibActivity behaviours under Robolectric: the loading dialog opens only when
 * ActivityManager reports this screen as the top task, a resume without an active network shows a
 * toast, and destroying a screen cancels its own OkGoUtil requests while another screen's request
 * still completes. Tasks and connectivity are set through Robolectric shadows, and replies come
 * from a local MockWebServer.
 */
package com.zenlenix.base;

import static com.zenlenix.LibTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.net.ConnectivityManager;

import com.zenlenix.LibTestSupport;
import com.zenlenix.LibTestSupport.QuizScreen;
import com.zenlenix.LibTestSupport.Recorder;
import com.zenlenix.LibTestSupport.ResultPage;
import com.zenlenix.network.OkGoUtil;
import com.zenlenix.okgo.OkGo;
import com.zenlenix.view.LoadingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** BaseLibActivity's loading dialog, network toast and request cancelling. */
@RunWith(RobolectricTestRunner.class)
public class BaseLibActivityTest {

    /**
     * Makes the shadow ActivityManager report exactly one running task, whose top activity is the
     * given class; the dialog test uses this to control whether the screen counts as on top.
     */
    private static void topActivity(Context context, Class<?> top) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(context, top);
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setTasks(Collections.singletonList(task));
    }

    @Test
    public void loadingDialogShowsOnlyOnTheTopScreenAndDismisses() {
        QuizScreen screen = Robolectric.buildActivity(QuizScreen.class).setup().get();
        // With ResultPage reported on top, showLoadingDialog leaves the flag false; QuizScreen and
        // ResultPage differ so that a substring match cannot pass here by accident.
        topActivity(screen, ResultPage.class);
        screen.showLoadingDialog();
        assertFalse(screen.isShowLoadingDialog());

        topActivity(screen, QuizScreen.class);
        screen.showLoadingDialog();
        // ShadowDialog returns the most recently shown dialog, so this is the one
        // showLoadingDialog just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoadingDialog);
        assertTrue(dialog.isShowing());
        assertTrue(screen.isShowLoadingDialog());

        // Dismissing must both hide the dialog and clear the flag the screen reports.
        screen.dismissLoadingDialog();
        assertFalse(dialog.isShowing());
        assertFalse(screen.isShowLoadingDialog());
    }

    @Test
    public void resumeWithoutNetworkToasts() {
        ActivityController<QuizScreen> controller = Robolectric.buildActivity(QuizScreen.class).setup();
        // setup() already resumed once with Robolectric's default connected network, so the zero
        // count shows the later toast comes only from the disconnected resume.
        assertEquals(0, ShadowToast.shownToastCount());

        // Pausing first makes the following resume a real lifecycle step that runs the network
        // check again.
        controller.pause();
        ConnectivityManager connectivity =
                (ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info is how the shadow reports no connection at all.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        controller.resume();
        assertEquals("网络连接失败, 请检查您的网络", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void destroyCancelsOnlyThatScreensRequests() throws Exception {
        // The API URL is static app state, so it is saved here and restored in finally to keep
        // later tests off a stopped server.
        String defaultApiUrl = BaseLibApp.getAppApiUrl();
        MockWebServer server = LibTestSupport.startServer();
        try {
            for (int i = 0; i < 2; i++) {
                // One reply per request; the two-second header delay keeps both calls running
                // while QuizScreen is destroyed.
                server.enqueue(new MockResponse().setHeadersDelay(2, TimeUnit.SECONDS)
                        .setBody("{\"state\":\"SUCCESS\",\"data\":{\"n\":1}}"));
            }
            ActivityController<QuizScreen> controller = Robolectric.buildActivity(QuizScreen.class).setup();
            ResultPage other = Robolectric.buildActivity(ResultPage.class).setup().get();
            Recorder mine = new Recorder();
            Recorder theirs = new Recorder();
            OkGoUtil.getInstance().get("/app/questions", controller.get(), mine);
            OkGoUtil.getInstance().get("/app/questions", other, theirs);
            // Waiting until the server has received both requests means the destroy below hits
            // calls already in flight, not ones still unsent.
            server.takeRequest(5, TimeUnit.SECONDS);
            server.takeRequest(5, TimeUnit.SECONDS);

            controller.pause().stop().destroy();
            // Besides ResultPage's finish, the dispatcher must be empty, so the cancelled call has
            // also settled before the assertions run.
            idleUntil(() -> theirs.events.contains("finish")
                    && OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);

            assertEquals(Arrays.asList("success", "finish"), theirs.events);
            // The cancelled request delivers nothing to its callback: no error and no finish.
            assertTrue(mine.events.isEmpty());
        } finally {
            server.shutdown();
            BaseLibApp.setAppApiUrl(defaultApiUrl);
        }
    }
}
