package com.example.administrator.jidier.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String mGetDate(Date date) {
        return new SimpleDateFormat(PATTERN).format(date);
    }

    /**
     * Reads a time in milliseconds ("1700000000000") or as "yyyy-MM-dd HH:mm:ss"; anything else,
     * like the "0" of a code never bought, is the start of 1970.
     */
    public static Date strToDate(String str) {
        if (str == null) {
            return new Date(0);
        }
        if (str.matches("\\d+")) {
            return new Date(Long.parseLong(str));
        }
        try {
            return new SimpleDateFormat(PATTERN).parse(str);
        } catch (ParseException e) {
            return new Date(0);
        }
    }
}
