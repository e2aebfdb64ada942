/*
 * Runs a six-box one-time-code screen that verifies either a new registration or a password reset
 * through the view model, chosen by the fromRegister argument. setup fills the ordered list of
 * boxes, attaches the watchers that move focus and extra characters between boxes, and starts the
 * resend countdown. Verify joins the boxes into one code in list order and hands it to the view
 * model with the mobile number. Resend repeats the earlier request, picked by the runtime type of
 * the stored argument, and restarts the countdown with the time the server returns.
 */
package com.fendenex.app.ui.nonegyptian.resetPassword.otp

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.os.bundleOf

import app.common.data.model.registration.OtpRequest
import app.common.data.model.registration.RegisterRequest
import app.common.data.model.registration.Result
import app.common.data.model.reset_password.verfy.VerfYResetPasswordRequest
import app.common.data.pref.SharedPref
import app.common.presentation.navigator.AppNavigator
import app.common.presentation.ui.frag.AppFragment
import app.common.presentation.util.IsConnected

import com.fendenex.app.ui.home.HomeFragment
import com.fendenex.app.ui.nonegyptian.login.NonegyptianLoginFragment
import com.fendenex.app.ui.nonegyptian.resetPassword.password.ResetPasswordFragment
import com.fendenex.citizen.R
import com.fendenex.citizen.databinding.FragmentResetMessageBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

