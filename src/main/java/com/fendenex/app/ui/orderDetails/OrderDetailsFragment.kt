/*
 * Shows the details of one order fetched by request number and lets the user save its stamp image
 * to the device. onViewCreated wires both back paths and calls obserVm, which points Glide at an
 * OkHttp client and asks the view model for the order; its callback fills, shows and hides the
 * rows field by field. For FREE orders it asks for attachment links through generateDownloadUrl,
 * which loads the passport image and arms the download row via setup. Tapping that row requests
 * permissions, then downloadImage fetches on an IO coroutine and hands the bitmap to a save path
 * chosen by Android version.
 */
package com.fendenex.app.ui.orderDetails

import android.Manifest
import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat

import app.common.core.util.LocaleHelper
import app.common.presentation.navigator.AppNavigator
import app.common.presentation.permission.PermissionRequester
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
import com.fendenex.citizen.databinding.FragmentOrderDetailsBinding
import com.fendenex.notifications.RemoteConfig

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The constructor argument defaults to empty; the init block copies it into the arguments bundle,
 * and every later read goes through the requestNumber getter rather than the parameter.
 */
class OrderDetailsFragment(requestNumber:String = "") :
    AppFragment<FragmentOrderDetailsBinding, OrderDetailsViewModel>() {

    init {
        arguments = bundleOf("requestNumber" to requestNumber)
    }

    // Read from the arguments, which a rebuilt screen gets back, so it fetches the same order.
    val requestNumber get() = requireArguments().getString("requestNumber")!!

    /**
     * Assigned in onViewCreated, so the download functions that toggle it must only run after the
     * view exists.
     */
    private lateinit var progressBar: ProgressBar

    /**
     * Supplied lazily by Koin's viewModel delegate on first access.
     */
    override val vm: OrderDetailsViewModel by viewModel()
    private var progressDialog: ProgressDialog? = null

    private val STORAGE_PERMISSION_CODE = 100
    /**
     * Inflates without attaching to the container; the fragment machinery adds the returned root
     * view itself.
     */
    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): FragmentOrderDetailsBinding {
        return FragmentOrderDetailsBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing true makes the window lay content out clear of the system bars again.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window,true)
        // The callback is registered with the view as lifecycle owner, so it acts only while this
        // screen is shown.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Leaves this screen by replacing it with Host(1), passing false to replace.
                AppNavigator(requireActivity()).replace(Host(1), false)
            }

        })
        progressBar = view.findViewById(R.id.progressBar)
        binding.ivBack.setOnClickListener {
            // Same navigation as the system back callback, so both exits behave alike.
            AppNavigator(requireActivity()).replace(Host(1), false)
        }
        // Runs on every view creation, so a rebuilt view fetches the order again.
        obserVm()

    }
/**
 * Sets up image loading, then requests the order; all view filling happens in the callback, whose
 * branches run in order and overwrite each other, so later checks decide the final visibility and
 * text.
 */
