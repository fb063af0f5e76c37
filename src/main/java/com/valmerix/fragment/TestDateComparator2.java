package com.valmerix.fragment;

import com.valmerix.datamodels.Test;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

/**
 * The type Test date comparator, to sort the tests on basis of date (most recent first).
 */
public final class TestDateComparator2 implements Comparator {

    /**
     * Sorts tests newest first by their "yyyy-MM-dd HH:mm" date.
     */
    @Override
    public int compare(Object o1, Object o2) {
        Test p1 = (Test) o1;
        Test p2 = (Test) o2;

        // If either date fails to parse, both times stay 0 and the pair compares equal.
        long time1 = 0, time2 = 0;
        try {
            // "HH" is the 24-hour clock, so "12:xx" is noon and "13:00" parses directly.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date1 = simpleDateFormat.parse(p1.getDate());
            Date date2 = simpleDateFormat.parse(p2.getDate());

            time1 = date1.getTime();
            time2 = date2.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        //descending order.
        return Long.compare(time2, time1);
    }
}
