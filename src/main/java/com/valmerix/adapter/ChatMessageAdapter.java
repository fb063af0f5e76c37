/*
 * Binds a chat message list to a RecyclerView, where each non-null entry is drawn as a message
 * bubble and each null entry as a loading spinner. The constructor attaches a scroll listener that
 * calls loadMoreCallback once the list nears its end, and hasTriggeredLoadMore blocks repeat calls
 * until it is cleared from outside. onBindViewHolder reads the cached user profile from shared
 * preferences to decide which side a bubble sits on. It then formats the message time and shows a
 * date header whenever the following list entry is at least 24 hours older.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.ColorResources;
import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.callback.LoadMoreCallback;
import com.valmerix.datamodels.ChatMessage;
import com.valmerix.datamodels.UserProfile2;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.DateTimeUtils;
import com.valmerix.util.NpaLinearLayoutManager;
import com.valmerix.util.UserCacheManager$userData$1;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class ChatMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Optional; when it is null, the scroll threshold still sets hasTriggeredLoadMore, so that
     * load-more chance is used up without any call.
     */
    public LoadMoreCallback loadMoreCallback;

    public boolean hasTriggeredLoadMore;

    public final Context context;
    public final ArrayList<ChatMessage> messages;

    public ChatMessageAdapter(Context context, ArrayList<ChatMessage> messages, RecyclerView recyclerView) {
        this.context = context;
        this.messages = messages;

        // The load-more listener is attached only when the layout manager is an
        // NpaLinearLayoutManager; with any other manager, loadMoreCallback is never called.
        if (recyclerView.getLayoutManager() instanceof NpaLinearLayoutManager) {
                NpaLinearLayoutManager layoutManager = (NpaLinearLayoutManager) recyclerView.getLayoutManager();
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                           @Override
                           public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                               // Stores the total item count, not a position. Example: with 40
                               // items and last visible index 35, 40 <= 5 + 35 fires load-more; at
                               // index 34, 40 <= 39 is false and nothing happens.
                               lastVisiblePosition = layoutManager.getItemCount();
                               // Load-more fires once when the item count is within 5 of the last visible position.
                               // hasTriggeredLoadMore must be reset from outside before it can
                               // fire again.
                               if (!hasTriggeredLoadMore && lastVisiblePosition <= 5 + layoutManager.findLastVisibleItemPosition()) {
                                   if (loadMoreCallback != null)
                                       loadMoreCallback.onLoadMore();
                                   hasTriggeredLoadMore = true;
                               }
                           }
                       }
                );
            }
    }

    /**
     * Written by the scroll listener on every scroll event; it holds the item count seen on the
     * most recent scroll.
     */
    public int lastVisiblePosition;

    /**
     * Looks up the bubble card, its aligning container and the message, time and date text views
     * once per inflated item_view_message row.
     */
    public static final class ChatMessageViewHolder extends RecyclerView.ViewHolder {
        public final CardView cardView;
        public final LinearLayout container;
        public final TextView messageText;
        public final TextView timeText;
        public final TextView dateText;

        public ChatMessageViewHolder(View itemView) {
            super(itemView);

            cardView = itemView.findViewById(ViewIds.cvChat);
            container = itemView.findViewById(ViewIds.llChatItemLayout);
            messageText = itemView.findViewById(ViewIds.tvMessage);
            timeText = itemView.findViewById(ViewIds.tvTime);
            dateText = itemView.findViewById(ViewIds.tvDate);
        }
    }

    /**
     * Holder for the loading row that is shown in place of a null list entry.
     */
    public static final class ProgressViewHolder extends RecyclerView.ViewHolder {
        public final ProgressBar progressBar;

        public ProgressViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(ViewIds.progressBar);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChatMessageViewHolder) {
            ChatMessage message = messages.get(position);
            // Read the cached user data to find out whether this message was sent by the current user
            SharedPreferences sharedPreferences = context != null ? context.getSharedPreferences("com.valmerix.class8user_data", Context.MODE_PRIVATE) : null;
            if (context != null) {
                FirebaseApp.initializeApp(context);
            }
            // A lenient Gson is built on every bind, so cached JSON that strict parsing would
            // reject can still be read.
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();
            // A missing preferences file gives null and a missing key gives the empty string; in
            // both cases userData stays null.
            String userJson = sharedPreferences != null ? sharedPreferences.getString("prefs_user_data", "") : null;
            UserProfile2 userData = TextUtils.isEmpty(userJson) ? null : (UserProfile2) gson.fromJson(userJson, new UserCacheManager$userData$1().getType());
            // Without cached user data, the sender id is compared with "0", so the message is
            // treated as the current user's only when its sender id is exactly "0".
            if(message.getSenderId().equals(String.valueOf(userData != null ? userData.getUserId() : 0L))) {
                //mine
                ChatMessageViewHolder mHolder = (ChatMessageViewHolder) holder;
                mHolder.container.setGravity(Gravity.END);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The 50 is in raw pixels, not dp, so the visible inset varies with screen
                // density; it pushes the bubble away from the start edge.
                params.setMarginStart(50);
                mHolder.dateText.setPaddingRelative(0,0,50,0);
                mHolder.container.setLayoutParams(params);
                int color = ContextCompat.getColor(context, ColorResources.pure_black);

                mHolder.timeText.setTextColor(color);
                color = ContextCompat.getColor(context, ColorResources.pure_black);
                mHolder.messageText.setTextColor(color);
                color = ContextCompat.getColor(context, ColorResources.dialog_white);
                mHolder.cardView.setCardBackgroundColor(color);


            }else{
                ChatMessageViewHolder mHolder = (ChatMessageViewHolder) holder;
                // Messages from other users are mirrored: start gravity, a 50 px end margin, and
                // white text on a blue card.
                mHolder.container.setGravity(Gravity.START);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMarginEnd(50);
                mHolder.dateText.setPaddingRelative(50,0,0,0);
                mHolder.container.setLayoutParams(params);

                int color = ContextCompat.getColor(context, ColorResources.text_Blue);
                mHolder.cardView.setCardBackgroundColor(color);
                color = ContextCompat.getColor(context, ColorResources.white);
                mHolder.timeText.setTextColor(color);
                color = ContextCompat.getColor(context, ColorResources.white);
                mHolder.messageText.setTextColor(color);
            }
            ChatMessageViewHolder mHolder = (ChatMessageViewHolder) holder;
            // Seventeen non-breaking-space entities are appended before HTML conversion, so every
            // rendered message ends in fixed trailing blank space.
            mHolder.messageText.setText(CommonUtil.Companion.fromHtml(message.getMessage() + " &#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;"));
            // LinkMovementMethod makes links produced by the HTML conversion clickable inside the
            // text view.
            mHolder.messageText.setMovementMethod(LinkMovementMethod.getInstance());
            String afterFormatting = null;
            try {
                // The date parsed here uses Locale.US and 12-hour hh. If parsing fails,
                // the time text is set to null.
                Date date = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US).parse(message.getDate());
                // No locale is given here, so the hh:mm a output follows the device's default
                // locale.
                afterFormatting = new SimpleDateFormat("hh:mm a").format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mHolder.timeText.setText(afterFormatting);

            // Show the date header when the next message is at least a day older, or for the last message
            if (position < (messages.size() - 1)) {
                try {
                    // This format combines hh with a, so the AM/PM marker sets the parsed hour,
                    // and it uses Locale.US, like the time format above.
                    DateFormat fmt = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
                    // The entry at position + 1 is the one compared with the current message; a
                    // header appears when the current message is the later of the two by at least
                    // a day.
                    ChatMessage prevMessage = messages.get(position + 1);
                    ChatMessage curMessage = messages.get(position);
                    // 1440 minutes is 86,400,000 ms. A gap of 25 hours (90,000,000 ms) shows the
                    // header and a gap of 23 hours hides it; this is elapsed time, so 11 PM
                    // followed by 1 AM the next day shows no header.
                    if (DateUtils.MINUTE_IN_MILLIS * 1440 <= fmt.parse(curMessage.getDate()).getTime() - fmt.parse(prevMessage.getDate()).getTime()) {
                        ((ChatMessageViewHolder) holder).dateText.setText(DateTimeUtils.formatDateLong(curMessage.getDate()));
                        ((ChatMessageViewHolder) holder).dateText.setVisibility(View.VISIBLE);
                    }else {
                        ((ChatMessageViewHolder) holder).dateText.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // A date that fails to parse, or a null entry at position + 1, ends up here
                    // and hides the header.
                    e.printStackTrace();
                    mHolder.dateText.setVisibility(View.GONE);
                }
            } else if (position == messages.size() - 1 && !TextUtils.isEmpty(message.getDate())) {
                mHolder.dateText.setText(DateTimeUtils.formatDateLong(message.getDate()));
                mHolder.dateText.setVisibility(View.VISIBLE);
            } else {
                mHolder.dateText.setVisibility(View.GONE);
            }
        }else{
            // Reached only for view type 0, which getItemViewType returns for null list entries.
            ProgressViewHolder mHolder = (ProgressViewHolder) holder;
            mHolder.progressBar.setIndeterminate(true);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull android.view.ViewGroup parent, int viewType) {
        // Type 1 inflates a message row; any other type falls through to the progress row.
        switch (viewType){

            case 1:
                View MessageView = LayoutInflater.from(parent.getContext())
                        .inflate(LayoutRes.item_view_message, parent, false);
                return new ChatMessageViewHolder(MessageView);
            default:
                View progressView = LayoutInflater.from(parent.getContext())
                        .inflate(LayoutRes.item_view_progress_bar, parent, false);
                return new ProgressViewHolder(progressView);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so RecyclerView never asks for a view type in that case.
        return (messages == null) ? 0 : messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null element acts as a placeholder marking where the loading spinner goes.
        return (messages.get(position) != null) ? 1 : 0;
    }

}
