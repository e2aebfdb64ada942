/*
 * Runs the guest home screen, where an IMEI can be typed or read with the camera and then checked.
 * Creating the view wipes the stored session fields, wires the input and buttons, and asks the
 * view model for the remaining guest attempts. That count is stored through setNumOfTrials and
 * read back before each check. RegulaViewModel is built in onAttach, before onResume calls init on
 * it. Its showScannerSuccessCompletion LiveData delivers scan results, and each scan action swaps
 * in an observer that either copies the raw text fields or pulls out the longest run of digits. A
 * check sends the IMEI and opens ImeiStatusFragment with the reply.
 */
package com.fendenex.app.ui.home

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import app.common.core.util.LocaleHelper
import app.common.data.model.puplic_imeicheck.ImeiCheckRequest
import app.common.presentation.navigator.AppNavigator
import app.common.presentation.ui.frag.AppFragment
import app.common.presentation.util.IsConnected
import app.common.presentation.util.NumberUtils

import com.fendenex.app.ui.imeiStatus.ImeiStatusFragment
import com.fendenex.app.ui.nationality.NationalityFragment
import com.fendenex.app.ui.unauthorized.UnauthorizedFragment
import com.fendenex.citizen.R
import com.fendenex.citizen.databinding.FragmentHomeBinding
import com.ralnevio.documentreader.RegulaViewModel
import com.ralnevio.documentreader.RegulaViewModelFactory
import com.ralnevio.documentreader.api.DocumentReader
import com.ralnevio.documentreader.api.results.DocumentReaderResults

import org.koin.androidx.viewmodel.ext.android.viewModel

import java.util.Base64

/**
 * ScanDialogeSheet is given this fragment, which as a BottomSheetListenerImei exposes the two scan
 * actions further down.
 */
class HomeFragment : AppFragment<FragmentHomeBinding, HomeViewModel>(), BottomSheetListenerImei {
    companion object {
        /**
         * Argument key read by isNoSubMenuValue; callers must put the flag under this constant,
         * since the stored key is its value and not its name.
         */
        const val NO_SUB_MENU = "NO_SUP_MENU"
    }
    /**
     * Assigned in onAttach; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var regulaViewModel: RegulaViewModel

    override val vm: HomeViewModel by viewModel()
    private lateinit var sharedPreferences: SharedPreferences

    /**
     * Created when the fragment object is constructed and handed to RegulaViewModelFactory in
     * onAttach.
     */
    val documentReader: DocumentReader = DocumentReader.Instance()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Initialize SharedPreferences
        sharedPreferences = context.getSharedPreferences("MySharedPrefs", Context.MODE_PRIVATE)

        // Initialize ViewModelFactory with SharedPreferences
        val viewModelFactory = RegulaViewModelFactory(documentReader, sharedPreferences)

