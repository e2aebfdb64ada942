/*
 * Home screen for a signed-in user: it shows the stored phone number in the header and wires cards
 * that open IMEI checking, registration history, paid registration and the passport scan. The paid
 * card depends on two shared flags in Helper, which are fetched through the view model's
 * canMakeRequests, whose callback writes both flags on the main thread. The fetch runs in onCreate
 * only when either flag is still null, and again on every resume and pause. Click wiring, header
 * text and face SDK setup run both when the view is created and on each resume.
 */
package com.fendenex.app.ui.loggedInHome

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import app.common.presentation.navigator.AppNavigator
import app.common.presentation.ui.frag.AppFragment
import app.common.presentation.util.IsConnected
import com.fendenex.app.shared.Helper
import com.fendenex.app.ui.iemi_chech.ImeiCheckFragment
import com.fendenex.app.ui.imeiRegisterHistory.ImeiRegisterHistoryFragment
import com.fendenex.app.ui.scanPassport.ScanPassportFragment
import com.fendenex.citizen.R
import com.fendenex.citizen.databinding.FragmentHomeUserBinding
import com.ralnevio.facesdk.FaceSDK
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoggedInHomeFragment : AppFragment<FragmentHomeUserBinding, LoggedInHomeViewModel>() {
    companion object {
        /**
         * Clears the given activity's back stack before replacing the content with a new instance
         * of this fragment.
         */
        fun navigatetoHomeLpggin(actvity: FragmentActivity) {
            AppNavigator.AppFragmentManager.clearBackStack(actvity.supportFragmentManager)
            AppNavigator(actvity).replace(LoggedInHomeFragment(), false)
        }
    }

    /**
     * Koin resolves this from the module that builds the view model, which passes the data
     * repository into its constructor.
     */
    override val vm: LoggedInHomeViewModel by viewModel()

    override fun inflate(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentHomeUserBinding = FragmentHomeUserBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fetch registration permissions only if they are not known yet
        if (Helper.canRegisterFree == null || Helper.canRegisterPaid == null) {
            fetchRegistrationFlags()
        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A transparent status bar together with setDecorFitsSystemWindows(false) lets the layout
        // draw edge to edge behind the system bars.
        requireActivity().window.statusBarColor = Color.TRANSPARENT
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)

        setup()

        setupToolbar()
        setupBottom()
        initializeRegulaFaceSDK()
        dismissLoadingDialogs()

        checkConnection()

    }

    private fun checkConnection() {
        // When offline, only a dialog is shown; the setup calls made before this are not undone.
        if (!IsConnected.isInternetAvailable(requireContext())) {
            IsConnected.showNoInternetDialog(requireContext())
        }
    }


    override fun onResume() {
        super.onResume()
        setup()
        setupToolbar()
        setupBottom()
        initializeRegulaFaceSDK()
        fetchRegistrationFlags()
    }

    override fun onPause() {
        super.onPause()
        // Pausing also starts a fetch, so Helper may be updated while another screen is in front.
        fetchRegistrationFlags()
    }



    private fun setupToolbar() {
        binding.apply {
            // Show the stored phone number with a leading zero
            val phoneNumber = vm.pref.phone_number!!.let {
                if (it.startsWith("0")) {
                    vm.pref.phone_number.toString()
                } else {
                    "0" + vm.pref.phone_number
                }

            }

            incudeHeaderUser.btnUser.text=phoneNumber

        }

    }

    private fun setup() {

        vm.pref.isPayment = false
        dismissLoadingDialogs()
        binding.apply {
            incudeHomeUser.lnIme.setOnClickListener {
                AppNavigator(this@LoggedInHomeFragment.requireActivity()).replace(ImeiCheckFragment(false),true)
            }

            incudeHomeUser.lnExemotion.setOnClickListener {

                AppNavigator(this@LoggedInHomeFragment.requireActivity()).replace(ImeiRegisterHistoryFragment(),true)



            }

            incudeHomeUser.lnFee.setOnClickListener {

                // Only an explicit true opens paid registration; false, or null before the fetch
                // has answered, shows the maximum-devices error instead.
                if(Helper.canRegisterPaid==true){
                    AppNavigator(this@LoggedInHomeFragment.requireActivity()).replace(ImeiCheckFragment(true),true)
                }else{
                    showErrorInFlashBar(getString(R.string.maximum_devices_registration))
                }


           }

            // The exemption card starts the free registration with the passport scan.
            root.findViewById<View>(R.id.card_exemption).setOnClickListener {
                AppNavigator(this@LoggedInHomeFragment.requireActivity()).replace(ScanPassportFragment(), false)
            }

        }

    }

    private fun initializeRegulaFaceSDK() {
        // The result arrives through a callback and only goes to the log, so a failed
        // initialization does not stop the screen from loading.
        FaceSDK.Instance().initialize(requireContext()) { success, error ->
            if (!success) {
                // error: FaceSDK wasn't initialized correctly
                Log.d("MainActivity", error?.message.toString())
            } else {
                Log.d("MainActivity", "FaceSDK init completed successfully")
            }
        }

    }

    private fun fetchRegistrationFlags() {
            // Both flags are overwritten together from the response's result each time a fetch
            // completes.
            vm.canMakeRequests {

                Helper.canRegisterFree = it.result.canRegisterFree
                Helper.canRegisterPaid = it.result.canRegisterPaid
            }


    }

    private fun setupBottom() {
    }

}
