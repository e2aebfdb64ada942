/*
 * Checks against the stub backend that the repositories log in a newly registered foreigner, and
 * that the eligibility and rate-limit calls succeed once the returned token is stored in
 * preferences.
 */
package app.common.data

import app.common.data.model.login_forign.LoginRequest
import com.fendenex.app.AppTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent

class DataLayerTest : AppTest() {

    @Test
    fun reposReachTheServerAndSendTheStoredToken() = runBlocking {
        createAccount()
        val repos = KoinJavaComponent.get<Repos>(Repos::class.java)

        // Leading zeros are trimmed as createAccount registers the number: 01012345678 becomes
        // 1012345678.
        val login = repos.repo.LoginForign(LoginRequest(MOBILE.trimStart('0'), PASSWORD))
        assertEquals(200, login.status.code)
        repos.pref.token = login.result.token.loginToken

        val eligibility = repos.repo.canMakeRequests()
        assertEquals(200L, eligibility.status.code)
        assertTrue(repos.repo.RateLimiter().result.numberOfTrialsLeft > 0)
    }
}
