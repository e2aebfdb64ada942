/*
 * Screen where a user enters a mobile number to reset a password. On continue, a number that
 * Validator accepts has its leading zeros stripped and is sent to ResetEmailViewModel. The
 * callback takes an SMS timer from the response and replaces this screen with OtpFragment, passing
 * both the raw and the stripped number. A rejected number shows a toast instead, and the back icon
 * returns to NonegyptianLoginFragment.
 */
package com.fendenex.app.ui.nonegyptian.resetPassword.mobile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import app.common.data.model.registration.Result
import app.common.presentation.navigator.AppNavigator
import app.common.presentation.ui.frag.AppFragment
import app.common.presentation.util.IsConnected
import com.fendenex.app.ui.nonegyptian.login.NonegyptianLoginFragment
import com.fendenex.app.ui.nonegyptian.resetPassword.otp.OtpFragment
import com.fendenex.citizen.R
import com.fendenex.citizen.databinding.FragmentResetEmailBinding
import com.fendenex.app.shared.Validator
import org.koin.androidx.viewmodel.ext.android.viewModel

class ResetMobileFragment :
    AppFragment<FragmentResetEmailBinding, ResetEmailViewModel>() {
    override val vm: ResetEmailViewModel by viewModel()
    override fun inflate(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentResetEmailBinding =
        FragmentResetEmailBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
        // Runs after setup, so the listeners are attached even when offline; a missing connection
        // only shows a dialog and does not block input.
        checkConnection()
    }


    private fun checkConnection() {
        if (!IsConnected.isInternetAvailable(requireContext())) {
            IsConnected.showNoInternetDialog(requireContext())
        }
    }

    private fun Back() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            })
    }

    /**
     * Strips every zero at the start and keeps inner zeros, so "0100" becomes "100" and "000"
     * becomes an empty string.
     */
    fun removeLeadingZeros(phoneNumber: String): String {
        // Regular expression to match one or more zeros at the start of the string
        val regex = "^0+".toRegex()

        // Replace the leading zeros with an empty string
        return phoneNumber.replace(regex, "")
    }

    private fun setup() {
        binding.ivBack.setOnClickListener {
            // Passes false to replace, while the OTP navigation below passes true.
            AppNavigator(requireActivity()).replace(
                NonegyptianLoginFragment(), false
            )

        }
        binding.btnContunueMobile.setOnClickListener {

            val mobileNumber = binding.edtResetMobile.text.toString()
            if (Validator.isValidEgyptianMobileNumber(mobileNumber)) {
                vm.resetPassword(
                    removeLeadingZeros(mobileNumber)
                ) {
                    // The timer stays 0 when the status code is neither 200 nor 24513.
                    var timer: Long = 0
                    if (it.status.code == 200) {
                        timer = it.result.smsTime
                    } else if (it.status.code == 24513) {
                        // Gson reads errorData as a map.
                        val data = it.status.errorData as Map<*, *>
                        // Goes through Number because Gson keeps map numbers as doubles, so 60.0
                        // becomes 60L.
                        timer = (data["smsTime"] as Number).toLong()
                    }
                    // Both forms of the number travel on, for example "0100" raw and "100"
                    // stripped.
                    AppNavigator(requireActivity()).replace(
                        OtpFragment(
                            false,
                            mobileNumber,
                            timer,
                            removeLeadingZeros(mobileNumber)
                        ), true
                    )

                    // Runs for every status code once navigation has been requested.
                    dismissLoadingDialogs()

                }
            } else {
                toast(getString(R.string.please_enter_correct_phone_number), Toast.LENGTH_LONG)
            }
        }
    }
}
