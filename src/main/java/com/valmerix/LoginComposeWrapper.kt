/*
 * A composable callable that renders the held Logincl's LoginContent.
 */
package com.valmerix

import androidx.compose.runtime.Composable

class LoginComposeWrapper(
    val logincl: Logincl,
    val flags: Int
) {
    @Composable
    operator fun invoke() {
        logincl.LoginContent()
    }
}
