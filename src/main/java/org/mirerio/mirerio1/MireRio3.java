/*
 * Connects a Cocos2d-x JavaScript game to the Matrix SDK for login and payment, and to JPush for
 * push notifications. onCreate stores the activity in a static field and starts both SDKs. The
 * static showSDKLogin and doSdkPay methods depend on that field, so they work only after onCreate
 * has run. Each one builds an Intent for ContainerActivity with a function_code (1 for login, 2
 * for payment) and launches it through Matrix.invokeActivity. The SDK's result string then goes
 * back to script code through the native callJavascriptFunc.
 */
package org.mirerio.mirerio1;

import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoopay.insdk.activity.ContainerActivity;
import com.qihoopay.insdk.matrix.Matrix;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class MireRio3 extends Cocos2dxActivity{
    /**
     * Set in onCreate and read by every static method, so those methods need onCreate to have run
     * first.
     */
    private static MireRio3 theActivity;

    protected static final String RESPONSE_TYPE_CODE = "code";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        theActivity = this;
        // The init callback ignores its result string.
        Matrix.init(this, BuildConfig.DEBUG, new IDispatcherCallback() {
            @Override
            public void onFinished(String data) {}
        });

        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // JPush is told of each resume here, and of each pause in onPause.
        JPushInterface.onResume(this);
    }
    /**
     * 重新设置父类GLSurface的状态
     */
    public void doSuperResume()
    {
        // Resumes only the GL surface, not the whole activity; both SDK entry points call this
        // right after launching the SDK screen.
        mGLSurfaceView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

    protected void onDestroy() {
        super.onDestroy();
        // Releases Matrix, matching Matrix.init in onCreate.
        Matrix.destroy(this);
    }

    public static String showSDKLogin(String isShow)
    {
        // isShow is not read; the login screen is always landscape with an opaque background.
        Intent intent = getLoginIntent(true, false);
        System.out.println("showSDKLogin");
        Matrix.invokeActivity(theActivity, intent,new IDispatcherCallback(){
            @Override
            public void onFinished(String data) {
                System.out.println("onFinished");
                // The SDK result string is passed unchanged to the script function
                // onSDKLoginReturn.
                callJavascriptFunc("onSDKLoginReturn",data);
            }
        });
        // Runs as soon as invokeActivity returns, not when login finishes, so the login result
        // arrives only through the callback and the return value is always empty.
        theActivity.doSuperResume();
        return "";
    }

    private static Intent getLoginIntent(boolean isLandScape, boolean isBgTransparent) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("screen_orientation", isLandScape);
        bundle.putBoolean("login_bg_transparent",isBgTransparent);
        bundle.putString("response_type", RESPONSE_TYPE_CODE);
        // function_code 1 selects login; doSdkPay puts 2 on its Intent for payment.
        bundle.putInt("function_code", 1);
        Intent intent = new Intent(theActivity, ContainerActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    public static  String doSdkPay(String data)
    {
        try {
            // data must be a JSON object with all seven string keys; a missing key or malformed
            // JSON skips the payment launch, but the surface is still resumed and an empty string
            // returned.
            JSONObject dataJson = new JSONObject(data);
            String accessToken = dataJson.getString("accessToken");
            String        qihooUserId = dataJson.getString("qihooUserId");
             String appUserId = dataJson.getString("appUserId");
            String appUserName = dataJson.getString("appUserName");
            String appOrderId = dataJson.getString("appOrderId");
              String serverId = dataJson.getString("serverId");
               String amount = dataJson.getString("amount");

            System.out.println("-------------------");
            System.out.println( "--------doSdkPay-----------");
            System.out.println(qihooUserId);

            System.out.println(appUserId);
            System.out.println(appUserName);
            System.out.println(appOrderId);
            System.out.println(serverId);
            System.out.println(amount);
            System.out.println( "-------------------");
            // serverId fills getPayIntent's productId parameter, so it becomes product_id in both
            // the Bundle and the notify URI.
            Intent intent = getPayIntent(true, accessToken, qihooUserId, appUserId, appUserName, appOrderId, serverId, amount);
            // These extras go directly on the Intent, next to the Bundle extras that getPayIntent
            // copied onto it.
            intent.putExtra("function_code", 2);
            intent.putExtra("login_bg_transparent", false);
            Matrix.invokeActivity(theActivity, intent, new IDispatcherCallback() {
                @Override
                public void onFinished(String data) {
                    // The payment result string goes unchanged to the script function
                    // onSDKChargeReturn.
                    callJavascriptFunc("onSDKChargeReturn", data);
                }
            });

        }  catch (JSONException e) {
        }
        theActivity.doSuperResume();
        return "";
     }

    /**
     * 获取支付接口Intent
     */
    protected  static Intent getPayIntent(boolean isLandScape,
            String accessToken, String qihooUserId, String appUserId,String appUserName,
            String appOrderId, String productId, String amount) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("screen_orientation", isLandScape);
        bundle.putString("access_token", accessToken);
        bundle.putString("qihoo_user_id", qihooUserId);
        bundle.putString("amount", amount);
        bundle.putString("rate", "10"); //代币和人民币汇率1:10
        String productName = "金币";
        bundle.putString("product_name", productName);
        bundle.putString("product_id", productId);

        // Values are appended as given, with no URL encoding; for example, order "A1" and product
        // "s2" give ...order_id=A1&app_key=...&product_id=s2&amount=10...
        String notifyUri = "http://203.0.113.10:7999/qihoo/pay_callback/?";
                notifyUri = notifyUri.concat("order_id=");
                notifyUri = notifyUri.concat(appOrderId);
                notifyUri = notifyUri.concat("&app_key=");
                // The app key is read from Matrix at call time, which needs theActivity to be set.
                notifyUri = notifyUri.concat(Matrix.getAppKey(theActivity));
                notifyUri = notifyUri.concat("&product_id=");
                notifyUri = notifyUri.concat(productId);
                notifyUri = notifyUri.concat("&amount=");
                notifyUri = notifyUri.concat("10");
                notifyUri = notifyUri.concat("&app_uid=");
                notifyUri = notifyUri.concat(appUserId);
                notifyUri = notifyUri.concat("&user_id=");
                notifyUri = notifyUri.concat(qihooUserId);
                notifyUri = notifyUri.concat("&sign_type=");
                notifyUri = notifyUri.concat("md5");
                notifyUri = notifyUri.concat("&sign_return=");
                notifyUri.concat("");
                notifyUri = notifyUri.concat("&sign=");
                notifyUri = notifyUri.concat("MireRio360");
                notifyUri = notifyUri.concat("&gateway_flag=");
                notifyUri = notifyUri.concat("success");
        System.out.println(notifyUri);
        bundle.putString("notify_uri", notifyUri);
        String pname = "金球先生";
        bundle.putString("app_name", pname);

        bundle.putString("app_user_name", appUserName);
        bundle.putString("app_user_id", appUserId);
        bundle.putString("app_order_id", appOrderId);

        // Targets the same activity as the login Intent; only the Bundle contents differ.
        Intent intent = new Intent(theActivity, ContainerActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    static {
        // Loads the native library that supplies callJavascriptFunc when the class is first
        // initialised, before any callback can call it.
        System.loadLibrary("cocos2djs");
    }
    /**
     * Implemented in native code; hands a result string to the named script function.
     */
    public static native String callJavascriptFunc(String funcName, String data);

}
