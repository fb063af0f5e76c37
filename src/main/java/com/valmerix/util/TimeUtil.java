package com.valmerix.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TimeUtil {

    /** True when the "hh:mm:ss" time falls in the quiet hours, from 22:00 up to 08:00. */
    public static boolean isBetween22and8(String time) throws ParseException {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new SimpleDateFormat("HH:mm:ss", Locale.US).parse(time));
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        return hour >= 22 || hour < 8;
    }
}
