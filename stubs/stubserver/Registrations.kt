// Stand-in for the app's backend server (not the real service): eligibility, exemption (free) and
// paid registrations, orders, greenlist (phone line) registration, attachments. Payments are
// billing: nothing is paid unless a test calls StubServer.markPaid.
package stubserver

import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

internal const val MAX_PAID = 3           // open or completed paid registrations per user
internal const val MAX_GREEN = 3          // open or completed line registrations per user
internal const val RECORD_DAYS = 3        // arrivals this recent are on record: no stamp photo needed
internal const val EXEMPTION_DAYS = 90    // the exemption applies this long after arrival
internal const val REFERENCE_MS = 48 * 60 * MINUTE

internal class Registration(val number: String, val id: Long, val user: User, val type: String, val imeis: List<String>, val bodies: List<String>) {
    val device = deviceOf(bodies[0]); val createdOn = now(); var status = "PENDING"
    var paymentType: String? = null; var paymentDate: Long? = null; var lastPayment: Payment? = null
    var referenceId: String? = null; var referenceExpiry: Long? = null
    var arrivalDate: Long? = null; var passport: JsonObject? = null   // the exemption request
    /** An unpaid Fawry reference that expired cancels the request. */
    fun shownStatus() = if (status == "PENDING" && paymentType == "PAY_LATER" && (referenceExpiry ?: Long.MAX_VALUE) < now()) "CANCELLED" else status
}

/** One attempt to pay a registration: PENDING, then FAILED (declined card) or COMPLETED. */
internal class Payment(val number: String, val reg: Registration, val channel: String) {
    var status = "PENDING"
    var aesKey: String? = null; var sessionId: String? = null; var cardRequestNumber: String? = null; var card: String? = null
}

internal class Line(val imeiNumber: String, val mobileNumber: String)
internal class GreenRequest(val id: Long, val number: String, val user: User, val lines: List<Line>) { val createdOn = now(); val status = "PENDING" }
internal class GreenSession(val key: String, val user: User) {
    val expires = now() + 15 * MINUTE; val lines = mutableListOf<Line>()
    var pendingMobile: String? = null; var wrong = 0; var handset: List<String> = emptyList()
}

/** imeiregistration/api/… */
internal fun registrations(c: Call, p: String): Reply? {
    val u = auth(c)
    return when ("${c.method} $p") {
        "GET v1/validate" -> ok(eligibility(u, null))
        "POST v1/free/validate" -> ok(eligibility(u, c.json().str("passportNumber")))
        "POST v1/free" -> exemption(u, c.json())
        "GET v1/register/requests" -> page(c, st.registrations.filter { it.user == u }.sortedByDescending { it.id }.map { orderItem(it) })
        "GET v1/greenlisted/registration/requests" -> page(c, st.greenRequests.filter { it.user == u }.sortedByDescending { it.id }.map {
            mapOf("id" to it.id, "createdOn" to it.createdOn, "lines" to it.lines, "status" to it.status, "registrationNumber" to it.number)
        })
        "GET v1/greenlisted/eligibility/check" -> {
            if (st.greenRequests.count { it.user == u } >= MAX_GREEN) throw Fail(400, 540049, "You have reached the number of line registrations allowed")
            ok(eligibility(u, null) + ("eligible" to true))
        }
        "POST v1/greenlisted/otp/request" -> greenOtp(u, c.json())
        "POST v1/greenlisted/otp/verify" -> greenVerify(u, c.json())
        "POST v1/greenlisted/registration/submit" -> {
            val s = greenSession(u, c.json().strOrNull("verificationKey"))
            if (s.lines.isEmpty()) throw Fail(400, 540047, "No phone number was verified: please start again")
            st.greenSessions.remove(s.key)
            val r = GreenRequest(st.next(), "GL${st.seq}", u, s.lines.toList())
            st.greenRequests += r
            ok(mapOf("registrationNumber" to r.number))
        }
        "POST v1/channel/paid/registrations" -> fawry(u, c.json())
        "POST v2/paid/registrations" -> eFinance(u, c.json())
        "POST v1/paid/add/full" -> cardPaymentData(u, c.json())
        "POST v1/paid/verify/status", "POST v2/paid/registrations/status/verify" -> paymentStatus(u, c.json())
        else -> if (c.method == "GET" && p.startsWith("v1/register/requests/")) {
            val n = p.substringAfterLast('/')
            ok(orderItem(st.registrations.firstOrNull { it.number == n && it.user == u } ?: throw Fail(404, 54004, "Request $n was not found"), true))
        } else null
    }
}

