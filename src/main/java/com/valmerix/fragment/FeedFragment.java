/*
 * Fragment that shows a feed in a RecyclerView and offers a bottom sheet for creating class
 * groups. When the view is created, a FeedViewModel is handed the background handler, and the
 * first stored items it delivers replace feedItems. loadFeed clears the list on page 0, adds
 * synthetic header, info and footer rows, saves the added rows as JSON in row 1 of the offline
 * feed provider, and advances page. A local "content_purchased" broadcast strips rows of types
 * 1006 and 59. Class creation and group opening both use request code 55; a RESULT_OK return
 * triggers loadFeed.
 */
package com.valmerix.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.AnimResources;
import com.valmerix.LayoutRes;
import com.valmerix.StringResources;
import com.valmerix.StyleIds;
import com.valmerix.ViewIds;
import com.valmerix.activity.HomeActivity;
import com.valmerix.adapter.FeedAdapter;
import com.valmerix.adapter.GroupListAdapter2;
import com.valmerix.databinding.CreateGroupBinding;
import com.valmerix.databinding.ItemViewHorizontalBinding;
import com.valmerix.databinding.RoundedImageCardBinding;
import com.valmerix.datamodels.ClassGroupItem;
import com.valmerix.datamodels.FeedItem2;
import com.valmerix.leaderboardgroupchat.LeaderBoardGroupActivity;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.sqlite.ActivityFeedContract;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;
import com.valmerix.viewmodels.DiscussTabViewModel;
import com.valmerix.viewmodels.FeedViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import androidx.viewbinding.ViewBindings;

