/*
 * Shows a checkout screen that offers paying through a bank app, continuing with net banking, or
 * closing. On creation it starts loader 12, which posts an ENTRY session payload to the server and
 * expects an encryption key and an aggregator id in return. The result handler stores them or, on
 * failure, marks credentialsPending and shows an error dialog. The credentials reach the activity
 * listener as event 1255 only after the fetch has succeeded and the pay button has been clicked,
 * in either order. Both of those paths call sendCredentials. The close and net-banking buttons
 * send event 1256 with a string tag.
 */
package branotia;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.drabedor.android.twofa.ColorResources;
import com.drabedor.android.twofa.IdResources;
import com.drabedor.android.twofa.LayoutResources;
import com.drabedor.android.twofa.StringResourceIds;
import com.drabedor.android.twofa.model.DrabedorButton;
import com.drabedor.android.twofa.model.DrabedorTextView;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class CheckoutFragment extends PaymentFragment {
  public static final String TAG = CheckoutFragment.class.getSimpleName() + "-Drabedor";
  public String aggregatorId;
  public String encKey;
  public String errorMessage = null;
  /**
   * Set by the pay button. sendCredentials does nothing until it is true, so credentials that
   * arrive early wait for the click.
   */
  public boolean payClicked = false;
  /**
   * Marks a fetch that finished without usable credentials. The pay button then shows the error
   * message instead of waiting for the fetch.
   */
  public boolean credentialsPending = false;
  public final PinAsyncLoader.LoadTask<ActivityResult2> dataLoader =
      new PinAsyncLoader.LoadTask<ActivityResult2>() {
        @Override
        public ActivityResult2 load(int id, Bundle bundle) {
          // Only id 12 does any work. Any other id, a null bundle, a blank event_type or a null
          // listener yields null.
          if (id == 12) {
            String string = null;
            if (bundle != null) string = bundle.getString("event_type", null);
            if (TwoFactorUtils.isNonBlankString(string) && listener != null) {
              JSONObject payload =
                  PayloadBuilder.buildSessionPayload(
                      getActivity(),
                      null,
                      config,
                      globalSessionId,
                      sessionId,
                      "NB_LANDING_SCREEN",
                      string,
                      null,
                      true);
              // The server answer comes back as an ActivityResult2. onLoadFinished reads its
              // requestCode as a status and its data as a map of credentials.
              return ApiClient.send(
                  11,
                  ApiClient.buildUrl(serverUrl, "v1", "bank-app-checkout-credentials"),
                  null,
                  payload);
            }
          }
          return null;
        }
      };
  public final LoaderManager.LoaderCallbacks loaderCallbacks =
      new LoaderManager.LoaderCallbacks() {
        @SuppressLint("StaticFieldLeak")
        @Override
        public Loader<ActivityResult2> onCreateLoader(int i, Bundle bundle) {
          return new PinAsyncLoader<>(
              CheckoutFragment.this.getActivity(), i, bundle, CheckoutFragment.this.dataLoader);
        }

        @Override
        public void onLoadFinished(Loader loader, Object data) {
          ActivityResult2 activityResult2 = (ActivityResult2) data;
          // Runs for every finished load, before the activity check, so it still happens when the
          // fragment has no activity.
          CheckoutFragment.this.notifyCancelled();
          if (CheckoutFragment.this.getActivity() != null) {
            if (loader.getId() == 12) {
              int errorCode = 1;
              // Pending is assumed until a status-0 result with a map clears it. A null result
              // leaves it true and shows no dialog.
              CheckoutFragment.this.credentialsPending = true;
              if (activityResult2 != null) {
                int status = activityResult2.requestCode;
                Log.i(
                    CheckoutFragment.TAG,
                    "in onLoadFinished() GET BANK_APP_CHECKOUT_CRED STATUS: " + status);
                if (status == 0) {
                  Map map = (Map) activityResult2.data;
                  // A status-0 result without a map also leaves credentialsPending true and shows
                  // no dialog.
                  if (map != null) {
                    CheckoutFragment.this.credentialsPending = false;
                    CheckoutFragment.this.encKey = (String) map.get("bank_app_checkout_enc_key");
                    CheckoutFragment.this.aggregatorId =
                        (String) map.get("bank_app_checkout_aggregator_id");
                    // If pay was already clicked, this forwards the credentials at once; otherwise
                    // the later click does.
                    sendCredentials(CheckoutFragment.this);
                  }
                } else {
                  // Example: status 1 with a callback whose start is 3000 shows the dialog with
                  // code 3000. Any other status, or another start value, keeps errorCode at 1.
                  if (status == 1) {
                    FileEntry interruptionWithDelay = activityResult2.callback;
                    if (interruptionWithDelay != null) {
                      int code = interruptionWithDelay.start;
                      if (code == 4500 || code == 3000) {
                        errorCode = code;
                      }
                    }
                  }
                  // errorCode is always 1, 3000 or 4500, the same codes that handleServerError
                  // treats specially.
                  DialogHelper.showSimpleDialog(
                      CheckoutFragment.this.getActivity(),
                      CheckoutFragment.this.getString(StringResourceIds.branotia_alert_title),
                      CheckoutFragment.this.errorMessage,
                      CheckoutFragment.this.callback,
                      true,
                      errorCode);
                }
              }
            }
          }
        }

        @Override
        public void onLoaderReset(Loader loader) {}
      };

  /**
   * Called from both the load result and the pay click. It sends only when payClicked is set and
   * both values are non-blank, so whichever of the two events comes second does the sending.
   */
  public static void sendCredentials(CheckoutFragment fragment) {
    if (fragment.payClicked) {
      if (TwoFactorUtils.isNonBlankString(fragment.aggregatorId)) {
        if (TwoFactorUtils.isNonBlankString(fragment.encKey)) {
          ActivityListener activityListener = fragment.listener;
          if (activityListener != null) {
            activityListener.onActivityEvent(
                1255, new CheckoutInfo(fragment.aggregatorId, fragment.encKey));
          }
        }
      }
    }
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    Bundle args = new Bundle();
    args.putString("event_type", "ENTRY");
    // restartLoader replaces any earlier loader 12, and forceLoad starts the fetch at once, so
    // each onCreate fetches the credentials again.
    loaderManager.restartLoader(12, args, loaderCallbacks).forceLoad();
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
    // Returns no view when storage is null.
    if (this.storage == null) {
      return null;
    }
    View inflate =
        inflater.inflate(LayoutResources.mk_fragment_checkout, viewGroup, false);
    ((Toolbar) inflate.findViewById(IdResources.my_toolbar))
        .setBackgroundColor(getResources().getColor(ColorResources.mk_checkout_bg_color));
    // errorMessage is assigned here. The load-failure dialog, the pay button's alert and
    // handleServerError all read it.
    errorMessage =
        getString(StringResourceIds.branotia_ultra_checkout_error, getString(StringResourceIds.branotia_icici_imobile));
    ((DrabedorTextView) inflate.findViewById(IdResources.txttitlepay))
        .setVisibility(View.GONE);
    ImageView imageView = inflate.findViewById(IdResources.titleImageView);
    StringBuilder sb = new StringBuilder();
    sb.append("co_title_");
    // Example: a bankInfo constant named FOO gives the image name co_title_foo. Locale.ROOT keeps
    // the lower-casing independent of the device locale.
    sb.append(this.config.bankInfo.name().toLowerCase(Locale.ROOT));
    addImage(imageView, sb.toString(), 1);
    imageView.setVisibility(View.VISIBLE);
    ((Button) inflate.findViewById(IdResources.btnClose))
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                ActivityListener activityListener = listener;
                if (activityListener != null) {
                  activityListener.onActivityEvent(1256, "SCREEN_CLOSED_EVENT");
                }
              }
            });
    DrabedorButton drabedorButton =
        (DrabedorButton) inflate.findViewById(IdResources.btnPayIMobile);
    drabedorButton.setText(
        getString(
            StringResourceIds.branotia_lbl_pay_bank_app, getString(StringResourceIds.branotia_icici_imobile)));
    drabedorButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // The fetch failed, so this shows the error and does not record the click.
            if (credentialsPending) {
              DialogHelper.showAlertDialog(
                  getActivity(),
                  getString(StringResourceIds.branotia_error_title),
                  errorMessage,
                  null,
                  null,
                  null,
                  true,
                  true,
                  true,
                  null);
            } else {
              payClicked = true;
              // With no key yet, this shows progress. Because payClicked is now true, the load
              // result will call sendCredentials when it arrives.
              if (TwoFactorUtils.isBlankString(encKey)) {
                notifyVerified(getString(StringResourceIds.branotia_progress_message_1));
              } else {
                sendCredentials(CheckoutFragment.this);
              }
            }
          }
        });
    ((DrabedorButton) inflate.findViewById(IdResources.btnContinueNetBanking))
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                ActivityListener activityListener = listener;
                if (activityListener != null) {
                  activityListener.onActivityEvent(1256, "NET_BANKING");
                }
              }
            });
    return inflate;
  }

  @Override
  public final void handleServerError(int statusCode, ArrayList supportedBanks) {
    // Codes 1, 3000 and 4500 open the transaction page with a bank-app checkout failure and finish
    // the activity. Every other code falls through to the base handling.
    if ((statusCode == 1) || (statusCode == 3000) || (statusCode == 4500)) {
      TransactionRequest config = this.config;
      TwoFactorUtils.openTransactionPage(
          config.redirectUrl,
          new AuthResult(
              ActionCode.BANK_LOGIN_DRABEDOR_ENABLED,
              ErrorCode.BANK_APP_CHECKOUT_FAILED,
                  errorMessage),
          config.useIframe,
          config.iframeIndex);
      if (getActivity() != null) {
        getActivity().finish();
        return;
      }
      return;
    }
    super.handleServerError(statusCode, supportedBanks);
  }
}
