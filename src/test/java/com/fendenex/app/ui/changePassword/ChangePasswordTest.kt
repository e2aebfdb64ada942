/*
 * Opens change password from a signed-in user's profile and checks that a new password the app
 * refuses gives a toast. It then saves one the app accepts and proves it with a real login call
 * through the repository. enter fills all three fields and submits, so each call is one attempt.
 */
package com.fendenex.app.ui.changePassword

import android.view.View
import app.common.data.Repos
import app.common.data.model.login_forign.LoginRequest
import com.fendenex.app.AppTest
import com.fendenex.app.ui.host.*
import com.fendenex.citizen.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.shadows.ShadowAlertDialog

class ChangePasswordTest : AppTest() {

    private fun ChangePasswordFragment.enter(current: String, new: String, confirm: String) {
        binding.edtCurrentPassword.setText(current)
        binding.edtNewPassword.setText(new)
        binding.edtConfirmPassword.setText(confirm)
        binding.btnChangePass.click()
    }

    @Test
    fun changePasswordChecksTheNewOneThenSavesIt() {
        val activity = launch().also { signIn(it) }
        val screen = fromProfile<ChangePasswordFragment>(activity) { it.cardChangePass }
        screen.enter(PASSWORD, "newer1!x", "newer1!x")
        // "newer1!x" differs from the accepted "Newer1!x" only in the case of its first letter,
        // and it is refused with new_password_general_error.
        assertEquals(screen.getString(R.string.new_password_general_error), latestToast())
        screen.enter(PASSWORD, "Newer1!x", "Newer1!x")
        waitUntil("the success dialog") { ShadowAlertDialog.getLatestDialog()?.findViewById<View>(R.id.btn_home)?.isShown == true }
        ShadowAlertDialog.getLatestDialog().findViewById<View>(R.id.btn_home).click()
        // The dialog's home button returns to the Host.
        activity.waitForScreen<Host>()
        val repo = KoinJavaComponent.get<Repos>(Repos::class.java).repo
        // A login with the new password must return status 200, with the mobile number's leading
        // zeros trimmed before it is passed to LoginForign.
        assertEquals(200, runBlocking { repo.LoginForign(LoginRequest(MOBILE.trimStart('0'), "Newer1!x")) }.status.code)
    }
}
