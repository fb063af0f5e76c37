package com.valmerix;

/** Font resource ids, read from R. */
public final class AppResources {
    public static int lato_black = R.font.lato_black;
    public static int lato_bold = R.font.lato_bold;
    public static int lato_regular = R.font.lato_regular;
}
