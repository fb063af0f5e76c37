/*
 * Shows a class group's chat history in a RecyclerView, fetched page by page from the server and
 * kept in chatMessages. loadChatHistory sends classId and the lastMessageTime cursor, and its
 * response callback either fills an empty list with the first page or appends a later page after
 * dropping the null placeholder row. Each later page is started by the adapter's clickCallback,
 * which adds that placeholder and calls loadChatHistory again. Clicks open attach, upload or forum
 * screens for a result, and a successful result clears the list, resets the cursor to now and
 * reloads after a delay.
 */
package com.valmerix.leaderboardgroupchat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.activity.ForumActivity1;
import com.valmerix.activity.UploadActivity;
import com.valmerix.adapter.FeedAdapter2;
import com.valmerix.databinding.GiftSuccessBinding;
import com.valmerix.databinding.ItemViewHorizontalBinding;
import com.valmerix.databinding.ToastLayoutBinding;
import com.valmerix.util.ProgressWheel;
import com.valmerix.datamodels.FeedItem;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.DateTimeUtils;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Iterator;

public class ClassGroupChatFragment extends Fragment implements View.OnClickListener {

    public GiftSuccessBinding binding;

    /**
     * Rows shown by chatAdapter; while a later page is loading, its last entry is a null
     * placeholder added by clickCallback and removed when the next successful response arrives.
     */
    public ArrayList<FeedItem> chatMessages;
    public FeedAdapter2 chatAdapter;

    public int classId;
    public String groupName;
    public UserCacheManager userCache;
    public long lastMessageTime = DateTimeUtils.toDotNetTicks(System.currentTimeMillis());
    public static final int DEFAULT_VALUE = 0;

    public ClassGroupChatFragment() {

    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        userCache = new UserCacheManager(getActivity());
        FirebaseAnalytics.getInstance(getActivity());
        binding= GiftSuccessBinding.inflateClassGroupChat(getLayoutInflater());
        if(getArguments()!=null) {
            // A missing classId falls back to DEFAULT_VALUE (0) and a missing group name is null;
            // with no arguments at all both keep their field defaults, 0 and null.
            classId = getArguments().getInt("classId", DEFAULT_VALUE);
            groupName=getArguments().getString("ClassGroupName");
        }
        chatMessages=new ArrayList<>();


        ((RecyclerView) binding.visitAppText).setLayoutManager(new LinearLayoutManager(getActivity()));
        chatAdapter = new FeedAdapter2(getActivity(), chatMessages, (RecyclerView) binding.visitAppText,groupName);
        ((RecyclerView) binding.visitAppText).setAdapter(chatAdapter);

        // All of these views share one listener, and onClick branches on the clicked view's id.
        binding.loginText.setOnClickListener(this);
        binding.closeIcon.setOnClickListener(this);
        binding.whatsappIcon.setOnClickListener(this);
        binding.referralText.setOnClickListener(this);
        binding.phoneText.setOnClickListener(this);
        binding.shareCodeText.setOnClickListener(this);
        binding.useCodeText.setOnClickListener(this);

        // The list is still empty here, so this first request shows the loading placeholder.
        loadChatHistory();
        return binding.getRoot();
    }

