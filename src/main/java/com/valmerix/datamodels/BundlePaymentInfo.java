/*
 * Carries a bundle's payment response after Gson binds JSON onto it: the subscription plan list,
 * the bundle name and ids, a server message, and flags for whether a code or a gift subscription
 * code was applied. Values are set by deserialization and read back through getters, and no method
 * here changes them.
 */
package com.valmerix.datamodels;

import java.io.Serializable;
import java.util.List;

public final class BundlePaymentInfo implements Serializable {
    /**
     * Public, so it can be read directly as well as through getSubsPaymentPlans; stays null when
     * the JSON has no "subsPaymentPlans" key.
     */
    @com.google.gson.annotations.SerializedName("subsPaymentPlans")
    @com.google.gson.annotations.Expose
    public List<ViewMorePlansModel.PlanItem> subsPaymentPlans = null;

    @com.google.gson.annotations.SerializedName("isCodeApplied")
    @com.google.gson.annotations.Expose
    private boolean isCodeApplied;

    /**
     * Gson matches JSON keys case-sensitively, so only a capitalized "Message" key fills this
     * field.
     */
    @com.google.gson.annotations.SerializedName("Message")
    @com.google.gson.annotations.Expose
    private String message;

    @com.google.gson.annotations.SerializedName("bundleName")
    @com.google.gson.annotations.Expose
    private String bundleName;

    @com.google.gson.annotations.SerializedName("bundleIds")
    @com.google.gson.annotations.Expose
    private String bundleIds;

    @com.google.gson.annotations.SerializedName("isShowPreferred")
    @com.google.gson.annotations.Expose
    private boolean isShowPreferred;

    @com.google.gson.annotations.SerializedName("isGiftSubCodeApplied")
    @com.google.gson.annotations.Expose
    private boolean isGiftSubCodeApplied;

    public final String getMessage() {
        return this.message;
    }

    public final boolean isCodeApplied() {
        return this.isCodeApplied;
    }

    public final List<ViewMorePlansModel.PlanItem> getSubsPaymentPlans() {
        return this.subsPaymentPlans;
    }

    public final String getBundleName() {
        return this.bundleName;
    }

    public final boolean isGiftSubCodeApplied() {
        return this.isGiftSubCodeApplied;
    }
}
