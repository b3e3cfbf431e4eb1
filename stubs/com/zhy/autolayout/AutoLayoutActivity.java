/*
 * Stand-in for the AutoLayout library's AutoLayoutActivity, which no registry here serves: a plain
 * Activity, without the library's screen-size scaling.
 */
package com.zhy.autolayout;

import android.app.Activity;

public class AutoLayoutActivity extends Activity {
}