/**
 * A user may hold [MAX_PAID] paid registrations that are open or completed, and one exemption
 * (free registration), which a passport can be used for once.
 */
private fun eligibility(u: User, passport: String?): Map<String, Any?> {
    val mine = st.registrations.filter { it.user == u && it.shownStatus() in setOf("PENDING", "COMPLETED") }
    val paid = mine.count { it.type == "PAID" } < MAX_PAID
    val free = mine.none { it.type == "FREE" } && (passport.isNullOrBlank() || st.registrations.none { it.type == "FREE" && it.passport?.str("passportNumber") == passport })
    return mapOf("canRegisterFree" to free, "canRegisterPaid" to paid, "eligible" to (free || paid),
        "registrationDate" to mine.filter { it.status == "COMPLETED" }.maxOfOrNull { it.paymentDate ?: it.createdOn })
}

/** The IMEIs may not be registered already, nor in another open request. */
private fun checkFree(u: User, bodies: List<String>, except: Registration? = null) {
    if (bodies.any(::registered)) throw Fail(400, 40014, "This device is registered already")
    if (st.registrations.any { r -> r !== except && r.shownStatus() == "PENDING" && bodies.any { it in r.bodies } })
        throw Fail(400, 54020, "This device already has a registration request in progress")
}

/**
 * The exemption request: needs the uploaded Passport and Photo files of the passport number, an
 * arrival date (dd/MM/yyyy, Cairo) in the last [EXEMPTION_DAYS] days and, when the arrival is more
 * than [RECORD_DAYS] days ago (not on record), the Stamp file: else code 54040. Completed at once.
 */
private fun exemption(u: User, j: JsonObject): Reply {
    val passport = j.str("passportNumber")
    if (eligibility(u, passport)["canRegisterFree"] != true) throw Fail(400, 54041, "The exemption has been used already")
    val imeis = j.strs("imeiNumbers")
    val bodies = deviceBodies(imeis, true)
    checkFree(u, bodies)
    val format = SimpleDateFormat("dd/MM/yyyy", Locale.US).apply { timeZone = TimeZone.getTimeZone("Africa/Cairo"); isLenient = false }
    val arrival = runCatching { format.parse(j.str("dateOfArrival"))!!.time }.getOrNull() ?: throw Fail(400, 54042, "Please enter the arrival date")
    val daysAgo = (format.parse(format.format(now()))!!.time - arrival) / DAY
    if (daysAgo < 0) throw Fail(400, 54042, "The arrival date cannot be in the future")
    if (daysAgo > EXEMPTION_DAYS) throw Fail(400, 54044, "The exemption applies only within $EXEMPTION_DAYS days of arrival")
    fun has(ref: String?, type: String) = ref != null && st.files.containsKey("${u.id}/$ref/$type")
    if (!has(j.strOrNull("passportPhoto"), "Passport") || !has(j.strOrNull("userPhoto"), "Photo"))
        throw Fail(400, 54043, "Please upload the passport photo and your photo")
    if (daysAgo > RECORD_DAYS && !has(j.strOrNull("stampPhoto"), "Stamp"))
        throw Fail(400, 54040, "Your arrival is not on record yet: please add a photo of the arrival stamp in your passport")
    val r = Registration("REG${st.next()}", st.seq, u, "FREE", imeis, bodies)
    r.status = "COMPLETED"
    r.paymentDate = now()   // the date it was completed, which its details show
    r.arrivalDate = arrival
    r.passport = j
    st.registrations += r
    return ok(deviceRecord(bodies, u.internalChecksLeft))
}

