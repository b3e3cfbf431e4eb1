/*
 * Full-screen portrait page that shows help.pdf from the app's internal HTML storage directory,
 * starting at the first page with swiping and annotation rendering enabled. The PDF view is found
 * in initView and loaded in initData, so initView has to run first.
 */
package com.fenvifen.chi.pthcard;

import android.os.Bundle;
import android.view.View;

import com.github.barteksc.pdfviewer.PDFView;
import com.fenvifen.chi.pthcard.base.BaseActivity;
import com.fenvifen.chi.pthcard.utils.CommonUtils;

import java.io.File;

public class PdfViewActivity extends BaseActivity {

    private PDFView mPdfView;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAllowFullScreen(true);
        setSteepStatusBar(true);
        //设置锁屏，不允许横屏
        setScreenRoate(false);
        setContentView(R.layout.activity_pdfview);
    }

    @Override
    public void initData() {
        String pdf_urlname = getIntent().getStringExtra(CommonUtils.PDF_URLNAME);
        // Reads from the same directory that SplashActivity fills from the bundled asset archive.
        mPdfView.fromFile(new File(CommonUtils.HTML_INTERNAL_STORAGE_PATH,"help.pdf"))
                .defaultPage(0)
                .enableSwipe(true)
                .enableAnnotationRendering(true)

                .load();

    }

    @Override public void initView() {
        mPdfView=findView(R.id.showpdfview);
    }


    /**
     * Back button handler that behaves the same as the system back key.
     */
    public void onClickBack(View view) {
        onBackPressed();
    }

    @Override protected void onDestroy() {
        super.onDestroy();

    }

}
