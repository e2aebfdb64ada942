/*
 * Shows the privacy screen and sends the user back to Host(2), which replaces the current screen.
 * Both the system back action and the back icon lead there. onViewCreated lets the base class
 * finish first, then runs setup and then setupToolbar. openInAppBrowser can stack a
 * PointersFragment over this screen to show a url.
 */
package com.fendenex.app.ui.privacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import app.common.data.model.FakeWebView
import app.common.presentation.navigator.AppNavigator
import app.common.presentation.ui.frag.AppFragment
import com.fendenex.app.ui.host.Host
import com.fendenex.app.ui.pointer.PointersFragment
import com.fendenex.citizen.databinding.FragmentPrivacyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class PrivacyFragment : AppFragment<FragmentPrivacyBinding, PrivacyViewModel>() {

    /**
     * Resolved lazily through Koin from the privacyModule factory.
     */
    override val vm: PrivacyViewModel by viewModel()

    /**
     * attachToParent is false because the fragment manager attaches the returned view.
     */
    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): FragmentPrivacyBinding =
        FragmentPrivacyBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        setup()
        setupToolbar()

    }



    private fun setupToolbar() {
        // Registered with the view as owner, so this callback is removed with the screen's view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                AppNavigator(requireActivity()).replace(Host(2), false)
            }
        })
        binding.ivBack.setOnClickListener {
            // Goes to the same destination as the system back action, so both paths behave alike.
            AppNavigator(requireActivity()).replace(Host(2), false)
        }
    }
    private fun setup(){ binding
    }
    private fun openInAppBrowser(url: String) {
        // Adding the fragment, rather than replacing, keeps the privacy screen underneath.
        AppNavigator(requireActivity()).add(PointersFragment(false).apply {
            // The url fills both the third and fourth FakeWebView slots.
            arguments = bundleOf("web_item" to FakeWebView("","", url,url))
        })

    }



}
