// Stand-in for the app's backend server (not the real service): IMEI records and IMEI checks.
package stubserver

internal const val GUEST_TRIALS = 5
internal const val INTERNAL_CHECKS = 50

/** A kind of device: what its TAC (the IMEI's first 8 digits) says. */
internal class Device(val manufacturer: String, val model: String, val imeiCount: Int, val fee: Int)

/**
 * The IMEI rules of this stand-in. An IMEI is 14 digits (no check digit), 15 digits (the last is
 * its Luhn check digit, which must be right) or 16 (an IMEISV: 14 digits and a 2-digit software
 * version); its first 14 digits (the "body") name the device's slot, and a TAC of all zeros is not
 * valid. The TAC (first 8 digits) gives the device in [TACS]; any other TAC is a "Generic Mobile
 * phone" with one IMEI and a 1000 EGP fee. A device's IMEIs share its TAC. An IMEI is REGISTERED when
 * its 9th digit is 9 (sold in Egypt, on the register already) or when a completed registration holds
 * it; otherwise UNREGISTERED, and the fee is due. It is "used" (ACTIVE) when its 14th digit is odd,
 * "new" (NOT_ACTIVE) when even.
 */
internal val TACS = mapOf(
    "35000011" to Device("Samsung", "Galaxy A54", 2, 4500),
    "35000012" to Device("Samsung", "Galaxy S23", 2, 11000),
    "35000021" to Device("Apple", "iPhone 15", 2, 17000),
    "35000022" to Device("Apple", "iPhone 11", 1, 6500),
    "35000031" to Device("Xiaomi", "Redmi Note 12", 2, 2800),
    "35000041" to Device("Nokia", "105", 1, 350),
    "35000051" to Device("Oppo", "Reno 10 Tri-SIM", 3, 5200),
    "35000061" to Device("Tecno", "Spark Quad-SIM", 4, 1900),
)
private val GENERIC = Device("Generic", "Mobile phone", 1, 1000)

internal fun luhn(body: String): Int {
    var sum = 0
    body.reversed().forEachIndexed { i, ch -> var d = (ch - '0') * (if (i % 2 == 0) 2 else 1); if (d > 9) d -= 9; sum += d }
    return (10 - sum % 10) % 10
}

/** The IMEI's 14-digit body, or null when it is not a valid IMEI. */
internal fun imeiBody(imei: String): String? {
    if (!imei.all(Char::isDigit)) return null
    val body = when (imei.length) {
        14, 16 -> imei.take(14)
        15 -> imei.take(14).takeIf { luhn(it) == imei[14] - '0' }
        else -> null
    }
    return body?.takeUnless { it.startsWith("00000000") }
}

internal fun deviceOf(body: String) = TACS[body.take(8)] ?: GENERIC
internal fun registered(body: String) = body[8] == '9' || st.registrations.any { it.status == "COMPLETED" && body in it.bodies }
internal fun active(body: String) = if ((body[13] - '0') % 2 == 1) "ACTIVE" else "NOT_ACTIVE"

/**
 * Checks a device's IMEIs (valid, distinct, same TAC, as many as the device has when more than one
 * is given, or [exact]) and returns their bodies; answers HTTP 400 otherwise.
 */
internal fun deviceBodies(imeis: List<String>, exact: Boolean): List<String> {
    if (imeis.isEmpty()) throw Fail(400, 40010, "Please enter the IMEI")
    val bodies = imeis.map { imeiBody(it.trim()) ?: throw Fail(400, 40010, "The IMEI ${it.trim()} is not valid") }
    if (bodies.toSet().size < bodies.size) throw Fail(400, 40011, "The IMEI numbers cannot be the same")
    if (bodies.any { it.take(8) != bodies[0].take(8) }) throw Fail(400, 40013, "The IMEI numbers belong to different devices")
    val count = deviceOf(bodies[0]).imeiCount
    if ((exact || bodies.size > 1) && bodies.size != count) throw Fail(400, 40012, "This device has $count IMEI number(s): please enter all of them")
    return bodies
}

/** The check's result for a device (the first IMEI's record). */
internal fun deviceRecord(bodies: List<String>, trialsLeft: Int): Map<String, Any?> {
    val d = deviceOf(bodies[0])
    val done = bodies.any(::registered)
    return mapOf(
        "model" to d.model, "manufacturerName" to d.manufacturer,
        "status" to if (done) "REGISTERED" else "UNREGISTERED", "active" to active(bodies[0]),
        "numberOfTrialsLeft" to trialsLeft, "deviceImeiNumber" to d.imeiCount,
        "amount" to if (done) 0.0 else d.fee.toDouble(),
        "registrationNumber" to (st.registrations.lastOrNull { r -> r.status != "CANCELLED" && bodies.any { it in r.bodies } }?.number ?: ""),
    )
}

/**
 * ceirimeicheck/api/v1/…: a guest (keyed by the deviceId header) has [GUEST_TRIALS] public checks,
 * one fewer per check; with none left the check answers HTTP 429, code 42901. A signed-in user has
 * [INTERNAL_CHECKS] internal checks, same rule.
 */
internal fun imeiChecks(c: Call, p: String): Reply? {
    val guest = c.header("deviceId") ?: "guest"
    val trials = st.guestTrials
    return when ("${c.method} $p") {
        "GET imei/check/trials" -> ok(mapOf("numberOfTrialsLeft" to (trials[guest] ?: GUEST_TRIALS)))
        "POST imei/check" -> {
            val left = trials[guest] ?: GUEST_TRIALS
            if (left <= 0) throw Fail(429, 42901, "You have used all the IMEI checks of guest mode: sign in to check more")
            val bodies = deviceBodies(c.json().strs("imeiNumber").take(1), false)
            trials[guest] = left - 1
            ok(deviceRecord(bodies, left - 1))
        }
        "POST imei/internal/check" -> {
            val u = auth(c)
            if (u.internalChecksLeft <= 0) throw Fail(429, 42901, "You have used all your IMEI checks")
            val bodies = deviceBodies(c.json().strs("imeiNumber"), false)
            ok(deviceRecord(bodies, --u.internalChecksLeft))
        }
        else -> null
    }
}
