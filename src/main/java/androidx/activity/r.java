package androidx.activity;

import android.content.SharedPreferences;
import android.widget.TextView;

import com.valmerix.activity.DocViewerActivity;
import com.valmerix.activity.PlansPurchaseFragment;
import com.valmerix.fragment.AttemptedTestFragment;
import com.valmerix.util.TapAwareLinearLayout;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.List;
import java.util.concurrent.TimeoutException;

public final class r implements io.reactivex.rxjava3.functions.Function, ComponentRegistrarProcessor {

    public static SharedPreferences.Editor putAndEditDefaults(SharedPreferences.Editor editor, String key, String value, PlansPurchaseFragment fragment) {
        editor.putString(key, value).apply();
        return fragment.getSubscriptionViewModel()
                .getDefaultPreferences()
                .edit();
    }


    public static Object contentDetail(DocViewerActivity docViewerActivity){
        return docViewerActivity.getMContVModel().getGetContentDetailLiveData().getValue();
    }
    public static String concat(String first,String second,String third){
        return new StringBuilder(first).append(second).append(third).toString();
    }
    public static String appendTextAndChar(StringBuilder sb, String text, char c) {
        sb.append(text);
        sb.append(c);
        return sb.toString();
    }

    public static void setSelectedWithStatus(TapAwareLinearLayout layout, boolean selected, TextView textView, int textResId, int visibilityValue) {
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


    public static void f(){

    }
    public static void h(Object o,int i,int j,int k){
        throw null;
    }

    @Override
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

}
