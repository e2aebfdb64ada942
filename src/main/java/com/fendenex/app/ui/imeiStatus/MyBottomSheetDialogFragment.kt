package com.fendenex.app.ui.imeiStatus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fendenex.citizen.databinding.SheetTermsBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The terms of the fee payment, shown as a bottom sheet from the IMEI status screen.
 */
class MyBottomSheetDialogFragment : BottomSheetDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = SheetTermsBinding.inflate(inflater, container, false).root
}
