/*
 * Holds a catalog reply read by Gson: ChildCategoryItem lists under the keys courses and
 * courselist, a CategoryItem2 list under subCourses, a CourseDictionary.CatSegrationData list and
 * a showMore flag. Each getter returns its list itself, and a list stays null when its key is
 * missing.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class CourseCatalog {


    boolean showMore;

    @SuppressWarnings("unused")
    public ArrayList<CourseDictionary.CatSegrationData> getCatsegrationddataList() {
        return catsegrationddataList;
    }

    @SerializedName("catsegrationddataList")
    private ArrayList<CourseDictionary.CatSegrationData> catsegrationddataList;
    @Expose
    @SerializedName("subCourses")
    private List<CategoryItem2> subCourses = null;
    @Expose
    @SerializedName("courses")
    private List<ChildCategoryItem> courses = null;

    public List<ChildCategoryItem> getCourselist() {
        return courselist;
    }

    @Expose
    @SerializedName("courselist")
    private List<ChildCategoryItem> courselist = null;

    public CourseCatalog() {
    }

    public List<ChildCategoryItem> getCourses() {
        return courses;
    }

    public List<CategoryItem2> getSubCourses() {
        return subCourses;
    }

    public boolean isShowMore() {
        return showMore;
    }
}
