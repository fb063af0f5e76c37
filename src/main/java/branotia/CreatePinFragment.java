package branotia;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.drabedor.android.twofa.LayoutResources;
import com.drabedor.android.twofa.StringResourceIds;
import com.drabedor.android.twofa.IdResources;
import com.drabedor.android.twofa.model.DrabedorTextView;

import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import branotia.core.data.MKCryptoException;

import org.json.JSONException;
import org.json.JSONObject;

public class CreatePinFragment extends BankPaymentFragment implements FingerprintDialog.FingerprintCallback {

  public static final String TAG = CreatePinFragment.class.getSimpleName() + "-Drabedor";

  public final char[] pinBuffer = new char[4];
  public EditText pinEditText;
  public EditText confirmPinEditText;
  public CheckBox fingerprintCheckBox;
  /**
   * Created during fingerprint flow; used for payment.
   */
  public FingerprintManager.CryptoObject cryptoObject;
  public String privateKeyServer = "";
  public boolean isPinSetup = false;

  public Button payButton;
  public String pinUid = null;

  public EditText[] pinEditTexts;
  public TextWatcher[] pinTextWatchers;
  private static final int PIN_STATUS_CORRECT = 1;
  private static final int PIN_STATUS_INCORRECT = 2;
  public int pendingDrawableId = -1;

  public final ImageRequest.ImageLoadListener drawableCallback = new ImageRequest.ImageLoadListener() {
    @Override
    public final void onIconLoaded(int i, BitmapDrawable bitmapDrawable) {
      if (i == CreatePinFragment.this.pendingDrawableId) {
        PinInputHelper.setPinDrawable(confirmPinEditText, bitmapDrawable);
      }
    }
  };

  public final PinInputWatcher.PinCallback pinChangeCallback = new PinInputWatcher.PinCallback() {

    @Override
    public final void onPinChanged(int i, char[] pin) {
      switch (i) {
        case 1:
        case 2:
          if (i == 2 && TwoFactorUtils.hasNonNullChars(pin) && pin.length == 4) {
            TwoFactorUtils.hideSoftKeyboard(getActivity(), confirmPinEditText);
          }
          if (confirmPinEditText != null && pinEditText != null) {
            char[] enteredPin = new char[4];
            char[] confirmedPin = new char[4];
            pinEditText.getEditableText().getChars(0, pinEditText.getEditableText().length(), enteredPin, 0);
            confirmPinEditText.getEditableText().getChars(0, confirmPinEditText.getEditableText().length(), confirmedPin, 0);
            PinInputHelper.setViewsEnabled((TwoFactorUtils.countNonNullChars(enteredPin) > 0 || TwoFactorUtils.countNonNullChars(confirmedPin) > 0), payButton, fingerprintCheckBox);
            if (TwoFactorUtils.charArraysEqual(enteredPin, confirmedPin)) {
              showPinImage(CreatePinFragment.this, "mk_check.png", PIN_STATUS_CORRECT);
            } else if (TwoFactorUtils.countNonNullChars(enteredPin) == 4 && TwoFactorUtils.countNonNullChars(confirmedPin) == 4) {
              showPinImage(CreatePinFragment.this, "mk_wrong.png", PIN_STATUS_INCORRECT);
            } else {
              PinInputHelper.setPinDrawable(confirmPinEditText, null);
            }
            Arrays.fill(confirmedPin, '\u0000');
            Arrays.fill(enteredPin, '\u0000');
            return;
          }
          return;
        default:
          return;
      }
    }
  };

