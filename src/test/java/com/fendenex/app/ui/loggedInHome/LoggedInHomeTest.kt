/*
 * Checks the fee tile on the signed-in home. While Helper.canRegisterPaid is true, the tile opens
 * the fee payment check. After three paid orders it is false, and the tile flashes the
 * device-limit message and stays on Host.
 */
package com.fendenex.app.ui.loggedInHome

import com.fendenex.app.AppTest
import com.fendenex.app.shared.Helper
import com.fendenex.app.ui.host.*
import com.fendenex.app.ui.iemi_chech.ImeiCheckFragment
import com.fendenex.citizen.R
import org.junit.Assert.*
import org.junit.Test

class LoggedInHomeTest : AppTest() {

    @Test
    fun feeTileOpensThePaymentCheckUntilTheDeviceLimit() {
        val activity = launch().also { signIn(it) }
        var home = showTab<LoggedInHomeFragment>(activity, R.id.home)
        assertEquals(MOBILE, home.binding.incudeHeaderUser.btnUser.text.toString())
        // canRegisterPaid is waited for, because the tile's outcome depends on it.
        waitUntil("eligibility") { Helper.canRegisterPaid == true }
        home.binding.incudeHomeUser.lnFee.click()
        assertEquals("Fee payment", activity.waitForScreen<ImeiCheckFragment>().binding.tvScreenTitle.text.toString())

        // Three orders, each for a different IMEI, reach the limit that is awaited below.
        fawryOrder("350000221234525"); fawryOrder("35777777000012"); fawryOrder("35777777000024")
        back(activity)
        home = showTab(activity, R.id.home)
        waitUntil("the limit") { Helper.canRegisterPaid == false }
        home.binding.incudeHomeUser.lnFee.click()
        waitForFlashBar(activity, "You have reached the maximum number of devices you can register.")
        assertTrue(activity.screen() is Host)
    }
}
