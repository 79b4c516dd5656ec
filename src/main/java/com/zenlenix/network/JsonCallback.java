/*
 * OkGo callback that reads a JSON envelope with msg, state and code. Any reply whose state is not
 * SUCCESS is rejected by throwing OkGoException; otherwise the data field is passed on as a
 * string. onSuccess sends a null or Exception result to onError.
 */
package com.zenlenix.network;

import android.util.Log;

import com.zenlenix.okgo.callback.AbsCallback;
import com.zenlenix.okgo.request.BaseRequest;
import com.google.gson.TypeAdapter;

import java.nio.charset.StandardCharsets;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 封装了Json解析过程
 * 这种操作，在个人项目开发中，具体看每个人的习惯
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {


    private String secret; // 解密密钥
    private TypeAdapter<T> typeAdapter; // 给gson使用

    public JsonCallback(String secret, TypeAdapter typeAdapter) {
        this.secret = secret;
        this.typeAdapter = typeAdapter;
    }


    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
    }

    @Override
    public T convertSuccess(Response response) throws Exception {
        ResponseBody responseBody = response.body();
        String dataStrRes = new String(responseBody.bytes(), StandardCharsets.UTF_8);
        LzyResponse lzyResponse = new LzyResponse();
        JSONObject jsonObject = new JSONObject(dataStrRes);
        lzyResponse.msg = jsonObject.optString("msg");
        lzyResponse.state = jsonObject.optString("state");
        lzyResponse.code = jsonObject.optInt("code");



        // optString gives an empty string for a missing state, so such replies also fail.
        if (!lzyResponse.state.equals("SUCCESS")) {

            Log.d("<-<-<-", "| \t" + jsonObject);

            throw new OkGoException(lzyResponse);
        }

        response.close();



        String rawData = "";
        if (jsonObject.has("data")) {
            // The data field comes back as text whatever its JSON kind; e.g. an object {"id":1}
            // arrives as that same text. A reply without data yields an empty string, cast
            // unchecked to T.
            rawData = jsonObject.optString("data", "");
        }



        Log.e("<-<-<-", "| \t" + jsonObject);

        return (T) rawData;

    }


    @Override
    public void onSuccess(T t, Call call, Response response) {
        if (t == null) {
            onError(call, response, new Exception("网络请求失败"));
        } else if (t instanceof Exception) {
            onError(call, response, (Exception) t);
        } else {
            response.close();
        }
    }


}
