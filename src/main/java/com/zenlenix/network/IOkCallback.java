/*
 * Abstract OkGo callback that, when constructed, finds the type bound to T by reflection and
 * builds a Gson TypeAdapter for it, exposed through getTypeAdapter. Parsing is left to subclasses,
 * since convertSuccess here returns null. Subclasses must also supply onSuccess, onError and
 * onFinish.
 */
package com.zenlenix.network;

import com.zenlenix.okgo.callback.AbsCallback;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 所有回调，子类都应直接或间接的实现该接口
 */
public abstract class IOkCallback<T> extends AbsCallback<T> {
    private TypeAdapter<T> mTypeAdapter;


    public IOkCallback() {
        // T is found only when the runtime class directly extends IOkCallback with a type
        // argument; e.g. new IOkCallback<User>(){} yields a User adapter. When the direct
        // superclass is not parameterized, the fallback returns Object.class and the adapter is
        // for Object.
        Type type = getClass().getGenericSuperclass();
        Gson gson = new Gson();
        if (type instanceof ParameterizedType) {
            mTypeAdapter = (TypeAdapter<T>) gson.getAdapter(TypeToken.get(((ParameterizedType) type).getActualTypeArguments()[0]));
        } else {
            mTypeAdapter = gson.getAdapter(getSuperClassGenericType(getClass(), 0));
        }
    }

    public TypeAdapter<T> getTypeAdapter() {
        return mTypeAdapter;
    }


    /**
     * 通过反射,获得Class定义中声明的父类的泛型参数的类型.
     *
     * @param clazz 要查看的类
     * @param index 泛型参数的位置
     * @return 泛型参数的类型，无法确定时返回Object.class
     */
    public static Class getSuperClassGenericType(final Class clazz, final int index) throws IndexOutOfBoundsException {

        Type genType = clazz.getGenericSuperclass();
        if (!(genType instanceof ParameterizedType)) {
            return Object.class;
        }
        Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
        if (index >= params.length || index < 0) {
            return Object.class;
        }
        // A parameterized argument maps to its raw class by name; e.g. List<String> gives
        // java.util.List. Other non-class types and classes that fail to load give Object.class.
        if (!(params[index] instanceof Class)) {
            if (params[index] instanceof ParameterizedType) {
                try {
                    Type rawType = ((ParameterizedType) params[index]).getRawType();
                    String rawName = rawType instanceof Class ? ((Class) rawType).getName() : rawType.toString();
                    return Class.forName(rawName);
                } catch (ClassNotFoundException e) {
                }
            }

            return Object.class;
        }
        return (Class) params[index];
    }


    public abstract void onFinish();

    @Override
    public abstract void onError(Call call, Response response, Exception e);

    @Override
    public abstract void onSuccess(final T t, Call call, Response response);

    @Override
    public T convertSuccess(Response response) throws Exception {
		/*泛型 T 不确定，这里不做解析，直接返回 null*/

        return null;
    }


}
