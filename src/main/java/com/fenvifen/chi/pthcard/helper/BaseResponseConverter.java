/*
 * Adapts a Retrofit response body to any type by reading the whole body as one string and passing
 * it to the subclass's xmlParser.
 */
package com.fenvifen.chi.pthcard.helper;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public abstract class BaseResponseConverter<T> implements Converter<ResponseBody, T> {
    @Override
    public T convert(ResponseBody value) throws IOException {
        return xmlParser(value.string());
    }

    public abstract T xmlParser(String xmlData);
}
