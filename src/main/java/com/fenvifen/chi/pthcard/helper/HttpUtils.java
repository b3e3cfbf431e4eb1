/*
 * Builds one shared Retrofit client on first use, with 8-second connect, read and write timeouts,
 * RxJava 2 call adapting and a converter factory whose response converter is an AppParser. It
 * exposes the login pre-check as an Observable of LoginInfo.
 */
package com.fenvifen.chi.pthcard.helper;

import com.fenvifen.chi.pthcard.api.RetrofitService;
import com.fenvifen.chi.pthcard.bean.LoginInfo;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class HttpUtils {
    private static final int DEFAULT_TIMEOUT = 8;
    private static RetrofitService retrofitInterface;
    private static Retrofit retrofit;
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(DEFAULT_TIMEOUT,TimeUnit.SECONDS)
            .writeTimeout(DEFAULT_TIMEOUT,TimeUnit.SECONDS)
            .build();
    /**
     * An anonymous factory; each call to responseConverter hands out a fresh AppParser.
     */
    private static BaseConverterFactory<LoginInfo> baseConverterFactory = new BaseConverterFactory<LoginInfo>() {
        @Override
        public BaseResponseConverter<LoginInfo> responseConverter() {
            return new AppParser();
        }
    };

    /**
     * Synchronized so that concurrent first calls build only one instance. Once it is built, later
     * calls ignore both arguments and return the cached service.
     */
    private synchronized static RetrofitService getRetrofit(String baseurl, Converter.Factory converterFactory) {

        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseurl).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(converterFactory)
                    .client(client)
                    .build();
            retrofitInterface = retrofit.create(RetrofitService.class);
        }
        return retrofitInterface;
    }

    public static Observable<LoginInfo> getLoginData(String name,String pwd) {
        // The returned Observable is cold: the HTTP request runs on each subscription, on the
        // subscribing thread unless a scheduler is applied.
        return getRetrofit("http://www.school-portal.example", baseConverterFactory).getLoginInfo(name,pwd);
    }
}
