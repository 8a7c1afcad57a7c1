// Stand-in for the JPush client: logs each call; no network.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    public static void setDebugMode(boolean debug) {
        Log.i("JPushInterface", "setDebugMode " + debug);
    }

    /**
     * Only logs; JPush's real init starts its push service.
     */
    public static void init(Context context) {
        Log.i("JPushInterface", "init");
    }

    public static void onResume(Context context) {
        Log.i("JPushInterface", "onResume");
    }

    public static void onPause(Context context) {
        Log.i("JPushInterface", "onPause");
    }
}
