package app.common.presentation.util

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.view.LayoutInflater
import app.common.presentation.databinding.DialogInternetConnectionBinding

/**
 * Whether the device is online, and the dialog shown when it is not.
 */
object IsConnected {

    @Suppress("DEPRECATION")
    fun isInternetAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    /**
     * Try again closes the dialog once the device is online; the close icon closes it anyway.
     */
    fun showNoInternetDialog(context: Context) {
        val binding = DialogInternetConnectionBinding.inflate(LayoutInflater.from(context))
        val dialog = AlertDialog.Builder(context).setView(binding.root).setCancelable(false).create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.btnTryAgain.setOnClickListener {
            if (isInternetAvailable(context)) dialog.dismiss()
        }
        binding.icCloseBtn.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
