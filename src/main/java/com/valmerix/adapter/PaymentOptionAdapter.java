/*
 * Backs a list of payment option labels for a radio-style picker and builds each row from its
 * label: the text, a matching icon, the radio state and a font style. Both fonts are loaded once
 * from assets in the constructor and reused for every row. When the host activity is a
 * PaymentBaseActivity, each row is restyled afterwards with larger text and a fixed-size radio
 * button.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.valmerix.DrawableResources;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.activity.PaymentBaseActivity;

import java.util.ArrayList;
import com.valmerix.util.DisplayUtils;

public final class PaymentOptionAdapter extends BaseAdapter {
    public final ArrayList<String> options;
    public final Activity activity;
    public final int selectedIndex = -1;
    public final boolean regularStyle;
    public final Typeface regularTypeface;
    public final Typeface boldTypeface;

    public PaymentOptionAdapter(Activity activity1, ArrayList<String> arrayList) {
        activity = activity1;
        options = arrayList;
        regularStyle = true;
        // createFromAsset needs both font files in the app's assets and throws when a typeface
        // cannot be made from them.
        regularTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/lato_regular.ttf");
        boldTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/lato_bold.ttf");
    }

    @Override
    public int getCount() {
        return options == null ? 0 : options.size();
    }

    @Override
    public Object getItem(int i) {
        return options.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id.
        return i;
    }

    @Override
    public View getView(int index, View view, ViewGroup viewGroup) {
        // A recycled row view is reused as it is, so every property below must be set on each call
        // to replace the previous option's state.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(LayoutRes.item_view_radio_dialog, viewGroup, false);
        }

        RadioButton radioButton = view.findViewById(ViewIds.rbOption);
        TextView optionText = view.findViewById(ViewIds.tvOption);
        LinearLayout layoutRadio = view.findViewById(ViewIds.llRadio);
        String selectedOption = options.get(index);

        optionText.setText(selectedOption);
        int icon = 0;
        // The first matching test wins. Five labels are compared whole, ignoring case, while "Tez"
        // and "UPI" are found anywhere in the label, with case kept. So "Google Pay (Tez) UPI"
        // gets the Tez icon because that check comes first. A label with no match keeps icon 0,
        // which leaves the text with no start drawable.
        if (selectedOption.equalsIgnoreCase("Debit/Credit Card"))
            icon = DrawableResources.ic_debit_card;
        else if (selectedOption.equalsIgnoreCase("NetBanking"))
            icon = DrawableResources.ic_netbanking;
        else if (selectedOption.equalsIgnoreCase("PayPal/International Cards"))
            icon = DrawableResources.ic_paypal;
        else if (selectedOption.equalsIgnoreCase("Paytm"))
            icon = DrawableResources.ic_paytm;
        else if (selectedOption.equalsIgnoreCase("PhonePe"))
            icon = DrawableResources.ic_phonepe;
        else if (selectedOption.contains("Tez"))
            icon = DrawableResources.ic_google_pay_or_tez;
        else if (selectedOption.contains("UPI"))
            icon = DrawableResources.ic_upi;

        optionText.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0);
        // selectedIndex is final at -1 and positions start at 0, so this leaves every radio button
        // unchecked.
        radioButton.setChecked(index == selectedIndex);

        // regularStyle is set true in the constructor, so rows get the regular font at 14sp here.
        if (regularStyle) {
            optionText.setTypeface(regularTypeface, Typeface.NORMAL);
            optionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        } else {
            optionText.setTypeface(boldTypeface, Typeface.BOLD);
            optionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }

        // This runs after the style block, so its 16sp regular font replaces what that block set.
        // The row also gets at least 40dp of height, and the radio button gets a 35dp-wide,
        // full-height slot with a 4dp right margin.
        if (activity instanceof PaymentBaseActivity) {
            layoutRadio.setMinimumHeight(DisplayUtils.dpToPx(40));
            optionText.setTypeface(regularTypeface, Typeface.NORMAL);
            optionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dpToPx(35), ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(0, 0, DisplayUtils.dpToPx(4), 0);
            radioButton.setLayoutParams(layoutParams);
        }

        return view;
    }
}
