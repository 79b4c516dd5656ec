/*
 * Keeps one static Toast. The first call creates it from the application context, and later calls
 * change its text and show it again. cancelMyToast cancels it and clears the field, so the next
 * call builds a fresh one.
 */
package com.zenlenix.utils;

import android.content.Context;
import android.widget.Toast;

//Toast工具，只保留一个Toast
public class ToastUtil {
    private static Toast sToast;

    public static void showToast(Context context, String msg) {
        if (sToast == null) {
            sToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            sToast.setText(msg);
        }
        sToast.show();
    }

    public static void cancelMyToast() {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }
}
