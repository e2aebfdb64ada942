/*
 * Tests the orders tab. An exemption order opens OrderDetailsFragment, which saves the stamp image
 * through MediaStore. A payment order opens OrderDetailsLaterFragment, whose reference code copies
 * to the clipboard. The tests also check the empty view after a pull, the storage permission
 * request before a download, a failed download, recreate on both detail screens, and a recycled
 * row rebinding. Orders are created beforehand through exemptionOrder and fawryOrder, and the tab
 * is opened with showTab.
 */
package com.fendenex.app.ui.orders

import android.Manifest
import android.content.ClipboardManager
import android.provider.MediaStore
import android.view.View
import app.common.presentation.util.FormatStamp
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.common.data.domain.Api
import app.common.data.model.payment.GetScriptRequest
import app.common.presentation.util.RetrofitPayment
import com.fendenex.app.AppTest
import com.fendenex.app.ui.host.*
import com.fendenex.app.ui.main.MainActivity
import com.fendenex.app.ui.orderDetails.OrderDetailsFragment
import com.fendenex.app.ui.orderdetailslater.OrderDetailsLaterFragment
import com.fendenex.citizen.R
import com.fendenex.citizen.databinding.OrdersListItemBinding
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

class OrdersTest : AppTest() {

    @Test
    fun ordersOpenTheirDetailsSaveTheStampAndCopyTheCode() {
        val activity = launch().also { signIn(it) }
        exemptionOrder("P1012345678", "350000111234569", "350000111234577")
        // The payment order's referenceId is the code the later-details screen must show and copy.
        val code = fawryOrder("350000221234525").referenceId!!

        tapOrder(showTab(activity, R.id.order), 2, 1)
        val details = activity.waitForScreen<OrderDetailsFragment>().binding
        waitUntil("the details") { details.cvMain.isShown }
        assertEquals("Exemption request Completed", "${details.tvRequestType.text} ${details.tvRequestStatus.text}")
        // The expected date is FormatStamp applied to the current time, so the shown date must use
        // that same format.
        assertEquals(FormatStamp.formate(System.currentTimeMillis()), details.tvPaymentDate.text.toString())
        // Only two IMEIs were given, so the second one is shown and the third field is hidden.
        assertTrue(details.tvImeiNo2.text.endsWith("350000111234577") && !details.tvImeiNo3.isShown)
        waitUntil("the attachments") { details.lnDownload.isShown && details.lnDownload.hasOnClickListeners() }
        // Granting the media permissions before the tap lets the download run without a prompt.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
        details.lnDownload.click()
        val saved = shadowOf(activity.contentResolver).insertStatements
        waitUntil("the saved stamp") { saved.isNotEmpty() && latestToast() == "Image downloaded successfully" }
        // insertStatements records each MediaStore insert, and the first one's display name is
        // checked.
        val name = saved[0].contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME)
        // The name is digits followed by _stamp.png.
        assertTrue(name, name.matches(Regex("\\d+_stamp\\.png")))

