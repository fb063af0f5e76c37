/*
 * Backs an expandable FAQ list in which each question is a group row with exactly one answer row
 * beneath it, both read from the same list of bundle FAQ entries. Answers are rendered as HTML
 * with clickable links, and questions as HTML beside an arrow that flips with the expanded state.
 * Drawing an expanded group also logs an analytics event keyed by the group's position. The group
 * count comes from the list size in bundle mode, and otherwise from a value that callers must set
 * through setGroupCount.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmerix.R;
import com.valmerix.datamodels.SubscriptionPaymentData;
import com.valmerix.util.CommonUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;
import androidx.viewbinding.ViewBindings;

public final class FaqExpandableAdapter extends BaseExpandableListAdapter {
    public final List<SubscriptionPaymentData.BundleFAQ> faqs;
    public final Activity activity;
    /**
     * Chooses both where the group count comes from and which background colour the group rows
     * get.
     */
    public final boolean bundleMode;
    /**
     * Used as the group count only when bundleMode is false, and it stays zero until setGroupCount
     * is called, so the list shows no groups before then.
     */
    public int groupCount;
    public final FirebaseAnalytics firebaseAnalytics;

    public FaqExpandableAdapter(Activity context, List<SubscriptionPaymentData.BundleFAQ> list, boolean bundleMode) {
        this.faqs = list;
        this.bundleMode = bundleMode;
        this.activity = context;
        // Obtained once here so that every expansion logs through the same instance.
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        CommonUtil.Companion.setupActivity(activity);
        int uiMode = context.getResources().getConfiguration().uiMode;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Each group has a single answer, so the child position is ignored.
        return faqs.get(groupPosition).getAnswer();
    }

    @Override
    public long getChildId(int groupPosition, int childPosititon) {
        return childPosititon;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        View itemView;
        // Reuses a recycled answer row when the list supplies one, and otherwise inflates a new
        // one against the parent without attaching it.
        if (convertView == null) {
            LayoutInflater inflaterInfo = LayoutInflater.from(activity);
            itemView = inflaterInfo.inflate(R.layout.item_view_faq_answer, parent, false);
        } else {
            itemView = convertView;
        }
        TextView textView = (TextView) itemView.findViewById(R.id.tvFaqAnswer);
        String stringRes = faqs.get(groupPosition).getAnswer();
        // Raw newlines would collapse to spaces once parsed as HTML, so they become line break
        // tags first; for example "Yes\nNo" becomes "Yes<br>No".
        stringRes = stringRes.replaceAll("\n", "<br>");
        try {
            Spanned spanned = CommonUtil.Companion.fromHtml(stringRes);
            textView.setText(CommonUtil.Companion.trimSpanned(spanned.length(), spanned));
        } catch (Exception e) {
            textView.setText(stringRes);
        }

        // Lets links inside the answer respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return itemView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Pairs with getChild, which returns the whole answer for the group.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return faqs.get(groupPosition).getQuestion();
    }

    @Override
    public int getGroupCount() {
        // In bundle mode a null list counts as zero groups; otherwise the stored count is returned
        // as is, so it must not exceed the list size or getGroupView would read past the end of
        // the list.
        return bundleMode ? faqs == null ? 0 : faqs.size() : groupCount;
    }

    /**
     * Has no effect in bundle mode, where the list size is used instead.
     */
    public void setGroupCount(int count) {
        this.groupCount = count;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        final View itemView;
        final LayoutInflater inflaterInfo = LayoutInflater.from(activity);
        // A fresh row is inflated on every call, with no parent, and this is the row checked for
        // the required children.
        final View inflated = inflaterInfo.inflate(R.layout.item_view_faq_group, null, false);
        // Make sure the required child views exist in the inflated layout
        int requiredId = R.id.ivArrow;
        // requiredId always holds the ID currently being checked, so if a lookup fails the
        // exception below names the missing view; for example, a layout without the arrow fails
        // here with requiredId still set to ivArrow.
        if ((ImageView) ViewBindings.findChildViewById(inflated, requiredId) != null) {
            final LinearLayout layout = (LinearLayout) inflated;
            requiredId = R.id.tvFaqQuestion;
            if ((TextView) ViewBindings.findChildViewById(inflated, requiredId) != null) {
                // The freshly inflated row is returned only when no recycled view is given.
                if (convertView == null) {
                    itemView = layout;
                } else {
                    itemView = convertView;
                }
                // Bundle mode uses the dialog white colour, and other screens use the course card
                // colour.
                if (bundleMode)
                    layout.setBackgroundColor(activity.getResources().getColor(R.color.dialog_white));
                else
                    layout.setBackgroundColor(activity.getResources().getColor(R.color.course_card));
                TextView textView = (TextView) itemView.findViewById(R.id.tvFaqQuestion);
                String stringRes = faqs.get(groupPosition).getQuestion();
                textView.setText(CommonUtil.Companion.fromHtml(stringRes));

                final ImageView icon = (ImageView) itemView.findViewById(R.id.ivArrow);
                // The arrow points up while the group is expanded and down while it is collapsed.
                if (isExpanded) {
                    icon.setImageResource(R.drawable.ic_keyboard_arrow_up_20dp_orange);
                    String eventName;
                    // Maps the first twelve group positions to fixed event names, so the analytics
                    // labels assume the FAQ list keeps that order; later positions fall to the
                    // default case.
                    switch (groupPosition) {
                        case 0:
                            eventName = "Sub_faq_what_is_valmerix_infinity";
                            break;
                        case 1:
                            eventName = "Sub_faq_is_there_a_limit";
                            break;
                        case 2:
                            eventName = "Sub_faq_what_is_level_of";
                            break;
                        case 3:
                            eventName = "Sub_faq_does_valmerix_offer";
                            break;
                        case 4:
                            eventName = "Sub_faq_will_all_of_the_courses";
                            break;
                        case 5:
                            eventName = "Sub_faq_do_i_need_to_buy";
                            break;
                        case 6:
                            eventName = "Sub_faq_should_i_join";
                            break;
                        case 7:
                            eventName = "Sub_faq_which_all_payment";
                            break;
                        case 8:
                            eventName = "Sub_faq_i_wasnt_able_to";
                            break;
                        case 9:
                            eventName = "Sub_faq_can_valmerix_be_used";
                            break;
                        case 10:
                            eventName = "Sub_faq_why_are_we_charging";
                            break;
                        case 11:
                            eventName = "Sub_faq_what_all_is_included";
                            break;
                        default:
                            eventName = "";
                            break;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("Question", eventName);
                    // Logged each time an expanded group row is drawn, not only on the first
                    // expansion, so redraws of an open group log again.
                    firebaseAnalytics.logEvent("Sub_faq", bundle);
                } else {
                    icon.setImageResource(R.drawable.ic_arrow_down_orange);
                }
                return itemView;
            }
        }
        // Reached only when one of the two child lookups returned null.
        String resourceName = inflated.getResources().getResourceName(requiredId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public boolean hasStableIds() {
        // Group and child IDs are plain positions, so they do not stay stable when the data
        // changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Answer rows cannot be selected, and taps on their links go through the text view's
        // movement method.
        return false;
    }
}
