package com.valmerix;

/** Layout ids, read from R. */
public final class LayoutIdValmerix {
    public static int item_studyparent = R.layout.item_studyparent;
    public static int item_view_horizontal_content = R.layout.item_view_horizontal_content;
}
