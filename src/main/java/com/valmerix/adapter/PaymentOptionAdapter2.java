/*
 * Backs a list of payment-method radio rows: each row shows an option's formatted text with an
 * icon chosen from the option's name, and a radio button checked only for the row whose position
 * equals selectedIndex. The check follows selectedIndex whenever rows are redrawn. Text style
 * depends on the useRegularFont flag, and inside PaymentBaseActivity rows get a larger minimum
 * height and 16sp text.
 */
package com.valmerix.adapter;

import android.util.TypedValue;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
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
import com.valmerix.util.CommonUtil;

import java.util.ArrayList;
import com.valmerix.util.DisplayUtils;

public final class PaymentOptionAdapter2 extends BaseAdapter {
    public final Activity activity;
    public final boolean useRegularFont;
    /**
     * -1 matches no position, so no row is checked until a caller sets an index.
     */
    public int selectedIndex = -1;
    public final ArrayList<String> options;

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        Context activity = this.activity;
        // Recycled rows are reused, and only a null view is inflated.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(LayoutRes.item_view_radio, parent, false);
        }

        RadioButton rbSelection = (RadioButton) view.findViewById(ViewIds.rbOption);
        TextView tvText = (TextView) view.findViewById(ViewIds.tvOption);
        LinearLayout llRadio = (LinearLayout) view.findViewById(ViewIds.llRadio);
        // Both typefaces are created for each row, and the flag below picks which one is applied.
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/lato_regular.ttf");
        Typeface boldTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/lato_bold.ttf");
        String str = options.get(position);
        tvText.setText(CommonUtil.Companion.formatText(str));
        int resId = 0;
        // Exact names are compared first, ignoring case; Tez and UPI are then matched as
        // case-sensitive substrings, so a name containing both gets the Tez icon, and an unmatched
        // name keeps resId 0, which leaves no left drawable.
        if (str.equalsIgnoreCase("Debit/Credit Card")) {
            resId = DrawableResources.ic_debit_card;
        } else if (str.equalsIgnoreCase("NetBanking")) {
            resId = DrawableResources.ic_netbanking;
        } else if (str.equalsIgnoreCase("PayPal/International Cards")) {
            resId = DrawableResources.ic_paypal;
        } else if (str.equalsIgnoreCase("Paytm")) {
            resId = DrawableResources.ic_paytm;
        } else if (str.equalsIgnoreCase("PhonePe")) {
            resId = DrawableResources.ic_phonepe;
        } else if (str.contains("Tez")) {
            resId = DrawableResources.ic_google_pay_or_tez;
        } else if (str.contains("UPI")) {
            resId = DrawableResources.ic_upi;
        }
        tvText.setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0);

        rbSelection.setChecked(position == selectedIndex);

        if (useRegularFont) {
            tvText.setTypeface(typeface, Typeface.NORMAL);
            tvText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        } else {
            tvText.setTypeface(boldTypeface, Typeface.BOLD);
            tvText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
        }
        // This runs after the font branch, so in PaymentBaseActivity the text ends at 16sp even
        // when the regular font set 14sp.
        if (activity instanceof PaymentBaseActivity) {
            llRadio.setMinimumHeight(DisplayUtils.dpToPx(40));
            tvText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
        }
        return view;
    }

    @Override
    public final int getCount() {
        ArrayList<String> options = this.options;
        // A null list counts as empty, so the list shows no rows.
        return options == null ? 0 : options.size();
    }

    @Override
    public final Object getItem(int index) {
        return options.get(index);
    }

    @Override
    public final long getItemId(int index) {
        // The row position doubles as its id.
        return index;
    }

    public PaymentOptionAdapter2(Activity activity, ArrayList<String> options, boolean useRegularFont) {
        this.activity = activity;
        this.options = options;
        this.useRegularFont = useRegularFont;
    }
}
