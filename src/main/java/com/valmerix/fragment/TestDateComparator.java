/*
 * Orders tests by their "yyyy-MM-dd HH:mm" date strings, latest first. If either string fails to
 * parse, both times stay 0 and the pair compares equal.
 */
package com.valmerix.fragment;

import com.valmerix.datamodels.Test;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

public class TestDateComparator implements Comparator<Test> {
    @Override
    public int compare(Test left, Test right) {
        long leftTimeMillis = 0, rightTimeMillis = 0;
        try {
            String leftTime
                    = left.getDate();
            String rightTime
                    = right.getDate();
            SimpleDateFormat dateFormat
                    = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date leftDate = dateFormat.parse(leftTime);
            Date rightDate = dateFormat.parse(rightTime);
            // Each date lands in the other side's variable, so the compare runs in reverse. For
            // example, 10:00 against 09:00 returns -1, placing the later test first.
            rightTimeMillis = leftDate.getTime();
            leftTimeMillis = rightDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return Long.compare(leftTimeMillis, rightTimeMillis);
    }
}
