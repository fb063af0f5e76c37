/*
 * Fills the city field from the locate-me response. An error stops the loader and shows the
 * locate-me prompt again, and completion also stops the loader.
 */
package com.valmerix.ui.activities

import com.valmerix.retrofit2.CommonResponse
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import android.view.View

class LocateMeObserver(val activity: EditProfileActivityKot) : Observer<CommonResponse>{

    override fun onSubscribe(d: Disposable) {}
    override fun onNext(res: CommonResponse) {
        // A response without a cityName changes nothing here, so the loader keeps spinning until
        // onComplete or onError arrives.
        if(res.cityName != null){

            activity.binding.cityEditText.setText(""+res.cityName)
            activity.binding.loader.stopSpinning()
            activity.binding.tvLocateMe.visibility = View.GONE
        }
    }
    override fun onError(e: Throwable) {
        activity.binding.tvLocateMe.visibility = View.VISIBLE
        activity.binding.loader.stopSpinning()
    }
    override fun onComplete() {
        activity.binding.loader.stopSpinning()
    }
}
