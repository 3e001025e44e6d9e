package com.elterel.txsupermanager.utils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * requestBody 相关
 */
public class RequestBodyUtil {
    /**
     * 创建RequestBody  内容是xml
     * @param xmlString
     * @return
     */
    public static RequestBody getStringBody(String xmlString){
        // With no charset in the media type, OkHttp encodes the string as UTF-8 and adds
        // charset=utf-8, which matches the XML header.
        return RequestBody.create(MediaType.parse("text/xml"), xmlString);
    }
}
