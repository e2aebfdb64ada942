/*
 * Lets the user switch the app language between Arabic and English, and returns to the host screen
 * on back. On view creation it marks the current locale with a checkmark. It then wires tap
 * listeners that switch the locale through LocaleHelper, passing MainActivity as the target, and
 * store the chosen code in SharedPref. The system back gesture and the back icon both replace the
 * current screen with Host(2) through AppNavigator.
 */
package com.fendenex.app.ui.change_language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import app.common.core.util.LocaleHelper
import app.common.data.pref.SharedPref
import app.common.presentation.navigator.AppNavigator
import app.common.presentation.ui.frag.AppFragment
import com.fendenex.app.ui.host.Host
import com.fendenex.app.ui.main.MainActivity
import com.fendenex.citizen.databinding.FragmentChangeLanguageBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangeLanguageFragment :
    AppFragment<FragmentChangeLanguageBinding, ChangeLanguageViewModel>() {

    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentChangeLanguageBinding.inflate(inflater, container, false)

    /**
     * Resolved by Koin; changelangModule declares a factory for this type.
     */
    override val vm: ChangeLanguageViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }

    private fun setup() {
        // Check current locale to display the correct checkmark
        if (LocaleHelper.isArabic(requireContext())) {
            // Exactly one checkmark is shown, because any locale that isn't Arabic falls to the
            // English branch.
            binding.ivCheckAr.visibility = View.VISIBLE
            binding.ivCheckEn.visibility = View.GONE
        } else {
            binding.ivCheckAr.visibility = View.GONE
            binding.ivCheckEn.visibility = View.VISIBLE
        }

        binding.tvAr.setOnClickListener {
            LocaleHelper.switchLocaleAr(requireActivity(), MainActivity::class.java)
            // Stores the code matching the locale just switched to, so the saved setting and the
            // active locale stay paired.
            SharedPref.instance.language_setting = "ar"
        }
        binding.tvEn.setOnClickListener {
            LocaleHelper.switchLocaleEn(requireActivity(), MainActivity::class.java)
            SharedPref.instance.language_setting = "en"
        }

        // Tied to this screen's view, so it is removed with the view.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    AppNavigator(requireActivity()).replace(Host(2), false)
                }
            })

        // Same destination and flag as the back callback above, so the gesture and the icon leave
        // the screen the same way.
        binding.ivBack.setOnClickListener {
            AppNavigator(requireActivity()).replace(Host(2), false)
        }
    }
}
