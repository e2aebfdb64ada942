/*
 * Produces and checks SHA256withRSA signatures over a list of IMEI strings joined with commas.
 * getEncoded loads a PKCS12 keystore from a raw resource through the given Context, signs the
 * joined text with the private key stored under keyAlias, and returns the signature in Base64
 * without line breaks. decodeSignature rebuilds the same joined text and checks such a string
 * against a caller-supplied public key. Both sides must join the same strings in the same order,
 * since ["a","b"] and ["b","a"] give different bytes.
 */
package com.fendenex.app.payment.utils

import android.content.Context
import android.util.Base64

import com.fendenex.citizen.R

import java.io.IOException
import java.io.InputStream
import java.security.InvalidKeyException
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.cert.CertificateException
import java.util.ArrayList

class SenderPkc(private val context: Context) {
    private val keystorePassword = "CCNhvXcfcL2ISG9kkh"
    private val keyAlias = "CEIR@Asx34fds366f"

    private fun decodePassword(): String =
        String(Base64.decode("CCNhvXcfcL2ISG9kkh", Base64.DEFAULT))

    private fun decodeAlias(): String = String(Base64.decode("CEIR@Asx34fds366f", Base64.DEFAULT))

    /**
     * Each checked failure while opening or reading the keystore is printed and rethrown as an
     * AssertionError, so getEncoded does not see these as checked exceptions.
     */
    private fun getIasKeyStore(): KeyStore {
        try {
            val keyStore = KeyStore.getInstance("PKCS12")
            val inputStream: InputStream =
                context.resources.openRawResource(R.raw.sender_keystore)
            keyStore.load(inputStream, keystorePassword.toCharArray())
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

    fun getEncoded(imeis: ArrayList<String>): String {

        val keyStore: KeyStore = getIasKeyStore()
        // The keystore password also serves as the password of the key entry; a wrong password
        // makes getKey throw UnrecoverableKeyException.
        val key: Key? = keyStore.getKey(keyAlias, keystorePassword.toCharArray())
        val privateKey: PrivateKey? = if (key is PrivateKey) key else null
        // A missing alias and an entry that holds no private key both end here as a
        // NullPointerException.
        if (privateKey == null) throw NullPointerException("Private key not found for alias: " + decodeAlias())

        val concatenatedImeis = imeis.joinToString(",")
        // toByteArray uses UTF-8, so for ["123","456"] the signed bytes are those of the seven
        // characters 123,456.
        val bytesConcatenatedImeis = concatenatedImeis.toByteArray()

        val signature = Signature.getInstance("SHA256withRSA")
        signature.initSign((privateKey))
        signature.update((bytesConcatenatedImeis))
        val signatureBytes = signature.sign()

        val encodedSignature1 = Base64.encodeToString(signatureBytes, Base64.NO_WRAP)

        return encodedSignature1

    }


    var imeis = arrayListOf<String>()

    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        SignatureException::class
    )
    /**
     * Verification returns false for a mismatching signature; malformed Base64 throws
     * IllegalArgumentException from Base64.decode.
     */
    fun decodeSignature(
        encodedSignature: String,
        imeis: ArrayList<String>,
        publicKey: PublicKey
    ): Boolean {
        val decodedSignature = Base64.decode(encodedSignature, Base64.NO_WRAP)

        // Concatenate the IMEI numbers
        val concatenatedImeis = imeis.joinToString(",")
        val bytesConcatenatedImeis = concatenatedImeis.toByteArray()

        val algorithm = "SHA256withRSA"

        // Initialize the Signature object for verification
        val signature = Signature.getInstance(algorithm)
        signature.initVerify(publicKey)
        signature.update(bytesConcatenatedImeis)

        // Verify the signature
        val result = signature.verify(decodedSignature)

        return result
    }
}
