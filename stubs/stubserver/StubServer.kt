// Stand-in for the app's backend server (not the real service): a small in-memory HTTP server on
// 127.0.0.1 that does the work the app's calls need, for tests and for running the app on this machine.
package stubserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.SecureRandom
import java.util.concurrent.Executors
import java.awt.image.BufferedImage
import javax.imageio.ImageIO

/**
 * The backend stand-in. Its state lives in memory only; every answer has the app's shape
 * {status:{code, errorMsg, error, errorData}, result, paginationInfo}. Requests are served one at a
 * time. The rules it applies (IMEI records, limits, codes) are described where they are applied.
 */
object StubServer {
    private var server: HttpServer? = null
    internal var base = ""
    internal var st = State()
    internal val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    internal val random = SecureRandom()

    /**
     * Starts the server once (later calls return the same URL) and returns its base URL
     * "http://127.0.0.1:<port>/", which it also puts in the System property `citizen.server`, the
     * app's one base-URL setting.
     */
    @Synchronized
    fun start(): String {
        if (server == null) {
            val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            s.createContext("/") { handle(it) }
            s.executor = Executors.newCachedThreadPool { r -> Thread(r, "stubserver").apply { isDaemon = true } }
            s.start()
            server = s
            base = "http://127.0.0.1:${s.address.port}/"
            log("listening at $base")
        }
        System.setProperty("citizen.server", base)
        return base
    }

    /** Forgets all state: accounts, sessions, codes, trials, records, files, payments. */
    @Synchronized
    fun reset() {
        st = State()
    }

    /** Test hook: the code last texted to a mobile number (any form: "010…", "10…"), or null. */
    @Synchronized
    fun otp(mobile: String): String? = st.lastOtp[mobileKey(mobile)]

    /** Test hook: makes the codes sent to a mobile number expire now (so a new one can be asked for). */
    @Synchronized
    fun expireOtp(mobile: String) {
        st.otps.filterKeys { it.endsWith(":" + mobileKey(mobile)) }.values.forEach { it.expires = 0 }
    }

    /**
     * Test hook: expires the login tokens of the user with this mobile number or user id (the next
     * call answers 1401 and the app refreshes); with [refreshToo] the refresh tokens too (the refresh
     * then fails). Returns how many sessions it touched.
     */
    @Synchronized
    fun expireTokens(user: String, refreshToo: Boolean = false): Int {
        val key = mobileKey(user)
        val hit = st.sessions.values.filter { it.user.id == user || it.user.mobile == key }
        hit.forEach { it.expires = 0; if (refreshToo) it.refreshExpires = 0 }
        return hit.size
    }

    /**
     * Test hook, the only way a payment completes: marks paid the registration found by its
     * registration number, a payment's sender request number, a Fawry reference, or (the latest
     * unpaid one holding) an IMEI. Its IMEIs count as registered from then on. False if none found.
     */
    @Synchronized
    fun markPaid(key: String): Boolean {
        val pay = st.payments[key]
        val reg = pay?.reg ?: st.registrations.firstOrNull { it.number == key || it.referenceId == key }
            ?: imeiBody(key)?.let { b -> st.registrations.lastOrNull { it.type == "PAID" && it.status == "PENDING" && b in it.bodies } }
            ?: return false
        reg.status = "COMPLETED"
        reg.paymentDate = now()
        (pay ?: reg.lastPayment)?.status = "COMPLETED"
        log("registration ${reg.number} marked paid")
        return true
    }

    /** Test hook: the next call to [path] (no leading slash) gets a proxy's HTML error page, HTTP 502. */
    @Synchronized
    fun htmlErrorNext(path: String) {
        st.htmlError = path
    }

    /** Test hook: how many calls the server has had whose "METHOD path" starts with [prefix]. */
    @Synchronized
    fun calls(prefix: String): Int = st.calls.count { it.startsWith(prefix) }

