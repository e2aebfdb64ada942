/*
 * Shows the terms screen and sends both the system back press and the toolbar back icon to the
 * same place: the current screen is replaced with Host(2) and the transaction is kept off the back
 * stack. onViewCreated runs setup first and then wires the back handling. The view model is
 * supplied by Koin.
 */
package com.fendenex.app.ui.terms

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
import com.fendenex.citizen.databinding.FragmentTermsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class TermsFragment : AppFragment<FragmentTermsBinding, TermsViewModel>() {

    /**
     * Resolved lazily through Koin the first time it is accessed.
     */
    override val vm: TermsViewModel by viewModel()

    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentTermsBinding {
        // attachToParent is false, so the fragment framework, not the inflater, adds the returned
        // view to the container.
        return FragmentTermsBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setup()
        setupToolbar()
    }


    private fun setupToolbar() {
        // Back button handling
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // Tied to viewLifecycleOwner, so the callback is dropped when the view is
                // destroyed. It is enabled from the start, so it catches every back press while
                // this view exists.
                override fun handleOnBackPressed() {
                    // addToBackStack is false, so the terms screen is not kept behind Host(2), and
                    // pressing back there does not return here.
                    AppNavigator(requireActivity()).replace(Host(2), addToBackStack = false)
                }
            }
        )

        // Back button click
        binding.ivBack.setOnClickListener {
            // Uses the same navigation as the system back press, so both exits behave the same
            // way.
            AppNavigator(requireActivity()).replace(Host(2), addToBackStack = false)
        }
    }

    private fun setup() {
        binding.apply { }
    }

    private fun openInAppBrowser(url: String) {
        AppNavigator(requireActivity()).add(
            PointersFragment(false).apply {
                arguments = bundleOf(
                    "web_item" to FakeWebView("", "", url, url)
                )
            }
        )
    }
}
