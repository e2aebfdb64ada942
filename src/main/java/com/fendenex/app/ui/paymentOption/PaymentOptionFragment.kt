/*
 * Shows a choice between two payment routes, Allenex and Fawry, for a list of IMEIs and sends the
 * user down the one they pick. Tapping either row highlights it, checks its radio button, clears
 * the other row and reveals the continue button. Continuing with Allenex opens
 * PaymentWebviewHostActivity with the amount from result and the IMEIs. Otherwise
 * PaymentOptionViewModel.getCode fetches a code, and on success this screen is replaced with
 * PaymentFragmentCode. Constructor values live only in the fragment arguments, so the getters read
 * them back on every access and need the arguments to be set.
 */
package com.fendenex.app.ui.paymentOption

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.common.data.model.payment.PaymrtLaterRequest
import app.common.data.model.puplic_imeicheck.Result
import app.common.presentation.navigator.AppNavigator
import app.common.presentation.ui.frag.AppFragment
import com.fendenex.app.payment.activities.PaymentWebviewHostActivity
import com.fendenex.app.payment.utils.SenderPkc
import com.fendenex.app.ui.host.Host
import com.fendenex.app.ui.paymentcode.PaymentFragmentCode
import com.fendenex.citizen.R
import com.fendenex.citizen.databinding.PaymentOptionFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentOptionFragment(isPayment: Boolean = false, result: Result? = null, imeis: List<String> = emptyList(), isLoggedIn: Boolean = false) : AppFragment<PaymentOptionFragmentBinding, PaymentOptionViewModel>() {
    override val vm: PaymentOptionViewModel by viewModel()

    // Kept in the arguments, so a screen the framework rebuilds (rotation, process recreation)
    // keeps them.
    init {
        arguments = bundleOf("isPayment" to isPayment, "result" to result, "imeis" to ArrayList(imeis), "isLoggedIn" to isLoggedIn)
    }
    val isPayment get() = requireArguments().getBoolean("isPayment")
    /**
     * Read only on the Allenex path; the cast to non-null Result throws if the fragment was built
     * with the default null result.
     */
    val result get() = requireArguments().getSerializable("result") as Result
    /**
     * Stored as an ArrayList because Bundle string lists need one; the same list goes both to the
     * web view activity and to the Fawry request.
     */
    val imeis: ArrayList<String> get() = requireArguments().getStringArrayList("imeis")!!
    val isLoggedIn get() = requireArguments().getBoolean("isLoggedIn")

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): PaymentOptionFragmentBinding {
        return PaymentOptionFragmentBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setup()
        setupToolbar()

        // Back stays intercepted while this screen's view lives. It always replaces this screen
        // with Host(0) rather than popping the stack, as the toolbar back icon does.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    AppNavigator(requireActivity()).replace(Host(0), false)

                }
            }
        )

    }


    private fun startVerfication() {

    }

    private fun setup() {
        with(binding) {
            rvAllenex.setOnClickListener {
                btnPaymentContinue.visibility = View.VISIBLE
                rdAllenex.isChecked = true
                // Selection state lives only in the views: the tapped row gets the selected
                // background and the other row the unselected one, so at most one row looks
                // picked.
                rvAllenex.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_payment_selected)
                rvFawry.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_payment_unselected)
                rdFawry.isChecked = false
            }

            rvFawry.setOnClickListener {
                btnPaymentContinue.visibility = View.VISIBLE
                rdFawry.isChecked = true
                rvFawry.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_payment_selected)
                rvAllenex.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_payment_unselected)
                rdAllenex.isChecked = false
            }
            btnPaymentContinue.setOnClickListener {

                //directs to allenex
                if (rdAllenex.isChecked && !rdFawry.isChecked) {
                    startActivity(
                        Intent(
                            activity,
                            PaymentWebviewHostActivity::class.java
                        ).putExtra("originalAmountPay",result.amount).putStringArrayListExtra("imeis", imeis)
                    )
                }
                //directs to Fawry
                else {
                    // The request pairs the IMEI list with SenderPkc's encoding of that same list.
                    // The error callback is posted to the UI thread here, while success already
                    // arrives on the main thread from the view model.
                    vm.getCode(
                        PaymrtLaterRequest(
                            imeis,
                            SenderPkc(requireContext()).getEncoded(imeis)
                        ),
                        { error ->
                            activity?.runOnUiThread {
                                // With activity?. the message is dropped silently once the
                                // fragment is detached; a missing status gives the text "null".
                                showErrorInFlashBar(error.status?.errorMsg.toString())
                            }
                        },
                        {
                            dismissLoadingDialogs()
                            // The response from getCode becomes the argument of
                            // PaymentFragmentCode, which takes this screen's place.
                            AppNavigator(requireActivity()).replace(PaymentFragmentCode(it), false)
                            dismissLoadingDialogs()
                        }
                    )
                }
            }

            ivBack.setOnClickListener {
                AppNavigator(requireActivity()).replace(Host(0), false)
            }


        }
    }

    override fun onResume() {
        super.onResume()
    }

    private fun setupToolbar() {
    }

}
