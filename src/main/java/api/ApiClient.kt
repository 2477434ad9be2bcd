package api

import app.printer.ErrorKind
import app.printer.Outlet
import app.printer.PrintException
import app.auth.LoginResult
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONArray
import org.json.JSONObject

/**
 * A minimal client for the authenticated API endpoints (/auth/login,
 * print-agent-pairing, switch-outlet). Uses the Bearer token scheme and
 * blocking HTTP calls, so it must be called from a background thread.
 */
class ApiClient(base: String) {
    private val baseUrl = base.trimEnd('/')

    /** Logs in with account credentials and obtains the Bearer token. */
    fun login(email: String, password: String): LoginResult {
        val body = JSONObject().put("email", email).put("password", password).toString()
        val (code, text) = send("POST", "/auth/login", token = null, jsonBody = body)
        when (code) {
            200 -> {
                val obj = JSONObject(text)
                val tok = obj.optString("token")
                if (tok.isEmpty()) {
                    throw PrintException(ErrorKind.OTHER, "no token in the login response")
                }
                // The UI language is optional: a missing, null or empty value
                // yields null instead of failing.
                val user = obj.optJSONObject("user")
                // optString on a JSON null returns the text "null", so null is checked separately
                // before reading the value.
                val lang = if (user != null && !user.isNull("language")) user.optString("language") else ""
                return LoginResult(tok, lang.ifEmpty { null })
            }
            401, 403 -> throw PrintException(ErrorKind.BAD_LOGIN, extractMessage(text))
            429 -> throw PrintException(ErrorKind.TOO_MANY_ATTEMPTS, extractMessage(text))
            else -> throw PrintException(ErrorKind.OTHER, "login: HTTP $code ${extractMessage(text)}")
        }
    }

    /** The outlets the user belongs to (GET /print-agent-pairing/outlets). */
    fun listOutlets(token: String?): List<Outlet> {
        val (code, text) = send("GET", "/print-agent-pairing/outlets", token, jsonBody = null)
        when (code) {
            200 -> {}
            403 -> throw PrintException(ErrorKind.NOT_ALLOWED, extractMessage(text))
            else -> throw PrintException(ErrorKind.OTHER, "outlets: HTTP $code ${extractMessage(text)}")
        }
        val arr = JSONArray(text)
        val list = (0 until arr.length()).map { arr.getJSONObject(it) }
            .map { Outlet(it.getString("id"), it.optString("name", it.getString("id"))) }
        // Callers never receive an empty list; zero outlets is reported as NO_OUTLETS.
        if (list.isEmpty()) {
            throw PrintException(ErrorKind.NO_OUTLETS, "no outlets")
        }
        return list
    }

    /**
     * Pairs a new device to the outlet and returns the API key
     * (POST /print-agent-pairing). 403 means not allowed, 409 a reached limit.
     */
    fun pairDevice(token: String?, outletId: String?, deviceName: String): String {
        // org.json drops a key whose value is null, so a null outletId omits the field from the
        // body.
        val body = JSONObject().put("outletId", outletId).put("deviceName", deviceName).toString()
        val (code, text) = send("POST", "/print-agent-pairing", token, jsonBody = body)
        when (code) {
            200 -> return JSONObject(text).getString("apiKey")
            403 -> throw PrintException(ErrorKind.NOT_ALLOWED, extractMessage(text))
            409 -> throw PrintException(ErrorKind.LIMIT, extractMessage(text))
            else -> throw PrintException(ErrorKind.OTHER, "pairing: HTTP $code ${extractMessage(text)}")
        }
    }

    /**
     * Switches the user's selected outlet (POST /users/switch-outlet) and
     * returns the fresh Bearer token from the response.
     */
    fun switchOutlet(token: String?, outletId: String?): String {
        val body = JSONObject().put("outletId", outletId).toString()
        val (code, text) = send("POST", "/users/switch-outlet", token, jsonBody = body)
        when (code) {
            200 -> {
                val bearer = JSONObject(text).optString("token")
                if (bearer.isEmpty()) {
                    throw PrintException(ErrorKind.OTHER, "no token in the switch-outlet response")
                }
                return bearer
            }
            403 -> throw PrintException(ErrorKind.NOT_ALLOWED, extractMessage(text))
            else -> throw PrintException(ErrorKind.OTHER, "switch-outlet: HTTP $code ${extractMessage(text)}")
        }
    }

    /** One HTTP response: status code + body. */
    private data class Response(val code: Int, val text: String)

    private fun send(method: String, path: String, token: String?, jsonBody: String?): Response {
        return try {
            val url = URL(baseUrl + path)
            val conn = url.openConnection() as HttpURLConnection
            try {
                conn.requestMethod = method
                conn.connectTimeout = 20000
                conn.readTimeout = 20000
                conn.useCaches = false
                conn.setRequestProperty("Accept", "application/json")
                conn.setRequestProperty("User-Agent", "printHS/android-1.2.1")
                // login passes no token, so it is the only call sent without Authorization.
                if (token != null) conn.setRequestProperty("Authorization", "Bearer $token")
                if (jsonBody != null) {
                    val bytes = jsonBody.toByteArray(Charsets.UTF_8)
                    conn.doOutput = true
                    conn.setRequestProperty("Content-Type", "application/json")
                    // A fixed length sends the body with a Content-Length header and no chunking.
                    // It must be set before outputStream is opened.
                    conn.setFixedLengthStreamingMode(bytes.size)
                    conn.outputStream.use { it.write(bytes) }
                }
                val code = conn.responseCode
                // HttpURLConnection throws on inputStream for 4xx/5xx, so error bodies come from
                // errorStream. errorStream can be null, which yields an empty text.
                val stream = if (code >= 400) conn.errorStream else conn.inputStream
                val text = stream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() } ?: ""
                Response(code, text)
            } finally {
                // The connection is released only after the body has been fully read, and also
                // when reading fails.
                conn.disconnect()
            }
        } catch (e: IOException) {
            // Network errors (DNS, connection refused, timeout) unified into one exception type.
            throw PrintException(ErrorKind.NETWORK, e.message ?: e.javaClass.simpleName)
        }
    }

    /** Tries to take message/error from the JSON response; raw text is the fallback. */
    private fun extractMessage(text: String): String {
        return try {
            val obj = JSONObject(text)
            obj.optString("message").ifEmpty { obj.optString("error") }
        } catch (_: Exception) {
            // A body that is not JSON, such as an HTML error page, is cut to its first 120
            // characters. JSON with neither field yields an empty message.
            text.take(120)
        }
    }
}
