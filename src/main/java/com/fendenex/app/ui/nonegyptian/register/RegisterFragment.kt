/*
 * Collects a mobile number and password for an account whose full name, passport number, date of
 * birth and issue_date arrive as fragment arguments, then submits them as a RegisterRequest. A
 * click on the create-account button passes three gates in order: the issue_date must be a valid
 * dd/MM/yyyy date after now, then validateInputs must pass, and only then does register() run.
 * register sends the request through RegisterViewModel; statuses 200 and 24513 replace the screen
 * with OtpFragment, and any other status shows the server's error message.
 */
package com.fendenex.app.ui.nonegyptian.register

import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import app.common.data.model.registration.RegisterRequest
import app.common.data.model.registration.Result
import app.common.presentation.navigator.AppNavigator
import app.common.presentation.ui.frag.AppFragment
import app.common.presentation.util.IsConnected
import com.fendenex.app.ui.nonegyptian.login.NonegyptianLoginFragment
import com.fendenex.app.ui.nonegyptian.resetPassword.otp.OtpFragment
import com.fendenex.app.ui.nonegyptian.scanPassport.NonegyptianScanPassportFragment
import com.fendenex.citizen.R
import com.fendenex.citizen.databinding.FragmentRegisterBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import com.fendenex.app.shared.Validator

/**
 * The view model comes from Koin's viewModel delegate and is created lazily on first access.
 */
