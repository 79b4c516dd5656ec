/*
 * Process-wide holder of one OkHttpClient: init creates the client, and get and post only wrap the
 * URL in a BaseRequest. Each BaseRequest fetches the client through getInstance when it executes.
 * init must therefore run before any request executes and before either cancel method is called,
 * since until then the client is null.
 */
package com.zenlenix.okgo;

import android.app.Application;

import com.zenlenix.okgo.request.BaseRequest;

import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;

//基于OkHttp的网络请求入口
public class OkGo {
    private static final OkGo sInstance = new OkGo();
    private OkHttpClient mOkHttpClient;

    public static void init(Application app) {
        sInstance.mOkHttpClient = new OkHttpClient();
    }

    public static OkGo getInstance() {
        return sInstance;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public static BaseRequest get(String url) {
        return new BaseRequest(url, false);
    }

    public static BaseRequest post(String url) {
        return new BaseRequest(url, true);
    }

    //取消该tag下排队中和执行中的请求
    public void cancelTag(Object tag) {
        cancel(mOkHttpClient.dispatcher().queuedCalls(), tag);
        cancel(mOkHttpClient.dispatcher().runningCalls(), tag);
    }

    private static void cancel(List<Call> calls, Object tag) {
        for (Call call : calls) {
            // The given tag is compared with equals against each call's request tag, so a null
            // argument throws.
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public void cancelAll() {
        mOkHttpClient.dispatcher().cancelAll();
    }
}
