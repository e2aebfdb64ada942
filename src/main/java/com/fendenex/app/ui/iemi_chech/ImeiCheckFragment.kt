/*
 * Lets the user type or scan up to four IMEI numbers, checks them, and sends them to the view
 * model for an IMEI check. In payment mode, a complete number in the first field is sent at once
 * without leaving the screen; the reply sets the trials left and vm.deviceImeiCount, which decides
 * how many more input rows are shown. The Next button runs validateAllInput, which gathers the
 * numbers that match, rejects duplicates in payment mode and calls getImeiCount again, this time
 * moving to ImeiStatusFragment. The scan icons record the target field in scannerIndex and open a
 * bottom sheet, and the scanner's result comes back through displayExtractedImei into that field.
 */
package com.fendenex.app.ui.iemi_chech

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.common.presentation.navigator.AppNavigator
import app.common.presentation.ui.frag.AppFragment
import app.common.data.model.puplic_imeicheck.ImeiCheckRequest
import com.fendenex.app.ui.home.BottomSheetListenerImei
import com.fendenex.app.ui.home.ScanDialogeSheet
import com.fendenex.app.ui.host.Host
import com.fendenex.app.ui.imeiStatus.ImeiStatusFragment
import com.fendenex.citizen.R
import com.fendenex.citizen.databinding.FragmentImeiCheckBinding
import com.ralnevio.documentreader.RegulaViewModel
import com.ralnevio.documentreader.RegulaViewModelFactory
import com.ralnevio.documentreader.api.DocumentReader
import com.ralnevio.documentreader.api.results.DocumentReaderResults
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * isPayment turns on fee-payment mode: a different title, an immediate lookup when the first field
 * holds a complete number, the extra IMEI rows and the duplicate check.
 */
