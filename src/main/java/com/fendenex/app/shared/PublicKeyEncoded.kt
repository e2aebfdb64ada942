/*
 * Computes a fingerprint of a certificate bundled under res/raw. The X.509 certificate is parsed,
 * the encoded form of its public key is hashed with SHA-256, and the digest is returned
 * Base64-encoded.
 */
package com.fendenex.app.shared

import android.content.Context

import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Base64

object PublicKeyEncoded {
  /**
   * Resolves the raw resource by name at runtime; an unknown name gives identifier 0, and
   * openRawResource then throws Resources.NotFoundException.
   */
  private fun getCertificate(applicationContext: Context, certificateName: String): InputStream {
    return applicationContext.resources.openRawResource(
      applicationContext.resources.getIdentifier(
        certificateName, "raw", applicationContext.packageName
      )
    )
  }

  @Throws(NoSuchAlgorithmException::class)
  private fun calculateSH256(secret: ByteArray): String {
    val messageDigest = MessageDigest.getInstance("SHA-256")
    val digest: ByteArray = messageDigest.digest(secret)
    // A 32-byte SHA-256 digest always encodes to 44 characters, ending in one = pad.
    return Base64.getEncoder().encodeToString(digest)
  }

  @Throws(NoSuchAlgorithmException::class, CertificateException::class)
  fun getPublicKey(applicationContext: Context, certificateFileName: String): String {
    val certificateFactory = CertificateFactory.getInstance("X.509")
    val certificate =
      certificateFactory.generateCertificate(getCertificate(applicationContext, certificateFileName)) as X509Certificate
    val publicKey: PublicKey = certificate.publicKey
    return calculateSH256(publicKey.encoded)
  }
}