  public final PinAsyncLoader.LoadTask<ActivityResult2> actionLoaderFactory = new PinAsyncLoader.LoadTask<ActivityResult2>() {

    @Override
    public final ActivityResult2 load(int i, Bundle bundle) {
      ActivityResult2 loadResult = null;
      switch (i) {
        case 11:
          Log.i(TAG, "loadInBackground " + "GET_BALANCE");
          loadResult = appInfo.getAccountBalance(serverUrl, customerId, accessToken,
              config.netbankingAccountRef, String.valueOf(config.bankInfo.getBankId()), config.accountTitle, isLoginFlow, screenName,
              config.bankTxnId, config.netbankingAccountNumber);
          break;
        case 3:
          Log.i(TAG, "loadInBackground " + "COMPLETE_VERIFY");
          JSONObject requestBody = new JSONObject();
          try {
            requestBody.put("global_session_id", TwoFactorUtils.trimOrDefault(globalSessionId, null));
            requestBody.put("session_id", TwoFactorUtils.trimOrDefault(sessionId, null));
            requestBody.put("customer_pin", "");
          } catch (JSONException e) {
            Log.e(ApiClient.TAG, e.toString());
          }
          loadResult = ApiClient.sendRequest(3, ApiClient.buildUrl(serverUrl, "customer", "v1", customerId, "drabedor", "complete-verify"),
              ApiClient.authHeaders(accessToken), requestBody, pinBuffer, null);
          break;

        case 4:
          Log.i(TAG, "loadInBackground " + "COMPLETE_PAY");
          Signature signature = null;
          final String secretKey;
          try {
            String fingerprintSecret = storage.getStringOrDefault("branotia_pk_local_fragment", "");
            secretKey = TwoFactorUtils.xorBase64Strings(privateKeyServer, fingerprintSecret);
            if (TwoFactorUtils.isMarshmallowOrLater() && cryptoObject != null) {
              signature = cryptoObject.getSignature();
            }
          } catch (Exception e) {
            return new ActivityResult2(23);
          }
          loadResult = PaymentConsentFactory.buildConsent(getActivity(), storage, serverUrl, globalSessionId, customerId, sessionId, merchantName, config, secretKey,
              signature, storage.getStringOrDefault("branotia_mk_accesstoken_reg", ""), "P", screenName, pinUid);
          break;
      }
      return loadResult;
    }
  };

