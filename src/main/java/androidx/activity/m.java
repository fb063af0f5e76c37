/*
 * Groups unrelated static helpers with one callback object that shares no state with them. The
 * helpers read a binder-backed object wrapper from a parcel, add an exception message to bank
 * analytics, build request params after adding a token, join strings, and push a key hash into a
 * composer. An instance acts as a dialog confirm callback, whose handler is empty, and as an
 * activity-result callback, whose handler only casts its argument.
 */
package androidx.activity;

import android.os.Parcel;

import androidx.compose.runtime.Composer;

import com.valmerix.commondialog.MessageDialog;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.util.UserCacheManager;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.payu.custombrowser.Bank;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class m implements MessageDialog.ConfirmCallback, androidx.activity.result.ActivityResultCallback {

    /**
     * The argument is ignored, so both constructors produce identical objects with no fields.
     */
    public m(int variant) {
    }
    public m() {
    }

    public static IObjectWrapper readObjectWrapper(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // The parcel is recycled before returning, so callers must not read from it or recycle it
        // again.
        parcel.recycle();
        return wrapper;
    }

    public static void addErrorEvent(Exception e, StringBuilder builder, Bank bank, String eventName) {
        builder.append(e.getMessage());
        // Text already in the builder comes before the message; a null message appends the text
        // "null".
        bank.addEventAnalytics(eventName, builder.toString());
    }
    public static CommonParams buildWithToken(UserCacheManager manager, CommonParams.Builder builder, String tokenKey, CommonParams.Builder paramsBuilder) {
        builder.addIfNotNull(manager.getToken(), tokenKey);
        return new CommonParams(paramsBuilder);
    }
    public static String appendValue(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        // Returns the whole buffer, including anything in sb before the call: sb "a", value 1 and
        // suffix "px" give "a1px".
        return sb.toString();
    }

    /**
     * Appends after any existing contents and returns the full buffer, for example "" with "x",
     * "y", "z" gives "xyz".
     */
    public static String appendAll(StringBuilder sb, String first, String second, String third) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        return sb.toString();
    }
    public static <T> void setCompositeKeyHash(int compositeKeyHash, Composer composer, int argument,
            Function2<T, Integer, Unit> setCompositeKeyHash) {
        // Remembers the key hash before applying it to the node.
        composer.updateRememberedValue(compositeKeyHash);
        // The hash is remembered first and then passed as the argument to setCompositeKeyHash on
        // the current node.
        composer.apply(argument, setCompositeKeyHash);
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onActivityResult(Object obj) {
        // A result that is not an ActivityResultParameters throws ClassCastException; beyond that
        // the handler has no effect.
        com.facebook.CallbackManager.ActivityResultParameters result = (com.facebook.CallbackManager.ActivityResultParameters) obj;
        LoginButton.Companion companion = LoginButton.Companion;
    }
}
