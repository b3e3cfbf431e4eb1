/*
 * Stand-in for the AutoLayout library's AutoRelativeLayout, which no registry here serves: a plain
 * RelativeLayout, without the library's screen-size scaling.
 */
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AutoRelativeLayout extends RelativeLayout {
    public AutoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