private fun page(c: Call, all: List<Any>): Reply {
    val size = c.int("pageSize", 20).coerceAtLeast(1)
    val num = c.int("pageNo", 0).coerceAtLeast(0)
    val values = all.drop(num * size).take(size)
    return ok(mapOf("values" to values), mapOf("total" to all.size, "pageSize" to size, "pageNum" to num))
}

/** An order as the list shows it ([details]: as its screens show it). */
private fun orderItem(r: Registration, details: Boolean = false): Map<String, Any?> {
    val fee = if (r.type == "FREE") "0" else r.device.fee.toString()
    val state = if (r.bodies.any(::registered)) "REGISTERED" else "UNREGISTERED"
    val common = mapOf("registrationNumber" to r.number, "registrationType" to r.type, "registrationStatus" to r.shownStatus(),
        "manufacturerName" to r.device.manufacturer, "imeiNumbers" to r.imeis, "createdOn" to r.createdOn, "paymentDate" to r.paymentDate,
        "paymentType" to r.paymentType, "arrivalDate" to r.arrivalDate, "paymentRequestNumber" to r.lastPayment?.number)
    if (!details) return common + mapOf("id" to r.id, "status" to state, "deviceModel" to r.device.model, "amount" to fee)
    val p = r.passport
    return common + mapOf("model" to r.device.model, "deviceImeiNumber" to r.device.imeiCount, "imeiStatus" to state,
        "active" to active(r.bodies[0]), "feesAmount" to fee, "referenceId" to r.referenceId, "referenceExpirationDate" to r.referenceExpiry,
        "referenceIdExpired" to r.referenceExpiry?.let { it < now() }) +
        listOf("passportNumber", "fullName", "nid").associateWith { p?.strOrNull(it) } +
        listOf("passport", "stamp", "user").associate { "${it}PhotoId" to p?.strOrNull("${it}Photo") }
}

/**
 * A paid registration for the IMEIs (a whole device): the user's open one for the same IMEIs, or a
 * new one within [MAX_PAID]; and a new payment attempt on it.
 */
private fun openPaid(u: User, imeis: List<String>, channel: String): Payment {
    val bodies = deviceBodies(imeis, true)
    val open = st.registrations.lastOrNull { it.user == u && it.type == "PAID" && it.status == "PENDING" && it.bodies.toSet() == bodies.toSet() }
    checkFree(u, bodies, open)
    val r = open ?: run {
        if (eligibility(u, null)["canRegisterPaid"] != true) throw Fail(400, 54021, "You have reached the number of devices you can register")
        Registration("REG${st.next()}", st.seq, u, "PAID", imeis, bodies).also { st.registrations += it }
    }
    val pay = Payment("SRN${digits(10)}", r, channel)
    st.payments[pay.number] = pay
    r.lastPayment = pay
    r.paymentType = if (channel == "FAWRY") "PAY_LATER" else "PAY_NOW"
    if (channel != "FAWRY") { r.referenceId = null; r.referenceExpiry = null }
    return pay
}

/** Fawry: checks the app's signature of the IMEIs, answers a reference code (kept while it lives) to pay within 48 hours. */
private fun fawry(u: User, j: JsonObject): Reply {
    val imeis = j.strs("imeiNumbers")
    verifyAppSignature(imeis, j.str("signatureKey"))
    val open = st.registrations.lastOrNull { r -> r.user == u && r.status == "PENDING" && r.paymentType == "PAY_LATER" && (r.referenceExpiry ?: 0) > now() && r.imeis == imeis }
    val r = open ?: openPaid(u, imeis, "FAWRY").reg.also {
        it.referenceId = digits(9)
        it.referenceExpiry = now() + REFERENCE_MS
    }
    return ok(mapOf("referenceId" to r.referenceId, "expirationDate" to r.referenceExpiry, "amount" to r.device.fee.toString()))
}

