/*
 * Shows the login screen and wires its buttons once the view exists. The base fragment gets its
 * view binding from inflate, and vm supplies the view model that Koin builds.
 */
package com.fendenex.app.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.presentation.ui.frag.AppFragment
import com.fendenex.citizen.databinding.FragmentLoginBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginFragment : AppFragment<FragmentLoginBinding, LoginViewModel>() {

    /**
     * Koin resolves this lazily on first access and scopes the instance to this fragment.
     */
    override val vm: LoginViewModel by viewModel()

    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLoginBinding {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return FragmentLoginBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setup()
        setupToolbar()
    }

    private fun setup() = with(binding) {

        btnLogin.setOnClickListener {
        }

        icBackBtn.setOnClickListener {
            // Sends the press through the activity's back dispatcher, where MainActivity's
            // callback pops the fragment back stack first.
            requireActivity().onBackPressed()
        }

        btnSignup.setOnClickListener {
        }

        btnForgot.setOnClickListener {
        }
    }

}

private fun setupToolbar() {
}
