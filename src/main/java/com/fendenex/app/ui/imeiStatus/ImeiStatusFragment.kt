/*
 * Shows a device check result: model, IMEI list, registration and activation status and fee
 * amount, with an optional pay flow. Constructor values go into the arguments bundle in init and
 * are read back by getter properties on each access. onViewCreated calls setup, which sets
 * visibility for payment mode, lets the confirm checkbox enable the pay button, fills the texts,
 * loads the manufacturer logo and wires the back, pay and terms-link taps.
 */
package com.fendenex.app.ui.imeiStatus

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.core.os.bundleOf
import app.common.core.util.LocaleHelper
import app.common.data.model.puplic_imeicheck.Result
import app.common.presentation.navigator.AppNavigator
import app.common.presentation.ui.frag.AppFragment
import app.common.presentation.util.NumberUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.fendenex.app.ui.home.HomeFragment
import com.fendenex.app.ui.iemi_chech.ImeiCheckFragment
import com.fendenex.app.ui.paymentOption.PaymentOptionFragment
import com.fendenex.citizen.R
import com.fendenex.citizen.databinding.FragmentImeiStatusBinding
import com.fendenex.notifications.RemoteConfig
import org.koin.androidx.viewmodel.ext.android.viewModel

class ImeiStatusFragment(
    isPayment: Boolean = false,
    result: Result = Result("", "", "", "", 0, 0, 0.0, ""),
    imeis: List<String> = emptyList(),
    isLoggedIn: Boolean = false
) : AppFragment<FragmentImeiStatusBinding, ImeiStatusViewModel>() {
    /**
     * Resolved by Koin from the definition in imeiStatusModule.
     */
    override val vm: ImeiStatusViewModel by viewModel()

    /**
     * Android recreates fragments through the no-argument constructor (these defaults), then
     * restores the saved arguments over them, so the screen keeps its device after recreation.
     */
    init {
        arguments = bundleOf("isPayment" to isPayment, "result" to result, "imeis" to ArrayList(imeis),
            "isLoggedIn" to isLoggedIn)
    }
    /**
     * Each getter reads the bundle again, so they need the arguments that init always sets.
     */
    val isPayment get() = requireArguments().getBoolean("isPayment")
    val result get() = requireArguments().getSerializable("result") as Result
    /**
     * The non-null assertion holds because init always stores the list under "imeis", an empty one
     * by default.
     */
    val imeis: List<String> get() = requireArguments().getStringArrayList("imeis")!!
    val isLoggedIn get() = requireArguments().getBoolean("isLoggedIn")

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): FragmentImeiStatusBinding {
        return FragmentImeiStatusBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }

    private  fun setup(){
        dismissLoadingDialogs()

        // Payment mode shows the pay controls first.
        if (isPayment){
            binding.tvScreenTitle.text = requireContext().getText(R.string.fees_payment)
            binding.btnPay.visibility = View.VISIBLE
            binding.cbConfirmPay.visibility = View.VISIBLE
            binding.lnNumberOrImeis.visibility = View.VISIBLE
        }
        // This check runs after the payment block, so a REGISTERED device hides the pay button and
        // checkbox even in payment mode.
        if (result.status.equals("REGISTERED")){
            binding.btnPay.visibility = View.GONE
            binding.cbConfirmPay.visibility = View.GONE
        }

        // The checkbox alone controls whether pay is usable. Checked gives an enabled orange
        // button with black text, unchecked a disabled gray button with white text.
        binding.cbConfirmPay.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){
                binding.btnPay.backgroundTintList = context?.getColorStateList(R.color.orange_2)
                binding.btnPay.setTextColor(requireContext().getColor(R.color.black))
                binding.btnPay.isEnabled  = true

            }else{
                binding.btnPay.backgroundTintList = context?.getColorStateList(R.color.gray_bg)
                binding.btnPay.setTextColor(requireContext().getColor(R.color.white))
                binding.btnPay.isEnabled  = false

            }
        }


        binding.tvNoOfImeis.text = "${result.deviceImeiNumber}"
        binding.tvPhoneName.text = result.model
        val imeiNumbers = StringBuilder()

        // Builds one line per IMEI, numbered from 1. Two entries "a" and "b" give "<imei label> 1
        // : a", a newline, then "<imei label> 2 : b". The newline is skipped when the entry equals
        // the list's last value.
        for (i in imeis.indices) {
            imeiNumbers.append("${getString(R.string.imei)} ${i + 1} : ${imeis[i]}")
            if (imeis.last() != imeis[i])
                imeiNumbers.append("\n")
        }
        binding.tvImeiNo.text = imeiNumbers
        // Only the exact status "REGISTERED" hides the unregistered message and colors the badge
        // green. Any other status keeps the default badge styling with the not-registered text.
        if (result.status.equals("REGISTERED")){
            // registered
            binding.tvUnregisteredMsg.visibility = View.GONE
            binding.tvRegistrationStatus.text = getString(R.string.registered)
            binding.tvRegistrationStatus.setBackgroundColor(resources.getColor(R.color.green_opacity) )
            binding.tvRegistrationStatus.setTextColor(resources.getColor(R.color.green_2 ))

        }else{
            // not registered
            binding.tvRegistrationStatus.text = getString(R.string.not_registered_status)


        }

        // The exact value "NOT_ACTIVE" gives the green R.string.neww badge. Every other value,
        // null included, shows R.string.used.
        if (result.active.equals("NOT_ACTIVE")){
            binding.tvDeviceStatus.text = getString(R.string.neww)
            binding.tvDeviceStatus.setBackgroundColor(resources.getColor(R.color.green_opacity) )
            binding.tvDeviceStatus.setTextColor(resources.getColor(R.color.green_2 ))

        }else{
            binding.tvDeviceStatus.text = getString(R.string.used)
        }

        // In Arabic the amount's digits are converted before the currency label is added. For an
        // amount of 150.0, the text "150.0" is converted and then followed by R.string.egp.
        if (LocaleHelper.isArabic(requireContext())) {
            binding.tvAmount.text = "${NumberUtils.replaceEnglishNumbersWithArabic("${result.amount}")} ${getString(R.string.egp)}"
        } else {
            binding.tvAmount.text = "${result.amount} ${getString(R.string.egp)}"
        }


        binding.ivBack.setOnClickListener {
            // A logged-in user goes back to ImeiCheckFragment with the same isPayment flag. A
            // guest goes to the guest home screen.
            if (isLoggedIn){
                AppNavigator(requireActivity()).replace(ImeiCheckFragment(isPayment), false)
            }else{
                HomeFragment().navigatetoHomeGuest(requireActivity())

            }

        }


        // The logo URL is the remote-config base followed by the manufacturer name and ".png". If
        // loading fails, Glide shows ic_mobile_error instead.
        var path =  RemoteConfig.imageUrl+result.manufacturerName+".png"

        Glide.with(requireContext())
            .load(path)
            .apply(RequestOptions().override(Target.SIZE_ORIGINAL))
            .error(R.drawable.ic_mobile_error)
            .into(binding.ivPhoneLogo)

        binding.btnPay.setOnClickListener {
            // Passes the same four values on to PaymentOptionFragment.
            AppNavigator(requireActivity()).replace(PaymentOptionFragment(isPayment,result,imeis, isLoggedIn),true)
        }


        // One sheet instance is reused for every tap on the terms link. It is shown at once, so a
        // second tap while it is added does not add it again.
        var bottomSheet =  MyBottomSheetDialogFragment()

        // Makes the terms text inside the checkbox label an underlined black link that opens the
        // sheet.
        binding.cbConfirmPay.makeTextLink(
            getString(R.string.terms_link),
            true,
            resources.getColor(R.color.black),
        ){
            if (!bottomSheet.isAdded) bottomSheet.showNow(parentFragmentManager, bottomSheet.tag)

        }


    }

    // Turns the first occurrence of [str] in the checkbox text into a clickable link
    private fun CheckBox.makeTextLink(
        str: String,
        underlined: Boolean,
        color: Int?,
        action: (() -> Unit)? = null
    ) {
        val spannableString = SpannableString(this.text)
        // A null color falls back to the checkbox's current text color.
        val textColor = color ?: this.currentTextColor
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                // Cancels the view's pending click, so tapping the link does not also toggle the
                // checkbox.
                textView.cancelPendingInputEvents()
                action?.invoke()
            }

            override fun updateDrawState(drawState: TextPaint) {
                super.updateDrawState(drawState)
                drawState.isUnderlineText = underlined
                drawState.color = textColor
            }
        }
        // The span covers the first match of str, from its start to start plus its length.
        val index = spannableString.indexOf(str)
        spannableString.setSpan(clickableSpan, index, index + str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        this.text = spannableString
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        this.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight avoids a colored box behind the link when it is pressed.
        this.highlightColor = Color.TRANSPARENT
    }


}