    /**
     * The spinner and loading text appear only when the list is empty; a paging request relies on
     * the null row added by clickCallback instead.
     */
    public final void loadChatHistory() {
        if(chatMessages.size()==0) {
            ((ItemViewHorizontalBinding) binding.subscriptionText).rlLayout.setVisibility(View.VISIBLE);
            ((ItemViewHorizontalBinding) binding.subscriptionText).tvPlaceholder.setText(CommonUtil.Companion.getLoadingMessage(getActivity()));
            ((ProgressWheel) ((ItemViewHorizontalBinding) binding.subscriptionText).progressWheel).spin();
            ((ProgressWheel) ((ItemViewHorizontalBinding) binding.subscriptionText).progressWheel).setVisibility(View.VISIBLE);
            ((ItemViewHorizontalBinding) binding.subscriptionText).llNoInternet.setVisibility(View.GONE);
        }
        CommonParams.Builder builder = new CommonParams.Builder();
        androidx.activity.i0.addTokenAndParam(userCache, builder, "token", "YOUR_API_KEY", "apiKey");
        // groupId carries classId and lastMessageDateTime carries the paging cursor.
        builder.add(classId, "groupId");
        builder.add(lastMessageTime, "lastMessageDateTime");
        CommonParams params = new CommonParams(builder);

        RestClient.getNewApiInterface().getClassGroupChatHistory(params.getMap()).enqueue(new ResponseResolver<ArrayList<FeedItem>>(getActivity(), "Class_GroupChat_History", params.toString()) {
            @Override
            public void success(ArrayList<FeedItem> chatMessageBeans) {
                ((ProgressWheel) ((ItemViewHorizontalBinding) binding.subscriptionText).progressWheel).stopSpinning();
                ((ProgressWheel) ((ItemViewHorizontalBinding) binding.subscriptionText).progressWheel).setVisibility(View.GONE);
                ((ItemViewHorizontalBinding) binding.subscriptionText).rlLayout.setVisibility(View.GONE);

                // Filtering runs before any size check, so a response whose messages all lack text
                // and attachment counts as empty, and get(0) below reads the first message that
                // was kept.
                Iterator<FeedItem> itr=chatMessageBeans.iterator();

                //Skip chat messages that have neither text nor an attachment
                while (itr.hasNext())
                {
                    FeedItem feedItem = itr.next();

                    if(TextUtils.isEmpty(feedItem.getText()) && feedItem.getAttachment() ==null) {
                        itr.remove();
                    }
                }


                // An empty list means a first page, either from onCreateView or after the reset in
                // onActivityResult; otherwise this is a paging response.
                if(chatMessages.size()==0) {
                    if(chatMessageBeans.size()==0)
                        ((ToastLayoutBinding) binding.continueButton).contentLayout.setVisibility(View.VISIBLE);
                    else {

                        // With a single message, stackFromEnd pins it to the bottom of the view;
                        // with more, a plain top-anchored manager replaces any earlier
                        // stack-from-end one.
                        if (chatMessageBeans.size() == 1) {
                            LinearLayoutManager layoutManage = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                            layoutManage.setStackFromEnd(true);
                            ((RecyclerView) binding.visitAppText).setLayoutManager(layoutManage);
                        } else
                            ((RecyclerView) binding.visitAppText).setLayoutManager(new LinearLayoutManager(getActivity()));

                        ((ToastLayoutBinding) binding.continueButton).contentLayout.setVisibility(View.GONE);
                        // The cursor becomes the date of the first message in the response.
                        lastMessageTime = chatMessageBeans.get(0).getDateTime();
                        // The first page is added in response order, while later pages are
                        // appended in reverse below.
                        chatMessages.addAll(chatMessageBeans);
                        chatAdapter.notifyDataSetChanged();
                        // Set only once a first page exists; each call appends a null row at the
                        // end as the loading indicator and requests the next page, whose response
                        // removes that row.
                        chatAdapter.clickCallback = () -> {
                            chatMessages.add(null);
                            chatAdapter.notifyItemInserted(chatMessages.size() - 1);
                            loadChatHistory();
                        };
                    }
                }
                else
                {
                    //remove the trailing null item
                    if(chatMessages.get(chatMessages.size() - 1)==null)
                    {
                        // After removal the size equals the placeholder's old index, which is the
                        // position passed to notifyItemRemoved: with 21 rows and null at 20, the
                        // size drops to 20 and item 20 is reported removed.
                        chatMessages.remove(chatMessages.size()-1);
                        chatAdapter.notifyItemRemoved(chatMessages.size());
                        chatAdapter.notifyItemRangeChanged(chatMessages.size()-1, chatMessages.size());
                    }

                    // An empty page leaves the cursor and the list unchanged apart from the
                    // removed placeholder.
                    if(chatMessageBeans.size()!=0) {
                        lastMessageTime = chatMessageBeans.get(0).getDateTime();

                        // Example: 20 rows and 3 new messages give insertion_index 20, counts 23
                        // and pos 2; i runs from 21 to 23, appending the messages at 2, 1 and 0,
                        // each notified at its new last position.
                        int insertion_index = chatMessages.size();
                        int counts = chatMessageBeans.size() + chatMessages.size();
                        int pos = chatMessageBeans.size() - 1;

                        //Append the received messages in reverse order
                        for (int i = insertion_index + 1; i <= counts; i++, pos--) {
                            chatMessages.add(chatMessageBeans.get(pos));
                            chatAdapter.notifyItemInserted(chatMessages.size() - 1);
                        }
                        chatAdapter.loadedOnce = false;
                    }
                }
            }

            @Override
            public final void onApiError(APIError error) {
                ((ItemViewHorizontalBinding) binding.subscriptionText).rlLayout.setVisibility(View.VISIBLE);
                // A no-internet error shows the dedicated no-internet view; any other error shows
                // its message in the placeholder text and hides that view.
                if(error.isNoInternet())
                    ((ItemViewHorizontalBinding) binding.subscriptionText).llNoInternet.setVisibility(View.VISIBLE);
                else {
                    ((ItemViewHorizontalBinding) binding.subscriptionText).tvPlaceholder.setText(error.getMessage());
                    ((ItemViewHorizontalBinding) binding.subscriptionText).llNoInternet.setVisibility(View.GONE);
                }
                ((ProgressWheel) ((ItemViewHorizontalBinding) binding.subscriptionText).progressWheel).stopSpinning();
                ((ProgressWheel) ((ItemViewHorizontalBinding) binding.subscriptionText).progressWheel).setVisibility(View.GONE);

            }
        });
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 683 is the request code used for the content, test, ask and upload screens; on success
        // the list is emptied and the loading state shown before the reload.
        if (requestCode==683){
            if (resultCode == Activity.RESULT_OK) {
                chatMessages.clear();
                chatAdapter.notifyDataSetChanged();
                ((ItemViewHorizontalBinding) binding.subscriptionText).rlLayout.setVisibility(View.VISIBLE);
                ((ItemViewHorizontalBinding) binding.subscriptionText).tvPlaceholder.setText(CommonUtil.Companion.getLoadingMessage(getActivity()));
                ((ProgressWheel) ((ItemViewHorizontalBinding) binding.subscriptionText).progressWheel).spin();
                ((ProgressWheel) ((ItemViewHorizontalBinding) binding.subscriptionText).progressWheel).setVisibility(View.VISIBLE);
                ((ItemViewHorizontalBinding) binding.subscriptionText).llNoInternet.setVisibility(View.GONE);
                // Emptying the list and resetting the cursor to now make the delayed
                // loadChatHistory take the first-page path again.
                lastMessageTime=DateTimeUtils.toDotNetTicks(System.currentTimeMillis());
                // Handler() binds to the calling thread's Looper, the main thread here, so the
                // reload runs there after 3 seconds.
                new Handler().postDelayed(() -> loadChatHistory(), 3000);
            }
        }
        // 6434 comes only from the question screen and follows the same reset, with a 5 second
        // delay instead of 3.
        if (requestCode==6434){
            if (resultCode == Activity.RESULT_OK) {
                chatMessages.clear();
                chatAdapter.notifyDataSetChanged();
                ((ItemViewHorizontalBinding) binding.subscriptionText).rlLayout.setVisibility(View.VISIBLE);
                ((ItemViewHorizontalBinding) binding.subscriptionText).tvPlaceholder.setText(CommonUtil.Companion.getLoadingMessage(getActivity()));
                ((ProgressWheel) ((ItemViewHorizontalBinding) binding.subscriptionText).progressWheel).spin();
                ((ProgressWheel) ((ItemViewHorizontalBinding) binding.subscriptionText).progressWheel).setVisibility(View.VISIBLE);
                ((ItemViewHorizontalBinding) binding.subscriptionText).llNoInternet.setVisibility(View.GONE);
                lastMessageTime=DateTimeUtils.toDotNetTicks(System.currentTimeMillis());
                new Handler().postDelayed(() -> loadChatHistory(), 5000);
            }
        }
    }

