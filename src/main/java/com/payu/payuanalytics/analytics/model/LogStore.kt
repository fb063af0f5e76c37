package com.payu.payuanalytics.analytics.model

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse

/**
 * Holds the logged events that an upload sends, and is told how the upload ended.
 */
internal interface LogStore {
    fun buildRequest(builder: HttpRequestBuilder, url: String): HttpRequestBuilder

    suspend fun handleResponse(response: HttpResponse)

    fun onUploadFailed()
}
