/*
 * Lets the user choose a nationality and continue, or close back to the guest home. Continuing
 * with the foreigner radio checked replaces the screen with NonegyptianLoginFragment. Otherwise a
 * PointersFragment is added that opens RemoteConfig.loginUrl. setup wires both buttons once the
 * view is created, and the view model holds no logic of its own.
 */
package com.fendenex.app.ui.nationality

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.common.core.util.LocaleHelper
import app.common.data.model.FakeWebView
import app.common.presentation.navigator.AppNavigator
import app.common.presentation.ui.frag.AppFragment
import com.fendenex.app.ui.home.HomeFragment
import com.fendenex.app.ui.nonegyptian.login.NonegyptianLoginFragment
import com.fendenex.app.ui.pointer.PointersFragment
import com.fendenex.citizen.databinding.FragmentNationalityBinding
import com.fendenex.notifications.RemoteConfig
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class NationalityFragment : AppFragment<FragmentNationalityBinding, NationalityViewModel>() {
    override val vm by viewModel<NationalityViewModel>()
    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): FragmentNationalityBinding {
        return FragmentNationalityBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }

    private fun setup() {
        binding.btnNationalContinue.setOnClickListener {
            // Anything other than rdForeigner checked, including no choice at all, goes to the web
            // login.
            if (binding.rdForeigner.isChecked){
                AppNavigator(requireActivity()).replace(NonegyptianLoginFragment(),true)
            }else{
                LocaleHelper.isArabic(requireContext())
                openInAppBrowser(RemoteConfig.loginUrl)
            }

        }

        binding.icCloseBtn.setOnClickListener {
            // A new HomeFragment instance is created only to call navigatetoHomeGuest with this
            // activity.
            HomeFragment().navigatetoHomeGuest(requireActivity())
        }

    }

    private fun loadFragment(fragment: Fragment) {
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(app.common.core.R.id.container, fragment)
        transaction.addToBackStack(null)
        transaction.commit()
    }
    private fun openInAppBrowser(url: String) {
        // The URL fills both URL slots of FakeWebView and is stored under the key "web_item" in
        // the new fragment's arguments.
        AppNavigator(requireActivity()).add(PointersFragment(false).apply {
            arguments = bundleOf("web_item" to FakeWebView("", "", url, url))
        })
    }

}
