/*
 * Fills the store screen's top-courses section from a list of courses, and on completion or error
 * starts the top-educators request that CoursesObserver handles. onNext stores the whole list in
 * topCourses and caps the adapter at five rows. With more than five courses it disables the fifth
 * row and shows a card counting the rest. An empty list or an error hides the section.
 */
package com.valmerix.fragment;

import android.text.TextUtils;
import android.view.View;

import com.valmerix.adapter.TopCoursesAdapter;
import com.valmerix.datamodels.Course;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class TopEducatorsObserver implements Observer {
    public final StoreFragment fragment;

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    public TopEducatorsObserver(StoreFragment storeFragment) {
        this.fragment = storeFragment;
    }

    @Override
    public final void onError(Throwable throwable) {
        throwable.getMessage();
        this.fragment.binding.cvViewMore1.setVisibility(View.GONE);
        this.fragment.binding.llTopCourses.setVisibility(View.GONE);
        // Calling onComplete here means the top-educators request still starts after a failure.
        onComplete();
    }

    @Override
    public final void onComplete() {
        int i = StoreFragment.ZERO_INDEX;
        StoreFragment storeFragment = this.fragment;
        storeFragment.getClass();
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addIfNotNull("YOUR_API_KEY", "apiKey");
        CommonParams build = androidx.activity.m.buildWithToken(storeFragment.userCacheManager, builder, "token", builder);
        // The request runs on a new thread and its result is delivered on the main thread, because
        // CoursesObserver changes views.
        RestClient.getApiInterfaceWithRxJava().getTopEducators(build.getMap()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CoursesObserver(storeFragment));
    }

    @Override
    public final void onNext(Object obj) {
        List list = (List) obj;
        if (list.size() != 0) {
            HashMap courseCounts = new HashMap();
            List catNames = new ArrayList();
            Iterator it = list.iterator();
            while (true) {
                // count is reset on every pass, so a category name seen for the first time starts
                // at 0 and is stored as 1.
                int count = 0;
                if (!it.hasNext()) {
                    break;
                }
                Course course = (Course) it.next();
                // catNames keeps distinct non-empty names in first-seen order and needs only a
                // name. The counts below also require a category id.
                if (!TextUtils.isEmpty(course.getCatName()) && !catNames.contains(course.getCatName())) {
                    catNames.add(course.getCatName());
                }
                if (!(TextUtils.isEmpty(course.getCatName()) || TextUtils.isEmpty(course.getCatId()))) {
                    if (courseCounts.get(course.getCatName()) != null) {
                        count = ((Integer) courseCounts.get(course.getCatName())).intValue();
                    }
                    courseCounts.put(course.getCatName(), Integer.valueOf(count + 1));
                }
            }
            String topCategory = null;
            Map.Entry entry = null;
            // Only a strictly greater count replaces the current entry. On a tie, the first entry
            // in HashMap iteration order wins, and that order is not insertion order.
            for (Map.Entry entry2 : (Set<Map.Entry>) courseCounts.entrySet()) {
                if (entry == null || ((Integer) entry2.getValue()).compareTo((Integer) entry.getValue()) > 0) {
                    entry = entry2;
                }
            }
            if (entry != null) {
                // Keeps the text before the first plus sign, so "Science+Math" yields "Science".
                topCategory = ((String) entry.getKey()).split("\\+")[0];
            }
            this.fragment.topCourses.clear();
            // For example, 8 courses give a limit of 5, hiddenCount 3 and the text "View 3 more",
            // and the course at index 4 has its row disabled. Locale.ROOT keeps the digits in
            // ASCII form.
            int size = list.size() <= 5 ? list.size() : 5;
            if (list.size() <= 5) {
                this.fragment.binding.cvViewMore1.setVisibility(View.GONE);
            } else {
                int hiddenCount = list.size() - 5;
                ((Course) list.get(4)).setRowEnabled(false);
                this.fragment.binding.tvViewMore1.setText(String.format(Locale.ROOT, "View %d more", new Object[]{Integer.valueOf(hiddenCount)}));
                this.fragment.binding.cvViewMore1.setVisibility(View.VISIBLE);
            }
            // The full list is stored, and only the adapter limit decides how many rows show.
            this.fragment.topCourses.addAll(list);
            TopCoursesAdapter adapter = this.fragment.topCoursesAdapter;
            adapter.setLimit(size);
            adapter.notifyDataSetChanged();
            this.fragment.binding.llTopCourses.setVisibility(View.VISIBLE);
            return;
        }
        this.fragment.binding.cvViewMore1.setVisibility(View.GONE);
        this.fragment.binding.llTopCourses.setVisibility(View.GONE);
    }
}
