package com.valmerix.util

import android.content.Intent
import android.view.View
import com.valmerix.activity.HomeActivity

class OpenSavedClickListener(): View.OnClickListener {
    override fun onClick(view: View?) {
        val intent = Intent(AppPopups.appContext, HomeActivity::class.java)
        // CLEAR_TOP drops activities above an existing HomeActivity and SINGLE_TOP hands it this
        // intent (onNewIntent) rather than rebuilding it; NEW_TASK allows starting it from this context.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("OPEN_SAVED", true)
        AppPopups.appContext.startActivity(intent)
        // The current screen closes after the home screen is started with the saved section flag.
        AppPopups.appContext.finish()
    }
}
