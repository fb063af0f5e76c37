/*
 * Gathers what a subscription checkout reads from one JSON reply: bundle and category identity,
 * price and currency text, offer and timer data, plan lists, FAQs, feature lists, support contacts
 * and flags that choose payment methods. Gson fills the fields through their serialized names;
 * every getter of the outer class only returns a field, and setIndianCurrency is its only setter.
 * DefaultPaymentGateway can also pass between Android components as a Parcelable, writing and
 * reading its seven fields in one fixed order, while BundleFAQ is a plain question-and-answer
 * pair.
 */
package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubscriptionPaymentData {

    /**
     * bundleId is a string here, unlike the int bundleId in StudyPackage, so compare ids across
     * the two only after converting.
     */
    @Expose
    @SerializedName("bundleId")
    private String bundleId;
    @Expose
    @SerializedName("currencySymbol")
    private String currencySymbol;
    @Expose
    @SerializedName("currencyType")
    private String currencyType;
    /**
     * Kept as the raw string the server sends; nothing here parses it or checks its format.
     */
    @Expose
    @SerializedName("currentPlanEndDateMMddyyyy")
    private String currentPlanEndDateMMddyyyy;
    @Expose
    @SerializedName("offerTitle")
    private String offerTitle;
    @Expose
    @SerializedName("planName")
    private String planName;
    /**
     * Declared with Object elements, so Gson fills it with generic values such as maps, strings
     * and doubles rather than typed plan objects; typed plans arrive separately in
     * subsPaymentPlans.
     */
    @Expose
    @SerializedName("subscriptionPlans")
    private ArrayList<Object> subscriptionPlans;
    @Expose
    @SerializedName("totalEmoney")
    private String totalEmoney;
    @Expose
    @SerializedName("isCardEnabled")
    private boolean isCardEnabled;
    @Expose
    @SerializedName("isPaypalEnabled")
    private boolean isPaypalEnabled;
    @Expose
    @SerializedName("showBundleTitle")
    private boolean showBundleTitle;
    /**
     * The FAQ, feature and package lists are null, not empty, when their keys are missing, so
     * check before iterating.
     */
    @Expose
    @SerializedName("faqs")
    private ArrayList<BundleFAQ> faqs;
    @Expose
    @SerializedName("packageFeatures")
    private ArrayList<String> packageFeatures;
    @Expose
    @SerializedName("courseFeatures")
    private ArrayList<String> courseFeatures;
    @Expose
    @SerializedName("packages")
    private ArrayList<StudyPackage> packages;
    @Expose
    @SerializedName("userJoinedNumbers")
    private int userJoinedNumbers;
    /**
     * offerTimeLeft is a double read as sent; no unit or countdown logic lives in this class.
     */
    @Expose
    @SerializedName("offerTimeLeft")
    private double offerTimeLeft;
    @Expose
    @SerializedName("isSubscribed")
    private boolean isSubscribed;
    @Expose
    @SerializedName("isInfinity")
    private boolean isInfinity;
    @Expose
    @SerializedName("isOfferTimerEnabled")
    private boolean isOfferTimerEnabled;
    /**
     * Elements are ViewMorePlansModel.PlanItem objects, built by Gson from the same reply.
     */
    @Expose
    @SerializedName("subsPaymentPlans")
    private ArrayList<ViewMorePlansModel.PlanItem> subsPaymentPlans;
    @Expose
    @SerializedName("catId")
    private int catId;
    @Expose
    @SerializedName("catName")
    private String catName;
    @Expose
    @SerializedName("endDate")
    private String endDate;
    @Expose
    @SerializedName("inviteAmount")
    private String inviteAmount;
    @Expose
    @SerializedName("inviteCode")
    private String inviteCode;
    /**
     * Nested object parsed into DefaultPaymentGateway; null when the reply omits it.
     */
    @Expose
    @SerializedName("defaultPaymentGateway")
    private DefaultPaymentGateway defaultPaymentGateway;
    @Expose
    @SerializedName("offerTag")
    private String offerTag;
    /**
     * amount, like totalEmoney and inviteAmount, is a string, so parse it before any arithmetic.
     */
    @Expose
    @SerializedName("amount")
    private String amount;
    /**
     * contactNumber, supportContactNumber and supportPhone are three separate keys; none falls
     * back to another in this class.
     */
    @Expose
    @SerializedName("contactNumber")
    private String contactNumber;
    @Expose
    @SerializedName("activeStudentCount")
    private int activeStudentCount;
    @Expose
    @SerializedName("supportContactNumber")
    private String supportContactNumber;
    @Expose
    @SerializedName("supportPhone")
    private String supportPhone;
    @Expose
    @SerializedName("bundleTitle")
    private String bundleTitle;
    @Expose
    @SerializedName("bundleIcon")
    private String bundleIcon;
    @Expose
    @SerializedName("bundleImage")
    private String bundleImage;
    @Expose
    @SerializedName("bundleIconPath")
    private String bundleIconPath;
    /**
     * isPaypal and isPaypalEnabled are separate keys and can differ; this class does not reconcile
     * them.
     */
    @Expose
    @SerializedName("isPaypal")
    private boolean isPaypal;
    /**
     * isIndianUser and isIndianIP are independent; only isIndianUser can be changed after parsing,
     * through setIndianCurrency.
     */
    @Expose
    @SerializedName("isIndianUser")
    private boolean isIndianUser;
    @Expose
    @SerializedName("isIndianIP")
    private boolean isIndianIP;
    @Expose
    @SerializedName("isBundle")
    private boolean isBundle;
    /**
     * ipPayment, like showBundleTitle and paymentStatus, is read through a get-prefixed getter
     * rather than an is-prefixed one.
     */
    @Expose
    @SerializedName("ipPayment")
    private boolean ipPayment;
    @Expose
    @SerializedName("razorPayKey")
    private String razorPayKey;
    @Expose
    @SerializedName("isCategoryFilterEnabled")
    private boolean isCategoryFilterEnabled;
    @Expose
    @SerializedName("courseCount")
    private String courseCount;
    @Expose
    @SerializedName("paymentStatus")
    private boolean paymentStatus;
    @Expose
    @SerializedName("isEmoneyEnabled")
    private boolean isEmoneyEnabled;
    @Expose
    @SerializedName("isCourse")
    private boolean isCourse;
    @Expose
    @SerializedName("expiryDate")
    private String expiryDate;

    public String getInviteCode() {
        return inviteCode;
    }

    public DefaultPaymentGateway getDefaultPaymentGateway() {
        return defaultPaymentGateway;
    }

    public String getOfferTag() {
        return offerTag;
    }

    public String getAmount() {
        return amount;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public int getActiveStudentCount() {
        return activeStudentCount;
    }

    public String getSupportContactNumber() {
        return supportContactNumber;
    }

    public String getSupportPhone() {
        return supportPhone;
    }

    public String getBundleTitle() {
        return bundleTitle;
    }

    public String getBundleIcon() {
        return bundleIcon;
    }

    public String getBundleImage() {
        return bundleImage;
    }

    public String getBundleIconPath() {
        return bundleIconPath;
    }

    public boolean isPaypal() {
        return isPaypal;
    }

    public boolean isIndianUser() {
        return isIndianUser;
    }

    /**
     * Overwrites the parsed isIndianUser flag, so every later isIndianUser() call sees the new
     * value, not the server's.
     */
    public void setIndianCurrency(boolean indianCurrency) {
        isIndianUser = indianCurrency;
    }

    public boolean isIndianIP() {
        return isIndianIP;
    }

    public boolean getShowBundleTitle() {
        return showBundleTitle;
    }

    public boolean isBundle() {
        return isBundle;
    }

    public boolean getIpPayment() {
        return ipPayment;
    }

    public String getRazorPayKey() {
        return razorPayKey;
    }

    public boolean isCategoryFilterEnabled() {
        return isCategoryFilterEnabled;
    }

    public String getCourseCount() {
        return courseCount;
    }

    public boolean getPaymentStatus() {
        return paymentStatus;
    }

    public boolean isEmoneyEnabled() {
        return isEmoneyEnabled;
    }

    public boolean isCourse() {
        return isCourse;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    /**
     * Returns the field itself, not a copy, so a caller that modifies the list changes this
     * object's state.
     */
    public ArrayList<String> getPackageFeatures() {
        return packageFeatures;
    }

    public ArrayList<String> getCourseFeatures() {
        return courseFeatures;
    }

    public ArrayList<StudyPackage> getPackages() {
        return packages;
    }

    public int getUserJoinedNumbers() {
        return userJoinedNumbers;
    }

    public double getOfferTimeLeft() {
        return offerTimeLeft;
    }

    public boolean isSubscribed() {
        return isSubscribed;
    }

    public boolean isInfinity() {
        return isInfinity;
    }

    public boolean isOfferTimerEnabled() {
        return isOfferTimerEnabled;
    }

    public ArrayList<ViewMorePlansModel.PlanItem> getSubsPaymentPlans() {
        return subsPaymentPlans;
    }

    public int getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getInviteAmount() {
        return inviteAmount;
    }

    public ArrayList<BundleFAQ> getFaqs() {
        return faqs;
    }

    public String getBundleId() {
        return bundleId;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public String getCurrentPlanEndDateMMddyyyy() {
        return currentPlanEndDateMMddyyyy;
    }

    public String getOfferTitle() {
        return offerTitle;
    }

    public String getPlanName() {
        return planName;
    }

    /**
     * Elements need instanceof checks or casts before use, since their runtime types depend on the
     * JSON.
     */
    public ArrayList<Object> getSubscriptionPlans() {
        return subscriptionPlans;
    }

    public String getTotalEmoney() {
        return totalEmoney;
    }

    public boolean isCardEnabled() {
        return isCardEnabled;
    }

    public boolean isPaypalEnabled() {
        return isPaypalEnabled;
    }

    /**
     * Static nested, so Gson can create it without an enclosing SubscriptionPaymentData; it holds
     * one question and its answer.
     */
    public static class BundleFAQ {
        @Expose
        @SerializedName("answer")
        private String answer;
        @Expose
        @SerializedName("question")
        private String question;

        public String getAnswer() {
            return answer;
        }

        public String getQuestion() {
            return question;
        }
    }

    /**
     * Holds an integer gateway choice per payment method plus an overall gatewayId, and implements
     * Parcelable so it can be put in an Intent or Bundle.
     */
    public static class DefaultPaymentGateway implements android.os.Parcelable {
        @Expose
        @SerializedName("cardGateway")
        private int cardGateway;
        /**
         * gatewayId is a boxed Integer, so a missing key stays null; the other gateway fields are
         * ints that default to 0.
         */
        @Expose
        @SerializedName("gatewayId")
        private Integer gatewayId;
        @Expose
        @SerializedName("gpayGateway")
        private int gpayGateway;
        @Expose
        @SerializedName("netBankingGateway")
        private int netBankingGateway;
        @Expose
        @SerializedName("paytmGateway")
        private int paytmGateway;
        @Expose
        @SerializedName("phonePeGateway")
        private int phonePeGateway;
        @Expose
        @SerializedName("upiGateway")
        private int upiGateway;

        public int getCardGateway() {
            return cardGateway;
        }

        public Integer getGatewayId() {
            return gatewayId;
        }

        public int getGpayGateway() {
            return gpayGateway;
        }

        public int getNetBankingGateway() {
            return netBankingGateway;
        }

        public int getPaytmGateway() {
            return paytmGateway;
        }

        public int getPhonePeGateway() {
            return phonePeGateway;
        }

        public int getUpiGateway() {
            return upiGateway;
        }

        /**
         * No-arg constructor for direct creation; the Parcel constructor below is the one CREATOR
         * calls.
         */
        public DefaultPaymentGateway() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them; changing one side without
         * the other shifts every later value.
         */
        protected DefaultPaymentGateway(android.os.Parcel in) {
            cardGateway = in.readInt();
            // readValue pairs with writeValue, so a null gatewayId survives the round trip; the
            // class loader resolves the boxed type.
            gatewayId = (Integer) in.readValue(Integer.class.getClassLoader());
            gpayGateway = in.readInt();
            netBankingGateway = in.readInt();
            paytmGateway = in.readInt();
            phonePeGateway = in.readInt();
            upiGateway = in.readInt();
        }

        @Override
        public void writeToParcel(android.os.Parcel dest, int flags) {
            dest.writeInt(cardGateway);
            // writeValue tags the type and allows null, unlike writeInt, which the primitive
            // fields use.
            dest.writeValue(gatewayId);
            dest.writeInt(gpayGateway);
            dest.writeInt(netBankingGateway);
            dest.writeInt(paytmGateway);
            dest.writeInt(phonePeGateway);
            dest.writeInt(upiGateway);
        }

        @Override
        public int describeContents() {
            // 0 means the parcel holds no file descriptors.
            return 0;
        }

        /**
         * Android looks up this public static CREATOR field by name to rebuild instances from a
         * Parcel, so it must keep this exact name and type.
         */
        public static final Creator<DefaultPaymentGateway> CREATOR = new Creator<DefaultPaymentGateway>() {
            @Override
            public DefaultPaymentGateway createFromParcel(android.os.Parcel in) {
                return new DefaultPaymentGateway(in);
            }

            @Override
            public DefaultPaymentGateway[] newArray(int size) {
                // Allocates an array of nulls of the requested size, as Parcelable arrays require.
                return new DefaultPaymentGateway[size];
            }
        };
    }
}