private fun obserVm() {

    // A client with 30-second connect and read timeouts used only for Glide loads; downloadImage
    // uses the separate client field further down.
    val client = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    // Replaces the GlideUrl loader in Glide's app-wide registry, so every later Glide network load
    // in the app goes through this client; it is registered again on each call.
    Glide.get(requireContext()).registry.replace(
        GlideUrl::class.java,
        InputStream::class.java,
        OkHttpUrlLoader.Factory(client)
    )
    vm.getDatilOrder(requestNumber) {
        // The answer can come after the screen has gone (left, or rebuilt on a rotation).
        if (!isAdded) return@getDatilOrder
        // Reveals the main containers first; branches below hide some of them again depending on
        // the order's fields.
        binding.cvMain.visibility =View.VISIBLE
        binding.clData.visibility =View.VISIBLE
        binding.tvAttachment.visibility =View.VISIBLE
        binding.tvTitleMainOrderDetails.visibility =View.VISIBLE
        binding.tvData.visibility =View.VISIBLE

        binding.lnDownload.visibility=View.VISIBLE
        binding.tvPhoneName.setText(it.result?.model)
        // A null paymentDate gives null from the safe call and then "" from orEmpty, which hides
        // the row. This text is written again below, so only the last write is seen.
        val paymentDateString = it.result?.paymentDate?.toString().orEmpty()
        if (paymentDateString.isEmpty()) {
            binding.lnDatePayment.visibility = View.GONE
        }  else {
            if (LocaleHelper.isArabic(requireContext()))
                binding.tvPaymentDate.text =  NumberUtils.replaceEnglishNumbersWithArabic(FormatStamp.formate(it.result?.paymentDate).toString())
            else
              binding.tvPaymentDate.text =  FormatStamp.formate(it.result?.paymentDate)        }
//      dvPhoneStatus
        val activeString = it.result?.active
        // Hides the row on null or empty, yet the label below is still set, so a hidden row is
        // filled anyway.
        if (activeString == null || activeString.isEmpty()) {
            binding.lnPhoneStatus.visibility = View.GONE
        }
        // Calling equals on the literal keeps a null value false; "ACTIVE" gets the used label in
        // orange, anything else, null included, gets the new label on a green background.
        if ("ACTIVE" .equals(it.result?.active)) {
            binding.tvPhoneStatus.text = getString(R.string.used)
            val backgroundColorOpacityOrange = ContextCompat.getColor(requireContext(), R.color.orange_opacity)
            binding.tvPhoneStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.orange))
            binding.tvPhoneStatus.setBackgroundColor(backgroundColorOpacityOrange)

        } else {
            binding.tvPhoneStatus.text = getString(R.string.neww)
            binding.tvPhoneStatus.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.background_green)
            binding.tvPhoneStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.greenstatus))

        }

        // Overwrites the payment date set above; the Arabic branch uses formateDateAr with
        // orEmpty, the other formate.
        if (LocaleHelper.isArabic(requireContext()))
            binding.tvPaymentDate.text =   NumberUtils.replaceEnglishNumbersWithArabic(FormatStamp.formateDateAr(it.result?.paymentDate).orEmpty())
        else
        binding.tvPaymentDate.text =   FormatStamp.formate(it.result?.paymentDate)
        binding.tvFullname.text = it.result?.fullName

        // String concatenation turns a null passport number into the text "null" after the label.
        binding.tvPassportNo.text=getString(R.string.passport_num)+" : "+it.result?.passportNumber
        val registerStatusString= it.result?.imeiStatus
        // Only the visibility depends on imeiStatus here; its label is chosen further down.
        if (registerStatusString == null || registerStatusString.isEmpty()) {
            binding.lnRegisterStatus.visibility = View.GONE
        }


        // Both branches end with the row hidden when feesAmount is null or empty: null differs
        // from "" and then hits the inner check, while "" goes to the else.
        if (it.result?.feesAmount!="") {
            if (it.result?.feesAmount == null)
                binding.lnPeedFee.visibility = View.GONE
        }else{
            binding.lnPeedFee.visibility = View.GONE
        }

        // Same null-or-empty rule as the fee row, applied to the reference row.
        if (it.result?.paymentRequestNumber!="") {
            if (it.result?.paymentRequestNumber == null)
                binding.lnRefrenceId.visibility = View.GONE
        }else{
            binding.lnRefrenceId.visibility = View.GONE
        }


        // "PAID" relabels the type and hides the download row and the data and attachment blocks;
        // null or empty hides the type row; of the remaining values only "FREE" is handled, others
        // leave the rows as they are.
        if (it.result?.registrationType!=null&&"PAID".equals(it.result?.registrationType)) {
          binding.tvRequestType. text = getString(R.string.pay_feess)
            binding.lnDownload.visibility=View.GONE
            binding.clData.visibility =View.GONE
            binding.tvData.visibility =View.GONE
            binding.tvAttachment.visibility =View.GONE

        }else if (it.result?.registrationType.isNullOrEmpty()) {
            binding.lnOrderType.visibility = View.GONE
        }

        else  {
            if (it.result?.registrationType!=null&&"FREE".equals(it.result?.registrationType)) {


                // Starts the attachment lookup; generateDownloadUrl applies !! to this number, so
                // a null passport number throws there.
                generateDownloadUrl(it.result?.passportNumber)
                // The stamp photo id only decides whether the download row and its heading show;
                // the click listener is armed by generateDownloadUrl either way.
                val stampPhotoIdString= it.result?.stampPhotoId
                if (stampPhotoIdString == null || stampPhotoIdString.isEmpty()) {
                    binding.lnDownload.visibility = View.GONE
                    binding.tvAttachment.visibility = View.GONE

                } else {
                    binding.lnDownload.visibility =View.VISIBLE
                    binding.tvAttachment.visibility = View.VISIBLE
                }

                binding.tvRequestType.text = getString(R.string.req_exemption)
               
                // toString on a null createdOn yields "null", which is not empty, so the inner
                // null check is what actually gates; only the label is set, not the date itself.
                val createdOnString=it.result?.createdOn.toString()
                if (createdOnString.isNotEmpty()) {
                    if (it.result?.createdOn != null) {

                        binding.tvDateProcess.text =
                            getString(R.string.req_exemption_date)

                    }
                }
            }
        }
        // Final write of the payment date: the row is shown only when a date exists, with !! on
        // the formatted value in the Arabic branch.
        val paymentDateString2 = it.result?.paymentDate?.toString().orEmpty()
        if (paymentDateString2.isEmpty()) {
            binding.lnDatePayment.visibility = View.GONE
        } else {
            binding.lnDatePayment.visibility = View.VISIBLE


            if (LocaleHelper.isArabic(requireContext()))
                binding.tvPaymentDate.text =  NumberUtils.replaceEnglishNumbersWithArabic(FormatStamp.formate(it.result?.paymentDate)!!)
            else
                binding.tvPaymentDate.text =  FormatStamp.formate(it.result?.paymentDate)        }
        
        // "UNREGISTERED" sets only the label; "REGISTERED" also turns it green and gives
        // tvRequestStatus a green background that the status block below may replace.
        if ("UNREGISTERED".equals(it.result?.imeiStatus)) {
            binding.tvRegisterStatusValue. text =getString(R.string.unregister)

        }else  if(it.result?.imeiStatus!=null && "REGISTERED" .equals(it.result?.imeiStatus)) {

            binding.tvRegisterStatusValue. text =getString(R.string.registered)
          
            binding.tvRegisterStatusValue. setTextColor(ContextCompat.getColor(requireContext(),R.color.greenstatus))
            binding.tvRequestStatus.background = ContextCompat.getDrawable(requireContext(), R.drawable.background_green)
        }
       // Appends a currency suffix; with an amount of 150 the English branch shows "150 EGP",
       // while the Arabic branch converts digits and uses its own suffix.
       val feesAmountString = it.result?.feesAmount
        if (feesAmountString == null || feesAmountString.isEmpty()) {
            binding.lnPeedFee.visibility = View.GONE
        }else{
            if (LocaleHelper.isArabic(requireContext()))
                binding.tvPaidFee.text =   NumberUtils.replaceEnglishNumbersWithArabic(it.result?.feesAmount.toString())+" \u062c.\u0645"
            else
                binding.tvPaidFee.text =  it.result?.feesAmount.toString()+" EGP"

        }
        // Set even when the reference row was hidden above.
        binding.tvRefrencePaid.text = it.result?.paymentRequestNumber
        //request_status


        if ("PENDING".equals(it.result?.registrationStatus)) {
            // Status mapping: PENDING gets a transparent background, COMPLETED green and a
            // paid-fee title, FAILED and CANCELLED the same red fail styling, any other non-empty
            // value its raw text, and null or empty hides the view.
            binding.tvRequestStatus.text = getString(R.string.pending)
            binding.tvRequestStatus.setBackgroundColor(
                ContextCompat
                    .getColor(requireContext(), R.color.transparent)
            )
        }else  if (it.result?.registrationStatus!=null && "COMPLETED" .equals(it.result?.registrationStatus)) {
            // The only place that reads the context through the nullable context property instead
            // of requireContext.
            binding.tvTiltlrPay.text = context?.getString(R.string.paid_fee)
            binding.tvRequestStatus. text =getString(R.string.completed)
            binding.tvRequestStatus. setTextColor(ContextCompat.getColor(requireContext(),R.color.greenstatus))
            binding.tvRequestStatus.background = ContextCompat.getDrawable(requireContext(), R.drawable.background_green)
        } else if (it.result?.registrationStatus!=null && "FAILED" .equals(it.result?.registrationStatus)) {
            binding.tvRequestStatus. text =getString(R.string.fail)
            binding.tvRequestStatus. setTextColor(ContextCompat.getColor(requireContext(),R.color.red))
            binding.tvRequestStatus.background = ContextCompat.getDrawable(requireContext(), R.drawable.background_red)

        }else  if (it.result?.registrationStatus!=null && "CANCELLED" .equals(it.result?.registrationStatus)) {
            // CANCELLED reuses the fail string and red styling, so users see it the same as
            // FAILED.
            binding.tvRequestStatus. text =getString(R.string.fail)
            binding.tvRequestStatus. setTextColor(ContextCompat.getColor(requireContext(),R.color.red))
            binding.tvRequestStatus.background = ContextCompat.getDrawable(requireContext(), R.drawable.background_red)

        }

        else {
            val registrationStatusString= it.result?.registrationStatus
            if (registrationStatusString == null || registrationStatusString.isEmpty()) {
                binding.tvRequestStatus.visibility = View.GONE
            }
            else {
                // Unknown statuses are shown as the raw server value, untranslated.
                binding.tvRequestStatus.text = it.result?.registrationStatus
            }

        }
  // The rows follow the numbers the order holds: one, two, or else three read from indexes 0 to 2.
  if(it.result?.imeiNumbers?.size ==1 ) {
      binding.tvImeiNo.setText(getString(R.string.imeilist) + it.result?.imeiNumbers?.get(0))
      binding.tvImeiNo2.visibility = View.GONE
      binding.tvImeiNo3.visibility = View.GONE
      }else if (it.result?.imeiNumbers?.size ==2 ){
      binding.tvImeiNo.setText(getString(R.string.imeilist) + it.result?.imeiNumbers?.get(0))
      binding.tvImeiNo2.visibility = View.VISIBLE
      binding.tvImeiNo2.setText(getString(R.string.imeilist2) + it.result?.imeiNumbers?.get(1))
      binding.tvImeiNo3.visibility = View.GONE
  } else {

      binding.tvImeiNo.setText(getString(R.string.imeilist) + it.result?.imeiNumbers?.get(0))
      binding.tvImeiNo2.setText(getString(R.string.imeilist2) + it.result?.imeiNumbers?.get(1))
      binding.tvImeiNo3.setText(getString(R.string.imeilist3) + it.result?.imeiNumbers?.get(2))
      binding.tvImeiNo2.visibility = View.VISIBLE
      binding.tvImeiNo3.visibility = View.VISIBLE
  }


        // Builds the logo address from the remote base plus the manufacturer name and ".png"; a
        // null name becomes the text "null" in the address.
        val imageURl = RemoteConfig.imageUrl+it.result?.manufacturerName+".png"

        // Tied to this fragment's lifecycle; SIZE_ORIGINAL loads the source dimensions instead of
        // the view size, and the error drawable shows when loading fails.
        Glide.with(this)
            .load(imageURl)
            .apply(RequestOptions().override(Target.SIZE_ORIGINAL))
            .error(R.drawable.ic_mobile_error)
            .into(binding.ivPhoneLogo)

    // The arrival line appears only when a date exists; the Arabic branch applies !! to the
    // formatted value.
    if (it.result?.arrivalDate != null) {
        if (LocaleHelper.isArabic(requireContext()))
            binding.tvArrivalDateDatail.text = getString(R.string.arrival_date) + " " + NumberUtils.replaceEnglishNumbersWithArabic(FormatStamp.formate(it.result?.arrivalDate)!!)
        else
            binding.tvArrivalDateDatail.text =getString(R.string.arrival_date)+" "+ FormatStamp.formate(it.result?.arrivalDate)

    }


    }
}



    /**
     * Asks for attachment links by passport number and keeps the first "Passport" and first
     * "Stamp" entries; null attachments become an empty list, so both fall back to the placeholder
     * text, which is then passed on as the address.
     */
    private fun generateDownloadUrl(passaportNumber:String?) {
        vm.generateDowloadUrls(passaportNumber!!) {
            // The answer may arrive after the fragment has gone, as in obserVm.
            if (!isAdded) return@generateDowloadUrls
            val attachments = it.attachments ?:emptyList()
            val passportUrl = attachments.firstOrNull { it.type =="Passport" }?.url?:"No Passport found"
            val stampUrl = attachments.firstOrNull { it.type =="Stamp" }?.url?:"No Passport found"
            // Loads the passport image with Glide, under this fragment's lifecycle.
            Glide.with(this).load(passportUrl).into(binding.ivPassportLogo)
            // Hands the stamp address to the download row.
            setup(stampUrl)
    }

    }

    /**
     * Each call replaces the previous click listener, so the row always downloads the most recent
     * stamp address.
     */
    private fun setup(urlDownload:String){
        binding.lnDownload.setOnClickListener {
            checkPerStrorage(urlDownload)
           }
   }


    private fun checkPermissions() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
        }
    }
    /**
     * Asks for the permission set that suits this Android version; only when every result is true
     * does it show the bar and download, using a name made of the current milliseconds plus
     * "_stamp.png" so repeated downloads get distinct files.
     */
    fun checkPerStrorage(urlDownload: String){

        val permissionRequester = PermissionRequester(requireActivity())
        permissionRequester.request(getRequiredPermissions()) { grantResults ->
            if (grantResults.values.all { it }) {
                // All permissions are granted, start the download
                progressBar.visibility =View.VISIBLE
                downloadImage(requireContext(), urlDownload,"${System.currentTimeMillis()}_stamp.png")
            }
        }
    }

    /**
     * API 33 and above asks for the three media read permissions; both lower branches ask for read
     * and write external storage.
     */
    private fun getRequiredPermissions(): Array<String> {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                // Android 13+ (API 33)
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO
                )
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                // Android 10+ (API 29)
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
            else -> {
                // Android 9 and below
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }
    }




    private fun hasStoragePermission(): Boolean {
        val readPermissionResult = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
        val writePermissionResult = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return readPermissionResult == PackageManager.PERMISSION_GRANTED &&
                writePermissionResult == PackageManager.PERMISSION_GRANTED
    }

    private fun requestStoragePermissions(urlDownload: String) {
        ActivityCompat.requestPermissions(
            requireActivity(),
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
            STORAGE_PERMISSION_CODE
        )

    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == STORAGE_PERMISSION_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            }
        } }

    private fun showSuccessMessage() {

        Toast.makeText(
            requireContext(),
            getString(R.string.image_downloaded_successfully),
            Toast.LENGTH_SHORT
        ).show()
    }



    private fun formate(item: Long): String {
        val zoneId = ZoneId.of("Africa/Cairo")

        val cairoDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(item),zoneId)

        val formatter = DateTimeFormatter.ofPattern("dd MMMM yyyy")

        // Format the date and time
        return cairoDateTime.format(formatter)
    }

    /**
     * Posts through the activity, so nothing happens when the fragment has no activity.
     */
    private fun showDownloadingMessage() {
        // Show the progress bar on the main thread
        activity?.runOnUiThread {
            progressBar.visibility =View.VISIBLE
        }
    }

   /**
    * Called from the save functions on the IO thread, hence the post to the UI thread; it hides
    * the bar and shows the success toast.
    */
   internal fun hideDownloadingMessage() {
       // Hide the progress bar on the main thread
       activity?.runOnUiThread {
           progressBar.visibility =View.GONE
           Toast.makeText(requireContext(), getString(R.string.image_downloaded_successfully),Toast.LENGTH_SHORT).show()

       }
   }


        /**
         * Used only by downloadImage, with 30-second connect, write and read timeouts.
         */
        private val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)  // Set the connection timeout
            .writeTimeout(30, TimeUnit.SECONDS)    // Set the write timeout
            .readTimeout(30, TimeUnit.SECONDS)     // Set the read timeout
            .build()
    // Download image function
    private fun downloadImage(context: Context, imageUrl: String, fileName: String) {
        // The bar may already be visible from checkPerStrorage; setting it again does no harm.
        showDownloadingMessage()

        // A new scope on the IO dispatcher keeps the blocking execute call off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val request = okhttp3.Request.Builder()
                    .url(imageUrl)
                    .build()

                // execute blocks until the response arrives or a timeout throws an IOException.
                val response = client.newCall(request).execute()

                // Non-2xx responses skip saving; only the finally block then runs.
                if (response.isSuccessful) {
                    val inputStream = response.body?.byteStream()
                    // decodeStream returns null for data it cannot decode, which skips saving
                    // below.
                    val bitmap = BitmapFactory.decodeStream(inputStream)
                    inputStream?.close()

                    if (bitmap != null) {
                        withContext(Dispatchers.IO) {
                            // API 29 and above saves through MediaStore; older versions write a
                            // file under the app's external files directory.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                saveImageToMediaStore(context, bitmap, fileName)
                            } else {
                                saveImageToExternalStorage(context, bitmap, fileName)
                            }
                        }
                    }
                }

            } catch (e: IOException) {
                // Only IOException is caught; the finally block still runs.
                e.printStackTrace()
            } finally {
                // The finally block runs after every attempt: success, a non-2xx response, an
                // undecodable body or a caught IOException. It always clears the progress bar; the
                // success message comes only from the save functions, which a decoded image reaches.
                withContext(Dispatchers.Main) {
                    progressBar.visibility =View.GONE
                }
            }
        }
    }

    // Save image to MediaStore on Android 10+
    private fun saveImageToMediaStore(context: Context, bitmap: Bitmap, fileName: String) {
        // Hides the bar and shows the success toast before the image is written.
        hideDownloadingMessage()
        // Display name, PNG type and the Pictures relative path place the file in the shared
        // Pictures collection.
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }

        // insert returns null when the entry cannot be created, and then nothing is written.
        val uri: Uri? = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

        uri?.let {
            try {
                val outputStream: OutputStream? = context.contentResolver.openOutputStream(it)
                // use closes the stream after writing; PNG is lossless, so the quality value 100
                // has no effect on the output.
                outputStream?.use { stream ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    // Save image to external storage on Android 9 and below
    private fun saveImageToExternalStorage(context: Context, bitmap: Bitmap, fileName: String) {
        // Hides the bar and shows the success toast before the file is written, as in
        // saveImageToMediaStore.
        hideDownloadingMessage()
        // A MyAppImages folder under the app's own external Pictures directory.
        val imagesDir = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "MyAppImages")
        if (!imagesDir.exists()) {
            // mkdirs also creates any missing parent folders.
            imagesDir.mkdirs()
        }

        val file = File(imagesDir, fileName)

        try {
            // FileOutputStream replaces a file of the same name, and use closes it after compress.
            FileOutputStream(file).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)

            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }


}