        back(activity)
        tapOrder(showTab(activity, R.id.order), 2, 0)
        val later = activity.waitForScreen<OrderDetailsLaterFragment>().binding
        waitUntil("the code") { later.tvReferenceNumber.text.toString() == code }
        assertTrue(later.tvRequestStatus.text.toString() == "Pending" && later.tvExpiryDateCode.text.isNotBlank())
        later.tvReferenceNumber.click()
        // Tapping the code shows Copied and puts that same code as the clipboard's first item.
        assertEquals("Copied", latestToast())
        val clip = activity.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals(code, clip.getItemAt(0).text.toString())
    }

    @Test
    fun emptyViewGoesWhenAPullToRefreshFindsOrders() {
        val activity = launch().also { signIn(it) }
        val list = showTab<OrdersListFragment>(activity, R.id.order).binding
        waitUntil("the empty view") { list.plNoData.isShown }
        // The order is made after the empty view shows, so only a reload can display it.
        fawryOrder("350000221234525")

        // A pull ends in the refresh listener once the spinner's animation ends (it runs only when drawn).
        val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (pull.get(list.refreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // One item and a shown list, with plNoData gone, prove that the refresh replaced the empty
        // state.
        waitUntil("the order") { list.rvList.isShown && list.rvList.adapter?.itemCount == 1 }
        assertEquals(View.GONE, list.plNoData.visibility)
    }

    @Test
    fun theStampDownloadWaitsForThePermissionAndAFailedOneIsNotReportedSaved() {
        val activity = launch().also { signIn(it) }
        exemptionOrder("P1012345678", "350000111234569", "350000111234577")
        tapOrder(showTab(activity, R.id.order), 1, 0)
        val details = activity.waitForScreen<OrderDetailsFragment>().binding
        waitUntil("the attachments") { details.lnDownload.hasOnClickListeners() }
        val saved = shadowOf(activity.contentResolver).insertStatements
        details.lnDownload.click()
        // The tap without the permission must have asked for it; the request's code and
        // permissions are replayed below.
        val asked = shadowOf(activity).lastRequestedPermission
        // Until the permission is answered, there is no progress, no insert and no success toast.
        assertTrue(details.progressBar.visibility != View.VISIBLE && saved.isEmpty() && latestToast() != "Image downloaded successfully")
        shadowOf(activity.application).grantPermissions(*asked.requestedPermissions)
        // An IntArray of zeros is all PERMISSION_GRANTED, which continues the pending download.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        waitUntil("the saved stamp") { saved.size == 1 && latestToast() == "Image downloaded successfully" }

        // The server no longer knows the link (as once it has expired): nothing is saved, and no toast says so.
        StubServer.reset()
        val toasts = ShadowToast.shownToastCount()
        details.lnDownload.click()
        waitUntil("the failed download") { details.progressBar.visibility == View.GONE }
        // An unchanged toast count shows the failure is not reported as a save.
        assertEquals(toasts, ShadowToast.shownToastCount())
    }

    @Test
    fun detailsKeepTheirOrderWhenTheActivityIsRebuiltAndHideAMissingPaymentDate() {
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        signIn(app.get())
        val code = fawryOrder("350000221234525").referenceId!!
        // A second order for one IMEI is made straight through the payment API, with no payment
        // date.
        RetrofitPayment.create(Api::class.java).getPaymentScript(GetScriptRequest(arrayListOf("35000041123456"))).execute()

        tapOrder(showTab(app.get(), R.id.order), 2, 0)
        app.get().waitForScreen<OrderDetailsFragment>()
        // Recreating on the details screen must keep its order; the IMEI shown below confirms
        // that.
        app.recreate()
        val details = app.get().waitForScreen<OrderDetailsFragment>().binding
        waitUntil("the details") { details.tvImeiNo.text.endsWith("35000041123456") }
        // A missing payment date hides its whole row.
        assertEquals(View.GONE, details.lnDatePayment.visibility)

        back(app.get())
        tapOrder(showTab(app.get(), R.id.order), 2, 1)
        app.get().waitForScreen<OrderDetailsLaterFragment>()
        app.recreate()
        val later = app.get().waitForScreen<OrderDetailsLaterFragment>().binding
        waitUntil("the code") { later.tvReferenceNumber.text.toString() == code }
    }

    @Test
    fun aRowBoundAgainShowsWhatItsNewOrderHas() {
        val activity = launch().also { signIn(it) }
        exemptionOrder("P1012345678", "350000111234569", "350000111234577")
        fawryOrder("350000221234525")
        val list = showTab<OrdersListFragment>(activity, R.id.order).binding.rvList
        waitUntil("2 orders") { list.adapter?.itemCount == 2 }
        // One row bound to order after order, as the list binds a row it takes back on a scroll.
        val adapter = list.adapter as OrderListAdapter
        // A single holder is created and bound to different positions, the way a recycled row is.
        val holder = adapter.createViewHolder(list, 0)
        val row = OrdersListItemBinding.bind(holder.itemView)
        adapter.bindViewHolder(holder, 1)
        adapter.bindViewHolder(holder, 0)
        // After binding to order 1 and then to order 0, the row has to show order 0's Fees title.
        assertEquals("Fees", row.tvPaidFeeTitleLis.text.toString())
        // Binding a copy with empty fields clears what the row shows. Binding position 1 again
        // must make every listed view visible, so no view stays hidden from the earlier bind.
        holder.bindView(adapter.currentList!![1]!!.copy(registrationType = "", amount = "", registrationStatus = "", imeiNumbers = emptyList()))
        adapter.bindViewHolder(holder, 1)
        assertTrue(listOf(row.tvOrderPaymentDate, row.tvReqTypeLis, row.tvPaidFeeLis, row.tvOrderPhoneStatu, row.tvOrderImeiNo2)
            .all { it.visibility == View.VISIBLE })
    }
}
