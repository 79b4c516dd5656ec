/*
 * Sends GET, JSON POST and multipart upload requests through OkGo to the app's API base URL,
 * adding the user model's login token and device headers. One shared instance serves every caller.
 * Each request is tagged with the calling Activity's simple class name. A JsonCallback built with
 * the user's secret receives the reply. Text that does not start with { or [ is wrapped under a
 * "data" key, parsed into a Gson tree and converted by the caller's TypeAdapter before
 * IOkCallback.onSuccess and onFinish run. Failures go through errorAction, and the register and
 * token-refresh helpers rewrite the stored user model and save it.
 */
package com.zenlenix.network;

import android.app.Activity;
import android.util.ArrayMap;
import android.util.Log;
import android.widget.Toast;

import com.zenlenix.base.BaseLibActivity;
import com.zenlenix.base.BaseLibApp;
import com.zenlenix.okgo.OkGo;
import com.zenlenix.utils.LogUtil;
import com.zenlenix.utils.Utils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;

import java.io.File;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class OkGoUtil {

    /**
     * Log tag for the Log.d calls in postFile and in the register callback.
     */
    private String TAG = "OkGoUtil";

    /**
     * Private so that the instance made by OkGoHolder is the only one.
     */
    private OkGoUtil() {
    }

    /**
     * Holder idiom: the JVM initializes this nested class on the first getInstance call, and
     * class-initialization locking makes the instance be created once.
     */
    private static class OkGoHolder {
        private static final OkGoUtil holder = new OkGoUtil();
    }

    public static OkGoUtil getInstance() {
        return OkGoHolder.holder;
    }

    /**
     * The request methods tag each call with activity.getClass().getSimpleName(), for example
     * "MainActivity", so that string is the tag they were sent under.
     */
    public void cancelTag(Object tag) {
        OkGo.getInstance().cancelTag(tag);
    }

    /**
     * 上传文件
     **/
    public <T> void postFile(String url, Map params, File file, final Activity activity, final IOkCallback iOkCallback) {
        // The adapter is read before sending because the success handler needs it to turn the
        // parsed tree into the caller's type; the same adapter is also handed to JsonCallback.
        final TypeAdapter typeAdapter = iOkCallback.getTypeAdapter();
        Log.d(TAG, "post参数: " + file.toString());
        // Model and OS version are read once and reused for the log line and the os and device
        // headers.
        String phoneType = Utils.getSystemModel();
        String systemVersion = Utils.getSystemVersion();
        LogUtil.e("手机信息", "手机型号:" + phoneType + "; 系统版本号:" + systemVersion);
        OkGo.post(BaseLibApp.getAppApiUrl() + url)
                .tag(activity.getClass().getSimpleName())
                .headers("Content-Type", "multipart/form-data")
                .headers("Authorization", BaseLibApp.getUserModel().getToken())
                .headers("os", "Android " + systemVersion)
                .headers("device", phoneType)
                .params("uploadFile", file)//文件参数
                .params(params)
                .execute(new JsonCallback<String>(BaseLibApp.getUserModel().getSecret(), typeAdapter) {
                    @Override
                    public void onSuccess(String response, Call call, Response response2) {
                        // 非 JSON 的响应包装成 {"data": ...}
                        if (!response.startsWith("{") && !response.startsWith("[")) {
                            // Example: a plain-text body ok becomes {"data":"ok"}, while a body
                            // starting with { or [ is passed on unchanged. If JSONStringer throws,
                            // the original text goes on to Gson.
                            try {
                                JSONStringer jsonStringer = new JSONStringer();
                                jsonStringer.object();
                                jsonStringer.key("data");
                                jsonStringer.value(response);
                                jsonStringer.endObject();
                                response = jsonStringer.toString();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // This parse sits outside the try below, so a body Gson cannot parse
                        // throws from here instead of being routed to onError.
                        JsonElement jsonElement = BaseLibApp.getmGson().fromJson(response, JsonElement.class);
                        try {
                            // onFinish runs only after the caller's onSuccess returns normally. If
                            // the adapter or onSuccess throws, the exception goes to this
                            // callback's onError, which ends in errorAction and so in the caller's
                            // onError and onFinish.
                            iOkCallback.onSuccess(typeAdapter.fromJsonTree(jsonElement), call, response2);
                            iOkCallback.onFinish();
                        } catch (Exception e) {
                            onError(call, response2, e);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The listener repeats the same upload with the same url, params, file,
                        // activity and callback.
                        errorAction(call, response, e, url, activity, iOkCallback, new OnErrorListener() {
                            @Override
                            public void action() {
                                postFile(url, params, file, activity, iOkCallback);
                            }
                        });
                    }
                });
    }

    /**
     * Overload with an empty parameter map. Anything thrown synchronously while building or
     * sending is passed to the caller's onError with a null call and a null response, then
     * onFinish.
     */
    public <T> void get(String url, Activity activity, IOkCallback iOkCallback) {
        try {
            get(url, new ArrayMap<String, String>(), activity, iOkCallback);
        } catch (Exception e) {
            iOkCallback.onError(null, null, e);
            iOkCallback.onFinish();
        }
    }

    /**
     * The query carries appCode, token (the device token) and auth_code from the user model, then
     * the caller's params. The Authorization header carries the login token instead.
     */
    public <T> void get(final String url, Map<String, String> params, final Activity activity, final IOkCallback<T> iOkCallback) {
        final TypeAdapter<T> typeAdapter = iOkCallback.getTypeAdapter();
        // Defaults to empty so the log call gets a string when there is no user or token; the
        // builder below still reads the user model directly.
        String token = "";
        if (BaseLibApp.getUserModel() != null && BaseLibApp.getUserModel().getToken() != null) {
            token = BaseLibApp.getUserModel().getToken();
        }
        printHttpLog(BaseLibApp.getAppApiUrl() + url, token, "", "GET");
        OkGo.get(BaseLibApp.getAppApiUrl() + url)
                .tag(activity.getClass().getSimpleName())
                .params("appCode", BaseLibApp.getUserModel().getAppCode())
                .params("token", BaseLibApp.getUserModel().getDeviceToken())
                .params("auth_code", BaseLibApp.getUserModel().getAuthCode())
                .params(params)
                .headers("Content-Type", "application/json; charset=utf-8")
                .headers("Accept", "application/json")
                .headers("Authorization", BaseLibApp.getUserModel().getToken())
                .headers("os", "Android " + Utils.getSystemVersion())
                .headers("device", Utils.getSystemModel())
                .execute(new JsonCallback<String>(BaseLibApp.getUserModel().getSecret(), typeAdapter) {
                    @Override
                    public void onSuccess(String response, Call call, Response response2) {
                        // 非 JSON 的响应包装成 {"data": ...}
                        if (!response.startsWith("{") && !response.startsWith("[")) {
                            try {
                                JSONStringer jsonStringer = new JSONStringer();
                                jsonStringer.object();
                                jsonStringer.key("data");
                                jsonStringer.value(response);
                                jsonStringer.endObject();
                                response = jsonStringer.toString();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Same flow as postFile: parse to a tree, convert with the adapter, then
                        // onSuccess followed by onFinish, or onError if conversion or the caller
                        // throws.
                        JsonElement jsonElement = BaseLibApp.getmGson().fromJson(response, JsonElement.class);
                        try {
                            iOkCallback.onSuccess(typeAdapter.fromJsonTree(jsonElement), call, response2);
                            iOkCallback.onFinish();
                        } catch (Exception e) {
                            onError(call, response2, e);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The listener re-sends this GET with the same url, params, activity and
                        // callback.
                        errorAction(call, response, e, url, activity, iOkCallback, new OnErrorListener() {
                            @Override
                            public void action() {
                                get(url, params, activity, iOkCallback);
                            }
                        });
                    }
                });
    }

    /**
     * Posts json as the body with an empty parameter map.
     */
    public void post(String url, String json, Activity activity, final IOkCallback iOkCallback) {
        post(url, new ArrayMap<String, String>(), json, activity, iOkCallback);
    }

    /**
     * The body is sent through upJson with JSON content headers, and the caller's params are added
     * through params as well.
     */
    public <T> void post(final String url, Map<String, String> params, final String json, final Activity activity, final IOkCallback iOkCallback) {
        final TypeAdapter typeAdapter = iOkCallback.getTypeAdapter();
        // A null json makes equals throw; the exception is caught and printed, and the method goes
        // on.
        try {
            json.equals("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String token = "";
        if (BaseLibApp.getUserModel() != null && BaseLibApp.getUserModel().getToken() != null) {
            token = BaseLibApp.getUserModel().getToken();
        }
        printHttpLog(BaseLibApp.getAppApiUrl() + url, token, json, "POST");
        OkGo.post(BaseLibApp.getAppApiUrl() + url)
                .tag(activity.getClass().getSimpleName())
                .headers("Content-Type", "application/json; charset=utf-8")
                .headers("Accept", "application/json")
                .headers("Authorization", BaseLibApp.getUserModel().getToken())
                .headers("os", "Android " + Utils.getSystemVersion())
                .headers("device", Utils.getSystemModel())
                .params(params)
                .upJson(json)
                .execute(new JsonCallback<String>(BaseLibApp.getUserModel().getSecret(), typeAdapter) {
                    @Override
                    public void onSuccess(String response, final Call call, final Response response2) {
                        // 非 JSON 的响应包装成 {"data": ...}
                        if (!response.startsWith("{") && !response.startsWith("[")) {
                            try {
                                JSONStringer jsonStringer = new JSONStringer();
                                jsonStringer.object();
                                jsonStringer.key("data");
                                jsonStringer.value(response);
                                jsonStringer.endObject();
                                response = jsonStringer.toString();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // Parsed outside the try, as in the other request methods, so only adapter
                        // or caller failures reach onError.
                        JsonElement jsonElement = BaseLibApp.getmGson().fromJson(response, JsonElement.class);
                        try {
                            iOkCallback.onSuccess(typeAdapter.fromJsonTree(jsonElement), call, response2);
                            iOkCallback.onFinish();
                        } catch (Exception e) {
                            onError(call, response2, e);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The listener re-sends the same POST with the same url, params, json
                        // body, activity and callback.
                        errorAction(call, response, e, url, activity, iOkCallback, new OnErrorListener() {
                            @Override
                            public void action() {
                                post(url, params, json, activity, iOkCallback);
                            }
                        });
                    }
                });
    }

    /**
     * Action that re-runs a request; each request method builds one that repeats its own call with
     * its original arguments.
     */
    private interface OnErrorListener {
        void action();
    }

    /**
     * An OkGoException carries the server's LzyResponse. State NO_LOGIN or KICK_OUT clears the
     * login flag and token, saves the user, opens login and cancels every OkGo request, then
     * returns without calling the caller's onError or onFinish. Any other failure ends with
     * onError followed by onFinish.
     */
    private void errorAction(Call call, Response response, Exception e, String url, Activity activity, IOkCallback iOkCallback, OnErrorListener onErrorListener) {

        if (e instanceof OkGoException) {
            LzyResponse lzyResponse = ((OkGoException) e).getLzyResponse();
            // The response and its state must be non-null here, because equals is called on state.
            if (lzyResponse.state.equals("NO_LOGIN") || lzyResponse.state.equals("KICK_OUT")) {
                BaseLibApp.getUserModel().setLoginStatus(false);
                BaseLibApp.getUserModel().setToken("");
                BaseLibApp.saveUser();
                BaseLibActivity.intentLogin(activity);
                OkGo.getInstance().cancelAll();
                return;
            } else {
                // The server's msg is shown only while the activity is not finishing, so no Toast
                // is attached to a screen being closed.
                if (!activity.isFinishing()) {
                    Toast.makeText(activity, lzyResponse.msg, Toast.LENGTH_SHORT).show();
                }
            }
        }
        iOkCallback.onError(call, response, e);
        iOkCallback.onFinish();
    }

    /**
     * Runs device registration with an empty url and no-op callbacks. Only the writes to the
     * stored user model have an effect, and with an empty url the listener is not run.
     */
    public void refreshToken(Activity activity) {
        refreshToken("", activity, new IOkCallback() {
            @Override
            public void onError(Call call, Response response, Exception e) {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(Object response, Call call, Response response2) {
            }
        }, new OnErrorListener() {
            @Override
            public void action() {
            }
        });
    }

    /**
     * Posts {"clientCode": <UUID>} to /app/authorize/register, encrypted with Encrypt.encrypt
     * under the fixed register key and sent as the ciphertext field. The current appCode, device
     * token and auth_code go along as params. JsonCallback gets the same fixed key rather than the
     * user's secret, because the secret is one of the values this call sets.
     */
    private void refreshToken(String url, Activity activity, IOkCallback iOkCallback, OnErrorListener onErrorListener) {
        try {
            String clientCode = Utils.getUUID();
            JSONStringer js = new JSONStringer();
            js.object();
            js.key("clientCode");
            js.value(clientCode);
            js.endObject();
            // Logs the plain JSON before encryption, so the log shows the clientCode rather than
            // the ciphertext.
            printHttpLog(BaseLibApp.getAppApiUrl() + "/app/authorize/register", "", js.toString(), "POST");
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("ciphertext", Encrypt.encrypt(js.toString(), "YOUR_REGISTER_KEY"));
            OkGo.post(BaseLibApp.getAppApiUrl() + "/app/authorize/register")
                    .params("appCode", BaseLibApp.getUserModel().getAppCode())
                    .params("token", BaseLibApp.getUserModel().getDeviceToken())
                    .params("auth_code", BaseLibApp.getUserModel().getAuthCode())
                    .upJson(jsonObject.toString())
                    .headers("os", "Android " + Utils.getSystemVersion())
                    .headers("device", Utils.getSystemModel())
                    .execute(new JsonCallback<String>("YOUR_REGISTER_KEY", iOkCallback.getTypeAdapter()) {
                        @Override
                        public void onSuccess(String response, Call call, Response response2) {
                            try {
                                // optString turns a missing token, authCode or secret into an
                                // empty string instead of throwing. All three are written before
                                // one saveUser call.
                                JSONObject jsonObject = new JSONObject(response);
                                BaseLibApp.getUserModel().setDeviceToken(jsonObject.optString("token"));
                                BaseLibApp.getUserModel().setAuthCode(jsonObject.optString("authCode"));
                                BaseLibApp.getUserModel().setSecret(jsonObject.optString("secret"));
                                BaseLibApp.saveUser();
                                Log.d(TAG, "------------------------------------");
                                Log.d(TAG, "------------------------------------");
                                // A non-empty url marks this as a retry, so the listener re-runs
                                // the request that led here.
                                if (!url.equals("")) {
                                    onErrorListener.action();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Registration failures are dropped, so the caller's onError and onFinish
                        // are not called.
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                        }
                    });
        } catch (Exception e) {
            // Errors in building the JSON, encrypting or setting up the request are printed, and
            // no callback runs.
            e.printStackTrace();
        }

    }


    /**
     * Requests a new login token with a GET to /authentication/refresh/token. On success the data
     * string becomes the stored token, and a non-empty url makes the listener re-run the original
     * request. Failures go through errorAction with a listener that repeats this refresh.
     */
    private void refreshTK(String url, Activity activity, IOkCallback iOkCallback, OnErrorListener onErrorListener) {
        try {
            get("/authentication/refresh/token", activity, new IOkCallback<JsonObject>() {
                @Override
                public void onFinish() {

                }

                @Override
                public void onSuccess(JsonObject response, Call call, Response response2) {
                    // "data" must be present and a primitive. The get path wraps a plain-text body
                    // like abc123 as {"data":"abc123"}, which matches this read.
                    BaseLibApp.getUserModel().setToken(response.get("data").getAsString());
                    BaseLibApp.saveUser();
                    if (!url.equals("")) {
                        onErrorListener.action();
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    errorAction(call, response, e, url, activity, iOkCallback, new OnErrorListener() {
                        @Override
                        public void action() {
                            refreshTK(url, activity, iOkCallback, onErrorListener);
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Receives the full URL, the login token (empty when none is stored), the body text and the
     * method name. GET passes "" as the body, and registration passes the unencrypted JSON.
     */
    private void printHttpLog(String url, String token, String json, String method) {
    }
}
