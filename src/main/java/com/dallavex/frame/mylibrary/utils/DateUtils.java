/*
 * Formats unix seconds as text, and chains a date picker into a time picker that both write into a
 * Calendar supplied by the caller.
 */
package com.dallavex.frame.mylibrary.utils;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /** seconds: unix time in seconds */
    public static String getDateToString(long seconds, String pattern) {
        // Multiplies by 1000 because Date takes milliseconds, so 1000 seconds becomes 1000000 ms;
        // the pattern is applied in the device's default time zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000));
    }

    /** Lets the user pick a date, then a time, into time; then runs picked. */
    public static void pickDateTime(Context context, Calendar time, Runnable picked) {
        new DatePickerDialog(context, (d, year, month, day) -> new TimePickerDialog(context, (t, hour, minute) -> {
            // The time dialog opens only after a date is chosen; seconds are set to 0, and the
            // month stays 0-based as Calendar expects.
            time.set(year, month, day, hour, minute, 0);
            picked.run();
        }, time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), true).show(),
                time.get(Calendar.YEAR), time.get(Calendar.MONTH), time.get(Calendar.DAY_OF_MONTH)).show();
    }
}
