/*
 * Holds a category tree as Gson reads it: each node has an id, a name and its own child
 * categories.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CourseCategory {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * A nested list of the same type, so the depth of the tree follows the JSON; it is null when
     * the key is absent.
     */
    @Expose
    @SerializedName("subCategories")
    private ArrayList<CourseCategory> subCategories;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<CourseCategory> getSubCategories() {
        return subCategories;
    }
}
