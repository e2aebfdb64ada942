/*
 * Receives Play services SMS Retriever broadcasts and hands the outcome to one registered
 * listener: on success the consent Intent taken from the extras, on timeout a timeout callback.
 */
package com.fendenex.app.shared

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsBroadcastReceiver : BroadcastReceiver() {
  interface SmsListener {
    fun onSmsIntentReceived(intent: Intent?)
    fun onSmsTimeOut()
  }

  /**
   * Only one listener is kept; setListener replaces any earlier one.
   */
  private var listener: SmsListener? = null

  fun setListener(listener: SmsListener) {
    this.listener = listener
  }

  /**
   * Other actions and status codes are ignored, and with no listener set each broadcast is dropped
   * silently.
   */
  override fun onReceive(context: Context?, intent: Intent?) {
    val action = intent?.action
    if (action == SmsRetriever.SMS_RETRIEVED_ACTION) {
      val extras = intent?.extras
      val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
      when (smsRetrieverStatus?.statusCode) {
        CommonStatusCodes.SUCCESS -> {
          val consentIntent: Intent? = extras?.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT)
          listener?.onSmsIntentReceived(consentIntent)
        }

        CommonStatusCodes.TIMEOUT -> listener?.onSmsTimeOut()
      }
    }
  }
}
