// Stand-in for the 360 game SDK's sign-in and pay screen: an empty activity.
package com.qihoopay.insdk.activity;

import android.app.Activity;

public class ContainerActivity extends Activity {
}
