/*
 * Advances the resolver's outer currentPage, then refetches the test result showing a wait
 * message.
 */
package com.valmerix.fragment

class TestResultSlowLoadingRunnable(private val resolver: TestResultResolver) : Runnable {

    override fun run() {
        resolver.outer.currentPage++
        resolver.outer.fetchTestResult("This is taking a bit longer, please wait...")
    }

}