    private fun handle(ex: HttpExchange) {
        try {
            val call = Call(ex)
            val reply = try {
                synchronized(this) { route(call) }
            } catch (f: Fail) {
                f.reply()
            }
            ex.responseHeaders.add("Content-Type", reply.type)
            reply.location?.let { ex.responseHeaders.add("Location", it) }
            ex.sendResponseHeaders(reply.code, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
            if (reply.body.isNotEmpty()) ex.responseBody.use { it.write(reply.body) }
        } catch (e: Throwable) {
            log("failed on ${ex.requestMethod} ${ex.requestURI}: $e")
            runCatching { ex.sendResponseHeaders(500, -1) }
        } finally {
            ex.close()
        }
    }

    private fun route(c: Call): Reply {
        val p = c.path
        st.calls += "${c.method} $p"
        if (p == st.htmlError) return html("502 Bad Gateway", "<h1>502 Bad Gateway</h1>").let { st.htmlError = null; Reply(502, it.type, it.body) }
        return when {
            c.method == "GET" && p == "remoteconfig" -> json(200, remoteConfig())
            p.startsWith("signin/") -> signIn(c)
            c.method == "GET" && p.startsWith("logo/") -> Reply(200, "image/png", png(p.removePrefix("logo/").removeSuffix(".png").hashCode()))
            p.startsWith("files/") -> files(c)
            p == "efinance/return" -> html("Payment", "<p>Back to the app: the payment's state is checked there.</p>")
            p.startsWith("usermanagement/api/v1/") -> accounts(c, p.removePrefix("usermanagement/api/v1/"))
            p.startsWith("ceirimeicheck/api/v1/") -> imeiChecks(c, p.removePrefix("ceirimeicheck/api/v1/"))
            p.startsWith("imeiregistration/api/") -> registrations(c, p.removePrefix("imeiregistration/api/"))
            p.startsWith("staticcontent/api/v1/attachments/") -> attachments(c, p.removePrefix("staticcontent/api/v1/attachments/"))
            p.startsWith("gateway/") -> cardGateway(c, p.removePrefix("gateway/"))
            else -> null
        } ?: throw Fail(404, 404, "Not found: ${c.method} /$p")
    }

    /** What the remote-config stand-in takes over its defaults. */
    private fun remoteConfig() = mapOf(
        "base_main_url" to base,
        "digital_egypt_login" to "${base}signin/auth?response_type=code&redirect_uri=${base}signin/callback&client_id=citizen",
        "digital_egypt_log_out" to "${base}signin/logout?client_id=citizen&post_logout_redirect_uri=${base}signin/callback",
        "logo_url" to "${base}logo/",
    )

    /**
     * The Egyptian sign-in service, a plain stand-in: `auth` sends the browser to redirect_uri with a
     * new code (usable once, 5 minutes, for egy/login) for the citizen whose national ID is
     * login_hint (default [DEFAULT_NID]); `logout` sends it to post_logout_redirect_uri.
     */
    private fun signIn(c: Call): Reply? = when (c.path) {
        "signin/auth" -> {
            val target = c.query["redirect_uri"] ?: throw Fail(400, 400, "redirect_uri is missing")
            val nid = c.query["login_hint"]?.takeIf { it.matches(Regex("[23]\\d{13}")) } ?: DEFAULT_NID
            val code = token(16)
            st.signInCodes[code] = nid to now() + 5 * MINUTE
            redirect(target + (if ('?' in target) "&" else "?") + "code=" + code)
        }
        "signin/logout" -> c.query["post_logout_redirect_uri"]?.let { redirect(it) } ?: html("Signed out", "<p>You are signed out.</p>")
        "signin/callback" -> html("Sign-in", "<p>You can return to the app.</p>")
        else -> null
    }

    /** Presigned URLs: PUT stores the file an upload URL names, GET returns the one a download URL names. */
    private fun files(c: Call): Reply {
        val t = c.path.removePrefix("files/")
        return when (c.method) {
            "PUT" -> {
                val key = st.uploadUrls[t]?.takeIf { it.second > now() }?.first ?: throw Fail(403, 403, "The upload URL is not valid")
                st.files[key] = c.body
                log("stored $key (${c.body.size} bytes)")
                Reply(200, "text/plain", ByteArray(0))
            }
            "GET" -> {
                val key = st.downloadUrls[t]?.takeIf { it.second > now() }?.first ?: throw Fail(403, 403, "The download URL is not valid")
                val bytes = st.files[key] ?: throw Fail(404, 404, "No such file")
                Reply(200, if (bytes.firstOrNull() == 0x89.toByte()) "image/png" else "image/jpeg", bytes)
            }
            else -> throw Fail(405, 405, "Method not allowed")
        }
    }

    /** A solid-colour square PNG (the brand logos). */
    private fun png(rgb: Int) = ByteArrayOutputStream().also { out ->
        val image = BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 96) for (y in 0 until 96) image.setRGB(x, y, rgb)
        ImageIO.write(image, "png", out)
    }.toByteArray()
}

internal const val MINUTE = 60_000L
internal const val DAY = 24 * 60 * MINUTE
internal const val DEFAULT_NID = "29001010100017"

internal val st get() = StubServer.st
internal fun now() = System.currentTimeMillis()
internal fun log(message: String) = println("[stubserver] $message")

