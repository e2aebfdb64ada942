// Stand-in for the app's backend server (not the real service): its keys, and the card gateway the
// payment SDK talks to, a billing stand-in that declines every card unless a test marked the
// registration paid (StubServer.markPaid).
package stubserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.security.KeyStore
import java.security.MessageDigest
import java.security.PrivateKey
import java.security.PublicKey
import java.security.Signature
import java.security.cert.CertificateFactory
import java.security.interfaces.RSAPublicKey
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * cardGateway handles each gateway request as an envelope. It RSA-decrypts the AES key with the
 * gateway's private key, takes the first 16 bytes of RequestObject as the IV and decrypts the
 * rest, and checks the optional SHA-256 hash. It then dispatches by path, encrypts the answer
 * under the same key with a fresh IV, and signs that with the gateway key. create puts the key and
 * a new session on the backend's Payment, and updateSession stores the card's last four digits.
 * enrollment and confirm only answer for a session that has been through create and then
 * updateSession. confirm approves only when the registration is already COMPLETED.
 */
internal const val SENDER_ID = "CITIZEN-APP"
internal const val SENDER_NAME = "Citizen app"
internal const val SENDER_PASSWORD = "citizen-sender-standin"
internal const val MERCHANT_PASSWORD = "citizen-merchant-standin"
internal const val MERCHANT_ID = "CITIZENSTANDIN"
internal const val SETTLEMENT_CODE = "1001"

/**
 * The key halves: server.p12 (password "stubserver") holds the server's key ("server", whose
 * certificate is the app's receiver_keystore) and the gateway's ("gateway", whose public key the
 * SDK stand-in carries); app.pem is the certificate of the app's key (its sender_keystore).
 */
private object Keys {
    private val store = KeyStore.getInstance("PKCS12").apply { load(resource("server.p12"), "stubserver".toCharArray()) }
    val server = store.getKey("server", "stubserver".toCharArray()) as PrivateKey
    val serverPublic = store.getCertificate("server").publicKey as RSAPublicKey
    val gateway = store.getKey("gateway", "stubserver".toCharArray()) as PrivateKey
    val app: PublicKey = CertificateFactory.getInstance("X.509").generateCertificate(resource("app.pem")).publicKey
    private fun resource(name: String) = StubServer::class.java.getResourceAsStream("/stubserver/keys/$name") ?: error("missing /stubserver/keys/$name")
}

private fun b64(bytes: ByteArray): String = Base64.getEncoder().encodeToString(bytes)
private fun unb64(text: String): ByteArray = Base64.getDecoder().decode(text)
private fun sign(key: PrivateKey, text: String) = b64(Signature.getInstance("SHA256withRSA").run { initSign(key); update(text.toByteArray()); sign() })
private fun rsaDecrypt(key: PrivateKey, text: String) = String(Cipher.getInstance("RSA/ECB/PKCS1Padding").run { init(Cipher.DECRYPT_MODE, key); doFinal(unb64(text)) })
private fun sha256(text: String) = b64(MessageDigest.getInstance("SHA-256").digest(text.toByteArray()))

/** The app signs the IMEIs joined by "," (SenderPkc); a wrong signature is HTTP 400, code 54030. */
internal fun verifyAppSignature(imeis: List<String>, signature: String) {
    val good = runCatching {
        Signature.getInstance("SHA256withRSA").run { initVerify(Keys.app); update(imeis.joinToString(",").toByteArray()); verify(unb64(signature)) }
    }.getOrDefault(false)
    if (!good) throw Fail(400, 54030, "The request's signature is not valid")
}

internal fun serverSign(text: String) = sign(Keys.server, text)
internal fun serverModulus(): String = b64(Keys.serverPublic.modulus.toByteArray().dropWhile { it == 0.toByte() }.toByteArray())
internal fun serverDecrypt(text: String) = rsaDecrypt(Keys.server, text)

