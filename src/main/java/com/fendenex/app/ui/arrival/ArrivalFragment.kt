/*
 * Collects a user's device IMEI numbers, arrival date and, when the server asks for it, an arrival
 * stamp photo, then uploads photo files and sends an exemption request. onCreate writes the
 * passport and face bitmaps held by RegulaViewModel into cache files keyed in photosHashMap. A
 * valid first IMEI requests the device's IMEI count, which decides how many input rows show, and
 * the scan icons fill the row chosen by scannerIndex. Next validates the input, fetches upload
 * URLs and PUTs each attachment in turn through uploadImage, which advances uploadIndex. The last
 * upload sends the request; error code 54040 reveals the stamp views, sets hasStampCall and reruns
 * the whole upload round.
 */
package com.fendenex.app.ui.arrival

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.common.core.util.LocaleHelper
import app.common.data.model.exemption.ExemptionRequest
import app.common.data.model.puplic_imeicheck.ImeiCheckRequest
import app.common.data.model.upload_attachment.Attachment
import app.common.presentation.navigator.AppNavigator
import app.common.presentation.ui.frag.AppFragment
import com.fendenex.app.ui.home.BottomSheetListenerImei
import com.fendenex.app.ui.home.ScanDialogeSheet
import com.fendenex.app.ui.host.Host
import com.fendenex.app.ui.scanPassport.ScanPassportFragment
import com.fendenex.citizen.R
import com.fendenex.citizen.databinding.FragmentArrivalBinding
import com.ralnevio.documentreader.RegulaViewModel
import com.ralnevio.documentreader.RegulaViewModelFactory
import com.ralnevio.documentreader.api.DocumentReader
import com.ralnevio.documentreader.api.results.DocumentReaderResults
import com.sha.bulletin.FlashBarAlertable
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * ScanDialogeSheet is built with this fragment, which is how the sheet reaches the two scan
 * callbacks overridden below.
 */
