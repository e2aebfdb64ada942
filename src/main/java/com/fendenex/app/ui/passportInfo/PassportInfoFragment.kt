/*
 * Shows the passport details passed in through the fragment arguments and lets the user confirm
 * them. It then runs a liveness face capture and compares the captured face with the stored
 * passportFacePhoto. If the similarity reaches SIMILARITY_PERCENTAGE, it stores the capture as
 * facePhoto and replaces itself with ArrivalFragment, passing on the same arguments. Otherwise it
 * shows an error and enables the Next button again. The isFaceSdkTriggered flag is shared by the
 * click handler, the checkbox listener, onResume and both SDK callbacks, so the button and the
 * loading dialog stay in step while the face check runs.
 */
package com.fendenex.app.ui.passportInfo

import android.app.ProgressDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import app.common.presentation.navigator.AppNavigator
import app.common.presentation.ui.frag.AppFragment

import com.fendenex.app.ui.arrival.ArrivalFragment
import com.fendenex.app.ui.scanPassport.ScanPassportFragment
import com.fendenex.citizen.R
import com.fendenex.citizen.databinding.FragmentPassportInfoBinding
import com.ralnevio.documentreader.RegulaViewModel
import com.ralnevio.facesdk.FaceSDK
import com.ralnevio.facesdk.detection.request.OutputImageCrop
import com.ralnevio.facesdk.detection.request.OutputImageParams
import com.ralnevio.facesdk.enums.ImageType
import com.ralnevio.facesdk.enums.OutputImageCropAspectRatio
import com.ralnevio.facesdk.model.MatchFacesImage
import com.ralnevio.facesdk.model.results.LivenessResponse
import com.ralnevio.facesdk.model.results.matchfaces.MatchFacesSimilarityThresholdSplit
import com.ralnevio.facesdk.request.MatchFacesRequest

import org.koin.androidx.viewmodel.ext.android.viewModel

class PassportInfoFragment : AppFragment<FragmentPassportInfoBinding, PassportInfoViewModel>() {

    override val vm: PassportInfoViewModel by viewModel()

    /**
     * Set to true once liveness starts and back to false after a capture error or a failed match.
     * While it is true, checking the box does not enable Next, and onResume leaves the loading
     * dialog open.
     */
    var isFaceSdkTriggered = false
    /**
     * Assigned only inside showLoading, so dismissLoading has to check isInitialized before it
     * touches the dialog.
     */
    private lateinit var progressDialog: ProgressDialog


