package com.zenlenix;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.zenlenix.base.BaseLibActivity;
import com.zenlenix.base.BaseLibApp;
import com.zenlenix.network.IOkCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.mockwebserver.MockWebServer;

/** Screens on BaseLibActivity, a recording callback and a wait for replies, shared by the base-library tests. */
public final class LibTestSupport {
    /**
     * Never instantiated; holds only static helpers and nested classes.
     */
    private LibTestSupport() {
    }

    // Neither name contains the other: BaseLibActivity.isTopActivity matches by substring.
    public static class QuizScreen extends BaseLibActivity {
    }

    public static class ResultPage extends BaseLibActivity {
    }

    /** Records what OkGoUtil delivers, in order. */
    public static class Recorder extends IOkCallback<JsonObject> {
        /**
         * Names in delivery order, so a test can check that success or error came before finish,
         * or that nothing came at all.
         */
        public final List<String> events = new ArrayList<>();
        public JsonObject data;
        public Exception error;

        @Override
        public void onSuccess(JsonObject response, Call call, Response response2) {
            data = response;
            events.add("success");
        }

        @Override
        public void onError(Call call, Response response, Exception e) {
            error = e;
            events.add("error");
        }

        @Override
        public void onFinish() {
            events.add("finish");
        }
    }

    /** Starts a server and points the API address at it, without the trailing "/": request urls start with "/". */
    public static MockWebServer startServer() throws IOException {
        MockWebServer server = new MockWebServer();
        server.start();
        String base = server.url("/").toString();
        BaseLibApp.setAppApiUrl(base.substring(0, base.length() - 1));
        return server;
    }

    /** Replies come on OkHttp's threads and are posted to the (paused) main looper: run it until done. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Five seconds of wall time, not looper time: the reply comes over a real socket.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // Idle before checking, so work that is already posted counts on the first pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Gives OkHttp's threads time to post more work before the next pass.
            Thread.sleep(10);
        }
    }
}
