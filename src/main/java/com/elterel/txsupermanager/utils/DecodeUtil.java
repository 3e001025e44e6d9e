/*
 * URL-decodes a string as UTF-8, returning an empty string for null and the input itself when it
 * can't be decoded.
 */
package com.elterel.txsupermanager.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class DecodeUtil {

    public static String getUtf8Str(String value) {
        if (value == null) {
            return "";
        }
        // Strings without a percent sign pass through untouched, so a '+' in them stays a '+'
        // instead of becoming the space URLDecoder would make it.
        if (!value.contains("%")) {
            return value;
        }
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return value;
        }
    }
}
