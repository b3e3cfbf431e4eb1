/*
 * Stand-in for the PDF viewer library's PDFView. The real view renders pages through pdfium's
 * native code for Android, which the JVM host can't load, so this plain View draws nothing: load()
 * opens and reads the given file and logs what it loaded, or an error where it can't.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class PDFView extends View {
    private static final String TAG = "PDFView";

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private boolean swipe;
        private boolean annotations;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator enableSwipe(boolean swipe) {
            this.swipe = swipe;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotations) {
            this.annotations = annotations;
            return this;
        }

        public void load() {
            try {
                byte[] data = Files.readAllBytes(file.toPath());
                if (!new String(data, 0, Math.min(5, data.length), StandardCharsets.US_ASCII).equals("%PDF-")) {
                    Log.e(TAG, "not a PDF: " + file);
                    return;
                }
                Log.i(TAG, "loaded " + file + " (" + data.length + " bytes), page " + defaultPage
                        + ", swipe " + swipe + ", annotations " + annotations);
            } catch (IOException e) {
                Log.e(TAG, "can't load " + file, e);
            }
        }
    }
}
