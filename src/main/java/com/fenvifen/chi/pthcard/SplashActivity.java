/*
 * Launch screen that unpacks the bundled asset archive into internal storage on first run, then
 * waits three seconds and chooses the next screen. After the delay it looks for a user row flagged
 * as the most recent login. It opens MainActivity when that user has auto-login set, otherwise
 * LoginActivity, and then finishes itself. Those flags are written by LoginActivity in
 * successLogin, and onDestroy cancels the timer so the redirect cannot fire after the screen is
 * gone.
 */
package com.fenvifen.chi.pthcard;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.fenvifen.chi.pthcard.base.BaseActivity;
import com.fenvifen.chi.pthcard.base.BaseApplication;
import com.fenvifen.chi.pthcard.bean.UserInfo;
import com.fenvifen.chi.pthcard.gen.UserInfoDao;
import com.fenvifen.chi.pthcard.utils.CommonUtils;
import com.fenvifen.chi.pthcard.utils.UnzipFromInputStream;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 一开始的启动活动
 */
public class SplashActivity extends BaseActivity {
    private Timer mTimer;
    private TimerTask mTask;
    private UserInfoDao mUserInfoDao;
    Intent it = null;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //        无标题栏的全屏
        setAllowFullScreen(true);
        setSteepStatusBar(true);
        //        设置锁屏，不允许横屏
        setScreenRoate(false);
        setContentView(R.layout.activity_splash);
    }

    @Override protected void onStart() {
        super.onStart();
    }


    @Override public void initData() {
        mUserInfoDao = BaseApplication.getContext().getDaoSession().getUserInfoDao();
        //目录不存在时，把assets中的压缩包解压到内部存储
        File destFile = new File(CommonUtils.HTML_INTERNAL_STORAGE_PATH+File.separator);
        if (!destFile.exists()) {
           Log.d("tag", "============ file is no exist");
            try {
                InputStream assets = getAssets().open(CommonUtils.ASSETS_ZIP_ChinPth);
                UnzipFromInputStream.unZip(getApplicationContext(), assets, CommonUtils.HTML_INTERNAL_STORAGE_PATH,true);
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
        goSplash();
    }


    @Override public void initView() {

    }

    /**
     * 设置自己定义个页面显示，主要为了实现跳转，
     */
    private void goSplash() {
        mTimer = new Timer();
        mTask = new TimerTask() {
            // Runs on the Timer's own background thread, so the database query happens off the
            // main thread.
            @Override public void run() {
                //查找是否存在已登录的用户，即ISRECENTLOGIN=TRUE的数据项
                List<UserInfo> userinfo = mUserInfoDao.queryBuilder()
                        .where(UserInfoDao.Properties.IsRecentLogin.eq(true))
                        .list();
                Log.d("tag", "--- userinfo : " + userinfo.toString());
                // Only the first flagged row is read; LoginActivity leaves a single row flagged.
                if (userinfo.size() != 0) {
                    //有已经登录过的用户
                    if (userinfo.get(0).getIsAutoLogin()) {
                        //如果自动登录，则跳转到主页
                        it = new Intent(SplashActivity.this, MainActivity.class);
                    } else {
                        //否则跳转到登录页
                        it = new Intent(SplashActivity.this, LoginActivity.class);
                    }
                } else {
                    //没有用户登录记录，则跳转到登录页
                    it = new Intent(SplashActivity.this, LoginActivity.class);
                }
                startActivity(it);
                finish();
            }
        };
        // A one-shot run 3000 ms after scheduling, about three seconds of splash.
        mTimer.schedule(mTask, 3000);  //这是设置显示多少秒的Timer
    }

    /**
     * Cancelling both stops a pending redirect, for example when the user backs out within the
     * three seconds, so no activity is started afterward.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
        if (mTask != null) {
            mTask.cancel();
            mTask = null;
        }
    }

}
