/*
 * Process-wide Application that opens pthcard.db with greenDAO's DevOpenHelper in onCreate and
 * keeps one DaoSession, which the rest of the code reaches through the static getContext().
 */
package com.fenvifen.chi.pthcard.base;

import android.app.Application;

import com.fenvifen.chi.pthcard.gen.DaoMaster;
import com.fenvifen.chi.pthcard.gen.DaoSession;

/**
 * 全局Application，持有数据库会话
 */
public class BaseApplication extends Application {
    private static BaseApplication sContext;
    private DaoSession mDaoSession;

    @Override public void onCreate() {
        super.onCreate();
        sContext = this;
        //打开数据库，只打开一次
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "pthcard.db");
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static BaseApplication getContext() {
        // Null until Application.onCreate has run.
        return sContext;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
