// Stand-in for the app's REST backend (the real server can't be had): a server on the loopback address that
// answers the endpoints the app's Retrofit interfaces call, with in-memory state computed from the requests and
// seed data from seed.json. Started by the tests and by the start command; each area adds its routes (see *Routes.kt).
package co.jalrovex.backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.InetAddress
import java.net.URLDecoder
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/** A failure the server answers with 422 and `{"error":{field:[{code,message}]}}`. */
class ApiFailure(val field: String, val code: String, override val message: String) : RuntimeException(message)

class Call(val request: RecordedRequest, private val backend: Backend) {
    val path: String = request.requestUrl!!.encodedPath().trimStart('/')

    /** Values of the route's `{name}` segments. */
    val pathParams = mutableMapOf<String, String>()

    fun pathParam(name: String): String = pathParams.getValue(name)
    fun pathLong(name: String): Long = pathParam(name).toLong()
    private val params: List<Pair<String, String>> = request.requestUrl!!.let { url ->
        (0 until url.querySize()).map { url.queryParameterName(it) to (url.queryParameterValue(it) ?: "") }
    }

    fun query(name: String): String? = params.firstOrNull { it.first == name }?.second
    fun queryLong(name: String): Long? = query(name)?.toLongOrNull()

    /** Values of a repeated or array parameter (`name=1&name=2` or `name[]=1&name[]=2`). */
    fun queryList(name: String): List<String> = params.filter { it.first == name || it.first == "$name[]" }.map { it.second }

    fun header(name: String): String? = request.getHeader(name)

    /** The JSON body, or a form body as an object of strings. */
    val body: JsonObject by lazy {
        val text = request.body.clone().readUtf8()
        when {
            text.isBlank() -> JsonObject()
            text.trimStart().startsWith("{") -> JsonParser.parseString(text).asJsonObject
            else -> JsonObject().apply {
                text.split('&').filter { it.isNotEmpty() }.forEach {
                    val (k, v) = (it.split('=', limit = 2) + "").let { p -> p[0] to p[1] }
                    addProperty(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"))
                }
            }
        }
    }

    /** The logged-in user's phone, by the bearer token; null for a guest. */
    val userPhone: String? get() = header("Authorization")?.removePrefix("Bearer ")?.let { backend.tokens[it] }

    fun requireUser(): String = userPhone ?: throw ApiFailure("token", "invalid_token", "Требуется авторизация")
}

class Backend {
    /** Tests may read the requests it recorded (e.g. their headers) with takeRequest. */
    val server = MockWebServer()
    private val routes = LinkedHashMap<String, (Call) -> Any?>()
    val gson: Gson = GsonBuilder().serializeNulls().create()

    /** Seed data of every area (catalog, restaurants, cities, promotions, ...); routes change it as state. */
    val data = JsonObject()

    /** Adds the top-level entries of a seed file (stubs/backend/NAME) to [data]. */
    fun seed(name: String) {
        javaClass.getResourceAsStream("/$name")!!.reader(Charsets.UTF_8).use {
            JsonParser.parseReader(it).asJsonObject.entrySet().forEach { (key, value) -> data.add(key, value) }
        }
    }

    private val states = mutableMapOf<String, Any>()

    /** In-memory state an area keeps under [key], created by [init] on first use. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> state(key: String, init: () -> T): T = states.getOrPut(key, init) as T

    /** Token -> phone of the user it was issued to. */
    val tokens = mutableMapOf<String, String>()

    /** Apps sending an older `X-App-Version` get `outdated_platform_version` on every request. */
    var minAppVersion = 0

    /** Every request served, newest last, as "METHOD path". */
    val served: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    fun route(method: String, path: String, handler: (Call) -> Any?) {
        routes["$method $path"] = handler
    }

    fun get(path: String, handler: (Call) -> Any?) = route("GET", path, handler)
    fun post(path: String, handler: (Call) -> Any?) = route("POST", path, handler)
    fun put(path: String, handler: (Call) -> Any?) = route("PUT", path, handler)
    fun delete(path: String, handler: (Call) -> Any?) = route("DELETE", path, handler)

    fun array(name: String): JsonArray = data.getAsJsonArray(name)
    fun obj(name: String): JsonObject = data.getAsJsonObject(name)

    /** Starts on the loopback address (a free port unless given); returns the base URL for the app's server path. */
    fun start(port: Int = 0): String {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = answer(request)
        }
        server.start(InetAddress.getLoopbackAddress(), port)
        return server.url("/").toString()
    }

    fun stop() = server.shutdown()

    private fun matches(pattern: String, call: Call): Boolean {
        val expected = pattern.split('/')
        val actual = call.path.split('/')
        if (expected.size != actual.size) return false
        val params = mutableMapOf<String, String>()
        for ((e, a) in expected.zip(actual)) {
            if (e.startsWith("{")) params[e.trim('{', '}')] = a else if (e != a) return false
        }
        call.pathParams += params
        return true
    }

    @Synchronized
    private fun answer(request: RecordedRequest): MockResponse {
        val call = Call(request, this)
        served += "${request.method} ${call.path}"
        val handler = routes["${request.method} ${call.path}"] ?: routes.entries.firstOrNull { (key, _) ->
            val (method, pattern) = key.split(' ', limit = 2)
            method == request.method && matches(pattern, call)
        }?.value ?: return MockResponse().setResponseCode(404).setBody("""{"error":"not found"}""")
        return try {
            if ((call.header("X-App-Version")?.toIntOrNull() ?: 0) < minAppVersion) {
                throw ApiFailure("app_version", "outdated_platform_version", "Обновите приложение")
            }
            val result = handler(call)
            val json = if (result is JsonElement) result.toString() else gson.toJson(result ?: JsonObject())
            MockResponse().setHeader("Content-Type", "application/json").setBody(json)
        } catch (failure: ApiFailure) {
            val error = JsonObject().apply {
                add("error", JsonObject().apply {
                    add(failure.field, JsonArray().apply {
                        add(JsonObject().apply { addProperty("code", failure.code); addProperty("message", failure.message) })
                    })
                })
            }
            MockResponse().setResponseCode(422).setHeader("Content-Type", "application/json").setBody(error.toString())
        }
    }

    init {
        registerRoutes()
    }
}
