/*
 * Retrofit converter factory that hands back the raw response body text whenever a service method
 * declares String as its result type.
 */
package com.elterel.txsupermanager.application.converterfactory;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 把返回内容原样作为字符串交出; 其它类型留给后面的 Gson 转换器.
 */
public class StringConverterFactory extends Converter.Factory {

    public static StringConverterFactory create() {
        return new StringConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type == String.class) {
            return ResponseBody::string;
        }
        // Returning null tells Retrofit that this factory declines the type.
        return null;
    }
}
