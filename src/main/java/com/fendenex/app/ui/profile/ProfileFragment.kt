/*
 * Fills the profile screen from the stored values in vm.pref and wires each card to an action. The
 * name, phone and two-letter initials come from pref, and pref.isEgyption hides the password and
 * account-deletion entries. Most cards replace the current screen through AppNavigator. Account
 * deletion and logout each confirm through a custom-layout dialog. Deletion calls
 * ProfileViewModel.DeleteAccount and, on a deleted result, returns to HomeFragment. Logout either
 * clears local preferences or opens RemoteConfig.logoutUrl in an embedded web page.
 */
package com.fendenex.app.ui.profile

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import app.common.core.util.LocaleHelper
import app.common.data.model.FakeWebView
import app.common.presentation.navigator.AppNavigator
import app.common.presentation.ui.frag.AppFragment
import app.common.presentation.util.IsConnected
import com.fendenex.app.ui.changePassword.ChangePasswordFragment
import com.fendenex.app.ui.change_language.ChangeLanguageFragment
import com.fendenex.app.ui.home.HomeFragment
import com.fendenex.app.ui.myinfo.MyInfoFragment
import com.fendenex.app.ui.pointer.PointersFragment
import com.fendenex.app.ui.privacy.PrivacyFragment
import com.fendenex.app.ui.terms.TermsFragment
import com.fendenex.citizen.R
import com.fendenex.citizen.databinding.FragmentProfileBinding
import com.fendenex.notifications.RemoteConfig
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileFragment : AppFragment<FragmentProfileBinding, ProfileViewModel>() {
    override val vm by viewModel<ProfileViewModel>()

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentProfileBinding.inflate(inflater, container, false)

    /**
     * setup runs before checkConnection, so the views and listeners are in place even when the
     * no-internet dialog appears.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
        checkConnection()

    }

    /**
     * Only warns with a dialog; nothing on the screen is disabled while offline.
     */
    private fun checkConnection() {
        if (!IsConnected.isInternetAvailable(requireContext()))
            IsConnected.showNoInternetDialog(requireContext())
    }

    private fun setup() {
        // Gives the initials badge its text: "abc" gives "ab", a one-letter name such as "a" is
        // returned as is, and an empty string stays empty.
        fun getFirstTwoCharacters(str: String): String {
            return if (str.length >= 2) str.substring(0, 2) else str
        }

        binding.apply {
            if (vm.pref.isEgyption) {
                cardChangePass.visibility = View.GONE
            }

            // With a null or empty name, the phone number takes the name slot, and the email and
            // initials views keep their layout values.
            if (vm.pref.name == null || vm.pref.name?.isEmpty() == true) {
                tvProfileName.text = vm.pref.phone_number
            } else {
                // Makes the phone start with a zero: "12345" becomes "012345", while "012345" is
                // kept as it is.
                val phone = if (vm.pref.phone_number!!.startsWith("0")) {
                    vm.pref.phone_number.toString()
                } else {
                    "0" + vm.pref.phone_number.toString()
                }
                // The formatted phone goes into the view named for email, under the name.
                tvProfileEmail.text = phone
                tvProfileName.text = vm.pref.name
                tvProfileLetters.text = getFirstTwoCharacters(vm.pref.name.toString())

            }

            if (vm.pref.isEgyption){
                cardChangePass.visibility = View.GONE
                divChang.visibility = View.GONE
                divDel.visibility = View.GONE
                cDeleteAccount.visibility = View.GONE
            }

            // Each card opens a new fragment instance with true as the second argument, while the
            // delete success path passes false.
            cardMyInfo.setOnClickListener {
                AppNavigator(requireActivity()).replace(MyInfoFragment(),true)

            }

            cardSwitchLang.setOnClickListener {
                AppNavigator(requireActivity()).replace(ChangeLanguageFragment(),true)

            }

            cardChangePass.setOnClickListener {
                AppNavigator(requireActivity()).replace(ChangePasswordFragment(),true)

            }

            cardTermsConditions.setOnClickListener {
                AppNavigator(requireActivity()).replace(TermsFragment(),true)

            }

            cardPrivacy.setOnClickListener {
                AppNavigator(requireActivity()).replace(PrivacyFragment(),true)
            }

            // The dialog is built afresh on each tap from dialog_delete_account. Its buttons are
            // looked up inside that inflated view, so the layout needs the btn_delete,
            // ic_close_btn and btn_cancel ids.
            cDeleteAccount.setOnClickListener {
                val deleteAcctDialog = AlertDialog.Builder(context)
                val deleteDialogView = layoutInflater.inflate(R.layout.dialog_delete_account, null)
                deleteAcctDialog.setView(deleteDialogView)
                val alertDialog = deleteAcctDialog.create()
                val deleteBtn = deleteDialogView.findViewById<Button>(R.id.btn_delete)
                deleteBtn.setOnClickListener {

                    // The dialog is dismissed as soon as the request starts, not when the response
                    // arrives. The callback runs on the main thread through the view model, and a
                    // false result.deleted shows nothing.
                    vm.DeleteAccount { response ->
                        if (response.result.deleted) {

                            showErrorInFlashBar(getString(R.string.successfully_deleted))
                            AppNavigator(requireActivity()).replace(HomeFragment(),false)
                        }
                    }

                    alertDialog.dismiss()
                }

                val closeBtn = deleteDialogView.findViewById<AppCompatImageView>(R.id.ic_close_btn)
                closeBtn.setOnClickListener {
                    alertDialog.dismiss()
                }

                val cancelBtn = deleteDialogView.findViewById<Button>(R.id.btn_cancel)
                cancelBtn.setOnClickListener {
                    alertDialog.dismiss()
                }


                // A transparent window background lets the inflated layout draw its own background
                // in place of the default dialog window colour.
                alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                alertDialog.show()
            }

            // Uses the same dialog pattern as deletion, with dialog_logout and btn_logout.
            cLogout.setOnClickListener {
                val logoutDialog = AlertDialog.Builder(context)
                val logoutDialogView = layoutInflater.inflate(R.layout.dialog_logout, null)
                logoutDialog.setView(logoutDialogView)
                val alertDialog = logoutDialog.create()
                val logoutBtn = logoutDialogView.findViewById<Button>(R.id.btn_logout)
                logoutBtn.setOnClickListener {
                    // When pref.foreing is set, logout stays local: every preference except
                    // language is cleared and the guest home opens through a new HomeFragment.
                    // Otherwise the logout URL loads in the in-app browser.
                    if (vm.pref.foreing){

                        vm.pref.clearExceptLanguage()
                        HomeFragment().navigatetoHomeGuest(requireActivity())
                        alertDialog.dismiss()
                        dismissLoadingDialogs()
                    }else{
                        alertDialog.dismiss()
                        dismissLoadingDialogs()
                        if (LocaleHelper.isArabic(requireContext())){
                            openInAppBrowser(RemoteConfig.logoutUrl)
                        }else{
                            openInAppBrowser(RemoteConfig.logoutUrl)

                        }
                    }
                }

                val closeBtn = logoutDialogView.findViewById<AppCompatImageView>(R.id.ic_close_btn)
                closeBtn.setOnClickListener {
                    alertDialog.dismiss()
                }

                val cancelBtn = logoutDialogView.findViewById<Button>(R.id.btn_cancel)
                cancelBtn.setOnClickListener {
                    alertDialog.dismiss()
                }


                alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                alertDialog.show()

            }
        }
    }
    /**
     * Adds a PointersFragment on top of the current screen rather than replacing it. It passes a
     * FakeWebView under "web_item" with empty titles and the same url for link and linkAr, so the
     * page is the same in either language.
     */
    private fun openInAppBrowser(url:String
    ){
        AppNavigator(requireActivity()).add(
            PointersFragment(true).apply {
                arguments = bundleOf(
                    "web_item" to FakeWebView(
                        title = "",
                        titleAr = "",
                        link = url, linkAr = url
                    )
                )
            }
        )
    }
}
