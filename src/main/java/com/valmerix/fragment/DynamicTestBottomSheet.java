/*
 * Bottom sheet for setting up a dynamic test. On creation it requests, for the chosen chapters,
 * how many questions exist per difficulty, and DifficultyCountObserver handles that reply.
 * selectDifficulty marks the chosen difficulty label, takes its question count and calls
 * updateCountOptions. updateCountOptions rebuilds the question-count choices shown in a horizontal
 * RecyclerView. The four counts, difficulty, selectedCount and questionCount are state shared
 * between these methods; selectDifficulty only reads difficulty and the counts, so they must be
 * set before it runs.
 */
package com.valmerix.fragment;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.adapter.DialogOptionAdapter;
import com.valmerix.callback.ItemClickListener;
import com.valmerix.constant.AppConstants;
import com.valmerix.databinding.DynamicTestBottomSheetBinding;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

public class DynamicTestBottomSheet extends BottomSheetDialogFragment {
    public DynamicTestBottomSheetBinding binding;
    public DialogOptionAdapter adapter;
    /**
     * Difficulty seen on the previous updateCountOptions call; a change resets the adapter's
     * selection to the first option.
     */
    public int lastDifficulty;

    /**
     * Number of available questions per difficulty; selectDifficulty copies one of them into
     * selectedCount.
     */
    public int mixedCount, easyCount, hardCount, mediumCount;

    public UserCacheManager userCache;
    public FirebaseAnalytics analytics;

    public String ids = "";
    /**
     * chapterIds is sent as the Ids parameter when non-empty; otherwise fallbackIds is sent.
     */
    public String fallbackIds = "";
    public String chapterIds = "";
    public String extraParam;
    public boolean flag;

    /**
     * Questions available at the chosen difficulty; updateCountOptions caps it at 90.
     */
    public int selectedCount;
    /**
     * -1 means no difficulty is chosen; 0 to 3 select Mixed, Easy, Medium and Hard in
     * selectDifficulty.
     */
    public int difficulty = -1;
    /**
     * Chosen number of questions; the option click listener built in updateCountOptions sets it
     * from the tapped option.
     */
    public int questionCount = 5;
    public final int defaultCount = 5;

    public final ArrayList<String> countOptions = new ArrayList<>();
    public SharedPreferences preferences;

    public DynamicTestBottomSheet() {
        Integer defaultValue = AppConstants.DEFAULT_VALUE;
    }

    public DynamicTestBottomSheet(String id, String defaultChapterId, String chapterName, String title, boolean isTest) {
        this.ids = id;
        this.fallbackIds = defaultChapterId;
        this.chapterIds = chapterName;
        this.extraParam = title;
        this.flag = isTest;
        // Kept as arguments too, since a restored sheet is made with the no-argument constructor.
        Bundle args = new Bundle();
        // flag is not stored in the arguments, so a sheet rebuilt from them keeps flag false.
        args.putStringArray("ids", new String[]{id, defaultChapterId, chapterName, title});
        setArguments(args);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DynamicTestBottomSheetBinding.inflate(inflater);
        userCache = new UserCacheManager(requireActivity());
        analytics = FirebaseAnalytics.getInstance(requireActivity());
        preferences = PreferenceManager.getDefaultSharedPreferences(requireActivity());
        if (getArguments() != null) {
            // The array must hold four entries in the order the constructor wrote them: ids,
            // fallbackIds, chapterIds, extraParam.
            String[] args = getArguments().getStringArray("ids");
            ids = args[0];
            fallbackIds = args[1];
            chapterIds = args[2];
            extraParam = args[3];
        }

        // Example: with chapterIds "" and fallbackIds "12,13", Ids is sent as "12,13".
        String idList = TextUtils.isEmpty(chapterIds) ? fallbackIds : chapterIds;
        CommonParams.Builder builder = androidx.activity.n.newParamsBuilder("YOUR_API_KEY", "apiKey");
        builder.addIfNotNull(userCache.getToken(), "token");
        builder.addIfNotNull(idList, "Ids");
        CommonParams params = new CommonParams(builder);

        params.getMap().toString();

        // The request runs on the io scheduler and the observer is called on the main thread, so
        // it may update views.
        RestClient.getApiInterfaceWithRxJava().geQuestionCountForChapter(params.getMap())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DifficultyCountObserver(this));

