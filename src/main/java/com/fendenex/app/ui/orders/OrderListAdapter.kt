/*
 * Binds a paged list of OrderItem records into order cards, one card per item, each inflated from
 * orders_list_item. The paged base adapter diffs incoming pages with the callback passed to its
 * constructor, creates Vh holders and hands each item to bindView. bindView fills text, colors,
 * visibility and a logo image, and passes every card tap to the caller's Listener. Dates go
 * through formate in Cairo time, and Arabic locales get Arabic digits through NumberUtils. Because
 * holders are reused, most optional rows are set both visible and gone in their branches, so a
 * recycled card drops the fields of its previous item.
 */
package com.fendenex.app.ui.orders

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil

import app.common.core.util.LocaleHelper
import app.common.data.model.order.OrderItem
import app.common.presentation.ui.adapter.BasePagedListAdapter
import app.common.presentation.ui.adapter.BaseViewHolder
import app.common.presentation.ui.view.ViewInterface
import app.common.presentation.util.FormatStamp
import app.common.presentation.util.NumberUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.fendenex.citizen.R
import com.fendenex.notifications.RemoteConfig

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * The diff callback treats two items as the same row when their ids match. It treats them as
 * unchanged only when the whole objects compare equal, so a change to any field rebinds that row.
 */
class OrderListAdapter(baseView: ViewInterface, private val listener: Listener ) :
    BasePagedListAdapter<OrderItem>(
        baseView,
        object : DiffUtil.ItemCallback<OrderItem>() {
            override fun areItemsTheSame(oldItem: OrderItem, newItem: OrderItem): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: OrderItem, newItem: OrderItem): Boolean =
                oldItem == newItem
        },
    ) {


    // Every row uses the same holder, so viewType is ignored and each call builds a fresh Vh that
    // inflates the layout.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh = Vh(parent)


    // Declared inner so that bindView can reach the adapter's listener and its formate helper.
    inner class Vh(viewGroup: ViewGroup) :
        BaseViewHolder<OrderItem>(viewGroup, R.layout.orders_list_item) {
        // Taken from the parent once per holder and used for strings, colors, drawables, Glide
        // requests and the Arabic locale checks.
        private val context: Context = viewGroup.context
        override fun bindView(item: OrderItem) {
            // The listener is set again on every bind so the lambda captures the current item, not
            // the one this recycled holder showed before.
            itemView.setOnClickListener { listener.onItemClick(item) }
            // Each view is looked up from itemView.rootView on every bind rather than cached in
            // the holder.
            val phoneName = itemView.rootView.findViewById<TextView>(R.id.tv_order_phone_name)
            val imeiNo = itemView.rootView.findViewById<TextView>(R.id.tv_order_imei_no)
            val imeiNo2 = itemView.rootView.findViewById<TextView>(R.id.tv_order_imei_no2)
            val imeiNo3 = itemView.rootView.findViewById<TextView>(R.id.tv_order_imei_no3)
            val phoneStatus = itemView.rootView.findViewById<TextView>(R.id.tv_order_phone_statu)
            val paymentDate = itemView.rootView.findViewById<TextView>(R.id.tv_order_payment_date)
            val logo = itemView.rootView.findViewById<ImageView>(R.id.iv_phone_logo)
            val reqType = itemView.rootView.findViewById<TextView>(R.id.tv_req_type_lis)
            val payType = itemView.rootView.findViewById<TextView>(R.id.tv_pay_type_lis)
            val payTitle = itemView.rootView.findViewById<TextView>(R.id.tv_pay_type_title_lis)
            val reqTypeTitle = itemView.rootView.findViewById<TextView>(R.id.tv_req_type_title_lis)
            val paidFeeTitle = itemView.rootView.findViewById<TextView>(R.id.tv_paid_fee_title_lis)
            val paidFee = itemView.rootView.findViewById<TextView>(R.id.tv_paid_fee_lis)
            val paymentNo = itemView.rootView.findViewById<TextView>(R.id.tv_number_pay_lis)
            val paymentNoTitle =
                itemView.rootView.findViewById<TextView>(R.id.tv_number_pay_title_lis)

            // The list size decides how many IMEI rows show, each with its own label string in
            // front; for example two numbers fill the first two rows and hide the third. A null
            // list gives a null size and, like an empty list or one longer than three, falls to
            // the else branch, which hides all three rows.
            when (item.imeiNumbers?.size) {
                3 -> {
                    imeiNo.text = context.getString(R.string.imeilist) + item.imeiNumbers[0]
                    imeiNo2.text = context.getString(R.string.imeilist2) + item.imeiNumbers[1]
                    imeiNo3.text = context.getString(R.string.imeilist3) + item.imeiNumbers[2]
                    imeiNo.visibility = View.VISIBLE
                    imeiNo2.visibility = View.VISIBLE
                    imeiNo3.visibility = View.VISIBLE
                }

                2 -> {
                    imeiNo.text = context.getString(R.string.imeilist) + item.imeiNumbers[0]
                    imeiNo2.text = context.getString(R.string.imeilist2) + item.imeiNumbers[1]
                    imeiNo.visibility = View.VISIBLE
                    imeiNo2.visibility = View.VISIBLE
                    imeiNo3.visibility = View.GONE
                }

                1 -> {
                    imeiNo.text = context.getString(R.string.imeilist) + item.imeiNumbers[0]
                        imeiNo.visibility = View.VISIBLE
                        imeiNo2.visibility = View.GONE
                        imeiNo3.visibility = View.GONE

                }

                else -> {
                    imeiNo.visibility = View.GONE
                    imeiNo2.visibility = View.GONE
                    imeiNo3.visibility = View.GONE
                }
            }


            // The logo URL is the remote image base plus the manufacturer name plus .png.
            // SIZE_ORIGINAL makes Glide keep the source dimensions, and ic_mobile_error is shown
            // if the load fails.
            Glide.with(context).load(RemoteConfig.imageUrl + item.manufacturerName + ".png")
                .apply(RequestOptions().override(Target.SIZE_ORIGINAL)).error(R.drawable.ic_mobile_error)
                .into(logo)

            //payment no
            if (!item.paymentRequestNumber?.toString().isNullOrEmpty()) {
                paymentNo.text = item.paymentRequestNumber?.toString()
                paymentNo.visibility = View.VISIBLE
                paymentNoTitle.visibility = View.VISIBLE
            } else {
                paymentNo.visibility = View.GONE
                paymentNoTitle.visibility = View.GONE
            }
            //payment type
            if (!item.paymentType.isNullOrEmpty()) {
                payType.visibility = View.VISIBLE
                payTitle.visibility = View.VISIBLE
                // Only the exact value PAY_LATER shows the pay-later text, fixed in code in Arabic
                // or English by locale. Any other non-empty type shows the pay_now_de string.
                if (item.paymentType == "PAY_LATER") {
                    if (LocaleHelper.isArabic(context)) {
                        payType.text = "الدفع لاحقا"

                    } else {
                        payType.text =
                            "Pay Later"
                    }

                } else {
                    payType.text =
                        context.getString(R.string.pay_now_de)
                }
            } else {
                payType.visibility = View.GONE
                payTitle.visibility = View.GONE
            }
            // order name
            phoneName.text = item.deviceModel
            // arrival or  payment date
            reqTypeTitle.visibility = View.VISIBLE
            reqType.visibility = View.VISIBLE
            // PAID shows the payment date, while FREE and any other non-empty type show the
            // arrival date. A null or empty type hides the request type row and its title.
            if (item.registrationType == "PAID") {
                reqType.text = context.getString(R.string.pay_feess)

                // For PAID, a null paymentDate hides the date row. Otherwise the value is read as
                // a Long: Arabic locales format it with FormatStamp.formateDateAr and then swap in
                // Arabic digits, and other locales use formate.
                if (item.paymentDate == null) {
                    paymentDate.visibility = View.GONE
                } else {
                    paymentDate.visibility = View.VISIBLE

                    if (LocaleHelper.isArabic(context)) {
                        paymentDate.text = context.getString(R.string.payment_date) + " : " + NumberUtils.replaceEnglishNumbersWithArabic(
                            FormatStamp.formateDateAr(item.paymentDate!!.toLong())!!)
                    } else {
                        paymentDate.text =
                            context.getString(R.string.payment_date) + " : " + formate(item.paymentDate!!.toLong())
                    }
                }
            } else if (item.registrationType == "FREE") {
                // FREE always shows the arrival date and labels the request as an exemption with
                // req_exemption.
                paymentDate.visibility = View.VISIBLE
                if (LocaleHelper.isArabic(context)) {
                    paymentDate.text = context.getString(R.string.arrival_date) + " : " + NumberUtils.replaceEnglishNumbersWithArabic(
                        formate(item.arrivalDate))
                } else {
                    paymentDate.text =
                        context.getString(R.string.arrival_date) + " : " + formate(item.arrivalDate)
                }
                reqType.text = context.getString(R.string.req_exemption)

            } else if (!item.registrationType.isNullOrEmpty()) {
                // Unrecognised types are shown as the raw type string from the item.
                reqType.text = item.registrationType
                paymentDate.visibility = View.VISIBLE
                if (LocaleHelper.isArabic(context)) {
                    paymentDate.text =
                        context.getString(R.string.arrival_date) + NumberUtils.replaceEnglishNumbersWithArabic(
                            formate(item.arrivalDate))

                } else {
                    paymentDate.text =
                        context.getString(R.string.arrival_date) + formate(item.arrivalDate)

                }

            } else {
                reqTypeTitle.visibility = View.GONE
                reqType.visibility = View.GONE
            }
            // Arabic locales convert the digits and append an Arabic currency suffix; other
            // locales keep the digits and append EGP, so an amount of 150 shows as 150 EGP.
            if (!item.amount.isNullOrEmpty()) {
                paidFeeTitle.visibility = View.VISIBLE
                paidFee.visibility = View.VISIBLE
                if (LocaleHelper.isArabic(context)) {
                    paidFee.text =
                        NumberUtils.replaceEnglishNumbersWithArabic(item.amount) + " ج.م"

                } else {
                    paidFee.text = item.amount + " EGP"

                }

            } else {
                paidFeeTitle.visibility = View.GONE
                paidFee.visibility = View.GONE
            }

// status light
            paidFeeTitle.text = context.getString(R.string.fees)
            // paidFeeTitle was just set to the generic fees label, and only COMPLETED replaces it
            // with paid_fee, so that order must hold. Each known status sets text, color and
            // background together, and FAILED and CANCELLED share the same red look.
            phoneStatus.visibility = View.VISIBLE
            if (item.registrationStatus == "PENDING") {
                phoneStatus.text = context.getString(R.string.pending)
                phoneStatus.setTextColor(ContextCompat.getColor(context, R.color.orange))
                phoneStatus.background =
                    ContextCompat.getDrawable(context, R.drawable.background_gray)
            } else if (item.registrationStatus == "VERIFYING") {
                phoneStatus.text = context.getString(R.string.verifying)
                phoneStatus.setTextColor(ContextCompat.getColor(context, R.color.orange))
                phoneStatus.background =
                    ContextCompat.getDrawable(context, R.drawable.background_gray)
            } else if (item.registrationStatus == "COMPLETED") {
                paidFeeTitle.text = context.getString(R.string.paid_fee)
                phoneStatus.text = context.getString(R.string.completed)
                phoneStatus.setTextColor(ContextCompat.getColor(context, R.color.greenstatus))
                phoneStatus.background =
                    ContextCompat.getDrawable(context, R.drawable.background_green)
            } else if (item.registrationStatus == "FAILED" || item.registrationStatus == "CANCELLED") {
                phoneStatus.text = context.getString(R.string.fail)
                phoneStatus.setTextColor(ContextCompat.getColor(context, R.color.red))
                phoneStatus.background = ContextCompat.getDrawable(context, R.drawable.background_red)

            } else if (item.registrationStatus == "REJECTED") {
                phoneStatus.text = context.getString(R.string.rejected)
                phoneStatus.setTextColor(ContextCompat.getColor(context, R.color.red))
                phoneStatus.background = ContextCompat.getDrawable(context, R.drawable.background_red)
            }else if(item.registrationStatus.isNullOrEmpty()){
                // A null or empty status is the only case that hides the badge.
                phoneStatus.visibility = View.GONE
            }

        }


    }

    // Reads the value as epoch milliseconds and converts it to Cairo local time whatever the
    // device zone is. It prints a two-digit day, the full month name and a four-digit year. The
    // month name follows the JVM default locale because the formatter is built without one.
    // Because Cairo is ahead of UTC, an instant at 23:30 UTC prints as the next calendar day.
    private fun formate(item: Long): String {
        val cairoZone = ZoneId.of("Africa/Cairo")  // Use the Cairo timezone
        val dateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(item), cairoZone)
        val formatter = DateTimeFormatter.ofPattern("dd MMMM yyyy")
        return dateTime.format(formatter)
    }

    // Implementers must supply onOptionsClick. onItemClick has an empty default, so a listener
    // that does not override it does nothing when a card is tapped.
    interface Listener {
        fun onOptionsClick(item: OrderItem)
        fun onItemClick(item: OrderItem) {}
    }
}