  public final LoaderManager.LoaderCallbacks<ActivityResult2> resultLoaderCallbacks = new LoaderManager.LoaderCallbacks<ActivityResult2>() {

    @Override
    public final Loader<ActivityResult2> onCreateLoader(int i, Bundle bundle) {
      return new PinAsyncLoader<>(getActivity(), i, bundle, actionLoaderFactory);
    }

    @Override
    @SuppressLint("NewApi")
    public final void onLoadFinished(Loader<ActivityResult2> loader, ActivityResult2 result) {
      if (!timedOut && getActivity() != null) {
        int id = loader.getId();
        loaderManager.destroyLoader(id);
        int requestCode = -1;
        int resultCode = -1;
        Map map;
        FileEntry errorInfo = null;
        if (result != null) {
          requestCode = result.requestCode;
          errorInfo = result.callback;
          if (errorInfo != null) {
            resultCode = errorInfo.start;
          }
        }
        if (id == 11) {
          Log.i(TAG, "in onLoadFinished() " + "GET_BALANCE" + " STATUS : " + requestCode);
          Map balanceMap;
          if (requestCode == 0) {
            balanceMap = (Map) result.data;
          } else {
            balanceMap = null;
          }
          updateBalance(balanceMap);
        } else {
          if (id != 3) {
            notifyCancelled();
          }

          if (requestCode == -1 || requestCode == 5 || requestCode == 4 ||
              requestCode == 2 || requestCode == 3) {
            PaymentConsentFactory.consentSent = false;
            notifyCancelled();
            if (id == 3) {
              TwoFactorUtils.resetPreferencesKeepState(storage);
            } else if (id == 4) {
              TwoFactorUtils.clearSessionPrefs(storage);
            }
            DialogHelper.showSimpleDialog(getActivity(), getString(StringResourceIds.branotia_alert_title), getString(StringResourceIds.branotia_try_again), callback, true, 1);

          } else if (id == 4) {

            Log.i(TAG, "in onLoadFinished() " + "COMPLETE_PAY" + " STATUS : " + requestCode);
            PaymentConsentFactory.consentSent = false;
            pinUid = null;
            if (requestCode == 0) {
              storage.putBoolean("branotia_isVerified", true);
              storage.removeKey("branotia_is_pin_setup");
              String fingerprintSecret = storage.getStringOrDefault("branotia_pk_local_fragment", "");
              String secretKey = TwoFactorUtils.xorBase64Strings(privateKeyServer, fingerprintSecret);
              handleCallback(TAG, (Map) result.data);
              cryptoObject = null;
              privateKeyServer = null;
              return;
            }

            if (requestCode == 1) {
              int errorCode = result.resultCode;
              if (errorCode == 23 || errorCode == 22) {
                if (errorCode == 23) {
                  TwoFactorUtils.resetPreferencesKeepState(storage);
                }
                DialogHelper.showSimpleDialog(getActivity(), getActivity().getString(StringResourceIds.branotia_alert_title), getActivity().getString(StringResourceIds.branotia_try_again), callback, true, 1);
              } else {
                showServerErrorDialog(resultCode);
              }
            }
          } else if (id == 3) {
            Arrays.fill(pinBuffer, '\u0000');
            Log.i(TAG, "in onLoadFinished() " + "COMPLETE_VERIFY" + " STATUS : " + requestCode);
            if (requestCode == 0) {
              try {
                map = (Map) result.data;
                storage.putBoolean("branotia_isVerified", true);
                if (map != null) {
                  privateKeyServer = (String) map.get("private_key_server_fragment");
                  if (map.get("pin_uid") != null) {
                    pinUid = (String) map.get("pin_uid");
                  }
                }
                startPayment(false);
              } catch (Exception e) {
                Log.e(TAG, e.toString());
                notifyCancelled();
                TwoFactorUtils.resetPreferencesKeepState(storage);
                DialogHelper.showSimpleDialog(getActivity(),getActivity().getString(StringResourceIds.branotia_alert_title),getActivity().getString(StringResourceIds.branotia_try_again), callback, true, 1);
              }
            } else if (requestCode == 1) {
              notifyCancelled();
              if (resultCode != -1) {
                if(resultCode == 2502) {
                  DialogHelper.showSimpleDialog(getActivity(), getString(StringResourceIds.branotia_alert_title), getString(StringResourceIds.branotia_err_2502_01), callback, true, resultCode);
                }else if (resultCode == 2507) {
                  DialogHelper.showSimpleDialog(getActivity(), getString(StringResourceIds.branotia_alert_title), getString(StringResourceIds.branotia_err_2507), callback, true, resultCode);
                }else if (resultCode == 2518) {
                  DialogHelper.showSimpleDialog(getActivity(), getString(StringResourceIds.branotia_alert_title), getString(StringResourceIds.branotia_err_2518), callback, true, resultCode);
                }else if (resultCode == 2519) {
                  DialogHelper.showSimpleDialog(getActivity(), getString(StringResourceIds.branotia_alert_title), getString(StringResourceIds.branotia_err_2519_ftu), callback, true, resultCode);
                }
                else if (resultCode == 2521) {
                 String msg = "";
                 if(errorInfo.end==2500) {
                   msg = getString(StringResourceIds.branotia_err_2521_2500);
                 }
                 else if(errorInfo.end==2501) {
                   msg = getString(StringResourceIds.branotia_err_2521_2501);
                 }
                 else
                   msg = getString(StringResourceIds.branotia_err_2521);
                  DialogHelper.showSimpleDialog(getActivity(), getString(StringResourceIds.branotia_alert_title), msg, callback, true, resultCode);
                }else {
                  showErrorDialog(resultCode, isNetBanking);
                }
              }
            }
          }
        }
      } else {
        notifyCancelled();
      }
    }

    @Override
    public final void onLoaderReset(Loader<ActivityResult2> loader) {
    }
  };

  public static void showPinImage(CreatePinFragment createPinFragment, String pinImage, int pinStatus) {
    createPinFragment.pendingDrawableId = pinStatus;
    createPinFragment.updateImage(new ImageRequest<>(String.valueOf(createPinFragment.confirmPinEditText.getId()), pinImage, 0, createPinFragment.drawableCallback, pinStatus));
  }

  @Override
  public final void onResult(int resultCode, Object result) {
    if (resultCode == 1260) {
      timedOut = true;
      if (TwoFactorUtils.isMarshmallowOrLater() && getActivity() != null) {
        DialogFragment fragment = (DialogFragment) getActivity().getSupportFragmentManager().findFragmentByTag("create_pin_fp_verification_fragment");
        if (fragment != null) {
          fragment.dismiss();
        }
      }
    }else {
      super.onResult(resultCode, result);
    }
  }

  public final void startPayment(boolean fetchFresh) {
    if (checkBalance()) {
      if (fetchFresh) {
        notifyVerified(getString(StringResourceIds.branotia_progress_message_2));
      }
      loaderManager.restartLoader(4, null, resultLoaderCallbacks).forceLoad();
    }
  }

