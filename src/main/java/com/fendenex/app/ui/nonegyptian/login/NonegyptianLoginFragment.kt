/*
 * Signs a user in by mobile number and password and stores the session in preferences with the
 * user marked as not Egyptian. onViewCreated calls setup to wire the clicks and Back to register
 * the back handler. login checks the fields and shows a toast for the first check that fails. If
 * all pass, it calls the view model's LoginForign, and the completion passes the response to
 * savePref, which stores it and opens Host(0). Other links replace this fragment with the
 * nationality, passport scan or password reset screens.
 */
package com.fendenex.app.ui.nonegyptian.login

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import app.common.data.model.login_forign.LoginRequest
import app.common.data.model.login_forign.LoginResponse
import app.common.presentation.navigator.AppNavigator
import app.common.presentation.ui.frag.AppFragment
import com.fendenex.app.ui.host.Host
import com.fendenex.app.ui.nationality.NationalityFragment
import com.fendenex.app.ui.nonegyptian.resetPassword.mobile.ResetMobileFragment
import com.fendenex.app.ui.nonegyptian.scanPassport.NonegyptianScanPassportFragment
import com.fendenex.citizen.R
import com.fendenex.citizen.databinding.FragmentNonegyptianLoginBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.fendenex.app.shared.Validator

class NonegyptianLoginFragment :
    AppFragment<FragmentNonegyptianLoginBinding, NonegyptianLoginViewModel>() {

    override val vm: NonegyptianLoginViewModel by viewModel()

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): FragmentNonegyptianLoginBinding {
        return FragmentNonegyptianLoginBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
        binding.ivBack.setOnClickListener {
            AppNavigator(requireActivity()).replace(NationalityFragment(),false)
        }
        Back()
    }

    /**
     * The callback is tied to the view lifecycle, so it is removed with the view. It disables
     * itself before re-dispatching, because otherwise onBackPressed would call this same callback
     * again and loop instead of reaching the next handler or the activity default.
     */
    private fun Back() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        )
    }

    private fun setup() {
        val passwordField = binding.edtPassword
        val toggleButton = findViewById<ImageView>(R.id.ic_eye)

        binding.icEye.setOnClickListener {
            togglePasswordVisibility(passwordField, toggleButton)
        }

        binding.btnLogin.setOnClickListener {
            login()
        }

        binding.tvSignup.setOnClickListener {
            AppNavigator(requireActivity()).replace(NonegyptianScanPassportFragment(),true)
        }
        binding.tvForgotPassword.setOnClickListener {
            AppNavigator(requireActivity()).replace(ResetMobileFragment(),true)
        }
    }
    /**
     * The field's current transformation method is the toggle state. Masked text becomes plain and
     * shows visibility_on. Any other method, including null, becomes masked again and shows
     * eye_slash_red.
     */
    private fun togglePasswordVisibility(passwordField: EditText, toggleButton: ImageView) {
        if (passwordField.transformationMethod is PasswordTransformationMethod) {
            passwordField.transformationMethod = HideReturnsTransformationMethod.getInstance()
            toggleButton.setImageResource(R.drawable.visibility_on)
        } else {
            passwordField.transformationMethod = PasswordTransformationMethod.getInstance()
            toggleButton.setImageResource(R.drawable.eye_slash_red)
        }

        // Move cursor to the end of the text
        passwordField.setSelection(passwordField.text.length)
    }
    /**
     * The anchored regex removes only leading zeros: 01012345678 becomes 1012345678 and 0000
     * becomes an empty string.
     */
    fun removeLeadingZeros(phoneNumber: String): String {
        return phoneNumber.replace("^0+".toRegex(), "")
    }
    /**
     * Both validators run first, but their results are checked in order: empty fields, then the
     * mobile, then the password. The user sees only one message. Validation uses the raw mobile
     * text, while the request gets it without leading zeros.
     */
    private fun login() {
        val mobile = binding.edtMobileLogin.text.toString()
        val password = binding.edtPassword.text.toString()

        val passwordValid = Validator.isValidPassword(password)
        val isValidMobile = Validator.isValidEgyptianMobileNumber(mobile)

        if (password.isNotEmpty() && mobile.isNotEmpty()) {
            if (isValidMobile) {
                if (passwordValid) {
                    // The completion dismisses the loading dialogs before saving the response and
                    // leaving the screen.
                    vm.LoginForign(LoginRequest(removeLeadingZeros(mobile),password)){
                        dismissLoadingDialogs()
                        savePref(it)
                    }
                } else {
                    toast(getString(R.string.new_password_must_contain_at_least_one), Toast.LENGTH_SHORT)?.show()
                }
            } else {
                toast(getString(R.string.please_enter_correct_phone_number), Toast.LENGTH_LONG)?.show()
            }
        } else {
            toast(getString(R.string.please_enter_valid_login_credentials), Toast.LENGTH_SHORT)?.show()
        }
    }
    /**
     * Every preference is written before the screen is replaced, so the tokens, profile fields and
     * the foreign, home and non-Egyptian flags are stored when Host(0) is created.
     */
    private fun savePref(loginResponse: LoginResponse) {
        vm.pref.token = loginResponse.result.token.loginToken
        vm.pref.refreshToken = loginResponse.result.token.refreshToken
        vm.pref.userId = loginResponse.result.userID
        vm.pref.phone_number = loginResponse.result.phoneNumber
        vm.pref.name = loginResponse.result.name
        vm.pref.email = loginResponse.result.email
        vm.pref.dateOfbirth = loginResponse.result.dateOfBirth
        vm.pref.foreing = true
        vm.pref.loginHome = true
        vm.pref.isEgyption = false
        AppNavigator(requireActivity()).replace(Host(0), false)
    }
}