        return binding.rootView;
    }

    public final void selectDifficulty() {
        binding.tvEasy.setSelected(false);
        binding.tvMedium.setSelected(false);
        binding.tvMixed.setSelected(false);
        binding.tvHard.setSelected(false);

        Bundle bundle = new Bundle();
        // Stays 0 when no difficulty is chosen
        int count = 0;
        // Any other value, such as -1, selects no label and leaves count at 0, but the event is
        // still logged with an empty bundle.
        switch (difficulty) {
            case 0 -> {
                count = mixedCount;
                selectedCount = count;
                bundle.putString("level", "Mixed");
                binding.tvMixed.setSelected(true);
            }
            case 1 -> {
                count = easyCount;
                selectedCount = count;
                bundle.putString("level", "Easy");
                binding.tvEasy.setSelected(true);
            }
            case 2 -> {
                count = mediumCount;
                selectedCount = count;
                bundle.putString("level", "Medium");
                binding.tvMedium.setSelected(true);
            }
            case 3 -> {
                count = hardCount;
                selectedCount = count;
                bundle.putString("level", "Hard");
                binding.tvHard.setSelected(true);
            }
        }

        analytics.logEvent("DynamicTest_select_difficulty", bundle);

        try {
            // updateCountOptions resets questionCount to 5 before the clamp below runs.
            updateCountOptions();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // questionCount is 5 at this point. With count 23 nothing changes. With count 5 it stays
        // (5/5)*5 = 5, and with count 3 it becomes (3/5)*5 = 0.
        if (questionCount >= count) {
            questionCount = (count / defaultCount) * defaultCount;
            binding.tvQNumber.setText(questionCount + "");
        }
    }

    public final void updateCountOptions() {
        // Capping selectedCount here keeps the options at 90 or below, and it also changes the
        // field for later reads.
        int max = 90;
        countOptions.clear();
        questionCount = defaultCount;
        if (selectedCount > max)
            selectedCount = max;

        int remainder = mixedCount % defaultCount;
        // Steps of 5 up to 15, then steps of 10
        for (int i = defaultCount; i <= selectedCount; i += i <= 15 ? 5 : 10) {
            countOptions.add(String.valueOf(i));
            // With selectedCount 42 the options are 5, 10, 15, 20, 30, 40; after 40 the break
            // fires because 45 exceeds 42. With selectedCount below 5 the list stays empty.
            if (i + defaultCount > selectedCount) break;
        }

        try {
            // isAdded is checked first, so requireActivity is never called on a detached sheet.
            if (!isAdded()
                    || requireActivity().isFinishing()
                    || requireActivity().isDestroyed()) return;

            // The adapter and layout manager are set up only on the first call; later calls only
            // rebuild countOptions and adjust the selection.
            if (adapter == null) {
                ItemClickListener listener = (int pos, View v) -> {
                    // A tap stores the tapped option's value, so position 2 of [5, 10, 15] sets
                    // questionCount to 15, and then the tapped row is highlighted.
                    questionCount = Integer.parseInt(countOptions.get(pos));
                    if (requireActivity().isFinishing()
                            || requireActivity().isDestroyed()) return;
                    adapter.selectedPosition = pos;
                    adapter.notifyDataSetChanged();
                };

                adapter = new DialogOptionAdapter(requireActivity(), countOptions, listener);
                binding.lvQuestionNumber.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
                binding.lvQuestionNumber.setAdapter(adapter);
            }

            // The selection moves back to the first option only when the difficulty changed. This
            // matches questionCount having been reset to 5 above.
            if (lastDifficulty != difficulty) {
                if (!(requireActivity().isFinishing() || requireActivity().isDestroyed())) {
                    adapter.selectedPosition = 0;
                    adapter.notifyDataSetChanged();
                }
            }

            lastDifficulty = difficulty;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
