/*
 * One object that serves several callback roles, with type choosing the branch. As an RxJava
 * Function it turns a Throwable into an error Observable and replaces a TimeoutException with a
 * generic timeout Exception. As a feature callback it schedules a ModelStoreTask on the Facebook
 * SDK executor when the feature is enabled. A helper also copies an animator's value into a view's
 * alpha.
 */
package com.valmerix.activity;

import android.animation.ValueAnimator;
import android.view.View;

import com.valmerix.Course.ModelStoreTask;
import com.valmerix.callback.ActionCallback;
import com.valmerix.commondialog.MessageDialog;
import com.valmerix.fragment.ExploreFragment;
import com.valmerix.fragment.UnAttemptedTestFragment;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.Utility;
import java.util.concurrent.TimeoutException;

public final class MultiTypeCallback implements MessageDialog.ConfirmCallback, io.reactivex.rxjava3.functions.Function,
        FeatureManager.Callback {

    public final int type;

    /**
     * type selects the branch in onConfirm and apply; values other than 0 take the default path.
     */
    public MultiTypeCallback(int type) {
        this.type = type;
    }
    @Override
    public void onConfirm() {
        switch (type) {
            case 0:
                int requestCodeBuyTest = ForumActivity1.requestCodeBuyTest;
                break;
            default:
                break;
        }
    }

    @Override
    public void onCompleted(boolean show) {
        // The work is skipped when show is false or when CrashShieldHandler has flagged
        // ModelManager as crashing.
        if(show) {
            ModelManager modelManager = ModelManager.INSTANCE;
            if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(ModelManager.class)) {
                // Throwables raised outside the execute call are reported to CrashShieldHandler
                // against ModelManager.
                try {
                    ModelStoreTask task = new ModelStoreTask(1);
                    Utility utility = Utility.INSTANCE;
                    try {
                        com.facebook.FacebookSdk.getExecutor().execute(task);
                    } catch (Exception e) {
                        // Failures to schedule the task are ignored
                    }
                } catch (Throwable e) {
                    com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(e, ModelManager.class);
                }
            }
        }
    }

    @Override
    public Object apply(Object o) {
        switch(type) {
            case 0:
                Throwable e0 = (Throwable) o;
                int requestCode = ExploreFragment.FIRST_PAGE;
                // A timeout becomes a plain Exception with a fixed message, so downstream sees the
                // same text for every timeout; other errors pass through unchanged.
                if (e0 instanceof TimeoutException) {
                    return io.reactivex.rxjava3.core.Observable.error(new Exception("API request timed out"));
                } else {
                    return io.reactivex.rxjava3.core.Observable.error(e0);
                }
            case 1:
            default:
                Throwable e1 = (Throwable) o;
                ActionCallback callback = UnAttemptedTestFragment.sharedCallback;
                if (e1 instanceof TimeoutException) {
                    return io.reactivex.rxjava3.core.Observable.error(new Exception("API request timed out"));
                } else {
                    return io.reactivex.rxjava3.core.Observable.error(e1);
                }
        }
    }

    public void applyAnimatedAlpha(ValueAnimator v, View view) {
        // The animator must produce Float values; any other type fails this cast.
        float alpha = (Float) v.getAnimatedValue();
        view.setAlpha(alpha);
    }

}
