package com.fendenex.app.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fendenex.citizen.R

/**
 * Reports which scan the user picked to listener; either button closes the sheet after the
 * callback returns.
 */
class ScanDialogeSheet (listener: BottomSheetListenerImei? = null) : BottomSheetDialogFragment() {

    // The listener, the screen that opens the sheet, is kept as its target fragment: the framework
    // finds it again when it rebuilds the sheet (with the default) after a rotation or a process
    // restore.
    init {
        setTargetFragment(listener as Fragment?, 0)
    }
    private val listener get() = targetFragment as BottomSheetListenerImei

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // action1 leads to barcode scanning, action2 to IMEI scanning.
        view.findViewById<Button>(R.id.action1).setOnClickListener {
            listener.onActionScanBarcode()
            dismiss()
        }

        view.findViewById<Button>(R.id.action2).setOnClickListener {
            listener.onActionScanImei()
            dismiss()
        }
    }
}
