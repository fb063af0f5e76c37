/*
 * Displays one leaderboard section: a header with the result type and, when an analysis bean is
 * supplied, a RecyclerView whose AnalysisAdapter2 rows are built from that bean, the result type
 * and the top-list flag. Callers create it through newInstance with a Bundle holding "ResultType",
 * "isTopList" and "classLeaderBoardDetail", and onCreateView reads all three back from the
 * arguments.
 */
package com.valmerix.leaderboardgroupchat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.adapter.AnalysisAdapter2;
import com.valmerix.databinding.ItemCardBinding;
import com.valmerix.datamodels.ClassDetails;

public class ClassInnerLeaderboardFragment extends Fragment {


    public ItemCardBinding binding;
    public String resultType;
    public boolean topList;
    public ClassDetails.AnalysisBean analysis;
    public AnalysisAdapter2 resultAdapter;

    public ClassInnerLeaderboardFragment() {

    }
    /**
     * args must be non-null. The fields set here are overwritten in onCreateView from the same
     * Bundle, which Android keeps as the fragment's arguments and restores when it recreates the
     * fragment through the empty constructor.
     */
    public static ClassInnerLeaderboardFragment newInstance(Bundle args) {
        ClassInnerLeaderboardFragment fragment = new ClassInnerLeaderboardFragment();
        String s=args.getString("ResultType");
        boolean list=args.getBoolean("isTopList");
        fragment.resultType = s;
        fragment.topList=list;


        fragment.setArguments(args);
        return fragment;
    }




    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding=ItemCardBinding.inflate(getLayoutInflater());
        if (getArguments() != null){
            analysis=getArguments().getParcelable("classLeaderBoardDetail");
            resultType=getArguments().getString("ResultType");
            topList=getArguments().getBoolean("isTopList");
        }

        ((TextView) binding.slot).setText(resultType);
        // Without the parcelable bean no adapter is attached, so only the header text is shown.
        if(analysis!=null) {
            resultAdapter = new AnalysisAdapter2(getActivity(), analysis, resultType, topList);
            ((RecyclerView) binding.viewTwo).setLayoutManager(new LinearLayoutManager(getActivity()));
            ((RecyclerView) binding.viewTwo).setAdapter(resultAdapter);
            if (resultAdapter != null)
                resultAdapter.notifyDataSetChanged();
        }
        return binding.getRoot();
    }

    @Override
    public final void onActivityCreated(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }
}
