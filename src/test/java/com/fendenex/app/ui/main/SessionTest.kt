/*
 * Tests expired sessions. It checks that a refresh followed by a retry, that a failed refresh
 * signs out and restarts MainActivity, and how the token interceptors order and share refreshes.
 * The last two tests build an OkHttpClient whose final interceptor answers in place of a server.
 * The interceptor under test therefore sees only the HTTP code, the status code in the JSON body
 * and the received time that answer gives.
 */
package com.fendenex.app.ui.main

import app.common.data.network.interceptor.TokenInterceptor
import app.common.data.pref.SharedPref
import app.common.presentation.util.RetrofitPayment
import com.fendenex.app.AppTest
import com.fendenex.app.ui.home.HomeFragment
import com.fendenex.app.ui.host.*
import com.fendenex.app.ui.orders.OrdersListFragment
import com.fendenex.citizen.R
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.util.Collections
import java.util.concurrent.CyclicBarrier
import kotlin.concurrent.thread

class SessionTest : AppTest() {

    @Test
    fun anExpiredTokenIsRefreshedAndTheCallRetried() {
        val activity = launch().also { signIn(it) }
        fawryOrder("350000221234525")
        val token = SharedPref.instance.token
        // Exactly one token for MOBILE has to be expired for the order list's call to hit the
        // refresh path.
        assertEquals(1, StubServer.expireTokens(MOBILE))
        val list = showTab<OrdersListFragment>(activity, R.id.order)
        waitUntil("the order") { list.binding.rvList.adapter?.itemCount == 1 }
        // No flash bar and a changed token together show the call was refreshed and retried
        // without an error reaching the user.
        assertNull(activity.flashBar())
        assertNotEquals(token, SharedPref.instance.token)
    }

    @Test
    fun aFailedRefreshSignsOutAndRestartsTheApp() {
        val activity = launch().also { signIn(it) }
        StubServer.expireTokens(MOBILE, refreshToo = true)
        showTab<OrdersListFragment>(activity, R.id.order)
        // A failed refresh finishes this activity and starts MainActivity again. That intent is
        // launched below, to check the app opens at HomeFragment.
        waitUntil("the restart") { activity.isFinishing }
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        pressStart(launch(restart)).waitForScreen<HomeFragment>()
    }

    /** Plays the backend behind [interceptor]: [answer] gives each request's body status code and when it came in. */
    private fun client(interceptor: Interceptor, answer: (Request) -> Pair<Int, Long>) =
        OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor { chain ->
            val (code, at) = answer(chain.request())
            // Body code 1401 is sent as HTTP 401 and every other code as HTTP 200.
            // receivedResponseAtMillis gives each answer the time that answer chose.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(if (code == 1401) 401 else 200)
                .message("").body("""{"status":{"code":$code}}""".toResponseBody()).receivedResponseAtMillis(at).build()
        }.build()

    /**
     * Returns the HTTP status; use closes the response.
     */
    private fun OkHttpClient.get(path: String) =
        newCall(Request.Builder().url("http://backend.test/$path").build()).execute().use { it.code }

    @Test
    fun aResponseThatCameInBeforeAnotherRequestsRefreshIsKept() {
        launch().also { signIn(it) }
        val sent = mutableListOf<String>()
        // "a" finds the token expired and is retried after the refresh; "b"'s answer came in before that retry.
        val client = client(TokenInterceptor(SharedPref.instance)) {
            sent += it.url.encodedPath
            // The first /a gets 1401 at time 2, and its retry gets 200 at time 3. /b gets 200 at
            // time 1, earlier than the refresh, so /b must be sent once and not retried, as sent
            // shows.
            if (sent.size == 1) 1401 to 2L else 200 to if (it.url.encodedPath == "/b") 1L else 3L
        }
        assertEquals(200, client.get("a"))
        assertEquals(200, client.get("b"))
        assertEquals(listOf("/a", "/a", "/b"), sent)
    }

    @Test
    fun paymentCallsThatFindTheTokenExpiredTogetherRefreshItOnce() {
        launch().also { signIn(it) }
        val old = "Bearer ${SharedPref.instance.token}"
        // Both first attempts wait at the barrier until the other arrives, so both carry the old
        // token and get 1401 together.
        val together = CyclicBarrier(2)
        val retriedWith = Collections.synchronizedList(mutableListOf<String>())
        val client = client(RetrofitPayment) {
            val sentWith = it.header("Authorization")!!
            // Only retries are recorded, with the header each was sent with.
            if (sentWith == old) together.await() else retriedWith += sentWith
            (if (sentWith == old) 1401 else 200) to System.currentTimeMillis()
        }
        val codes = Collections.synchronizedList(mutableListOf<Int>())
        listOf(thread { codes += client.get("a") }, thread { codes += client.get("b") }).forEach { it.join() }
        assertEquals(listOf(200, 200), codes)
        // loginHome stays true, so neither refresh signed the user out.
        assertTrue(SharedPref.instance.loginHome)
        // Both retries carry the single token now stored, which shows one refresh served both
        // calls.
        assertEquals(List(2) { "Bearer ${SharedPref.instance.token}" }, retriedWith)
    }
}
