package com.fendenex.app.ui.iemi_chech

import android.view.View
import app.common.data.Repos
import app.common.data.model.puplic_imeicheck.ImeiCheckRequest
import com.fendenex.app.AppTest
import com.fendenex.app.shared.Helper
import com.fendenex.app.ui.host.*
import com.fendenex.app.ui.imeiStatus.ImeiStatusFragment
import com.fendenex.app.ui.loggedInHome.LoggedInHomeFragment
import com.fendenex.citizen.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.koin.java.KoinJavaComponent

class ImeiCheckTest : AppTest() {

    @Test
    fun checkOpensTheDeviceStatus() {
        val activity = launch().also { signIn(it) }
        showTab<LoggedInHomeFragment>(activity, R.id.home).binding.incudeHomeUser.lnIme.click()
        val check = activity.waitForScreen<ImeiCheckFragment>().binding
        check.edtImei1.setText("350000221234525")
        check.btnNextIme.click()
        assertEquals("iPhone 11", activity.waitForScreen<ImeiStatusFragment>().binding.tvPhoneName.text.toString())
    }

    @Test
    fun paymentCheckAsksForEachImeiOfTheDeviceAndStopsWithoutChecksLeft() {
        val activity = launch().also { signIn(it) }
        val home = showTab<LoggedInHomeFragment>(activity, R.id.home)
        waitUntil("eligibility") { Helper.canRegisterPaid == true }
        home.binding.incudeHomeUser.lnFee.click()
        val screen = activity.waitForScreen<ImeiCheckFragment>()
        val check = screen.binding
        check.edtImei1.setText("350000111234569")
        waitUntil("the second IMEI") { check.lnImei2.isShown }
        assertEquals(View.GONE, check.lnImei3.visibility)
        check.edtImei2.setText("350000111234569")
        check.btnNextIme.click()
        waitForFlashBar(activity, "The IMEI numbers must be different.")

        // The device lookup of the first IMEI takes the last of the user's 50 checks.
        val repo = KoinJavaComponent.get<Repos>(Repos::class.java).repo
        repeat(48) { runBlocking { repo.getImeiCount(ImeiCheckRequest(listOf("350000221234525"))) } }
        check.edtImei1.setText("350000111234569")
        check.edtImei2.setText("350000111234577")
        waitUntil("the last check") { screen.vm.numOfTrials == 0L }
        check.btnNextIme.click()
        waitForFlashBar(activity, "You have used all your IMEI checks.")
    }
}
