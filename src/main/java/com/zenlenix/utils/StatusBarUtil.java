/*
 * ORs the light-status-bar flag into the decor view's current flags, so flags that are already set
 * are kept.
 */
package com.zenlenix.utils;

import android.app.Activity;
import android.view.View;

//状态栏工具
public class StatusBarUtil {

    //状态栏文字改为黑色
    public static void statusBarLightMode(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
