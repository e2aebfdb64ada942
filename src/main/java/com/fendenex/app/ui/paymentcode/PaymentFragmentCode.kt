/*
 * Shows the pay-later result screen, with the reference number, expiry date and amount due taken
 * from the GetOptionResponse passed to the constructor. The response is stored in the fragment
 * arguments and read back through optionResponse whenever setup needs a field. Once the view
 * exists, onViewCreated runs setup, then setupToolbar, and then registers a Back handler tied to
 * the view's lifecycle. Back and the home button both leave with the same replace call to Host(0).
 * The date and the amount switch to Arabic-digit text when the locale is Arabic.
 */
package com.fendenex.app.ui.paymentcode

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.common.core.util.LocaleHelper
import app.common.data.model.payment.option_payment.GetOptionResponse
import app.common.presentation.navigator.AppNavigator
import app.common.presentation.ui.frag.AppFragment
import app.common.presentation.util.FormatStamp
import app.common.presentation.util.NumberUtils
import com.fendenex.app.ui.host.Host
import com.fendenex.citizen.R
import com.fendenex.citizen.databinding.FragmentPaymentLaterBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentFragmentCode(optionResponse: GetOptionResponse? = null):
    AppFragment<FragmentPaymentLaterBinding, PaymentFragmentCodeViewModel>() {
    override val vm by viewModel<PaymentFragmentCodeViewModel>()

    // Kept in the arguments, so a screen the framework rebuilds (rotation, process recreation)
    // keeps it.
    init {
        arguments = bundleOf("GetOptionResponse" to optionResponse)
    }
    /**
     * Casts again on every access. A null stored value, such as one left by the default
     * constructor argument, makes the cast throw, so a response must be supplied before setup
     * runs.
     */
    val optionResponse: GetOptionResponse get() = requireArguments().getSerializable("GetOptionResponse") as GetOptionResponse

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentPaymentLaterBinding.inflate(inflater, container, false)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
        setupToolbar()

        // Back always replaces the screen with Host(0) instead of popping the back stack; the
        // callback is enabled from creation and goes with this screen's view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                AppNavigator(requireActivity()).replace(Host(0), false)
                 }
        })

    }


    private fun setup() {
        // Uses the same replace(Host(0), false) call as the Back callback, so both exits lead to
        // the same screen.
        binding.btnPaymentTohome.setOnClickListener {
            AppNavigator(requireActivity()).replace(Host(0), false)
        }


        binding.apply {
            lnPayLater.visibility = View.VISIBLE

            tvReferenceNumber.text=optionResponse.result?.referenceId
            // Computed once, when setup runs. If referenceId is null, toString gives the text
            // "null", and that text is what gets copied.
            val textToCopy = optionResponse.result?.referenceId.toString()

            // Tapping the reference number copies it to the clipboard
            tvReferenceNumber.setOnClickListener {
                val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Code Snippet", textToCopy)
                clipboard.setPrimaryClip(clip)

                Toast.makeText(requireContext(), getString(R.string.copied), Toast.LENGTH_SHORT).show()
            }

            // Holds the default-locale format and is used only in the non-Arabic branch below.
            val data=FormatStamp.formateDateTime(optionResponse.result?.expirationDate)


            // For Arabic, the date comes from the Arabic formatter, and its digits are then
            // swapped for Arabic ones before it is shown.
            if ( LocaleHelper.isArabic(requireContext())){

                NumberUtils.replaceDateEnglishNumbersWithArabic(
                    FormatStamp.formateDateTimeAr(optionResponse.result?.expirationDate),
                ).also { tvExpiryDateVCode.text = it  }


            }else{
                tvExpiryDateVCode.text=data
            }




            if ( LocaleHelper.isArabic(requireContext())){
                // Shows the amount's toString text, then a space, then the currency string, for
                // example "150.0 " followed by R.string.egp. Digits are converted only in the
                // Arabic branch, and a null amount prints as "null".
                binding.tvAmountDue.text=NumberUtils.replaceEnglishNumbersWithArabic(optionResponse.result?.amount.toString())+" "+getString(
                    R.string.egp)
            }else{
                binding.tvAmountDue.text=optionResponse.result?.amount.toString()+" "+getString(
                    R.string.egp)
            }


        }
    }
    /**
     * Builds a dialog that cannot be cancelled and shows the given message. Its button first
     * replaces the screen with Host(1) and then dismisses the dialog.
     */
    private fun showCustomDialog(message:String) {
        val dialogView = layoutInflater.inflate(R.layout.dialoge_fail_payment, null)
        val tvFailedPayment=dialogView.findViewById<TextView>(R.id.tv_fail_payment)
        val bntOk = dialogView.findViewById<Button>(R.id.btn_go_to)

        val dialog= AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .setCancelable(false)
            .create()
        // Prevent closing by tapping outside
        dialog.setCanceledOnTouchOutside(false)

        dialog.window?.setBackgroundDrawableResource(R.drawable.rect_button_cornor_dialoge)


        tvFailedPayment.text=message


        bntOk.setOnClickListener {
            AppNavigator(requireActivity()).replace(Host(1), false)

            dialog.dismiss()
        }

        dialog.show()
    }


    private fun setupToolbar() {

    }



}
