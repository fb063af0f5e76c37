/*
 * Acts as a suspend lambda that ignores its scope and calls getContenExtatDetails on the activity.
 */
package com.valmerix.activity

import kotlinx.coroutines.CoroutineScope

class ContentDetailsLoader(private val activity: ContentDisplayActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.getContenExtatDetails()
    }
}
