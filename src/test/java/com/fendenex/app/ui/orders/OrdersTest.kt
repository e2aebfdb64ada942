package com.fendenex.app.ui.orders

import android.Manifest
import android.content.ClipboardManager
import android.provider.MediaStore
import android.view.View
import app.common.presentation.util.FormatStamp
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fendenex.app.AppTest
import com.fendenex.app.ui.host.*
import com.fendenex.app.ui.orderDetails.OrderDetailsFragment
import com.fendenex.app.ui.orderdetailslater.OrderDetailsLaterFragment
import com.fendenex.citizen.R
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class OrdersTest : AppTest() {

    @Test
    fun ordersOpenTheirDetailsSaveTheStampAndCopyTheCode() {
        val activity = launch().also { signIn(it) }
        exemptionOrder("P1012345678", "350000111234569", "350000111234577")
        val code = fawryOrder("350000221234525").referenceId!!

        tapOrder(showTab(activity, R.id.order), 2, 1)
        val details = activity.waitForScreen<OrderDetailsFragment>().binding
        waitUntil("the details") { details.cvMain.isShown }
        assertEquals("Exemption request Completed", "${details.tvRequestType.text} ${details.tvRequestStatus.text}")
        assertEquals(FormatStamp.formate(System.currentTimeMillis()), details.tvPaymentDate.text.toString())
        assertTrue(details.tvImeiNo2.text.endsWith("350000111234577") && !details.tvImeiNo3.isShown)
        waitUntil("the attachments") { details.lnDownload.isShown && details.lnDownload.hasOnClickListeners() }
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
        details.lnDownload.click()
        val saved = shadowOf(activity.contentResolver).insertStatements
        waitUntil("the saved stamp") { saved.isNotEmpty() && latestToast() == "Image downloaded successfully" }
        val name = saved[0].contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME)
        assertTrue(name, name.matches(Regex("\\d+_stamp\\.png")))

        back(activity)
        tapOrder(showTab(activity, R.id.order), 2, 0)
        val later = activity.waitForScreen<OrderDetailsLaterFragment>().binding
        waitUntil("the code") { later.tvReferenceNumber.text.toString() == code }
        assertTrue(later.tvRequestStatus.text.toString() == "Pending" && later.tvExpiryDateCode.text.isNotBlank())
        later.tvReferenceNumber.click()
        assertEquals("Copied", latestToast())
        val clip = activity.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals(code, clip.getItemAt(0).text.toString())
    }

    @Test
    fun emptyViewGoesWhenAPullToRefreshFindsOrders() {
        val activity = launch().also { signIn(it) }
        val list = showTab<OrdersListFragment>(activity, R.id.order).binding
        waitUntil("the empty view") { list.plNoData.isShown }
        fawryOrder("350000221234525")

        // A pull ends in the refresh listener once the spinner's animation ends (it runs only when drawn).
        val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (pull.get(list.refreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitUntil("the order") { list.rvList.isShown && list.rvList.adapter?.itemCount == 1 }
        assertEquals(View.GONE, list.plNoData.visibility)
    }
}
