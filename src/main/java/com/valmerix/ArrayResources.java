package com.valmerix;

/** Array resource ids, read from R. */
public final class ArrayResources {
    public static int hours_array = R.array.hours_array;
    public static int hours_type = R.array.hours_type;
    public static int minute_array = R.array.minute_array;
}
