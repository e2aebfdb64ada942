/*
 * Shows the details of one pay-later order, looked up by its request number. The fragment keeps
 * that number in its arguments and passes it to its view model. It fills the binding's rows from
 * the single result the view model returns. Before fetching, it points the shared Glide instance
 * at an OkHttp client so the manufacturer logo loads through it. Rows whose fields come back null
 * or empty are hidden. Status strings pick labels and colours. The system back press and the
 * on-screen back arrow both replace this screen with Host(1).
 */
package com.fendenex.app.ui.orderdetailslater

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.common.core.util.LocaleHelper
import app.common.presentation.navigator.AppNavigator
import app.common.presentation.ui.frag.AppFragment
import app.common.presentation.util.FormatStamp
import app.common.presentation.util.NumberUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.fendenex.app.ui.host.Host
import com.fendenex.citizen.R
import com.fendenex.citizen.databinding.FragmentPaymentLaterDetailsBinding
import com.fendenex.notifications.RemoteConfig
import java.io.InputStream
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The default empty string lets the fragment be built with no arguments, and its view still goes
 * through the same fetch path.
 */
class OrderDetailsLaterFragment(requestNumber: String = "") :
    AppFragment<FragmentPaymentLaterDetailsBinding, OrderDetailsLaterViewModel>() {

    /**
     * Stores the number under the "requestNumber" key, which the requestNumber getter reads back
     * with a non-null assertion.
     */
    init {
        arguments = bundleOf("requestNumber" to requestNumber)
    }

    // Read from the arguments, which a rebuilt screen gets back, so it fetches the same order.
    val requestNumber get() = requireArguments().getString("requestNumber")!!

    /**
     * Koin creates the view model lazily and scopes it to this fragment.
     */
    override val vm by viewModel<OrderDetailsLaterViewModel>()
    /**
     * The binding is inflated with attachToParent false, so the view is only returned here and not
     * attached to the container.
     */
    override fun inflate(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentPaymentLaterDetailsBinding.inflate(inflater, container, false)

    /**
     * setup runs first, so the fetch starts before either back handler is registered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
        setupToolbar()
        // The dispatcher calls the most recently added enabled callback. This one is added after
        // the one in setupToolbar, so back presses go to Host(1). Both callbacks are tied to the
        // fragment's view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // Passes false to replace together with Host(1), the same call the on-screen back
                // arrow makes.
                override fun handleOnBackPressed() {
                    AppNavigator(requireActivity()).replace(Host(1), false)
                }
            })
        // The toolbar arrow repeats the back-press target, so both ways out lead to Host(1).
        binding.ivBack.setOnClickListener {
            AppNavigator(requireActivity())
                .replace(Host(1), false)
        }

    }

    /**
     * Registers a Host(2) back callback. The enabled callback added after it in onViewCreated sits
     * above it, so this one is not reached while that one stays in place.
     */
    private fun setupToolbar() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    AppNavigator(requireActivity()).replace(
                        Host(2), false
                    )
                }

            })
    }

    /**
     * Swaps Glide's loader, then requests the order and binds each field of its result in the
     * callback.
     */
    private fun setup() {
        // Glide loads images through OkHttp with 30 second timeouts
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()

        // Glide.get returns the process-wide instance, so this replacement affects every later
        // GlideUrl load in the app. It runs again, with a new client, each time this view is
        // created.
        Glide.get(requireContext())
            .registry
            .replace(
                GlideUrl::class.java,
                InputStream::class.java,
                OkHttpUrlLoader.Factory(okHttpClient)
            )
        // Every field is read through result?, so a missing result falls into the null or empty
        // branches below instead of throwing.
        vm.getOrderLaterDetails(requestNumber){
            // The answer can come after the screen has gone (left, or rebuilt on a rotation).
            if (!isAdded) return@getOrderLaterDetails
            // Both containers are shown only once an answer arrives, even if most rows then get
            // hidden.
            binding.lnDetailsLater.visibility = View.VISIBLE
            binding.cvMain.visibility = View.VISIBLE
            binding.tvPhoneName.text = it.result?.model
            // toString() turns a null paymentDate into "null", which is not empty. A null date
            // therefore reaches formate(null) here and is only hidden at the paymentDate check
            // further down. An empty string hides the row at once.
            if (it.result?.paymentDate.toString().isEmpty()){
                binding.lnDatePayment.visibility = View.GONE
            }else{
                if (LocaleHelper.isArabic(requireContext())) {
                    binding.tvPaymentDate.text = NumberUtils.replaceEnglishNumbersWithArabic(
                        FormatStamp.formate(it.result?.paymentDate).toString()
                    )
                } else {
                    binding.tvPaymentDate.text = FormatStamp.formate(it.result?.paymentDate)
                }
            }
            // Only the row is hidden. The status text below is still set, and a null or empty
            // value falls to the "new" branch.
            if (it.result?.active.isNullOrEmpty()){
                binding.lnPhoneStatus.visibility = View.GONE
            }

            // "ACTIVE" is shown as the used label in orange. Any other value, including null, gets
            // the green "new" style.
            if ("ACTIVE" == it.result?.active){
                binding.tvPhoneStatus.setText(getString(R.string.used))
                val activeColor = ContextCompat.getColor(requireContext(), R.color.orange_opacity)
                binding.tvPhoneStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.orange))
                binding.tvPhoneStatus.setBackgroundColor(activeColor)
            }else{
                binding.tvPhoneStatus.setText(getString(R.string.neww))
                binding.tvPhoneStatus.background = ContextCompat.getDrawable(requireContext(), R.drawable.background_green)
                binding.tvPhoneStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.greenstatus))
            }

            // Hides the registration row for a missing imeiStatus. The text is set by the
            // imeiStatus branches further down.
            if (it.result?.imeiStatus.isNullOrEmpty()){
                binding.lnRegisterStatus.visibility = View.GONE
            }
            // Both cases hide the fee row. An empty string hides it in the else branch. For null,
            // "" != null is true, so the inner check hides it. This matches the isNullOrEmpty test
            // on feesAmount further down.
            if (it.result?.feesAmount != ""){
                if (it.result?.feesAmount == null){
                    binding.lnPeedFee.visibility = View.GONE
                }
            }else{
                binding.lnPeedFee.visibility = View.GONE
            }

            // Same two-step check for paymentRequestNumber: either null or "" hides the reference
            // row.
            if (it.result?.paymentRequestNumber != ""){
                if (it.result?.paymentRequestNumber == null){
                    binding.lnRefrenceId.visibility = View.GONE
                }
            }else{
                binding.lnRefrenceId.visibility = View.GONE
            }
            // Maps the type to a label. Types other than PAID, FREE or empty leave tvRequestType
            // as the layout set it.
            if ("PAID" == it.result?.registrationType) {
                binding.tvRequestType.setText(getString(R.string.pay_feess))
            }else if (it.result?.registrationType.isNullOrEmpty()){
                binding.lnOrderType.visibility = View.GONE
            }
             else if ("FREE" == it.result?.registrationType) {
                binding.tvRequestType.setText(getString(R.string.req_exemption))
                // The string check alone passes for null, because it becomes "null". The inner
                // null check is what limits the label change to a real createdOn.
                if (it.result?.createdOn.toString().isNotEmpty()){
                    if (it.result?.createdOn != null){
                        binding.tvDateProcess.setText(getString(R.string.req_exemption_date))
                    }
                }
            }
            // Catches the null paymentDate that the earlier toString() check let through.
            if (it.result?.paymentDate == null){
                binding.lnDatePayment.visibility = View.GONE
            }

            // REGISTERED also gives tvRequestStatus a green background. The later status branches
            // overwrite it for PENDING (transparent), COMPLETED (green) and FAILED or CANCELLED
            // (red), so it stays only for other statuses.
            if ("UNREGISTERED" == it.result?.imeiStatus){
                binding.tvRegisterStatusValue.setText(getString(R.string.unregister))
            }else if ("REGISTERED" == it.result?.imeiStatus){
                binding.tvRegisterStatusValue.setText(getString(R.string.registered))
                binding.tvRegisterStatusValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.greenstatus))
                binding.tvRequestStatus.background = ContextCompat.getDrawable(requireContext(), R.drawable.background_green)
            }

            // Adds the currency after the amount. In Arabic the digits are converted first and an
            // Arabic suffix is appended. In English " EGP" is appended.
            if (it.result?.feesAmount.isNullOrEmpty()){
                binding.lnPeedFee.visibility = View.GONE
            }else{
                if (LocaleHelper.isArabic(requireContext())) {
                    binding.tvPaidFee.text = NumberUtils.replaceEnglishNumbersWithArabic(it.result?.feesAmount.toString()) + " \u062c.\u0645"
                } else {
                    binding.tvPaidFee.text = it.result?.feesAmount + " EGP"
                }
            }

            // Set even when the reference row was hidden above. A null number shows as empty text.
            binding.tvRefrencePaid.text = it.result?.paymentRequestNumber
                // Pending orders show the additional block, with the reference expiry under the
                // code_expires title.
                if ("PENDING" == it.result?.registrationStatus){
                binding.tvRequestStatus.setText(getString(R.string.pending))
                binding.lnAddtional.visibility = View.VISIBLE
                    binding.tvExpiryDateTitle.setText(getString(R.string.code_expires))
                    if (LocaleHelper.isArabic(requireContext())) {
                        binding.tvExpiryDateCode.text = NumberUtils.replaceDateEnglishNumbersWithArabic(FormatStamp.formateDateTimeAr(it.result?.referenceExpirationDate))
                    } else {
                        binding.tvExpiryDateCode.text = FormatStamp.formateDateTime(it.result?.referenceExpirationDate)
                    }
                    binding.tvRequestStatus.setBackgroundColor(ContextCompat.getColor(requireContext(),
                        R.color.transparent))
            }else if ("COMPLETED" == it.result?.registrationStatus){
                binding.tvRequestStatus.setText(getString(R.string.completed))
                binding.tvTitlePaidFee.setText(getString(R.string.paid_fee))
                binding.tvTitleAmountDue.setText(getString(R.string.paid_fee))
                binding.tvExpiryDateTitle.setText(getString(R.string.payment_date))
                binding.tvReferenceNumber.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                if (LocaleHelper.isArabic(requireContext())) {
                    binding.tvExpiryDateCode.text = NumberUtils.replaceEnglishNumbersWithArabic(FormatStamp.formateDateTimeAr(it.result?.paymentDate).toString())
                } else {
                    binding.tvExpiryDateCode.text =  FormatStamp.formateDateTime(it.result?.paymentDate)
                }
                binding.tvRequestStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.greenstatus))
                binding.tvRequestStatus.background = ContextCompat.getDrawable(requireContext(), R.drawable.background_green)

            }else if ("FAILED" == it.result?.registrationStatus || "CANCELLED" == it.result?.registrationStatus){
                binding.tvRequestStatus.setText(getString(R.string.fail))
                if (LocaleHelper.isArabic(requireContext())) {
                    binding.tvExpiryDateCode.text = NumberUtils.replaceDateEnglishNumbersWithArabic( FormatStamp.formateDateTimeAr(it.result?.referenceExpirationDate))
                } else {
                    binding.tvExpiryDateCode.text =  FormatStamp.formateDateTime(it.result?.referenceExpirationDate)
                }

                binding.tvRequestStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
                binding.tvRequestStatus.background = ContextCompat.getDrawable(requireContext(), R.drawable.background_red)

            }
                else {
                // An unknown non-empty status is shown as the raw server string, with the expiry
                // date.
                if (it.result?.registrationStatus.isNullOrEmpty()){
                    binding.tvRequestStatus.visibility = View.GONE
                } else {
                    binding.tvRequestStatus.setText(it.result?.registrationStatus)
                    if (LocaleHelper.isArabic(requireContext())) {
                    binding.tvExpiryDateCode.text = NumberUtils.replaceDateEnglishNumbersWithArabic(  FormatStamp.formateDateTimeAr(it.result?.referenceExpirationDate))
                } else {
                    binding.tvExpiryDateCode.text =  FormatStamp.formateDateTime(it.result?.referenceExpirationDate)
                }
                }
            }
            // The size of imeiNumbers decides how many entries are read: one, two, or else indices
            // 0 to 2. A null list yields the text "null".
            if (it.result?.imeiNumbers?.size == 1){
                // One IMEI fills the first line and hides the other two lines.
                binding.tvImeiNo.text = getString(R.string.imeilist) + it.result?.imeiNumbers?.get(0)
                binding.tvImeiNo2.visibility = View.GONE
                binding.tvImeiNo3.visibility = View.GONE

            }else if (it.result?.imeiNumbers?.size == 2){
                binding.tvImeiNo.text = getString(R.string.imeilist) + it.result?.imeiNumbers?.get(0)
                binding.tvImeiNo2.visibility = View.VISIBLE
                binding.tvImeiNo2.text = getString(R.string.imeilist2) + it.result?.imeiNumbers?.get(1)
                binding.tvImeiNo3.visibility = View.GONE
            }else{
                // This branch also runs for lists longer than three, and only indices 0 to 2 are
                // shown.
                binding.tvImeiNo.text = getString(R.string.imeilist) + it.result?.imeiNumbers?.get(0)
                binding.tvImeiNo2.text = getString(R.string.imeilist2) + it.result?.imeiNumbers?.get(1)
                binding.tvImeiNo3.text = getString(R.string.imeilist3) + it.result?.imeiNumbers?.get(2)
                binding.tvImeiNo2.visibility = View.VISIBLE
                binding.tvImeiNo3.visibility = View.VISIBLE
            }


            // The logo URL is the configured base, then the manufacturer name, then ".png". If the
            // load fails, Glide shows ic_mobile_error instead.
            val photo = RemoteConfig.imageUrl + it.result?.manufacturerName + ".png"
            Glide.with(requireContext())
                .load(photo)
                .apply(RequestOptions().override(Target.SIZE_ORIGINAL))
                .error(R.drawable.ic_mobile_error)
                .into(binding.ivPhoneLogo)

            // Uses the same active test as the phone status row, so both rows hide together.
            if (it.result?.active.isNullOrEmpty()){
                binding.lnOrderStatus.visibility = View.GONE
            }


            // Captured once, so a copy puts this text on the clipboard even if the view's text
            // changes later. A null id gives the text "null".
            val referenceText = it.result?.referenceId.toString()
            binding.tvReferenceNumber.text =  it.result?.referenceId
            // Tapping the number copies it as plain text under the label "Code Snippet" and
            // confirms with a short toast.
            binding.tvReferenceNumber.setOnClickListener {
                val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Code Snippet",referenceText)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(requireContext(), getString(R.string.copied), Toast.LENGTH_SHORT).show()
            }


            // Comparing with true treats a null flag as not expired. An expired reference also
            // loses its side drawables.
            if (it.result?.referenceIdExpired == true){
                binding.tvExpired.visibility = View.VISIBLE
                binding.tvReferenceNumber.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }else{
                binding.tvExpired.visibility = View.GONE
            }
            // The whole string is converted in Arabic, so the digits in the amount are replaced
            // together with the currency word.
            if (LocaleHelper.isArabic(requireContext())) {
                binding.tvAmountDue.text = NumberUtils.replaceEnglishNumbersWithArabic(it.result?.feesAmount + " " + getString(R.string.egp))
            } else {
                binding.tvAmountDue.text = it.result?.feesAmount + " " + getString(R.string.egp)
            }

            // An empty type hides both the value and its title. "PAY_LATER" shows pay_later, and
            // any other value shows pay_now_de.
            if (it.result?.paymentType.isNullOrEmpty()){
                binding.tvPayTypeLis.visibility = View.GONE
                binding.tvPayTypeTitleLis.visibility = View.GONE

            }else if("PAY_LATER" == it.result?.paymentType){
                if (LocaleHelper.isArabic(requireContext())) {
                    binding.tvPayTypeLis.text = context?.getString(R.string.pay_later)
                } else {
                    binding.tvPayTypeLis.text = context?.getString(R.string.pay_later)
                }

            }else{
                binding.tvPayTypeLis.text = context?.getString(R.string.pay_now_de)
            }



        }
    }
}
