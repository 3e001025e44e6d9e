/*
 * Input checks that show a short toast when they fail, plus small string helpers.
 */
package com.elterel.txsupermanager.utils;

import android.content.Context;
import android.text.TextUtils;

import com.elterel.txsupermanager.R;

public class StringUtil {

    public static boolean validatePhone(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort(context, R.string.phone_not_null);
            return false;
        }
        // Accepts exactly 11 digits that start with 1; 10 or 12 digits, or a different first
        // digit, fail.
        if (!phone.matches("^1\\d{10}$")) {
            ToastUtil.showShort(context, R.string.phone_format_error);
            return false;
        }
        return true;
    }

    public static boolean validateNoNull(Context context, String value, String msg) {
        if (TextUtils.isEmpty(value)) {
            ToastUtil.showShort(context, msg);
            return false;
        }
        return true;
    }

    public static boolean numPwd(String pwd) {
        // pwd must not be null; 6 or more characters pass.
        return pwd.length() >= 6;
    }

    public static String NullToZero(String value) {
        // Both null and empty give "0".
        return TextUtils.isEmpty(value) ? "0" : value;
    }
}
