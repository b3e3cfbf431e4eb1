/*
 * Declares the one HTTP GET call, which sends a user name and password as query parameters and
 * yields a parsed LoginInfo stream.
 */
package com.fenvifen.chi.pthcard.api;

import com.fenvifen.chi.pthcard.bean.LoginInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RetrofitService {
    @GET("/external/mobile/mobile_precheck.php")
    Observable<LoginInfo> getLoginInfo(@Query("UserName") String name, @Query("Password") String pwd);
}