class RegisterFragment : AppFragment<FragmentRegisterBinding, RegisterViewModel>() {
    override val vm: RegisterViewModel by viewModel()

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): FragmentRegisterBinding {
        return FragmentRegisterBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setup()
        // The connection check runs after the listeners are wired and only shows a dialog, so the
        // buttons stay active when offline.
        checkConnection()


    }

    private fun checkConnection() {
        if (!IsConnected.isInternetAvailable(requireContext()))
            IsConnected.showNoInternetDialog(requireContext())


    }

    private fun setup() {
        val edtPasswordConfirm = binding.edtPasswordConfirm
        val edtPassword = binding.edtPassword

        val togglePassword = findViewById<ImageView>(R.id.ic_eye)
        binding.icEye.setOnClickListener {
            togglePasswordVisibility(edtPassword, togglePassword)
        }

        val toggleConfirmPassword = findViewById<ImageView>(R.id.ic_eye_confirm)
        binding.icEyeConfirm.setOnClickListener {
            togglePasswordVisibility(edtPasswordConfirm, toggleConfirmPassword)
        }

        // A missing argument gives null, which setText shows as an empty field.
        binding.edtFullname.setText(arguments?.getString("fullname"))
        binding.edtPassport.setText(arguments?.getString("passportNum"))
        binding.edtDob.setText(arguments?.getString("dob"))
        Log.d("issue_date", arguments?.getString("issue_date").toString())


        // If issue_date is absent, toString() produces the text "null", which fails to parse in
        // isFutureDate, so the button then shows only the expiry-date error.
        val date_issue = arguments?.getString("issue_date").toString()


        binding.apply {
            btnCreateAccount.setOnClickListener {
                // The document date is checked before any field, so a past or unparseable
                // issue_date blocks registration whatever the user typed.
                if (isFutureDate(date_issue)) {

                    if (validateInputs(
                            editTextMobileNumber = binding.edtMobile.text.toString(),
                            editTextNewPassword = binding.edtPassword.text.toString(),
                            editTextConfirmPassword = binding.edtPasswordConfirm.text.toString(),
                        )
                    ) {
                        register()
                    }
                } else {
                    showErrorInFlashBar(getString(R.string.expiry_date))
                }
            }

            tvLogin.setOnClickListener {
                AppNavigator(requireActivity()).replace(
                    NonegyptianLoginFragment(), true
                )
            }

            ivBack.setOnClickListener {
                AppNavigator(requireActivity()).replace(
                    NonegyptianScanPassportFragment(), false
                )
            }
        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure, so each press shows one
     * flash-bar message; the confirmation match is tested only after the new password has passed
     * every rule above it.
     */
    private fun validateInputs(
        editTextMobileNumber: String,
        editTextNewPassword: String,
        editTextConfirmPassword: String,
    ): Boolean {
        // An empty mobile number gives the generic required-fields message, and a non-empty one
        // goes on to Validator's format check.
        if (TextUtils.isEmpty(editTextMobileNumber)) {
            showErrorInFlashBar(getString(R.string.fields_are_required))
            return false
        } else if (!Validator.isValidEgyptianMobileNumber(editTextMobileNumber)) {
            showErrorInFlashBar(getString(R.string.please_enter_correct_phone_number))
            return false
        }

        // Password Validation
        else if (TextUtils.isEmpty(editTextNewPassword)) {
            showErrorInFlashBar(getString(R.string.fields_are_required))
            return false
        }
        // checks the password length
        else if (editTextNewPassword.length < 8) {
            showErrorInFlashBar(getString(R.string.new_password_general_error))
            return false
        }
        // checks if the password has 1 small letter
        else if (!editTextNewPassword.matches(".*[a-z].*".toRegex())) {
            showErrorInFlashBar(getString(R.string.new_password_general_error))
            return false
        }

        // checks again if the password has 1 small letter
        else if (!editTextNewPassword.matches(".*[a-z].*".toRegex())) {
            showErrorInFlashBar(getString(R.string.new_password_general_error))
            return false
        }

        // checks the full pattern: small letter, capital letter, digit and symbol
        else if (!editTextNewPassword.matches("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[@\$!%*?&])[A-Za-z\\d@\$!%*?&]{8,}$".toRegex())) {
            showErrorInFlashBar(getString(R.string.new_password_general_error))
            return false
        }
        // checks if the password has a digit
        else if (!editTextNewPassword.matches(".*\\d.*".toRegex())) {
            showErrorInFlashBar(getString(R.string.new_password_general_error))
            return false
        }// checks that the password and confirm password match

        if (editTextNewPassword != editTextConfirmPassword) {
            showErrorInFlashBar(getString(R.string.new_password_and_confirm_password_do_not_match))
            return false
        }

        return true
    }

    /**
     * Every leading 0 is stripped, so "0012" becomes "12", and a string of only zeros becomes
     * empty.
     */
    fun removeLeadingZeros(phoneNumber: String): String {
        val regex = "^0+".toRegex()
        return phoneNumber.replace(regex, "")
    }


    private fun register() {
        val passportNumber = arguments?.getString("passportNum")
        val fullname = arguments?.getString("fullname")
        val dob = arguments?.getString("dob")
        // toLong drops leading zeros, so "01012345678" becomes 1012345678; the request and
        // OtpFragment both receive this numeric form, not the raw text.
        val mobileNumber: Long = binding.edtMobile.text.toString().toLong()
        val password = binding.edtPassword.text.toString()

        // Arguments that are missing reach the request as the text "null" through toString().
        val registerRequest = RegisterRequest(
            passportNumber.toString(),
            fullname.toString(),
            dob.toString(),
            removeLeadingZeros(mobileNumber.toString()),
            password

        )

        // RegisterViewModel delivers the response via onMainThread, so this callback can navigate
        // and show messages directly.
        vm.Register(registerRequest) {

            // Both 200 and 24513 continue to the OTP screen. For 24513, smsTime is read from
            // errorData, which Gson reads as a map.
            when (it.status.code) {
                200 -> {
                    AppNavigator(requireActivity()).replace(
                        OtpFragment(fromRegister = true,mobileNumber = mobileNumber.toString(),timeInMilsec = it.result.smsTime, registerRequest), false
                    )

                }
                24513 ->{
                    // Gson stores JSON numbers inside an untyped map as Double, hence the cast to
                    // Number before toLong.
                    AppNavigator(requireActivity()).replace(
                        OtpFragment(fromRegister = true,mobileNumber = mobileNumber.toString(),timeInMilsec = ((it.status.errorData as Map<*, *>)["smsTime"] as Number).toLong(), registerRequest), false
                    )
                }

                else -> showErrorInFlashBar(it.status.errorMsg.toString())
            }
        }
    }


    /**
     * The current transformation decides the direction: a masked field is shown in clear with the
     * visibility_on icon, and any other field is masked with eye_slash_red.
     */
    private fun togglePasswordVisibility(passwordField: EditText, toggleButton: ImageView) {
        if (passwordField.transformationMethod is PasswordTransformationMethod) {
            passwordField.transformationMethod = HideReturnsTransformationMethod.getInstance()
            toggleButton.setImageResource(R.drawable.visibility_on)

        } else {
            passwordField.transformationMethod = PasswordTransformationMethod.getInstance()
            toggleButton.setImageResource(R.drawable.eye_slash_red)
        }
        // Puts the cursor after the last character so it stays at the end after the transformation
        // changes.
        passwordField.setSelection(passwordField.text.length)
    }

    /**
     * Strict parsing rejects out-of-range fields such as a day of 32 instead of rolling them into
     * the next month. Any parse failure returns false, as does a date that is not after the
     * current instant; because the parsed date falls at midnight, today's date already counts as
     * past.
     */
    fun isFutureDate(dateString: String): Boolean {
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        sdf.isLenient = false

        return try {
            val date = sdf.parse(dateString)
            date.after(Calendar.getInstance().time)

        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
