/*
 * Filters raw server responses. It returns null for null, empty, "false", "False", "null" or "[]",
 * and for anything that neither DataFormatJudgment.isJsonArray nor isJson accepts and that is not
 * exactly "true" or "True". Otherwise it returns the input unchanged.
 */
package com.elterel.txsupermanager.utils;

import android.text.TextUtils;

/**
 * @description：解析工具类  网络请求返回数据判空
 */
public class ResultUtils {
    /**
     * 对于部分空字符串进行处理过滤
     * @param result
     * @return
     */
    public static String getResult(String result) {
        boolean emtpy =false;
        emtpy |= "false".equals(result);
        emtpy |= "[]".equals(result);
        emtpy |= "null".equals(result);
        emtpy |= TextUtils.isEmpty(result);
        emtpy |= "False".equals(result);
        boolean notJsonArray = !(DataFormatJudgment.isJsonArray(result));
        notJsonArray &= !(DataFormatJudgment.isJson(result));
        notJsonArray &= !("true".equals(result));
        notJsonArray &= !("True".equals(result));
        if (notJsonArray || emtpy){
            return null;
        }
        return result;
    }
}