  /**
   * Called once the fingerprint was accepted.
   */
  @Override
  @TargetApi(Build.VERSION_CODES.M)
  public final void onFingerprintAuthenticated(FingerprintManager.CryptoObject cryptoObject) {
    if(timedOut){
      notifyCancelled();
      return;
    }
    if (cryptoObject == null || getActivity() == null) {
      return;
    }
    this.cryptoObject = cryptoObject;
    storage.putBoolean("branotia_use_fingerprint", true);
    if (isPinSetup) {
      startPayment(true);
    } else {
      notifyVerified(getString(StringResourceIds.branotia_progress_message_2));
      loaderManager.restartLoader(3, null, resultLoaderCallbacks).forceLoad();
    }
  }

  @Override
  public final void onDialogDismissed(Boolean isCancelled) {
    notifyCancelled();
    if (timedOut) {
      return;
    }
    if (isCancelled) {
      fingerprintCheckBox.setChecked(false);
    }
  }

  public final void showFingerprintDialog() {
    try {
      if (getActivity() == null) {
        return;
      }
      notifyVerified(getString(StringResourceIds.branotia_progress_message_2));
      Signature signature = BiometricKeys.createBiometricSignature(storage);
      FingerprintDialog fingerprintDialog = new FingerprintDialog();
      fingerprintDialog.cryptoObject = new FingerprintManager.CryptoObject(signature);
      fingerprintDialog.callback = this;
      fingerprintDialog.show(getActivity().getSupportFragmentManager(), "create_pin_fp_verification_fragment");
    }catch (MKCryptoException e){
      notifyCancelled();
      DialogHelper.showSimpleDialog(getActivity(), getString(StringResourceIds.branotia_alert_title), getString(StringResourceIds.branotia_try_again), callback, true, 1);
    }
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    if (storage == null || config == null || TwoFactorUtils.isBlankString(sessionId)) {
      if (config != null) {
        TwoFactorUtils.openTransactionPage(
            config.redirectUrl, TwoFactorUtils.buildBankAuthInfo(isNetBanking, isLoginFlow, ErrorCode.UNKNOWN_ERROR, getString(StringResourceIds.branotia_failed_retry)),
            config.useIframe, config.iframeIndex);
      }
      CallbackManager.getInstance().successAndFinish(getActivity(), globalSessionId, "FAILED", "SDK", 6502, getString(StringResourceIds.branotia_payment_failed));
      return null;
    }

    View view = inflater.inflate(LayoutResources.mk_fragment_create_pin, container, false);
    if (getArguments() != null) {
      pinUid = getArguments().getString("pin_uid", "");
      if (getArguments().containsKey("is_pin_setup")) {
        isPinSetup = getArguments().getBoolean("is_pin_setup", false);
        if (isPinSetup) {
          this.privateKeyServer = getArguments().getString("private_key_server_fragment", "");
        }
      }
    }
    String title = getString(StringResourceIds.branotia_toolbar_title)+"\n"+getString(StringResourceIds.branotia_toolbar_title1);
    setupViews(view, title, "PIN_SETUP_SCREEN");
    CallbackManager.getInstance().sendEntryEvent(globalSessionId, "FTU_AUTH_SCREEN");
    if (isNetBanking) {
      loaderManager.restartLoader(11, null, resultLoaderCallbacks).forceLoad();
    }
    fingerprintCheckBox = view.findViewById(IdResources.chkEnableFingerPrint);
    DrabedorTextView heading = view.findViewById(IdResources.llcreatepinheading);
    DrabedorTextView desc =  view.findViewById(IdResources.txtIsPinAlreadySetupMsg);
    final String merchantName = TwoFactorUtils.isBlankString(config.merchantName) ? storage.getStringOrDefault("branotia_merchant_name", "") : config.merchantName;
    // Hide the fingerprint option when the device cannot use fingerprint.
    if (!BiometricKeys.canUseFingerprint(getActivity(), true)) {
      fingerprintCheckBox.setVisibility(View.GONE);
      heading.setText(getString(StringResourceIds.branotia_lblCreatePinHeading_no_fp, merchantName));
      desc.setText(getString(StringResourceIds.branotia_lblIsPinAlreadySetupMsg, merchantName));
    } else {
      fingerprintCheckBox.setVisibility(View.VISIBLE);
      fingerprintCheckBox.setChecked(true);
      fingerprintCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
          if (fingerprintCheckBox != null && fingerprintCheckBox.isChecked()
              && !BiometricKeys.canUseFingerprint(getActivity(), true)) {
            fingerprintCheckBox.setChecked(false);
          }
        }
      });
      heading.setText(getString(StringResourceIds.branotia_lblCreatePinHeading, merchantName));
      desc.setText(getString(StringResourceIds.branotia_lblIsPinAlreadySetupMsg_fp,merchantName));
    }

    payButton = view.findViewById(IdResources.btnPay);
    payButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        if (isPinSetup) {
          if (TwoFactorUtils.isMarshmallowOrLater() && fingerprintCheckBox != null && fingerprintCheckBox.isChecked()) {
            showFingerprintDialog();
            return;
          }
          startPayment(true);
        } else if (pinEditText != null && confirmPinEditText != null){
          char[] chConfirmPin = new char[4];
          pinEditText.getEditableText().getChars(0, pinEditText.getEditableText().length(), pinBuffer, 0);
          confirmPinEditText.getEditableText().getChars(0, confirmPinEditText.getEditableText().length(), chConfirmPin, 0);
          if (TwoFactorUtils.charArraysEqual(pinBuffer, chConfirmPin)) {
            if (TwoFactorUtils.countNonNullChars(pinBuffer) == 4) {
              if (TwoFactorUtils.isMarshmallowOrLater() && fingerprintCheckBox != null && fingerprintCheckBox.isChecked()) {
                showFingerprintDialog();
              } else {
                notifyVerified(getString(StringResourceIds.branotia_progress_message_2));
                loaderManager.restartLoader(3, null, resultLoaderCallbacks).forceLoad();
              }
            } else {
              DialogHelper.showSimpleDialog(getActivity(), getString(StringResourceIds.branotia_alert_title), getString(StringResourceIds.branotia_Pin_Err3), null, true, null);
              pinEditText.requestFocus();
            }
          } else {
            Log.i(TAG, "CreatePinFragment.getPin() — Pins do not match");
            DialogHelper.showSimpleDialog(getActivity(), getString(StringResourceIds.branotia_alert_title), getString(StringResourceIds.branotia_Pin_Err1), null, true, null);
            pinEditText.setText("", TextView.BufferType.EDITABLE);
            confirmPinEditText.setText("", TextView.BufferType.EDITABLE);
            pinEditText.requestFocus();
          }
          // fill the confirmation PIN array with NUL chars
          Arrays.fill(chConfirmPin, '\u0000');
        }
      }
    });
    LinearLayout pinLayout =  view.findViewById(IdResources.llcreatepin);
    if (isPinSetup) {
      pinLayout.setVisibility(View.GONE);
      desc.setVisibility(View.VISIBLE);
    } else {
      pinLayout.setVisibility(View.VISIBLE);
      desc.setVisibility(View.GONE);
      pinEditText =  view.findViewById(IdResources.txtPin);
      confirmPinEditText =  view.findViewById(IdResources.txtReEnterPin);
      PinInputHelper.applyPinInputStyle(pinEditText, confirmPinEditText);
      pinEditTexts = new EditText[]{pinEditText, confirmPinEditText};
      pinTextWatchers = new TextWatcher[]{
          new PinInputWatcher(1, pinEditText, confirmPinEditText,
              pinChangeCallback),
          new PinInputWatcher(2, confirmPinEditText, null,
              pinChangeCallback)
      };
      pinEditText.requestFocus();
      PinInputHelper.setViewsEnabled(false, payButton, fingerprintCheckBox);
    }

    return view;
  }

  @Override
  public final void onPause() {
    super.onPause();
    if (!isPinSetup) {
      TwoFactorUtils.hideSoftKeyboard(getActivity(), pinEditText);
      PinInputHelper.bindPinFields(false, pinTextWatchers, pinEditTexts, null);
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    if (!isPinSetup) {
      TwoFactorUtils.hideSoftKeyboard(getActivity(), pinEditText);
      PinInputHelper.bindPinFields(true, pinTextWatchers, pinEditTexts, null);
    }
  }

  @Override
  public final void handleServerError(int mkErrorCode, ArrayList errorCodes) {
    if (mkErrorCode==2518 || mkErrorCode==2519  || mkErrorCode==2521) {
      pinEditText.setText("");
      confirmPinEditText.setText("");
      pinEditText.requestFocus();
    }else{
      super.handleServerError(mkErrorCode, errorCodes);
    }
  }
}
