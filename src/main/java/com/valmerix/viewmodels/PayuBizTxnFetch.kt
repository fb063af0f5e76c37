/*
 * Requests PayU Biz transaction data, logs before and after the call, and posts the raw response
 * to payuBizTxnResponse.
 */
package com.valmerix.viewmodels

import android.util.Log

suspend fun SubscriptionViewModel.fetchPayuBizTxnId(map: java.util.HashMap<String,String>){

    Log.e("ggg","  getPayuBizTxnIdVm  __apicall___called")
    val data = repository.getPayUBizTransactiondata(map)
    Log.e("ggg","  getPayuBizTxnIdVm  __apicall" + data.body())
    payuBizTxnResponse.postValue(data)
}
