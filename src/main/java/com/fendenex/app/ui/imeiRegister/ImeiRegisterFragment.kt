/*
 * Runs a step-by-step phone registration flow. The user enters a phone number and picks an
 * operator, then requests an OTP. The code comes back from an SMS through the SMS Retriever
 * user-consent prompt and is verified. Each verified number is added as a success row, and once
 * the server reports no more numbers, the final button sends the register request. The view model
 * holds mobileNumber, operator, otp, phoneCount and verificationKey, and every server response
 * replaces verificationKey, so the calls must run in the order get-otp, verify-otp, register. The
 * OTP dialog, timer and label array are lateinit fields built in setup, and the SMS receiver is
 * registered in onResume and unregistered in onPause.
 */
package com.fendenex.app.ui.imeiRegister

import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView

import app.common.data.model.imei_get_otp.ImeiGetOtpRequest
import app.common.data.model.imei_register.ImeiRegisterRequest
import app.common.data.model.imei_verify_otp.ImeiVerifyOtpRequest
import app.common.presentation.navigator.AppNavigator
import app.common.presentation.ui.frag.AppFragment

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.fendenex.app.shared.SmsBroadcastReceiver
import com.fendenex.app.ui.host.Host
import com.fendenex.app.ui.imeiRegisterHistory.ImeiRegisterHistoryFragment
import com.fendenex.citizen.R
import com.fendenex.citizen.databinding.FragmentImeiRegisterBinding
import com.sha.bulletin.FlashBarAlertable

import org.koin.androidx.viewmodel.ext.android.viewModel

import com.fendenex.app.shared.Validator

class ImeiRegisterFragment : AppFragment<FragmentImeiRegisterBinding, ImeiRegisterViewModel>() {

    override val vm: ImeiRegisterViewModel by viewModel()
    /**
     * One receiver instance is reused across every resume/pause cycle; its listener is attached
     * only when an OTP is requested, in listenToSms.
     */
    private val smsBroadcastReceiver = SmsBroadcastReceiver()
    /**
     * Matches the consent prompt's result in onActivityResult; any other request code is ignored
     * there.
     */
    private val SMS_REQUEST_CODE: Int = 99

    override fun inflate(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentImeiRegisterBinding {
        return FragmentImeiRegisterBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Registered with SmsRetriever.SEND_PERMISSION so only a sender holding that permission
        // can deliver the broadcast, and exported so Play services, which runs in another process,
        // can reach it.
        val intentFilter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        requireActivity().registerReceiver(
            smsBroadcastReceiver,
            intentFilter,
            SmsRetriever.SEND_PERMISSION,
            null,
            Context.RECEIVER_EXPORTED
        )
    }

    override fun onPause() {
        super.onPause()
        if (isAdded) {
            requireActivity().unregisterReceiver(smsBroadcastReceiver)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }

    private fun listenToSms() {
        smsBroadcastReceiver.setListener(object : SmsBroadcastReceiver.SmsListener {
            override fun onSmsTimeOut() {}
            override fun onSmsIntentReceived(intent: Intent?) {
                if (isAdded && intent != null) {
                    // The received intent launches the system consent prompt; the user's choice
                    // returns through onActivityResult with SMS_REQUEST_CODE.
                    startActivityForResult(intent, SMS_REQUEST_CODE)
                }
            }
        })
    }

    /**
     * Order matters here: initOtpDialog must run before otpCountDown(0), because the timer's
     * callbacks write to resendBtn and timertxt. That first timer also gives the lateinit timer a
     * value before the verify click calls timer.cancel().
     */
    private fun setup() = with(binding) {
        // Tied to viewLifecycleOwner, so the callback is removed along with the view. Back, like
        // the toolbar arrow, replaces this screen with the history list.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    AppNavigator(requireActivity()).replace(ImeiRegisterHistoryFragment(), false)
                }
            }
        )

