/*
 * Orders chapter-name strings by the chapter order of the first test in the list whose chapter
 * name matches, ignoring case; e.g. "algebra" with order 2 sorts after "Geometry" with order 1.
 */
package com.valmerix.adapter;

import com.valmerix.datamodels.Test;

import java.util.ArrayList;
import java.util.Comparator;

public final class ChapterOrderComparator implements Comparator
{
    public final ArrayList<Test> tests;

    public ChapterOrderComparator(ArrayList<Test> tests) {
        this.tests = tests;
    }

    @Override
    public int compare(Object vendor1, Object vendor2)
    {
        // A name with no matching test keeps order 0; if an exception is thrown, such as for a
        // non-String argument, it is printed and the orders found so far are compared.
        int v1o = 0, v2o = 0;

        try {
            for(Test t : tests){
                if(((String) vendor1).equalsIgnoreCase(t.getChapterName())){
                    v1o = t.getChapterOrder();
                    break;
                }
            }

            for(Test t : tests){
                if(((String) vendor2).equalsIgnoreCase(t.getChapterName())){
                    v2o = t.getChapterOrder();
                    break;
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        return Integer.compare(v1o, v2o);
    }
}
