/*
 * Static helpers for network state, device model and OS version, and a device UUID derived from
 * ANDROID_ID.
 */
package com.zenlenix.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import com.zenlenix.base.BaseLibApp;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

//设备与网络工具
public class Utils {

    //网络是否可用
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and a missing active network both count as unavailable.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    //手机型号
    public static String getSystemModel() {
        return Build.MODEL;
    }

    //系统版本号
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    //由ANDROID_ID生成设备UUID，取不到时随机生成
    public static String getUUID() {
        // Reads through BaseLibApp.getInstances(), so it needs the application instance to exist.
        String androidId = Settings.Secure.getString(BaseLibApp.getInstances().getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            return UUID.randomUUID().toString();
        }
        // nameUUIDFromBytes gives a name-based (MD5) UUID, so the same ANDROID_ID yields the same
        // string on every call; the random fallback changes per call.
        return UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString();
    }
}