class OtpFragment (fromRegister: Boolean = false,mobileNumber: String = "",timeInMilsec: Long = 0,resendRequest:Any = ""): AppFragment<FragmentResetMessageBinding, ResetMessageViewModel>() {
    // Kept in the arguments, so a screen the framework rebuilds (rotation, process death) keeps them.
    init {
        arguments = bundleOf("fromRegister" to fromRegister, "mobileNumber" to mobileNumber, "timeInMilsec" to timeInMilsec, "responseObject" to resendRequest)
    }
    val fromRegister get() = requireArguments().getBoolean("fromRegister")
    val mobileNumber get() = requireArguments().getString("mobileNumber")!!
    val timeInMilsec get() = requireArguments().getLong("timeInMilsec")
    val resendRequest get() = requireArguments().get("responseObject")!!
    override val vm: ResetMessageViewModel by viewModel()
    /**
     * Assigned on each otpCountDown call, so it refers only to the most recently started timer.
     */
    lateinit var timer: CountDownTimer
    /**
     * List order decides both the order in which digits are joined into the code and the direction
     * in which focus moves.
     */
    var otpList = arrayListOf<AppCompatEditText>()
    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentResetMessageBinding {
        return FragmentResetMessageBinding.inflate(inflater, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
        dismissLoadingDialogs()
        checkConnection()
    }

    private fun checkConnection() {
        if (!IsConnected.isInternetAvailable(requireContext())){
            IsConnected.showNoInternetDialog(requireContext())
        }
    }

    private fun setup() {
        binding.ivBack.setOnClickListener {
            HomeFragment().navigatetoHomeGuest(  requireActivity() )
         }
        binding.apply {
            otpList.apply {
                add(edtOtp1)
                add(edtOtp2)
                add(edtOtp3)
                add(edtOtp4)
                add(edtOtp5)
                add(edtOtp6)
                // For Arabic the list is rebuilt in reverse, so the code is read from edtOtp6 to
                // edtOtp1 and focus advances in that order.
                if (SharedPref.instance.language_setting == "ar"){
                    otpList.clear()
                    add(edtOtp6)
                    add(edtOtp5)
                    add(edtOtp4)
                    add(edtOtp3)
                    add(edtOtp2)
                    add(edtOtp1)

                }
            }
            listenToOtpChange()
            otpCountDown(timeInMilsec)
            tvResend.setOnClickListener {
                resendOtp()
            }
            btnVerify.setOnClickListener {
                var otp = ""
                // Every box must hold text. The first empty one shows the error and leaves the
                // click handler before verify runs.
                otpList.forEach {
                    if (it.text.toString().isNotEmpty())
                        otp += it.text.toString().trim()
                    else{
                        showErrorInFlashBar(getString(R.string.fields_are_required))
                        return@setOnClickListener
                    }
                }
                verify(otp)
                Log.d("my otp", otp)
            }

        }
    }

    private fun listenToOtpChange() {
        // Shared by all six watchers, so it holds the text of whichever box last fired
        // beforeTextChanged.
        var textBefore = ""
        otpList.forEachIndexed { i, _ ->
            otpList[i].addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence, start: Int, count: Int, after: Int
                ) {
                    textBefore =s.toString()
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable) {
                    // focus the first empty field
                    for (otpEditText in otpList) {
                        if (otpEditText.text.toString() ==""){
                            otpEditText.requestFocus()
                            break
                        }
                    }
                    // move extra characters to the next field, or step back when cleared
                    if (otpList[i].text.toString() != "") {
                        if (s.length>1){
                            // setText fires this watcher again. The re-entry sees a single
                            // character, so it skips this branch, but it sets textBefore to the
                            // whole text: what moves on is s less the field's restored text.
                            otpList[i].setText(textBefore)
                            // Example: a box holds 3 and the user types 7, so s is 37. The box is
                            // reset to 3 and the next box gets 37 with its first 3 removed, which
                            // is 7. In the last box there is no next box, so the extra characters
                            // are dropped.
                            if (i < otpList.size - 1) {
                                otpList[i + 1].apply {
                                    setText(s.toString().replaceFirst(otpList[i].text.toString(),""))

                                    requestFocus()
                                }
                            }
                        }

                    } else if (i != 0) {
                        // This runs after the first-empty search above, so stepping back to the
                        // previous box overrides that focus.
                        otpList[i - 1].requestFocus()
                    }
                }
            })
        }
    }
    /**
     * Ticks every 1000 ms, keeps resend disabled while running and enables it on finish. Example:
     * 125000 ms gives 125 s, shown as 2:5, because seconds are not zero-padded.
     */
    private fun otpCountDown(timeInterval: Long) {
        timer = object : CountDownTimer(timeInterval, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvResend.isEnabled = false
                val totalSeconds = millisUntilFinished / 1000
                val minutes = totalSeconds / 60
                val seconds = totalSeconds % 60
                binding.tvTimer.text = "$minutes:$seconds"

            }

            override fun onFinish() {
                binding.tvResend.isEnabled = true

            }
        }.start()
    }

    /**
     * Removes only zeros at the start: 00123 becomes 123, and 1020 stays unchanged.
     */
    fun removeLeadingZeros(phoneNumber: String): String {
        return phoneNumber.replace(Regex("^0+"), "")
    }


    /**
     * The two request types take their arguments in opposite order: phone then code for
     * registration, code then phone for reset. Both use the number without leading zeros.
     */
    private fun verify(otp: String) {
        if (fromRegister){
            vm.verfyRegister(
                OtpRequest(removeLeadingZeros(mobileNumber), otp),
            ) {
                binding.btnVerify.isEnabled=true
                showToast(getString(R.string.your_account_successfully))
                // The fragment back stack is cleared before the login screen replaces this one.
                AppNavigator.AppFragmentManager.clearBackStack(requireActivity().supportFragmentManager)
                AppNavigator(requireActivity()).replace(NonegyptianLoginFragment(), false)
            }
        }else{
            vm.verfyResetPassword(
                VerfYResetPasswordRequest(otp, removeLeadingZeros(mobileNumber)),
            ) {
                binding.btnVerify.isEnabled=true
                if (fromRegister){
                    showToast(getString(R.string.your_account_successfully))
                }else{
                    // The verification key from the response goes on to the password screen with
                    // the mobileNumber as it was stored, leading zeros kept.
                    AppNavigator(requireActivity()).replace(
                        ResetPasswordFragment(it.result.verificationKey, mobileNumber),
                        false
                    )
                }
            }
        }

    }

    private fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    private fun resendOtp() {
        // The type of resendRequest decides what is resent. RegisterRequest repeats registration,
        // and String repeats the reset-password request.
        if (resendRequest is RegisterRequest){
            vm.Register(resendRequest as RegisterRequest){
                // Code 200 reads smsTime from the result. Code 24513 reads it from the errorData
                // map, and the cast to Number accepts either an integer or a floating value. Any
                // other code only shows the error message.
                if (it.status.code == 200){
                    otpCountDown(it.result.smsTime)
                }else if(it.status.code == 24513){
                    otpCountDown(((it.status.errorData as Map<*, *>)["smsTime"] as Number).toLong())
                }else{
                    showErrorInFlashBar(it.status.errorMsg.toString())
                }
            }
        }else if (resendRequest is String){
            vm.resetPassword(resendRequest as String){
                if (it.status.code == 200){
                    otpCountDown(it.result.smsTime)
                }else if(it.status.code == 24513){
                    otpCountDown(((it.status.errorData as Map<*, *>)["smsTime"] as Number).toLong())
                }else{
                    showErrorInFlashBar(it.status.errorMsg.toString())
                }
            }
        }

    }

}