/**
 * e-finance: a payment page for the web view. The stand-in takes no money: its page shows the
 * amount and sends the browser (at once, by script, or by its link) to
 * `<server>efinance/return?registrationNumber=…&senderRequestNumber=…`, the return the app waits for.
 */
private fun eFinance(u: User, j: JsonObject): Reply {
    val pay = openPaid(u, j.strs("imeiNumbers"), "EFINANCE")
    val back = "${StubServer.base}efinance/return?registrationNumber=${enc(pay.reg.number)}&senderRequestNumber=${enc(pay.number)}"
    val page = html("e-finance payment", "<h3 style=\"color:#1b5e20\">e-finance payment (billing stand-in)</h3>" +
        "<p>Registration ${pay.reg.number}: ${pay.reg.device.manufacturer} ${pay.reg.device.model}, ${pay.reg.device.fee} EGP.</p>" +
        "<p>This stand-in takes no payment: the request stays unpaid.</p>" +
        "<p><a id=\"return\" href=\"$back\">Return to the app</a></p>" +
        "<script>setTimeout(function(){location.href=document.getElementById('return').href;},1500);</script>")
    return ok(mapOf("html" to String(page.body)))
}

/** Card: checks the app's signature and answers what the payment SDK needs, signed for the app (RecieverPkc). */
private fun cardPaymentData(u: User, j: JsonObject): Reply {
    val imeis = j.strs("imeiNumbers")
    verifyAppSignature(imeis, j.str("signatureKey"))
    val pay = openPaid(u, imeis, "CARD")
    val amount = pay.reg.device.fee.toDouble()
    val signed = "${pay.number},${pay.reg.number},${String.format(Locale.US, "%.2f", amount)},$SETTLEMENT_CODE"
    return ok(mapOf(
        "senderRequestNumber" to pay.number, "registrationNumber" to pay.reg.number,
        "confirmationUrl" to "${StubServer.base}imeiregistration/api/v1/paid/verify/status",
        "senderId" to SENDER_ID, "senderName" to SENDER_NAME, "senderPassword" to SENDER_PASSWORD, "serviceCode" to "IMEI-REG",
        "allenexPassword" to MERCHANT_PASSWORD, "merchantID" to MERCHANT_ID, "region" to 1, "apiVersion" to "61",
        "currencyCode" to "EGP", "currencyId" to "818",
        "requestExpiryDate" to SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now() + DAY),
        "publicKey" to serverModulus(),
        "settlementAmounts" to listOf(mapOf("settlementAccountCode" to SETTLEMENT_CODE, "description" to "IMEI registration fee", "amount" to amount)),
        "signature" to serverSign(signed),
    ))
}

/** A payment attempt's state: COMPLETED once the registration is paid, else the attempt's (PENDING / FAILED). */
private fun paymentStatus(u: User, j: JsonObject): Reply {
    val pay = st.payments[j.str("senderRequestNumber")]?.takeIf { it.reg.user == u && it.reg.number == j.str("registrationNumber") }
        ?: throw Fail(404, 54005, "The payment was not found")
    val key = j.strOrNull("requestKey")
    if (key != null && pay.aesKey != null && runCatching { serverDecrypt(key) }.getOrNull() != pay.aesKey)
        throw Fail(400, 54031, "The payment's request key does not match")
    return ok(mapOf("status" to if (pay.reg.status == "COMPLETED") "COMPLETED" else pay.status))
}

/**
 * Greenlist (registering the user's phone lines): a code to each number (which must belong to the
 * chosen operator: 10 Vodafone, 11 Etisalat, 12 Orange, 15 WE), then verify it. The handset a
 * first number's SIM is in is derived from the number; each verified number adds a line with the
 * handset's next IMEI, and hasMore says whether the handset has another SIM slot. Code 540050: a
 * problem with this number (stay); 540047: the session is over (start again).
 */
