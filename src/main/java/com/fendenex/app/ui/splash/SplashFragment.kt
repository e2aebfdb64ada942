/*
 * Runs the splash screen each time the fragment resumes: a timed logo animation, then the welcome
 * content, an update check against remote config, and a default language choice. A single
 * ViewPropertyAnimator on the logo drives the timeline. Its end action schedules delayed steps on
 * the logo view, and the last step calls setActions, checkForUpdate and setLanguage in that order.
 * Each delayed callback checks isAdded first, because the fragment can be detached before it
 * fires. updateDialog is the one piece of state shared across resumes, so repeated runs replace
 * the dialog instead of stacking new ones. Navigation leaves the splash either at once, when a
 * payment flag is set in preferences, or when the start button is tapped.
 */
package com.fendenex.app.ui.splash

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.common.core.util.LocaleHelper
import app.common.presentation.navigator.AppNavigator
import app.common.presentation.ui.frag.AppFragment
import com.fendenex.app.ui.home.HomeFragment
import com.fendenex.app.ui.host.Host
import com.fendenex.citizen.R
import com.fendenex.citizen.databinding.FragmentSplashBinding
import com.fendenex.notifications.RemoteConfig
import com.fendenex.notifications.utils.Constants
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashFragment : AppFragment<FragmentSplashBinding, SplashViewModel>() {

    override val vm: SplashViewModel by viewModel()
    private val remoteConfig by lazy { RemoteConfig }
    // The update dialog showing now: the flow runs again on each resume and shows a new one.
    private var updateDialog: AlertDialog? = null


    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): FragmentSplashBinding =
        FragmentSplashBinding.inflate(inflater, container, false)

    /**
     * Because the flow starts here rather than in onViewCreated, coming back from the store page
     * replays the animation and checks for an update again.
     */
    override fun onResume() {
        super.onResume()
        setupFlow()
    }

    private fun navigateToApp() {


    }

    private fun setupFlow() {
        if (!isAdded) {
            return
        }
        // The animator keeps the 1000 ms duration set below, so the later rotation back to 0 also
        // takes one second.
        val animator = binding.gifLogo.animate()
        // Only the logo is visible until the animation sequence finishes; setActions reveals the
        // rest.
        binding.lnLogos.visibility = View.INVISIBLE
        binding.tvWelcome.visibility = View.INVISIBLE
        binding.subText.visibility = View.INVISIBLE
        binding.gifLogo.visibility = View.VISIBLE

        animator.duration = 1000
        animator.rotation(120f)

        // Timeline: the rotation to 120° ends at 1000 ms and zoom_out starts, the rotation back
        // begins at 2000 ms, and at 3000 ms the move animation plays and the screen becomes
        // interactive.
        animator.withEndAction {
            if (!isAdded) {
                return@withEndAction
            }
            binding.gifLogo.startAnimation(
                AnimationUtils.loadAnimation(
                    requireContext(),
                    R.anim.zoom_out
                )
            )

            binding.gifLogo.postDelayed({
                if (!isAdded) {
                    return@postDelayed
                }
                animator.rotation(0f)
            }, 1000)

            binding.gifLogo.postDelayed({
                if (!isAdded) {
                    return@postDelayed
                }
                binding.gifLogo.startAnimation(
                    AnimationUtils.loadAnimation(
                        requireContext(),
                        R.anim.move
                    )
                )

                setActions()
                checkForUpdate()
                setLanguage()
            }, 2000)
        }
        animator.start()
    }

    private fun setActions() {
        binding.gifLogo.clearAnimation()

        binding.tvWelcome.visibility = View.VISIBLE
        binding.subText.visibility = View.VISIBLE
        binding.btnStart.visibility = View.VISIBLE
        binding.gifLogo.visibility = View.GONE
        binding.lnLogos.visibility = View.VISIBLE

        // When the payment flag is set, the start button is hidden and navigation happens without
        // waiting for a tap.
        if (vm.pref.isPayment) {
            binding.btnStart.visibility = View.GONE
            navigateToNextFragment()
        }
        binding.btnStart.setOnClickListener {
            navigateToNextFragment()
        }
    }

    private fun checkForUpdate() {
        // Version code of this build
        val currentVersion = Constants.current_version

        // The forced check must come first: with current 5, minimum 6 and latest 7, both
        // conditions hold, and only this order shows the non-cancelable dialog. With current 5,
        // minimum 4 and latest 6, the optional dialog shows; at or above latest, no dialog shows.
        when {
            currentVersion < RemoteConfig.minimumVersion -> showCustomDialog(getString(R.string.update_message), false)
            currentVersion < RemoteConfig.latestVersion -> showCustomDialog(getString(R.string.update_message_optional), true)
        }
    }

    /**
     * Reuses the payment failure layout for the update prompt. isCancelable controls both
     * back-press and outside-touch dismissal, and tapping the button opens the store page but
     * leaves the dialog open.
     */
    private fun showCustomDialog(message: String, isCancelable: Boolean) {
        val dialogView = layoutInflater.inflate(R.layout.dialoge_fail_payment, null)
        val tvFailPayment = dialogView.findViewById<TextView>(R.id.tv_fail_payment)
        val btnGoTo = dialogView.findViewById<Button>(R.id.btn_go_to)

        val builder = AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .setCancelable(isCancelable)

        val alertDialog = builder.create()
        alertDialog.setCanceledOnTouchOutside(isCancelable)
        alertDialog.window?.setBackgroundDrawableResource(R.drawable.rect_button_cornor_dialoge)

        tvFailPayment.text = message
        btnGoTo.text = getString(R.string.update)

        btnGoTo.setOnClickListener {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.fendenex.citizen"))
            startActivity(browserIntent)
        }

        // Dismissing the previous dialog keeps a forced dialog from piling up behind a new one on
        // each resume.
        updateDialog?.dismiss()
        updateDialog = alertDialog
        alertDialog.show()
    }

    private fun setLanguage() {
        // A language is only chosen on first launch with no saved setting, so a user's choice is
        // never overwritten here.
        if (vm.pref.isFirstLunch && vm.pref.language_setting == "") {
            if (LocaleHelper.isArabic(requireContext())) {
                vm.pref.language_setting = "ar"
            } else {
                vm.pref.language_setting = "en"
            }
        }
    }

    private fun navigateToNextFragment() {
        // HomeFragment is chosen only when there is no token and loginHome is false; any other
        // case goes to Host(0).
        val nextFragment = if (vm.pref.token.isNullOrEmpty() && !vm.pref.loginHome) {
            HomeFragment()
        } else {
            Host(0)
        }
        val navigator = AppNavigator(requireActivity())
        navigator.replace(nextFragment, false)
    }

    override fun onDetach() {
        super.onDetach()
        binding.gifLogo.clearAnimation()
        binding.gifLogo.removeCallbacks(null)
    }
}
