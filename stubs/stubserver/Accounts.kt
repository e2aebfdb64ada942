// Stand-in for the app's backend server (not the real service): accounts, one-time codes, tokens.
package stubserver

import com.google.gson.JsonObject

internal const val FOREIGNER = "FOREIGNER"
internal const val EGYPTIAN = "EGYPTIAN"
internal const val OTP_MS = 2 * MINUTE
private const val TOKEN_MS = 30 * MINUTE
private const val REFRESH_MS = 7 * DAY
private const val RULE = "The password needs 8 characters or more: upper and lower case letters, a digit and one of @\$!%*?&"

/** Foreigners: id is the passport number, a password, a mobile. Egyptians: id is the national ID, no password. */
internal class User(val id: String, val type: String, val name: String, val mobile: String, var password: String?, val dateOfBirth: String) {
    var internalChecksLeft = INTERNAL_CHECKS
}

internal class SignUp(val id: String, val name: String, val dateOfBirth: String, val mobile: String, val password: String)
internal class Otp(val code: String, var expires: Long) { var wrong = 0 }
internal class Session(val user: User, val token: String, val refresh: String, var expires: Long, var refreshExpires: Long)

/** usermanagement/api/v1/… */
internal fun accounts(c: Call, p: String): Reply? = when ("${c.method} $p") {
    "POST user/foreigner/registration" -> register(c.json())
    "POST user/foreigner/registration/verification" -> verifyRegistration(c.json())
    "POST user/foreigner/login" -> login(c.json())
    "DELETE auth" -> auth(c).let { u ->
        st.users.remove(u.id)
        st.sessions.values.removeIf { it.user == u }
        log("account ${u.id} deleted")
        ok(mapOf("deleted" to true))
    }
    "PUT auth/password" -> changePassword(auth(c), c.json())
    "POST user/foreigner/reset/password/verification" -> verifyReset(c.json())
    "PUT user/foreigner/reset/password/confirmation" -> confirmReset(c.json())
    "POST user/egy/login" -> egyLogin(c.json())
    "POST auth/token/refresh" -> refresh(c.json(), EGYPTIAN)
    "POST user/foreigner/token/refresh" -> refresh(c.json(), FOREIGNER)
    else -> if (c.method == "GET" && p.startsWith("user/foreigner/reset/password/")) resetPassword(mobileKey(p.substringAfterLast('/'))) else null
}

/**
 * The user of the request's "Authorization: Bearer" token. No token or an unknown one: HTTP 401,
 * code 4500. An expired one: HTTP 401, code 1401 (the app refreshes and retries).
 */
internal fun auth(c: Call): User {
    val t = c.header("Authorization")?.removePrefix("Bearer")?.trim().orEmpty()
    val s = st.sessions[t]?.takeIf { st.users[it.user.id] === it.user }
        ?: throw Fail(401, 4500, "Please sign in again")
    if (s.expires <= now()) throw Fail(401, 1401, "The session token has expired")
    return s.user
}

internal fun userByMobile(mobile: String) = st.users.values.firstOrNull { it.mobile == mobile }

/** Texts a new code to [mobile] (into the log) and returns how long it lives, in ms. */
internal fun sendOtp(purpose: String, mobile: String, sender: String = "Citizen"): Long {
    val code = digits(6)
    st.otps["$purpose:$mobile"] = Otp(code, now() + OTP_MS)
    st.lastOtp[mobile] = code
    log("SMS from $sender to 0$mobile: Your verification code is $code")
    return OTP_MS
}

/** How long the code last sent for [purpose] to [mobile] still lives, in ms (0: none). */
internal fun otpLeft(purpose: String, mobile: String) = ((st.otps["$purpose:$mobile"]?.expires ?: 0) - now()).coerceAtLeast(0)

/** null when [code] is the live code sent for [purpose] (it is used up), else "EXPIRED" or "WRONG" (5 wrong tries use it up). */
internal fun checkOtp(purpose: String, mobile: String, code: String): String? {
    val otp = st.otps["$purpose:$mobile"]?.takeIf { it.expires > now() } ?: return "EXPIRED"
    if (otp.code != code) {
        if (++otp.wrong >= 5) st.otps.remove("$purpose:$mobile")
        return "WRONG"
    }
    st.otps.remove("$purpose:$mobile")
    return null
}

private fun otpFail(problem: String) =
    if (problem == "WRONG") Fail(400, 24514, "The verification code is not correct")
    else Fail(400, 24515, "The verification code has expired: ask for a new one")

/** Sign-up: every answer is HTTP 200 (the screen reads the code): 200 code sent, 24513 code already sent, others errors. */
private fun register(j: JsonObject): Reply {
    val mobile = mobileKey(j.str("phoneNumber"))
    val up = SignUp(j.str("identification").trim(), j.str("name").trim(), j.str("dateOfBirth"), mobile, j.str("password"))
    if (up.id.isEmpty() || up.name.isEmpty()) throw Fail(200, 24505, "The passport number and the name are required")
    if (!MOBILE.matches(mobile)) throw Fail(200, 24501, "Please enter a valid Egyptian mobile number")
    if (!PASSWORD.matches(up.password)) throw Fail(200, 24504, RULE)
    if (userByMobile(mobile) != null) throw Fail(200, 24502, "This mobile number is already registered")
    if (st.users.containsKey(up.id)) throw Fail(200, 24503, "An account with this passport number already exists")
    st.signUps[mobile] = up
    val left = otpLeft("register", mobile)
    if (left > 0) throw codeAlreadySent(200, left)
    return ok(mapOf("smsTime" to sendOtp("register", mobile)))
}