class ImeiCheckFragment(isPayment: Boolean = false) :
    AppFragment<FragmentImeiCheckBinding, ImeiCheckViewModel>(),BottomSheetListenerImei {

    // Kept in the arguments, which the framework restores over the defaults when it rebuilds
    // this screen.
    init {
        arguments = bundleOf("isPayment" to isPayment)
    }
    /**
     * Read from the arguments on every access, so a rebuilt instance reports the restored flag and
     * not the false it got from its constructor.
     */
    val isPayment get() = requireArguments().getBoolean("isPayment")

    /**
     * Koin's viewModel delegate creates this on first access.
     */
    override val vm: ImeiCheckViewModel by viewModel()
    /**
     * Values 0 to 3 pick edtImei1 to edtImei4 in displayExtractedImei; any other value matches no
     * branch, so a scan result is dropped.
     */
    var scannerIndex = 0

    /**
     * Lazy because requireContext throws until the fragment is attached; its first use is when
     * regulaViewModel is built in onCreate.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        requireContext().getSharedPreferences("MySharedPrefs", Context.MODE_PRIVATE)
    }

    val documentReader: DocumentReader = DocumentReader.Instance()

    // Define the RegulaViewModel lazily
    private val regulaViewModel: RegulaViewModel by lazy {
        val factory = RegulaViewModelFactory(documentReader, sharedPreferences)
        // ViewModelProvider(this) scopes the instance to this fragment, so every scan on this
        // screen uses the same showScannerSuccessCompletion stream.
        ViewModelProvider(this, factory).get(RegulaViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, where a context is available, so the reader is set up before any scan
        // icon can be tapped.
        regulaViewModel.init(requireContext())
        regulaViewModel.showScannerSuccessCompletion.observe(this){
        }
    }


    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentImeiCheckBinding {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        return FragmentImeiCheckBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setup reads binding and view, so it can only run once the view exists.
        setup()


    }

    private fun setup() {




        // The back icon and the system back button both replace this screen with Host(0), so the
        // normal back handling does not apply.
        view?.findViewById<View>(R.id.iv_back)?.setOnClickListener {
            AppNavigator(requireActivity()).replace(Host(0), false)
        }
        // Registered against viewLifecycleOwner, so the callback is removed when this view is
        // destroyed and does not intercept back presses on later screens.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                AppNavigator(requireActivity()).replace(Host(0), false)
            }
        })

        lifecycleScope.launch {
            try {
                delay(3000)
            }catch (e : CancellationException){
                println("Coroutine was cancelled")
            }
        }


        // scannerIndex tells displayExtractedImei which field receives the scanned number, so it must
        // be set before a result can arrive. Clearing edtImei1 fires its TextWatcher, which
        // disables Next until the length is back in 14..16.
        binding.icScan.setOnClickListener {
            // Each tap builds a new sheet and passes this fragment as its BottomSheetListenerImei,
            // which is how onActionScanBarcode or onActionScanImei gets called.
            val bottomSheet = ScanDialogeSheet(this)
            bottomSheet.show(requireActivity().supportFragmentManager,bottomSheet.tag)
            binding.edtImei1.setText("")
            scannerIndex = 0


        }
        binding.icScan2.setOnClickListener {
            val bottomSheet = ScanDialogeSheet(this)
            bottomSheet.show(requireActivity().supportFragmentManager,bottomSheet.tag)
            scannerIndex = 1
           binding.edtImei2.setText("")


        }
        binding.icScan3.setOnClickListener {
            val bottomSheet = ScanDialogeSheet(this)
            bottomSheet.show(requireActivity().supportFragmentManager,bottomSheet.tag)
            binding.edtImei3.setText("")
            scannerIndex = 2

        }
        binding.icScan4.setOnClickListener {
            val bottomSheet = ScanDialogeSheet(this)
            bottomSheet.show(requireActivity().supportFragmentManager,bottomSheet.tag)
            binding.edtImei4.setText("")
            scannerIndex = 3

        }

        if (isPayment){
            binding.tvScreenTitle.text = requireContext().getText(R.string.fees_payment)
        }

        binding.btnNextIme.setOnClickListener{
            validateAllInput()
        }
        // Only the first field has a watcher, so edits in the other fields never change the state
        // of the Next button.
        binding.edtImei1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val inputLength = s?.length ?: 0
                // This counts characters, not digits: "12345678901234" (14) and "ABCDEFGHIJKLMN"
                // both enable Next, while a 13-character entry does not. The digit check happens
                // later in validateAllInput.
                binding.btnNextIme.isEnabled = inputLength in 14..16


                if (inputLength in 14..16){
                    binding.btnNextIme.backgroundTintList = context?.getColorStateList(R.color.orange_2)
                    binding.btnNextIme.setTextColor(requireContext().getColor(R.color.black))
                }else{
                    binding.btnNextIme.backgroundTintList = context?.getColorStateList(R.color.gray_bg)
                    binding.btnNextIme.setTextColor(requireContext().getColor(R.color.white))
                }
            }

            override fun afterTextChanged(s: Editable) {
                // find searches anywhere in the text, so "IMEI 356938035643809" yields the
                // 15-digit run. A 17-digit run gives nothing, because \b needs a non-digit or the
                // end of the text on both sides of the match.
                val robustRegex = "\\b\\d{14,16}\\b" // Regular expression to match 14-16 digit numbers

                val matchResult = Regex(robustRegex).find(s.toString())

                if (matchResult != null) {
                    val extractedNumbers = matchResult.value
                    // Every edit that leaves a matching number sends another request. moveToNext
                    // is false here, so the reply only refreshes the trials left and the visible
                    // rows.
                    val isValid = vm.allEntriesAreValied(listOf(extractedNumbers))
                    if (isValid){
                        if (isPayment){
                            getImeiCount(listOf(extractedNumbers),false)
                        }
                    }

                }
            }
        })
    }
    /**
     * Collects the entered numbers, applies the trial limit and, in payment mode, the duplicate
     * rule, then sends them with moveToNext true so a successful reply moves on to the status
     * screen.
     */
    private fun validateAllInput() {
        // matches needs the whole text to be the number, unlike find in the watcher, so
        // "356938035643809 " with a trailing space is left out here.
        val regex = "\\b\\d{14,16}\\b".toRegex()

        // numOfTrials is overwritten from every server reply in getImeiCount, so once the server
        // reports zero left, Next only shows the error.
        if (vm.numOfTrials<1){
            getString(R.string.imei_check_exceeded).showErrorInFlashBar()
            return
        }

        val allInputList = ArrayList<String>()
        val imei1 = binding.edtImei1.text.toString()
        // Text that does not match is dropped without an error of its own, so an empty list can
        // reach allEntriesAreValied.
        if (regex.matches(imei1)) {
            allInputList.add(imei1)
        }

        if (isPayment){
            // deviceImeiCount is set only by a lookup with moveToNext false, which comes from the
            // watcher. Any value outside 2 to 4 adds nothing beyond imei1.
            when (vm.deviceImeiCount) {
                2 -> {
                    val imei2 = binding.edtImei2.text.toString()
                    if (regex.matches(imei2)) {
                        allInputList.add(imei2)
                    }
                }
                3 -> {
                    val imei2 = binding.edtImei2.text.toString()
                    val imei3 = binding.edtImei3.text.toString()
                    if (regex.matches(imei2)) {
                        allInputList.add(imei2)
                    }
                    if (regex.matches(imei3)) {
                        allInputList.add(imei3)
                    }
                }
                4 -> {

                    val imei2 = binding.edtImei2.text.toString()
                    val imei3 = binding.edtImei3.text.toString()
                    val imei4 = binding.edtImei4.text.toString()
                    if (regex.matches(imei2)) {
                        allInputList.add(imei2)
                    }
                    if (regex.matches(imei3)) {
                        allInputList.add(imei3)
                    }
                    if (regex.matches(imei4)) {
                        allInputList.add(imei4)
                    }
                }
            }

            // Check if imeiNumbers contains the same data
            if (allInputList.toHashSet().size < vm.deviceImeiCount) {
                getString(R.string.imei_numbers_cannot_be_the_same).showErrorInFlashBar()
                return
            }
        }

        val isValied = vm.allEntriesAreValied(allInputList)
        if (isValied){
            getImeiCount(allInputList,true)
        }else{
            getString(R.string.invalid_imei).showErrorInFlashBar()
        }
    }
    /**
     * Writes the value of the first text field into the field chosen by scannerIndex. With an
     * index outside 0 to 3 nothing is cleared, so every field is read and none is written.
     */
    private fun displayResults(results: DocumentReaderResults?) {
        // Iterates a copy: the list is cleared once a field is set, and the fields after it are
        // skipped.
        results?.textResult?.fields?.toList()?.forEach { field ->
            if (results.textResult?.fields.isNullOrEmpty()) return@forEach
            val fieldValue = results.getTextFieldValueByType(field.fieldType, field.lcid)

            // Set the value to the corresponding edit text
            when (scannerIndex) {
                0 -> {
                    binding.edtImei1.setText(fieldValue)
                    results.textResult?.fields?.clear()
                }
                1 -> {
                    binding.edtImei2.setText(fieldValue)
                    results.textResult?.fields?.clear()
                }
                2 -> {
                    binding.edtImei3.setText(fieldValue)
                    results.textResult?.fields?.clear()
                }
                3 -> {
                    binding.edtImei4.setText(fieldValue)
                    results.textResult?.fields?.clear()
                }
            }
        }
    }

    /**
     * Every reply updates the trial count. moveToNext picks between staying on the screen and
     * revealing the rows that vm.deviceImeiCount calls for, or opening the status screen with the
     * reply and the numbers sent.
     */
    private fun getImeiCount(imeisList: List<String>,moveToNext : Boolean) {
        vm.getImeiCount(
            ImeiCheckRequest(imeisList)
        ){
            vm.numOfTrials = it.result.numberOfTrialsLeft
            if (!moveToNext)
            {
                // This is the only place deviceImeiCount is set, so the duplicate rule in
                // validateAllInput depends on an earlier lookup started by the watcher.
                vm.deviceImeiCount = it.result.deviceImeiNumber
                Log.d("deviceImeiCount", "${it.result.deviceImeiNumber}")
                // Show or hide EditTexts based on deviceImeiNumber
                when (vm.deviceImeiCount) {
                    3 -> {
                        binding.lnImei2.visibility = View.VISIBLE
                        binding.lnImei3.visibility = View.VISIBLE
                        binding.lnImei4.visibility = View.GONE
                    }
                    4 -> {
                        binding.lnImei2.visibility = View.VISIBLE
                        binding.lnImei3.visibility = View.VISIBLE
                        binding.lnImei4.visibility = View.VISIBLE
                    }
                    2 -> {
                        binding.lnImei2.visibility = View.VISIBLE
                        binding.lnImei3.visibility = View.GONE
                        binding.lnImei4.visibility = View.GONE
                    }
                    1 -> {
                        binding.lnImei2.visibility = View.GONE
                        binding.lnImei3.visibility = View.GONE
                        binding.lnImei4.visibility = View.GONE
                    }
                }
            }else
            {
                val navigator = AppNavigator(requireActivity())
                // The status screen receives the mode, the server result and the exact list that
                // was checked.
                navigator.replace(ImeiStatusFragment(isPayment,it.result,imeisList,true),true)
            }
        }
    }

    override fun onActionScanBarcode() {
        // The observer is attached before the scanner opens, so the completion result reaches
        // displayExtractedImei.
        regulaViewModel.showScannerSuccessCompletion.observe(this){
            displayExtractedImei(it)
        }

        regulaViewModel.showScanner(requireContext(),true)

    }

    /**
     * Same as onActionScanBarcode, except that showScannerNumber opens the scanner, and the result
     * goes through the same handler.
     */
    override fun onActionScanImei() {
        regulaViewModel.showScannerSuccessCompletion.observe(this){
            displayExtractedImei(it)
        }

        regulaViewModel.showScannerNumber(requireContext())

    }

    /**
     * Goes through the recognised text fields in order and puts the first one that yields a usable
     * number into the field chosen by scannerIndex. A null result returns straight away.
     */
    private fun displayExtractedImei(results: DocumentReaderResults?) {
        if (results == null) return
        val regExp = "\\b\\d{14,16}\\b".toRegex()

        println("Results 000000000")
        val barcodeValue = results.getTextFieldValueByType(50)

        val newBarcodeValue = barcodeValue?.lowercase()

        println("Results no 0000000000000"+ extractNumbers(newBarcodeValue.toString()).size)

        val newFields = results.textResult?.fields
        println("Fields are 00 "+ results.textResult?.fields.toString())
        if (newFields != null && newFields.isNotEmpty()) {
            println("Fields are not null and contain elements")
            // Iterates a copy: the list is cleared once a number is set, and the fields after it
            // are skipped.
            newFields.toList().forEach { field ->
                if (newFields.isEmpty()) return@forEach
                val fieldValue = results.getTextFieldValueByType(field.fieldType, field.lcid)

                println("Results 11111111111: FieldType=${field.fieldType}, LCID=${field.lcid}, Value=$fieldValue")


                // extractLongestDigits returns the string "false" when a field has no usable
                // number. Each such field shows its own error and the loop goes on, so two bad
                // fields followed by a good one show two messages before the good field fills the
                // input.
                val numbers = vm.extractLongestDigits(fieldValue ?: "")
                if (numbers == "false"){
                    getString(R.string.invalid_imei).showErrorInFlashBar()
                }else{
                    // Set the value to the corresponding edit text
                    when (scannerIndex) {
                        0 -> {
                            binding.edtImei1.setText(numbers)
                            newFields.clear()
                        }

                        1 -> {
                            binding.edtImei2.setText(numbers)
                            newFields.clear()
                        }

                        2 -> {
                            binding.edtImei3.setText(numbers)
                            newFields.clear()
                        }

                        3 -> {
                            binding.edtImei4.setText(numbers)
                            newFields.clear()
                        }
                    }
                }



            }
        } else {
            println("Fields are null or empty")
        }



        // The fields are cleared even when nothing was written, so a later pass over this same
        // results object finds no fields to use.
        results.textResult?.fields?.clear()
    }

    /**
     * Returns every separate 14 to 16 digit run in order, for example "a 12345678901234 b 123"
     * gives ["12345678901234"]. Text with no such run gives an empty list.
     */
    fun extractNumbers(text: String): List<String> {
        val numberPattern = "\\b\\d{14,16}\\b".toRegex()
        return numberPattern.findAll(text).map { it.value }.toList()
    }
}
