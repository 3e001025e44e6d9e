/*
 * Tells whether a string parses as a JSON array or a JSON object by trying the org.json
 * constructor and catching JSONException; null gives false. For the same text the two checks
 * exclude each other: "[1]" passes only isJsonArray.
 */
package com.elterel.txsupermanager.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataFormatJudgment {

    public static boolean isJsonArray(String value) {
        if (value == null) {
            return false;
        }
        try {
            new JSONArray(value);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    public static boolean isJson(String value) {
        if (value == null) {
            return false;
        }
        try {
            new JSONObject(value);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
