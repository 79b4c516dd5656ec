/*
 * Runs OkGoUtil against a local MockWebServer: each test queues a reply in the JSON envelope built
 * by reply(), starts a request owned by a QuizScreen with a Recorder callback, runs the main
 * looper until the expected event appears, and then checks both the recorded events and the
 * request the server received. setUp fills the shared UserModel with known token, app code, device
 * token and auth code so the tests can see where each value is sent; tearDown stops the server and
 * restores the API URL.
 */
package com.zenlenix.network;

import static com.zenlenix.LibTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Build;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenlenix.LibTestSupport;
import com.zenlenix.LibTestSupport.Recorder;
import com.zenlenix.base.BaseLibApp;
import com.zenlenix.base.UserModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** OkGoUtil against a server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class OkGoUtilTest {
    private final String defaultApiUrl = BaseLibApp.getAppApiUrl();
    private final OkGoUtil okGo = OkGoUtil.getInstance();
    /**
     * A single extra parameter: it shows up in the query string for GET and JSON POST, and as a
     * form part in the upload.
     */
    private final Map<String, String> params = Collections.singletonMap("page", "2");
    private MockWebServer server;
    private Activity screen;

    @Before
    public void setUp() throws Exception {
        // startServer also points the API URL at this server, so paths such as "/app/questions"
        // are sent here.
        server = LibTestSupport.startServer();
        UserModel user = BaseLibApp.getUserModel();
        user.setToken("tok");
        user.setAppCode("app1");
        user.setDeviceToken("dev1");
        user.setAuthCode("auth1");
        screen = Robolectric.buildActivity(LibTestSupport.QuizScreen.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        BaseLibApp.setAppApiUrl(defaultApiUrl);
    }

    /**
     * The data text is inserted raw, so it must already be valid JSON; for example reply("FAIL",
     * "x", "null") sends {"state":"FAIL","msg":"x","code":0,"data":null}.
     */
    private void reply(String state, String msg, String data) {
        server.enqueue(new MockResponse().setBody(
                "{\"state\":\"" + state + "\",\"msg\":\"" + msg + "\",\"code\":0,\"data\":" + data + "}"));
    }

    @Test
    public void getSendsTheUserModelAndParsesSuccessDataBeforeFinish() throws Exception {
        reply("SUCCESS", "", "{\"name\":\"灯谜\",\"count\":25}");
        Recorder callback = new Recorder();
        okGo.get("/app/questions", params, screen, callback);
        idleUntil(() -> callback.events.contains("finish"));

        // Order matters: success must arrive before finish, and there is no error.
        assertEquals(Arrays.asList("success", "finish"), callback.events);
        assertEquals("灯谜", callback.data.get("name").getAsString());
        assertEquals(25, callback.data.get("count").getAsInt());
        RecordedRequest request = server.takeRequest();
        HttpUrl url = request.getRequestUrl();
        assertEquals("GET", request.getMethod());
        assertEquals("/app/questions", url.encodedPath());
        // The device token goes out as the "token" query parameter, while the user token is sent
        // in the Authorization header below.
        assertEquals("app1", url.queryParameter("appCode"));
        assertEquals("dev1", url.queryParameter("token"));
        assertEquals("auth1", url.queryParameter("auth_code"));
        assertEquals("2", url.queryParameter("page"));
        assertEquals("tok", request.getHeader("Authorization"));
        // The os header is "Android " followed by the release, and the device header is the model
        // name.
        assertEquals("Android " + Build.VERSION.RELEASE, request.getHeader("os"));
        assertEquals(Build.MODEL, request.getHeader("device"));
    }

    @Test
    public void otherStateOrNoConnectionIsAnErrorAndNoLoginLogsTheUserOut() throws Exception {
        reply("FAIL", "题库已关闭", "null");
        Recorder failed = new Recorder();
        okGo.get("/app/questions", screen, failed);
        idleUntil(() -> failed.events.contains("finish"));

        assertEquals(Arrays.asList("error", "finish"), failed.events);
        // Any state other than SUCCESS ends in an OkGoException carrying the server's msg, and
        // that msg is also shown as a toast.
        assertEquals("题库已关闭", ((OkGoException) failed.error).getLzyResponse().msg);
        assertEquals("题库已关闭", ShadowToast.getTextOfLatestToast());

        // With the server stopped the connection fails, and that too must give error and then
        // finish.
        server.shutdown();
        Recorder unreachable = new Recorder();
        okGo.get("/app/questions", screen, unreachable);
        idleUntil(() -> unreachable.events.contains("finish"));
        assertEquals(Arrays.asList("error", "finish"), unreachable.events);
        // A fresh server listens on a new port, and startServer repoints the URL; tearDown shuts
        // down this one.
        server = LibTestSupport.startServer();

        // Saving a logged-in user first lets the reload below show that the logout was written to
        // storage, not only changed in memory.
        BaseLibApp.getUserModel().setLoginStatus(true);
        BaseLibApp.saveUser();
        reply("NO_LOGIN", "请登录", "null");
        Recorder loggedOut = new Recorder();
        okGo.get("/app/questions", screen, loggedOut);
        // A NO_LOGIN reply gives the callback no events, so the wait is on the token being cleared
        // instead.
        idleUntil(() -> BaseLibApp.getUserModel().getToken().isEmpty());

        assertTrue(loggedOut.events.isEmpty());
        BaseLibApp.loadUser();
        assertFalse(BaseLibApp.getUserModel().isLoginStatus());
        assertEquals("", BaseLibApp.getUserModel().getToken());
    }

    @Test
    public void postSendsJsonAndPostFileSendsMultipartWithTheirParams() throws Exception {
        // Here data is a JSON string rather than an object.
        reply("SUCCESS", "", "\"已保存\"");
        Recorder posted = new Recorder();
        okGo.post("/app/answer", params, "{\"id\":7}", screen, posted);
        idleUntil(() -> posted.events.contains("finish"));

        assertEquals("已保存", posted.data.get("data").getAsString()); // plain data arrives as {"data": ...}
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/app/answer", request.getRequestUrl().encodedPath());
        assertEquals("2", request.getRequestUrl().queryParameter("page"));
        assertTrue(request.getHeader("Content-Type").startsWith("application/json"));
        assertEquals("tok", request.getHeader("Authorization"));
        // The JSON text is sent as the body unchanged.
        assertEquals("{\"id\":7}", request.getBody().readUtf8());

        File file = new File(screen.getCacheDir(), "photo.txt");
        Files.write(file.toPath(), "图片".getBytes(StandardCharsets.UTF_8));
        reply("SUCCESS", "", "{\"url\":\"/f/1\"}");
        Recorder uploaded = new Recorder();
        okGo.postFile("/app/upload", params, file, screen, uploaded);
        idleUntil(() -> uploaded.events.contains("finish"));

        assertEquals("/f/1", uploaded.data.get("url").getAsString());
        request = server.takeRequest();
        // getPath includes any query string, so this equality shows the upload sends its params
        // only as multipart parts, not in the URL.
        assertEquals("/app/upload", request.getPath());
        assertTrue(request.getHeader("Content-Type").startsWith("multipart/form-data; boundary="));
        assertEquals("tok", request.getHeader("Authorization"));
        String body = request.getBody().readUtf8();
        // The file goes in a part named uploadFile that keeps the file's own name.
        assertTrue(body, body.contains("name=\"uploadFile\"; filename=\"photo.txt\""));
        assertTrue(body, body.contains("图片"));
        assertTrue(body, body.contains("name=\"page\""));
    }

    @Test
    public void refreshTokenRegistersTheEncryptedClientCodeAndStoresTheReply() throws Exception {
        reply("SUCCESS", "", "{\"token\":\"dt9\",\"authCode\":\"ac9\",\"secret\":\"se9\"}");
        // refreshToken takes no callback, so completion is detected by the secret from the reply
        // being stored.
        okGo.refreshToken(screen);
        idleUntil(() -> "se9".equals(BaseLibApp.getUserModel().getSecret()));

        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/app/authorize/register", request.getRequestUrl().encodedPath());
        // The body is a JSON object whose ciphertext field decrypts, with the registration key, to
        // JSON carrying a non-empty clientCode.
        String ciphertext = JsonParser.parseString(request.getBody().readUtf8())
                .getAsJsonObject().get("ciphertext").getAsString();
        JsonObject plain = JsonParser.parseString(Encrypt.decryptResult(ciphertext, "YOUR_REGISTER_KEY"))
                .getAsJsonObject();
        assertFalse(plain.get("clientCode").getAsString().isEmpty());

        // Reloading from storage shows that the token, auth code and secret from the reply were
        // saved, not only held in memory.
        BaseLibApp.loadUser();
        UserModel saved = BaseLibApp.getUserModel();
        assertEquals("dt9", saved.getDeviceToken());
        assertEquals("ac9", saved.getAuthCode());
        assertEquals("se9", saved.getSecret());
    }
}