private fun aes(mode: Int, key: String, iv: ByteArray) =
    Cipher.getInstance("AES/CBC/PKCS5Padding").apply { init(mode, SecretKeySpec(unb64(key), "AES"), IvParameterSpec(iv)) }

/** gateway/…: the SDK's envelope (AES with the key it sends RSA-encrypted to the gateway) and the card session. */
internal fun cardGateway(c: Call, p: String): Reply? {
    if (c.method == "PUT" && p.startsWith("api/rest/version/")) return updateSession(p.substringAfterLast('/'), p.substringAfter("/merchant/").substringBefore('/'), c.json())
    if (c.method != "POST" || p !in setOf("payment/creation", "payment/3ds-enrollment", "payment/confirmation", "payment/status")) return null
    val env = c.json()
    val key = runCatching { rsaDecrypt(Keys.gateway, env.str("RandomSecret")) }.getOrNull() ?: throw Fail(400, 400, "The request's secret cannot be read")
    val raw = unb64(env.str("RequestObject"))
    val req = JsonParser.parseString(String(aes(Cipher.DECRYPT_MODE, key, raw.copyOf(16)).doFinal(raw, 16, raw.size - 16))).asJsonObject
    val hash = env.strOrNull("HashedRequestObject")
    val answer: Map<String, Any?> = when {
        hash != null && hash != sha256(env.str("RequestObject")) -> mapOf("ResponseCode" to "400", "ResponseMessage" to "The request's hash does not match")
        p == "payment/creation" -> create(req, key)
        p == "payment/3ds-enrollment" -> enrollment(req)
        p == "payment/confirmation" -> confirm(req)
        else -> mapOf("PaymentConfirmationResponse" to st.payments[req.str("SenderRequestNumber")]?.takeIf { it.status == "COMPLETED" }?.let(::confirmation))
    }
    val iv = ByteArray(16).also { StubServer.random.nextBytes(it) }
    val body = b64(iv + aes(Cipher.ENCRYPT_MODE, key, iv).doFinal(StubServer.gson.toJson(answer).toByteArray()))
    return json(200, mapOf("RequestObject" to body, "HashedRequestObject" to sign(Keys.gateway, body)))
}

private fun sender() = mapOf("Id" to SENDER_ID, "Name" to SENDER_NAME, "Password" to sha256(MERCHANT_PASSWORD))
private fun senderOk(req: JsonObject) = req.obj("Sender").let { s ->
    s.str("Id") == SENDER_ID && runCatching { rsaDecrypt(Keys.gateway, s.str("Password")) }.getOrNull() == SENDER_PASSWORD
}
private fun fees(amount: Double) = Math.round(amount * 1.0) / 100.0   // 1% collection fee

/** Opens a card session for a payment the backend made (paid/add/full). */
private fun create(req: JsonObject, key: String): Map<String, Any?> {
    val pay = st.payments[req.str("SenderRequestNumber")]?.takeIf { it.channel == "CARD" }
        ?: return mapOf("ResponseCode" to "404", "ResponseMessage" to "The payment request is not known")
    if (!senderOk(req)) return mapOf("ResponseCode" to "401", "ResponseMessage" to "The sender is not known")
    val amount = req.get("SettlementAmounts")?.asJsonArray?.sumOf { it.asJsonObject.get("Amount").asDouble } ?: 0.0
    pay.aesKey = key
    pay.sessionId = "SESSION${token(12)}"
    pay.cardRequestNumber = "CRN${digits(10)}"
    st.cardSessions[pay.sessionId!!] = pay
    return mapOf("Sender" to sender(), "ResponseCode" to "000", "ResponseMessage" to "Success",
        "OriginalSenderRequestNumber" to pay.number, "PaymentRequestNumber" to "PRN" + pay.number.drop(3), "Currency" to req.str("Currency"),
        "OriginalPaymentRequestAmount" to amount, "CollectionFeesAmount" to fees(amount), "TotalAuthorizationAmount" to amount + fees(amount),
        "SessionId" to pay.sessionId, "CardRequestNumber" to pay.cardRequestNumber, "CardTokens" to emptyList<Any>())
}

