/*
 * Binds a filterable list of ContentItem4 rows into item_content views and styles each row by its
 * numeric item type. Type 1 rows get a video, flash card or document label and a thumbnail; type 2
 * rows get question count and duration; type 3 rows get a dynamic-test label; type 4 rows get
 * live-class text and colours that change once their end time has passed. The adapter holds the
 * full list in items and displays filteredItems; ContentFilter and setItems replace only
 * filteredItems, and getItemCount and onBindViewHolder both read it. Binding also adds type-2
 * question counts into totalQuestions and attaches an ImageClickListener to each row's card view.
 */
package com.valmerix.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.ColorResources;
import com.valmerix.DrawableResources;
import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.callback.PositionCallback;
import com.valmerix.databinding.ItemContentBinding;
import com.valmerix.datamodels.ContentItem4;
import com.valmerix.util.CommonUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import androidx.viewbinding.ViewBindings;

public final class ContentAdapter2 extends RecyclerView.Adapter<ContentAdapter2.ContentViewHolder> implements Filterable {

    /**
     * The unfiltered source; ContentFilter reads it, and an empty query restores it.
     */
    public final ArrayList<ContentItem4> items;
    /**
     * What the list shows. It starts as the same object as items and is only ever replaced whole
     * here, never edited in place.
     */
    public ArrayList<ContentItem4> filteredItems;
    public final Activity activity;
    public final boolean showPreview;
    /**
     * When true, lock markers stay hidden, and dynamic-test rows show the no-time-limit text
     * instead of tvUnlockDynamic.
     */
    public final boolean noTimeLimit;
    public final ItemClickListener clickCallback;
    /**
     * Running sum of question counts from type-2 rows, added to on every bind; nothing in this
     * class resets it.
     */
    public int totalQuestions;
    /**
     * Optional; ContentFilter reports the filtered size to it after each filter run.
     */
    public PositionCallback listener;

    public ContentAdapter2(boolean noTimeLimit, FragmentActivity activity, ArrayList<ContentItem4> items, ItemClickListener clickCallback) {
        this.activity = activity;
        // Both fields point at the caller's list, so until a filter or setItems runs, changes the
        // caller makes to that list show on the next refresh.
        this.filteredItems = this.items = items;
        this.clickCallback = clickCallback;
        this.showPreview = false;
        this.noTimeLimit = noTimeLimit;
    }

    @Override
    public int getItemCount() {
        // A null filtered list shows as empty instead of throwing.
        return filteredItems != null ? filteredItems.size() : 0;
    }

    /**
     * Holds the binding built in onCreateViewHolder, so each bind reuses the views already found
     * instead of looking them up again.
     */
    public static final class ContentViewHolder extends RecyclerView.ViewHolder {
        public final ItemContentBinding binding;

