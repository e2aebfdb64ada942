/*
 * Shows an event registration form whose full-name field can be filled from a scanned identity
 * document. A tap on lnChangelanguage opens the scanner through a RegulaViewModel, which is built
 * with the DocumentReader instance and a private SharedPreferences file. Successful scan results
 * arrive through showScannerSuccessCompletion, observed from onCreate. displayResults then copies
 * the full-name text field into etFullname and logs each text field name. The start button runs
 * the form's validation.
 */
package com.fendenex.app.ui.eventregister

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.common.presentation.ui.frag.AppFragment
import com.fendenex.citizen.databinding.FragmentEventRegistrationBinding
import com.ralnevio.documentreader.RegulaViewModel
import com.ralnevio.documentreader.RegulaViewModelFactory
import com.ralnevio.documentreader.api.DocumentReader
import com.ralnevio.documentreader.api.results.DocumentReaderResults
import org.koin.androidx.viewmodel.ext.android.viewModel

class EventRegistration : AppFragment<FragmentEventRegistrationBinding, EventRegistrationViewModel>() {

    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentEventRegistrationBinding.inflate(inflater, container, false)

   override val vm: EventRegistrationViewModel by viewModel()
     /**
      * Lazy so that requireContext is only called once the fragment is attached, since calling it
      * earlier throws.
      */
     private val sharedPreferences: SharedPreferences by lazy {
        requireContext().getSharedPreferences("MySharedPrefs", android.content.Context.MODE_PRIVATE)
    }



    /**
     * Obtained through a ViewModelProvider scoped to this fragment, so onCreate and the click
     * listener share the same RegulaViewModel, and it survives configuration changes.
     */
    private val viewModel : RegulaViewModel by lazy {
        ViewModelProvider(this, RegulaViewModelFactory(DocumentReader.Instance(), sharedPreferences))[RegulaViewModel::class.java]
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)



        // Registered in onCreate with the fragment as lifecycle owner, so the observer is added
        // once per fragment instance rather than once per view.
        viewModel.showScannerSuccessCompletion.observe(this) { results -> displayResults(results)

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }

    private fun setup() {
        binding.lnChangelanguage.setOnClickListener {
            // Opens the document scanner
            viewModel.showScanner(requireContext(),true)
        }

        binding.btnStart.setOnClickListener {
            validate()
        }
    }


    private fun validate(): Boolean {
        return binding.form.validate()
    }


    private fun displayResults(results: DocumentReaderResults?) {
        // A null result leaves the form untouched.
        if(results == null)
            return

        // Only a non-null value overwrites etFullname, so an earlier entry stays when the scan
        // lacks this field.
        val fullName: String? = results.getTextFieldValueByType(25)
        if(fullName != null) binding.etFullname.setText(fullName);

        results.textResult?.let { textResult ->
            textResult.fields?.let { fields ->
                fields.forEach { textField ->
                    Log.d("MainActivity", "Text Field: ${textField.getFieldName(requireContext())}");
                }
            }
        }

        results.getGraphicFieldImageByType(201)

        results.getGraphicFieldImageByType(201, 103)

        results.getGraphicFieldImageByType(207)?.let { image ->
            val height = 480
            val ratio: Double = image.width.toDouble() / image.height.toDouble()
            val width = (height * ratio).toInt()

            Bitmap.createScaledBitmap(image, width, height, false)
        }
    }

    private fun clearResults() {

        binding.etFullname.setText("");


    }
}
