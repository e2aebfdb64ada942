/*
 * Callback contract for a bottom sheet that offers either barcode scanning or IMEI scanning.
 */
package com.fendenex.app.ui.home

interface BottomSheetListenerImei {
    fun onActionScanBarcode()
    fun onActionScanImei()
}
