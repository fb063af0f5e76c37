package com.valmerix;

/** Layout ids, read from R. */
public final class LayoutResources {
    public static int fragment_search_question = R.layout.fragment_search_question;
}