/** A random token of [bytes] random bytes, as hex. */
internal fun token(bytes: Int = 24): String =
    ByteArray(bytes).also { StubServer.random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

/** A number of [digits] digits, the first not 0. */
internal fun digits(digits: Int): String =
    (1..digits).joinToString("") { if (it == 1) "${1 + StubServer.random.nextInt(9)}" else "${StubServer.random.nextInt(10)}" }

/** A mobile number as the app sends it: digits only, no leading zeros ("01012345678" → "1012345678"). */
internal fun mobileKey(mobile: String) = mobile.filter(Char::isDigit).trimStart('0')

/** An Egyptian mobile number (without its leading 0) and its operator by prefix. */
internal val MOBILE = Regex("1[0125]\\d{8}")
internal fun operatorOf(mobile: String) = when (mobile.take(2)) { "10" -> "Vodafone"; "11" -> "Etisalat"; "12" -> "Orange"; "15" -> "WE"; else -> "" }

/** The password rule the app's screens state. */
internal val PASSWORD = Regex("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[@\$!%*?&])[A-Za-z\\d@\$!%*?&]{8,}$")

/** An error answer: HTTP [http] with status {code, errorMsg, errorData} (and a result when given). */
internal class Fail(val http: Int, val code: Int, val msg: String, val data: Any? = null, val result: Any? = null) : Exception(msg) {
    fun reply() = json(http, mapOf("status" to status(code, msg, data), "result" to result, "paginationInfo" to null))
}

internal class Reply(val code: Int, val type: String, val body: ByteArray, val location: String? = null)

internal fun status(code: Int, msg: String?, data: Any?) = mapOf("code" to code, "errorMsg" to msg, "error" to null, "errorData" to data)
internal fun json(code: Int, value: Any?) = Reply(code, "application/json; charset=utf-8", StubServer.gson.toJson(value).toByteArray())
internal fun ok(result: Any?, page: Any? = null) = json(200, mapOf("status" to status(200, null, null), "result" to result, "paginationInfo" to page))
internal fun redirect(url: String) = Reply(302, "text/html; charset=utf-8", ByteArray(0), url)
internal fun html(title: String, body: String) = Reply(200, "text/html; charset=utf-8",
    "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>$title</title></head><body style=\"font-family:sans-serif;padding:16px\">$body</body></html>".toByteArray())
internal fun enc(text: String): String = URLEncoder.encode(text, "UTF-8")

/** One request: method, path (no leading slash), query, headers, body. */
internal class Call(private val ex: HttpExchange) {
    val method: String = ex.requestMethod.uppercase()
    val path: String = ex.requestURI.path.trimStart('/')
    val query: Map<String, String> = (ex.requestURI.rawQuery ?: "").split('&').filter { '=' in it }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
    val body: ByteArray by lazy { ex.requestBody.readBytes() }
    fun header(name: String): String? = ex.requestHeaders.getFirst(name)
    fun json(): JsonObject = runCatching { JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject }
        .getOrElse { throw Fail(400, 400, "The request body is not valid JSON") }
    fun int(name: String, default: Int) = query[name]?.toIntOrNull() ?: default
}

private fun JsonObject.field(key: String): JsonElement? = get(key)?.takeUnless { it.isJsonNull }
internal fun JsonObject.str(key: String): String = field(key)?.let { if (it.isJsonPrimitive) it.asString else null } ?: ""
internal fun JsonObject.strOrNull(key: String): String? = str(key).ifEmpty { null }
internal fun JsonObject.strs(key: String): List<String> = field(key)?.takeIf { it.isJsonArray }?.asJsonArray
    ?.mapNotNull { e -> e.takeUnless { it.isJsonNull }?.asString } ?: emptyList()
internal fun JsonObject.obj(key: String): JsonObject = field(key)?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()

/** Everything the server holds. */
internal class State {
    val users = mutableMapOf<String, User>()                      // by user id
    val signUps = mutableMapOf<String, SignUp>()                  // waiting for their code, by mobile
    val otps = mutableMapOf<String, Otp>()                        // by "purpose:mobile"
    val lastOtp = mutableMapOf<String, String>()                  // by mobile
    val sessions = mutableMapOf<String, Session>()                // by login token
    val resetKeys = mutableMapOf<String, Pair<String, Long>>()    // verification key → mobile, expiry
    val signInCodes = mutableMapOf<String, Pair<String, Long>>()  // code → national ID, expiry
    val guestTrials = mutableMapOf<String, Int>()                 // by device id
    val registrations = mutableListOf<Registration>()
    val payments = mutableMapOf<String, Payment>()                // by sender request number
    val cardSessions = mutableMapOf<String, Payment>()            // by gateway session id
    val greenRequests = mutableListOf<GreenRequest>()
    val greenSessions = mutableMapOf<String, GreenSession>()      // by verification key
    val files = mutableMapOf<String, ByteArray>()                 // by "userId/id/type"
    val uploadUrls = mutableMapOf<String, Pair<String, Long>>()   // token → file key, expiry
    val downloadUrls = mutableMapOf<String, Pair<String, Long>>()
    val calls = mutableListOf<String>()                           // "METHOD path" of each call, in order
    var htmlError: String? = null                                 // the path whose next call gets a 502 page
    var seq = 100000L
    fun next() = ++seq
}
