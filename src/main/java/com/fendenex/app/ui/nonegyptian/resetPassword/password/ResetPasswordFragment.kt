/*
 * Final step of a password reset: the user types and confirms a new password, which is checked
 * locally and then sent with the mobile number and verification code the fragment was created
 * with. Both values live in the fragment arguments, and the getters read them back on each access.
 * When the continue press passes validation, the view model posts the request. Its callback then
 * shows a toast and replaces the screen with the home fragment.
 */
package com.fendenex.app.ui.nonegyptian.resetPassword.password

import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.core.os.bundleOf

import app.common.data.model.forign_confirm_resetpassword.ConfirmResetForinRequest
import app.common.presentation.navigator.AppNavigator
import app.common.presentation.ui.frag.AppFragment
import app.common.presentation.util.IsConnected

import com.fendenex.app.ui.home.HomeFragment
import com.fendenex.citizen.R
import com.fendenex.citizen.databinding.FragmentResetPasswordBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

class ResetPasswordFragment(verfication: String = "", mobileNumber: String = "") : AppFragment<FragmentResetPasswordBinding, ResetPasswordViewModel>() {
    // Kept in the arguments, so a screen the framework rebuilds (rotation, process death) keeps them.
    init {
        arguments = bundleOf("verfication" to verfication, "mobileNumber" to mobileNumber)
    }
    /**
     * Throws if the key is absent; the init block always writes both keys, using empty strings
     * when no value is passed.
     */
    val verfication get() = requireArguments().getString("verfication")!!
    val mobileNumber get() = requireArguments().getString("mobileNumber")!!
    override val vm: ResetPasswordViewModel by viewModel()
    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): FragmentResetPasswordBinding {
        return FragmentResetPasswordBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
        // This only warns when offline; the continue button stays wired and can still send the
        // request.
        checkConnection()
    }

    private fun checkConnection() {
        if (!IsConnected.isInternetAvailable(requireContext())) {
            IsConnected.showNoInternetDialog(requireContext())
        }
    }

    private fun setup() {
        binding.ivBackForgot.setOnClickListener {
            // Back leaves the reset flow by navigating to the guest home screen.
            HomeFragment().navigatetoHomeGuest(requireActivity())
        }
        dismissLoadingDialogs()

        val edtNewResetPassword = binding.edtNewResetPassword
        val edtConfirmResetPassword = binding.edtConfirmResetPassword
        val eyeNew = findViewById<ImageView>(R.id.ic_eye_new)
        val eyeConfirm = findViewById<ImageView>(R.id.ic_eye_confirm)

        binding.icEyeNew.setOnClickListener {
            togglePasswordVisibility(edtNewResetPassword, eyeNew)
        }

        binding.icEyeConfirm.setOnClickListener {
            togglePasswordVisibility(edtConfirmResetPassword, eyeConfirm)
        }
        listenToContinue()
    }

    fun removeLeadingZeros(phoneNumber: String): String {
        // Strips only leading zeros, e.g. "0012345" becomes "12345"; a string of only zeros
        // becomes empty.
        return phoneNumber.replace("^0+".toRegex(), "")
    }

    private fun listenToContinue() {

        binding.btnContinue.setOnClickListener {
            if (validateInputs(binding.edtNewResetPassword.text.toString(), binding.edtConfirmResetPassword.text.toString())) {
                // The number is sent without its leading zeros, while the stored argument keeps
                // them.
                val mobileNo = removeLeadingZeros(mobileNumber)
                val newPassword = binding.edtNewResetPassword.text.toString()
                vm.confirmResetPassword(
                    ConfirmResetForinRequest(
                        mobileNo,
                        newPassword,
                        verfication
                    )
                ) {
                    // The response object is ignored here; reaching this callback is treated as
                    // success.
                    showToast(getString(R.string.your_password_has_been_successfully_reset))
                    AppNavigator(requireActivity()).replace(HomeFragment(), true)
                }
            }
        }
    }

    private fun togglePasswordVisibility(passwordField: EditText, toggleButton: ImageView) {
        // The field's current masking decides the branch, so each tap flips the field and swaps
        // the icon to match.
        if (passwordField.transformationMethod is PasswordTransformationMethod) {
            // Show the password
            passwordField.transformationMethod = HideReturnsTransformationMethod.getInstance()
            toggleButton.setImageResource(R.drawable.visibility_on)
        } else {
            // Hide the password
            passwordField.transformationMethod = PasswordTransformationMethod.getInstance()
            toggleButton.setImageResource(R.drawable.eye_slash_red)
        }

        // Keep the cursor position
        passwordField.setSelection(passwordField.text.length)
    }

    /**
     * Checks run in order and stop at the first failure, each with its own message; the empty case
     * uses a toast and the others a flash bar.
     */
    private fun validateInputs(newPass: String, confirmPass: String): Boolean {
        if (TextUtils.isEmpty(newPass)) {
            showToast(getString(R.string.new_password_is_required))
            return false
        } else {
            if (newPass.length < 8) {
                showErrorInFlashBar(getString(R.string.new_password_general_error_reset))
                return false
            }
            if (!Regex(".*[a-z].*").matches(newPass)) {
                showErrorInFlashBar(getString(R.string.new_password_general_error))
                return false
            }
            // The whole string must fit: at least 8 characters, at least one each of lowercase,
            // uppercase, digit and @$!%*?&, and no other characters. "Abcdef1!" passes, "Abcdefg1"
            // fails for lacking a symbol, and "Abcdef1#" fails because # is not allowed.
            if (!Regex("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[@\$!%*?&])[A-Za-z\\d@\$!%*?&]{8,}\$").matches(newPass)) {
                showErrorInFlashBar(getString(R.string.new_password_general_error))
                return false
            }
            if (!Regex(".*\\d.*").matches(newPass)) {
                showErrorInFlashBar(getString(R.string.new_password_general_error))
                return false
            }
        }


        // A mismatch is reported only after the new password has passed every rule above.
        if (newPass != confirmPass) {
            showErrorInFlashBar(getString(R.string.new_password_and_confirm_password_do_not_match))
            return false
        }
        return true
    }

    fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
