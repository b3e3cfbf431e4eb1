/*
 * Runs SplashActivity once against a temp content folder so that help.pdf gets unpacked, then
 * clicks help on MainActivity and starts PdfViewActivity from the intent that click produced. It
 * checks through the PDFView log that the unpacked file was loaded, and that the back control
 * finishes the activity.
 */
package com.fenvifen.chi.pthcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenvifen.chi.pthcard.utils.CommonUtils;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void helpButtonOpensTheUnpackedHelpPdf() throws Exception {
        File content = new File(Files.createTempDirectory("pthcard").toFile(), "Chin_Pth");
        // Set before SplashActivity runs, since this folder is where the unpacked files are
        // expected.
        CommonUtils.HTML_INTERNAL_STORAGE_PATH = content.getPath();
        Robolectric.buildActivity(SplashActivity.class).setup().destroy();

        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.main_help).performClick();
        Intent help = shadowOf(main).getNextStartedActivity();
        assertEquals(PdfViewActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("help.pdf", help.getStringExtra(CommonUtils.PDF_URLNAME));

        PdfViewActivity pdf = Robolectric.buildActivity(PdfViewActivity.class, help).setup().get();
        // The first PDFView log line is taken, so the view must have loaded during setup; on
        // failure, the line itself is the assertion message.
        String loaded = ShadowLog.getLogsForTag("PDFView").get(0).msg;
        assertTrue(loaded, loaded.startsWith("loaded " + new File(content, "help.pdf")));

        pdf.findViewById(R.id.pdfview_back).performClick();
        assertTrue(pdf.isFinishing());
    }
}