        ivBack.setOnClickListener {
            AppNavigator(requireActivity()).replace(ImeiRegisterHistoryFragment(), false)
        }
        // Indexed by vm.phoneCount, so that count must stay within this array's bounds.
        arraySimLabel = resources.getStringArray(R.array.sim_label)
        val simOperator = resources.getStringArray(R.array.sim_operator)
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, simOperator)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        input1.tvPhoneLabel.text = arraySimLabel[vm.phoneCount]
        input1.tvVerify.setOnClickListener {
            val phoneNumber = input1.edtPhone.text.toString()
            // A number that passes the validator starts the OTP request and resets the dialog's
            // code and timer text. The dialog is then shown, and only after that are the SMS
            // listener and the consent retriever armed.
            if (Validator.isValidEgyptianMobileNumber(phoneNumber)) {
                vm.mobileNumber = phoneNumber
                askForOtp()
                otptxt.text = "______"
                timertxt.text = ""
                timer.cancel()
                dialog.show()
                listenToSms()
                startSmsRetriever()
            } else
                showErrorInFlashBar(getString(R.string.please_enter_correct_phone_number))
        }

        btnVerify.setOnClickListener {
            imeiSendRegisterRequest()
        }

        spnOperator.adapter = adapter
        spnOperator.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>?) {}
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The spinner position is used as an index into operatorEnum, so sim_operator and
                // operatorEnum must have the same order and length.
                vm.operator = vm.operatorEnum[position]
            }
        }
        initOtpDialog()
        // A zero-length timer finishes almost at once, which leaves resend enabled until a real
        // countdown starts.
        otpCountDown(0)
    }

    private fun addNewSuccessRow() = with(binding) {
        val inflater = LayoutInflater.from(context)
        val newView = inflater.inflate(R.layout.imei_display_success, null)
        // Adding at childCount appends the row at the end, so getChildAt(childCount - 1) returns
        // the row just added.
        lnSuccessContainer.addView(newView, lnSuccessContainer.childCount)
        val addedView = lnSuccessContainer.getChildAt(lnSuccessContainer.childCount - 1)
        val phone: TextView = addedView.findViewById(R.id.tv_phone)
        val phoneLabel: TextView = addedView.findViewById(R.id.tv_phone_label)
        phone.text = vm.mobileNumber
        phoneLabel.text = arraySimLabel[vm.phoneCount]
    }

    /**
     * CountDownTimer takes milliseconds. For example, 125000 ms left gives second = 125 % 60 = 5
     * and minute = 2, shown as "02:05". Resend stays disabled on every tick and is enabled only in
     * onFinish.
     */
    private fun otpCountDown(timeInterval: Long) {
        timer = object : CountDownTimer(timeInterval, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                resendBtn.isEnabled = false
                var second = millisUntilFinished / 1000
                second %= 60
                val minute = millisUntilFinished / 1000 / 60
                val stringMinute = if (minute < 10) "0$minute" else minute.toString()
                val stringSeconds = if (second < 10) "0$second" else second.toString()
                timertxt.text = "$stringMinute:$stringSeconds"
            }

            override fun onFinish() {
                resendBtn.isEnabled = true
            }
        }.start()
    }

    /**
     * The trailing lambda handles success: the returned smsTime becomes the countdown length, and
     * the returned verificationKey replaces the one sent.
     */
    private fun askForOtp() = vm.requestOtp(
        request = ImeiGetOtpRequest(
            vm.removeLeadingZeros(vm.mobileNumber),
            vm.operator,
            vm.verificationKey
        ),
        onError = {
            activity?.runOnUiThread {
                showErrorInFlashBar(it.status.errorMsg.toString())
                // Code 540047 closes the dialog and returns to Host(0); 540050 only closes the
                // dialog. Any other code just shows the flash bar message.
                when (it.status.code) {
                    540047 -> {
                        if (isAdded && dialog.isShowing)
                            dialog.dismiss()
                        AppNavigator(requireActivity()).replace(Host(0), false)
                    }
                    540050 -> {
                        if (isAdded && dialog.isShowing)
                            dialog.dismiss()
                    }
                }
            }
            true
        }) {
        otpCountDown(it.result.smsTime)
        vm.verificationKey = it.result.verificationKey
    }

    private fun verifyOtp() = vm.verifyOtp(
        request = ImeiVerifyOtpRequest(
            vm.otp,
            vm.removeLeadingZeros(vm.mobileNumber),
            vm.verificationKey
        ),
        onError = {
            activity?.runOnUiThread {
                showErrorInFlashBar(it.status.errorMsg.toString())
                // Handles error codes the same way as askForOtp.
                when (it.status.code) {
                    540047 -> {
                        if (isAdded && dialog.isShowing)
                            dialog.dismiss()
                        AppNavigator(requireActivity()).replace(Host(0), false)
                    }
                    540050 -> {
                        if (isAdded && dialog.isShowing)
                            dialog.dismiss()
                    }
                }
            }
            true
        }
    ){
        // The key returned here is the one a later OTP request or the register request sends, so
        // it must be stored before anything else runs.
        vm.verificationKey = it.result.verificationKey
        addNewSuccessRow()
        // With no more numbers expected, the input area is hidden and the final button is enabled
        // and recolored. Otherwise the form resets for the next SIM.
        if(!it.result.hasMore){
            binding.lnInputContainer.visibility = View.GONE
            binding.btnVerify.isEnabled = true
            binding.btnVerify.backgroundTintList = context?.getColorStateList(R.color.orange_2)
            binding.btnVerify.setTextColor(requireContext().getColor(R.color.black))
        }
        else{
            // The value returned by vm.incrementPhoneCount() picks the label for the next number.
            binding.input1.tvPhoneLabel.text = arraySimLabel[vm.incrementPhoneCount()]
            binding.input1.edtPhone.setText("")
            binding.spnOperator.setSelection(0)
            // The timer was already cancelled in onActivityResult, so only the leftover text needs
            // clearing.
            timertxt.text = ""
        }
    }

    /**
     * Sends only the latest verification key, which carries the chain built by the earlier OTP
     * steps. On 540047 the user is sent to Host(0), and on success a dialog is shown.
     */
    private fun imeiSendRegisterRequest() = vm.imeiSendRegisterRequest(
        request = ImeiRegisterRequest(vm.verificationKey),
        onError = {
            activity?.runOnUiThread {
                showErrorInFlashBar(it.status.errorMsg.toString())
                if (it.status.code == 540047) {
                    AppNavigator(requireActivity()).replace(Host(0), false)
                }
            }
            true
        }
    ) {
        showSuccessDialog()
    }

    private fun startSmsRetriever() {
        val client = SmsRetriever.getClient(requireActivity())
        // Starts a one-time consent listener filtered on that sender. Success or failure is only
        // logged; the message itself arrives later through smsBroadcastReceiver.
        val smsTask = client.startSmsUserConsent("NTRA")
        smsTask.addOnSuccessListener {
            Log.d("MySms", "SMS retrieval started")
        }
        smsTask.addOnFailureListener {
            Log.d("MySms", "SMS retrieval failed to start")
        }
    }

    /**
     * Built once per setup. Resend calls askForOtp again, and its success restarts the countdown
     * with the new smsTime.
     */
    private fun initOtpDialog() {
        val builder = AlertDialog.Builder(context)
        val dialogView = layoutInflater.inflate(R.layout.dialog_otp, null)
        builder.setView(dialogView)
        dialog = builder.create()
        otptxt = dialogView.findViewById(R.id.edt_code)
        timertxt = dialogView.findViewById(R.id.tv_timer)
        resendBtn = dialogView.findViewById(R.id.tv_resend)
        resendBtn.setOnClickListener { askForOtp() }
    }

    /**
     * A new dialog is built on each success. Because it is not cancelable, only the home or close
     * button dismisses it. The transparent window background lets the layout's own shape show.
     */
    private fun showSuccessDialog() {
        val builder = AlertDialog.Builder(context)
        val dialogView: View = layoutInflater.inflate(R.layout.dialog_imei_register_success, null)
        builder.setView(dialogView)

        val dialog: AlertDialog = builder.create()
        val btnHome: Button = dialogView.findViewById(R.id.btn_home)
        btnHome.setOnClickListener {
            AppNavigator(requireActivity()).replace(Host(0), false)
            dialog.dismiss()
        }
        val closeFailBtn: AppCompatImageView = dialogView.findViewById(R.id.ic_close_btn)
        closeFailBtn.setOnClickListener {
            dialog.dismiss()
        }
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.setCancelable(false)
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SMS_REQUEST_CODE) {
            if (resultCode == RESULT_OK && data != null) {
                val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                // A missing message is passed as an empty string. A null code still leads to a
                // verify call, with otp set to an empty string.
                val code = vm.getOtpFromMessage(message ?: "")
                otptxt.text = code
                timer.cancel()
                vm.otp = code ?: ""
                verifyOtp()
                // The OTP dialog is closed right after the verify request is sent, without waiting
                // for its result.
                if (isAdded && dialog.isShowing)
                    dialog.dismiss()
            }
        }
    }
    /**
     * These are assigned in setup and initOtpDialog. Reading any of them before setup runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dialog: AlertDialog
    lateinit var timer: CountDownTimer
    lateinit var resendBtn: View
    lateinit var timertxt: TextView
    lateinit var otptxt: TextView
    lateinit var arraySimLabel: Array<String>
}