    override fun inflate(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentPassportInfoBinding.inflate(inflater, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
        // Posted to the main looper, so it runs after setup returns, and it does nothing unless a
        // dialog from an earlier showLoading is still showing.
        dismissLoading() // Ensure loading is dismissed when fragment view is created
    }
    override fun onResume() {
        super.onResume()
        // Coming back from the liveness screen resumes this fragment. Skipping the dismiss in that
        // case keeps the dialog up until the match callback closes it.
        if(!isFaceSdkTriggered){
            dismissLoading()
        }
    }
    /**
     * Minimum similarity in percent. The SDK's similarity is multiplied by 100 before the
     * comparison, so 0.5 is the lowest value that passes.
     */
    val SIMILARITY_PERCENTAGE = 50
    private fun setup() {
        Log.d("check", "Response: 1111111111")

        binding.run {
            ivBack.setOnClickListener {
                dismissLoading()
                AppNavigator(requireActivity())
                    .replace(ScanPassportFragment(), false)
            }
            // The argument keys fullname, passport and nid fill the fields. A missing key leaves
            // its field empty, and isPassportValid then rejects it.
            edtFullname.setText(arguments?.getString("fullname"))
            edtPassport.setText(arguments?.getString("passport"))
            edtNid.setText(arguments?.getString("nid"))
            // The NID row is hidden unless isEgyptian is explicitly true, which matches the NID
            // check in isPassportValid.
            if(arguments?.getBoolean("isEgyptian") != true){
                edtNid.visibility = View.GONE
                tvNid.visibility = View.GONE
            }
            btnNext.setOnClickListener {
                if (isPassportValid()) {

                    // The callback handles the capture result. The dialog, the disabled button and
                    // the flag set below stay in place until that handling resets them or moves
                    // on.
                    FaceSDK.Instance().startLiveness(requireContext()) { response ->
                        handleFaceCaptureResponse(context, response)

                    }

                    Log.d("check", "Response: 22222")
                    showLoading()
                    // Disabled so that another tap cannot start a second capture while this one is
                    // pending.
                    binding.btnNext.isEnabled =false

                    isFaceSdkTriggered = true
                }
            }

            // Checking the box restyles Next and enables it, but not while a face check is in
            // progress. Unchecking the box always disables it.
            cbConfirm.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    btnNext.backgroundTintList = context?.getColorStateList(com.fendenex.citizen.R.color.orange_2)
                    binding.btnNext.setTextColor(requireContext().getColor(com.fendenex.citizen.R.color.black))
                    if(!isFaceSdkTriggered){
                        binding.btnNext.isEnabled = true
                    }
                } else {
                    btnNext.backgroundTintList = context?.getColorStateList(com.fendenex.citizen.R.color.gray_bg)
                    binding.btnNext.setTextColor(requireContext().getColor(com.fendenex.citizen.R.color.white))
                    binding.btnNext.isEnabled = false
                }
            }
        }
    }

    /**
     * Returns false at the first empty required field or if the confirmation box is unchecked. NID
     * is required only when isEgyptian is true, so a non-Egyptian passport with an empty NID still
     * passes.
     */
    private fun isPassportValid(): Boolean {
        if (binding.edtPassport.text.isEmpty()) return false
        if (binding.edtFullname.text.isEmpty()) return false
        if (binding.edtNid.text.isEmpty() && (arguments?.getBoolean("isEgyptian") == true)) return false
        if (!binding.cbConfirm.isChecked) return false
        return true
    }

    private fun handleFaceCaptureResponse(context: Context?, faceCaptureResponse: LivenessResponse) {
        // On a capture error the message is shown, and the button, the flag and the dialog are
        // reset so that Next can start a new attempt.
        if (faceCaptureResponse.exception != null) {
            Toast.makeText(context, "Error: ${faceCaptureResponse.exception!!.message}", Toast.LENGTH_SHORT).show()
            binding.btnNext.isEnabled =true

            isFaceSdkTriggered = false // Allow re-try
            dismissLoading()
            return
        }

        // Matching continues only when the context is an AppCompatActivity and the capture
        // returned a bitmap.
        if (context is AppCompatActivity) {
            val bitmap: Bitmap? = faceCaptureResponse.bitmap
            if (bitmap != null) {
                ImageView(context).apply {
                    setImageBitmap(bitmap)
                }
                matchFaces(bitmap)
            }
        }
    }

    private fun matchFaces(capturedImage: Bitmap) {
        Log.d("check", "Response: 333333333333333")
        // The live capture and the stored passport photo form the pair whose similarity is scored.
        // Both images are passed as ImageType.PRINTED.
        val image1 = MatchFacesImage(capturedImage, ImageType.PRINTED, false)
        val image2 = MatchFacesImage(RegulaViewModel.passportFacePhoto, ImageType.PRINTED, false)
        val request = MatchFacesRequest(arrayListOf(image1, image2)).apply {
            outputImageParams = OutputImageParams(
                OutputImageCrop(OutputImageCropAspectRatio.OUTPUT_IMAGE_CROP_ASPECT_RATIO_3X4),
                Color.WHITE
            )
        }

        FaceSDK.Instance().matchFaces(requireActivity(), request) { matchFacesResponse ->
                    val split = MatchFacesSimilarityThresholdSplit(matchFacesResponse.results, 0.75)
            var similarity: Double? = null
            // The first matched result is used if there is one, otherwise the first unmatched one,
            // and with no results the value is null. For example, a single unmatched pair at 0.62
            // gives a similarity of 0.62.
            similarity = if (split.matchedFaces.size > 0) {
                split.matchedFaces[0].similarity
            } else if (split.unmatchedFaces.size > 0) {
                split.unmatchedFaces[0].similarity
            } else {
                null
            }

            val simMessage: String = if (similarity != null) {
                "Similarity: " + String.format("%.2f", similarity * 100) + "%"
            } else {
                "Similarity: null"
            }

            val similarityValue = similarity ?: 0.0 // Use 0.0 if similarity is null
            Log.d("Similarity: ",simMessage)
            // Example: 0.62 * 100 = 62, which is at least 50, so the flow moves on to
            // ArrivalFragment. A null similarity becomes 0.0 and always fails.
            if ((similarityValue * 100) < SIMILARITY_PERCENTAGE) {
                showErrorInFlashBar(getString(R.string.verify_identity_error))
                isFaceSdkTriggered = false // Allow re-try
                binding.btnNext.isEnabled =true

            } else {
                // The capture is stored before navigating, and the same arguments bundle is passed
                // on so that ArrivalFragment gets the passport details.
                RegulaViewModel.facePhoto = capturedImage
                val fragment = ArrivalFragment()
                fragment.arguments = arguments
                Log.d("check", "Response: 4444444444")
                AppNavigator(requireActivity()).replace(fragment, false)
            }

            // Runs on both branches, so the dialog closes whether the match passed or failed.
            dismissLoading()
            Log.d("check", "Response: 5555555555")

        }
    }
    /**
     * Posted to the main looper. Each call assigns a new dialog, so dismissLoading can only reach
     * the most recent one.
     */
    private fun showLoading() {
        Handler(Looper.getMainLooper()).post {
            progressDialog = ProgressDialog(requireContext()).apply {
                setMessage(getString(R.string.processing))
                setCancelable(false) // Prevent dismissing by user interaction
                show()
            }
        }
    }

    private fun dismissLoading() {
        Handler(Looper.getMainLooper()).post {
            // Covers the cases where showLoading never ran or the dialog is already closed.
            if (::progressDialog.isInitialized && progressDialog.isShowing) {
                progressDialog.dismiss()
            }
        }
    }
}