        public ContentViewHolder(ItemContentBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public ContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the root's layout params from XML apply.
        View view = LayoutInflater.from(activity).inflate(LayoutRes.item_content, parent, false);
        // Each child is looked up in turn, and i keeps the id of the one just tried. If any is
        // absent, the exception below names the first missing id; the binding is built only when
        // all are present.
        int i = ViewIds.ivIconImage;
        RoundedImageView ivIconImage = (RoundedImageView) ViewBindings.findChildViewById(view, i);
        if (ivIconImage != null) {
            i = ViewIds.ivIconTestImage;
            RoundedImageView ivIconTestImage = (RoundedImageView) ViewBindings.findChildViewById(view, i);
            if (ivIconTestImage != null) {
                i = ViewIds.llContentStats;
                LinearLayout llContentStats = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (llContentStats != null) {
                    i = ViewIds.llLiveStats;
                    LinearLayout llLiveStats = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (llLiveStats != null) {
                        i = ViewIds.mCardView;
                        CardView mCardView = (CardView) ViewBindings.findChildViewById(view, i);
                        if (mCardView != null) {
                            i = ViewIds.rlVidIcon;
                            RelativeLayout rlVidIcon = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                            if (rlVidIcon != null) {
                                i = ViewIds.tvContentTitle;
                                TextView tvContentTitle = (TextView) ViewBindings.findChildViewById(view, i);
                                if (tvContentTitle != null) {
                                    i = ViewIds.tvContentType;
                                    TextView tvContentType = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (tvContentType != null) {
                                        i = ViewIds.tvLive;
                                        TextView tvLive = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (tvLive != null) {
                                            i = ViewIds.tvLiveDate;
                                            TextView tvLiveDate = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (tvLiveDate != null) {
                                                i = ViewIds.tvLiveDateSubCourse;
                                                TextView tvLiveDateSubCourse = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (tvLiveDateSubCourse != null) {
                                                    i = ViewIds.tvLiveTime;
                                                    TextView tvLiveTime = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (tvLiveTime != null) {
                                                        i = ViewIds.tvNumber;
                                                        TextView tvNumber = (TextView) ViewBindings.findChildViewById(view, i);
                                                        if (tvNumber != null) {
                                                            i = ViewIds.tvPremium;
                                                            TextView tvPremium = (TextView) ViewBindings.findChildViewById(view, i);
                                                            if (tvPremium != null) {
                                                                i = ViewIds.tvQuestionCount;
                                                                TextView tvQuestionCount = (TextView) ViewBindings.findChildViewById(view, i);
                                                                if (tvQuestionCount != null) {
                                                                    i = ViewIds.tvTotalTime;
                                                                    TextView tvTotalTime = (TextView) ViewBindings.findChildViewById(view, i);
                                                                    if (tvTotalTime != null) {
                                                                        i = ViewIds.tvUnlock;
                                                                        TextView tvUnlock = (TextView) ViewBindings.findChildViewById(view, i);
                                                                        if (tvUnlock != null) {
                                                                            i = ViewIds.tvUnlockDynamic;
                                                                            TextView tvUnlockDynamic = (TextView) ViewBindings.findChildViewById(view, i);
                                                                            if (tvUnlockDynamic != null) {
                                                                                i = ViewIds.tvUnlockLive;
                                                                                TextView tvUnlockLive = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                if (tvUnlockLive != null) {
                                                                                    i = ViewIds.tvViewed;
                                                                                    TextView tvViewed = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                    if (tvViewed != null) {
                                                                                        // The root is cast to LinearLayout, so
                                                                                        // item_content's root must be one.
                                                                                        ItemContentBinding binding = new ItemContentBinding((LinearLayout) view, ivIconImage, ivIconTestImage, llContentStats, llLiveStats, mCardView, rlVidIcon, tvContentTitle, tvContentType, tvLive,
                                                                                                tvLiveDate, tvLiveDateSubCourse, tvLiveTime, tvNumber, tvQuestionCount, tvTotalTime, tvUnlock, tvUnlockDynamic, tvUnlockLive, tvViewed);
                                                                                        return new ContentViewHolder(binding);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ContentViewHolder contentViewHolder, int i) {
        // The position comes from the holder rather than the passed index, and ImageClickListener
        // receives the same value.
        int position = contentViewHolder.getBindingAdapterPosition();
        ContentItem4 item = filteredItems.get(position);
        ItemContentBinding binding = contentViewHolder.binding;
        binding.tvContentTitle.setText(item.getTitle() + "");
        RoundedImageView imageView = binding.ivIconImage;
        View rlVidIcon = binding.rlVidIcon;
        if (showPreview) {
            binding.tvNumber.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            rlVidIcon.setVisibility(View.GONE);
        }
        // Despite their names, these locals hold tvUnlock and tvUnlockLive.
        View ivCircleSuffix = binding.tvUnlock, ivVidSuffix = binding.tvUnlockLive;
        // lockStatus must parse as an int. For example, "2" with noTimeLimit false shows both
        // markers, while "0", or any value with noTimeLimit true, hides both.
        if (Integer.parseInt(item.getLockStatus())>0 && !noTimeLimit) {
            ivCircleSuffix.setVisibility(View.VISIBLE);
            ivVidSuffix.setVisibility(View.VISIBLE);
        } else {
            ivCircleSuffix.setVisibility(View.GONE);
            ivVidSuffix.setVisibility(View.GONE);
        }
        // tvNumber here is binding.tvQuestionCount, not binding.tvNumber; type-2 rows set
        // tvViewed's text again.
        TextView tvViewed = binding.tvViewed, tvNumber = binding.tvQuestionCount;
        // Only the exact string "1" counts as viewed.
        if(!TextUtils.isEmpty(item.getViewed()) && item.getViewed().equals("1")){
            tvViewed.setVisibility(View.VISIBLE);
            tvViewed.setText(StringResources.viewed);
        } else {
            tvViewed.setVisibility(View.GONE);
        }
        int type = item.getItemType();
        // More aliases: lockItem is tvLiveDate, viewTime is tvUnlockDynamic, imgLock is
        // llContentStats, imgTick is llLiveStats and imgDownload is mCardView. Below, tvLiveDate
        // is tvLiveDateSubCourse and tvLiveDateValue is tvTotalTime.
        View lockItem = binding.tvLiveDate, viewTime = binding.tvUnlockDynamic, imgLock = binding.llContentStats, imgTick = binding.llLiveStats, imgDownload = binding.mCardView;
        TextView tvLiveDate = binding.tvLiveDateSubCourse;
        TextView tvContentType = binding.tvContentType, tvLiveDateValue = binding.tvTotalTime;
        TextView tvLiveTime = binding.tvLiveTime, tvLive = binding.tvLive, tvContentTitle = binding.tvContentTitle;
        View icAllTestSuffix = binding.ivIconTestImage;
        Activity activity = this.activity;
        // Types outside 1 to 4 leave the type-specific views as an earlier bind left them; for
        // those rows only the title, lock markers, viewed label and click listener are set.
        switch (type) {
            case 1:
                tvNumber.setVisibility(View.GONE);
                String contentExt = item.getContentType();
                // Case-insensitive: "c" or "v" gives the video label, "f" the flash card label,
                // and any other value the document label.
                if(contentExt.equalsIgnoreCase("c") || contentExt.equalsIgnoreCase("v")) {
                    tvContentType.setText(StringResources.video);
                }
                else if(contentExt.equalsIgnoreCase("f")) {
                    tvContentType.setText(StringResources.flash_Card);
                }
                else {
                    tvContentType.setText(StringResources.doc);
                }
                // Total time shows only when non-empty; otherwise it is hidden, so a recycled row
                // drops an old value.
                if(!TextUtils.isEmpty(item.getTotalTime())) {
                    tvLiveDateValue.setText(item.getTotalTime());
                    tvLiveDateValue.setVisibility(View.VISIBLE);
                }
                else {
                    tvLiveDateValue.setVisibility(View.GONE);
                }
                icAllTestSuffix.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                tvContentTitle.setTextColor(ContextCompat.getColor(activity, ColorResources.almost_black));
                imgTick.setVisibility(View.GONE);
                imgLock.setVisibility(View.VISIBLE);
                lockItem.setVisibility(View.GONE);
                tvLiveDate.setVisibility(View.GONE);
                // Any non-empty type other than "f" takes this branch; "f" is handled by the check
                // below.
                if(!TextUtils.isEmpty(item.getContentType()) && !item.getContentType().equalsIgnoreCase("f")) {
                    // For both "v" and "c", the video overlay shows and the thumbnail loads with
                    // type "v". The break leaves the switch early, with the same effect as the
                    // break at the end.
                    if(item.getContentType().equalsIgnoreCase("v") || item.getContentType().equalsIgnoreCase("c")){
                        rlVidIcon.setVisibility(View.VISIBLE);
                        CommonUtil.Companion.loadContentImage(activity, binding.ivIconImage, item.getImage(), item.getContentId(), "v", true);
                        break;
                    }
                    rlVidIcon.setVisibility(View.GONE);
                    // Other non-empty types except "f" hide the overlay and pass their own content
                    // type to the loader.
                    CommonUtil.Companion.loadContentImage(activity, binding.ivIconImage, item.getImage(), item.getContentId(), item.getContentType(), true);
                }
                else if(item.getContentType().equalsIgnoreCase("f")) {
                    rlVidIcon.setVisibility(View.VISIBLE);
                    CommonUtil.Companion.loadContentImage(activity, binding.ivIconImage, item.getImage(), item.getContentId(), "f", true);
                }
                else{
                    rlVidIcon.setVisibility(View.GONE);
                    imageView.setImageResource(DrawableResources.ic_doc_new_content_big);
                }
                break;
            case 2:
                // A count that is empty or contains "null" leaves the count view as it was.
                // Otherwise it shows as, for example, "12 ques" and is added to totalQuestions, so
                // two binds of that row add 24.
                if(!TextUtils.isEmpty(item.getQuestionCount()) && !item.getQuestionCount().contains("null")){
                    totalQuestions += Integer.parseInt(item.getQuestionCount());
                    tvNumber.setVisibility(View.VISIBLE);
                    tvNumber.setText(String.format("%s ques", item.getQuestionCount()));
                }
                // An untimed item, or a duration of "518400", shows the no-time-limit text;
                // otherwise, for example, "45" becomes "45 min". getDuration must not be null
                // here.
                if (!item.isUntimed() && !item.getDuration().equals("518400")) {
                    tvLiveDateValue.setText(String.format("%s min", item.getDuration()));
                } else {
                    tvLiveDateValue.setText(StringResources.no_time_limit);
                }
                // An attempted test swaps the type label to the result text and hides duration and
                // count even if they were set above. It reuses tvViewed for the attempted label.
                if (item.isAttempted()) {
                    tvContentType.setText(StringResources.result);
                    tvLiveDateValue.setVisibility(View.GONE);
                    tvNumber.setVisibility(View.GONE);
                    tvViewed.setText(StringResources.attempted);
                    tvViewed.setVisibility(View.VISIBLE);
                } else {
                    tvContentType.setText(StringResources.test);
                    tvLiveDateValue.setVisibility(View.VISIBLE);
                    tvViewed.setVisibility(View.GONE);
                }
                rlVidIcon.setVisibility(View.GONE);
                icAllTestSuffix.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                tvContentTitle.setTextColor(ContextCompat.getColor(activity, ColorResources.almost_black));
                imgTick.setVisibility(View.GONE);
                imgLock.setVisibility(View.VISIBLE);
                lockItem.setVisibility(View.GONE);
                tvLiveDate.setVisibility(View.GONE);

                // Checked after the attempted branch, so a count of "0" overrides either label
                // with "Scheduled Test" and hides the count.
                if (item.getQuestionCount()!=null && item.getQuestionCount().equals("0")) {
                    tvNumber.setVisibility(View.GONE);
                    tvContentType.setText("Scheduled Test");
                }

                // A duration of "0" hides the time even though its text was set above.
                if(item.getDuration().equals("0")){
                    tvLiveDateValue.setVisibility(View.GONE);
                }
                break;
            case 3:
                // Unlike type 2, the count is shown as given and not added to totalQuestions.
                tvNumber.setText(String.format("%s ques", item.getQuestionCount()));
                tvNumber.setVisibility(View.VISIBLE);
                tvContentType.setText(StringResources.dynamic_test);
                // noTimeLimit picks between the no-time-limit text and the tvUnlockDynamic view;
                // exactly one of the two is visible.
                if(noTimeLimit) {
                    tvLiveDateValue.setText(StringResources.no_time_limit);
                    tvLiveDateValue.setVisibility(View.VISIBLE);
                    viewTime.setVisibility(View.GONE);
                }
                else{
                    tvLiveDateValue.setVisibility(View.GONE);
                    viewTime.setVisibility(View.VISIBLE);
                }
                icAllTestSuffix.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                tvContentTitle.setTextColor(ContextCompat.getColor(activity, ColorResources.almost_black));
                imgTick.setVisibility(View.GONE);
                imgLock.setVisibility(View.VISIBLE);
                lockItem.setVisibility(View.GONE);
                tvLiveDate.setVisibility(View.GONE);
                imageView.setImageResource(DrawableResources.ic_recom_tests);
                break;
            case 4:
                rlVidIcon.setVisibility(View.GONE);
                imgTick.setVisibility(View.VISIBLE);
                imgLock.setVisibility(View.GONE);
                tvLiveDate.setVisibility(View.VISIBLE);
                lockItem.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                icAllTestSuffix.setVisibility(View.GONE);
                @SuppressLint("SimpleDateFormat")
                DateFormat dfr= new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", java.util.Locale.ENGLISH);
                Date date = null;
                try {
                    if (item.getLiveDate() != null) {
                        date = dfr.parse(item.getLiveDate());
                    }
                } catch (ParseException e1) {
                    e1.printStackTrace();
                }
                // After a parse failure date stays null and the date texts are left empty.
                String dateFinal= date == null ? "" : new SimpleDateFormat("dd").format(date);
                String monthFinal= date == null ? "" : new SimpleDateFormat("MMM").format(date);
                String timeFinal= date == null ? "" : new SimpleDateFormat("hh:mm a").format(date);
                // Shows the month abbreviation, a line break and a space, then the two-digit day;
                // with no date, only the break and the space remain.
                tvLiveDate.setText(monthFinal + "\n " + dateFinal);
                @SuppressLint("SimpleDateFormat")
                Calendar calendar = Calendar.getInstance();
                String currentDate, toDate;
                toDate = item.getEndDate();
                @SuppressLint("SimpleDateFormat")
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa");
                // The current time is formatted and reparsed with the same pattern as the end
                // date, so both compare at one-second precision.
                currentDate = simpleDateFormat.format(calendar.getTime());
                boolean isEnabled = false;
                try {
                    Date date1 = simpleDateFormat.parse(currentDate);
                    Date date2 = simpleDateFormat.parse(toDate);
                    // isEnabled becomes true only when the end date parses and lies strictly
                    // before now. An unparseable end date is logged and leaves the row styled as
                    // live.
                    if (date2 != null && date2.before(date1)) {
                        isEnabled = true;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Ended: plain text with the live-date time, the time line hidden, and all texts
                // in the tag_text colour.
                if(isEnabled) {
                    tvLive.setTypeface(null, Typeface.NORMAL);
                    tvLive.setText("Live class ended at " + timeFinal);
                    tvLiveTime.setVisibility(View.GONE);
                    tvLiveDate.setTextColor(ContextCompat.getColor(activity, ColorResources.tag_text));
                    tvLiveTime.setTextColor(ContextCompat.getColor(activity, ColorResources.tag_text));
                    tvLive.setTextColor(ContextCompat.getColor(activity, ColorResources.tag_text));
                    tvContentTitle.setTextColor(ContextCompat.getColor(activity, ColorResources.tag_text));
                } else {
                    // Not ended: a bold live label, the time on its own line, and separate blue,
                    // grey, red and near-black colours.
                    tvLive.setTypeface(Typeface.DEFAULT_BOLD);
                    tvLive.setText(StringResources.live);
                    tvLiveTime.setVisibility(View.VISIBLE);
                    tvLiveTime.setText("at " + timeFinal);
                    tvLiveDate.setTextColor(ContextCompat.getColor(activity, ColorResources.text_Blue));
                    tvLiveTime.setTextColor(ContextCompat.getColor(activity, ColorResources.gray_text2));
                    tvLive.setTextColor(ContextCompat.getColor(activity, ColorResources.red));
                    tvContentTitle.setTextColor(ContextCompat.getColor(activity, ColorResources.almost_black));
                }
                break;
            default:
                break;
        }

        // A new listener on each bind carries this holder and position, replacing the one from any
        // earlier bind of the recycled view.
        ImageClickListener listener2 = new ImageClickListener(this, contentViewHolder, position);
        imgDownload.setOnClickListener(listener2);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(ArrayList<ContentItem4> filteredList) {
        // Only filteredItems changes and items stays, so a later empty filter query restores the
        // original list, not this one.
        filteredItems = filteredList;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        // Returns a fresh filter bound to this adapter on each call.
        return new ContentFilter(this);
    }
}
