/*
 * Holds the views of two layout shapes in one type, chosen by which constructor runs. The
 * constructor taking a RelativeLayout sets variant 0 with a CountryCodePicker, a CardView and an
 * EditText; the other sets variant 1 with a LinearLayout root, two nested bindings and a ListView.
 * Fields typed Object, ViewGroup or View carry different classes per variant, so callers must
 * check layoutVariant before casting them. getRoot picks the root field from the same variant
 * number.
 */
package com.valmerix.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.hbb20.CountryCodePicker;

public final class CountryCodeDialogBinding implements ViewBinding {
    public final LinearLayout linearRoot;
    // Variant 0: RelativeLayout root; variant 1: nested DiscussOptionsBinding
    public final Object relativeRoot;
    // Variant 0: CountryCodePicker; variant 1: nested RewardBannerBinding
    public final Object countryCodePicker;
    /**
     * CardView in variant 0, ListView in variant 1.
     */
    public final ViewGroup inputView;
    public final TextView primaryText; 
    public final TextView secondaryText; 
    public final TextView tertiaryText; 
    /**
     * EditText in variant 0; whatever View the caller passes in variant 1.
     */
    public final View containerView;
    // 0: RelativeLayout root, 1: LinearLayout root
    public final int layoutVariant;

    public CountryCodeDialogBinding(

            @NonNull RelativeLayout relativeRoot,
            @NonNull CountryCodePicker countryCodePicker,
            @NonNull CardView cardPhoneNumber,
            @NonNull EditText etPhoneNumber,
            @NonNull LinearLayout lyFullRootPhoneScreen,
            @NonNull TextView tvPhoneNumber,
            @NonNull TextView tvChangePhone,
            @NonNull TextView tvPlease
    ) {

        this.layoutVariant = 0;
        this.relativeRoot = relativeRoot;
        this.countryCodePicker = countryCodePicker;
        this.inputView = cardPhoneNumber;
        this.containerView = etPhoneNumber;
         // In variant 0 linearRoot holds an inner LinearLayout, not the view getRoot returns.
         this.linearRoot = lyFullRootPhoneScreen;
         this.primaryText = tvPhoneNumber;
         this.secondaryText = tvChangePhone;
         this.tertiaryText = tvPlease;
    }


    public CountryCodeDialogBinding(

            @NonNull LinearLayout linearRoot,
            @NonNull DiscussOptionsBinding rankItem,
            @NonNull RewardBannerBinding courseSectionAdapter,
            @NonNull ListView listView,
            @NonNull View phoneNumberRoot,
            @NonNull TextView tvPhoneNumber,
            @NonNull TextView rvPhoneNumber,
            @NonNull TextView tvPlease
    ) {

        this.layoutVariant = 1;
        this.linearRoot = linearRoot;
        // The two nested bindings go into the Object fields, so casting relativeRoot or
        // countryCodePicker to a view class in this variant throws ClassCastException.
        this.relativeRoot = rankItem;
        this.countryCodePicker = courseSectionAdapter;
        this.inputView = listView;
        this.containerView = phoneNumberRoot;

        this.primaryText = tvPhoneNumber;
        this.secondaryText = rvPhoneNumber;
        this.tertiaryText = tvPlease;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Variant 0 casts relativeRoot, which holds a RelativeLayout only in that variant; any
        // other variant returns linearRoot.
        return layoutVariant == 0 ? (RelativeLayout) relativeRoot : linearRoot;
    }
}
