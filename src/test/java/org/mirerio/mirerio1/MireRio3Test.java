/*
 * Robolectric tests for the MireRio3 activity, started from the package's own launch intent. The
 * JPush and Matrix stubs record their calls through android.util.Log, and ShadowLog lets the tests
 * read those calls back in order. After launch, stdout is captured, so the tests can check the
 * callback text that is printed back to the game's scripts.
 */
package org.mirerio.mirerio1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.qihoopay.insdk.activity.ContainerActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MireRio3Test {
    /**
     * Keeps the real stdout so restoreOut can put it back after launch redirects it.
     */
    private final PrintStream systemOut = System.out;
    /**
     * Collects only what is printed after launch, which is where the onSDK...Return callbacks are
     * looked for.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private ActivityController<MireRio3> controller;
    /**
     * Order fields without an amount. The pay test appends amount:'100', and the missing-field
     * test uses these fields alone.
     */
    private static final String ORDER = "accessToken:'t',qihooUserId:'q',appUserId:'u',appUserName:'n',appOrderId:'o',serverId:'s'";

    private MireRio3 launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("org.mirerio.mirerio1");
        // Checks that the package's launcher entry is MireRio3 itself before building it.
        assertEquals(MireRio3.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(MireRio3.class, intent).setup();
        // Redirected after setup, so prints made during create, start and resume are not captured.
        System.setOut(new PrintStream(out, true));
        return controller.get();
    }

    @After
    public void restoreOut() {
        System.setOut(systemOut);
    }

    private static List<String> logs(String tag) {
        // ShadowLog keeps each Log call, so this gives that tag's messages in call order.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void launchesAndFollowsTheLifecycle() {
        launch();
        controller.pause().resume().pause().stop().destroy();
        // setup adds setDebugMode, init and onResume; pause, resume, pause adds onPause, onResume,
        // onPause; stop and destroy add nothing for JPush.
        assertEquals(Arrays.asList("setDebugMode false", "init", "onResume", "onPause", "onResume", "onPause"), logs("JPushInterface"));
        assertEquals(Arrays.asList("init debug=true", "destroy"), logs("Matrix"));
    }

    @Test
    public void signInStartsTheSdkScreenAndAnswersTheScripts() {
        MireRio3 activity = launch();
        // The Matrix stub starts the intent and calls back at once, so the cancel answer is
        // already printed when this returns.
        assertEquals("", MireRio3.showSDKLogin("1"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContainerActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("screen_orientation", false));
        assertFalse(started.getBooleanExtra("login_bg_transparent", true));
        assertEquals("code", started.getStringExtra("response_type"));
        assertEquals(1, started.getIntExtra("function_code", 0));
        assertTrue(out.toString().contains("onSDKLoginReturn({\"error_code\":-1})"));
    }

    @Test
    public void payStartsTheSdkScreenWithTheOrderAndAnswersTheScripts() {
        MireRio3 activity = launch();
        assertEquals("", MireRio3.doSdkPay("{" + ORDER + ",amount:'100'}"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(2, started.getIntExtra("function_code", 0));
        // The amount extra stays 100 while the notify URI carries amount=10, matching 100 divided
        // by the rate 10; product_id takes the serverId value.
        String[][] extras = {{"access_token", "t"}, {"qihoo_user_id", "q"}, {"amount", "100"}, {"product_id", "s"},
                {"app_user_id", "u"}, {"app_user_name", "n"}, {"app_order_id", "o"}, {"rate", "10"},
                {"notify_uri", "http://203.0.113.10:7999/qihoo/pay_callback/?order_id=o&app_key=&product_id=s&amount=10&app_uid=u&user_id=q&sign_type=md5&sign_return=&sign=MireRio360&gateway_flag=success"}};
        for (String[] extra : extras) {
            assertEquals(extra[1], started.getStringExtra(extra[0]));
        }
        assertTrue(out.toString().contains("onSDKChargeReturn({\"error_code\":-1})"));
    }

    @Test
    public void payWithAFieldMissingStartsNothing() {
        MireRio3 activity = launch();
        // With amount left out, the call still returns an empty string, but no screen starts and
        // no callback is printed.
        assertEquals("", MireRio3.doSdkPay("{" + ORDER + "}"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(out.toString().contains("onSDKChargeReturn"));
    }
}