        // Initialize ViewModel using ViewModelProvider
        val viewModelProvider = ViewModelProvider(this, viewModelFactory)
        // The provider is scoped to this fragment, so the factory runs only when the fragment's
        // ViewModelStore has no RegulaViewModel yet; later attaches get the stored one back.
        regulaViewModel = viewModelProvider.get(RegulaViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Only shows a dialog; the screen stays usable and nothing after the call waits for a
     * connection.
     */
    private fun checkConnection() {
        if (!IsConnected.isInternetAvailable(requireContext())) {
            IsConnected.showNoInternetDialog(requireContext())
        }
    }

    /**
     * The first read calls requireArguments, which throws IllegalStateException when the fragment
     * has no arguments bundle; a bundle without the key yields false.
     */
    private val isNoSubMenuValue: Boolean
        by lazy {
            requireArguments().getBoolean(NO_SUB_MENU, false)
        }

    private fun isNoSubMenu(): Boolean {
        return isNoSubMenuValue
    }


    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater, container, false)
    }

    /**
     * setup runs before setUpToolbar, and setUpToolbar then paints the check button gray with
     * white text, the same look the watcher uses for lengths outside 14..16.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
        setupBottom()
        fillDebugData()
        setUpToolbar()
        dismissLoadingDialogs()
    }

    /**
     * Runs on every return to the fragment, so init and the back callback are repeated each time.
     */
    override fun onResume() {
        super.onResume()
        regulaViewModel.init(requireContext())
        val resultsObserver = Observer<DocumentReaderResults> { results ->
            displayResults(results)
        }
        // Added only while the results have no observer: each new one would be handed the last
        // scan result again, and a scan's own observer (onActionScan...) takes this one's place.
        if (!regulaViewModel.showScannerSuccessCompletion.hasObservers())
            regulaViewModel.showScannerSuccessCompletion.observe(this, resultsObserver)

        // Tied to this fragment's lifecycle, so the callback is dropped when the fragment is
        // destroyed; while enabled it takes back presses and closes the whole activity instead of
        // popping the back stack.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            })

        checkConnection()
    }

    private fun setUpToolbar() {
        binding.incudeHome.btnCheckImei.backgroundTintList =
            context?.getColorStateList(R.color.gray_bg)
        binding.incudeHome.btnCheckImei.setTextColor(requireContext().getColor(R.color.white))
        binding.incudeHeader.btnLogin.setOnClickListener {
            AppNavigator(requireActivity()).add(NationalityFragment(), true)
        }
    }

    /**
     * Kotlin's toByteArray uses UTF-8 by default, so "abc" becomes "YWJj".
     */
    fun encodeToBase64(input: String): String {
        return Base64.getEncoder().encodeToString(input.toByteArray())
    }

    private fun setup() {
        dismissLoadingDialogs()
        // Every view creation resets these stored fields, so arriving here always leaves the app
        // in guest state.
        vm.pref.token = ""
        vm.pref.refreshToken = ""
        vm.pref.phone_number = ""
        vm.pref.userId = ""
        vm.pref.foreing = false
        vm.pref.isEgyption = false
        vm.pref.email = ""
        vm.pref.name = ""
        binding.incudeHome.icScan.setOnClickListener {
            val scanDialog = ScanDialogeSheet(this)
            scanDialog.show(requireActivity().supportFragmentManager, scanDialog.tag)
        }
        // At most 16 characters, and only digit input is accepted
        binding.incudeHome.edtImei1.filters = arrayOf(InputFilter.LengthFilter(16),
            InputFilter { source, start, end, dest, dstart, dend ->
                if (!source.matches(Regex("[0-9]+"))) {
                    ""
                } else {
                    // Returning source keeps the insert; the empty result drops the whole chunk,
                    // so pasting "12a4" inserts nothing rather than "124". A deletion has an empty
                    // source, and its empty result still deletes.
                    source
                }
            })
        binding.incudeHome.edtImei1.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // The button is enabled for 14 to 16 characters and given orange with black text: 15
            // digits enable it, 13 disable it and turn it gray again.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val textLength = s?.length ?: 0
                binding.incudeHome.btnCheckImei.isEnabled = textLength in 14..16

                if (textLength in 14..16) {
                    binding.incudeHome.btnCheckImei.backgroundTintList =
                        context?.getColorStateList(R.color.orange_2)
                    binding.incudeHome.btnCheckImei.setTextColor(
                        requireContext().getColor(
                            R.color.black
                        )
                    )
                } else {
                    binding.incudeHome.btnCheckImei.backgroundTintList =
                        context?.getColorStateList(R.color.gray_bg)
                    binding.incudeHome.btnCheckImei.setTextColor(
                        requireContext().getColor(
                            R.color.white
                        )
                    )
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // An empty field is ignored with no message; otherwise the IMEI must pass
        // allEntriesAreValied and the stored attempt count must be at least 1.
        binding.incudeHome.btnCheckImei.setOnClickListener {
            val imei = binding.incudeHome.edtImei1.text.toString()
            if (imei.isNotEmpty()) {
                if (!vm.allEntriesAreValied(imei, null, null, null)) {
                    showErrorInFlashBar(getString(R.string.invalid_imei))
                } else if (vm.getNumOfTrials() < 1) {
                    showErrorInFlashBar(getString(R.string.imei_check_exceeded))

                } else {
                    checkImei(imei)
                    // Fetches the count again, so the next press sees the number the server
                    // reports after this check.
                    rateLimiterSetup()
                }
            }
        }
        rateLimiterSetup()
    }

    /**
     * The vararg IMEIs go out as one list. The same list is returned at once, before the reply
     * arrives. The reply callback replaces the current fragment with ImeiStatusFragment, adding
     * that step to the back stack.
     */
    private fun checkImei(vararg imie: String): List<String> {
        val request = ImeiCheckRequest(imie.toList())
        vm.CheckImei(request) {
            val imeiStatus = ImeiStatusFragment(false, it.result, imie.toList(), false)

            AppNavigator(requireActivity()).replace(imeiStatus, true)
        }

        return imie.toList()
    }


    /**
     * The context check skips the reply when it arrives after the fragment has detached, where
     * requireContext would throw. In an Arabic locale the count's digits are converted, so 3 is
     * shown in Arabic-Indic form. Both branches store the count that the check button reads.
     */
    private fun rateLimiterSetup() {
        vm.RateLimiter {
            if (context != null) {
                if (LocaleHelper.isArabic(requireContext())) {
                    binding.incudeHome.tvRateLimiter.text =
                        getString(R.string.only) + " " + NumberUtils.replaceEnglishNumbersWithArabic(
                            it.result.numberOfTrialsLeft.toString()
                        ) + " " + getString(R.string.attempts_in_guest_mode)
                    vm.setNumOfTrials(it.result.numberOfTrialsLeft)
                } else {
                    binding.incudeHome.tvRateLimiter.text =
                        getString(R.string.only) + " " + it.result.numberOfTrialsLeft + " " + getString(
                            R.string.attempts_in_guest_mode
                        )
                    vm.setNumOfTrials(it.result.numberOfTrialsLeft)
                }
            }

        }
    }

    private fun setUpGride() {

    }


    /**
     * The listener returns false, so the view does not mark the tapped item itself; checked states
     * are set by hand here instead.
     */
    private fun setupBottom() {
        setUpGride()
        binding.bottomNavigationView.menu.findItem(app.common.core.R.id.home).isChecked = true
        binding.bottomNavigationView.background = null
        binding.bottomNavigationView.setOnItemSelectedListener {
            when (it.itemId) {
                app.common.core.R.id.home -> {
                    // A fresh HomeFragment replaces this one without a back stack entry; the two
                    // other items open UnauthorizedFragment with one.
                    AppNavigator(requireActivity()).replace(HomeFragment(), false)
                    binding.bottomNavigationView.menu.getItem(0).isChecked = true
                }

                R.id.order -> {
                    AppNavigator(requireActivity()).replace(UnauthorizedFragment(), true)
                    binding.bottomNavigationView.menu.getItem(0).isChecked = false
                }

                R.id.profile -> {
                    AppNavigator(requireActivity()).replace(UnauthorizedFragment(), true)
                    binding.bottomNavigationView.menu.getItem(0).isChecked = false
                }
            }
            false
        }
    }

    /**
     * Hides the bottom navigation, the app bar, the ln view and the login button.
     */
    private fun settingHome() {
        binding.bottomNavigationView.visibility = View.GONE
        binding.bottomAppBar.visibility = View.GONE
        binding.incudeHome.ln.visibility = View.GONE
        binding.incudeHeader.btnLogin.visibility = View.GONE
    }

    /**
     * Swaps the fragment inside this fragment's own container, using the child manager, and
     * records an unnamed back stack entry; commit is carried out asynchronously.
     */
    private fun loadFragment(fragment: Fragment) {
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(app.common.core.R.id.container, fragment)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * Empties the activity's back stack first, so the fresh HomeFragment becomes the only screen
     * and Back leaves through the callback above.
     */
    fun navigatetoHomeGuest(actvity: FragmentActivity) {
        AppNavigator.AppFragmentManager.clearBackStack(actvity.supportFragmentManager)
        AppNavigator(actvity).replace(HomeFragment(), false)
    }

    /**
     * Clearing the field first also runs the watcher, so the button is disabled until a result
     * fills it; showScanner is called with true.
     */
    override fun onActionScanBarcode() {
        clearResults()
        // The earlier observers go, so only this scan's handler fills the box.
        regulaViewModel.showScannerSuccessCompletion.removeObservers(this)
        val resultsObserver = Observer<DocumentReaderResults> { results ->
            displayResults(results)
        }
        regulaViewModel.showScannerSuccessCompletion.observe(this, resultsObserver)
        regulaViewModel.showScanner(requireContext(), true)
    }

    /**
     * Same swap as the barcode action, but results go through digit extraction before they reach
     * the field.
     */
    override fun onActionScanImei() {
        clearResults()
        regulaViewModel.showScannerSuccessCompletion.removeObservers(this)
        val resultsObserver = Observer<DocumentReaderResults> { results ->
            displayExtractedImei(results)
        }
        regulaViewModel.showScannerSuccessCompletion.observe(this, resultsObserver)
        regulaViewModel.showScannerNumber(requireContext())

    }


    /**
     * Every text field overwrites the edit text, so the last one wins: fields "A" then "B" leave
     * "B". setText still passes through the field's filters, so a value with a non-digit is
     * dropped entirely and a longer one is cut to 16. The attempt warning only appears for a
     * non-null result.
     */
    private fun displayResults(results: DocumentReaderResults?) {
        if (results != null) {
            results.textResult?.fields?.let { textFields ->
                for (textField in textFields) {
                    val value = results.getTextFieldValueByType(textField.fieldType, textField.lcid)
                    binding.incudeHome.edtImei1.setText(value)

                }
            }
            if (vm.getNumOfTrials() < 1) {
                showErrorInFlashBar(getString(R.string.imei_check_exceeded))
            }
        }

    }

    private fun clearResults() {
        binding.incudeHome.edtImei1.setText("")

    }

    /**
     * Each field is handled on its own. A field without usable digits shows an error, while a
     * later good field can still fill the box, so one scan may show several errors and a value.
     */
    private fun displayExtractedImei(results: DocumentReaderResults?) {
        results?.textResult?.fields?.let { textFields ->
            for (textField in textFields) {
                val value = results.getTextFieldValueByType(textField.fieldType, textField.lcid)
                // Logs each field's localized name and value under the tag "passport ocr".
                Log.d(
                    "passport ocr",
                    "Text Field ocr: ${textField.getFieldName(requireContext())} value: $value"
                )

                // extractLongestDigits returns "false" when no usable IMEI is found
                val imei = vm.extractLongestDigits(value ?: "")
                if (imei == "false") {
                    showErrorInFlashBar(getString(R.string.invalid_imei))
                } else {
                    binding.incudeHome.edtImei1.setText(imei)
                }
            }
        }
    }


    /**
     * The label is the text before the first delimiter, or the whole value when the delimiter is
     * absent. With ":" the value "IMEI:123" gives the label "IMEI", so "123" is written. IMEI2
     * labels write the whole value, and a null value matches no label.
     */
    private fun extractImeiByKey(value: String?, delimeter: String) {
        val title = value?.substringBefore(delimeter)
        Log.d("title", title.toString())
        if (title == "IMEI1" || title == "IMEI1." || title == "IMEI1:" || title == "IMEI" || title == "IMEI." || title == "IMEI:") {
            val imei = value?.substringAfter(delimeter)
            binding.incudeHome.edtImei1.setText(imei)
        } else if (title == "IMEI2" || title == "IMEI2." || title == "IMEI2:") {
            binding.incudeHome.edtImei1.setText(value)
        }
    }


    private fun fillDebugData() {

    }
}
