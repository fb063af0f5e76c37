/*
 * Shows one test leaderboard. onCreateView inflates the layout, requires five child views and
 * wraps them in a PermissionSheetBinding. When a ClassTestDetail parcel is present, it fills the
 * list through a ClassTestAdapter built from those details, the result type and the top-list flag.
 */
package com.valmerix.leaderboardgroupchat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.LayoutRes;
import com.valmerix.ViewIds;
import com.valmerix.adapter.ClassTestAdapter;
import com.valmerix.databinding.PermissionSheetBinding;
import com.valmerix.datamodels.ClassTestDetails;
import androidx.viewbinding.ViewBindings;

public class TestLeaderboardFragment extends Fragment {
    /**
     * Together with resultType, this flag is passed unchanged to ClassTestAdapter. resultType is
     * also set as the header text.
     */
    public boolean isTopList;
    public ClassTestAdapter adapter;
    public ClassTestDetails classTestDetails;
    public String resultType;
    /**
     * Assigned in onCreateView and stays null until the view is first created.
     */
    public PermissionSheetBinding binding;

    /**
     * Reads ResultType and isTopList straight into fields and also keeps the bundle as arguments.
     * After recreation through the no-arg constructor, onCreateView reads these two fields back
     * from the arguments along with ClassTestDetail.
     */
    public static TestLeaderboardFragment newInstance(Bundle bundle) {
        TestLeaderboardFragment testLeaderboardFragment = new TestLeaderboardFragment();
        String string = bundle.getString("ResultType");
        boolean isTop = bundle.getBoolean("isTopList");
        testLeaderboardFragment.resultType = string;
        testLeaderboardFragment.isTopList = isTop;
        testLeaderboardFragment.setArguments(bundle);
        return testLeaderboardFragment;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Because the parent is null, the layout_* attributes on the root are not applied.
        // attachToRoot is false since the fragment framework attaches the returned view itself.
        View inflate = getLayoutInflater().inflate(LayoutRes.fragment_test_inner_leaderboard, null, false);
        // id always holds the last ID looked up, so if a lookup returns null the exception at the
        // end names that view. For example, a missing tvName yields tvName's resource name.
        int id = ViewIds.llHeader;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, id);
        if (linearLayout != null) {
            id = ViewIds.rvLeaderBoard;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, id);
            if (recyclerView != null) {
                id = ViewIds.tvName;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, id);
                if (textView != null) {
                    id = ViewIds.tvResultType;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, id);
                    if (textView2 != null) {
                        id = ViewIds.tvTestCount;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, id);
                        if (textView3 != null) {
                            this.binding = new PermissionSheetBinding((LinearLayout) inflate, linearLayout, recyclerView, textView, textView2, textView3);
                            // When arguments exist they overwrite all three fields. A missing key
                            // gives null for ResultType and ClassTestDetail and false for
                            // isTopList. Without arguments, the fields keep the values set
                            // earlier.
                            if (getArguments() != null) {
                                this.classTestDetails = (ClassTestDetails) getArguments().getParcelable("ClassTestDetail");
                                this.resultType = getArguments().getString("ResultType");
                                this.isTopList = getArguments().getBoolean("isTopList");
                            }
                            this.binding.tvPermissionText.setText(this.resultType);
                            // With no details, no adapter is created and the list stays empty.
                            if (this.classTestDetails != null) {
                                this.adapter = new ClassTestAdapter(getActivity(), this.classTestDetails, this.resultType, this.isTopList);
                                ((RecyclerView) this.binding.ivClose).setLayoutManager(new LinearLayoutManager(getActivity()));
                                ((RecyclerView) this.binding.ivClose).setAdapter(this.adapter);
                                this.adapter.notifyDataSetChanged();
                            }
                            return this.binding.getLinearLayout();
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups fails. getResourceName turns the numeric ID
        // into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }
}
