/*
 * Binds weak-topic rows in a RecyclerView, each showing the topic name and a line with its count
 * of incorrect questions and how long ago its date was. onBindViewHolder parses the item's date
 * string, turns the gap to the current time into a relative phrase and writes both texts into the
 * binding. It then attaches a click listener built from the adapter and the item.
 * onCreateViewHolder inflates the row and checks its child views before building the binding. A
 * null list reads as empty.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.databinding.NotificationPermissionNewBinding;
import com.valmerix.datamodels.WeakTopics;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import androidx.viewbinding.ViewBindings;

public final class WeakTopicAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final int typeId;
    public final FirebaseAnalytics analytics;
    public final ArrayList<WeakTopics.WeakTopic> items;

    public static final class WeakTopicViewHolder extends RecyclerView.ViewHolder {
        public final NotificationPermissionNewBinding binding;

        public WeakTopicViewHolder(NotificationPermissionNewBinding binding) {
            super(binding.getRootRelativeLayout());
            this.binding = binding;
        }
    }

    public WeakTopicAdapter(Activity activity, ArrayList arrayList, int typeId) {
        this.context = activity;
        this.typeId = typeId;
        this.items = arrayList;
        this.analytics = FirebaseAnalytics.getInstance(activity);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        long timeInMillis;
        WeakTopicViewHolder viewHolder = (WeakTopicViewHolder) holder;
        WeakTopics.WeakTopic item = this.items.get(position);
        // The text starts as the raw date, so an empty or "null" date skips the parsing block and
        // is cleared by the check further down.
        String strDateText = item.getDate();

        if (!TextUtils.isEmpty(item.getDate()) && !item.getDate().equalsIgnoreCase("null")) {
            String string = item.getDate();
            // If parsing fails, the time stays 0 and the row shows no date.
            timeInMillis = 0L;
            try {
                // The expected format is month/day/year, then a 12-hour hour:minute:second and an
                // AM or PM marker, parsed with the US locale.
                Date dateParse = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US).parse(string);
                timeInMillis = dateParse.getTime();
                new Date(dateParse.getTime()).getTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The gap is taken as an absolute value, so a date in the future is described with the
            // same "ago" phrases.
            long timeInMillis2 = Math.abs(System.currentTimeMillis() - timeInMillis);
            if (timeInMillis == 0L) {
                strDateText = "";
            } else if (timeInMillis2 < 60000) {
                strDateText = "just now";
            } else if (timeInMillis2 < 120000) {
                strDateText = "a minute ago";
            } else if (timeInMillis2 < 3000000) {
                strDateText = "  " + (timeInMillis2 / 60000) + " minutes ago";
            } else if (timeInMillis2 < 7200000) {
                strDateText = "1 hour ago";
            } else if (timeInMillis2 < 86400000) {
                strDateText = (timeInMillis2 / 3600000) + " hours ago";
            } else if (timeInMillis2 < 172800000) {
                strDateText = "yesterday";
            } else if (timeInMillis2 < 604800000) {
                strDateText = (timeInMillis2 / 86400000) + " days ago";
            } else if (timeInMillis2 / 86400000 < 30) {
                long weeks = timeInMillis2 / 604800000;
                if (weeks == 1) {
                    strDateText = "1 week ago";
                } else {
                    strDateText = weeks + " weeks ago";
                }
            } else {
                // a month counted as four weeks
                strDateText = Math.abs((timeInMillis2 / 2419200000L)) + " months ago";
            }
        }

        // This catches an empty or "null" raw date that skipped the block above, as well as the
        // empty text left after a failed parse.
        if (TextUtils.isEmpty(strDateText) || strDateText.equalsIgnoreCase("null")) {
            strDateText = "";
        }

        String headingText = item.getName();
        NotificationPermissionNewBinding binding = viewHolder.binding;

        ((TextView) binding.contentLayout).setText(headingText);

        // Only a count of exactly 1 uses the singular wording; 0 and larger counts use
        // "questions".
        if (item.getCount() == 1) {
            ((TextView) binding.cancelButton).setText(String.format("%s question incorrect  ·  %s", new Object[]{item.getCount(), strDateText}));
        } else {
            ((TextView) binding.cancelButton).setText(String.format("%s questions incorrect  ·  %s", new Object[]{item.getCount(), strDateText}));
        }

        // The listener is rebuilt on each bind, so it carries this row's item.
        binding.allowButton.setOnClickListener(new PracticeTestClickListener2(this, item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // i holds the id being looked up, so the exception reports the first missing child view.
        int i = ViewIds.llCard;
        View view = LayoutInflater.from(this.context).inflate(LayoutRes.item_view_weak_topic_test_wise, parent, false);
        LinearLayout llCard = (LinearLayout) ViewBindings.findChildViewById(view, i);  // llCard
        if (llCard != null) {
            i = ViewIds.llViewAll;
            LinearLayout llViewAll = (LinearLayout) ViewBindings.findChildViewById(view, i);  // llViewAll
            if (llViewAll != null) {
                i = ViewIds.tvAttempt;
                TextView tvAttempt = (TextView) ViewBindings.findChildViewById(view, i);  // tvAttempt
                if (tvAttempt != null) {
                    i = ViewIds.tvSubTitleTestWise;
                    TextView tvSubTitleTestWise = (TextView) ViewBindings.findChildViewById(view, i);  // tvSubTitleTestWise
                    if (tvSubTitleTestWise != null) {
                        i = ViewIds.tvTitleTestWise;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(view, i);  // tvTitleTestWise
                        if (titleText != null) {
                            i = ViewIds.tvViewAll;
                            TextView viewAllText = (TextView) ViewBindings.findChildViewById(view, i);  // tvViewAll
                            if (viewAllText != null) {
                                // The layout root must be a RelativeLayout for this cast; all six
                                // child views go into the binding.
                                NotificationPermissionNewBinding viewItemBinding =
                                        new NotificationPermissionNewBinding((RelativeLayout) view, llCard, llViewAll, tvAttempt, tvSubTitleTestWise, titleText, viewAllText);
                                return new WeakTopicViewHolder(viewItemBinding);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final int getItemCount() {
        ArrayList<WeakTopics.WeakTopic> arrayList = this.items;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }
}
