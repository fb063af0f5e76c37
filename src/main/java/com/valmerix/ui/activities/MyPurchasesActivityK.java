/*
 * Purchases screen. onCreate reads the saved category id and name, wires three lists and requests
 * the user's enrolled categories, with EnrolledCategoryResolver handling the reply. It also starts
 * a lifecycle-scoped coroutine for packages bought together, while an observer on the view model's
 * LiveData refills that list. loadCoursesForCategory shows the purchases of the chosen category,
 * and clicking a purchase opens PaymentBaseActivity for its bundle.
 */
package com.valmerix.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valmerix.activity.ItemClickListener2;
import com.valmerix.activity.ListItemClickListener2;
import com.valmerix.adapter.BuyTogetherAdapter;
import com.valmerix.adapterk.PurchasesAdapter;
import com.valmerix.databinding.ActivityMyPurchasesBinding;
import com.valmerix.datamodels.BundleCourse;
import com.valmerix.model.MyPurchaseNew;
import com.valmerix.model.PurchasesData;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;
import com.valmerix.viewmodels.NewPurchaseViewModel;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;

/**
 * My purchases: the user's enrolled categories with their plans, the purchases of the chosen
 * category and the packages bought together with them.
 */
public class MyPurchasesActivityK extends Hilt_MyPurchasesActivityK<NewPurchaseViewModel, ActivityMyPurchasesBinding> {
    /**
     * ViewModelLazy creates the view model on the first getValue(), scoped to this activity's
     * ViewModelStore and built with the default factory and creation extras.
     */
    public final Lazy<NewPurchaseViewModel> viewModel = new androidx.lifecycle.ViewModelLazy<>(
            kotlin.jvm.JvmClassMappingKt.getKotlinClass(NewPurchaseViewModel.class),
            this::getViewModelStore, this::getDefaultViewModelProviderFactory, this::getDefaultViewModelCreationExtras);
    public UserCacheManager userCacheManager;
    public SharedPreferences preferences;
    public FirebaseAnalytics firebaseAnalytics;
    public String catId;
    public String catName;
    public String courseId = "0";
    public String bundleId;
    public final ArrayList<BundleCourse> categoryItems = new ArrayList<>();
    /**
     * The same object as categoryItems, not a copy, so a change made through either name shows in
     * both and in the enrolled-category adapter built on it.
     */
    public final ArrayList<BundleCourse> myExamList = categoryItems;
    public final ArrayList<BundleCourse> buyTogetherList = new ArrayList<>();
    public BuyTogetherAdapter enrolledCategoryAdapter;
    public BuyTogetherAdapter buyTogetherAdapter;
    public PurchasesAdapter purchasesAdapter;
    public MyPurchaseNew selectedPurchasesData;
    public int selectedIndex;
    public int pageNumber = 1;
    public long timestamp;

    @Override
    public ActivityMyPurchasesBinding inflateBinding() {
        return ActivityMyPurchasesBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        userCacheManager = new UserCacheManager(this);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Falls back to "0" and "" when no category has been saved.
        catId = preferences.getString("catId", "0");
        catName = preferences.getString("catName", "");

        enrolledCategoryAdapter = new BuyTogetherAdapter(this, categoryItems, new ItemClickListener2(this, 3));
        getBinding().rvEnrolledCategory.setAdapter(enrolledCategoryAdapter);
        buyTogetherAdapter = new BuyTogetherAdapter(this, buyTogetherList, new ListItemClickListener2(this, 2));
        getBinding().rvBuyTogether.setAdapter(buyTogetherAdapter);
        // Both of the adapter's click callbacks go to openPurchase.
        purchasesAdapter = new PurchasesAdapter(this::openPurchase, this::openPurchase);
        getBinding().rvPurchases.setAdapter(purchasesAdapter);
        getBinding().tvViewAll.setOnClickListener(new com.valmerix.Course.MultiTargetClickListener(this, 10));

        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull(userCacheManager.getToken(), "token");
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
        CommonParams params = new CommonParams(builder);
        // The reply goes to EnrolledCategoryResolver, which receives this activity and the params
        // as text.
        RestClient.getApiInterfaceWithRxJava().getUserEnrolledCategory(params.getMap())
                .enqueue(new EnrolledCategoryResolver(this, params.toString()));

        viewModel.getValue().getBundlesBoughtTogetherResponse().observe(this, response -> {
            // Skips null, non-200 and bodiless responses and keeps the current list. Only exactly
            // 200 passes, so a 201 is ignored as well.
            if (response == null || response.code() != 200 || response.body() == null) return;
            // The list is cleared first, so a 200 whose data is null leaves it empty.
            buyTogetherList.clear();
            if (response.body().data != null) buyTogetherList.addAll(response.body().data);
            // itemCount is set from the list before notifying; three packages give 3.
            buyTogetherAdapter.itemCount = buyTogetherList.size();
            buyTogetherAdapter.notifyDataSetChanged();
        });
        // lifecycleScope cancels the coroutine when the activity is destroyed. The lambda is the
        // suspend block, and it passes its continuation on to fetch.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new BuyTogetherPackageCoroutine(this).fetch(continuation));
    }

    /**
     * Returns the same instance as getAnalytics.
     */
    public FirebaseAnalytics getFirebaseAnalytics() {
        return firebaseAnalytics;
    }

    public FirebaseAnalytics getAnalytics() {
        return firebaseAnalytics;
    }

    public MyPurchaseNew getSelectedPurchase() {
        return selectedPurchasesData;
    }

    public void setSelectedPurchase(MyPurchaseNew purchase) {
        selectedPurchasesData = purchase;
    }

    /**
     * Shows the purchases of the category at [position]; pageNumber tells how many pages of them
     * are listed.
     */
    public void loadCoursesForCategory(int position, MyPurchaseNew purchase) {
        // The index and purchase are stored before the null check, so a null purchase still
        // replaces the selection but leaves the list unchanged.
        selectedIndex = position;
        selectedPurchasesData = purchase;
        if (purchase == null || purchase.getPurchasesDataList() == null) return;
        // A fresh copy is submitted, so later changes to the purchase's own list don't alter what
        // the adapter was given.
        purchasesAdapter.submitList(new ArrayList<>(purchase.getPurchasesDataList()));
    }

    public Unit openPurchase(PurchasesData data) {
        Bundle bundle = new Bundle();
        bundle.putString("catId", catId);
        bundle.putString("catName", catName);
        bundle.putString("courseId", "0");
        // parseInt throws NumberFormatException for a bundle id such as "" or "A1". courseId is
        // sent as the fixed "0", not the field.
        bundle.putInt("bundleId", Integer.parseInt(data.getBundleId()));
        startActivity(new Intent(this, com.valmerix.activity.PaymentBaseActivity.class).putExtras(bundle));
        return Unit.INSTANCE;
    }

    /**
     * Shares the invite code and its link.
     */
    public static void shareOnPlatform(Activity activity, int platform, String inviteCode, String inviteCodeLink, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // With title "Join", code "AB12" and link "L", the text is "Join - use my code AB12 L".
        intent.putExtra(Intent.EXTRA_TEXT, title + " - use my code " + inviteCode + " " + inviteCodeLink);
        // The chooser lets the user pick the app, and the title doubles as the chooser's heading.
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