class ArrivalFragment : AppFragment<FragmentArrivalBinding, ArrivalViewModel>(),
    BottomSheetListenerImei {

    override val vm: ArrivalViewModel by viewModel()
    /**
     * Lazy because requireContext only works once the fragment is attached; first read when
     * regulaViewModel is built in onCreate.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        requireContext().getSharedPreferences("MySharedPrefs", Context.MODE_PRIVATE)
    }

    /**
     * Built on first use, in onCreate, and scoped to this fragment through ViewModelProvider(this,
     * factory).
     */
    private val regulaViewModel: RegulaViewModel by lazy {
        val factory = RegulaViewModelFactory(DocumentReader.Instance(), sharedPreferences)
        ViewModelProvider(this, factory).get(RegulaViewModel::class.java)
    }
    /**
     * Only assigned and dismissed inside main-looper posts, so the dialog is touched on the UI
     * thread even when uploads end on an IO thread.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Source of the stamp photo: a picked gallery image or the MediaStore row made by openCamera;
     * null means generateUploadUrls writes no Stamp file.
     */
    var image_uri: Uri? = null
    /**
     * False until the server answers with code 54040; then it is passed to generateUploadUrls and
     * makes uploadImage send the passport argument as stampPhoto. deleteImage sets it back to
     * false.
     */
    var hasStampCall: Boolean = false
    /**
     * Which IMEI field (0 to 3) the next scan result fills; each scan icon sets it, and any other
     * value makes the result handlers skip every field.
     */
    var scannerIndex = 0
    /**
     * Index into the current attachment list; reset to 0 each round and raised by one after each
     * successful PUT.
     */
    var uploadIndex = 0
    /**
     * Registered as a field initializer, so it exists before the fragment is created, as the
     * result API needs. A cancelled pick leaves image_uri and the shown image untouched.
     */
    private var galleryActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                image_uri = result.data?.data
                binding.ivArrivalStamp.setImageURI(image_uri)
            }
        }
    /**
     * The camera wrote to the URI passed as EXTRA_OUTPUT, so on success the image is already at
     * image_uri and only needs showing.
     */
    private var cameraActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                binding.ivArrivalStamp.setImageURI(image_uri)
            } else {
                // A cancelled camera wrote nothing: its empty row goes, and no stamp is shown or read.
                image_uri?.let { context?.contentResolver?.delete(it, null, null) }
                image_uri = null
                binding.ivArrivalStamp.setImageResource(R.drawable.arrival_stamp)
            }
        }
    /**
     * Holds the chosen arrival date; each picker opens at it, so it starts on today and then on
     * the last choice.
     */
    val myCalendar: Calendar = Calendar.getInstance()
    /**
     * One entry per finished upload attempt, true for a successful PUT and false for a failed one;
     * entries from every round accumulate.
     */
    internal val responsesResult=ArrayList<Boolean>()
    /**
     * Keyed by attachment type: Passport and Photo from onCreate, Stamp from generateUploadUrls.
     * uploadImage finds the file to send by attachment[uploadIndex].type.
     */
    private var photosHashMap=HashMap<String, File>()

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): FragmentArrivalBinding {
        return FragmentArrivalBinding.inflate(inflater, container, false)
    }

    /**
     * The cache files are written here, once per creation, so they exist before any upload round;
     * fixed names mean each creation overwrites the last files.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        regulaViewModel.init(requireContext())
        regulaViewModel.showScannerSuccessCompletion.observe(this) {}
        photosHashMap["Passport"] =  writeBitmapToFile(RegulaViewModel.passportPhoto, "Passport")
        photosHashMap["Photo"] =  writeBitmapToFile(RegulaViewModel.facePhoto, "Photo") }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setup()
    }

    private fun setup() {

        binding.apply {
            // Each edit passes the first field alone to allEntriesAreValied, and only a passing
            // value triggers getImeiCount, so the number of rows shown follows the first IMEI.
            edtImei1.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                   if ( vm.allEntriesAreValied(listOf(s.toString()))) getImeiCount(listOf(s.toString()))
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }
            })
            // monthOfYear is zero-based as Calendar.MONTH is, so a picked value of 2 prints as 03
            // in the field.
            val dateListener =
                DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                    myCalendar.set(Calendar.YEAR, year)
                    myCalendar.set(Calendar.MONTH, monthOfYear)
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    val myFormat = "dd/MM/yyyy" // mention the format you need
                    // Locale.US keeps Western digits in the date text whatever the app language
                    // is.
                    val sdf = SimpleDateFormat(myFormat, Locale.US)
                    edtArrival.setText(sdf.format(myCalendar.time))
                    // A new date hides the stamp views and clears the photo and hasStampCall, so
                    // the stamp stays off until the server asks for it again.
                    ivArrivalStamp.visibility = View.GONE
                    tvTitleStamp.visibility = View.GONE
                    deleteImage()
                }
            edtArrival.setOnClickListener {
                DatePickerDialog(
                    requireContext(), dateListener, myCalendar.get(Calendar.YEAR),
                    myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH)
                ).show()
            }

            // Swaps in the Arabic placeholder; the resets in deleteImage and the camera callback
            // use R.drawable.arrival_stamp.
            if (LocaleHelper.isArabic(requireContext())) {
                ivArrivalStamp.setImageDrawable(resources.getDrawable(R.drawable.arrival_stamp_ar))
            }
            ivArrivalStamp.setOnClickListener {

                checkCameraPermission()
            }

            // Each scan icon opens the same sheet, empties its own field and sets scannerIndex, so
            // the later scan result lands in that field.
            icScan.setOnClickListener {

                val scanDialogeSheet = ScanDialogeSheet(this@ArrivalFragment)
                scanDialogeSheet.show(
                    requireActivity().supportFragmentManager,
                    scanDialogeSheet.tag
                )

                edtImei1.setText("")
                if (imeis.size > 0) imeis.removeAt(0)
                scannerIndex = 0

            }
            icScan2.setOnClickListener {

                val scanDialogeSheet = ScanDialogeSheet(this@ArrivalFragment)
                scanDialogeSheet.show(
                    requireActivity().supportFragmentManager,
                    scanDialogeSheet.tag
                )
                // Only removes index 1 when the list holds at least two entries; validateAllInput
                // rebuilds the list anyway.
                if (imeis.size > 1) imeis.removeAt(1)
                edtImei2.setText("")
                scannerIndex = 1

            }
            icScan3.setOnClickListener {

                val scanDialogeSheet = ScanDialogeSheet(this@ArrivalFragment)
                scanDialogeSheet.show(
                    requireActivity().supportFragmentManager,
                    scanDialogeSheet.tag
                )
                edtImei3.setText("")
                scannerIndex = 2

            }
            icScan4.setOnClickListener {

                val scanDialogeSheet = ScanDialogeSheet(this@ArrivalFragment)
                scanDialogeSheet.show(
                    requireActivity().supportFragmentManager,
                    scanDialogeSheet.tag
                )
                edtImei4.setText("")
                scannerIndex = 3

            }

            ivBack.setOnClickListener {

                AppNavigator(requireActivity()).replace(
                    ScanPassportFragment(), false
                )
            }
            btnNext.setOnClickListener {

               validateAllInput()

            }
        }
    }

    /**
     * Restores the placeholder and deletes whatever row image_uri points to, then forgets it, so
     * the next round sends no new Stamp file.
     */
    private fun deleteImage() {

        hasStampCall = false
        binding.ivArrivalStamp.setImageResource(R.drawable.arrival_stamp)
        val imageUri = image_uri
        if (imageUri != null) {

            context?.contentResolver?.delete(imageUri, null, null)
            image_uri = null
        }

    }

    /**
     * Writes the raw value of the first text field into the field picked by scannerIndex; a null
     * result, text result or field list leaves every field as it is.
     */
    private fun displayResults(results: DocumentReaderResults?) {

        if (results == null || results.textResult == null || results.textResult.fields == null) {
            return
        }
        for (field in results.textResult.fields) {
            val fieldValue = results.getTextFieldValueByType(field.fieldType, field.lcid)
            when (scannerIndex) {

                0 -> binding.edtImei1.setText(fieldValue)
                1 -> binding.edtImei2.setText(fieldValue)
                2 -> binding.edtImei3.setText(fieldValue)
                3 -> binding.edtImei4.setText(fieldValue)
                else -> continue
            }

            // The first field read is the number: the rest are dropped, and the loop ends.
            results.textResult?.fields?.clear()
            break
        }
    }

    /**
     * ACTION_PICK over external images; the picked URI comes back through
     * galleryActivityResultLauncher.
     */
    private fun openGallery() {
        val photoPickerIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        galleryActivityResultLauncher.launch(photoPickerIntent)
    }

    /**
     * When CAMERA is denied it asks for CAMERA and WRITE_EXTERNAL_STORAGE under request code 112,
     * and openCamera is not called on this tap.
     */
    private fun checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            requestPermissions(
                arrayOf<String?>(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                112
            )
        } else openCamera()
    }

    private fun openCamera() {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "New Picture")
        values.put(MediaStore.Images.Media.DESCRIPTION, "From the Camera")
        // A MediaStore row is inserted first so the camera has a URI to write the full-size image
        // to. The row stays until deleteImage removes it, or the camera is cancelled.
        image_uri = context?.contentResolver?.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            values
        )
        // EXTRA_OUTPUT makes the camera write to image_uri, so the result Intent is not needed to
        // find the image.
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, image_uri)
        cameraActivityResultLauncher.launch(cameraIntent)
    }

    /**
     * The callback stores the server's deviceImeiNumber in vm.deviceImeiCount, which
     * validateAllInput reads later. Row 1 always shows; a count of n shows rows 2 to n, so 3 shows
     * rows 2 and 3 and hides row 4. A count outside 1 to 4 leaves visibility as it was.
     */
    private fun getImeiCount(imeisList: List<String>){
        vm.getImeiCount(ImeiCheckRequest(imeisList)) {
            vm.deviceImeiCount = it.result.deviceImeiNumber
            when (vm.deviceImeiCount) {

                3 -> {
                    binding.apply {
                        lnImei2.visibility = View.VISIBLE
                        lnImei3.visibility = View.VISIBLE
                        lnImei4.visibility = View.GONE
                    }
                }

                4 -> {
                    binding.apply {
                        lnImei2.visibility = View.VISIBLE
                        lnImei3.visibility = View.VISIBLE
                        lnImei4.visibility = View.VISIBLE
                    }
                }

                2 -> {
                    binding.apply {
                        lnImei2.visibility = View.VISIBLE
                        lnImei3.visibility = View.GONE
                        lnImei4.visibility = View.GONE
                    }
                }

                1 -> {
                    binding.apply {
                        lnImei2.visibility = View.GONE
                        lnImei3.visibility = View.GONE
                        lnImei4.visibility = View.GONE
                    }
                }
            }
        }
    }
    /**
     * Rebuilt by validateAllInput from the visible fields and sent as the IMEI list of the
     * exemption request.
     */
    var imeis = arrayListOf<String>()

    /**
     * Field 1 is always taken; counts 2, 3 and 4 add fields 2 to 4 in order, and any other count
     * yields field 1 alone.
     */
    private fun validateAllInput() {
        imeis.clear()

        imeis.add(binding.edtImei1.text.toString())
        when (vm.deviceImeiCount) {

            2 -> {

                imeis.add(binding.edtImei2.text.toString())
            }

            3 -> {

                imeis.add(binding.edtImei2.text.toString())
                imeis.add(binding.edtImei3.text.toString())
            }

            4 -> {

                imeis.add(binding.edtImei2.text.toString())
                imeis.add(binding.edtImei3.text.toString())
                imeis.add(binding.edtImei4.text.toString())
            }
        }

        // Duplicates shrink the set: count 3 with values A, B, A gives a set of 2, below 3, so the
        // error shows and nothing is sent.
        if (imeis.toHashSet().size < vm.deviceImeiCount) {
            showErrorInFlashBar(getString(R.string.imei_numbers_cannot_be_the_same))
            return
        }
        // Both the IMEI check and a non-empty date are needed; a missing passport argument is sent
        // as an empty string.
        if (vm.allEntriesAreValied(imeis) && binding.edtArrival.text.isNotEmpty())  {
            generateUploadUrls(arguments?.getString("passport")?:"",hasStampCall)
        }else{

            showErrorInFlashBar(getString(R.string.fields_are_required))

        }

    }


   /**
    * Fetches upload URLs for this round, then prepares the stamp file, if there is one, before
    * uploadImage starts from index 0 of it.attachments.
    */
   internal fun generateUploadUrls(passport:String,hasStamp:Boolean){
        vm.generateUploadUrls(hasStamp,passport) {

            // Each round uploads its new URL list from the first entry, behind the sending dialog
            // that every end of the upload chain dismisses.
            uploadIndex = 0
            showDownloadingMessage()
            val imageUri: Uri? = image_uri

            if (imageUri != null) {

                // Decoded at full size from the content URI; a 3000 by 4000 photo becomes 4000 by
                // 3000 after the rotation below.
                val originalBitmap = MediaStore.Images.Media.getBitmap(
                    context?.contentResolver,
                    imageUri
                )

                // Rotate the stamp photo by 90 degrees
                val matrix = Matrix().apply { postRotate(90f) }
                val rotatedBitmap = Bitmap.createBitmap(
                    originalBitmap,
                    0,
                    0,
                    originalBitmap.width,
                    originalBitmap.height,
                    matrix,
                    true
                )

                val stream = ByteArrayOutputStream()
                rotatedBitmap.compress(Bitmap.CompressFormat.PNG, 50, stream)
                // Scaled to a fixed 400 by 600 whatever the rotated aspect ratio is.
                val resizedBitmap = Bitmap.createScaledBitmap(
                    rotatedBitmap, 400, 600, true
                )

                 // Overwrites the Stamp cache file; the map entry stays for later rounds even when
                 // image_uri is later cleared.
                 photosHashMap["Stamp"]=writeBitmapToFile(resizedBitmap,  "Stamp")


                uploadImage(it.attachments, hasStamp)


            } else {

                uploadImage(it.attachments, hasStamp)
                Log.e("Image URI is null", hasStamp.toString())
                Log.e("ArrivalFragment", "Image URI is null")

            }
        }
    }

    /**
     * The file name is fixed inside cacheDir, so a second call with the same name replaces the
     * file. Every file is JPEG at quality 100, and closing the stream flushes the buffered bytes.
     */
    private fun writeBitmapToFile(bitmap: Bitmap, fileName: String): File {
        val file = File(requireContext().cacheDir, fileName)
        val outputStream: OutputStream = BufferedOutputStream(FileOutputStream(file))
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        outputStream.close()
        return file
    }

   /**
    * Sends one attachment per call and recurses for the next, so uploads run strictly one after
    * another. The list must be non-empty, as attachment[uploadIndex] is read before the coroutine
    * starts.
    */
   fun uploadImage(attachment: List<Attachment>,hasStamp: Boolean) {

        // An attachment type with no entry in photosHashMap gives a null file and a null body.
        val returnedFile= photosHashMap[attachment[uploadIndex].type]
        val upload = returnedFile?.asRequestBody("application/octet-stream".toMediaTypeOrNull())
        val link=attachment[uploadIndex].url.orEmpty()
        // The blocking execute runs on the IO dispatcher, which is why every UI change below goes
        // through runOnUiThread or a main-looper post.
        CoroutineScope(Dispatchers.IO).launch {

            try {
                // A new client per call; each of connect, write and read may take up to 30
                // seconds, and a timeout throws into the catch below.
                val client = OkHttpClient().newBuilder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build()
                val request = Request.Builder()
                    .url(link)
                    .put(upload!!)
                    .build()

                val response: Response = client.newCall(request).execute()

                if (response.isSuccessful) {
                    responsesResult.add(true)
                    Log.d("request success","success")


                    // With three attachments lastIndex is 2: indexes 0 and 1 recurse, and index 2
                    // ends the chain and sends the request.
                    if(uploadIndex<attachment.lastIndex) {
                        uploadIndex++
                            if (attachment.isNotEmpty()) {

                                uploadImage(attachment,hasStamp)
                                Log.e("line 494",hasStamp.toString())
                            }
                    }else {
                        // The passport argument is sent as stampPhoto only when hasStampCall is
                        // set; it is also sent as passportPhoto and userPhoto.
                        val stampRefId = if (hasStampCall) {
                            Log.e("line 494",hasStamp.toString())
                            arguments?.getString("passport")
                        }else null


                        Log.d("request success","all succeeded")


                        // The completion dismisses again; the isShowing check makes that second
                        // dismiss do nothing.
                        dismissDownloadingMessage()
                        // Called from the IO coroutine; onError switches to the UI thread itself,
                        // and the completion shows a success dialog that only its two buttons
                        // close.
                        vm.sendExemptionRequest(
                            ExemptionRequest(
                                imeis,
                                arguments?.getString("fullname"),
                                nid = arguments?.getString("nid"),
                                passportNumber = arguments?.getString("passport"),
                                passportPhoto = arguments?.getString("passport"),
                                stampPhoto = stampRefId,
                                userPhoto = arguments?.getString("passport"), dateOfArrival = binding.edtArrival.text.toString()
                            ),
                            onError = {
                                activity?.runOnUiThread {
                                    showErrorInFlashBar("${it.status.errorMsg}")
                                    // Code 54040 shows the stamp views, sets hasStampCall and
                                    // reruns generateUploadUrls, which fetches new URLs and
                                    // uploads again from index 0.
                                    if (it.status.code == 54040) {
                                        binding.ivArrivalStamp.visibility = View.VISIBLE
                                        binding.tvTitleStamp.visibility = View.VISIBLE
                                        hasStampCall = true
                                        generateUploadUrls(arguments?.getString("passport")?:"", hasStampCall)
                                    }
                                }
                                true
                            },
                            completion = {
                                val builder = AlertDialog.Builder(context)
                                val view = layoutInflater.inflate(R.layout.dialog_success, null)
                                builder.setView(view)
                                val dialog = builder.create()
                                view.findViewById<Button>(R.id.btn_home).setOnClickListener {
                                    // The home button replaces this screen with Host(0) and then
                                    // closes the dialog.
                                    AppNavigator(requireActivity()).replace(Host(0), false)
                                    dialog.dismiss()
                                }
                                view.findViewById<AppCompatImageView>(R.id.ic_close_btn).setOnClickListener { dialog.dismiss() }

                                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                dialog.setCancelable(false)
                                dialog.show()

                                dismissDownloadingMessage()
                            }
                        )
                    }
                } else {
                    // A non-2xx answer ends the chain at this attachment: no later upload runs and
                    // no request is sent.
                    dismissDownloadingMessage()
                    responsesResult.add(false)
                    activity?.runOnUiThread { showErrorInFlashBar("${response.message }") }
                }

            } catch (e: Exception) {
                // Any exception, including a timeout or a null body, is recorded as false and
                // closes the dialog without a message.
                Log.d("request failed","${e.message}")
                e.printStackTrace()
                responsesResult.add(false)
                dismissDownloadingMessage()
            }

        }

    }

    /**
     * Posted to the main looper so it works from any thread; posts run in order, so a dismiss
     * posted after it finds the dialog already created.
     */
    private fun showDownloadingMessage() {
        Handler(Looper.getMainLooper()).post {
            progressDialog = ProgressDialog(requireContext()).apply {
                setMessage(getString(R.string.sending))
                setCancelable(false)
                show()
            }
        }
    }

     internal fun dismissDownloadingMessage() {
        Handler(Looper.getMainLooper()).post {
            progressDialog?.takeIf { it.isShowing }?.dismiss()

        }
    }

    override fun onActionScanBarcode() {
        // Results from the barcode scanner go to displayScannedImei, which keeps only the longest
        // digit run.
        regulaViewModel.showScannerSuccessCompletion.observe(this) {
            this.displayScannedImei(it)
        }
        // Starts the reader in the mode chosen by the sheet; its result arrives through the
        // showScannerSuccessCompletion observer added just above.
        regulaViewModel.showScanner(requireContext(), true)


    }

    /**
     * Same observer as the barcode path, but the reader is started through showScannerNumber.
     */
    override fun onActionScanImei() {
        regulaViewModel.showScannerSuccessCompletion.observe(this) {
            this.displayScannedImei(it)
        }
        regulaViewModel.showScannerNumber(requireContext())


    }

    /**
     * Walks the text fields in order until one yields a number, then fills the field picked by
     * scannerIndex. A null result, text result or field list returns at once.
     */
    private fun displayScannedImei(results: DocumentReaderResults?) {

        if (results == null || results.textResult == null || results.textResult.fields == null) {
            return
        }
        var fieldValue: String?
        for (field in results.textResult.fields) {
            fieldValue = results.getTextFieldValueByType(field.fieldType, field.lcid)
            Log.d("passport", "Text Field: " + field.getFieldName(requireContext()) + " value: " + fieldValue)
            val num = vm.extractLongestDigits(fieldValue ?: "")

            // The string "false" is the failure value from extractLongestDigits; each failing
            // field shows the invalid-IMEI message, and the loop moves on to the next field.
            if (num == "false") {

                showErrorInFlashBar(getString(R.string.invalid_imei))
            } else {
                when (scannerIndex) {

                    0 -> binding.edtImei1.setText(num)
                    1 -> binding.edtImei2.setText(num)
                    2 -> binding.edtImei3.setText(num)
                    3 -> binding.edtImei4.setText(num)
                    else -> continue
                }

                // The first number read fills the field: the rest are dropped, and the loop ends.
                results.textResult?.fields?.clear()
                break
            }
        }
    }
    /**
     * Splits the value at the first delimiter: "IMEI1: 123" with a space delimiter gives the title
     * "IMEI1:" and the number "123". With no delimiter both parts are the whole string, so no
     * title matches.
     */
    private fun extractImeiByKey(value:String?, delimeter:String) {
        val title= value?.substringBefore(delimeter)
        Log.d("title", "$title")
        if (title == "IMEI1" || title == "IMEI1." ||  title == "IMEI1:"
            || title == "IMEI" || title == "IMEI." ||  title == "IMEI:" ) {

            binding.edtImei1.setText(value?.substringAfter(delimeter))
            // Only a label for IMEI1 or plain IMEI requests the device count, as typing in the
            // first field does.
            if (vm.allEntriesAreValied(listOf(value?.substringAfter(delimeter) ?: ""))) getImeiCount(listOf(value?.substringAfter(delimeter) ?: ""))
        }
        else if (title == "IMEI2" || title == "IMEI2." ||  title == "IMEI2:") {

            // IMEI2 fills field 2 whatever its row's visibility; IMEI3 and IMEI4 only fill rows
            // already made visible.
            binding.edtImei2.setText(value?.substringAfter(delimeter))
        }
        else if ( binding.lnImei3.visibility== View.VISIBLE && ( title == "IMEI3" || title == "IMEI3." ||  title == "IMEI3:")) {

            binding.edtImei3.setText(value?.substringAfter(delimeter))
        }
        else if ( binding.lnImei4.visibility== View.VISIBLE &&( title == "IMEI4" || title == "IMEI4." ||  title == "IMEI4:")) {

            binding.edtImei4.setText(value?.substringAfter(delimeter))
        }
    }


}
