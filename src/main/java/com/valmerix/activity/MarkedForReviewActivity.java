/*
 * Shows the user's questions marked for review, loaded from the server into a list, with a shimmer
 * while loading, a no-internet panel on network errors and an empty-state panel leading to
 * recommended tests. loadMarkedQuestions starts every fetch: from onCreate, from pull-to-refresh
 * and from the retry button. TestListCallback then writes the result back through the activity's
 * public fields. Tapping the test-name card either requests the list of tests or, once `tests`
 * holds entries, opens a bottom sheet of radio options built on `tabTitles`. `tabTitles` is shared
 * by both option adapters, so their rows stay in step with one list.
 */
package com.valmerix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valmerix.ColorResources;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.adapter.MarkedForReviewAdapter;
import com.valmerix.adapter.PaymentOptionAdapter2;
import com.valmerix.adapter.RadioOptionAdapter2;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.databinding.BannerBinding;
import com.valmerix.databinding.CancelSubmitDialogBinding;
import com.valmerix.databinding.FilterDialogBinding;
import com.valmerix.datamodels.Question;
import com.valmerix.datamodels.Test;
import com.valmerix.datamodels.TestSession;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

public class MarkedForReviewActivity extends BaseActivity
{
	/**
	 * Backing list for testListAdapter. success clears and refills this same list, then notifies
	 * the adapter that was built with it.
	 */
	public ArrayList<Question> testSummaries;
	public LinearLayout noInternetLayout;
	public MarkedForReviewAdapter testListAdapter;
	public TextView placeholderView;
	public SwipeRefreshLayout refreshLayout;
	public ArrayList<Test> tests;
	public TextView testNameView;
	public CardView testCardView;
	public BannerBinding binding;
	/**
	 * Row source for both testTypeAdapter and markedQuestionAdapter. The sheet's click handler
	 * bounds-checks indexes against its size.
	 */
	public ArrayList<String> tabTitles;
	public PaymentOptionAdapter2 testTypeAdapter;
	public RadioOptionAdapter2 markedQuestionAdapter;
	public UserCacheManager userCacheManager;
	/**
	 * -1 means no option picked yet. It only changes through a bounds-checked click in the sheet.
	 */
	public int selectedPosition = -1;

