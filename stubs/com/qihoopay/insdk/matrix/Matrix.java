// Stand-in for the 360 game SDK, a sign-in and billing service: starts its screen and answers that the player cancelled.
package com.qihoopay.insdk.matrix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

public class Matrix {
    public static void init(Activity activity, boolean debug, IDispatcherCallback callback) {
        Log.i("Matrix", "init debug=" + debug);
    }

    public static void destroy(Activity activity) {
        Log.i("Matrix", "destroy");
    }

    public static void invokeActivity(Context context, Intent intent, IDispatcherCallback callback) {
        context.startActivity(intent);
        callback.onFinished("{\"error_code\":-1}");
    }

    public static String getAppKey(Context context) {
        return "";
    }
}