private fun greenOtp(u: User, j: JsonObject): Reply {
    val key = j.strOrNull("verificationKey")
    if (key != null) greenSession(u, key)
    val mobile = mobileKey(j.str("mobileNumber"))
    if (!MOBILE.matches(mobile)) throw Fail(400, 540050, "Please enter a valid Egyptian mobile number")
    if (!operatorOf(mobile).equals(j.str("operator"), true)) throw Fail(400, 540050, "This number does not belong to ${j.str("operator")}")
    if (st.greenSessions[key]?.lines.orEmpty().any { it.mobileNumber == mobile } || st.greenRequests.any { r -> r.lines.any { it.mobileNumber == mobile } })
        throw Fail(400, 540050, "This number is registered already")
    st.greenSessions[key]?.let { if (it.lines.isNotEmpty() && it.lines.size >= it.handset.size) throw Fail(400, 540050, "Every SIM slot of this phone is added: submit the request") }
    val left = otpLeft("green", mobile)
    if (left > 0) throw codeAlreadySent(400, left)
    val s = st.greenSessions[key] ?: GreenSession(token(), u).also { st.greenSessions[it.key] = it }
    s.pendingMobile = mobile
    return ok(mapOf("smsTime" to sendOtp("green", mobile, "NTRA"), "verificationKey" to s.key))
}

private fun greenSession(u: User, key: String?): GreenSession =
    st.greenSessions[key]?.takeIf { it.user == u && it.expires > now() }
        ?: throw Fail(400, 540047, "The registration session has ended: please start again")

private fun greenVerify(u: User, j: JsonObject): Reply {
    val s = greenSession(u, j.strOrNull("verificationKey"))
    val mobile = mobileKey(j.str("mobileNumber"))
    if (mobile != s.pendingMobile) throw Fail(400, 540050, "Please ask for a code for this number first")
    when (checkOtp("green", mobile, j.str("otp"))) {
        "EXPIRED" -> throw Fail(400, 540050, "The code has expired: ask for a new one")
        "WRONG" -> if (++s.wrong >= 3) {
            st.greenSessions.remove(s.key)
            throw Fail(400, 540047, "Too many wrong codes: please start again")
        } else throw Fail(400, 540050, "The code is not correct")
    }
    if (s.lines.isEmpty()) s.handset = handsetOf(mobile)
    s.lines += Line(s.handset[s.lines.size], mobile)
    s.pendingMobile = null
    return ok(mapOf("verificationKey" to s.key, "hasMore" to (s.lines.size < s.handset.size)))
}

/** The IMEIs of the handset a number's SIM is in: a [TACS] device picked by the number's digit sum, serial from its last 6 digits. */
private fun handsetOf(mobile: String): List<String> {
    val tac = TACS.keys.toList()[mobile.sumOf { it - '0' } % TACS.size]
    val serial = mobile.takeLast(6).toInt()
    return (0 until TACS.getValue(tac).imeiCount).map { k -> (tac + "%06d".format((serial + k) % 1_000_000)).let { it + luhn(it) } }
}

/**
 * staticcontent/api/v1/attachments/…: presigned URLs (15 minutes) for the user's files, named by
 * id (the passport number) and type (Passport, Stamp, Photo). Download URLs only for stored files.
 */
internal fun attachments(c: Call, p: String): Reply? {
    val upload = when ("${c.method} $p") { "POST generate-presigned-urls" -> true; "POST getAttachmentsUrls" -> false; else -> return null }
    val u = auth(c)
    val list = c.json().get("attachments")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject } ?: emptyList()
    return json(200, mapOf("attachments" to list.map { a ->
        val (id, type) = a.str("id") to a.str("type")
        if (id.isEmpty() || type !in setOf("Passport", "Stamp", "Photo")) throw Fail(400, 40020, "Each attachment needs an id and a type (Passport, Stamp, Photo)")
        val file = "${u.id}/$id/$type"
        val url = if (!upload && file !in st.files) null else token().also {
            (if (upload) st.uploadUrls else st.downloadUrls)[it] = file to now() + 15 * MINUTE
        }.let { "${StubServer.base}files/$it" }
        mapOf("id" to id, "type" to type, "url" to url)
    }))
}