/** Takes the card into the session: a Luhn-valid number of 13–19 digits, month 1–12, a CVV, a name. */
private fun updateSession(id: String, merchant: String, body: JsonObject): Reply {
    val pay = st.cardSessions[id]?.takeIf { merchant == MERCHANT_ID }
        ?: return json(404, mapOf("result" to "ERROR", "error" to mapOf("cause" to "INVALID_REQUEST", "explanation" to "Unknown session")))
    val card = body.obj("sourceOfFunds").obj("provided").obj("card")
    val number = card.str("number").filter(Char::isDigit)
    val good = number.length in 13..19 && luhn(number.dropLast(1)) == number.last() - '0' &&
        card.obj("expiry").str("month").toIntOrNull() in 1..12 && card.obj("expiry").str("year").matches(Regex("\\d{2}|\\d{4}")) &&
        card.str("securityCode").matches(Regex("\\d{3,4}")) && card.str("nameOnCard").isNotBlank()
    if (!good) return json(400, mapOf("result" to "ERROR", "error" to mapOf("cause" to "INVALID_REQUEST", "explanation" to "The card details are not valid")))
    pay.card = number.takeLast(4)
    return json(200, mapOf("session" to mapOf("id" to id, "updateStatus" to "SUCCESS"), "merchant" to merchant))
}

/** 3-D Secure: a card of an unpaid registration goes to the issuer's page (the SDK's stand-in fails it); a paid one needs none. */
private fun enrollment(req: JsonObject): Map<String, Any?> {
    val pay = st.cardSessions[req.str("SessionID")]?.takeIf { it.cardRequestNumber == req.str("CardRequestNumber") && it.card != null }
        ?: return mapOf("ResponseCode" to "1")
    if (pay.reg.status == "COMPLETED") return mapOf("ResponseCode" to "0", "veResEnrolled" to "N")
    return mapOf("ResponseCode" to "0", "veResEnrolled" to "Y", "htmlBodyContent" to
        "<html><body><h3>3-D Secure (stand-in)</h3><p>Card ending ${pay.card}: the issuer's check is not available here.</p></body></html>")
}

/** Declines (code 51) unless the registration is paid; the attempt is FAILED or COMPLETED. */
private fun confirm(req: JsonObject): Map<String, Any?> {
    val pay = st.cardSessions[req.str("SessionID")]?.takeIf { it.number == req.str("SenderRequestNumber") && it.cardRequestNumber == req.str("CardRequestNumber") }
        ?: return mapOf("ResponseCode" to "404", "ResponseMessage" to "The payment session is not known")
    if (!senderOk(req)) return mapOf("ResponseCode" to "401", "ResponseMessage" to "The sender is not known")
    if (pay.reg.status != "COMPLETED" || pay.card == null) {
        pay.status = "FAILED"
        return mapOf("ResponseCode" to "51", "ResponseMessage" to "Declined by the card issuer")
    }
    pay.status = "COMPLETED"
    return confirmation(pay)
}

private fun confirmation(pay: Payment): Map<String, Any?> {
    val amount = pay.reg.device.fee.toDouble()
    return mapOf("Sender" to sender(), "ResponseCode" to "0", "ResponseMessage" to "Approved", "SenderRequestNumber" to pay.number,
        "PaymentRequestNumber" to "PRN" + pay.number.drop(3), "AuthoriztionDateTime" to java.time.Instant.ofEpochMilli(pay.reg.paymentDate ?: now()).toString(),
        "CustomerAuthorizationAmount" to amount + fees(amount), "PaymentRequestTotalAmount" to amount, "CollectionFeesAmount" to fees(amount),
        "AuthorizationCode" to pay.number.takeLast(6), "AuthorizingInstitution" to "Card gateway stand-in", "TransactionNumber" to "TXN" + pay.number.drop(3),
        "IsConfirmed" to true, "AuthorizingMechanism" to "1")
}