    @Override
    public final void onClick(View view) {
        // These checks are separate ifs rather than else-if, so each one is tested; llShare shows
        // the useCodeText panel and rlShareLayout hides it.
        if(view.getId()==R.id.llShare)
            binding.useCodeText.setVisibility(View.VISIBLE);

        if(view.getId()==R.id.rlShareLayout)
            binding.useCodeText.setVisibility(View.GONE);

        // Each attach option passes classId and starts its screen for a result so onActivityResult
        // can reload the chat, hiding the panel as the screen opens.
        if (view.getId()==R.id.llContent){
            Intent intent = new Intent(getActivity(), AttachContentActivity.class);
            intent.putExtra("classId", classId);
            startActivityForResult(intent, 683);
            binding.useCodeText.setVisibility(View.GONE);
        }

        if (view.getId()==R.id.llTest){
            Intent intent = new Intent(getActivity(), AttachTestActivity.class);
            intent.putExtra("classId", classId);
            startActivityForResult(intent, 683);
            binding.useCodeText.setVisibility(View.GONE);
        }

        if (view.getId()==R.id.llQuestion){
            Intent intent = new Intent(getActivity(), AttachQuestionActivity.class);
            intent.putExtra("classId", classId);
            // The question screen uses its own request code 6434, which gets the longer reload
            // delay.
            startActivityForResult(intent, 6434);
            binding.useCodeText.setVisibility(View.GONE);
        }

        if (view.getId()==R.id.llAsk){
            Intent intent = new Intent(getActivity(), ForumActivity1.class);
            intent.putExtra("classId", classId);
            startActivityForResult(intent, 683);
        }

        if (view.getId()==R.id.llUpload){
            Intent intent = new Intent(getActivity(), UploadActivity.class);
            intent.putExtra("classId", classId);
            startActivityForResult(intent, 683);
            binding.useCodeText.setVisibility(View.GONE);
        }
    }

}
