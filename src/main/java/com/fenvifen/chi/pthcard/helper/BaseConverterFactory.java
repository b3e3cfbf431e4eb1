/*
 * Retrofit converter factory that answers every response body, whatever its type or annotations,
 * with the one converter a subclass returns from responseConverter(); request bodies are left to
 * other factories.
 */
package com.fenvifen.chi.pthcard.helper;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public abstract class BaseConverterFactory<T> extends Converter.Factory {

    public abstract BaseResponseConverter<T> responseConverter();

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return responseConverter();
    }
}
