/*
 * Handles two navigation buttons on the learn screen: action 0 opens the recommended-document
 * screen with an "attempted" flag set to true, and any other action opens the offline-content
 * screen.
 */
package com.valmerix.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.valmerix.activity.OfflineContentActivity
import com.valmerix.activity.RecommendedDocActivity

class LearnNavClickListener(private val learnFragment: LearnFragmentNew, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        with(learnFragment) {
                when (action) {
                    0 -> {
                        val intent = Intent(requireActivity(), RecommendedDocActivity::class.java)
                        val bundles = Bundle().apply {
                            putBoolean("attempted", true)
                        }
                        intent.putExtras(bundles)
                        startActivity(intent)
                    }
                    else -> {
                        // Built from the fragment's mContext rather than requireActivity(), unlike
                        // the branch above.
                        startActivity(Intent(mContext, OfflineContentActivity::class.java))
                    }
                }
            }
    }
}
