/*
 * Robolectric tests for the start screen: each one points CommonUtils.HTML_INTERNAL_STORAGE_PATH
 * at a fresh temp folder, starts SplashActivity and waits for the activity it opens. A first start
 * should unpack a non-empty help.pdf and open LoginActivity; with a stored user whose three flags
 * are all true, it should open MainActivity instead.
 */
package com.fenvifen.chi.pthcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fenvifen.chi.pthcard.base.BaseApplication;
import com.fenvifen.chi.pthcard.bean.UserInfo;
import com.fenvifen.chi.pthcard.utils.CommonUtils;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private File content;

    @Before
    public void pointContentAtTempFolder() throws Exception {
        // Only a path: the Chin_Pth folder is not created here, so the splash has to make it.
        content = new File(Files.createTempDirectory("pthcard").toFile(), "Chin_Pth");
        CommonUtils.HTML_INTERNAL_STORAGE_PATH = content.getPath();
    }

    private Intent startAndWait() throws Exception {
        // Waits idles the main looper until an activity is started, for up to about 15 seconds.
        return Waits.nextStartedActivity(Robolectric.setupActivity(SplashActivity.class));
    }

    @Test
    public void firstStartUnpacksHelpAndOpensLogin() throws Exception {
        Intent next = startAndWait();

        assertTrue(new File(content, "help.pdf").length() > 0);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void recentUserWithAutoLoginOpensMain() throws Exception {
        BaseApplication.getContext().getDaoSession().getUserInfoDao()
                .insert(new UserInfo(null, "student01", "pass01", true, true, true));

        assertEquals(MainActivity.class.getName(), startAndWait().getComponent().getClassName());
    }
}
