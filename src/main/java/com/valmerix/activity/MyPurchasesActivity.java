/*
 * Shows the user's purchases screen and loads the "buy together" content for the saved category.
 * On create it reads catId and catName from default shared preferences, puts the purchases area
 * into its loading state, wires the click handlers and registers two local broadcast receivers. It
 * then requests buy-together content over RxJava, running the network call on the IO scheduler and
 * delivering the result to a MyPurchasesObserver on the main thread. A later purchase broadcast
 * puts the screen back into its loading state, and onDestroy unregisters both receivers.
 */
package com.valmerix.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;

import com.valmerix.StringResources;
import com.valmerix.adapter.BuyTogetherAdapter;
import com.valmerix.databinding.MyPurchasesBinding;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

public class MyPurchasesActivity extends AppCompatActivity {
  public MyPurchasesBinding binding;
  public BuyTogetherAdapter adapter;
  public UserCacheManager userCacheManager;
  public SharedPreferences prefs;
  public static final int DEFAULT_CODE = 0;
  public String catId, catName;
  /**
   * Raw list whose size becomes the adapter's itemCount when the "view all" link is tapped.
   */
  public final ArrayList items = new ArrayList<>();
  /**
   * Fires on the in-process "content_purchased" local broadcast and resets the purchases area to
   * its loading state.
   */
  public final BroadcastReceiver contentPurchasedReceiver = new BroadcastReceiver() {
    @Override
    public final void onReceive(Context context, Intent intent) {
      refreshPurchases();
    }
  };
  /**
   * Same reaction as the content receiver, but for the "partner_course_purchased" action.
   */
  public final BroadcastReceiver partnerCoursePurchasedReceiver = new BroadcastReceiver() {
    @Override
    public final void onReceive(Context context, Intent intent) {
      refreshPurchases();
    }
  };

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = MyPurchasesBinding.inflate(getLayoutInflater());
    CommonUtil.Companion.setupActivity(this);
    setContentView(binding.getRoot());
    userCacheManager = new UserCacheManager(this);
    prefs = PreferenceManager.getDefaultSharedPreferences(this);
    // Both keys default to the string "0" when absent; catId must be read here because
    // getBuyTogetherPurchases sends it as the "catId" request parameter.
    catId = prefs.getString("catId", "0");
    catName = prefs.getString("catName", "0");
    refreshPurchases();
    binding.tvExtend.setOnClickListener(v -> onExtendClick());
    binding.tvViewallBuyTogether.setOnClickListener(v -> unlimitedBuyTogetherItems());
    binding.tvRenewNow.setOnClickListener(v -> onRenewNowClick());
    binding.tvPurchaseStatement.setText(CommonUtil.Companion.formatText(getString(StringResources.wishing_statement)));
    // These registrations are paired with the unregisters in onDestroy; without them the manager
    // would keep references to this activity after it is gone.
    LocalBroadcastManager instance = LocalBroadcastManager.getInstance(this);
    instance.registerReceiver(contentPurchasedReceiver, new IntentFilter("content_purchased"));
    instance.registerReceiver(partnerCoursePurchasedReceiver, new IntentFilter("partner_course_purchased"));
    binding.shimmerLayout.setVisibility(View.VISIBLE);
    getBuyTogetherPurchases();
  }

  @Override
  public final void onDestroy() {
    LocalBroadcastManager.getInstance(this).unregisterReceiver(contentPurchasedReceiver);
    LocalBroadcastManager.getInstance(this).unregisterReceiver(partnerCoursePurchasedReceiver);
    super.onDestroy();
  }

  private void onExtendClick(){
    new Bundle();
    throw null;
  }

  private void onRenewNowClick() {
    new Bundle();
    throw null;
  }

  /**
   * Shows the placeholder with a loading message and a spinning progress wheel, and hides the main
   * layout.
   */
  public final void refreshPurchases() {
    binding.rlPlaceholder.setVisibility(View.VISIBLE);
    binding.tvPlaceholder.setText(CommonUtil.Companion.getLoadingMessage(this));
    binding.progressWheel.setVisibility(View.VISIBLE);
    binding.progressWheel.spin();
    binding.llMainLayout.setVisibility(View.GONE);
    CommonParams.Builder builder = new CommonParams.Builder();
    // CommonParams.Builder.add takes the value first and the key second.
    builder.add(userCacheManager.getToken(), "token");
    builder.add("YOUR_API_KEY", "apiKey");
    builder.build();
    userCacheManager.getToken();
  }

  /**
   * Hides the "view all" link, then sets the adapter's itemCount to the full list size (for
   * example 7 for seven items) and redraws it. Any exception is printed and swallowed, so the tap
   * cannot crash the screen.
   */
  private void unlimitedBuyTogetherItems() {
    try {
      binding.tvViewallBuyTogether.setVisibility(View.GONE);
      adapter.itemCount = items.size();
      adapter.notifyDataSetChanged();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void getBuyTogetherPurchases() {
    CommonParams.Builder builder = new CommonParams.Builder();
    builder.add("YOUR_API_KEY", "apiKey");
    builder.add(userCacheManager.getToken(), "token");
    builder.add(catId, "catId");
    CommonParams commonParams = new CommonParams(builder);
    commonParams.toString();

    // subscribeOn moves the request to the IO pool, while observeOn makes the observer run on the
    // main thread, where it can touch views.
    RestClient.getRxApiService().getBuyTogethrContent(commonParams.getMap())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new MyPurchasesObserver(this));
  }
}
