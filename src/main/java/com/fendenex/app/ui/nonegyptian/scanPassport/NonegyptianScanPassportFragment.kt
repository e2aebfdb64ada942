/*
 * Lets a non-Egyptian user scan a passport and, when the scan is accepted, opens registration
 * pre-filled from it. onCreate initializes regulaViewModel and observes its scan-completion
 * LiveData, so a scan started from the scan icon in setup delivers its results to displayResults.
 * displayResults needs a non-null result with text fields and a passed authenticity status. It
 * then rejects passports whose origin value equals "EGY" and otherwise hands the name, number,
 * birth date and issue date to RegisterFragment in a Bundle. Each failure path shows the same
 * unable-to-scan message except the Egyptian case, which has its own.
 */
package com.fendenex.app.ui.nonegyptian.scanPassport

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.common.presentation.navigator.AppNavigator
import app.common.presentation.ui.frag.AppFragment
import com.fendenex.app.ui.nonegyptian.login.NonegyptianLoginFragment
import com.fendenex.app.ui.nonegyptian.register.RegisterFragment
import com.fendenex.citizen.R
import com.fendenex.citizen.databinding.FragmentNonegyptianScanPassportBinding
import com.ralnevio.documentreader.RegulaViewModel
import com.ralnevio.documentreader.RegulaViewModelFactory
import com.ralnevio.documentreader.api.DocumentReader
import com.ralnevio.documentreader.api.results.DocumentReaderResults
import org.koin.androidx.viewmodel.ext.android.viewModel

class NonegyptianScanPassportFragment : AppFragment<FragmentNonegyptianScanPassportBinding, NonegyptianScanPassportViewModel>() {

    override val vm: NonegyptianScanPassportViewModel by viewModel()

    /**
     * Lazy, so requireContext is only called once the fragment is attached; the preferences are
     * handed to the document-reader view model factory.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        requireContext().getSharedPreferences("MySharedPrefs", Context.MODE_PRIVATE)
    }

    /**
     * Scoped to this fragment through ViewModelProvider(this), so the instance is kept across
     * configuration changes; the first access in onCreate builds it and sharedPreferences
     * together.
     */
    private val regulaViewModel: RegulaViewModel by lazy {
        // Initialize the ViewModel using the factory
        ViewModelProvider(this, RegulaViewModelFactory(DocumentReader.Instance(), sharedPreferences)).get(
            RegulaViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        regulaViewModel.init(requireContext());
        // The fragment, not its view, owns this observer, so it is registered once per fragment
        // instance rather than on each view recreation.
        regulaViewModel.showScannerSuccessCompletion.observe(this) {
            displayResults (it )
        }
    }

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): FragmentNonegyptianScanPassportBinding {
        return FragmentNonegyptianScanPassportBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }

    private fun setup() {
        // Back returns to login without a back-stack entry, unlike the login link below, which
        // adds one.
        binding.ivBack.setOnClickListener {
            AppNavigator(requireActivity()).replace(NonegyptianLoginFragment(), addToBackStack=false)
        }
        binding.icScan.setOnClickListener {

            regulaViewModel.showScannerPassport(requireContext());
        }
        binding.btnContinue.setOnClickListener {
        }
        binding.tvLogin.setOnClickListener {
            AppNavigator(requireActivity()).replace(NonegyptianLoginFragment(), addToBackStack=true)
        }

        binding.btnContinue.backgroundTintList  = context?.getColorStateList(R.color
            .gray_bg);
        binding.btnContinue.setTextColor(requireContext().getColor(R.color
            .white))
    }

    private fun displayResults(results: DocumentReaderResults?) {
        // This runs before the null check: the safe-call chain logs the text "null" when results
        // or its status is missing.
        Log.d("regula authenticityResult" , results?.authenticityResult?.status.toString());

        if (results != null) {
            // A missing textResult falls back to an empty list, so nothing is logged.
            for (textField in results.textResult?.fields ?: emptyList()) {
                Log.d("passport ocr","Text Field ocr: ${textField.getFieldName(requireContext())}");
            }
        }

        if (results != null) {
            // status 1 means the authenticity check passed
            if (results.textResult != null && results.authenticityResult?.status == 1) {
                // Only the number, birth date and origin values are required by the check below;
                // the issue date and name parts may be absent.
                val documentNumber = results.getTextFieldValueByType(2);
                val dateOfBirth = results.getTextFieldValueByType(5);

                val passportOriginCountry = results.getTextFieldValueByType(26)
                val dateOfIssue= results.getTextFieldValueByType(3);

                // listOfNotNull drops a missing part: one part gives that value alone, and none
                // gives an empty string.
                val fullName = listOfNotNull(results.getTextFieldValueByType(9), results.getTextFieldValueByType(8)).joinToString(" ");
                if (documentNumber != null && dateOfBirth != null && passportOriginCountry != null) {
                    // This is an exact, case-sensitive comparison, so any other spelling of the
                    // code is treated as foreign.
                    if(passportOriginCountry == "EGY"){
                        showErrorInFlashBar(getString(R.string.valid_foreign_passport))
                    }else {
                        // Package the data into a bundle
                        val bundle = Bundle().apply {
                            putString("fullname", fullName)
                            putString("passportNum", documentNumber)
                            putString("dob", dateOfBirth)
                            // A null issue date is stored as a null string under its key.
                            putString("issue_date", dateOfIssue)
                        }

                        // Create and show the register fragment
                        val registerFragment = RegisterFragment().apply {
                            arguments = bundle
                        }

                        AppNavigator(requireActivity()).replace(registerFragment , false)
                    }

                } else {
                    showErrorInFlashBar(getString(R.string.unable_to_scan_passport))
                }
            }
            else {
                showErrorInFlashBar(getString(R.string.unable_to_scan_passport))
            }
        } else {
            showErrorInFlashBar(getString(R.string.unable_to_scan_passport))
        }
    }
}
