/*
 * Fluent request builder: tag, headers, params and upJson collect settings, and execute turns them
 * into one OkHttp request. That request is enqueued on the shared OkGo client, and the result
 * comes back through an AbsCallback on the main thread. The body type is chosen at execute time
 * from what was collected. Callbacks are dropped for calls cancelled before delivery.
 */
package com.zenlenix.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.zenlenix.okgo.OkGo;
import com.zenlenix.okgo.callback.AbsCallback;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 请求构建：GET参数拼在地址上；POST有文件时用multipart，有upJson时发JSON（参数拼在地址上），否则表单
 */
public class BaseRequest {
    private final String url;
    private final boolean post;
    private final Request.Builder builder = new Request.Builder();
    /**
     * LinkedHashMap keeps parameters in the order they were added; a repeated key replaces the
     * earlier value.
     */
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, File> files = new LinkedHashMap<>();
    private String json;

    public BaseRequest(String url, boolean post) {
        this.url = url;
        this.post = post;
    }

    public BaseRequest tag(Object tag) {
        builder.tag(tag);
        return this;
    }

    public BaseRequest headers(String key, String value) {
        builder.header(key, value);
        return this;
    }

    public BaseRequest params(String key, String value) {
        params.put(key, value);
        return this;
    }

    public BaseRequest params(String key, File file) {
        files.put(key, file);
        return this;
    }

    public BaseRequest params(Map<String, String> params) {
        this.params.putAll(params);
        return this;
    }

    public BaseRequest upJson(String json) {
        this.json = json;
        return this;
    }

    /**
     * An invalid url makes HttpUrl.get throw here, before onBefore runs and before anything is
     * enqueued.
     */
    public <T> void execute(final AbsCallback<T> callback) {
        HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
        RequestBody body;
        // Files win over JSON: a POST with both files and upJson sends multipart and drops the
        // JSON.
        if (post && !files.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> p : params.entrySet()) {
                multipart.addFormDataPart(p.getKey(), p.getValue());
            }
            for (Map.Entry<String, File> f : files.entrySet()) {
                multipart.addFormDataPart(f.getKey(), f.getValue().getName(),
                        RequestBody.create(f.getValue(), MediaType.parse("application/octet-stream")));
            }
            body = multipart.build();
        } else if (post && json == null) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> p : params.entrySet()) {
                form.add(p.getKey(), p.getValue());
            }
            body = form.build();
        } else {
            // This branch handles GET, or POST with JSON, and puts params on the query string. For
            // example, post(u).params("a","1").upJson("{}") sends {} to u?a=1.
            for (Map.Entry<String, String> p : params.entrySet()) {
                httpUrl.addQueryParameter(p.getKey(), p.getValue());
            }
            body = post ? RequestBody.create(json, MediaType.get("application/json; charset=utf-8")) : null;
        }
        builder.url(httpUrl.build()).method(post ? "POST" : "GET", body);

        // Handler on the main looper, so onSuccess and onError run on the main thread whatever
        // thread called execute.
        final Handler handler = new Handler(Looper.getMainLooper());
        callback.onBefore(this);
        OkGo.getInstance().getOkHttpClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport failures get a null response.
                deliver(handler, call, () -> callback.onError(call, null, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    final T t = callback.convertSuccess(response);
                    deliver(handler, call, () -> callback.onSuccess(t, call, response));
                } catch (Exception e) {
                    deliver(handler, call, () -> callback.onError(call, response, e));
                } finally {
                    // The response is closed here on the network thread, before the posted
                    // onSuccess or onError runs, so the body can only be read inside
                    // convertSuccess.
                    response.close();
                }
            }
        });
    }

    //回到主线程回调，已取消的请求不回调
    private static void deliver(Handler handler, final Call call, final Runnable runnable) {
        handler.post(() -> {
            // Cancellation is checked when the main thread runs the callback, so cancelling after
            // the response has arrived still suppresses it.
            if (!call.isCanceled()) {
                runnable.run();
            }
        });
    }
}
