/*
 * Shows a paged list of IMEI registration requests, one card per Value. The DiffUtil callback
 * matches rows by id and compares their contents with ==. Each card is filled in bindView with
 * three things: a coloured status badge, a creation date formatted in the Cairo time zone, and one
 * inflated row per request line with its mobile and IMEI numbers. In an Arabic locale the date's
 * digits are swapped for Arabic ones.
 */
package com.fendenex.app.ui.imeiRegisterHistory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import app.common.core.util.LocaleHelper
import app.common.data.model.imei_history_response.Value
import app.common.presentation.ui.adapter.BasePagedListAdapter
import app.common.presentation.ui.adapter.BaseViewHolder
import app.common.presentation.ui.view.ViewInterface
import app.common.presentation.util.NumberUtils
import com.fendenex.citizen.R
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class ImeiHistoryListAdapter(
    baseView: ViewInterface,
) : BasePagedListAdapter<Value>(

    baseView, diffUtilCallback = object : DiffUtil.ItemCallback<Value>() {
        override fun areItemsTheSame(oldItem: Value, newItem: Value): Boolean {
            // Two items with the same id count as the same row, so a changed request updates its
            // row in place instead of being treated as a removal plus an insertion.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Value, newItem: Value): Boolean {
            // Whether an edit to a field triggers a rebind depends on how Value defines equals.
            return oldItem == newItem
        }
    }

) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(parent)

    // Converts epoch milliseconds to a Cairo local date, ignoring the time of day. For example, 0
    // is 02:00 on 1 January 1970 in Cairo, so it gives "01 January 1970"; the month name follows
    // the default locale.
    private fun format(epochMillis: Long): String {
        val zoneId = ZoneId.of("Africa/Cairo")
        val dateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(epochMillis), zoneId)
        val formatter = DateTimeFormatter.ofPattern("dd MMMM yyyy")
        return dateTime.format(formatter)
    }

    inner class ViewHolder(group: ViewGroup) : BaseViewHolder<Value>(
        group, R.layout.list_item_imei_requests
    ) {
        /**
         * Taken from the parent RecyclerView and used for strings, colours, drawables and
         * inflation.
         */
        private val context = group.context
        override fun bindView(item: Value) {
            val status = itemView.findViewById<TextView>(R.id.tv_order_status)
            val date = itemView.findViewById<TextView>(R.id.tv_order_date)
            val imeiList = itemView.findViewById<LinearLayoutCompat>(R.id.ln_imei_container)

            // Only these exact, case-sensitive status strings get a label, colour and background.
            // Any other status, null or empty included, hides the badge.
            status.visibility = View.VISIBLE
            // The badge is set to VISIBLE first because this holder may be recycled from an item
            // whose badge was hidden.
            if(item.status.equals("PENDING")) {
                status.text = context.getString(R.string.pending)
                status.setTextColor(ContextCompat.getColor(context, R.color.orange))
                status.background = ContextCompat.getDrawable(context, R.drawable.border_order)
            } else if (item.status.equals("COMPLETED")) {
            status.text = context.getString(R.string.completed)
            status.setTextColor(ContextCompat.getColor(context, R.color.greenstatus))
            status.background = ContextCompat.getDrawable(context, R.drawable.background_green)
            }else if (item.status.equals("FAILED")) {
                status.text = context.getString(R.string.fail)
                status.setTextColor(ContextCompat.getColor(context, R.color.red))
                status.background = ContextCompat.getDrawable(context, R.drawable.background_red)
            }
            else status.visibility = View.GONE


            // The date is formatted first and its digits are replaced afterwards, so only the day
            // and year digits change; the month name stays as the formatter produced it.
            if(LocaleHelper.isArabic(context)){
            date.text = context.getString(R.string.request_date) + " : " + NumberUtils.replaceEnglishNumbersWithArabic(format(item.createdOn))
            }
            else{
                date.text = context.getString(R.string.request_date) + " : " + format(item.createdOn)
            }

            // Recycled holders still hold the previous item's rows, so without this step the rows
            // would pile up.
            imeiList.removeAllViews()
            for (line in item.lines) {
                // With a null root, the layout params declared on the inflated view's root are
                // dropped, and addView applies the container's default params.
                val eachItem = LayoutInflater.from(context).inflate(R.layout.imei_display_order, null, false)
                imeiList.addView(eachItem, imeiList.childCount)
                // This is the view that was just appended at the last index, that is, eachItem
                // itself.
                val childView: View = imeiList.getChildAt(imeiList.childCount -1)
                val tvOrderPhoneNo: TextView = childView.findViewById<TextView>(R.id.tv_order_phone_no)
                val tvOrderImeiNo: TextView = childView.findViewById<TextView>(R.id.tv_order_imei_no)
                // A "0" is put before the stored number, so a mobileNumber of 1001234567 is shown
                // as "01001234567".
                tvOrderPhoneNo.text = context.getString(R.string.mobile_number) + " : 0" + line.mobileNumber
                tvOrderImeiNo.text = context.getString(R.string.imei_no) + " : " + line.imeiNumber

            }

        }

    }
}
