/*
 * Home screen of the app: onCreate sets BaseActivity's full-screen, status-bar and orientation
 * options and then inflates activity_main, and the help handler opens PdfViewActivity on the
 * document help.pdf.
 */
package com.fenvifen.chi.pthcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenvifen.chi.pthcard.base.BaseActivity;
import com.fenvifen.chi.pthcard.utils.CommonUtils;

/**
 * 主页
 */
public class MainActivity extends BaseActivity {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAllowFullScreen(true);
        setSteepStatusBar(true);
        //设置锁屏，不允许横屏
        setScreenRoate(false);
        setContentView(R.layout.activity_main);
    }

    @Override public void initView() {
    }

    @Override public void initData() {
    }

    /** 打开帮助文档 */
    public void onClickHelp(View view) {
        Intent intent = new Intent(MainActivity.this, PdfViewActivity.class);
        // Only the file name travels in the extra; MainActivityTest expects PdfViewActivity to
        // load it from the unpacked content folder.
        intent.putExtra(CommonUtils.PDF_URLNAME, "help.pdf");
        startActivity(intent);
    }
}
