package com.valmerix

import androidx.compose.runtime.Composer

class LoginComposeWrapper(
    val logincl: Logincl,
    val flags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Sets bit 1 in the flags passed on to the composable.
        Logincl.LoginContent(logincl, p1, flags or 1)
    }
}
