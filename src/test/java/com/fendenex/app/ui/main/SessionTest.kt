package com.fendenex.app.ui.main

import app.common.data.pref.SharedPref
import com.fendenex.app.AppTest
import com.fendenex.app.ui.home.HomeFragment
import com.fendenex.app.ui.host.*
import com.fendenex.app.ui.orders.OrdersListFragment
import com.fendenex.citizen.R
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

class SessionTest : AppTest() {

    @Test
    fun anExpiredTokenIsRefreshedAndTheCallRetried() {
        val activity = launch().also { signIn(it) }
        fawryOrder("350000221234525")
        val token = SharedPref.instance.token
        assertEquals(1, StubServer.expireTokens(MOBILE))
        val list = showTab<OrdersListFragment>(activity, R.id.order)
        waitUntil("the order") { list.binding.rvList.adapter?.itemCount == 1 }
        assertNull(activity.flashBar())
        assertNotEquals(token, SharedPref.instance.token)
    }

    @Test
    fun aFailedRefreshSignsOutAndRestartsTheApp() {
        val activity = launch().also { signIn(it) }
        StubServer.expireTokens(MOBILE, refreshToo = true)
        showTab<OrdersListFragment>(activity, R.id.order)
        waitUntil("the restart") { activity.isFinishing }
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        pressStart(launch(restart)).waitForScreen<HomeFragment>()
    }
}
