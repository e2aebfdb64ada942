/*
 * Shows the request summary screen and answers a tap on its submit button with a success dialog
 * that either of two controls closes. The view model is injected by Koin, and setup attaches the
 * listener after the view is created.
 */
package com.fendenex.app.ui.requestSummary

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageView
import app.common.presentation.ui.frag.AppFragment
import com.fendenex.citizen.R
import com.fendenex.citizen.databinding.FragmentRequestSummaryBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class RequestSummaryFragment : AppFragment<FragmentRequestSummaryBinding, RequestSummaryViewModel>() {

    override val vm: RequestSummaryViewModel by viewModel()

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): FragmentRequestSummaryBinding {
        return FragmentRequestSummaryBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }

    private fun setup() {
        binding.btnSubmit.setOnClickListener {
            // Each tap builds a new layout and dialog, and nothing is kept between taps.
            val builder: AlertDialog.Builder = AlertDialog.Builder(context)
            val view:View= layoutInflater.inflate(R.layout.dialog_success, null)
            builder.setView(view)
            val dialog = builder.create()

            // Both handlers close the dialog captured from create() above.
            view.findViewById<Button>(R.id.btn_home).setOnClickListener {
                dialog.dismiss();
            }
            view.findViewById<AppCompatImageView>(R.id.ic_close_btn).setOnClickListener {
                dialog.dismiss();
            }
            // A transparent window background lets the layout's own drawing replace the default
            // dialog frame.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        }
    }
}
