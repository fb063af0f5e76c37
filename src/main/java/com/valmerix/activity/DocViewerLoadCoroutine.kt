/*
 * Starts the content-details fetch in a coroutine that is cancelled when the activity is
 * destroyed.
 */
package com.valmerix.activity

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

fun DocViewerActivity.runDocViewerLoad() {
    lifecycleScope.launch { FetchContentDetailsCoroutine(this@runDocViewerLoad).run() }
}
