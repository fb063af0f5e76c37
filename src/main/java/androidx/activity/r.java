package androidx.activity;

import android.content.SharedPreferences;
import android.widget.TextView;

import com.valmerix.activity.DocViewerActivity;
import com.valmerix.activity.PlansPurchaseFragment;
import com.valmerix.fragment.AttemptedTestFragment;
import com.valmerix.util.TapAwareLinearLayout;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.messaging.FcmBroadcastProcessor;

import java.util.List;
import java.util.concurrent.TimeoutException;

public final class r implements io.reactivex.rxjava3.functions.Function, com.facebook.internal.r.a, ComponentRegistrarProcessor, Continuation {

    public static SharedPreferences.Editor a(SharedPreferences.Editor editor, String key, String value, PlansPurchaseFragment fragment) {
        editor.putString(key, value).apply();
        return fragment.getSubscriptionViewModel()
                .getDefaultPreferences()
                .edit();
    }


    public static Object b(DocViewerActivity docViewerActivity){
        return docViewerActivity.getMContVModel().getGetContentDetailLiveData().getValue();
    }
    public static String c(String str,String str1,String str2){
        return new StringBuilder(str).append(str1).append(str2).toString();
    }
    public static String e(StringBuilder sb, String text, char c) {
        sb.append(text);
        sb.append(c);
        return sb.toString();
    }

    public static void g(TapAwareLinearLayout layout, boolean selected, TextView textView, int textResId, int visibilityValue) {
        layout.setSelected(selected);
        textView.setText(textResId);
        textView.setVisibility(visibilityValue);
    }
    @Override
    public Object apply(Object p1) {
        Throwable throwable = (Throwable) p1;
        int initialPage = AttemptedTestFragment.INITIAL_PAGE;
        return throwable instanceof TimeoutException ? io.reactivex.rxjava3.core.Observable.error(new Exception("API request timed out")) : io.reactivex.rxjava3.core.Observable.error(throwable);
    }


    @Override
    public void d(boolean z) {
        if (z) {
            com.facebook.m.p = true;
        } else {
            com.facebook.m defaultExecutor = com.facebook.m.a_4;
        }
    }


    public static void f(){

    }
    public static void h(Object o,int i,int j,int k){
        throw null;
    }

    @Override
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }


    @Override
    public Object then(Task task) {
        return FcmBroadcastProcessor.c(task);
    }

}
