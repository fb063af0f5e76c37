/*
 * Pairs a Question list with an isLoadMore flag; getList returns the list itself, which may be
 * null.
 */
package com.valmerix.datamodels;

import java.util.ArrayList;

public final class QuestionList {
    public ArrayList<Question> getList() {
        return list;
    }
    ArrayList<Question> list;
    boolean isLoadMore;

    public boolean isLoadMore() {
        return isLoadMore;
    }
}