	/**
	 * Static and given the activity explicitly, so it can be called from listeners holding only an
	 * activity reference. The sheet reuses the activity's markedQuestionAdapter, so a selection
	 * survives closing and reopening the sheet.
	 */
	public static void showConfirmSheet(MarkedForReviewActivity activity) {
		final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
		FilterDialogBinding sortbyBinding = FilterDialogBinding.inflate(activity.getLayoutInflater());
		bottomSheetDialog.setContentView((NestedScrollView) sortbyBinding.getRoot());
		bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		RecyclerView rvList = (RecyclerView) sortbyBinding.filterList;
		rvList.setLayoutManager(new LinearLayoutManager(rvList.getContext(), LinearLayoutManager.VERTICAL, false));
		rvList.setAdapter(activity.markedQuestionAdapter);
		rvList.setNestedScrollingEnabled(false);
		((CancelSubmitDialogBinding)sortbyBinding.cancelSubmit).tvSubmit.setText(activity.getResources().getString(StringResources.confirm));
		// Refreshes the radio rows so they reflect the current selectedPosition and tabTitles
		// before the sheet appears.
		if (activity.markedQuestionAdapter != null)
			activity.markedQuestionAdapter.notifyDataSetChanged();

		((CancelSubmitDialogBinding) sortbyBinding.cancelSubmit).tvSubmit.setOnClickListener(new MarkedReviewNavClickListener(activity, bottomSheetDialog));
		((CancelSubmitDialogBinding) sortbyBinding.cancelSubmit).tvCancel.setOnClickListener(new DismissClickListener7(bottomSheetDialog));
		try {
			// Showing a dialog whose window belongs to a finishing or destroyed activity can
			// throw. The check avoids that, and the catch only logs anything else thrown by
			// show().
			if (!activity.isFinishing() && !activity.isDestroyed()) {
				bottomSheetDialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		CommonUtil.Companion.setupActivity(this);
		binding = BannerBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		tests = new ArrayList<>();
		tabTitles = new ArrayList<>();
		testTypeAdapter = new PaymentOptionAdapter2(this, this.tabTitles, true);
		((ImageView)findViewById(ViewIds.ivBackButton)).setVisibility(View.VISIBLE);
		findViewById(ViewIds.ivBackButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v)
			{
				finish();
			}
		});
		((TextView)findViewById(ViewIds.tvTitle)).setText(StringResources.marked_for_review_questions);
		userCacheManager = new UserCacheManager(this);
		testSummaries = new ArrayList<>();
		RecyclerView rvTestList = findViewById(ViewIds.rvCustomList);
		rvTestList.setNestedScrollingEnabled(false);
		testListAdapter = new MarkedForReviewAdapter(this, testSummaries);
		rvTestList.setLayoutManager(new LinearLayoutManager(rvTestList.getContext(), LinearLayoutManager.VERTICAL, false));
		rvTestList.setAdapter(testListAdapter);
		noInternetLayout = findViewById(ViewIds.llNoInternet);
		placeholderView = findViewById(ViewIds.tvPlaceholder);
		testNameView = findViewById(ViewIds.tvTestName);
		refreshLayout = findViewById(ViewIds.mSwipeRefreshLayout);
		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public final void onRefresh()
			{
				// A refresh resets the test filter to its first entry and the label to "all tests"
				// before refetching, so the header matches what is loaded.
				testTypeAdapter.selectedIndex = 0;
				testNameView.setText(StringResources.all_tests);
				loadMarkedQuestions();
			}
		});
		markedQuestionAdapter = new RadioOptionAdapter2(this, new ItemClickListener() {
			@Override
			public final void onItemClick(int i, View view) {
				// Ignores indexes outside tabTitles. The choice is stored both here and in the
				// adapter, and the full notify redraws the previously checked row as unchecked.
				if (i > -1 && i < tabTitles.size()) {
					selectedPosition = i;
					markedQuestionAdapter.selectedPosition = i;
					markedQuestionAdapter.notifyDataSetChanged();
				}
			}
		}, tabTitles);
		refreshLayout.setColorSchemeResources(ColorResources.colorPrimary, ColorResources.red);
		testCardView = findViewById(ViewIds.cvTestName);
		testCardView.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				// With no tests loaded yet, the tap fetches them through MarkedForReviewResolver
				// instead of opening an empty sheet.
				if (tests.size() == 0) {
					CommonParams.Builder builder = new CommonParams.Builder();
					builder.addIfNotNull(userCacheManager.getToken(), "token");
					builder.addIfNotNull("API_KEY_PLACEHOLDER", "apiKey");
					CommonParams commonParams = new CommonParams(builder);
					RestClient.getNewApiInterface().getMarkedForReviewTestList(commonParams.getMap()).enqueue(new MarkedForReviewResolver(MarkedForReviewActivity.this, MarkedForReviewActivity.this, commonParams.toString()));

				} else {
					showConfirmSheet(MarkedForReviewActivity.this);
				}
			}
		});

		findViewById(ViewIds.tvTryAgain).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				testTypeAdapter.selectedIndex = 0;
				testNameView.setText(StringResources.all_tests);
				loadMarkedQuestions();
			}
		});
		loadMarkedQuestions();
	}

	public final void loadMarkedQuestions()
	{
		// Resets the screen to its loading state, hiding the list, the empty-state panel and the
		// no-internet panel, so a retry never shows stale panels beside the shimmer.
		binding.recyclerView.setVisibility(View.GONE);
		CommonUtil.Companion.showShimmer(binding.shimmerLayout);
		binding.quotesView.setText(CommonUtil.Companion.getRandomQuote(this));
		binding.streakBinding.progressLayout.setVisibility(View.GONE);
		noInternetLayout.setVisibility(View.GONE);
		
		CommonParams.Builder builder = new CommonParams.Builder();
		builder.addIfNotNull(userCacheManager.getToken(), "token");
		builder.addIfNotNull("API_KEY_PLACEHOLDER", "apiKey");
		CommonParams commonParams = new CommonParams(builder);
		// The callback receives the activity twice: once typed, for field access, and once as the
		// plain Activity the base resolver takes, along with the serialized params.
		RestClient.getNewApiInterface().getAllMarkedForReviewQuestions(commonParams.getMap()).enqueue(new TestListCallback(this, this, commonParams.toString()));
	}

	/**
	 * Static so it holds only the activity field, and touches the activity's views directly on
	 * each outcome.
	 */
	public static final class TestListCallback extends ResponseResolver<TestSession>
	{
		public final MarkedForReviewActivity activity;

		@Override
		public final void onApiError(APIError aPIError)
		{
			// Stops the pull-to-refresh spinner and the shimmer on every error. The list stays
			// hidden, because loadMarkedQuestions hid it and only success shows it again.
			activity.refreshLayout.setRefreshing(false);
			CommonUtil.Companion.hideShimmer(activity.binding.shimmerLayout);
			if (aPIError.isNetworkError()) {
				activity.noInternetLayout.setVisibility(View.VISIBLE);
			} else {
				// A null message becomes an empty string, so the placeholder is cleared rather
				// than set from a null.
				activity.placeholderView.setText(aPIError.getMessage() != null ? aPIError.getMessage() : "");
				activity.noInternetLayout.setVisibility(View.GONE);
			}
		}

		@Override
		public void success(TestSession testSession)
		{
			CommonUtil.Companion.hideShimmer(activity.binding.shimmerLayout);
			activity.binding.recyclerView.setVisibility(View.VISIBLE);
			activity.refreshLayout.setRefreshing(false);
			// A null session and a session with zero questions take the same empty branch.
			if (testSession == null || testSession.getQues().size() == 0) {
				// Nothing marked yet: show the placeholder that leads to recommended tests
				activity.testSummaries.clear();
				activity.testListAdapter.notifyDataSetChanged();
				activity.testCardView.setVisibility(View.GONE);
				activity.binding.streakBinding.progressLayout.setVisibility(View.VISIBLE);
				// The listener keeps this callback, and through it the activity, to start the next
				// screen.
				activity.binding.streakBinding.progressText.setOnClickListener(new GoToRecommendedListener(this));
				return;
			}
			// Non-empty path: the test-name card reappears and the list contents are replaced, not
			// appended, so repeated refreshes do not duplicate rows.
			activity.testCardView.setVisibility(View.VISIBLE);
			activity.testSummaries.clear();
			activity.testSummaries.addAll(testSession.getQues());
			activity.testListAdapter.notifyDataSetChanged();
		}

		public TestListCallback(MarkedForReviewActivity activity, Activity activity2, String params) {
			// "Test_MarkedForReview" and the params string are handed to the base resolver as they
			// stand.
			super(activity2, "Test_MarkedForReview", params);
			this.activity = activity;
		}
	}

	public static final class GoToRecommendedListener implements View.OnClickListener {
		public final TestListCallback callback;

		@Override
		public final void onClick(View view) {
			Bundle extra = new Bundle();
			// The extra is read by RecommendedTestActivity under the key
			// "isFromRecommendedCourse".
			extra.putBoolean("isFromRecommendedCourse", true);

			Intent intent = new Intent(callback.activity, RecommendedTestActivity.class);
			intent.putExtras(extra);
			callback.activity.startActivity(intent);
		}

		public GoToRecommendedListener(TestListCallback callback) {
			this.callback = callback;
		}
	}
}
