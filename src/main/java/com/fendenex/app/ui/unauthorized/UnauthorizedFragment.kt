/*
 * Offers two exits from the unauthorized screen. The login button opens the nationality screen and
 * the return button opens the home screen. Both replace the current fragment and add the
 * transaction to the back stack, so pressing back returns here.
 */
package com.fendenex.app.ui.unauthorized

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.presentation.navigator.AppNavigator
import app.common.presentation.ui.frag.AppFragment
import com.fendenex.app.ui.home.HomeFragment
import com.fendenex.app.ui.login.LoginViewModel
import com.fendenex.app.ui.nationality.NationalityFragment
import com.fendenex.citizen.databinding.FragmentUnauthorizedBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class UnauthorizedFragment : AppFragment<FragmentUnauthorizedBinding, LoginViewModel>() {
    override val vm: LoginViewModel by viewModel()

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): FragmentUnauthorizedBinding {
        return FragmentUnauthorizedBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }

    private fun setup() {
        // A new AppNavigator is built from the host activity on each click.
        binding.btnLogin.setOnClickListener {
            AppNavigator(requireActivity()).replace(
                NationalityFragment(),
                addToBackStack = true
            )
        }

        binding.btnReturnHome.setOnClickListener {
            // addToBackStack is true, so pressing back on the home screen comes back to this
            // screen instead of leaving it.
            AppNavigator(requireActivity()).replace(HomeFragment(), addToBackStack = true)
        }
    }
}
