/*
 * Models a test in a pick list: id, title, a locked flag from the server, and a selected flag that
 * the app can also change through setSelected.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SelectableTest {

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("isLocked")
    private boolean isLocked;
    @Expose
    @SerializedName("isSelected")
    private boolean isSelected;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Only isSelected is writable; id, title and isLocked keep their parsed values.
     */
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
