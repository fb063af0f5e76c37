/*
 * Binds a list of countries to rows that show a flag image and a name. The row whose code matches
 * a preselected country gets a bold font and a green tick. onCreateViewHolder builds each row from
 * the country layout. Each bind sets the text, font, tick and flag, then gives the row container a
 * click delegate that holds this adapter and the holder.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.DrawableResources;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.activity.CountryPickerClickListener;
import com.valmerix.activity.JoinNewCourseActivity;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.datamodels.Country;
import com.valmerix.databinding.MultiRootBinding;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import androidx.viewbinding.ViewBindings;

public final class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.CountryViewHolder> {
    public final Activity activity;
    public final ArrayList<Country> countries;
    public final ItemClickListener callback;
    /**
     * This code is compared, ignoring case, with each country's code; null or empty turns
     * preselection off.
     */
    public final String selectedCountry;

    public CountryAdapter(JoinNewCourseActivity activity, ArrayList<Country> countries, String selectedCountry, CountryPickerClickListener listener) {
        this.activity = activity;
        this.countries = countries;
        this.callback = listener;
        this.selectedCountry = selectedCountry;
    }

    @Override
    public void onBindViewHolder(CountryViewHolder holder, final int position) {
        Country country = countries.get(position);
        // Both typefaces are created from assets again on every bind.
        final Typeface blackTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/lato_black.ttf");
        final Typeface regularTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/lato_regular.ttf");

        // Scans the whole list on every bind and only ever sets flags to true, so a matching
        // country stays selected; for example, a selectedCountry of "in" marks the entry whose
        // code is "IN". Each code must be non-null for equalsIgnoreCase.
        if (!TextUtils.isEmpty(selectedCountry)) {
            for (int i = 0; i < countries.size(); i++) {
                if (countries.get(i).getCode().equalsIgnoreCase(selectedCountry))
                    countries.get(i).setSelected(true);
            }
        }
        // Checked after the scan, so the matching row already carries its flag; the else branch
        // resets the font and drawable so a recycled row loses an earlier tick.
        if (country.isSelected()) {
            ((TextView) holder.binding.extra).setTypeface(blackTypeface);
            ((TextView) holder.binding.extra).setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableResources.ic_green_tick_20dp, 0);
        } else {
            ((TextView) holder.binding.extra).setTypeface(regularTypeface);
            ((TextView) holder.binding.extra).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        ((TextView) holder.binding.extra).setText(country.getName());

        // With no flag URL no load starts, and a recycled row has its pending load cancelled and
        // its flag cleared.
        if(!TextUtils.isEmpty(country.getFlagUrl())) {
            RequestCreator requestCreator = Picasso.get().load(country.getFlagUrl());
            // fit() scales the image to the view's measured size, and centerInside() keeps the
            // whole flag visible without cropping.
            requestCreator.fit();
            requestCreator.centerInside();
            requestCreator.into((RoundedImageView) holder.binding.data, null);
        } else {
            Picasso.get().cancelRequest((RoundedImageView) holder.binding.data);
            ((RoundedImageView) holder.binding.data).setImageDrawable(null);
        }

        ((LinearLayout) holder.binding.view).setOnClickListener(new ItemClickDelegate(this, holder));
    }

    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View rootView = LayoutInflater.from(activity).inflate(LayoutRes.item_view_country, parent, false);
        LinearLayout layout = (LinearLayout) rootView;
        // id holds the last ID looked up, so the exception below names the first view that was not
        // found.
        int id = ViewIds.ivCountry;
        RoundedImageView flagView = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
        if (flagView != null) {
            id = ViewIds.tvCountry;
            TextView nameView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameView != null) {
                // The root LinearLayout is passed twice; onBindViewHolder reads it back through
                // view as the click target, and reads the flag and name through data and extra.
                MultiRootBinding binding = new MultiRootBinding(3, layout, layout, flagView, nameView);
                return new CountryViewHolder(binding);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder never runs against it.
        return countries != null ? countries.size() : 0;
    }

    public static final class CountryViewHolder extends RecyclerView.ViewHolder {
        public final MultiRootBinding binding;

        public CountryViewHolder(MultiRootBinding binding) {
            super(binding.asLinearLayout());
            this.binding = binding;
        }
    }
}
