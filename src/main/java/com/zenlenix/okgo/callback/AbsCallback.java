/*
 * BaseRequest.execute calls onBefore before enqueueing and then convertSuccess with the response.
 * After that it calls onSuccess, or onError if the transport fails or convertSuccess throws.
 * Cancelled calls get neither.
 */
package com.zenlenix.okgo.callback;

import com.zenlenix.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

//请求回调：convertSuccess在网络线程，onSuccess/onError在主线程
public abstract class AbsCallback<T> {

    public void onBefore(BaseRequest request) {
    }

    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    public abstract void onError(Call call, Response response, Exception e);
}
