/*
 * Receives the UpdateAddressRequest that AddressRecordAdapterManager.doDelAddress builds.
 */
package com.example.administrator.jidier.adapter

import com.example.administrator.jidier.http.request.UpdateAddressRequest

interface DelAddressCallBack {

    fun finishCallBack(reques: UpdateAddressRequest)

}
