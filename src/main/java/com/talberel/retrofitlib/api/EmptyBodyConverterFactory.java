/*
 * Retrofit converter factory that wraps the next body converter in the chain and returns null
 * instead of parsing when the response body reports a content length of zero.
 */
package com.talberel.retrofitlib.api;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class EmptyBodyConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final Converter<ResponseBody, Object> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody responseBody) throws IOException {
                long contentLength = responseBody.contentLength();
                // Only an exact 0 short-circuits; an unknown length (-1) still goes to the
                // delegate, which then reads the body.
                if (contentLength == 0) {
                    return null;
                } else {
                    return delegate.convert(responseBody);
                }
            }
        };
    }
}
