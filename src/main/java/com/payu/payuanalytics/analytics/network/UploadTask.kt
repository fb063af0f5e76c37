/*
 * Posts a LogStore's data to a URL: push lets the store build the request, sends it with a fresh
 * Ktor client, then hands the response back to the store, reporting any thrown error through
 * onUploadFailed. logChunked writes debug text only while loggingEnabled is true.
 */
package com.payu.payuanalytics.analytics.network

import com.payu.payuanalytics.analytics.model.LogStore
import io.ktor.client.HttpClient
import io.ktor.client.features.logging.DEFAULT
import io.ktor.client.features.logging.LogLevel
import io.ktor.client.features.logging.Logger
import io.ktor.client.features.logging.Logging
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse

internal class UploadTask(val store: LogStore, val url: String) {

    val loggingEnabled = false

    fun logChunked(message: String) {
        if (loggingEnabled) {
            // Long messages are written in chunks of 4000 characters.
            if (message.length > 4000) {
                Logger.DEFAULT.log(message.substring(0, 4000) + "KMM LOG FINAL")
                // Recurses on the rest: 9000 characters log as 4000, 4000, then 1000, each with
                // the marker appended.
                logChunked(message.substring(4000))
            } else {
                Logger.DEFAULT.log(message + "KMM LOG FINAL")
            }
        }
    }

    suspend fun push() {
        val bUrl = url
        try {
            logChunked(bUrl)
            // A new client is built on every push and closed once the response is handled.
            val client = HttpClient() {
                install(Logging) {
                    logger = Logger.DEFAULT
                    level = LogLevel.ALL
                }
            }
            try {
                val response = client.post<HttpResponse>(store.buildRequest(HttpRequestBuilder(), bUrl))
                store.handleResponse(response)
            } finally {
                client.close()
            }
        } catch (e: Throwable) {
            store.onUploadFailed()
        }
    }
}
