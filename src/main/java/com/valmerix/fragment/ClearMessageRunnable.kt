/*
 * Calls fetchTestResult with an empty string on resolver.outer when run.
 */
package com.valmerix.fragment

class ClearMessageRunnable(private val resolver: TestResultResolver) : Runnable {

    override fun run() {
        resolver.outer.fetchTestResult("")
    }

}
