/*
 * Fetches deferred order details and attachment download URLs from the repository inside request
 * blocks. Each result goes back to the caller's completion callback through onMainThread, so
 * callers get results by callback rather than by return value.
 */
package com.fendenex.app.ui.orderdetailslater

import android.util.Log
import app.common.core.thread.onMainThread
import app.common.data.Repos
import app.common.data.model.order_details_later.OrderDetailsLaterModel
import app.common.data.model.upload_attachment.Attachment
import app.common.data.model.upload_attachment.UploadAttachment
import app.common.presentation.ui.vm.AppViewModel

class OrderDetailsLaterViewModel(dataManager: Repos) : AppViewModel(dataManager) {
    fun getOrderLaterDetails(requestNumber: String, completion: (OrderDetailsLaterModel) -> Unit) {
        request {
            try {
                val details = dm.repo.getOrderLaterDetails(requestNumber)
                onMainThread {
                    completion(details)
                }
            } catch (ex: IndexOutOfBoundsException) {
                Log.e("OrderDetailsViewModel", "IndexOutOfBoundsException: " + ex.message)
            }
        }
    }
    fun generateDowloadUrls(passportNum:String, completion: (UploadAttachment) -> Unit){
        var listAttachment= arrayListOf<Attachment>()
        var list = listOf("Passport", "Stamp", "Photo")
        // Builds three attachments that share the same passport number, labelled "Passport",
        // "Stamp" and "Photo" in that order.
        for (i in 0..2) {
            listAttachment.add(Attachment(passportNum,list.get(i)))
        }

        request {

            val downloadUrls =  dm.repo.generateDowloadUrls(
                UploadAttachment(attachments =listAttachment )
            )
            onMainThread {
                completion(downloadUrls)
            }
        }

    }
}
