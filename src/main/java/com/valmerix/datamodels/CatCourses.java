/*
 * Gson model of an untyped bundlecourselist array. Gson reads its objects as maps, numbers or
 * strings rather than model classes.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CatCourses {

    @Expose
    @SerializedName("bundlecourselist")
    private ArrayList<Object> bundlecourselist;

    public ArrayList<Object> getBundlecourselist() {
        return bundlecourselist;
    }
}
