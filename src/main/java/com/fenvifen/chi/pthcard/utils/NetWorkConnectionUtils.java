/*
 * Reports whether the active network is connected, giving false when the connectivity service or
 * an active network is missing; LoginActivityTest goes offline by clearing that active network.
 */
package com.fenvifen.chi.pthcard.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetWorkConnectionUtils {

    /** 当前网络是否已连接 */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
