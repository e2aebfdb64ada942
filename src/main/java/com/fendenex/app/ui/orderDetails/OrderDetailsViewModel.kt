/*
 * Loads an order's details and requests download URLs for a passport's attachments through the
 * shared repository, running each call inside the inherited request block and handing results to
 * callbacks on the main thread.
 */
package com.fendenex.app.ui.orderDetails

import android.util.Log
import app.common.core.thread.onMainThread
import app.common.data.Repos
import app.common.data.model.orderdetails.OrderDetailResponse
import app.common.data.model.upload_attachment.Attachment
import app.common.data.model.upload_attachment.UploadAttachment
import app.common.presentation.ui.vm.AppViewModel

class OrderDetailsViewModel(dataManager: Repos) : AppViewModel(dataManager) {
    fun getDatilOrder(requestNumber: String, completion: (OrderDetailResponse) -> Unit) {
        request {
            try {
                val res = dm.repo.getOrderDetail(requestNumber)
                onMainThread {
                    completion(res)
                }
            } catch (e: IndexOutOfBoundsException) {
                Log.e("OrderDetailsViewModel", "IndexOutOfBoundsException: ${e.message}")
            }
        }
    }

    fun generateDowloadUrls(passportNum: String, completion: (UploadAttachment) -> Unit) {
        val arr = arrayListOf<Attachment>()
        // Builds one attachment per type, in order, all sharing passportNum: "X" gives (X,
        // Passport), (X, Stamp), (X, Photo).
        repeat(3) {
            val attachmentTypes = listOf("Passport", "Stamp", "Photo")
            arr.add(Attachment(passportNum, attachmentTypes[it]))
        }
        request {
            val downloadUrls = dm.repo.generateDowloadUrls(UploadAttachment(arr))
            onMainThread {
                completion(downloadUrls)
            }
        }
    }
}
