/*
 * Load-more hook for MyAnswersFragment. It appends one null entry to answers unless the last entry
 * is already null, then calls fetchAnswers.
 */
package com.valmerix.fragment;

public class MyAnswersLoadMoreCallback implements com.valmerix.callback.LoadMoreCallback {
    private final MyAnswersFragment fragment;

    public MyAnswersLoadMoreCallback(MyAnswersFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onLoadMore() {
        try{
            MyAnswersFragment fr = fragment;
            // On an empty list, get(-1) throws; the catch swallows it, so fetchAnswers is skipped.
            if (fr.answers!=null && fr.answers.get(fr.answers.size()-1)!=null) {
                fr.answers.add(null);
            }
                fr.fetchAnswers();

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