internal fun codeAlreadySent(http: Int, left: Long) =
    Fail(http, 24513, "A code was already sent: wait for it, or ask again when the timer ends", mapOf("smsTime" to left), mapOf("smsTime" to left))

private fun verifyRegistration(j: JsonObject): Reply {
    val mobile = mobileKey(j.str("username"))
    val up = st.signUps[mobile] ?: throw Fail(400, 24516, "No sign-up is waiting for this mobile number")
    checkOtp("register", mobile, j.str("otp"))?.let { throw otpFail(it) }
    if (userByMobile(mobile) != null || st.users.containsKey(up.id)) throw Fail(400, 24502, "This mobile number is already registered")
    st.signUps.remove(mobile)
    st.users[up.id] = User(up.id, FOREIGNER, up.name, mobile, up.password, up.dateOfBirth)
    log("account ${up.id} created for 0$mobile")
    return ok(mapOf("created" to true))
}

private fun login(j: JsonObject): Reply {
    val u = userByMobile(mobileKey(j.str("mobile")))
    if (u == null || u.type != FOREIGNER || u.password != j.str("password")) throw Fail(400, 24010, "The mobile number or the password is not correct")
    return ok(userResult(u))
}

private fun userResult(u: User): Map<String, Any?> {
    val s = Session(u, token(), token(), now() + TOKEN_MS, now() + REFRESH_MS)
    st.sessions[s.token] = s
    val common = mapOf("userID" to u.id, "name" to u.name, "email" to null, "phoneNumber" to u.mobile, "userType" to u.type)
    val own = if (u.type == FOREIGNER) mapOf("dateOfBirth" to u.dateOfBirth) else mapOf("authorities" to listOf("ROLE_CITIZEN"))
    return common + own + mapOf("token" to mapOf("loginToken" to s.token, "refreshToken" to s.refresh))
}

/** HTTP 200 for every answer past the token check (the screen reads the code). */
private fun changePassword(u: User, j: JsonObject): Reply {
    val new = j.str("password")
    when {
        u.password == null -> throw Fail(200, 24014, "This account signs in through the national sign-in service")
        u.password != j.str("oldPassword") -> throw Fail(200, 24011, "The current password is not correct")
        !PASSWORD.matches(new) -> throw Fail(200, 24012, RULE)
        new == u.password -> throw Fail(200, 24013, "The new password must differ from the current one")
    }
    u.password = new
    return ok(mapOf("updated" to true))
}

/** 200 code sent; 24513 (HTTP 200) code already sent; unknown number: HTTP 400. */
private fun resetPassword(mobile: String): Reply {
    if (userByMobile(mobile)?.type != FOREIGNER) throw Fail(400, 24404, "No account is registered with this mobile number")
    val left = otpLeft("reset", mobile)
    if (left > 0) throw codeAlreadySent(200, left)
    return ok(mapOf("smsTime" to sendOtp("reset", mobile)))
}

private fun verifyReset(j: JsonObject): Reply {
    val mobile = mobileKey(j.str("username"))
    if (userByMobile(mobile) == null) throw Fail(400, 24404, "No account is registered with this mobile number")
    checkOtp("reset", mobile, j.str("otp"))?.let { throw otpFail(it) }
    val key = token()
    st.resetKeys[key] = mobile to now() + 10 * MINUTE
    return ok(mapOf("verificationKey" to key))
}

/** Sets the new password and ends the account's sessions. */
private fun confirmReset(j: JsonObject): Reply {
    val mobile = mobileKey(j.str("username"))
    val key = st.resetKeys[j.str("verificationKey")]
    val u = userByMobile(mobile)
    if (key == null || key.first != mobile || key.second < now() || u == null) throw Fail(400, 24405, "The reset has expired: please start again")
    if (!PASSWORD.matches(j.str("password"))) throw Fail(400, 24012, RULE)
    u.password = j.str("password")
    st.resetKeys.remove(j.str("verificationKey"))
    st.sessions.values.removeIf { it.user == u }
    return ok(mapOf("updated" to true))
}

/** Egyptian sign-in: a code from signin/auth, valid once, opens the citizen's account (made on first use). */
private fun egyLogin(j: JsonObject): Reply {
    val (nid, until) = st.signInCodes.remove(j.str("userCode")) ?: ("" to 0L)
    if (until < now()) throw Fail(400, 24020, "The sign-in code is not valid: please sign in again")
    val century = if (nid[0] == '2') "19" else "20"
    val u = st.users.getOrPut(nid) {
        User(nid, EGYPTIAN, "Egyptian citizen ${nid.takeLast(4)}", "10" + nid.takeLast(8), null,
            "$century${nid.substring(1, 3)}-${nid.substring(3, 5)}-${nid.substring(5, 7)}")
    }
    return ok(userResult(u))
}

/** Exchanges a live refresh token of the right kind of account for a new pair; otherwise HTTP 401, code 1402. */
private fun refresh(j: JsonObject, type: String): Reply {
    val old = st.sessions.values.firstOrNull { it.refresh == j.str("refreshToken") }
    if (old == null || old.refreshExpires <= now() || old.user.type != type || st.users[old.user.id] !== old.user)
        throw Fail(401, 1402, "The session has ended: please sign in again")
    st.sessions.remove(old.token)
    val s = Session(old.user, token(), token(), now() + TOKEN_MS, old.refreshExpires)
    st.sessions[s.token] = s
    return ok(mapOf("loginToken" to s.token, "refreshToken" to s.refresh))
}
