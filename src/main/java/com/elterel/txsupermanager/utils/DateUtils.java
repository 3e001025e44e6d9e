/*
 * Parses a date string with the Chinese locale. On a pattern that doesn't match, or a null value,
 * it returns the current time, so bad input can't be told apart from now.
 */
package com.elterel.txsupermanager.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static Date strToDate(String pattern, String value) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(value);
        } catch (ParseException | NullPointerException e) {
            return new Date();
        }
    }
}
