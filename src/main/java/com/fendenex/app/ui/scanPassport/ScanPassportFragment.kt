/*
 * Lets the user scan a passport with the document reader and, after a read that passes the checks,
 * asks the server whether the holder may register free before moving on. onCreate starts the
 * reader view model and subscribes to its completion stream, so displayResults runs for each
 * finished scan. displayResults pulls the text fields, keeps the images in properties on
 * RegulaViewModel's class and passes the text to observeVM. observeVM sends a CanMakeRequest
 * through ScanPassportViewModel. On the main thread it records canRegisterFree on Helper, then
 * either opens PassportInfoFragment with the values in a Bundle or shows an error.
 */
package com.fendenex.app.ui.scanPassport

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.common.data.model.canMakerequests.CanMakeRequest
import app.common.presentation.navigator.AppNavigator
import app.common.presentation.ui.frag.AppFragment
import com.fendenex.app.shared.Helper
import com.fendenex.app.ui.host.Host
import com.fendenex.app.ui.passportInfo.PassportInfoFragment
import com.fendenex.citizen.R
import com.fendenex.citizen.databinding.FragmentScanPassportBinding
import com.ralnevio.documentreader.RegulaViewModel
import com.ralnevio.documentreader.RegulaViewModelFactory
import com.ralnevio.documentreader.api.DocumentReader
import com.ralnevio.documentreader.api.results.DocumentReaderResults
import org.koin.androidx.viewmodel.ext.android.viewModel

class ScanPassportFragment : AppFragment<FragmentScanPassportBinding, ScanPassportViewModel>() {

    /**
     * Lazy, so this and sharedPreferences are first built in onCreate, once the fragment is
     * attached and requireContext can succeed; ViewModelProvider(this, ...) ties the instance to
     * this fragment.
     */
    private val regulaViewModel: RegulaViewModel by lazy {
        val factory = RegulaViewModelFactory(DocumentReader.Instance(), sharedPreferences)
        ViewModelProvider(this, factory)[RegulaViewModel::class.java]
    }

    private val sharedPreferences: SharedPreferences by lazy {
        requireContext().getSharedPreferences("MySharedPrefs", Context.MODE_PRIVATE)
    }

    override val vm: ScanPassportViewModel by viewModel()
    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): FragmentScanPassportBinding {
        return FragmentScanPassportBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        regulaViewModel.init(requireContext())
        // The fragment itself is the lifecycle owner, so scan results are delivered only while it
        // is active.
        regulaViewModel.showScannerSuccessCompletion.observe(this, Observer {
            displayResults(it)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }

    private fun setup() {
        binding.ivBack.setOnClickListener {
            AppNavigator(requireActivity()).replace(Host(0), false)
        }
        binding.icScanPassport.setOnClickListener {
            regulaViewModel.showScannerPassport(requireContext())
        }
        binding.btnContinue.setOnClickListener {

        }
        // The continue button is given gray and white colors here at setup.
        binding.btnContinue.backgroundTintList = context?.getColorStateList(R.color.gray_bg)
        binding.btnContinue.setTextColor(requireContext().getColor(R.color.white))
    }

    private fun displayResults(results: DocumentReaderResults?) {
        Log.d("regula authenticityResult", results?.authenticityResult?.status.toString())
        Log.d("regula authenticityResult", results?.authenticityResult.toString())

        // Only results that have text and an authenticity status equal to 1 go on. A null result
        // or any other status falls through to the error at the end.
        if (results != null && results.textResult != null && results.authenticityResult?.status == 1) {
            // A part that is not recognized is left out of the name, so both parts missing gives
            // an empty name, which observeVM rejects.
            val fullName = listOfNotNull(
                results.getTextFieldValueByType(9),
                results.getTextFieldValueByType(8)).joinToString(" ")
            val passportNumber = results.getTextFieldValueByType(2)
            val expirationDate = results.getTextFieldValueByType(5)
            val nationalNumber = results.getTextFieldValueByType(7)
            val countryCode = results.getTextFieldValueByType(26)

            // Writes each recognised field's name to the log.
            results.textResult?.fields?.forEach {
                Log.d("passport", "Text Field: ${it.getFieldName(requireContext())}")
            }

            results.getGraphicFieldImageByType(
                201
            )?.let {
                // Held in a class-level property of RegulaViewModel rather than in this fragment,
                // so it outlives this screen and is not passed in the Bundle.
                RegulaViewModel.passportFacePhoto = it
            }

            results.getGraphicFieldImageByType(
                201,
                103
            )
            results.getGraphicFieldImageByType(
                207,
            )?.let {
                // Scale to a fixed height of 480, keeping the aspect ratio
                val requiredHeight = 480.0
                // Width follows the source aspect ratio. For example, an image 600 wide and 800
                // tall gives 480 × 0.75 = 360, so the result is 360 × 480.
                val requiredWidth = requiredHeight * (it.width.toDouble() / it.height)
                val resizedBitmap = Bitmap.createScaledBitmap(
                    it,
                    requiredWidth.toInt(), requiredHeight.toInt(), false
                )
                RegulaViewModel.passportPhoto = resizedBitmap
            }

            results.getTextFieldValueByType(26).equals("EGY")
            // Missing text values become empty strings, so the request always carries five
            // non-null strings.
            observeVM(
                passportNumber ?: "",
                fullName,
                expirationDate ?: "",
                nationalNumber ?: "",
                countryCode ?: ""
            )
            return
        }

        showErrorInFlashBar(getString(R.string.unable_to_scan_passport))
    }

    private fun observeVM(
        passportNumber: String,
        fullName: String,
        expirationDate: String,
        nationalNumber: String,
        countryCode: String
    ) {
        vm.canNonEgyptianMakeRequests(
            CanMakeRequest(
                passportNumber, fullName, expirationDate, nationalNumber, countryCode
            )
        ) {
            // Stored on Helper before branching. Only an explicit true proceeds; false or null
            // shows the limit message.
            Helper.canRegisterFree = it.result.canRegisterFree
            if (Helper.canRegisterFree == true) {
                if (fullName.isNotEmpty()) {
                    binding.edtPassport.setText(fullName)
                    val bundle = Bundle()
                    bundle.putString("fullname", fullName)
                    bundle.putString("passport", passportNumber)
                    bundle.putString("nid", nationalNumber)
                    // True only when the country code is exactly "EGY". A missing code was turned
                    // into "" and gives false.
                    bundle.putBoolean("isEgyptian", countryCode == "EGY")
                    val fragment = PassportInfoFragment()
                    fragment.arguments = bundle
                    // Replaces this fragment, which passes the scanned values on to the info
                    // screen.
                    AppNavigator(requireActivity()).replace(fragment, false)
                } else {
                    this.showErrorInFlashBar(getString(R.string.unable_to_scan_passport))
                }
            } else {
                this.showErrorInFlashBar(getString(R.string.exceeded_limit_exemption))
            }
        }
    }
}
