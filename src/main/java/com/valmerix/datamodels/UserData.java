/*
 * Holds a user summary with a string userId, a first name, a premium flag and a
 * purchased-categories list whose entries Gson builds as generic maps, lists, strings or Double
 * numbers, since their declared type is Object.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserData {

    @Expose
    @SerializedName("firstName")
    private String firstName;
    @Expose
    @SerializedName("purchasedCategories")
    private ArrayList<Object> purchasedCategories;
    @Expose
    @SerializedName("userId")
    private String userId;
    @Expose
    @SerializedName("isPremium")
    private boolean isPremium;

    public String getFirstName() {
        return firstName;
    }

    public ArrayList<Object> getPurchasedCategories() {
        return purchasedCategories;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isPremium() {
        return isPremium;
    }
}
