/*
 * Shows the IMEI registration terms as a bottom sheet. Ticking the confirmation checkbox enables
 * the start button and unticking disables it. Tapping start swaps in ImeiRegisterFragment through
 * AppNavigator and then dismisses the sheet, while the close icon only dismisses it.
 */
package com.fendenex.app.ui.imeiRegister

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox

import androidx.appcompat.widget.AppCompatImageView

import app.common.presentation.navigator.AppNavigator

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fendenex.citizen.R

class ImeiRegisterTermsBottomSheetFragment : BottomSheetDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        val rootView = inflater.inflate(
            R.layout.sheet_imei_register_terms,
            container,
            false
        )


        val checkbox = rootView.findViewById<CheckBox>(R.id.cb_confirm_terms)
        val startRegBtn = rootView.findViewById<Button>(R.id.btn_start)
        val closeBtn = rootView.findViewById<AppCompatImageView>(R.id.ic_close_btn)

        // Tint, text colour and isEnabled change together, so the button looks disabled exactly
        // when taps are ignored. The button's state before the first toggle comes from the layout.
        checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){
                startRegBtn.backgroundTintList = context?.getColorStateList(R.color.orange_2)
                startRegBtn.setTextColor(requireContext().getColor(R.color.black))
                startRegBtn.isEnabled = true
            }else{
                startRegBtn.backgroundTintList = context?.getColorStateList(R.color.gray_bg)
                startRegBtn.setTextColor(requireContext().getColor(R.color.white))
                startRegBtn.isEnabled = false
            }
        }

        startRegBtn.setOnClickListener {
            // Navigation runs before dismiss() while the fragment is still attached, because
            // requireActivity() throws once the fragment is detached.
            AppNavigator(requireActivity()).replace(ImeiRegisterFragment(), false)
            dismiss()
        }

        closeBtn.setOnClickListener {
            dismiss()
        }

        return rootView
    }
}
