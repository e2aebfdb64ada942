/*
 * Supplies inputs for document reading: the license bytes kept as a raw resource, and a downscaled
 * bitmap read from a content Uri. getBitmap opens the Uri twice, first to read only the bounds and
 * then to decode pixels with a sample factor that calculateInSampleSize derives from those bounds.
 */
package com.fendenex.app.shared.regula

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.fendenex.citizen.R
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

object RegulaHelper {
    const val MY_SHARED_PREFS = "MySharedPrefs"

    /**
     * Returns null for a null context or on an IOException. Otherwise available() sizes the array
     * and a single read() fills it.
     */
    fun getLicense(context: Context?): ByteArray? {
        if (context == null) return null
        var licInput: InputStream = context.resources.openRawResource(R.raw.regula)
        var available: Int
        try {
            available = licInput.available()
        } catch (e: IOException) {
            return null
        }
        var license = ByteArray(available)
        try {
            licInput.read(license)
        } catch (e: IOException) {
            return null
        }
        return license
    }

    fun getBitmap(resolver: ContentResolver, selectedImage: Uri?, targetWidth: Int,
                  targetHeight: Int): Bitmap? {
        var imageStream: InputStream? = null
        try {
            // A null Uri throws here, because the !! sits outside the FileNotFoundException catch.
            // A missing file only prints a trace and leaves the stream null.
            imageStream = resolver.openInputStream(selectedImage!!)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        val onlyBoundsOptions = BitmapFactory.Options()
        // First pass only reads the image dimensions
        onlyBoundsOptions.inJustDecodeBounds = true
        BitmapFactory.decodeStream(imageStream , null, onlyBoundsOptions)
        imageStream?.close()
        try {
            imageStream = resolver.openInputStream(selectedImage!!)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        onlyBoundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888
        // With bounds-only turned off, this pass returns real pixels, sampled down to the target
        // size from the dimensions that the first pass read.
        onlyBoundsOptions.inJustDecodeBounds = false
        onlyBoundsOptions.inSampleSize = calculateInSampleSize(onlyBoundsOptions, targetWidth, targetHeight)

        return BitmapFactory.decodeStream(imageStream , null, onlyBoundsOptions).also { imageStream?.close() }
    }

    /**
     * Doubles the factor from 1 while both halved dimensions, divided by it, still exceed the
     * request. If the bounds pass failed, both dimensions are -1 and the factor stays 1. Example:
     * 4000x3000 requested at 1000x750 gives halves of 2000x1500. Factor 2 brings these to
     * 1000x750, which is no longer greater, so 2 is returned.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqW: Int, reqH: Int): Int {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        if (height > reqH || width > reqW) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            while (halfHeight / inSampleSize > reqH && halfWidth / inSampleSize > reqW) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

}
