/*
 * RxJava observer for a backend update call that writes the outcome into a Bundle supplied by the
 * caller. Only onNext does any work; subscribe, error and completion leave the bundle untouched.
 */
package com.valmerix.activity;

import android.os.Bundle;

import com.valmerix.datamodels.EmptyRecord;
import com.valmerix.retrofit2.ErrorUtils;

import java.util.Objects;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import retrofit2.Response;

public final class BackendUpdateObserver
  implements Observer<Response<EmptyRecord>>
{
  /**
   * Held as given, so onNext adds its entries to the caller's own instance.
   */
  public final Bundle bundle;

  public BackendUpdateObserver(Bundle bundle)
  {
    this.bundle = bundle;
  }

  @Override
  public final void onSubscribe(Disposable paramDisposable)
  {
  }

  @Override
  public final void onNext(Response<EmptyRecord> paramResponse)
  {
    paramResponse.code();
    paramResponse.message();
    Objects.toString(paramResponse.body());
    paramResponse.message();
    Bundle localBundle = bundle;
    // This key is set before the error check, so it is present on every response, including HTTP
    // error responses.
    localBundle.putString("api", "updatebackend_success");
    if (paramResponse.errorBody() != null)
    {
      // Parsing the error body may throw. The exception is then printed, and any entries not yet
      // written, such as code, are skipped.
      try
      {
        localBundle.putString("error", "" + ErrorUtils.parseError(paramResponse).getMessage());
        localBundle.putString("code", "" + paramResponse.code());
        paramResponse.errorBody().toString();
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
    else
    {
      if (paramResponse.body() != null)
      {
        paramResponse.body().getClass();
      }
      if (paramResponse.body() != null)
      {
        paramResponse.body().getClass();
        localBundle.putString("status", "null");
      }
    }
  }

  @Override
  public final void onError(Throwable paramThrowable)
  {
    paramThrowable.getLocalizedMessage();
  }

  @Override
  public final void onComplete()
  {
  }
}
