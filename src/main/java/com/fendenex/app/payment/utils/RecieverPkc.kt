/*
 * Checks that a Base64 signature over a byte message was made with the RSA key whose certificate
 * is stored in a PKCS12 keystore bundled as a raw resource. decodeSignature reloads that keystore
 * on every call through the application context held by CoreApp, looks up a fixed alias, and runs
 * SHA256withRSA verification. A missing certificate yields false rather than an exception.
 */
package com.fendenex.app.payment.utils

import android.util.Base64
import android.util.Log

import app.common.core.app.CoreApp

import com.fendenex.citizen.R

import java.io.IOException
import java.io.InputStream
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.Signature
import java.security.SignatureException
import java.security.cert.CertificateException

class RecieverPkc {

    private val keystorePassword = "kXKzGzrBY9Ska3EODr"
    private fun decodePassword(): String =
        String(Base64.decode("a1hIYkJldFJXOE50eDJJVE9k", Base64.DEFAULT))

    private fun decodeAlias(): String = String(Base64.decode("CEIR@jxcaSShgD212", Base64.DEFAULT))

    /**
     * Loads the same keystore but turns each checked load failure into an AssertionError after
     * printing its message, so callers get an Error instead of a declared exception.
     */
    private fun getIasKeyStore(): KeyStore {
        try {
            val keyStore = KeyStore.getInstance("PKCS12")
            val inputStream: InputStream =
                CoreApp.context?.getResources()!!.openRawResource(R.raw.receiver_keystore)
            keyStore.load(inputStream, keystorePassword.toCharArray())
            // Fails early if no certificate is stored under the alias
            keyStore.getCertificate("CEIR@jxcaSShgD212").publicKey

            return keyStore
        } catch (e: KeyStoreException) {
            print("Error loading keystore: ${e.message}")
            throw AssertionError(e)
        } catch (e: CertificateException) {
            print("Error loading keystore: ${e.message}")

            throw AssertionError(e)
        } catch (e: IOException) {
            print("Error loading keystore: ${e.message}")

            throw AssertionError(e)
        } catch (e: NoSuchAlgorithmException) {
            print("Error loading keystore: ${e.message}")

            throw AssertionError(e)
        }
    }

    @Throws(
        IOException::class,
        InvalidKeyException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        SignatureException::class,
        CertificateException::class
    )
    /**
     * Keystore load and algorithm failures are not caught here and reach the caller as the
     * declared checked exceptions; a null CoreApp.context throws NullPointerException at the !!
     * below.
     */
    fun decodeSignature(encodedSignature: String, originalMessage: ByteArray): Boolean {

        val keyStore = KeyStore.getInstance("PKCS12")
        val inputStream: InputStream =
            CoreApp.context?.getResources()!!.openRawResource(R.raw.receiver_keystore)
        keyStore.load(inputStream, keystorePassword.toCharArray())

        // Get the certificate corresponding to the alias from the keystore
        val certificate = keyStore.getCertificate("CEIR@jxcaSShgD212")
        if (certificate == null) {
            Log.e("SignatureVerification", "Certificate not found for alias: ")
            return false
        } else {

            var publicKey = certificate.publicKey

            // Input that is not valid Base64 makes Base64.decode throw IllegalArgumentException,
            // which is not among the declared exceptions.
            val decodedSignature = Base64.decode(encodedSignature, Base64.NO_WRAP)
            val algorithm = "SHA256withRSA"

            val signature = Signature.getInstance(algorithm)
            signature.initVerify(publicKey)
            signature.update(originalMessage)
            // verify returns false for a well-formed signature that does not match
            // originalMessage, and can throw SignatureException when the signature bytes cannot be
            // parsed.
            val result = signature.verify(decodedSignature)
            return result

        }
    }


}
