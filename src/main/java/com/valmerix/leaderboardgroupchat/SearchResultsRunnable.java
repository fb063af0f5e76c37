/*
 * Runs once a search result list is ready, working on the activity held by the handler and the
 * list given to the constructor. It stops the swipe and spinner indicators first. It then either
 * labels the results and shows them through a fresh TestListAdapter, or shows a no-results message
 * in the placeholder panel.
 */
package com.valmerix.leaderboardgroupchat;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valmerix.adapter.TestListAdapter;
import com.valmerix.databinding.ItemViewHorizontalBinding;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.ProgressWheel;

import java.util.ArrayList;

// Shows the tests found for the current search query, or an empty-state message.
public final class SearchResultsRunnable implements Runnable
{
	public final ClassAttachSearchActivity.SearchResultHandler outer;

	public final ArrayList results;

	public SearchResultsRunnable(ClassAttachSearchActivity.SearchResultHandler handler, ArrayList arraylist)
	{
		outer = handler;
		results = arraylist;
	}

	@Override
	public final void run()
	{
		((SwipeRefreshLayout) outer.activity.binding.container).setRefreshing(false);
		((ProgressWheel) ((ItemViewHorizontalBinding) outer.activity.binding.primary).progressWheel).stopSpinning();
		((ProgressWheel) ((ItemViewHorizontalBinding) outer.activity.binding.primary).progressWheel).setVisibility(View.GONE);
		// For 4 results and the query a<b, the label reads "Showing 4 tests for:" followed by
		// a&lt;b in bold. htmlEncode keeps the query's own characters from being read as markup
		// when fromHtml parses the string. In the empty case the query goes into plain text, not
		// HTML, and the label is left as it was.
		if (results.size() != 0)
		{
			int i = results.size();
			StringBuilder stringbuilder = new StringBuilder();
			stringbuilder.append("Showing ");
			stringbuilder.append(i);
			stringbuilder.append(" tests for: <b>");
			stringbuilder.append(TextUtils.htmlEncode(String.valueOf(outer.activity.searchQuery)));
			stringbuilder.append("</b>");
			outer.activity.binding.label.setText(CommonUtil.Companion.fromHtml(stringbuilder.toString()));
			outer.activity.binding.label.setVisibility(View.VISIBLE);
			((RelativeLayout) ((ItemViewHorizontalBinding) outer.activity.binding.primary).rlLayout).setVisibility(View.GONE);
			// A new adapter is built on every run over the given list itself, replacing the list's
			// previous adapter.
			TestListAdapter adapter = new TestListAdapter(outer.activity, results, outer.activity.classId, false);
			((RecyclerView) outer.activity.binding.secondary).setAdapter(adapter);
			return;
		} else
		{
			((RelativeLayout) ((ItemViewHorizontalBinding) outer.activity.binding.primary).rlLayout).setVisibility(View.VISIBLE);
			((ItemViewHorizontalBinding) outer.activity.binding.primary).tvPlaceholder.setText(String.format("No results found for this '%s'. You can try again with a different keyword.", new Object[] {
				outer.activity.searchQuery
			}));
			return;
		}
	}
}