public class FeedFragment extends Fragment implements View.OnClickListener, FeedAdapter.OnCreateGroupListener, GroupListAdapter2.GroupSelectListener {
    public RecyclerView recyclerView;
    public static final int DEFAULT_CODE = 0;
    /**
     * feedItems holds the rows the adapter shows. In this class, cachedItems only receives the
     * stored rows appended in onViewCreated.
     */
    ArrayList<FeedItem2> feedItems, cachedItems;
    LinearLayoutManager layoutManager;
    FeedAdapter adapter;
    FragmentActivity hostActivity;
    UserCacheManager userCacheManager;
    private RoundedImageCardBinding binding;
    /**
     * Together with hasHeaderItem and hasFooterItem, this keeps loadFeed from adding its synthetic
     * rows again until try again resets all three.
     */
    boolean hasInfoItem;
    FirebaseAnalytics analytics;
    SharedPreferences preferences;
    /**
     * Started in onCreateView and quit in both onPause and onDestroyView. Its handler is passed to
     * FeedViewModel in onViewCreated.
     */
    private HandlerThread backgroundThread;
    private Handler backgroundHandler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context appContext;
    /**
     * Set on the first resume with a non-empty list, so that forced adapter refresh happens once
     * per fragment instance.
     */
    private boolean hasNotified;
    /**
     * Set when stored rows are restored, so a later onResume calls loadFeed even though feedItems
     * is not empty. Only a page-0 loadFeed clears it.
     */
    private boolean needsReload = false;
    private FeedViewModel feedViewModel;
    /**
     * Drops every row of type 1006 or 59 after a purchase. Removal goes through the iterator,
     * because removing from the list inside a for-each loop throws
     * ConcurrentModificationException.
     */
    private final BroadcastReceiver purchaseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(feedItems != null && feedItems.size() != 0) {
                Iterator<FeedItem2> iterator = feedItems.iterator();
                while (iterator.hasNext()) {
                    FeedItem2 item = iterator.next();
                    if (item.getType() == 1006 || item.getType() == 59) {
                        iterator.remove();
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void onDestroyView() {
        // backgroundHandler was built on this thread's looper, so this call and the quit below
        // stop the same looper.
        backgroundThread.quitSafely();
        if (mainHandler != null) {
            mainHandler.removeCallbacks(null);
        }
        if (backgroundHandler != null) {
            backgroundHandler.getLooper().quit();
        }
        if(getActivity() != null) {
            // Pairs with the registration in onCreateView.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(purchaseReceiver);
        }
        super.onDestroyView();

    }

    @Override
    public void onPause() {
        // Same teardown as onDestroyView. onResume does not restart the thread; only a new
        // onCreateView creates another one.
        backgroundThread.quitSafely();
        if (mainHandler != null) {
            mainHandler.removeCallbacks(null);
        }
        if (backgroundHandler != null) {
            backgroundHandler.getLooper().quit();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // appContext comes from onAttach and is cast to HomeActivity, so the fragment must be
        // hosted by one.
        if(appContext != null) {
            ((HomeActivity) appContext).bannerLayout.setVisibility(View.VISIBLE);
        }
        // Reloads when the list is empty or stored rows were restored. feedItems can be null here
        // only when needsReload is true, and it is then recreated before loadFeed adds to it.
        if ((feedItems != null && feedItems.size() == 0) || needsReload) {
            {
                if (getView() != null && isAdded()) {
                    if (feedItems == null) {
                        feedItems = new ArrayList<>();
                        cachedItems = new ArrayList<>();
                    }
                    loadFeed();
                }
            }
        }
        if (feedItems != null && !feedItems.isEmpty()) {
            if(!hasNotified){
                hasNotified = true;
                if(adapter != null){
                    adapter.notifyDataSetChanged();
                }
            }
        }
        // The pref defaults to 0; after more than four discuss visits, every resume refreshes the
        // adapter.
        if (adapter!=null && preferences.getInt("discuss_visit",0) > 4){
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears CommonUtil's static content selection each time the fragment stops.
        CommonUtil.selectedContentId = null;
        CommonUtil.selectedContentType = null;
        CommonUtil.selectedContentTitle = null;
    }

    int page = 0;
    boolean hasHeaderItem = false, hasFooterItem = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is built by hand. Each required child is looked up in turn, and i holds the
        // id looked up last, so the exception names the view that was missing.
        View inflate = inflater.inflate(LayoutRes.fragment_feed, null, false);
        int i = ViewIds.placeholder;
        View placeholderView = ViewBindings.findChildViewById(inflate, i);
        if (placeholderView != null) {
            ItemViewHorizontalBinding itemViewBinding = ItemViewHorizontalBinding.bind(placeholderView);
            i = ViewIds.progress_bar_small_new;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, i);
            if (progressBar != null) {
                i = ViewIds.rvFeed;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
                if (recyclerView != null) {
                    // In this binding, roundImage is used as the placeholder's
                    // ItemViewHorizontalBinding and ivImageCard as the RecyclerView, so both are
                    // cast wherever they are read.
                    binding = new RoundedImageCardBinding((RelativeLayout) inflate, itemViewBinding, progressBar, recyclerView, 1);
                } else {
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
                }
            } else {
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            }
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
        // A fresh pair of lists for every new view; the adapter created below is given feedItems.
        feedItems = new ArrayList<>();
        cachedItems = new ArrayList<>();
        hostActivity = getActivity();
        analytics = FirebaseAnalytics.getInstance(hostActivity);
        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        userCacheManager = new UserCacheManager(hostActivity);
        if (userCacheManager.getUserData() != null) {
            userCacheManager.getUserData().getClass();
        }

        recyclerView = (RecyclerView) binding.ivImageCard;
        layoutManager = new LinearLayoutManager(getActivity());
        final DiscussTabViewModel myViewModel = new ViewModelProvider(this).get(DiscussTabViewModel.class);

        ((RecyclerView) binding.ivImageCard).setLayoutManager(layoutManager);
        adapter = new FeedAdapter(hostActivity, feedItems, this, this, myViewModel);
        ((RecyclerView) binding.ivImageCard).setAdapter(adapter);

        // The thread must be running before onViewCreated passes backgroundHandler to
        // FeedViewModel, so it is started here.
        backgroundThread = new HandlerThread("background-handler");
        backgroundThread.start();
        Looper looper = backgroundThread.getLooper();
        backgroundHandler = new Handler(looper);
        if (hostActivity != null) {
            // Registered only when a host activity exists; onDestroyView unregisters it.
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(purchaseReceiver, new IntentFilter(
                    "content_purchased"));
        }

        ((ItemViewHorizontalBinding) binding.roundImage).tvTryAgain.setOnClickListener(this);

        analytics.logEvent("More_Tab_view", null);
        return binding.getRootRelativeLayout();
    }


    void loadFeed() {
        final ArrayList<FeedItem2> items = new ArrayList<>();

        for (FeedItem2 item : items) {
            if (item.getType() == 0) {
                if (TextUtils.isEmpty(item.getContentId())) {
                    item.setType(18);
                } else {
                    item.setType(20);
                }
            }
        }
        // Page 0 empties the shown list and puts the header (1002) first and the info row (1007)
        // second; the footer (1008) goes last on any page. Starting from an empty items list, this
        // gives [1002, 1007, 1008]. The flags stay set afterwards, so later calls add no synthetic
        // rows.
        if (page == DEFAULT_CODE) {
            needsReload = false;
            feedItems.clear();
            // The hasXxxItem flags are reset by try again before a repeat load at page 0, so the
            // cleared feedItems gets these rows back.
            if (!hasHeaderItem) {
                // This local feedItems shadows the field only inside its block; the addAll below
                // targets the field again.
                FeedItem2 feedItems = new FeedItem2();
                feedItems.setType(1002);
                items.add(DEFAULT_CODE, feedItems);
                hasHeaderItem = true;
            }
            if (!hasInfoItem) {
                FeedItem2 feedItems = new FeedItem2();
                feedItems.setType(1007);
                // With more than one row, the info row goes right after the header; otherwise it
                // is appended, which still places it after a lone header.
                if (items.size() > 1) {
                    items.add(1, feedItems);
                } else {
                    items.add(feedItems);
                }
                hasInfoItem = true;
            }
        }
        if (!hasFooterItem) {
            FeedItem2 feedItems = new FeedItem2();
            feedItems.setType(1008);
            items.add(feedItems);
            hasFooterItem = true;
        }
        feedItems.addAll(items);
        adapter.notifyDataSetChanged();
        if (isAdded() && getActivity() != null) {
            // Only the rows added by this call are saved, not the whole feedItems list. Row 1
            // holds a single JSON snapshot that each call overwrites.
            String json = new Gson().toJson(items);
            ContentValues values = new ContentValues();
            values.put("_id", "1");
            values.put("feed_data", json);
            Uri uri = Uri.withAppendedPath(ActivityFeedContract.ActivityFeedOffline.CONTENT_URI,
                    String.valueOf(1));

            Cursor cursor = getActivity().getContentResolver().query(uri,
                    new String[]{"feed_data"},
                    null, null, null);
            // No row yet means insert; otherwise update the existing row 1. The cursor is
            // closed in both cases.
            if (cursor == null || cursor.getCount() == 0) {
                if (cursor != null) {
                    cursor.close();
                }
                getActivity().getContentResolver().insert(
                        ActivityFeedContract.ActivityFeedOffline.CONTENT_URI, values);

            } else {
                cursor.close();
                getActivity().getContentResolver().update(uri, values, null, null);


            }
        }
        ((RelativeLayout) ((ItemViewHorizontalBinding) binding.roundImage).rlLayout).setVisibility(View.GONE);
        ((ProgressWheel) ((ItemViewHorizontalBinding) binding.roundImage).progressWheel).stopSpinning();
        ((ProgressWheel) ((ItemViewHorizontalBinding) binding.roundImage).progressWheel).setVisibility(View.GONE);
        // page advances after every load, so only the first call, or the first after try again,
        // takes the page-0 branch.
        page++;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        appContext = context;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.tvTryAgain) {
            try {
                // Positions 0 and 1 are cast to the groups and classes holders. A holder of
                // another type throws ClassCastException, which the catch swallows so the feed
                // reload below still runs.
                FeedAdapter.DiscussViewHolder oldHolder = (FeedAdapter.DiscussViewHolder) recyclerView.findViewHolderForAdapterPosition(0);
                FeedAdapter.MyClassesViewHolder classesHolder = (FeedAdapter.MyClassesViewHolder) recyclerView.findViewHolderForAdapterPosition(1);
                if (oldHolder != null) {
                    adapter.loadChatGroups(oldHolder);
                }
                if (classesHolder != null) {
                    adapter.loadMyClasses(classesHolder);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            page = 0;
            hasHeaderItem = false;
            hasInfoItem = false;
            hasFooterItem = false;
            loadFeed();
        }
    }

    @Override
    public void onCreateGroup() {
        showCreateGroupDialog();
    }

    void showCreateGroupDialog() {
        if (getActivity() == null) {
            return;
        }
        analytics.logEvent("Discuss_Groups_create_icon", null);
        final CreateGroupBinding binding = CreateGroupBinding.inflate(getLayoutInflater());
        final BottomSheetDialog dialog = new BottomSheetDialog(requireActivity(), StyleIds.AppBottomSheetDialogTheme2);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(true);
        // The trimmed name must be non-empty; otherwise a toast is shown and the sheet stays open.
        View.OnClickListener createClickListener = v -> {
            analytics.logEvent("gp_create_popup_create", null);
            String className = ((EditText) binding.mainView).getText().toString().trim();
            if (!className.isEmpty()) {
                CommonParams.Builder builder = new CommonParams.Builder();
                // Puts the user token and an API key into the builder before build adds the class
                // name.
                androidx.activity.i0.addTokenAndParam(userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey");
                CommonParams commonParams = builder.build(className, "className");
                // The sheet closes right after the request is queued. ClassCreateResolver needs
                // this fragment to show its error dialog or start the invite screen.
                RestClient.getNewApiInterface().createClassGroup(commonParams.getMap()).enqueue(new ClassCreateResolver(this, getActivity(), commonParams.toString(), className));
                dialog.dismiss();
            } else {
                Toast.makeText(getActivity(), StringResources.enter_class_name_error_text, Toast.LENGTH_SHORT).show();
            }
        };
        // secondaryText creates the group; primaryText only closes the sheet.
        binding.secondaryText.setOnClickListener(createClickListener);
        DismissClickListener dismissClickListener = new DismissClickListener(dialog);
        binding.primaryText.setOnClickListener(dismissClickListener);
        dialog.show();
    }

    @Override
    public void onGroupSelected(ClassGroupItem item) {
        // A class id of -1 marks the create-group entry rather than a real group.
        if (item.getClassId() == -1) {
            showCreateGroupDialog();
        } else {
            analytics.logEvent("Discuss_Groups_click", null);
            Intent intent = new Intent(getActivity(), LeaderBoardGroupActivity.class);
            intent.putExtra("classId", item.getClassId());
            intent.putExtra("classInviteLink", item.getInviteLink());
            intent.putExtra("ClassGroupName", item.getGroupName());
            // Same request code as ClassCreateResolver, so returning with RESULT_OK from either
            // screen reloads the feed.
            startActivityForResult(intent, 55);
            if (getActivity() != null) {
                getActivity().overridePendingTransition(AnimResources.fade_in, AnimResources.fade_out);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Any other request code, or a result other than RESULT_OK, is ignored.
        if (requestCode == 55 && resultCode == Activity.RESULT_OK) {
            loadFeed();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((HomeActivity) appContext).bannerLayout.setVisibility(View.VISIBLE);
        if(feedViewModel == null){
            feedViewModel = new ViewModelProvider(this).get(FeedViewModel.class);
        }
        // Uses the background handler created in onCreateView, which runs before this method.
        feedViewModel.getFeedItemsAsync(backgroundHandler, getContext());
        // The observer removes itself after its first value, so stored rows are applied at most
        // once per view; a null or empty value leaves the list untouched.
        feedViewModel.feedItemsLiveData.observe(getViewLifecycleOwner(), new Observer<ArrayList<FeedItem2>>() {
            @Override
            public void onChanged(ArrayList<FeedItem2> storedItems) {

                if (storedItems != null && !storedItems.isEmpty()) {
                    // Stored rows replace the shown list and are appended to cachedItems.
                    // needsReload then makes a later onResume call loadFeed, which on page 0
                    // clears them again.
                    feedItems.clear();
                    feedItems.addAll(storedItems);
                    adapter.notifyDataSetChanged();
                    cachedItems.addAll(storedItems);
                    int i = feedItems.size();
                    String.valueOf(i);
                    needsReload = true;
                }
                feedViewModel.feedItemsLiveData.removeObserver(this);

            }
        });
    }
}
